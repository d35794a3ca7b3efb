/*
 * Lists the user's collected goods in a two-column staggered grid, paging GotYou.getCollectionGood
 * by page number. Refresh resets the page and sends "down", load-more sends "up", and
 * onRequestSuccess replaces or appends data accordingly. emptyView is shown when there is nothing
 * to list.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.PersonCollectionGood;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.PersonCollectionGoodAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PersonalCollectGoodFragment extends BaseRecyclerViewFragment<PersonCollectionGood> {
    private PersonCollectionGoodAdapter mAdapter;

    @BindView(R.id.good_videos_empty_view)
    TextView emptyView;

    public static PersonalCollectGoodFragment newInstance() {
        return new PersonalCollectGoodFragment();
    }

    /**
     * Next page to request: reset to 1 on refresh and advanced after every successful response,
     * even an empty one.
     */
    private int currentPage = 1;

    @Override
    protected BaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new PersonCollectionGoodAdapter(getActivity(), R.layout.item_person_collect_good_video_feed, null);
        }
        return mAdapter;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_person_collect_good_view;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        currentPage = 1;
        makeRequest("down");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        makeRequest("up");
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.image_background_bg));

        mRecyclerView.setPadding(FSScreen.dip2px(getContext(), 15), 0, FSScreen.dip2px(getContext(), 5), 0);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected void makeRequest(String type) {
        super.makeRequest(type);
        // The page is sent as a string; the superclass makeRequest runs first with the refresh
        // type.
        GotYou.instance().getCollectionGood(String.valueOf(currentPage), getSubscriber());
    }

    @Override
    public void onRequestSuccess(PersonCollectionGood value) {
        // Incremented before the content check, so an empty page also advances the counter.
        currentPage++;

        if (!CollectionUtils.isEmpty(value.getData().getLists())) {
            if (value.getData().getLists().size() > 0
                    && !CollectionUtils.isEmpty(getAdapter().getData())
                    && (TextUtils.equals("first", mCurrentRefreshType) || TextUtils.equals("down", mCurrentRefreshType))) {
                ToastUtils.toast(AppContext.getContext(), getString(R.string.data_updata_hint, String.valueOf(value.getData().getLists().size())));
            }

            // "first" and "down" replace the list, and "up" appends; the toast above reports the
            // new count only when replacing items already shown.
            if (TextUtils.equals("first", mCurrentRefreshType) || TextUtils.equals("down", mCurrentRefreshType)) {
                getAdapter().getData().clear();
            }

            getAdapter().addData(value.getData().getLists());
            getAdapter().notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);

        } else if (getAdapter().getData().size() > 0 && TextUtils.equals("up", mCurrentRefreshType)) {
            // An empty page during load-more with items already shown means the end of the list,
            // so the items stay and showNoData is called.
            showNoData();
        } else {
            // Any other empty result, such as a refresh returning nothing, clears the list and
            // shows emptyView in its place.
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }
}
