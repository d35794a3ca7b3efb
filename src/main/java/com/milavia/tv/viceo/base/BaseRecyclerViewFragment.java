/*
 * Builds a list screen on top of BaseFragment: initView sets up the RecyclerView and the refresh
 * layout from overridable hooks, then starts the first load. The refresh type ("first", "down" or
 * "up") is shared state that the refresh listeners and makeRequest set. getSubscriber, showNoData
 * and changeLoadStatus later read it to choose how to finish and report. makeRequest guards
 * against overlapping loads with isRequesting. The subscriber resets that flag on success or
 * failure, so a subclass that starts a load must pass that subscriber to its request.
 */
package com.milavia.tv.viceo.base;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.aliyun.common.utils.MD5Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSDevice;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.share.DataUtil;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.utils.RecyclerViewUtils;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseRecyclerViewFragment<T extends EntityBase> extends BaseFragment implements OnRefreshListener,
        OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        LoadingExceptionView.ILoadingListener {

    /**
     * Initial load, and retry from the exception view.
     */
    public static final String REFRESH_TYPE_FIRST = "first";
    /**
     * Load-more at the bottom of the list.
     */
    public static final String REFRESH_TYPE_UP = "up";
    /**
     * Pull-to-refresh at the top of the list.
     */
    public static final String REFRESH_TYPE_DOWN = "down";

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    protected RefreshLayout mRefreshLayout;

    /**
     * Null until initView's first load or a refresh listener sets it.
     */
    protected  String mCurrentRefreshType;

    @BindView(R.id.com_fragment_loading)
    protected LoadingExceptionView mLoadingExceptionView;

    /**
     * MD5 of the device id, or an empty string when there is no device id.
     */
    protected String IMEI_VALUE;     //设备ID的MD5值
    /**
     * Set by makeRequest and cleared only by the subscriber's callbacks.
     */
    protected boolean isRequesting = false;

    /**
     * Called many times during setup; it must return the same adapter each time, or the listeners
     * and headers end up on an adapter that is not attached.
     */
    protected abstract BaseQuickAdapter getAdapter();

    protected boolean enableRefresh() {
        return true;
    }

    protected boolean enableLoadMore() {
        return true;
    }

    protected boolean setHasStableIdsEnable() {
        return false;
    }

    protected boolean setPagerSnapHelperEnable() {
        return false;
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    protected View addHeaderView() {
        return null;
    }

    protected View addFooterView() {
        return null;
    }

    protected RefreshHeader addRefreshHeader() {
        return null;
    }

    protected RefreshFooter addRefreshFooter() {
        return null;
    }

    /**
     * Called only with a non-null response while the fragment is added and has an activity.
     */
    public abstract void onRequestSuccess(T responses);

    protected void onRequestFail(String codeMessage) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        initRefreshLayout();
        // Reads the device id twice, once to test it and once to hash it.
        if (!TextUtils.isEmpty(FSDevice.Dev.getDeviceID(mActivity))){
            IMEI_VALUE = MD5Util.getMD5(FSDevice.Dev.getDeviceID(mActivity));
        }else{
            IMEI_VALUE = "";
        }
        if(mLoadingExceptionView!=null){
            mLoadingExceptionView.setLoadingListener(this);
        }
        // The first load runs only while isFirstCreate is set; clearing it means a later initView
        // call skips the automatic load.
        if (isFirstCreate) {
            mCurrentRefreshType = REFRESH_TYPE_FIRST;
            makeRequest(mCurrentRefreshType);
            isFirstCreate = false;
        }
    }

    protected void initRecyclerView() {
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);
        if (getItemDecoration() != null) {
            mRecyclerView.addItemDecoration(getItemDecoration());
        }
        if (setPagerSnapHelperEnable()) {
            PagerSnapHelper pagerSnapHelper = getPagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(mRecyclerView);
        }

        getAdapter().setOnItemClickListener(this);
        getAdapter().setOnItemChildClickListener(this);
        // Stable ids must be set before setAdapter, because RecyclerView rejects the change once
        // the adapter has observers.
        if (setHasStableIdsEnable()) {
            getAdapter().setHasStableIds(true);
        }
        mRecyclerView.setAdapter(getAdapter());

        // Headers and footers go through the adapter, after it is attached.
        View headerView = addHeaderView();
        View footerView = addFooterView();
        if (headerView != null) {
            getAdapter().addHeaderView(headerView);
        }
        if (footerView != null) {
            getAdapter().addFooterView(footerView);
        }
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    protected PagerSnapHelper getPagerSnapHelper() {
        return new PagerSnapHelper();
    }




    protected void initRefreshLayout() {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.setEnableRefresh(enableRefresh());
        mRefreshLayout.setEnableLoadMore(enableLoadMore());

        if (enableRefresh()) {
            mRefreshLayout.setOnRefreshListener(this);
            // When the hook returns null, the default header and footer from RecyclerViewUtils are
            // used.
            if (addRefreshHeader() == null) {
                mRefreshLayout.setRefreshHeader(addDefaultRefreshHeader());
            } else {
                mRefreshLayout.setRefreshHeader(addRefreshHeader());
            }
        }

        if (enableLoadMore()) {
            mRefreshLayout.setOnLoadMoreListener(this);
            if (addRefreshFooter() == null) {
                mRefreshLayout.setRefreshFooter(addDefaultRefreshFooter());
            } else {
                mRefreshLayout.setRefreshFooter(addRefreshFooter());
            }
        }
    }

    protected RefreshHeader addDefaultRefreshHeader() {
        return RecyclerViewUtils.getHeaderView(mActivity);
    }

    protected RefreshFooter addDefaultRefreshFooter() {
        // With no activity, the footer is null.
        if (getActivity() == null) {
            return null;
        }
        return RecyclerViewUtils.getFooterView(mActivity);
    }

    protected int getRefreshColor() {
        return Color.parseColor("#000000");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only records the type; starting the load is left to an override.
        mCurrentRefreshType = REFRESH_TYPE_UP;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only records the type; makeRequest later resets the no-more-data state for this type.
        mCurrentRefreshType = REFRESH_TYPE_DOWN;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Calls made while a request is in flight are dropped. The loading check reads the argument;
     * the field takes the argument's value only at the end.
     */
    protected void makeRequest(String mCurrentRefreshType) {
        if (isRequesting) {
            return;
        }
        isRequesting = true;

        // The full-screen loading view appears only for a first load with an empty adapter, so a
        // retry over existing data keeps the list visible.
        if (TextUtils.equals(mCurrentRefreshType, REFRESH_TYPE_FIRST)
                && CollectionUtils.isEmpty(getAdapter().getData())) {
            if (mLoadingExceptionView!=null){
                mLoadingExceptionView.show(LoadingExceptionView.Type.LOADING);
            }
        }
        if (TextUtils.equals(mCurrentRefreshType,REFRESH_TYPE_DOWN)){
            // Clears any earlier finishLoadMoreWithNoMoreData, so load-more works again after a
            // pull-to-refresh.
            mRefreshLayout.setNoMoreData(false);
        }
        this.mCurrentRefreshType = mCurrentRefreshType;
    }

    protected void showNoData() {
        // A first load shows the empty view, a refresh shows a toast, and a load-more marks the
        // footer as having no more data.
        switch (mCurrentRefreshType) {
            case REFRESH_TYPE_FIRST:
                mLoadingExceptionView.show(LoadingExceptionView.Type.EMPTY_DATA);
                mLoadingExceptionView.setEmptyDataHint("还没有内容哦~");
                break;
            case REFRESH_TYPE_DOWN:
                ToastUtils.toast(mActivity, R.string.no_data);
                break;
            case REFRESH_TYPE_UP:
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                break;
            default:
                break;
        }
    }

    protected void changeLoadStatus() {
        if (mRefreshLayout == null) {
            return;
        }
        // Both first load and pull-to-refresh end the header animation; only load-more ends the
        // footer.
        if (TextUtils.equals(REFRESH_TYPE_FIRST, mCurrentRefreshType)) {
            mRefreshLayout.finishRefresh();
        } else if (TextUtils.equals(REFRESH_TYPE_DOWN, mCurrentRefreshType)) {
            mRefreshLayout.finishRefresh();
        } else if (TextUtils.equals(REFRESH_TYPE_UP, mCurrentRefreshType)) {
            mRefreshLayout.finishLoadMore();
        }
    }
    @Override
    public void option() {
        // Retry from the exception view: it loads as a first load only when the last network state
        // is available, and shows a toast otherwise.
        if (mNetAction.isAvailable()) {
            makeRequest(REFRESH_TYPE_FIRST);
        } else {
            ToastUtils.toast(AppContext.getContext(),getString(R.string.net_error));
        }
    }

    @Override
    public void checkNet() {
        Common.startNetworkSetting(mActivity);
    }

    /**
     * Each call returns a new subscriber. Both callbacks reset isRequesting and stop the refresh
     * animation before anything else, so a later makeRequest can run even when the result is
     * dropped.
     */
    public FSSubscriber<T> getSubscriber() {
        return new FSSubscriber<T>() {
            @Override
            public void onSuccess(T responses) {
                isRequesting = false;
                if (mLoadingExceptionView!=null){
                    mLoadingExceptionView.show(LoadingExceptionView.Type.GONE);
                }
                changeLoadStatus();
                // A null response still hides the loading view, but nothing reaches
                // onRequestSuccess.
                if (responses != null) {
                    if (!isAdded() || getActivity() == null){
                        return;
                    }
                    onRequestSuccess(responses);
                }
            }
            @Override
            public void onFailed(Throwable throwable) {
                isRequesting = false;
                changeLoadStatus();
                int errorCode = DataUtil.getErrorCode(throwable);
                // Only a first load shows the error in the full-screen view. Other load types show
                // a toast chosen by the global network state, not by the error code.
                if (mCurrentRefreshType.equals(REFRESH_TYPE_FIRST)&&mLoadingExceptionView!=null){
                    if (errorCode == DataUtil.ERROR_NO_NET){//错误码2表示无网络
                        mLoadingExceptionView.show(LoadingExceptionView.Type.ERROR_NO_NET);
                    }else{
                        mLoadingExceptionView.show(LoadingExceptionView.Type.ERROR_NO_DATA);
                    }
                }else{
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE){
                        ToastUtils.toast(mActivity,R.string.net_error);
                    }else{
                        ToastUtils.toast(mActivity,R.string.error_no_data);
                    }
                }
                // onRequestFail receives the throwable's message, and is skipped when there is no
                // throwable.
                if (throwable!=null){
                    onRequestFail(throwable.getMessage());
                }
            }

        };
    }

}
