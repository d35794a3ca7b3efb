/*
 * Shows the user's collected videos in a two-column staggered grid, loaded one page at a time from
 * GotYou.getVideoCollection. The first load in onCreate, pull-down refresh, pull-up load-more and
 * the loading view's retry all go through loadData, and mIsRequesting keeps only one request
 * running at a time. The response callback chooses between the full-page loading view, an error
 * state, the empty-list text, or replacing or appending adapter data, and it moves mPage forward
 * only after a non-empty page. Tapping an item opens VideoPlayActivity with every loaded video,
 * converted to BaseVideoInfo.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏视频
 */

public class CollectVideoActivity extends BaseActivity {

    @BindView(R.id.vote_video_titlebar_layout)
    RelativeLayout mTitlebarLayout;// 收藏视频标题栏
    @BindView(R.id.vote_video_loading)
    PageLoadingView mLoadingView;// 页面加载中视图
    @BindView(R.id.vote_video_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.vote_video_recyclerview) // 收藏视频RecyclerView
    RecyclerView mRecyclerView;
    @BindView(R.id.vote_videos_empty_view)// 收藏视频为空提示
    TextView mEmptyVideosView;

    /**
     * List handed to the adapter when it is built. On page 1 it is reassigned to the response list
     * right after setData. Later pages are added only through the adapter's addData, and the item
     * click checks positions against this list's size.
     */
    private List<VoteVideoEntity.Video> mVideos = new ArrayList<>();// RecyclerView收藏视频数据
    private VoteVideoAdapter mVideoAdapter;
    /**
     * Set before a request starts and cleared in both callbacks. loadData and both refresh
     * listeners do nothing while it is true.
     */
    private boolean mIsRequesting = false;// 是否正在请求数据
    /**
     * Next page to request, starting at 1 and raised by one after each non-empty page. After pages
     * 1 and 2 load it is 3, so mPage-1 is the last page loaded.
     */
    private int mPage = 1;// 请求的页数
    /**
     * Records which of the three constants below started the current load. showNoData reads it.
     */
    protected String mCurrentRefreshType;//当前刷新的类型
    public static final String REFRESH_TYPE_FIRST = "first";
    public static final String REFRESH_TYPE_UP = "up";
    public static final String REFRESH_TYPE_DOWN = "down";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_collect_video;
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
        super.onCreate(savedInstanceState);
        this.mCurrentRefreshType = REFRESH_TYPE_FIRST;
        // loadData uses mVideoAdapter, which initView creates, so initView must have run by the
        // time super.onCreate returns.
        loadData();
    }

    @Override
    protected void initView() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshHeader(RecyclerViewUtils.getHeaderView(getApplicationContext()));
        mRefreshLayout.setRefreshFooter(RecyclerViewUtils.getFooterView(getApplicationContext()));
        // The onRefresh here is left empty because pull-down is handled by the separate listener
        // set below.
        mRefreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!mIsRequesting) {
                    // mPage is left unchanged, so the next page is requested.
                    mCurrentRefreshType = REFRESH_TYPE_UP;
                    loadData();
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!mIsRequesting) {
                    mCurrentRefreshType = REFRESH_TYPE_DOWN;
                    // Goes back to page 1 and clears the no-more-data state that showNoData may
                    // have set, so load-more works again after a refresh.
                    mPage = 1;
                    mRefreshLayout.setNoMoreData(false);
                    loadData();
                }
            }
        });
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // 每个item的间距
        int spaceDis = getResources().getDimensionPixelSize(R.dimen.double_row_video_tab_dis);
        mRecyclerView.addItemDecoration(new PersonalVideoFragment.SpacesItemDecoration(spaceDis, PersonalVideoFragment.SpacesItemDecoration.TWO_COL_GRID2));
        mVideoAdapter = new VoteVideoAdapter(getApplicationContext(), this.mVideos, FSScreen.getScreenWidth(this));
        mRecyclerView.setAdapter(mVideoAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mVideoAdapter.setmOnItemClickListener(new PersonalVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.vote_video_item_layout:
                        // Skips stale positions outside the current list.
                        if (position < 0 || position >= mVideos.size()) {
                            return;
                        }
                        // The whole loaded list is passed with the tapped position as the start
                        // index. The call is skipped if the conversion gives null or an empty
                        // list.
                        List<BaseVideoInfo> baseVideos = PlayerUtil.getBaseVideosFromVoteVideos(mVideos);
                        if (baseVideos != null && baseVideos.size() > 0) {
                            // mPage-1 is the last page loaded. After two pages, mPage is 3 and 2
                            // is passed.
                            VideoPlayActivity.start(CollectVideoActivity.this, position,mPage-1, baseVideos,
                                    PersonalHomePageActivity.SortWay.NONE, PlayerUtil.VideoTabType.VOTE_VIDEO_VIDEOS, false);
                        }
                        break;
                }

            }
        });
        mLoadingView.setLoadingListener(new PageLoadingView.ILoadingListener() {
            @Override
            public void checkNet() {
                // Network settings open only when the view is showing the no-network error.
                if (mLoadingView.getmCurType() != null) {
                    if (mLoadingView.getmCurType() == PageLoadingView.Type.ERROR_NO_NET) {
                        Common.startNetworkSetting(CollectVideoActivity.this);
                    }
                }
            }

            @Override
            public void option() {
                if (mLoadingView.getmCurType() != null) {
                    // Retries with mPage unchanged, so the same page that failed is requested
                    // again.
                    loadData();
                }
            }
        });
    }

    /**
     * 加载收藏视频数据
     */
    private void loadData() {
        if (this.mIsRequesting) {
            return;
        }
        this.mIsRequesting = true;
        // The full-page loader appears only when the grid is empty. Load-more is turned off so the
        // footer cannot fire while nothing is shown. In other cases the refresh header or footer
        // shows progress.
        if (mVideoAdapter.getItemCount() == 0) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.show(PageLoadingView.Type.LOADING);
            mRefreshLayout.setEnableLoadMore(false);
        }
        mEmptyVideosView.setVisibility(View.GONE);
        GotYou.instance().getVideoCollection(this.mPage, new FSSubscriber<VoteVideoEntity>() {
            @Override
            public void onSuccess(VoteVideoEntity result) {
                mIsRequesting = false;
                // Both indicators are finished because the code does not track which gesture
                // started the request.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // On a malformed response only page 1 shows an error. Later pages return quietly,
                // and since mPage is unchanged the next pull-up asks for the same page again.
                if (result == null || result.getData() == null || result.getData().getVideos() == null) {
                    if (mPage == 1) {//请求的是第一页的数据，显示加载层，提示获取数据失败
                        mLoadingView.show(PageLoadingView.Type.ERROR_HOME_TOPIC_NO_DATA);
                    }
                    return;
                }
                // An empty page 1 clears the adapter and shows the empty text, which also covers a
                // pull-down after every collection is gone. An empty later page goes to
                // showNoData.
                if (result.getData().getVideos().size() == 0) {
                    if (mPage == 1) {//收藏视频为空，显示无视频文案
                        mLoadingView.show(PageLoadingView.Type.GONE);
                        mEmptyVideosView.setVisibility(View.VISIBLE);
                        mVideoAdapter.getData().clear();
                        mVideoAdapter.notifyDataSetChanged();
                    } else {
                        showNoData();
                    }
                } else {
                    // 加载层显示，隐藏掉
                    if (mLoadingView.getVisibility() == View.VISIBLE) {
                        mLoadingView.setVisibility(View.GONE);
                    }
                    mRefreshLayout.setEnableLoadMore(true);
                    if (mEmptyVideosView.getVisibility() == View.VISIBLE) {
                        mEmptyVideosView.setVisibility(View.GONE);
                    }
                    // Page 1, from the first load or a pull-down, replaces the list. Other pages
                    // are appended.
                    if (mPage == 1) {
                        mVideoAdapter.setData(result.getData().getVideos());
                        mVideos = result.getData().getVideos();
                    } else {
                        mVideoAdapter.addData(result.getData().getVideos());
                    }
                    // This is the only place mPage advances, so failed or empty pages are retried
                    // with the same number.
                    mPage++;
                }
            }

            @Override
            public void onFailed(Throwable t) {
                mIsRequesting = false;
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // The offline check reads FSNetMonitor's static state, not the error itself.
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {//没有网络
                    if (mPage == 1) {// 请求的是第一页
                        mLoadingView.show(PageLoadingView.Type.ERROR_NO_NET);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.net_error);
                    }
                } else {
                    // Other failures on later pages show nothing, and the user can pull again.
                    if (mPage == 1) {
                        mLoadingView.show(PageLoadingView.Type.ERROR_HOME_TOPIC_NO_DATA);
                    }
                }
            }
        });
    }

    protected void showNoData() {
        // Called only for an empty page after page 1. Only a pull-up marks the footer as having no
        // more data. FIRST and DOWN leave the layout as it is.
        switch (this.mCurrentRefreshType) {
            case REFRESH_TYPE_UP:
                this.mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            case REFRESH_TYPE_FIRST:
            case REFRESH_TYPE_DOWN:

                return;
            default:
                return;
        }
    }


    @OnClick(R.id.vote_video_page_back)
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.vote_video_page_back:
                // The back button just closes the screen.
                CollectVideoActivity.this.finish();
                break;
        }
    }

    /**
     * 打开当前Activity
     */
    public static void start(Context context) {
        // No extras are passed, so each launch starts from page 1.
        context.startActivity(new Intent(context, CollectVideoActivity.class));
    }
}
