/*
 * Shows a paged, pull-to-refresh list of the user's own orders filtered by one order type read
 * from the arguments. makeRequest hides the empty panel and asks for page currentPage.
 * onRequestSuccess replaces the rows on a "first" or "down" load, appends them on "up", and moves
 * the page forward after each response. Order types "0", "1" and "2" get a header that shows
 * rebate and coupon amounts, written once per refresh. A page with no rows either ends a load-more
 * or shows an empty message whose button opens SearchActivity.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.PersonalOrderEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.SearchActivity;
import com.milavia.tv.viceo.adapter.PersonalOrderAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.DataUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 个人订单ListFragment
 */
public class PersonalOrderFragment extends BaseRecyclerViewFragment<PersonalOrderEntity> {

    @BindView(R.id.order_empty_view)
    TextView orderEmptyView;
    @BindView(R.id.empty_order_container)
    RelativeLayout emptyOrderContainer;

    /**
     * Next page to request. It is reset to 1 on refresh and incremented after each success, so the
     * page sequence goes 1, 2, 3 and so on.
     */
    private int currentPage = 1;
    private PersonalOrderAdapter mAdapter;
    /**
     * Filter sent with every request and used by each switch in this class. The default holds only
     * when no arguments were set.
     */
    private String orderType = "0";
    private TextView headerTextView;
    public static final String PERSONAL_ORDER_TYPE = "personal_order_type";

    public PersonalOrderFragment() {
    }

    /**
     * @param type 全部订单：0 已完成：1  待完成：2
     */
    public static PersonalOrderFragment newInstance(String type) {
        PersonalOrderFragment personalOrderFragment = new PersonalOrderFragment();
        Bundle args = new Bundle();
        // Stored in the arguments Bundle so that onCreate can read it back after the fragment is
        // recreated.
        args.putString(PERSONAL_ORDER_TYPE, type);
        personalOrderFragment.setArguments(args);
        return personalOrderFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderType = getArguments().getString(PERSONAL_ORDER_TYPE);
        }
    }

    @Override
    protected void makeRequest(String url) {
        super.makeRequest(url);
        // Removes an empty panel left from an earlier result before the new request.
        if (emptyOrderContainer.getVisibility() == View.VISIBLE) {
            emptyOrderContainer.setVisibility(View.GONE);
        }
        GotYou.instance().getPersonalOrder(orderType, currentPage, getSubscriber());
    }

    @OnClick(R.id.order_empty_bt)
    public void OnEmptyViewClicked() {
        SearchActivity.start(mActivity);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Built lazily with no data, then reused so that every getAdapter call works on the same
        // row list.
        if (mAdapter == null) {
            mAdapter = new PersonalOrderAdapter(getActivity(), R.layout.personal_order_layout, null);
        }
        return mAdapter;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Starting again at page 1 and blanking the header lets addHeaderText write fresh amounts.
        currentPage = 1;
        if (headerTextView != null) {
            headerTextView.setText("");
        }
        makeRequest("down");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Appends the page after the last successful one.
        makeRequest("up");
    }

    @Override
    public void onRequestSuccess(PersonalOrderEntity bean) {
        // Advanced even when the returned list is empty.
        currentPage++;
        if (!CollectionUtils.isEmpty(bean.getData().getLists())) {

            // Only a first or pull-down load over existing rows shows the toast with the new row
            // count.
            if (bean.getData().getLists().size() > 0 && !CollectionUtils.isEmpty(getAdapter().getData())) {
                if (TextUtils.equals("first", mCurrentRefreshType) ||
                        TextUtils.equals("down", mCurrentRefreshType)) {
                    ToastUtils.toast(AppContext.getContext(), getString(R.string.data_updata_hint, String.valueOf(bean.getData().getLists().size())));
                }
            }
            // Load-more keeps the current rows and appends the new ones.
            if (TextUtils.equals("first", mCurrentRefreshType) ||
                    TextUtils.equals("down", mCurrentRefreshType)) {
                getAdapter().getData().clear();
            }
            // Written before the rows are added, and only while the header text is empty.
            addHeaderText(bean);
            getAdapter().addData(bean.getData().getLists());
            getAdapter().notifyDataSetChanged();
        } else {

            // An empty load-more after existing rows ends the list without clearing it.
            if (getAdapter().getData().size() > 0 && TextUtils.equals("up", mCurrentRefreshType)) {
                showNoData();
            } else {
                // Otherwise the empty panel is shown. Types "0" and "3" share one message, and
                // types outside the four cases keep the layout's text.
                getAdapter().getData().clear();
                getAdapter().notifyDataSetChanged();
                emptyOrderContainer.setVisibility(View.VISIBLE);
                //无数据空白提示
                switch (orderType) {
                    case "0":
                        orderEmptyView.setText("暂时没有订单哦");
                        break;
                    case "2":
                        orderEmptyView.setText("暂时没有待返订单哦");
                        break;
                    case "1":
                        orderEmptyView.setText("暂时没有已返订单哦");
                        break;
                    case "3":
                        orderEmptyView.setText("暂时没有订单哦");
                        break;
                }
            }
        }
    }

    @Override
    protected View addHeaderView() {
        View headerView = null;
        // Only types "0", "1" and "2" get a header; any other type yields null and no header text
        // field.
        switch (orderType) {
            case "0":
                headerView = View.inflate(mActivity, R.layout.personal_order_header_view, null);
                headerTextView = headerView.findViewById(R.id.personal_header);
                break;
            case "2":
                headerView = View.inflate(mActivity, R.layout.personal_order_header_view, null);
                headerTextView = headerView.findViewById(R.id.personal_header);
                break;
            case "1":
                headerView = View.inflate(mActivity, R.layout.personal_order_header_view, null);
                headerTextView = headerView.findViewById(R.id.personal_header);
                break;
        }
        return headerView;
    }

    /**
     * 头部为空时填入返利金额
     */
    private void addHeaderText(PersonalOrderEntity bean) {
        // Returns early when there is no header to fill.
        if (getAdapter().getHeaderLayoutCount() == 0) {
            return;
        }
        // Later pages leave the header as it is. Types "0" and "1" use the finished rebate and
        // coupon amounts with different string resources, and "2" uses the waiting amounts.
        if (headerTextView != null && TextUtils.isEmpty(headerTextView.getText())) {
            switch (orderType) {
                case "0":
                    headerTextView.setText(mActivity.getString(R.string.personal_order_all_rebase
                            , DataUtils.getFormatMoneyEntity(bean.getData().getFinish_rebate_rmb()).toString()
                            , DataUtils.getFormatMoneyEntity(bean.getData().getFinish_coupon_rmb()).toString()));
                    break;
                case "1":
                    headerTextView.setText(mActivity.getString(R.string.personal_order_rebase
                            , DataUtils.getFormatMoneyEntity(bean.getData().getFinish_rebate_rmb()).toString()
                            , DataUtils.getFormatMoneyEntity(bean.getData().getFinish_coupon_rmb()).toString()));
                    break;
                case "2":
                    headerTextView.setText(mActivity.getString(R.string.personal_order_not_rebase
                            , DataUtils.getFormatMoneyEntity(bean.getData().getWait_rebate_rmb()).toString()
                            , DataUtils.getFormatMoneyEntity(bean.getData().getWait_coupon_rmb()).toString()));
                    break;
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_person_order_recycler_view;
    }

    @Override
    protected void onNetAvailable() {
        super.onNetAvailable();
        // Reissues the request only when the initial load left the list empty.
        if (TextUtils.equals(mCurrentRefreshType, "first")
                && getAdapter().getData().size() == 0) {
            currentPage = 1;
            makeRequest(mCurrentRefreshType);
        }
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }
}
