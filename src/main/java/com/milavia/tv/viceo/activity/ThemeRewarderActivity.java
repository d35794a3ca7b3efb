/*
 * Shows a four-column grid of the users rewarded under one topic, paging through them 36 at a time
 * as the user scrolls to load more. The start method puts the topic id into the intent, initView
 * reads it and wires up the adapter and the load-more listener, and onCreate fires the first
 * request. Each response either replaces the list (page 1) or is appended to it, and mPage
 * advances only after a non-empty page. showErrorView switches between the grid and the loading,
 * empty, network-error and data-error views. Those full-screen states are used only for page 1;
 * later pages report failures with toasts.
 */
package com.milavia.tv.viceo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.ThemeRewarderEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.PersonalVideoAdapter;
import com.milavia.tv.viceo.adapter.ThemeRewarderAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.fragment.PageTabFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ThemeRewarderActivity extends BaseActivity {

    /**
     * Bound by the companion binding class; showErrorView keeps exactly one of the RecyclerView
     * and the four status views visible.
     */
    @BindView(R.id.theme_reward_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.theme_reward_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tab_no_data)
    TextView mDataEmptyView;
    @BindView(R.id.tab_no_net)
    TextView mNetErrorView;
    @BindView(R.id.tab_loading_view)
    LinearLayout mLoadingView;
    @BindView(R.id.tab_data_error)
    TextView mDataErrorView;

    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    private ThemeRewarderAdapter mAdapter;

    /**
     * Backing list handed to the adapter, replaced by the response list when page 1 loads and read
     * by the item click handler to find the tapped user.
     */
    private List<ThemeRewarderEntity.Rewarder> mRewarders = new ArrayList<>();
    /**
     * Checked by the load-more listener before it starts a request; onFailed resets it to false.
     */
    private boolean mIsRequesting = false;
    /**
     * 1-based page to request next; it also decides whether states are shown full screen (page 1)
     * or as toasts.
     */
    private int mPage = 1;
    /**
     * Page size, sent with each request as the count parameter.
     */
    private final int COUNT = 36;

    /**
     * Intent extra key shared by start and initView.
     */
    private static final String TOPIC_ID = "topic_id";
    private String mTopicID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The first load runs here; if mTopicID is still empty at this point, loadRewarderData
        // returns without sending a request.
        super.onCreate(savedInstanceState);
        loadRewarderData(mTopicID);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_theme_rewarder;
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
        // Null when the activity was launched without this extra, which leaves every load a no-op.
        mTopicID = getIntent().getStringExtra(TOPIC_ID);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        mAdapter = new ThemeRewarderAdapter(this,mRewarders, FSScreen.getScreenWidth(this));
        mAdapter.setOnItemClickListener(new PersonalVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Compares as strings: a logged-in user with id "57" tapping a rewarder whose
                // numeric user_id is 57 gets isSelf true, since 57 + "" is "57".
                boolean isSelf = false;
                if (FSUser.getInstance().isLogin() && FSUser.getInstance().getUserInfo().getUser_id().equals(mRewarders.get(position).getUser_id() + "")) {
                    isSelf = true;
                }

                // Role 2 opens the Paike home page and any other role opens the regular personal
                // home page; both receive the id as a string and the isSelf flag.
                boolean isActorRole = mRewarders.get(position).getRole() == 2;
                if (isActorRole) {
                    PaikePersonalHomePageActivity.start(ThemeRewarderActivity.this,
                            mRewarders.get(position).getUser_id() + "",
                            isSelf);
                } else {
                    PersonalHomePageActivity.start(ThemeRewarderActivity.this,
                            mRewarders.get(position).getUser_id() + "",
                            isSelf);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Pull-to-refresh is off, so onRefresh below needs no body; only load-more fetches further
        // pages.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Skips starting another request while mIsRequesting is true.
                if (!mIsRequesting) {
                    loadRewarderData(mTopicID);
                }
            }
        });
    }

    /**
     * Entry point for other screens; it passes the topic id under TOPIC_ID so initView can read
     * it.
     */
    public static void start(Context context, String topicId) {
        Intent intent = new Intent(context, ThemeRewarderActivity.class);
        intent.putExtra(TOPIC_ID, topicId);
        context.startActivity(intent);
    }

    private void loadRewarderData(String topic_id) {
        // Without a topic id there is nothing to query, so neither the view state nor load-more is
        // touched.
        if (TextUtils.isEmpty(topic_id)) {
            return;
        }
        // Only the first page replaces the screen with the loading view; later pages keep the grid
        // visible.
        if (mPage == 1) {
            showErrorView(PageTabFragment.ErrorType.LOADING);
        }
        // Disabled while the request is in flight so scrolling can't trigger another; every
        // success and every later-page failure turn it back on.
        mRefreshLayout.setEnableLoadMore(false);
        // Page and count go out as strings: page "2" with count "36" asks for the second block of
        // 36 rewarders.
        GotYou.instance().getThemeRewarders(topic_id,
                mPage + "", COUNT + "", new FSSubscriber<ThemeRewarderEntity>() {
                    @Override
                    public void onSuccess(ThemeRewarderEntity rewarderData) {
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.setEnableLoadMore(true);
                            // A null or empty list ends loading here. Page 1 shows the empty view,
                            // while a later page leaves the grid as is and mPage unchanged, so the
                            // next load-more asks for the same page again.
                            if (rewarderData == null || rewarderData.getData() == null || rewarderData.getData().getLists() == null || rewarderData.getData().getLists().size() == 0) {
                                if (mPage == 1) {
                                    showErrorView(PageTabFragment.ErrorType.DATAEMPTY);
                                }
                                return;
                            }
                        showErrorView(PageTabFragment.ErrorType.NORMAL);
                        // Page 1 replaces both mRewarders and the adapter data; later pages are
                        // appended through the adapter.
                        if (mPage == 1) {
                                mRewarders = rewarderData.getData().getLists();
                                mAdapter.setData(mRewarders);
                        } else {
                            // 追加数据
                            mAdapter.addData(rewarderData.getData().getLists());
                        }
                        // Advances only after a non-empty page, so two successful loads leave
                        // mPage at 3.
                        mPage++;
                    }

                    @Override
                    public void onFailed(Throwable error) {
                        mIsRequesting = false;
                        // Offline and server failures differ only in what is shown: page 1 gets a
                        // full-screen view, and later pages get a toast with load-more re-enabled
                        // so scrolling retries.
                        if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {//无网
                            if (mPage == 1) {
                                showErrorView(PageTabFragment.ErrorType.NETERROR);
                            } else {
                                // fail
                                ToastUtils.toast(getApplicationContext(), R.string.net_error);
                                mRefreshLayout.setEnableLoadMore(true);
                            }
                        } else {
                            // 网络正常但是数据请求出错
                            if (mPage == 1) {
                                showErrorView(PageTabFragment.ErrorType.DATAERROR);
                            } else {
                                // fail
                                ToastUtils.toast(getApplicationContext(), R.string.error_no_data2);
                                mRefreshLayout.setEnableLoadMore(true);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onNetAvailable() {
        // Retries only when the network error view is on screen, which happens only after the
        // first page failed offline; otherwise the current grid stays.
        if (mNetErrorView.getVisibility() == View.VISIBLE) {
            loadRewarderData(mTopicID);
        }
    }

    @Override
    protected void onNetUnavailable() {
        ToastUtils.toast(getApplicationContext(), R.string.net_error);
    }

    /**
     * Each case sets one view VISIBLE and the other four GONE; an unlisted type changes nothing.
     */
    protected void showErrorView(PageTabFragment.ErrorType type) {
        switch (type) {
            case NORMAL:
                //正常情况下显示Recycler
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

    /**
     * Only the back button is bound to this handler, and it closes the screen.
     */
    @OnClick(R.id.theme_rewarder_back)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.theme_rewarder_back:
                finish();
                break;
        }
    }
}
