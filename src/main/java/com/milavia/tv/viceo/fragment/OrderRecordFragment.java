/*
 * Shows a paged list of order records in the RecyclerView provided by BaseRecyclerViewFragment,
 * with pull-to-refresh turned off. makeRequest asks GotYou.queryOrderRecord for the page in
 * mCurrentPage. The shared subscriber then delivers the result to onRequestSuccess or
 * onRequestFail, which both branch on the mCurrentRefreshType kept by the base class. An empty
 * first load hides the record_root container, and an empty later page ends load-more.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fsnet.entity.gotyou.OrderRecordEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.OrderRecordAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OrderRecordFragment extends BaseRecyclerViewFragment<OrderRecordEntity> {

    private OrderRecordAdapter adapter;

    /**
     * Pages are numbered from 1. onLoadMore advances this before each further request, and nothing
     * here resets it.
     */
    private int mCurrentPage = 1;
    @BindView(R.id.record_root)
    LinearLayout mRecordRoot;

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter is created lazily, so every call returns the same instance. It starts
        // without data and is filled by addData.
        if (adapter == null) {
            adapter = new OrderRecordAdapter(R.layout.item_order_record, null ,getContext());
        }
        return adapter;
    }

    public static OrderRecordFragment newInstance() {
        Bundle args = new Bundle();
        OrderRecordFragment fragment = new OrderRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }



    @Override
    public void onRequestSuccess(OrderRecordEntity data) {
        // A response with no data body is ignored, which leaves both the rows and their visibility
        // unchanged.
        if(data.getData() == null){
            return;
        }
        // "first" replaces the list, but old rows are cleared only once the new page is known to
        // be non-empty. "up" appends, and an empty page there marks the end so load-more stops.
        // Any other type falls through to a plain append.
        switch (mCurrentRefreshType){
            case "first":
                if(CollectionUtils.isEmpty(data.getData().getLists())){
                    mRecordRoot.setVisibility(View.GONE);
                    return ;
                }
                mRecordRoot.setVisibility(View.VISIBLE);
                getAdapter().getData().clear();
                break;
            case "up":
                if(CollectionUtils.isEmpty(data.getData().getLists())){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    return ;
                }
                break;
        }
        getAdapter().addData(data.getData().getLists());
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected boolean enableRefresh() {
        return false;
    }

    @Override
    protected void onRequestFail(String err) {
        super.onRequestFail(err);
        // Only a failed first load hides the whole record area. A failed later page leaves the
        // rows already shown.
        if(mCurrentRefreshType == "first"){
            mRecordRoot.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_record_layout;
    }

    @Override
    protected void makeRequest(String refreshType) {
        super.makeRequest(refreshType);
        GotYou.instance().queryOrderRecord(mCurrentPage, getSubscriber());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The page is advanced before the request, so the first request loads page 1 and the first
        // load-more loads page 2.
        mCurrentPage ++ ;
        makeRequest(mCurrentRefreshType);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
    }
}
