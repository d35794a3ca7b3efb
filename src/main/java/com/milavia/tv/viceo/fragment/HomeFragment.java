/*
 * Shows a vertical feed of personal video items from GotYou and tells the fully visible item view
 * whether it is the current one. Requests go through makeRequest with a type of "first", "down"
 * (pull to refresh) or "up" (load more, or preloading near the end). onRequestSuccess drops
 * unsupported styles, then replaces or appends the adapter data. When scrolling stops, the scroll
 * listener records the last completely visible position in mCurrentPosition. refreshPlayState and
 * setCurrentItemVisibility use that position to find the child implementing OnVisibleListener and
 * remember it in mOnVisibleListener. Lifecycle and hidden-state callbacks toggle that item's hint,
 * and hiding the fragment stops all playback.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.SearchActivity;
import com.milavia.tv.viceo.adapter.HomeAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.player.PlayerView;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.widegt.HomeClassicsFooter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Iterator;
import java.util.List;

public class HomeFragment extends BaseRecyclerViewFragment<PersonalDataEntity> {

    private static final String TAG = "HomeFragment";

    /**
     * Created on the first getAdapter call and null before it, so other code reaches it through
     * getAdapter.
     */
    protected HomeAdapter mAdapter;

    /**
     * The item view last given a visibility hint. refreshPlayState and setCurrentItemVisibility
     * set it, and a pull-down refresh clears it so views from the detached adapter are no longer
     * addressed.
     */
    private OnVisibleListener mOnVisibleListener;

    /**
     * Adapter position of the current item, taken from findLastCompletelyVisibleItemPosition when
     * scrolling stops, so it is -1 if no item is fully visible. A pull-down refresh resets it to
     * 0.
     */
    private int mCurrentPosition = 0;

    /**
     * 是否正在向列表末尾滑动
     */
    private boolean isSlidingToLast = false;

    /**
     * Set when a response holds no supported items. A later stop on the last item then shows the
     * no-more-content toast.
     */
    private boolean isNoData = false;

    /**
     * Mirrors onHiddenChanged. It keeps onResume from showing the item while the fragment is
     * hidden, and it blocks the automatic retry in onNetAvailable.
     */
    private boolean mIsHidden = false;

    @BindView(R.id.status_bar_view)
    View mStatusBar;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setStatusBarHeight(mStatusBar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint is true only when the fragment is not hidden.
        boolean isShow = true;
        isShow &= !mIsHidden;
        setCurrentItemVisibility(isShow);
    }

    @Override
    public void onPause() {
        super.onPause();
        // false combined with anything stays false, so pausing always sends a false hint.
        boolean isShow = false;
        isShow &= !mIsHidden;
        setCurrentItemVisibility(isShow);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener that initRecyclerView added.
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mIsHidden = hidden;
        if (hidden) {
            // Hiding stops every player, but showing again re-marks only the current item.
            PlayerView.stopAllPlay();
        } else {
            setCurrentItemVisibility(true);
        }
    }

    @Override
    protected void onNetAvailable() {
        super.onNetAvailable();
        // Retries only the initial load, and only when the list is still empty, the last request
        // type was "first" and the fragment is visible.
        if (getAdapter().getData().size() == 0 && TextUtils.equals(mCurrentRefreshType, "first") && !mIsHidden) {
            makeRequest(mCurrentRefreshType);
        }
    }

    @Override
    protected void onNetUnavailable() {
        super.onNetUnavailable();
        ToastUtils.toast(getContext(), getString(R.string.net_error));
    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.home_recycler_search_bt)
    public void onHomeSearchClicked(View view) {
        SearchActivity.start(mActivity);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            // Starts with no data; items arrive through addData in onRequestSuccess.
            mAdapter = new HomeAdapter(null, getContext());
        }
        return (BaseQuickAdapter) mAdapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment_recycler_view;
    }

    @Override
    public boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected boolean setHasStableIdsEnable() {
        return true;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // This listener drives both preloading and the choice of the current item.
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    @Override
    protected void initRefreshLayout() {
        super.initRefreshLayout();
        mRefreshLayout.setEnableScrollContentWhenLoaded(false);
        mRefreshLayout.setDisableContentWhenLoading(true);
    }

    @Override
    protected boolean setPagerSnapHelperEnable() {
        return true;
    }

    @Override
    protected RefreshFooter addRefreshFooter() {
        return new HomeClassicsFooter(getContext());
    }

    @Override
    protected RefreshHeader addRefreshHeader() {
        return new MaterialHeader(mActivity);
    }

    @Override
    protected void makeRequest(String type) {
        super.makeRequest(type);
        // The refresh type is passed to the API unchanged, together with fixed arguments.
        GotYou.instance().getPersonalV1Data("api_flow", "100", type, "", getSubscriber());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // "down" makes onRequestSuccess clear the list and re-attach the adapter.
        makeRequest("down");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // "up" appends. The scroll listener sends the same type when preloading.
        makeRequest("up");
    }

    @Override
    public void onRequestSuccess(PersonalDataEntity personalDataEntity) {
        // filterData edits the response list in place, so the emptiness check and the toast count
        // only supported items. For example, with 5 items of which 2 have an unsupported style,
        // the toast reports 3.
        filterData(personalDataEntity.getData());
        if (!CollectionUtils.isEmpty(personalDataEntity.getData())) {
            isNoData = false;
            if (isShow() && (TextUtils.equals("first", mCurrentRefreshType) || TextUtils.equals("down", mCurrentRefreshType))) {
                ToastUtils.toast(AppContext.getContext(), getString(R.string.data_updata_hint, personalDataEntity.getData().size() + ""));
            }
            if (TextUtils.equals("first", mCurrentRefreshType) || TextUtils.equals("down", mCurrentRefreshType)) {
                // "first" and "down" replace the list; any other type appends to it.
                getAdapter().getData().clear();
            }

            // On pull-down, the shared view index is cleared and the adapter is re-attached, so
            // RecyclerView drops its old view holders instead of rebinding them; the current item
            // goes with them, and the new first one takes its place.
            if (TextUtils.equals("down", mCurrentRefreshType)) {
                HomeAdapter.mViewIndex.clear();
                mRecyclerView.setAdapter(null);
                mRecyclerView.setAdapter(getAdapter());
                mOnVisibleListener = null;
                mCurrentPosition = 0;
            }
            getAdapter().addData(personalDataEntity.getData());
            getAdapter().notifyDataSetChanged();

        } else {
            isNoData = true;
            // This also happens when filtering removed every item.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    protected void onRequestFail(String errorMsg) {
        super.onRequestFail(errorMsg);
    }

    /**
     * Removes unsupported entries in place through the iterator, which allows removal during
     * iteration. Null entries are skipped and stay in the list, and a null or empty list returns
     * at once.
     */
    protected void filterData(List<PersonalDataInfo> personalDataInfos) {
        if (CollectionUtils.isEmpty(personalDataInfos)) {
            return;
        }
        Iterator<PersonalDataInfo> iterator = personalDataInfos.iterator();

        while (iterator.hasNext()) {
            PersonalDataInfo info = iterator.next();
            if (info == null) {
                continue;
            }
            if (!isSupport(info)) {
                iterator.remove();
            }
        }
    }

    /**
     * Accepts "video" as it is. "topic_video_new" and "zone_video" pass only with non-empty
     * contents, so "zone_video" without contents returns false. Any other or empty style returns
     * false.
     */
    protected boolean isSupport(PersonalDataInfo info) {
        String style = info.getStyle();
        if (TextUtils.isEmpty(style)) {
            return false;
        }

        if ((TextUtils.equals(style, "topic_video_new") || TextUtils.equals(style, "zone_video")) && CollectionUtils.isEmpty(info.getContents())) {
            return false;
        }

        return TextUtils.equals(style, "video") || TextUtils.equals(style, "topic_video_new") || TextUtils.equals(style, "zone_video");
    }

    protected RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                PlayerUtil.clearPauseStatus();
                int itemCount = mRecyclerView.getLayoutManager().getItemCount();
                // The cast requires the RecyclerView to use a LinearLayoutManager.
                int lastVisiblePosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                FSLogcat.d(TAG, "lastVisiblePosition-->" + lastVisiblePosition);
                mCurrentPosition = lastVisiblePosition;
                //滑动到倒数第二个时预加载
                if (lastVisiblePosition == itemCount - 2 && isSlidingToLast) {
                    FSLogcat.d(TAG, "lastVisiblePosition-->start-->" + lastVisiblePosition);
                    makeRequest("up");
                }
                // The toast needs the last item, an empty previous response and an available
                // network.
                if (lastVisiblePosition == itemCount - 1 && isNoData && mNetAction.isAvailable()) {
                    ToastUtils.toast(getContext(), "没有更多内容了");
                }

                refreshPlayState();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //用来标记是否正在向下进行滑动

            isSlidingToLast = dy > 0;
        }
    };

    private void refreshPlayState() {
        // getChildAt takes an index among the attached children, so the adapter position is
        // shifted by the first visible position. With current position 7 and first visible 6, this
        // gives child 1. An index outside the children yields null.
        View child = mRecyclerView.getChildAt(mCurrentPosition - ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        // The old item is switched off only when it is not the new child, which avoids a
        // false-then-true flicker on the same view.
        if (mOnVisibleListener != null && mOnVisibleListener != child) {
            mOnVisibleListener.setUserVisibleHint(false);
        }
        // If the child is missing or is not an OnVisibleListener, mOnVisibleListener keeps its
        // previous value.
        if (child != null && OnVisibleListener.class.isInstance(child)) {
            OnVisibleListener visibleListener = (OnVisibleListener) child;
            visibleListener.setUserVisibleHint(true);
            mOnVisibleListener = visibleListener;
        }
    }

    /**
     * Implemented by item views that react to becoming, or ceasing to be, the current item.
     */
    public interface OnVisibleListener {

        void setUserVisibleHint(boolean isShow);
    }

    /**
     * Prefers the remembered view. Only when none is set does it look up the child at
     * mCurrentPosition and remember it, so after a pull-down reset the next call picks the child
     * at position 0.
     */
    private void setCurrentItemVisibility(boolean isShow) {
        boolean hasVisable = false;
        if (mOnVisibleListener != null) {
            mOnVisibleListener.setUserVisibleHint(isShow);
            hasVisable = true;
        }
        if (!hasVisable) {
            View child = mRecyclerView.getChildAt(mCurrentPosition - ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
            if (child != null && OnVisibleListener.class.isInstance(child)) {
                OnVisibleListener visibleListener = (OnVisibleListener) child;
                mOnVisibleListener = visibleListener;
                visibleListener.setUserVisibleHint(isShow);
            }
        }
    }
}
