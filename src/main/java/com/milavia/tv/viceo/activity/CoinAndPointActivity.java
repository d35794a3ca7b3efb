/*
 * Shows either the user's coin records or hash-rate records in a paged list, with the mode chosen
 * by a boolean intent extra that defaults to coin. onCreate calls loadData, which shows the
 * loading state and then stops at the not-logged-in state when there is no user. Otherwise it
 * requests the total through getCoin and page 1 of records through the loader for the current
 * mode. Load-more, the network-error view and a successful login result all call that same loader,
 * so mPage and mIsRequesting are shared across every request. showErrorView decides which one of
 * the six state views is visible and whether load-more is allowed.
 */
package com.milavia.tv.viceo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.milavia.tv.fsnet.entity.gotyou.CoinRecordEntity;
import com.milavia.tv.fsnet.entity.gotyou.HashRateRecordEntity;
import com.milavia.tv.fsnet.entity.gotyou.UserCoinInfo;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.rest.PUSER;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsnet.subscriber.UserSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.CoinRecordAdapter;
import com.milavia.tv.viceo.adapter.HashRateRecordAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.fragment.PersonalVideoFragment;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.RecyclerViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.milavia.tv.fsuser.UserConstants;

/**
 * FileName: CoinAndPointActivity
 * Description:硬币和算力详情页面
 */

public class CoinAndPointActivity extends BaseActivity {

    /**
     * Title text. initView sets it to the coin or hash-rate wording.
     */
    @BindView(R.id.coin_detail_title)
    TextView mCoinDetail;

    @BindView(R.id.coin_remain)
    TextView mCoinRemain;

    @BindView(R.id.coin_description)
    TextView mCoinDescription;

    /**
     * getCoin fills this with the coin total or the rounded hash-rate total.
     */
    @BindView(R.id.coin_total_number)
    TextView mCoinTotalNumber;

    /**
     * Holds the record list. Pull-down refresh is off, and load-more is enabled only while
     * showErrorView is in NORMAL.
     */
    @BindView(R.id.coin_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.coin_detail_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Tapping it opens LoginActivity, and onActivityResult reloads the records after a successful
     * login.
     */
    @BindView(R.id.coin_unlogin_view)
    TextView mCoinUnloginView;

    /**
     * Tapping it retries the current mode's loader at the current mPage.
     */
    @BindView(R.id.coin_net_error_view)
    TextView mCoinNetErrorView;

    @BindView(R.id.coin_page_loading_view)
    LinearLayout mCoinLoadingView;

    @BindView(R.id.coin_data_error_view)
    TextView mCoinDataErrorView;

    /**
     * Every showErrorView call resets its text to the coin or hash-rate empty message.
     */
    @BindView(R.id.coin_data_empty_view)
    TextView mDataEmptyView;

    @BindView(R.id.coin_titlebar_layout)
    RelativeLayout mTitlebarLayout;

    /**
     * Intent extra key for the page-type boolean that start writes and getDataFromIntent reads.
     */
    private static final String PAGE_TYPE = "page_type";
    /**
     * The 1-based page to request next. It only advances after a non-empty page is shown, so a
     * failed or empty request is retried at the same number. Page 1 failures replace the screen
     * with a state view, while later failures only toast.
     */
    private int mPage = 1; //请求数据的页数
    private CoinRecordAdapter mCoinAdapter; //硬币明细adpter
    private HashRateRecordAdapter mHashRateAdapter; //算力明细adapter
    /**
     * Stays true when the intent is null or has no extra, so the page defaults to coins.
     */
    private boolean mIsCoinPage = true; //是否是硬币页面
    /**
     * Passed to the coin adapter when it is built. On page 1 success it is replaced by that page's
     * list.
     */
    private List<CoinRecordEntity.Record> mCoinRecords = new ArrayList<>();
    private List<HashRateRecordEntity.Record> mHashRateRecords = new ArrayList<>();
    /**
     * True while a records request is running, and both callbacks clear it. onLoadMore does not
     * start another request while it is set.
     */
    private boolean mIsRequesting = false;

    /**
     * 错误样式类
     */
    private enum ErrorType {
        /**
         * Each constant maps to one visible view in showErrorView, and only NORMAL enables
         * load-more.
         */
        NORMAL, //正常
        LOADING, //加载中
        UNLOGIN, //未登录
        NETERROR, //网络错误
        DATAERROR, //返回数据错误
        DATAEMPTY, //空数据
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cion_and_point;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the first load at creation. Later loads come from load-more, the retry view or a
        // login result.
        loadData();
    }

    @Override
    protected void initView() {
        // Only pulling up to load more is used, so the onRefresh callback below is left empty.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setRefreshFooter(RecyclerViewUtils.getFooterView(CoinAndPointActivity.this));
        mRefreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Prevents a second overlapping request for the same mPage while the list is held
                // at its end.
                if (!mIsRequesting) {
                    if (mIsCoinPage) {
                        loadCoinData();
                    } else {
                        loadPointData();
                    }
                }

            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CoinAndPointActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        int itemOffset = getResources().getDimensionPixelSize(R.dimen.item_offset);
        // Adds item_offset spacing between rows using the shared vertical decoration.
        mRecyclerView.addItemDecoration(new PersonalVideoFragment.SpacesItemDecoration(itemOffset, PersonalVideoFragment.SpacesItemDecoration.VERTICAL2));
        // The title texts, the adapter and the backing list all follow mIsCoinPage. Each adapter
        // gets the application context.
        if (mIsCoinPage) {
            mCoinDetail.setText(R.string.coin_detail);
            mCoinRemain.setText(R.string.coin_remain_number);
            mCoinDescription.setText(R.string.coin_description);
            mCoinAdapter = new CoinRecordAdapter(getApplicationContext(), mCoinRecords);
            mRecyclerView.setAdapter(mCoinAdapter);
        } else {
            mCoinDetail.setText(R.string.hashrate_detail);
            mCoinRemain.setText(R.string.hashrate_remain_number);
            mCoinDescription.setText(R.string.hashrate_description);
            mHashRateAdapter = new HashRateRecordAdapter(getApplicationContext(), mHashRateRecords);
            mRecyclerView.setAdapter(mHashRateAdapter);
        }
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Launches this screen: true shows coin records, false shows hash-rate records.
     */
    public static void start(Context context, boolean isCoinPage) {
        Intent intent = new Intent(context, CoinAndPointActivity.class);
        intent.putExtra(PAGE_TYPE, isCoinPage);
        context.startActivity(intent);
    }

    @Override
    protected void getDataFromIntent() {
        // With no intent the page keeps the default and stays a coin page.
        if (getIntent() == null) {
            return;
        }
        mIsCoinPage = getIntent().getBooleanExtra(PAGE_TYPE, true);
    }


    /**
     * Back closes the page and the description opens a help web page. The network-error view
     * retries the loader, and the not-logged-in view opens login.
     */
    @OnClick({R.id.cion_page_back, R.id.coin_description, R.id.coin_net_error_view, R.id.coin_unlogin_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.cion_page_back:
                finish();
                break;
            case R.id.coin_description:
                CoinAndHashRateWebActivity.start(CoinAndPointActivity.this, "https://info.example/help/vcore_intro");
                break;
            case R.id.coin_net_error_view:
                if (mIsCoinPage) {
                    loadCoinData();
                } else {
                    loadPointData();
                }
                break;
            case R.id.coin_unlogin_view:
                LoginActivity.start(CoinAndPointActivity.this);
                break;
        }
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.main_theme_color;
    }

    private void loadData() {
        // LOADING hides the list until a response arrives. It is replaced at once by UNLOGIN when
        // there is no user.
        showErrorView(ErrorType.LOADING);
        if (!FSUser.getInstance().isLogin()) {
            showErrorView(ErrorType.UNLOGIN);
            return;
        }
        // The total and the records are requested independently. getCoin's failure callbacks are
        // empty, so a failed total leaves the number view unchanged.
        getCoin();
        if (mIsCoinPage) {
            loadCoinData();
        } else {
            loadPointData();
        }
    }

    private void getCoin() {
        PUSER.instance().getUserCoinInifo(new UserSubscriber<UserCoinInfo>() {
            @Override
            public void onSuccess(UserCoinInfo entity) {
                if (mIsCoinPage) {
                    DataUtils.setDiamond(mCoinTotalNumber, entity.getData().getTotal_coin(), 5);
                } else {
                    // The hash-rate total is rounded to a whole number, e.g. 12.5 is shown as 13.
                    mCoinTotalNumber.setText(Math.round(entity.getData().getTotal_hashrate()) + "");
                }
            }

            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onError(int status, String error) {

            }
        });
    }

    private void loadCoinData() {
        // Marked busy before the call. Both callbacks clear it again before doing anything else.
        mIsRequesting = true;
        GotYou.instance().getCoinRecord(mPage, new FSSubscriber<CoinRecordEntity>() {
            @Override
            public void onSuccess(CoinRecordEntity result) {
                mIsRequesting = false;
                // Ends the load-more footer animation whatever the outcome.
                mRefreshLayout.finishLoadMore();
                // With no body, page 1 becomes the empty state, while a later page only toasts and
                // keeps the rows already shown.
                if (result == null || result.getData() == null) {
                    if (mPage == 1) {
                        showErrorView(ErrorType.DATAEMPTY);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.coin_data_empty_text);
                    }
                    return;
                }
                // Shows the list and re-enables load-more before the record count is checked.
                showErrorView(ErrorType.NORMAL);
                // An empty list on page 1 means there are no records at all. On a later page it
                // marks the end, so the footer stops offering more.
                if (result != null && result.getData().getRecords().size() == 0) {
                    if (mPage == 1) {
                        showErrorView(ErrorType.DATAEMPTY);
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    return;
                }

                // Page 1 replaces the adapter contents and later pages append. For example, two
                // pages of 20 records leave 40 rows with mPage at 3.
                if (mPage == 1) {
                    mCoinAdapter.setData(result.getData().getRecords());
                    mCoinRecords = result.getData().getRecords();
                } else {
                    mCoinAdapter.addData(result.getData().getRecords());

                }
                mPage++;
            }

            @Override
            public void onFailed(Throwable e) {
                mIsRequesting = false;
                mRefreshLayout.finishLoadMore();
                // When FSNetMonitor reports no network, page 1 shows the tappable retry view,
                // while later pages keep the list and toast.
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    if (mPage == 1) {
                        showErrorView(ErrorType.NETERROR);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.net_error);
                    }

                    return;
                }

                // Other failures show the data-error view on page 1, which has no tap handler, or
                // a toast on later pages.
                if (mPage == 1) {
                    showErrorView(ErrorType.DATAERROR);
                } else {
                    ToastUtils.toast(getApplicationContext(), R.string.error_no_data2);
                }
            }
        });
    }


    /**
     * Follows the same flow as loadCoinData for hash-rate records, with their own adapter, list
     * and empty message. It shares mPage and mIsRequesting, since one screen shows only one mode.
     */
    private void loadPointData() {
        mIsRequesting = true;
        GotYou.instance().getHashRateRecord(mPage, new FSSubscriber<HashRateRecordEntity>() {
            @Override
            public void onSuccess(HashRateRecordEntity result) {
                mIsRequesting = false;
                mRefreshLayout.finishLoadMore();
                if (result == null || result.getData() == null) {
                    if (mPage == 1) {
                        showErrorView(ErrorType.DATAEMPTY);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.hashrate_data_empty_text);
                    }
                    return;
                }
                showErrorView(ErrorType.NORMAL);
                if (result != null && result.getData().getRecords().size() == 0) {
                    if (mPage == 1) {
                        showErrorView(ErrorType.DATAEMPTY);
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    return;
                }

                if (mPage == 1) {
                    mHashRateAdapter.setData(result.getData().getRecords());
                    mHashRateRecords = result.getData().getRecords();
                } else {
                    mHashRateAdapter.addData(result.getData().getRecords());

                }
                mPage++;
            }

            @Override
            public void onFailed(Throwable e) {
                mIsRequesting = false;
                mRefreshLayout.finishLoadMore();
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    if (mPage == 1) {
                        showErrorView(ErrorType.NETERROR);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.net_error);
                    }
                } else {
                    if (mPage == 1) {
                        showErrorView(ErrorType.DATAERROR);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.error_no_data2);
                    }
                }
            }
        });
    }

    /**
     * First sets the empty-message text and the load-more switch, then shows one of the six state
     * views and hides the other five. The title bar is never touched.
     */
    private void showErrorView(ErrorType type) {
        if (mIsCoinPage) {
            mDataEmptyView.setText(R.string.coin_data_empty_text);
        } else {
            mDataEmptyView.setText(R.string.hashrate_data_empty_text);
        }
        if (type == ErrorType.NORMAL) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
        switch (type) {
            case NORMAL:
                mRefreshLayout.setVisibility(View.VISIBLE);
                mCoinUnloginView.setVisibility(View.GONE);
                mCoinLoadingView.setVisibility(View.GONE);
                mCoinNetErrorView.setVisibility(View.GONE);
                mDataEmptyView.setVisibility(View.GONE);
                mCoinDataErrorView.setVisibility(View.GONE);

                break;
            case UNLOGIN:
                mCoinUnloginView.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                mCoinLoadingView.setVisibility(View.GONE);
                mCoinNetErrorView.setVisibility(View.GONE);
                mDataEmptyView.setVisibility(View.GONE);
                mCoinDataErrorView.setVisibility(View.GONE);

                break;

            case LOADING:
                mCoinLoadingView.setVisibility(View.VISIBLE);
                mCoinUnloginView.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.GONE);
                mCoinNetErrorView.setVisibility(View.GONE);
                mDataEmptyView.setVisibility(View.GONE);
                mCoinDataErrorView.setVisibility(View.GONE);

                break;

            case NETERROR:
                mCoinNetErrorView.setVisibility(View.VISIBLE);
                mCoinLoadingView.setVisibility(View.GONE);
                mCoinUnloginView.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.GONE);
                mDataEmptyView.setVisibility(View.GONE);
                mCoinDataErrorView.setVisibility(View.GONE);

                break;

            case DATAEMPTY:
                mDataEmptyView.setVisibility(View.VISIBLE);
                mCoinNetErrorView.setVisibility(View.GONE);
                mCoinLoadingView.setVisibility(View.GONE);
                mCoinUnloginView.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.GONE);
                mCoinDataErrorView.setVisibility(View.GONE);

                break;

            case DATAERROR:
                mCoinDataErrorView.setVisibility(View.VISIBLE);
                mDataEmptyView.setVisibility(View.GONE);
                mCoinNetErrorView.setVisibility(View.GONE);
                mCoinLoadingView.setVisibility(View.GONE);
                mCoinUnloginView.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful login result reloads the current mode's records, at the current mPage.
        if (requestCode == UserConstants.REQUESTCODE_LOGIN && resultCode == UserConstants.RESULTCODE_OK) {
            if (mIsCoinPage) {
                loadCoinData();
            } else {
                loadPointData();
            }
        }
    }
}
