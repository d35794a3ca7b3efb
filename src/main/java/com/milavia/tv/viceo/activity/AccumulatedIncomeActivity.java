/*
 * Shows the user's accumulated wallet income: a total at the top and a list of income records
 * loaded page by page. loadData asks GotYou for page mPage, and mIsRequesting lets only one
 * request run at a time. The first page fills the adapter, later pages append to it, and mPage
 * advances after each non-empty page. showErrorView switches between the list and the loading,
 * empty, data-error and network-error views. Pull-to-refresh is disabled and mPage is never reset,
 * so once data has arrived the list is never reloaded from page 1.
 */
package com.milavia.tv.viceo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.WalletObtainRecordEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.WalletObtainAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.fragment.PageTabFragment;
import com.milavia.tv.viceo.fragment.PersonalVideoFragment;
import com.milavia.tv.viceo.utils.RecyclerViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 累计收益
 */
public class AccumulatedIncomeActivity extends BaseActivity {

    @BindView(R.id.income_detail_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.income_total_number)
    TextView mTotalIncome;
    @BindView(R.id.income_titlebar_layout)
    RelativeLayout mTitlebarLayout;
    @BindView(R.id.income_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.income_page_loading_view)
    LinearLayout mLoadingView;
    @BindView(R.id.income_net_error_view)
    TextView mNetErrorView;
    @BindView(R.id.income_data_empty_view)
    TextView mDataEmptyView;
    @BindView(R.id.income_data_error_view)
    TextView mDataErrorView;

    /**
     * True from sending a request until its success or failure callback; loadData and the
     * load-more listener both do nothing while it is set.
     */
    private boolean mIsRequesting = false;
    private WalletObtainAdapter mAdapter;
    private List<WalletObtainRecordEntity.Record> mRecords = new ArrayList<>();
    /**
     * Next page to request, counting from 1. It stays unchanged on empty pages and failures, so a
     * retry asks for the same page.
     */
    private int mPage = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first page is requested as soon as the activity is created; loadData touches the
        // bound views, so they must exist by this point.
        loadData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_accumulated_income;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.main_theme_color;
    }

    @Override
    protected void initView() {
        // Only load-more is used. Pull-down refresh stays off, and load-more is switched on and
        // off by showErrorView and the success callback.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setRefreshFooter(RecyclerViewUtils.getFooterView(this));
        mRefreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!mIsRequesting) {
                    loadData();
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        int space = getResources().getDimensionPixelSize(R.dimen.item_offset);
        mRecyclerView.addItemDecoration(new PersonalVideoFragment.SpacesItemDecoration(space, PersonalVideoFragment.SpacesItemDecoration.VERTICAL2));
        // The adapter starts with the empty mRecords list; page results reach it through setData
        // and addData.
        mAdapter = new WalletObtainAdapter(getApplicationContext(), mRecords);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void loadData() {
        if (mIsRequesting) {
            return;
        }
        // The first page uses the full-screen loading view instead of the list footer, and
        // load-more is off so page 2 cannot be requested during it.
        if (mPage == 1) {
            showErrorView(PageTabFragment.ErrorType.LOADING);
            mRefreshLayout.setEnableLoadMore(false);
        }
        mIsRequesting = true;
        GotYou.instance().getWalletObtainRecord(mPage + "", new FSSubscriber<WalletObtainRecordEntity>() {

            @Override
            public void onSuccess(WalletObtainRecordEntity recordEntity) {
                mIsRequesting = false;
                // A page counts as data only if it has at least one record; a null entity, null
                // data or an empty list goes to the else branch.
                if (recordEntity != null && recordEntity.getData() != null && recordEntity.getData().getRecords() != null
                        && recordEntity.getData().getRecords().size() != 0) {
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.setEnableLoadMore(true);
                    if (mPage == 1) {
                        showErrorView(PageTabFragment.ErrorType.NORMAL);
                        mAdapter.setData(recordEntity.getData().getRecords());
                        mRecords = recordEntity.getData().getRecords();
                    } else {
                        mAdapter.addData(recordEntity.getData().getRecords());
                    }
                    // Rounded to two places, half up: 2.125 becomes "2.13" and 1.5 becomes "1.50".
                    // The leading space separates the number from the wallet icon set next.
                    BigDecimal total = new BigDecimal(recordEntity.getData().getTotal_rmb()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    mTotalIncome.setText(" " + total.toString());
                    mTotalIncome.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wallet_money_remain_icon, 0, 0, 0);
                    mPage++;
                } else {
                    // An empty first page means there are no records at all, while an empty later
                    // page marks the end of the list, so the footer switches to its no-more-data
                    // state.
                    if(mPage == 1) {
                        mRefreshLayout.finishLoadMore();
                        showErrorView(PageTabFragment.ErrorType.DATAEMPTY);
                        // Even with no records, the total is still shown when the response carried
                        // data.
                        if (recordEntity != null && recordEntity.getData() != null) {
                            BigDecimal total = new BigDecimal(recordEntity.getData().getTotal_rmb()).setScale(2, BigDecimal.ROUND_HALF_UP);
                            mTotalIncome.setText(" " + total.toString());
                        }
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                mIsRequesting = false;
                mRefreshLayout.finishLoadMore();
                // net state 0: no network
                if (FSNetMonitor.mCurrentNetState != FSNetMonitor.NET_UNAVAILABLE) {
                    if (mPage == 1) {
                        showErrorView(PageTabFragment.ErrorType.DATAERROR);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.error_no_data2);
                    }
                } else {
                    if(mPage == 1) {
                        showErrorView(PageTabFragment.ErrorType.NETERROR);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.net_error);
                    }
                }

            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccumulatedIncomeActivity.class));
    }

    @OnClick({R.id.income_page_back, R.id.income_net_error_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.income_page_back:
                finish();
                break;
            // Retry from the network error view; the failure did not advance mPage, so the same
            // page is requested again.
            case R.id.income_net_error_view:
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * After each known type, exactly one of the five state views is visible; load-more is enabled
     * only for NORMAL, so the footer cannot fire while an error, empty or loading view covers the
     * list.
     */
    private void showErrorView(PageTabFragment.ErrorType type) {
        if (type == PageTabFragment.ErrorType.NORMAL) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
        switch (type) {
            case NORMAL:
                mRecyclerView.setVisibility(View.VISIBLE);
                mLoadingView.setVisibility(View.GONE);
                mNetErrorView.setVisibility(View.GONE);
                mDataEmptyView.setVisibility(View.GONE);
                mDataErrorView.setVisibility(View.GONE);
                break;
            case LOADING:
                mLoadingView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mNetErrorView.setVisibility(View.GONE);
                mDataEmptyView.setVisibility(View.GONE);
                mDataErrorView.setVisibility(View.GONE);
                break;
            case NETERROR:
                mNetErrorView.setVisibility(View.VISIBLE);
                mLoadingView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mDataEmptyView.setVisibility(View.GONE);
                mDataErrorView.setVisibility(View.GONE);
                break;
            case DATAEMPTY:
                mDataEmptyView.setVisibility(View.VISIBLE);
                mNetErrorView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mDataErrorView.setVisibility(View.GONE);
                break;
            case DATAERROR:
                mDataErrorView.setVisibility(View.VISIBLE);
                mDataEmptyView.setVisibility(View.GONE);
                mNetErrorView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
