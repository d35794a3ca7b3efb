/*
 * Shows a planet's goods as a vertical list that loads ten items per page and opens an item's
 * goods page when it is tapped. onActivityCreated reads the planet id and height from the
 * arguments, builds the list, starts the label load and requests the first page. loadData uses the
 * id of the last loaded item as its paging cursor, and mIsRequesting drops any call made while a
 * request is still in flight. mData follows the adapter's rows, so it serves both for click lookup
 * and for the cursor. showErrorView also switches the host PlanetActivity2's load-more on or off
 * to match the current state.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.GoodsEntity;
import com.milavia.tv.fsnet.entity.gotyou.GoodsInfo;
import com.milavia.tv.fsnet.rest.FSReport;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.adapter.GoodsAdapter;
import com.milavia.tv.viceo.fragment.PersonalVideoFragment.LoadFormat;
import com.milavia.tv.viceo.ui.FSViceoApp;
import com.milavia.tv.viceo.utils.GoodsOpenUtils;
import com.milavia.tv.viceo.utils.RectItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PlanetGoodsFragment extends PageTabFragment {
    /**
     * Page size, sent as a string to getGoods, so each request asks for up to ten items after the
     * cursor.
     */
    private static final String REQUEST_COUNT = "10";
    /**
     * Stays null when the "planet_id" argument is absent; it is sent with the label load, each
     * goods request and each click report.
     */
    private String mPlanetId;

    private GoodsAdapter mAdapter;
    /**
     * Set just before a request and cleared in both callbacks, so overlapping loadData calls are
     * ignored, not queued.
     */
    private boolean mIsRequesting = false;
    /**
     * Replaced on FIRST or REFRESH and appended on LOAD_MORE, in step with the adapter, so a click
     * position indexes the same item here.
     */
    private List<GoodsInfo> mData = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bound before loadLabel is called below.
        mLabelRecyclerView = (RecyclerView) getView().findViewById(R.id.label_recyclerview);
        // Must run before the loads, which send mPlanetId.
        getData();
        initView();
        loadLabel(mPlanetId, PlanetTabType.GOODS);
        loadData(LoadFormat.FIRST);
    }

    private void getData() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("planet_id")) {
            mPlanetId = bundle.getString("planet_id");
        }
        if (bundle != null && bundle.containsKey("fragment_height")) {
            mHeight = bundle.getInt("fragment_height");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        mRecyclerView.addItemDecoration(new RectItemDecoration(RectItemDecoration.VERTICAL,
                getActivity().getResources().getDimensionPixelSize(R.dimen.goods_popup_divider_top),
                getActivity().getResources().getDimensionPixelSize(R.dimen.goods_popup_recycler_view_divider)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new GoodsAdapter(R.layout.item_goods_planet);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A position outside mData is ignored, so the lookup below never goes past the
                // list.
                if (position < 0 || position >= mData.size()) {
                    return;
                }
                GoodsInfo data = mData.get(position);

                // An item with no URL does nothing: it is neither reported nor opened.
                if (data == null || TextUtils.isEmpty(data.getUrl())) {
                    return;
                }
                // The click is reported before opening; numeric ids become strings through
                // concatenation with "".
                FSReport.instance().reportGood("planet", "planet", mPlanetId, data.getId() + "", data.getNum_iid(), data.getPlatform() + "", "detail");
                GoodsOpenUtils.openGoods(getActivity(), new GoodsOpenUtils.GoodsOpenInfoEntity(data));
            }
        });
        // With nested scrolling off, the list leaves scrolling to its enclosing scroll container.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void loadData(LoadFormat format) {
        // Any call made during a pending request returns at once, so, for example, a load-more
        // made during the first load is simply lost.
        if (mIsRequesting) {
            return;
        }

        // The cursor is "0" for FIRST and REFRESH. For LOAD_MORE it is the last item's id: if the
        // last id is 57, "57" asks for the ten items after it, and an empty list or a null last
        // item keeps "0".
        String lastId = "0";
        if (format == LoadFormat.FIRST) {
            // Only the first load shows the loading view and blocks load-more; a refresh leaves
            // the current rows on screen.
            showErrorView(ErrorType.LOADING);
            if (mActivity != null) {
                ((PlanetActivity2) mActivity).enableLoadMore(false);
            }
        } else if (format == LoadFormat.LOAD_MORE) {
            if (mData.size() > 0) {
                GoodsInfo last = mData.get(mData.size() - 1);
                if (last != null) {
                    lastId = String.valueOf(last.getId());
                }
            }
        }

        mIsRequesting = true;
        GotYou.instance().getGoods(mPlanetId, lastId, "planet", REQUEST_COUNT, new FSSubscriber<GoodsEntity>() {
            @Override
            public void onSuccess(GoodsEntity entity) {
                // The flag and the host's load-more indicator are reset on success and on failure
                // alike.
                mIsRequesting = false;
                if (mActivity != null) {
                    ((PlanetActivity2) mActivity).finishLoadMore();
                }

                // An empty or missing page shows the empty state only for FIRST or REFRESH; an
                // empty LOAD_MORE returns and leaves the rows as they are.
                if (entity == null || entity.getData() == null || entity.getData().getLists() == null || entity.getData().getLists().size() == 0) {
                    if (format == LoadFormat.FIRST || format == LoadFormat.REFRESH) {
                        showErrorView(ErrorType.DATAEMPTY);
                    }
                    return;
                }
                if (mActivity != null) {
                    ((PlanetActivity2) mActivity).enableLoadMore(true);
                }

                // NORMAL also turns load-more back on through the override below.
                showErrorView(ErrorType.NORMAL);
                if (format == LoadFormat.FIRST || format == LoadFormat.REFRESH) {
                    // The new page replaces both the adapter rows and mData here, and the else
                    // branch appends it to both, which keeps positions aligned.
                    mAdapter.replaceData(entity.getData().getLists());

                    mData = entity.getData().getLists();
                } else {
                    mAdapter.addData(entity.getData().getLists());
                    mData.addAll(entity.getData().getLists());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                mIsRequesting = false;
                if (mActivity != null) {
                    ((PlanetActivity2) mActivity).finishLoadMore();
                }

                // With no network the first load shows NETERROR, and later loads only show a
                // toast; any other failure gives DATAERROR or the no-data toast in the same way.
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    if (format == LoadFormat.FIRST) {
                        showErrorView(ErrorType.NETERROR);
                    } else {
                        ToastUtils.toast(FSViceoApp.mFSViceoApp, R.string.net_error);
                    }
                } else {
                    if (format == LoadFormat.FIRST) {
                        showErrorView(ErrorType.DATAERROR);
                    } else {
                        ToastUtils.toast(FSViceoApp.mFSViceoApp, R.string.error_no_data2);
                    }
                }
            }
        });
    }

    @Override
    protected void showErrorView(ErrorType type) {
        // Every state change also sets the host's load-more, on only for NORMAL and off for
        // loading, empty and error states. This is skipped when the activity is gone or finishing.
        if (type == ErrorType.NORMAL) {
            if (mActivity != null && !mActivity.isFinishing()) {
                ((PlanetActivity2) mActivity).enableLoadMore(true);
            }
        } else {
            if (mActivity != null && !mActivity.isFinishing()) {
                ((PlanetActivity2) mActivity).enableLoadMore(false);
            }
        }
        super.showErrorView(type);
    }

    @Override
    protected int getLayoutId() {
        // This tab uses the same layout as the video tab.
        return R.layout.fragment_planet_video;
    }
}
