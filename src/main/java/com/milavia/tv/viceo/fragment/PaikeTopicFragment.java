/*
 * Shows a user's topics as a list with a total-count header and a sort spinner, paging results
 * from GotYou.getPersonalPaikeTopic by outer id, sort key and page number. Refresh, load-more and
 * sort changes all go through makeRequest. makeRequest records the refresh type and hands the call
 * a fresh subscriber from getSubscriber. On success that subscriber passes the entity to
 * onRequestSuccess, which replaces or appends adapter data. mRequestPage, mRequestSort and
 * changeType hold the paging, sort and loading-view state that these methods share.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.PaikeTopicEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalUserEntity;
import com.milavia.tv.fsnet.entity.gotyou.SpinnerItemEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.share.DataUtil;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.adapter.PaikeTopicAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.widegt.DropSpinnerView;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PaikeTopicFragment extends BaseRecyclerViewFragment<PaikeTopicEntity> implements PaikeTopicAdapter.OnPaikeTopicClickListener {

    public static final String ARGUMENT_OUTER_ID = "argument_outer_id";

    private PaikeTopicAdapter mAdapter;
    /**
     * Page to ask for next: starts at 1, goes back to 1 on refresh or a sort change, and advances
     * after every successful response, including an empty one.
     */
    private int mRequestPage = 1;

    private String outer_id;

    /**
     * Sort key sent with every request; it stays empty until the user picks an item in the
     * spinner.
     */
    private String mRequestSort = "";
    /**
     * A value of 1 makes makeRequest show the full loading view. It starts at 1 so the first
     * request shows it, both subscriber callbacks reset it to 0, and choosing a sort sets it to 1
     * again.
     */
    private int changeType = 1;

    public static PaikeTopicFragment newInstance(String outer_id) {
        PaikeTopicFragment fragment = new PaikeTopicFragment();

        Bundle bundle = new Bundle();
        // Stored with putSerializable but read in onCreate with getString, which works because the
        // value is a String.
        bundle.putSerializable(ARGUMENT_OUTER_ID, outer_id);
        fragment.setArguments(bundle);
        return fragment;
    }


    private List<SpinnerItemEntity> spinList = new ArrayList<>();
    @BindView(R.id.total_user)
    TextView mTotalText;
    @BindView(R.id.user_icon_sort)
    DropSpinnerView mSpinnerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            outer_id = getArguments().getString(ARGUMENT_OUTER_ID);
        }
        // Each entry pairs a spinner label with a key; the chosen item's getSort() value becomes
        // mRequestSort.
        spinList.add(new SpinnerItemEntity("发布时间", "time"));
        spinList.add(new SpinnerItemEntity("奖励现金数量", "rmb"));
        spinList.add(new SpinnerItemEntity("视频数量", "vnum"));
    }

    @Override
    protected void makeRequest(String type) {
        isRequesting = true;
        // The first check covers a "first" load into an empty list. The second shows the loading
        // view whenever changeType is 1, for example after a sort change while the list still has
        // items.
        if (TextUtils.equals(type, "first")
                && CollectionUtils.isEmpty(getAdapter().getData()) && mLoadingExceptionView != null) {
            mLoadingExceptionView.show(LoadingExceptionView.Type.LOADING);
        }
        if (changeType == 1 && mLoadingExceptionView != null) {
            mLoadingExceptionView.show(LoadingExceptionView.Type.LOADING);
        }
        // Set before the call because both callbacks read mCurrentRefreshType to choose between
        // replacing and appending data, and between error view and toast.
        this.mCurrentRefreshType = type;
        GotYou.instance().getPersonalPaikeTopic(outer_id, mRequestSort, mRequestPage, getSubscriber());
    }

    @Override
    public FSSubscriber<PaikeTopicEntity> getSubscriber() {
        // Each call builds a new subscriber. Both paths clear changeType and isRequesting and hide
        // the loading view before handling the result.
        return new FSSubscriber<PaikeTopicEntity>() {
            @Override
            public void onSuccess(PaikeTopicEntity paikeTopicEntity) {
                changeType = 0;
                isRequesting = false;
                if (mLoadingExceptionView != null) {
                    mLoadingExceptionView.show(LoadingExceptionView.Type.GONE);
                }
                changeLoadStatus();
                if (paikeTopicEntity != null) {
                    onRequestSuccess(paikeTopicEntity);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (mLoadingExceptionView != null) {
                    mLoadingExceptionView.show(LoadingExceptionView.Type.GONE);
                }
                changeType = 0;
                isRequesting = false;
                changeLoadStatus();
                final int errorCode = DataUtil.getErrorCode(e);
                // A failure on a "first" load replaces the page with an error view chosen by error
                // code. A later failure keeps the current list and shows a toast picked from
                // FSNetMonitor's network state.
                if (mCurrentRefreshType.equals("first")
                        && mLoadingExceptionView != null) {
                    if (errorCode == DataUtil.ERROR_NO_NET) {
                        mLoadingExceptionView.show(LoadingExceptionView.Type.ERROR_NO_NET);
                    } else {
                        mLoadingExceptionView.show(LoadingExceptionView.Type.ERROR_NO_DATA);
                    }
                } else {
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                        ToastUtils.toast(mActivity, R.string.net_error);
                    } else {
                        ToastUtils.toast(mActivity, R.string.error_no_data);
                    }
                }
                if (e != null) {
                    onRequestFail(e.getMessage());
                }
            }
        };
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new PaikeTopicAdapter(R.layout.item_paike_topic_icon, getActivity(), null, this, null);
        }
        return mAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // A single-column vertical list is set after the superclass setup, then the sort spinner
        // is wired to mSpinnerView, which view binding has already filled.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setPadding(FSScreen.dip2px(getContext(), 15), FSScreen.dip2px(getContext(), 10), FSScreen.dip2px(getContext(), 5), 0);
        initSort();
    }

    private void initSort() {
        mSpinnerView.setVisibility(View.VISIBLE);

        mSpinnerView.setSpinnerItemsData(spinList, new DropSpinnerView.OnSpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClickListener(SpinnerItemEntity item) {
                // A sort change restarts at page 1, shows the loading view, and uses "down" so the
                // response replaces the list instead of appending to it.
                changeType = 1;
                mRequestPage = 1;
                mRequestSort = item.getSort();
                makeRequest("down");
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_paike_topic_icon_view;
    }

    @Override
    public void onRequestSuccess(PaikeTopicEntity mPaikeTopicEntity) {
        // The response can arrive after the fragment is detached, and getString and the views need
        // it attached, so the result is dropped in that case.
        if (!isAdded()) {
            return;
        }

        // The page is advanced before the result is checked, so an empty page still moves the
        // counter forward.
        mRequestPage++;
        if (!CollectionUtils.isEmpty(mPaikeTopicEntity.getData().getTopics())) {
            // The count toast appears only when existing items are being replaced: with 10 topics
            // shown, a refresh returning 8 toasts 8, clears the list and adds those 8.
            if (mPaikeTopicEntity.getData().getTopics().size() > 0
                    && !CollectionUtils.isEmpty(getAdapter().getData())
                    && (TextUtils.equals("first", mCurrentRefreshType) || TextUtils.equals("down", mCurrentRefreshType))) {
                ToastUtils.toast(AppContext.getContext(),
                        getString(R.string.data_updata_hint,
                                String.valueOf(mPaikeTopicEntity.getData().getTopics().size())));
            }
            // "first" and "down" replace the list; "up" (load more) appends to it.
            if (TextUtils.equals("first", mCurrentRefreshType) || TextUtils.equals("down", mCurrentRefreshType)) {
                getAdapter().getData().clear();
            }

            mTotalText.setText(getString(R.string.paike_topic_num_total, String.valueOf(mPaikeTopicEntity.getData().getTotal())));

            getAdapter().addData(mPaikeTopicEntity.getData().getTopics());
            getAdapter().notifyDataSetChanged();
        } else {
            // An empty topic list goes to showNoData for every refresh type, and mTotalText keeps
            // its previous value.
            showNoData();
        }
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // A refresh restarts at page 1, while onLoadMore reuses mRequestPage as advanced by the
        // last success.
        mRequestPage = 1;
        makeRequest("down");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        makeRequest("up");
    }

    @Override
    public void onItemClick(PersonalUserEntity.TopicEntity mEntity) {
        if (mEntity != null) {
            // Opens the topic's theme screen by its id; a null entity is ignored.
            ThemeActivity.start(getActivity(), mEntity.getId(), false);
        }
    }

}
