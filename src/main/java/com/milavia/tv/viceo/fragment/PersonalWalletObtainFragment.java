/*
 * Shows a paged list of wallet income records inside PersonalWalletActivity, which it casts its
 * host to. After the activity is created it binds its views and asks for page 1. A non-empty reply
 * replaces the list on the first page or appends to it on later ones, advances the page counter
 * and reports totals to the host. A busy flag drops overlapping requests, and each reply, good or
 * failed, posts FootLoadMoreFinished so the host can stop its load-more footer. showErrorView
 * keeps exactly one of five views visible and lets the host load more only while the list itself
 * shows.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.WalletObtainRecordEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PersonalWalletActivity;
import com.milavia.tv.viceo.adapter.WalletObtainAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 个人中心——钱包收入记录Fragment
 */
public class PersonalWalletObtainFragment extends Fragment implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private WalletObtainAdapter mAdapter;
    /**
     * Starts as the empty list handed to the adapter; after the first page it is reassigned to
     * that page's list.
     */
    private List<WalletObtainRecordEntity.Record> mRecords = new ArrayList<>();

    private LinearLayout mLoadingView;
    private TextView mNetErrorView;
    private TextView mDataErrorView;
    private TextView mDataEmptyView;

    /**
     * Next page to request, starting at 1; it rises only after a reply with records, so an empty
     * or failed page is asked for again with the same number next time.
     */
    private int mPage = 1;
    /**
     * Set before each request and cleared in both callbacks.
     */
    private boolean mIsRequesting = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout attributes from XML are not applied
        // against the container; PersonalWalletOutFragment uses the same layout.
        return inflater.inflate(R.layout.fragment_personal_wallet, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be bound first, since loadData calls showErrorView, which touches them.
        initView();
        loadData();
    }

    private void initView() {
        mRecyclerView = (RecyclerView) getView().findViewById(R.id.personal_wallet_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        int space = getResources().getDimensionPixelSize(R.dimen.item_offset);
        mRecyclerView.addItemDecoration(new PersonalVideoFragment.SpacesItemDecoration(space, PersonalVideoFragment.SpacesItemDecoration.VERTICAL2));
        mAdapter = new WalletObtainAdapter(getActivity(), mRecords);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        mNetErrorView = (TextView) getView().findViewById(R.id.wallet_no_net);
        // Only the no-network view is clickable; a tap retries through onClick.
        mNetErrorView.setOnClickListener(this);
        mDataErrorView = (TextView) getView().findViewById(R.id.wallet_data_error);
        mDataEmptyView = (TextView) getView().findViewById(R.id.wallet_no_data);
        mLoadingView = (LinearLayout) getView().findViewById(R.id.wallet_loading_view);
    }

    public void loadData() {
        if (mIsRequesting)
            return;
        if (mPage == 1) {
            // The full-page loading view appears for the first page only; later pages keep the
            // list on screen.
            showErrorView(PageTabFragment.ErrorType.LOADING);
        }
        mIsRequesting = true;
        // The page number is sent as a string, e.g. "2" for the second page.
        GotYou.instance().getWalletObtainRecord(mPage + "", new FSSubscriber<WalletObtainRecordEntity>() {
            @Override
            public void onSuccess(WalletObtainRecordEntity entity) {
                mIsRequesting = false;
                // Posted before any checks so the host's footer finishes even when the reply is
                // empty.
                EventBus.getDefault().post(new PersonalWalletActivity.FootLoadMoreFinished());
                // A null reply, null data, null records or zero records all count as empty.
                if (null == entity || null == entity.getData() || null == entity.getData().getRecords() || entity.getData().getRecords().size() == 0) {
                    // On a later page an empty reply changes nothing and leaves mPage as is; only
                    // page 1 shows the empty view and zero totals.
                    if (mPage == 1) {
                        showErrorView(PageTabFragment.ErrorType.DATAEMPTY);
                        if (getActivity() != null) {
                            ((PersonalWalletActivity) getActivity()).setWalletObtainTotal(0, 0.0F);
                        }
                    }
                    return;
                }
                // Totals come from every non-empty reply, so each later page overwrites them with
                // its own values.
                if (getActivity() != null) {
                    ((PersonalWalletActivity) getActivity()).setWalletObtainTotal(entity.getData().getTotal(), entity.getData().getTotal_rmb());
                }
                if (mPage == 1) {
                    // NORMAL shows the list and turns host load-more on.
                    showErrorView(PageTabFragment.ErrorType.NORMAL);
                    mAdapter.setData(entity.getData().getRecords());
                    mRecords = entity.getData().getRecords();
                } else {
                    mAdapter.addData(entity.getData().getRecords());
                }
                // E.g. after page 1 loads, the next loadData asks for page 2.
                mPage++;
            }

            @Override
            public void onFailed(Throwable e) {
                mIsRequesting = false;
                EventBus.getDefault().post(new PersonalWalletActivity.FootLoadMoreFinished());
                // 0 表示当前无网络
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    // Without a network, the first page shows the full-page error and zero totals,
                    // while a later page only shows a toast and keeps the list on screen.
                    if (mPage == 1) {
                        showErrorView(PageTabFragment.ErrorType.NETERROR);
                        if(getActivity()!=null) {
                            ((PersonalWalletActivity) getActivity()).setWalletObtainTotal(0, 0.0F);
                        }
                    } else {
                        if (getActivity() != null) {
                            ToastUtils.toast(getActivity().getApplicationContext(), R.string.net_error);
                        }
                    }
                } else {
                    // Any other failure follows the same split, with the data-error view or a
                    // different toast.
                    if (mPage == 1) {
                        showErrorView(PageTabFragment.ErrorType.DATAERROR);
                        if(getActivity()!=null) {
                            ((PersonalWalletActivity) getActivity()).setWalletObtainTotal(0, 0.0F);
                        }
                    } else {
                        if (getActivity() != null) {
                            ToastUtils.toast(getActivity().getApplicationContext(), R.string.error_no_data2);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wallet_no_net:
                // Retries whatever page mPage points at, which is page 1 when the first load
                // failed.
                loadData();
                break;
        }
    }

    private void showErrorView(final PageTabFragment.ErrorType errorType) {
        // Load-more is allowed only in NORMAL, and the host is skipped when it is gone or
        // finishing.
        if (errorType == PageTabFragment.ErrorType.NORMAL) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((PersonalWalletActivity) getActivity()).enableLoadMore(true);
            }
        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((PersonalWalletActivity) getActivity()).enableLoadMore(false);
            }
        }
        // Each case shows one view and hides the other four.
        switch (errorType) {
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
        }
    }
}
