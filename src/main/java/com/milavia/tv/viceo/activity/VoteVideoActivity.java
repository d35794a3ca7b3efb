/*
 * Shows a two-column staggered grid of vote videos fetched page by page from GotYou, with footer
 * load-more and no pull-down refresh. onCreate starts the first load, and loadData is the single
 * request path for it. That path is guarded by mIsRequesting and driven by mPage, which advances
 * only after a successful page that has videos. Page 1 failures and empty results show on the
 * full-page loading view or the empty text. Later pages finish the footer, toast on lost network,
 * or mark that there is no more data. Tapping an item opens VideoPlayActivity with the whole
 * loaded list and the last loaded page number.
 */
package com.milavia.tv.viceo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.VoteVideoEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.PersonalVideoAdapter;
import com.milavia.tv.viceo.adapter.VoteVideoAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.fragment.PersonalVideoFragment;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.utils.RecyclerViewUtils;
import com.milavia.tv.viceo.widegt.PageLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class VoteVideoActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vote_video;
    }

    @BindView(R.id.vote_video_titlebar_layout)
    RelativeLayout mTitlebarLayout;
    @BindView(R.id.vote_video_loading)
    PageLoadingView mLoadingView;
    @BindView(R.id.vote_video_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.vote_video_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.vote_videos_empty_view)
    TextView mEmptyVideosView;

    private VoteVideoAdapter mVideoAdapter;
    private List<VoteVideoEntity.Video> mVideos = new ArrayList<>();
    /**
     * Set for the length of one request and cleared in both callbacks; loadData returns early
     * while it is set, so a load-more swipe or retry tap during a request is dropped.
     */
    private boolean mIsRequesting = false;
    /**
     * One-based number of the next page to request; it rises only after a page that has at least
     * one video, so a failed or empty page is asked for again on the next load.
     */
    private int mPage = 1;
    public static final String REFRESH_TYPE_FIRST = "first";
    public static final String REFRESH_TYPE_UP = "up";//加载更多时上拉加载
    public static final String REFRESH_TYPE_DOWN = "down";
    /**
     * Starts as REFRESH_TYPE_FIRST and switches to REFRESH_TYPE_UP on a footer load-more;
     * showNoData acts only on the UP value.
     */
    protected String mCurrentRefreshType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the first loadData; page 1 goes through the page-1 branches, which never read
        // this type.
        mCurrentRefreshType = REFRESH_TYPE_FIRST;
        loadData();
    }

    @Override
    protected void initView() {
        // Pull-down refresh is turned off, leaving the footer load-more as the only gesture that
        // asks for more pages.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setRefreshHeader(RecyclerViewUtils.getHeaderView(getApplicationContext()));
        mRefreshLayout.setRefreshFooter(RecyclerViewUtils.getFooterView(getApplicationContext()));
        mRefreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The type is switched only when no request is pending, so an in-flight request
                // keeps the type it started with; loadData repeats the same guard.
                if (!mIsRequesting) {
                    mCurrentRefreshType = REFRESH_TYPE_UP;
                    loadData();
                }
            }
        });
        // Two vertical columns of uneven height, spaced by the shared decoration using the
        // double-row dimension.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        int line = R.dimen.double_row_video_tab_dis;
        mRecyclerView.addItemDecoration(new PersonalVideoFragment.SpacesItemDecoration(getResources().getDimensionPixelSize(line), PersonalVideoFragment.SpacesItemDecoration.TWO_COL_GRID2));
        mVideoAdapter = new VoteVideoAdapter(getApplicationContext(), mVideos, FSScreen.getScreenWidth(this));
        mRecyclerView.setAdapter(mVideoAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mVideoAdapter.setmOnItemClickListener(new PersonalVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.vote_video_item_layout:
                        // Drops taps whose position is outside the current list, for example a tap
                        // that arrives after the list was replaced by a shorter page 1.
                        if (position < 0 || position >= mVideos.size()) return;
                        // The whole list is converted so the player can move through every loaded
                        // video, starting at the tapped index.
                        List<BaseVideoInfo> videos = PlayerUtil.getBaseVideosFromVoteVideos(mVideos);
                        if (videos != null && videos.size() > 0) {
                            // mPage - 1 is the last page loaded: after pages 1 and 2 succeed,
                            // mPage is 3, so 2 is passed.
                            VideoPlayActivity.start(VoteVideoActivity.this, position, mPage - 1, videos
                                    , PersonalHomePageActivity.SortWay.NONE, PlayerUtil.VideoTabType.VOTE_VIDEO_VIDEOS, false);
                        }
                        break;
                }
            }
        });
        mLoadingView.setLoadingListener(new PageLoadingView.ILoadingListener() {
            @Override
            public void option() {
                // Retry button: a failure does not advance mPage, so this asks for the same page
                // again.
                if (mLoadingView.getmCurType() != null) {
                    loadData();
                }
            }

            @Override
            public void checkNet() {
                if (mLoadingView.getmCurType() != null) {
                    // Only the no-network state leads to the system network settings; other error
                    // types ignore this callback.
                    if (mLoadingView.getmCurType() == PageLoadingView.Type.ERROR_NO_NET) {
                        Common.startNetworkSetting(VoteVideoActivity.this);
                    }
                }
            }
        });
    }

    private void loadData() {
        if (mIsRequesting) {
            return;
        }
        mIsRequesting = true;
        // Only the first page covers the screen with the loading view and disables the footer, so
        // a load-more cannot start before any data exists; later pages show progress in the footer
        // instead.
        if (mPage == 1) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.show(PageLoadingView.Type.LOADING);
            mRefreshLayout.setEnableLoadMore(false);
        }

        // The page number is sent as a string; each callback first clears mIsRequesting and stops
        // the footer so the next load-more can run.
        GotYou.instance().getVoteVideos(mPage + "", new FSSubscriber<VoteVideoEntity>() {
            @Override
            public void onFailed(Throwable e) {
                mIsRequesting = false;
                mRefreshLayout.finishLoadMore();
                // The network state comes from FSNetMonitor's shared field, not the exception.
                // Lost network gives the retryable no-net page on page 1 and a toast on later
                // pages. Other failures show the no-data page on page 1 and are otherwise silent,
                // leaving the footer free for another try.
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    if (mPage == 1) {
                        mLoadingView.show(PageLoadingView.Type.ERROR_NO_NET);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.net_error);
                    }
                } else {
                    if (mPage == 1) {
                        mLoadingView.show(PageLoadingView.Type.ERROR_HOME_TOPIC_NO_DATA);
                    }
                }
            }

            @Override
            public void onSuccess(VoteVideoEntity entity) {
                mIsRequesting = false;
                mRefreshLayout.finishLoadMore();
                if (entity != null && entity.getData() != null && entity.getData().getVideos() != null) {
                    // An empty page ends the list: page 1 shows the empty text, later pages mark
                    // the footer as having no more data, and mPage stays unchanged.
                    if (entity.getData().getVideos().size() == 0) {
                        if (mPage == 1) {
                            mEmptyVideosView.setVisibility(View.VISIBLE);
                        } else {
                            showNoData();
                        }
                        return;
                    }
                    if (mLoadingView.getVisibility() == View.VISIBLE) {
                        mLoadingView.setVisibility(View.GONE);
                    }
                    mRefreshLayout.setEnableLoadMore(true);
                    if (mEmptyVideosView.getVisibility() == View.VISIBLE) {
                        mEmptyVideosView.setVisibility(View.GONE);
                    }
                    if (mPage == 1) {
                        // Page 1 replaces the adapter contents, and mVideos is pointed at the same
                        // list the adapter received, so click handling and the adapter read the
                        // same first page; later pages go through addData.
                        mVideoAdapter.setData(entity.getData().getVideos());
                        mVideos = entity.getData().getVideos();
                    } else {
                        mVideoAdapter.addData(entity.getData().getVideos());
                    }
                    // Advances only after the page is stored; for example, a successful page 2
                    // sets mPage to 3 for the next load-more.
                    mPage++;
                } else {
                    // A response without a data block or video list counts as an error: only page
                    // 1 shows it, and mPage is not advanced.
                    if (mPage == 1) {
                        mLoadingView.show(PageLoadingView.Type.ERROR_HOME_TOPIC_NO_DATA);
                    }
                }
            }
        });
    }

    protected void showNoData() {
        // Only a load-more (UP) marks the footer as finished with no more data; other types leave
        // the footer as it is.
        switch (mCurrentRefreshType) {
            case REFRESH_TYPE_UP:
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                break;
        }
    }

    @OnClick(R.id.vote_video_page_back)
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.vote_video_page_back:
                finish();
                break;
        }
    }

    /**
     * start VoteVideo
     */
    public static void start(Context context) {
        // No extras are needed; the activity loads everything itself, starting from page 1.
        Intent intent = new Intent(context, VoteVideoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.main_theme_color;
    }
}
