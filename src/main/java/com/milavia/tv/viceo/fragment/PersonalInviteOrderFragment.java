/*
 * Shows a paged, pull-to-refresh list of invite-rebate orders filtered by an order type and a
 * direct type, both read from the fragment arguments in onCreate. Every load goes through
 * makeRequest, which hides the empty-state panel and requests page currentPage. onRequestSuccess
 * then either replaces the adapter rows or appends to them: a refresh type of "first" or "down"
 * replaces, and "up" appends. currentPage is reset to 1 by onRefresh and onNetAvailable and
 * advanced after each successful response. For order types "0", "1" and "2", addHeaderView
 * supplies a header whose text is filled with rebate amounts once per refresh. A page with no rows
 * shows either the no-more-data state or a type-specific empty message, and that message has a
 * button that opens ShareToFriendActivity.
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
import com.milavia.tv.fsnet.entity.gotyou.PersonalInviteOrderEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.ShareToFriendActivity;
import com.milavia.tv.viceo.adapter.PersonalInviteOrderAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.DataUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 *  邀请返利订单ListFragment
 */
public class PersonalInviteOrderFragment extends BaseRecyclerViewFragment<PersonalInviteOrderEntity> {

    @BindView(R.id.order_empty_view)
    TextView orderEmptyView;
    @BindView(R.id.empty_order_container)
    RelativeLayout emptyOrderContainer;

    /**
     * Page number sent with the next request. After a refresh sets it to 1, the first success
     * makes it 2, so the next load-more asks for page 2.
     */
    private int currentPage = 1;
    private PersonalInviteOrderAdapter mAdapter;
    /**
     * Filter used in the request and in every switch below. Types "0", "1" and "2" get a header,
     * and "0" and "3" share the same empty text. This default is kept only when the fragment has
     * no arguments.
     */
    private String mOrderType = "0";
    /**
     * Second filter, sent before mOrderType in the request and not used anywhere else in this
     * class.
     */
    private String mDirectType = "1";
    private TextView headerTextView;
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    public static final String PERSONAL_INVITE_ORDER_TYPE = "personal_invite_order_type";
    public static final String PERSONAL_DIRECT_ORDER_TYPE = "personal__direct_order_type";

    public PersonalInviteOrderFragment() {
    }

    /**
     * @param type           全部：0 已返利：1 待返利：2
     */
    public static PersonalInviteOrderFragment newInstance(String type , String directType) {
        // The values travel in the arguments Bundle, so they are restored when the system
        // recreates the fragment.
        PersonalInviteOrderFragment personalOrderFragment = new PersonalInviteOrderFragment();
        Bundle args = new Bundle();
        args.putString(PERSONAL_INVITE_ORDER_TYPE, type);
        args.putString(PERSONAL_DIRECT_ORDER_TYPE,directType);

        personalOrderFragment.setArguments(args);
        return personalOrderFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderType = getArguments().getString(PERSONAL_INVITE_ORDER_TYPE);
            mDirectType = getArguments().getString(PERSONAL_DIRECT_ORDER_TYPE);
        }
    }

    @Override
    protected void makeRequest(String url) {
        super.makeRequest(url);
        // Hides an empty panel left from an earlier result while new data loads; onRequestSuccess
        // shows it again if the result is still empty.
        if (emptyOrderContainer.getVisibility() == View.VISIBLE) {
            emptyOrderContainer.setVisibility(View.GONE);
        }
        // Direct type goes first, then order type and page; the base class subscriber receives the
        // result.
        GotYou.instance().getPersonalInviteOrder(mDirectType,mOrderType, currentPage, getSubscriber());
    }

    @OnClick(R.id.order_empty_bt)
    public void OnEmptyViewClicked() {
        ShareToFriendActivity.start(mActivity);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Created lazily and then reused, because onRequestSuccess calls getAdapter many times and
        // must see the same data list; it starts with no data.
        if (mAdapter == null) {
            mAdapter = new PersonalInviteOrderAdapter(getActivity(), R.layout.personal_invite_order_layout, null);
        }
        return mAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Clearing the header text lets addHeaderText write fresh amounts from the new first page.
        currentPage = 1;
        if (headerTextView != null) {
            headerTextView.setText("");
        }
        makeRequest("down");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Keeps currentPage as advanced by the last success and marks the response as an append.
        makeRequest("up");
    }

    @Override
    public void onRequestSuccess(PersonalInviteOrderEntity bean) {
        // Incremented even when the page comes back empty.
        currentPage++;

        if (!CollectionUtils.isEmpty(bean.getData().getLists())) {

            // The toast appears only when a first or pull-down load lands on existing rows. For
            // example, a refresh returning 12 rows reports 12 even though the old rows are then
            // replaced.
            if (bean.getData().getLists().size() > 0 && !CollectionUtils.isEmpty(getAdapter().getData())) {
                if (TextUtils.equals("first", mCurrentRefreshType) ||
                        TextUtils.equals("down", mCurrentRefreshType)) {
                    ToastUtils.toast(AppContext.getContext(), getString(R.string.data_updata_hint, String.valueOf(bean.getData().getLists().size())));
                }
            }
            // A load-more falls through and appends instead of clearing.
            if (TextUtils.equals("first", mCurrentRefreshType) ||
                    TextUtils.equals("down", mCurrentRefreshType)) {
                getAdapter().getData().clear();
            }
            // Runs before the rows are added and writes the header only while it is still empty.
            addHeaderText(bean);
            getAdapter().addData(bean.getData().getLists());
            getAdapter().notifyDataSetChanged();
        } else {

            // An empty load-more after existing rows marks the end of the list, so the rows stay.
            if (getAdapter().getData().size() > 0 && TextUtils.equals("up", mCurrentRefreshType)) {
                showNoData();
            } else {
                // An empty first load or refresh empties the list and shows the panel. Types
                // outside the four cases keep the layout's own text.
                getAdapter().getData().clear();
                getAdapter().notifyDataSetChanged();
                emptyOrderContainer.setVisibility(View.VISIBLE);
                //无数据空白提示
                switch (mOrderType) {
                    case "0":
                        orderEmptyView.setText("暂时没有邀请订单哦");
                        break;
                    case "2":
                        orderEmptyView.setText("暂时没有待返订单哦");
                        break;
                    case "1":
                        orderEmptyView.setText("暂时没有已返订单哦");
                        break;
                    case "3":
                        orderEmptyView.setText("暂时没有邀请订单哦");
                        break;
                }
            }
        }
    }

    @Override
    protected View addHeaderView() {
        // Any type other than "0", "1" and "2" returns null. headerTextView is kept so that
        // addHeaderText and onRefresh can change it.
        View headerView = null;
        switch (mOrderType) {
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
    private void addHeaderText(PersonalInviteOrderEntity bean) {
        // Returns early when the adapter holds no header.
        if (getAdapter().getHeaderLayoutCount() == 0) {
            return;
        }
        // Later load-more pages find the text already set and leave it alone. Type "0" shows the
        // finished and waiting amounts, "2" only the waiting amount, and "1" only the finished
        // amount.
        if (headerTextView != null && TextUtils.isEmpty(headerTextView.getText())) {
            switch (mOrderType) {
                case "0":
                    headerTextView.setText(mActivity.getString(R.string.personal_invite_order_all_rebase
                            , DataUtils.getFormatMoneyEntity(bean.getData().getFinish_rebate_rmb()).toString()
                            , DataUtils.getFormatMoneyEntity(bean.getData().getWait_rebate_rmb()).toString()));
                    break;
                case "2":
                    headerTextView.setText(mActivity.getString(R.string.personal_invite_order_not_rebase
                            , DataUtils.getFormatMoneyEntity(bean.getData().getWait_rebate_rmb()).toString()));
                    break;
                case "1":
                    headerTextView.setText(mActivity.getString(R.string.personal_invite_order_rebase
                            , DataUtils.getFormatMoneyEntity(bean.getData().getFinish_rebate_rmb()).toString()));
                    break;
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_person_invite_order_recycler_view;
    }

    @Override
    protected void onNetAvailable() {
        super.onNetAvailable();
        // Retries only an initial load that never filled the list; in any other state, regaining
        // the network does nothing here.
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
