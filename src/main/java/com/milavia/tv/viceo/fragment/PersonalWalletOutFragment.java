/*
 * Lists wallet expense records page by page for its host, cast to PersonalWalletActivity. Once the
 * activity exists it binds views and requests page 1. A reply with records fills the adapter on
 * the first page or extends it afterwards, moves to the next page and sends the totals to the
 * host. Overlapping calls are dropped by a busy flag, and every reply posts FootLoadMoreFinished
 * for the host's footer. showErrorView shows one of five views at a time and lets the host load
 * more only while the list is visible.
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
import com.milavia.tv.fsnet.entity.gotyou.WalletOutRecordEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PersonalWalletActivity;
import com.milavia.tv.viceo.adapter.WalletOutAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 个人中心——钱包支出记录Fragment
 */
public class PersonalWalletOutFragment extends Fragment implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private WalletOutAdapter mAdapter;
    /**
     * Begins as the list the adapter is built with; the first page's list replaces it later.
     */
    private List<WalletOutRecordEntity.Record> mRecords = new ArrayList<>();

    private LinearLayout mLoadingView;
    private TextView mNetErrorView;
    private TextView mDataErrorView;
    private TextView mDataEmptyView;

    /**
     * Page to request next; it moves up only after a reply that has records, so a failed or empty
     * page is requested again unchanged.
     */
    private int mPage = 1;
    /**
     * Guards loadData against a second request while one is in flight.
     */
    private boolean mIsRequesting = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Shares its layout with the income fragment; with no parent given, the root's XML layout
        // attributes are not applied against the container.
        return inflater.inflate(R.layout.fragment_personal_wallet, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding views comes first because loadData reaches showErrorView, which uses them.
        initView();
        loadData();
    }

    private void initView() {
        mRecyclerView = (RecyclerView) getView().findViewById(R.id.personal_wallet_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        int space = getResources().getDimensionPixelSize(R.dimen.item_offset);
        mRecyclerView.addItemDecoration(new PersonalVideoFragment.SpacesItemDecoration(space, PersonalVideoFragment.SpacesItemDecoration.VERTICAL2));
        mAdapter = new WalletOutAdapter(getActivity(), mRecords);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        mNetErrorView = (TextView) getView().findViewById(R.id.wallet_no_net);
        // The no-network view is the one clickable retry target.
        mNetErrorView.setOnClickListener(this);
        mDataErrorView = (TextView) getView().findViewById(R.id.wallet_data_error);
        mDataEmptyView = (TextView) getView().findViewById(R.id.wallet_no_data);
        mLoadingView = (LinearLayout) getView().findViewById(R.id.wallet_loading_view);
    }

    public void loadData() {
        if (mIsRequesting)
            return;
        mIsRequesting = true;
        // Only the first page swaps the whole screen to the loading view; later pages leave the
        // list visible.
        if (mPage == 1) {
            showErrorView(PageTabFragment.ErrorType.LOADING);
        }
        // The page is passed as text, e.g. "3" for the third page.
        GotYou.instance().getWalletOutRecord(mPage + "", new FSSubscriber<WalletOutRecordEntity>() {
            @Override
            public void onSuccess(WalletOutRecordEntity entity) {
                mIsRequesting = false;
                // Sent first so the host ends its footer whatever the reply holds.
                EventBus.getDefault().post(new PersonalWalletActivity.FootLoadMoreFinished());
                // Empty covers a null reply, null data, null records or a zero-size list.
                if (null == entity || null == entity.getData() || null == entity.getData().getRecords() || entity.getData().getRecords().size() == 0) {
                    // Only page 1 turns an empty reply into the empty view with zero totals; on
                    // later pages the list stays and mPage does not move.
                    if (mPage == 1) {
                        showErrorView(PageTabFragment.ErrorType.DATAEMPTY);
                        if (getActivity() != null) {
                            ((PersonalWalletActivity) getActivity()).setWalletOutTotal(0, 0.0F);
                        }
                    }
                    return;
                }
                // Every non-empty reply resends the totals, so the latest page's values win.
                if (getActivity() != null) {
                    ((PersonalWalletActivity) getActivity()).setWalletOutTotal(entity.getData().getTotal(), entity.getData().getTotal_rmb());
                }
                if (mPage == 1) {
                    // Switching to NORMAL reveals the list and enables host load-more.
                    showErrorView(PageTabFragment.ErrorType.NORMAL);
                    mAdapter.setData(entity.getData().getRecords());
                    mRecords = entity.getData().getRecords();
                } else {
                    mAdapter.addData(entity.getData().getRecords());
                }
                // E.g. once page 2 is appended, mPage becomes 3.
                mPage++;
            }

            @Override
            public void onFailed(Throwable e) {
                mIsRequesting = false;
                EventBus.getDefault().post(new PersonalWalletActivity.FootLoadMoreFinished());
                // 0 表示当前无网络
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    // With no network, page 1 shows the full-page network error and zero totals,
                    // while a later page shows only a toast.
                    if (mPage == 1) {
                        showErrorView(PageTabFragment.ErrorType.NETERROR);
                        if(getActivity()!=null) {
                            ((PersonalWalletActivity) getActivity()).setWalletOutTotal(0, 0.0F);
                        }
                    } else if (getActivity() != null) {
                        ToastUtils.toast(getActivity().getApplicationContext(), R.string.net_error);
                    }
                } else {
                    // Other failures split the same way, using the data-error view or another
                    // toast.
                    if (mPage == 1) {
                        showErrorView(PageTabFragment.ErrorType.DATAERROR);
                        if(getActivity()!=null) {
                            ((PersonalWalletActivity) getActivity()).setWalletOutTotal(0, 0.0F);
                        }
                    } else if (getActivity() != null) {
                        ToastUtils.toast(getActivity().getApplicationContext(), R.string.error_no_data2);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wallet_no_net:
                // Retries at the current mPage, which is still 1 if the first load failed.
                loadData();
                break;
        }
    }

    private void showErrorView(final PageTabFragment.ErrorType errorType) {
        // Host load-more is on only for NORMAL; a missing or finishing host is skipped.
        if (errorType == PageTabFragment.ErrorType.NORMAL) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((PersonalWalletActivity) getActivity()).enableLoadMore(true);
            }
        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((PersonalWalletActivity) getActivity()).enableLoadMore(false);
            }
        }
        // Exactly one of the five views is made visible in each case.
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
