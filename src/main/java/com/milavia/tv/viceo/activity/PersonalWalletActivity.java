/*
 * Shows a wallet screen: a header with the balance and a withdraw button sits above a paged list
 * of money records, fetched twenty at a time. onCreate starts two independent requests, one for
 * the balance and one for the first page. Later pages are pulled by the refresh layout's footer
 * through the same loadData, which mPage and isRequesting keep in order. Header views are looked
 * up by hand from an inflated layout, while the other views are assigned by the companion binding
 * class. When CashPostalActivity returns a successful withdrawal, the posted amount is subtracted
 * from the balance text locally, with no new request.
 */
package com.milavia.tv.viceo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.MoneyDetailEntity;
import com.milavia.tv.fsnet.entity.gotyou.WalletRemainEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.PersonalWalletAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.utils.RecyclerViewUtils;
import com.milavia.tv.viceo.widegt.PageLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class PersonalWalletActivity extends BaseActivity {

    /**
     * Next page to request, starting at 1. It rises only after a successful response with non-null
     * data, so a failed request is retried with the same page number.
     */
    private int mPage = 1;

    TextView mNoDataView;
    TextView mWalletRemain;
    TextView mWalletWithdraw;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.page_loading_view)
    PageLoadingView mPageLoadingView;

    private PersonalWalletAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_wallet;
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
    protected void onCreate(Bundle savedInstanceState) {
        // Both requests start after super.onCreate, since their callbacks write into views that
        // must exist by then. They run independently, so the balance and the list can arrive in
        // either order.
        super.onCreate(savedInstanceState);

        //加载余额信息
        loadWalletRemain();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonalWalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Pull-to-refresh is off, so the list grows only through load-more, whose footer calls
        // loadData for the next page.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setRefreshFooter(RecyclerViewUtils.getFooterView(this));
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The header is inflated without a parent and handed to the adapter, so it scrolls as the
        // first row above the records.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_personal_wallet_header, null);
        mWalletRemain = (TextView) header.findViewById(R.id.wallet_remain_limit);
        mWalletWithdraw = (TextView) header.findViewById(R.id.wallet_withdraw);
        mNoDataView = (TextView) header.findViewById(R.id.no_data_view);

        mWalletWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CashPostalActivity.start(PersonalWalletActivity.this);
            }
        });

        // The header is added before the adapter is attached. Both calls go through getAdapter, so
        // they share one instance.
        getAdapter().addHeaderView(header);
        mRecyclerView.setAdapter(getAdapter());

        mPageLoadingView.setLoadingListener(
                new PageLoadingView.ILoadingListener() {
                    @Override
                    public void option() {
                        if (mPageLoadingView.getmCurType() != null) {
                            loadData();
                        }
                    }

                    @Override
                    public void checkNet() {
                        // Opens the system network settings only when the view is in its
                        // no-network state.
                        if (mPageLoadingView.getmCurType() != null && mPageLoadingView.getmCurType() == PageLoadingView.Type.ERROR_NO_NET) {
                            Common.startNetworkSetting(PersonalWalletActivity.this);
                        }
                    }
                });
    }

    /**
     * Creates the adapter on first use and returns that same one afterwards.
     */
    private PersonalWalletAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new PersonalWalletAdapter(R.layout.item_personal_wallet);
        }
        return mAdapter;
    }

    private void loadWalletRemain() {
        GotYou.instance().getWalletRemain(new FSSubscriber<WalletRemainEntity>() {
            @Override
            public void onSuccess(WalletRemainEntity walletEntity) {
                // A null entity or null data leaves the balance text as it was, and onFailed below
                // leaves it unchanged too.
                if (walletEntity == null || walletEntity.getData() == null) {
                    return;
                }
                // The amount is stored as text because onActivityResult later parses this text
                // back into a float.
                mWalletRemain.setText(walletEntity.getData().getRmb() + "");
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }

    /**
     * True while a money-detail request is in flight. loadData returns at once while it is set, so
     * a load-more and a retry cannot request the same page twice. Both callbacks reset it.
     */
    protected boolean isRequesting = false;

    private void loadData() {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        // The full-page loading state is shown only while the list is empty. Once records are
        // listed, the footer shows progress instead.
        if (getAdapter().getData().isEmpty()) {
            mPageLoadingView.show(PageLoadingView.Type.LOADING);
        }
        GotYou.instance().getMoneyDetail(String.valueOf(mPage), "20", new FSSubscriber<MoneyDetailEntity>() {
            @Override
            public void onSuccess(MoneyDetailEntity moneyDetailEntity) {
                isRequesting = false;
                mSmartRefreshLayout.finishLoadMore();
                mPageLoadingView.show(PageLoadingView.Type.GONE);
                // Null data returns after clearing the flag and spinners but before mPage++, so
                // the same page is asked for next time.
                if (moneyDetailEntity == null || moneyDetailEntity.getData() == null) {
                    return;
                }
                // An empty page means either no records at all, which shows the no-data text in
                // the header, or the end of the list, which switches the footer to no-more-data.
                if (CollectionUtils.isEmpty(moneyDetailEntity.getData().getLists())) {
                    if (CollectionUtils.isEmpty(getAdapter().getData())) {
                        mNoDataView.setVisibility(View.VISIBLE);
                    } else {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mNoDataView.setVisibility(View.GONE);
                }
                // The counter advances even for an empty page. Example: page 1 returns 20 records
                // and mPage becomes 2; page 2 returns none, the footer ends and mPage becomes 3.
                mPage++;
                getAdapter().addData(moneyDetailEntity.getData().getLists());
                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailed(Throwable e) {
                isRequesting = false;
                mSmartRefreshLayout.finishLoadMore();
                // 0 means no network connection
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    // Without a network, a failure while mPage is still 1 replaces the page with
                    // the no-network view, whose retry and settings actions are wired in initView.
                    // On later pages the shown records stay and only a toast appears.
                    if (mPage == 1) {
                        mPageLoadingView.show(PageLoadingView.Type.ERROR_NO_NET);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.net_error);
                    }
                } else {
                    Log.d("PersonalWalletActivity", "onFailed--------" + e);
                    // Other failures hide the loading view and only toast, leaving any listed
                    // records in place.
                    mPageLoadingView.show(PageLoadingView.Type.GONE);
                    ToastUtils.toast(getApplicationContext(), R.string.net_error);
                }
            }
        });

    }

    /**
     * For PersonalWalletObtainFragment and PersonalWalletOutFragment, which page their records
     * through the host's footer.
     */
    public void enableLoadMore(boolean enable) {
        mSmartRefreshLayout.setEnableLoadMore(enable);
    }

    /**
     * The record fragments report their totals here; this screen shows the balance only.
     */
    public void setWalletObtainTotal(int count, float totalRmb) {
    }

    public void setWalletOutTotal(int count, float totalRmb) {
    }

    /**
     * Posted by the record fragments when a page request has ended.
     */
    public static class FootLoadMoreFinished {
    }

    /**
     * Back-button handler. The binding class attaches the listener that routes clicks on
     * personal_wallet_back here.
     */
    @OnClick(R.id.personal_wallet_back)
    protected void onClick(View view) {
        if (view.getId() == R.id.personal_wallet_back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful withdrawal, the posted amount is subtracted from the shown balance
        // instead of reloading it. Both strings must parse as floats; for example, a balance of
        // "100.5" and post_money "20" give "80.5".
        if (requestCode == CashPostalActivity.POST_REQUEST_OK && resultCode == CashPostalActivity.POST_RESULT_OK) {
            String money = data.getStringExtra("post_money");
            float amount = Float.parseFloat(money);
            float remain = Float.parseFloat(mWalletRemain.getText().toString());
            mWalletRemain.setText(String.valueOf(remain - amount));
        }
    }
}
