/*
 * Lists the user's share orders page by page on top of the base recycler-view fragment. onRefresh
 * resets mCurrentPage to 1 and onLoadMore advances it. Both then call makeRequest, which hides the
 * empty state and asks GotYou for that page using the base subscriber. onRequestSuccess replaces
 * or appends the adapter data depending on mCurrentRefreshType. When the first page reports a
 * non-zero earned total, a header shows it, and an empty result shows a prompt whose button opens
 * search.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.ShareOrderEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.SearchActivity;
import com.milavia.tv.viceo.adapter.ShareOrderAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ShareOrderFragment extends BaseRecyclerViewFragment<ShareOrderEntity> {


    /**
     * Created lazily by getAdapter and reused afterwards, so every caller works on the same
     * adapter and data list.
     */
    private BaseQuickAdapter adapter;
    /**
     * Page numbers start at 1. onRefresh resets the value here, and onLoadMore increments it
     * before requesting.
     */
    private int mCurrentPage = 1;

    public static ShareOrderFragment newInstance() {
        Bundle args = new Bundle();

        ShareOrderFragment fragment = new ShareOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.order_empty_view)
    TextView orderEmptyView;
    @BindView(R.id.empty_order_container)
    RelativeLayout emptyOrderContainer;

    @Override
    protected BaseQuickAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ShareOrderAdapter(R.layout.item_share_order_layout, null);
        }
        return adapter;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mCurrentPage = mCurrentPage + 1;
        makeRequest(mCurrentRefreshType);
    }

    @Override
    protected void makeRequest(String method) {
        super.makeRequest(method);
        // The empty state is hidden before each request, so it reappears only if the new reply
        // turns out empty.
        if (emptyOrderContainer.getVisibility()==View.VISIBLE){
            emptyOrderContainer.setVisibility(View.GONE);
        }
        GotYou.instance().getShareOrder(mCurrentPage, getSubscriber());
    }

    @Override
    public void onRequestSuccess(ShareOrderEntity shareOrderEntity) {
        if (shareOrderEntity==null){
            return;
        }
        // For a non-empty page, the "first" and "down" refresh types replace the current rows
        // after optionally setting the header. Other types, such as "up", append to the rows.
        if (!CollectionUtils.isEmpty(shareOrderEntity.getData().getLists())) {
            if (mCurrentRefreshType == "first"
                    || mCurrentRefreshType == "down") {

                // The header appears only for page 1 with a non-zero earned total. The total is
                // turned into text with + "" and put into the string resource, so a total of 12 is
                // inserted as 12.
                if (mCurrentPage == 1 && shareOrderEntity.getData().getFinish_rebate_rmb() != 0) {
                    TextView header = new TextView(getContext());

                    // The header is 50dp tall, converted to pixels with FSScreen.dip2px.
                    header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,FSScreen.dip2px(getContext(),50)));
                    header.setTextSize(13);
                    header.setGravity(Gravity.CENTER);
                    header.setText(getResources().getString(R.string.share_order_has_make_money,shareOrderEntity.getData().getFinish_rebate_rmb() + ""));
                    header.setBackgroundColor(ContextCompat.getColor(getContext(),
                            R.color.share_order_header_background));
                    header.setTextColor(ContextCompat.getColor(getContext(),
                            R.color.share_order_header_text_color));
                    getAdapter().setHeaderView(header);
                }
                // Clearing before addAll makes a first or pulled-down load replace the old rows
                // instead of extending them.
                getAdapter().getData().clear();
            }
            getAdapter().getData().addAll(shareOrderEntity.getData().getLists());
            // The list was changed directly through getData, so the whole adapter is notified.
            getAdapter().notifyDataSetChanged();
        } else {
            // An empty page while appending, with rows already shown, means the end of the list
            // and calls showNoData. Any other empty case clears the list and shows the empty-order
            // prompt.
            if (getAdapter().getData().size() > 0 && TextUtils.equals("up", this.mCurrentRefreshType)) {
                showNoData();
            } else {
                getAdapter().getData().clear();
                getAdapter().notifyDataSetChanged();
                emptyOrderContainer.setVisibility(View.VISIBLE);
                orderEmptyView.setText("暂时没有订单哦");
            }
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mCurrentPage = 1;
        makeRequest(mCurrentRefreshType);
    }

    /**
     * The empty prompt's button leads to the search screen.
     */
    @OnClick(R.id.order_empty_bt)
    public void OnEmptyViewClicked() {
        SearchActivity.start(mActivity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_person_order_recycler_view;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }


}
