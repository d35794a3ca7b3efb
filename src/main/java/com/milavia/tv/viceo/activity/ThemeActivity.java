/*
 * Shows one topic page: a header with the owner, reward money, deadline, rules and rewarders, a
 * list of related templates, planets and goods, and a two-column grid of the topic's videos that
 * can be paged and re-sorted. Two GotYou requests feed it. The detail request stores
 * mThemeDetailEntity, which the click handlers, the share action and the empty-video state read
 * later. The video request pages through mPage and turns load-more off and on again. setListener
 * dereferences the adapter and sort popup built in initView, so initView must already have run
 * when super.onCreate returns. Follow and unfollow flip the button at once, settle isFollow in
 * their callbacks and post a FollowResult on EventBus.
 */
package com.milavia.tv.viceo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.entity.VideoPublishEntity;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.ad.ADDeliverInfo;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.GoodsInfo;
import com.milavia.tv.fsnet.entity.gotyou.ThemeDetailEntity;
import com.milavia.tv.fsnet.entity.gotyou.ThemeVideoEntity;
import com.milavia.tv.fsnet.rest.FSReport;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.GoodsAdapter;
import com.milavia.tv.viceo.adapter.PersonalVideoAdapter;
import com.milavia.tv.viceo.adapter.ThemeRelatePlanetAdapter;
import com.milavia.tv.viceo.adapter.ThemeRelateTemplateAdapter;
import com.milavia.tv.viceo.adapter.ThemeVideoAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.fragment.PersonalVideoFragment;
import com.milavia.tv.viceo.fragment.TopicTemplateFragment;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.utils.ADUtils;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.DateUtils;
import com.milavia.tv.viceo.utils.GoodsOpenUtils;
import com.milavia.tv.viceo.utils.RectItemDecoration;
import com.milavia.tv.viceo.utils.RecyclerViewUtils;
import com.milavia.tv.viceo.utils.ShareDataBuildHelper;
import com.milavia.tv.viceo.utils.VideoPublishManager;
import com.milavia.tv.viceo.widegt.CommentPopupWindow;
import com.milavia.tv.viceo.widegt.PageLoadingView;
import com.milavia.tv.viceo.widegt.SortPopupWindow;
import com.milavia.tv.viceo.widegt.UploadVideoViewWidget;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import static com.milavia.tv.viceo.fragment.PersonalVideoFragment.LoadFormat.FIRST;
import static com.milavia.tv.viceo.widegt.PageLoadingView.Type.ERROR_NO_NET;
import static com.milavia.tv.viceo.widegt.PageLoadingView.Type.ERROR_THEME_PAGE_DATA_ERROR;
import static com.milavia.tv.viceo.widegt.PageLoadingView.Type.ERROR_THEME_PAGE_ISEXPIRED_VIDEO_NO_DATA;
import static com.milavia.tv.viceo.widegt.PageLoadingView.Type.ERROR_THEME_PAGE_NO_DATA;
import static com.milavia.tv.viceo.widegt.PageLoadingView.Type.ERROR_THEME_PAGE_VIDEO_NO_DATA;
import static com.milavia.tv.viceo.widegt.PageLoadingView.Type.LOADING;

public class ThemeActivity extends BaseActivity {


    @BindView(R.id.theme_page_back)
    ImageView mBack;
    @BindView(R.id.theme_page_share)
    ImageView mShareBtn;
    @BindView(R.id.theme_page_collection)
    ImageView mCollectionBtn;
    @BindView(R.id.theme_page_toolbar_title)
    TextView mSponsorName;
    @BindView(R.id.theme_title_bar)
    RelativeLayout mTitleBar;
    /**
     * Scroll offset clamped to 0..maxScrollY of the scroll listener; it is the numerator of the
     * title-bar alpha, so it must never exceed that maximum.
     */
    private int mScrollY = 0;
    /**
     * One-based number of the next video page to request. Sort changes, pull-to-refresh and
     * publish events reset it to 1 before reloading, and each non-empty page increments it, so
     * after pages 1 and 2 it is 3.
     */
    private int mPage = 1;


    @BindView(R.id.theme_video_recyclerview)
    RecyclerView mVideosRecyclerview;
    @BindView(R.id.recommend_template_recyclerview)
    RecyclerView mTemplateRecyclerView;
    @BindView(R.id.relate_planet_recyclerview)
    RecyclerView mRelatePlanetRecyclerView;
    @BindView(R.id.goods_recyclerview)
    RecyclerView mGoodsRecyclerView;
    @BindView(R.id.theme_video_loading)
    PageLoadingView mVideosLoadingView;
    @BindView(R.id.theme_page_loading)
    PageLoadingView mLoadingView;
    @BindView(R.id.theme_video_layout)
    LinearLayout mVideosLayout;
    @BindView(R.id.relate_planet__layout)
    LinearLayout mRelatePlanetLayout;
    @BindView(R.id.recommend_template__layout)
    LinearLayout mTemplateLayout;
    @BindView(R.id.theme_reward_rule_layout)
    LinearLayout mRewardRuleLayout;
    @BindView(R.id.theme_requirement_layout)
    LinearLayout mRequirementLayout;
    @BindView(R.id.theme_page_rewarder_layout)
    LinearLayout mRewarderLayout;
    @BindView(R.id.theme_page_user_money_layout)
    LinearLayout mUserMoneyLayout;
    @BindView(R.id.goods_layout)
    View mGoodsLayout;
    @BindView(R.id.theme_page_start_time)
    TextView mTaskStartTime;
    @BindView(R.id.theme_video_number)
    TextView mVideoNumber;
    @BindView(R.id.theme_video_sort)
    TextView mVideoSort;
    @BindView(R.id.relate_planet_more)
    TextView mRelatePlanetMore;
    @BindView(R.id.recommend_template_more)
    TextView mTemplateMore;
    @BindView(R.id.theme_goods_more)
    TextView mGoodsMore;
    /**
     * Read from the intent in getDataFromIntent; the id is later parsed with Integer.valueOf and
     * Integer.parseInt, so it must be a decimal integer string.
     */
    private String mTopicID, mTopicName;
    @BindView(R.id.theme_page_header_icon)
    RoundedImageView mUserHeader;
    @BindView(R.id.theme_page_header_icon2)
    RoundedImageView mUserHeader2;
    @BindView(R.id.theme_page_user_name)
    TextView mUserName;
    @BindView(R.id.theme_page_user_name2)
    TextView mUserName2;
    @BindView(R.id.theme_task_money_num)
    TextView mMoneyNum;
    @BindView(R.id.theme_task_deadline)
    TextView mTaskDeadline;
    @BindView(R.id.theme_page_user_money)
    TextView mUserMoney;
    @BindView(R.id.theme_task_money_layout)
    LinearLayout mMoneyLayout;
    @BindView(R.id.loading_view_theme_page_back)
    ImageView mLoadingViewBack;
    @BindView(R.id.theme_page_info_layout)
    RelativeLayout mInfoLayout;
    /**
     * Current sort order; its toString() is sent as the sort parameter of every video request and
     * it is passed to the player together with the list.
     */
    private PersonalHomePageActivity.SortWay mSortWay = PersonalHomePageActivity.SortWay.TIME;
    /**
     * Backing list for the video grid and the play list. A page-1 load replaces this reference
     * with the list from the response, so it is not a stable object to hold on to elsewhere.
     */
    private List<ThemeVideoEntity.Video> mVideos = new ArrayList<>();
    private ThemeVideoAdapter mThemeVideoAdapter;
    private ThemeRelateTemplateAdapter mThemeRelateTemplateAdapter;
    private ThemeRelatePlanetAdapter mThemeRelatePlanetAdapter;
    private GoodsAdapter mGoodsAdapter;

    /**
     * Null until the first successful detail response; handlers below read getData() from it, and
     * several of them check for null first.
     */
    private ThemeDetailEntity mThemeDetailEntity;
    /**
     * True only while a detail request is in flight; pull-to-refresh release and load-more are
     * ignored while it is set. Video requests do not touch it.
     */
    private boolean mIsRequesting = false;
    /**
     * Intent extra keys shared by the static start helpers and getDataFromIntent; changing one
     * breaks the pairing.
     */
    private static final String TOPIC_ID = "topic_id";
    private static final String TOPIC_NAME = "topic_name";
    private static final String IS_COMMENT_SHOW = "isCommentShow";
    private static final String TOPIC_AD_INFO = "topic_ad_info";
    private static final String TAG = "ThemeActivity";
    @BindView(R.id.theme_parallax_image)
    ImageView mThemeParallaxImage;
    @BindView(R.id.theme_parallax_image_shade)
    ImageView mParallaxShade;
    @BindView(R.id.theme_parallax_image_layout)
    FrameLayout mParallaxLayout;
    @BindView(R.id.theme_reward_rule_more)
    TextView mRewardRuleMore;
    @BindView(R.id.theme_requirement_more)
    TextView mRequirementMore;
    @BindView(R.id.theme_task_reward_rule)
    TextView mRewardRule;
    @BindView(R.id.theme_task_requirement)
    TextView mRequirement;
    @BindView(R.id.theme_task_name)
    TextView mTaskName;
    @BindView(R.id.theme_task_name2)
    TextView mTaskName2;
    @BindView(R.id.theme_reward_rule_line)
    View mRewardRuleLine;
    @BindView(R.id.theme_reward_rule_line2)
    View mRewardRuleLine2;
    @BindView(R.id.theme_videos_line)
    View mVideosLine;
    /**
     * Mirrors whether the sort popup is showing, so the sort label click can toggle it; the
     * dismiss listener resets it whatever closed the popup.
     */
    private boolean mIsShowSortPopWindow = false;
    @BindView(R.id.theme_classics_header)
    ClassicsHeader mRefreshHeader;
    @BindView(R.id.theme_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.theme_scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.theme_page_rewarder_list_layout)
    LinearLayout mRewarderContainer;
    /**
     * Follow state confirmed by the server or the detail response; the button icon may briefly
     * disagree with it while a request is running.
     */
    private boolean isFollow = false;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.iv_take_video)
    ImageView ivTakeVideo;
    @BindView(R.id.ll_take_video)
    LinearLayout llTakeVideo;
    /**
     * Set only when the page is started through startWithAD; when present, tapping a goods item
     * opens the ad instead of the goods page.
     */
    private ADDeliverInfo mADDeliverInfo;
    /**
     * Prevents overlapping follow and unfollow requests; cleared in every callback path of both
     * requests.
     */
    private boolean isFollowRequesting = false;
    private ShareDataBuildHelper mShareDataBuildHelper;
    @BindView(R.id.root)
    FrameLayout mRoot;
    /**
     * Comes from the intent and is cleared after the comment popup is shown once, so a later
     * refresh does not open it again.
     */
    private boolean mIsCommentShow = false;
    /**
     * Started in onResume and released in onDestroy; its view is attached to mRoot in initView.
     */
    private UploadVideoViewWidget mUploadVideoViewWidget = new UploadVideoViewWidget();
    @BindView(R.id.tv_theme_state)
    TextView tvThemeState;


    /**
     * Starts the detail request at once and posts the first video request 500 ms later on this
     * thread's looper. When that video response is empty, the expired-topic message can only be
     * chosen if the detail has already arrived and set mThemeDetailEntity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListener();
        loadTopicInfo(PersonalVideoFragment.LoadFormat.FIRST);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTopicVideos(PersonalVideoFragment.LoadFormat.FIRST);
            }
        }, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, including the return from the recorder, template picker or
        // comment input.
        hideSoftKeyboard();
        mUploadVideoViewWidget.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both objects are created during initView and field initialisation, so onDestroy assumes
        // initView ran.
        mShareDataBuildHelper.destroy();
        mUploadVideoViewWidget.release();
    }

    /**
     * Builds the helpers and the four lists and the sort popup. setListener relies on
     * mThemeVideoAdapter and mSortPopupWindow from here being non-null.
     */
    @Override
    protected void initView() {

        mShareDataBuildHelper = new ShareDataBuildHelper(this);
        mShareDataBuildHelper.getBitMap("");

        mRefreshHeader.setEnableLastTime(false);

        //第1个参数是列数，第2个是方向
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The video grid sits inside mScrollView, so its own nested scrolling is turned off below
        // and the outer NestedScrollView together with SmartRefreshLayout handles scrolling and
        // load-more.
        mVideosRecyclerview.setLayoutManager(layoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.double_row_video_tab_dis);
        mVideosRecyclerview.addItemDecoration(new PersonalVideoFragment.SpacesItemDecoration(spacingInPixels, PersonalVideoFragment.SpacesItemDecoration.TWO_COL_GRID));
        // The adapter gets the mVideos list and the screen width, from which it can size the two
        // grid columns.
        mThemeVideoAdapter = new ThemeVideoAdapter(getApplicationContext(), mVideos, FSScreen.getScreenWidth(this));
        mVideosRecyclerview.setAdapter(mThemeVideoAdapter);
        mVideosRecyclerview.setNestedScrollingEnabled(false);


        // Templates, planets and goods each use a vertical linear list with the same spacing on
        // both axes; all three also have nested scrolling off so they expand fully inside the
        // scroll view.
        mTemplateRecyclerView.addItemDecoration(new RectItemDecoration(RectItemDecoration.VERTICAL,
                getResources().getDimensionPixelSize(R.dimen.thmem_page_item_margin),
                getResources().getDimensionPixelSize(R.dimen.thmem_page_item_margin)));
        mTemplateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRelatePlanetRecyclerView.addItemDecoration(new RectItemDecoration(RectItemDecoration.VERTICAL,
                getResources().getDimensionPixelSize(R.dimen.thmem_page_item_margin),
                getResources().getDimensionPixelSize(R.dimen.thmem_page_item_margin)));
        mRelatePlanetRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGoodsRecyclerView.addItemDecoration(new RectItemDecoration(RectItemDecoration.VERTICAL,
                getResources().getDimensionPixelSize(R.dimen.thmem_page_item_margin),
                getResources().getDimensionPixelSize(R.dimen.thmem_page_item_margin)));
        mGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTemplateRecyclerView.setNestedScrollingEnabled(false);
        mRelatePlanetRecyclerView.setNestedScrollingEnabled(false);
        mGoodsRecyclerView.setNestedScrollingEnabled(false);
        ///////////////////////////////PopupWindow///////////////////////////
        int sortPopupWindowWidth = FSScreen.getScreenWidth(this);
        // The popup spans the full screen width with a fixed dimension height.
        int sortPopupWindowHeight = getResources().getDimensionPixelOffset(R.dimen.personal_sort_popwindow_height);
        // A sort choice stores the new order and label, resets mPage to 1 and reloads as FIRST,
        // which disables load-more until a non-empty page arrives. A click on any other id still
        // reloads with the unchanged order.
        mSortPopupWindow = new SortPopupWindow(getApplicationContext(), new SortPopupWindow.OnSortItemClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.sort_public_date:
                        mSortWay = PersonalHomePageActivity.SortWay.TIME;
                        mVideoSort.setText(R.string.personal_video_sort_time);
                        break;
                    case R.id.sort_like_num:
                        mSortWay = PersonalHomePageActivity.SortWay.LIKE;
                        mVideoSort.setText(R.string.personal_video_sort_vote);
                        break;
                    case R.id.sort_coin_num:
                        mSortWay = PersonalHomePageActivity.SortWay.COIN;
                        mVideoSort.setText(R.string.personal_video_sort_coin);
                        break;
                }
                mPage = 1;
                loadTopicVideos(PersonalVideoFragment.LoadFormat.FIRST);
                mSortPopupWindow.dismiss();
            }
        }, sortPopupWindowWidth, sortPopupWindowHeight, false);
        ///////////////////////////////PopupWindow///////////////////////////

        mVideosLayout.setVisibility(View.GONE);
        // Returning true consumes every touch on the title bar, so taps on its empty area do not
        // reach the parallax header drawn underneath it in the same FrameLayout.
        mTitleBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The video section starts hidden behind its loading view; loadTopicVideos reveals it only
        // when a page with videos arrives.
        mVideosLoadingView.show(PageLoadingView.Type.LOADING);
        mUploadVideoViewWidget.initAndGetView(mRoot);
    }

    @Override
    protected void getDataFromIntent() {
        mTopicID = getIntent().getStringExtra(TOPIC_ID);
        mTopicName = getIntent().getStringExtra(TOPIC_NAME);
        mIsCommentShow = getIntent().getBooleanExtra(IS_COMMENT_SHOW, false);
        mADDeliverInfo = (ADDeliverInfo) getIntent().getSerializableExtra(TOPIC_AD_INFO);
    }


    /**
     * Wires the refresh layout, scroll fade, popup dismissal, grid clicks and both loading views.
     * It reads fields set in initView, so it must run after it.
     */
    private void setListener() {

        mRefreshLayout.setRefreshHeader(RecyclerViewUtils.getHeaderView(getApplicationContext()));
        mRefreshLayout.setRefreshFooter(RecyclerViewUtils.getFooterView(getApplicationContext()));
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh only ends the header animation after 500 ms; the actual reload
                // is started in onHeaderReleased below.
                mRefreshLayout.finishRefresh(500, true);
            }


            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests page mPage with the current sort, unless a detail request is
                // still running.
                if (!mIsRequesting) {
                    loadTopicVideos(PersonalVideoFragment.LoadFormat.LOAD_MORE);
                }
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Moves the parallax image down by the drag offset so it follows the pulled
                // header.
                mParallaxLayout.setTranslationY(offset);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
                // Reloads the detail as REFRESH, which keeps the page and reports errors as
                // toasts, then reloads the videos from page 1. Both are skipped while a detail
                // request is still running.
                if (!mIsRequesting) {
                    loadTopicInfo(PersonalVideoFragment.LoadFormat.REFRESH);
                    mPage = 1;
                    loadTopicVideos(PersonalVideoFragment.LoadFormat.REFRESH);
                }
            }
        });

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            //标题栏渐变的最大滑动范围 H，取固定值
            private int lastScrollY = 0;
            // Title-bar fade range: at 3x density 260 dp is 780 px, so the bar is fully opaque
            // after 780 px of scrolling.
            private int maxScrollY = DensityUtil.dp2px(260);
            // Masking with 0x00ffffff keeps only the RGB of the theme colour so the alpha byte can
            // be set from the scroll offset.
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.main_theme_color) & 0x00ffffff;//取RGB值，舍弃A值

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Updates run while the previously recorded offset is below maxScrollY, or when
                // the view is back at the top. After an event at or past the maximum, deeper
                // scrolling is ignored and the bar stays fully opaque.
                if (lastScrollY < maxScrollY || scrollY == 0) {
                    scrollY = Math.min(maxScrollY, scrollY);
                    mScrollY = scrollY > maxScrollY ? maxScrollY : scrollY;
                    // The sponsor title appears past half the range, for example at 400 of 780 px,
                    // but only once the detail has loaded.
                    if (mScrollY * 1.0f / maxScrollY > 0.5f) {
                        if (mThemeDetailEntity != null) {
                            mSponsorName.setVisibility(View.VISIBLE);
                            mSponsorName.setText(mThemeDetailEntity.getData().getName());
                        } else {
                            mSponsorName.setVisibility(View.GONE);
                        }
                    } else {
                        mSponsorName.setVisibility(View.GONE);
                    }
                    // Alpha is mScrollY*255/maxScrollY in integer arithmetic, shifted into the top
                    // byte: at 390 of 780 px it is 127, giving 0x7F000000 combined with the RGB.
                    mTitleBar.setBackgroundColor(((mScrollY * 255 / maxScrollY) << 24) | color);
                    // The status bar gets the same ARGB value, so it fades together with the title
                    // bar.
                    mImmersionBar.statusBarColorInt(((mScrollY * 255 / maxScrollY) << 24) | color).fitsSystemWindows(false).init();
                    // Moves the header image up by the clamped offset, so it scrolls with the
                    // content until the fade range ends.
                    mParallaxLayout.setTranslationY(-scrollY);
                }
                lastScrollY = scrollY;
            }
        });

        mSortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The dismiss listener restores the down arrow and the flag, so the state stays
                // right however the popup is closed, including after a sort choice.
                mVideoSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.personal_home_page_down, 0);
                mIsShowSortPopWindow = false;
            }
        });

        /*TitleBar 布局上移*/
        ((FrameLayout.LayoutParams) mTitleBar.getLayoutParams()).topMargin = FSScreen.getStatusBarHeight(this);

        // Grid taps open the player with the whole loaded list. mPage - 1 is the last page loaded,
        // because mPage is incremented after each load: after pages 1 and 2 it passes 2.
        mThemeVideoAdapter.setmOnItemClickListener(new PersonalVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.theme_item_layout:
                        // Guards against stale positions, for example a tap that arrives after
                        // mVideos was replaced by a shorter page-1 response.
                        if (position < 0 || position >= mVideos.size()) {
                            return;
                        }
                        List<BaseVideoInfo> videos = PlayerUtil.getBaseVideosFromThemeVideos(mVideos, mTopicID);
                        if (videos != null && videos.size() > 0)
                            VideoPlayActivity.start(ThemeActivity.this, position, mPage - 1, videos, mSortWay, PlayerUtil.VideoTabType.THEME_VIDEOS, false);
                        break;
                }
            }
        });

        // Retrying the full-page error reloads both the detail and the videos as FIRST.
        mLoadingView.setLoadingListener(new PageLoadingView.ILoadingListener() {
            @Override
            public void option() {
                loadTopicInfo(PersonalVideoFragment.LoadFormat.FIRST);
                loadTopicVideos(PersonalVideoFragment.LoadFormat.FIRST);
            }

            @Override
            public void checkNet() {
                Common.startNetworkSetting(ThemeActivity.this);
            }
        });

        // The video loading view has two buttons whose meaning depends on its current type. In the
        // empty-video state the option button shares the topic, and otherwise it retries the first
        // page.
        mVideosLoadingView.setLoadingListener(new PageLoadingView.ILoadingListener() {
            @Override
            public void option() {
                if (mVideosLoadingView.getmCurType() != null) {
                    if (mVideosLoadingView.getmCurType() == PageLoadingView.Type.ERROR_THEME_PAGE_VIDEO_NO_DATA) {
                        String name = mThemeDetailEntity != null ? mThemeDetailEntity.getData().getName() : "";
                        String cover = mThemeDetailEntity != null ? mThemeDetailEntity.getData().getCover() : null;
                        // The share cover falls back to the topic avatar when the topic has no
                        // cover, the same rule the header image uses.
                        if (TextUtils.isEmpty(cover))
                            cover = mThemeDetailEntity.getData().getAvatar();
                        mShareDataBuildHelper.shareTopic(mTopicID, name, mThemeDetailEntity.getData().getShare_url(), cover, mRoot);
                    } else {
                        loadTopicVideos(PersonalVideoFragment.LoadFormat.FIRST);
                    }
                }
            }

            @Override
            public void checkNet() {
                if (mVideosLoadingView.getmCurType() != null) {
                    // In the empty-video state the second button starts a contribution; in every
                    // other state it opens the network settings.
                    if (mVideosLoadingView.getmCurType() == PageLoadingView.Type.ERROR_THEME_PAGE_VIDEO_NO_DATA) {
                        if (FSUser.getInstance().isLogin()) {
                            // Logged-in users still need the is_allowed flag from the detail;
                            // without a loaded detail the contribution is refused with a toast.
                            if (mThemeDetailEntity == null || !mThemeDetailEntity.getData().isIs_allowed()) {
                                ToastUtils.toast(getApplicationContext(), R.string.can_not_take_part_in_theme);
                                return;
                            }
                            // A topic with no templates goes straight to the recorder; one with
                            // templates opens the template picker first. Integer.valueOf throws
                            // NumberFormatException for a non-numeric topic id.
                            if (mThemeDetailEntity == null || mThemeDetailEntity.getData() == null || mThemeDetailEntity.getData().getTemplate_num() == 0) {
                                VideoRecorderActivity.start(ThemeActivity.this, new VideoPublishEntity(Integer.valueOf(mTopicID),
                                        mTopicName));
                            } else {
                                TopicTemplateFragment.start(ThemeActivity.this, mTopicID, mTopicName, "");
                            }
                        } else {
                            LoginActivity.start(ThemeActivity.this);
                        }
                    } else {
                        Common.startNetworkSetting(ThemeActivity.this);
                    }
                }
            }
        });

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-Activity context, such as an
     * application context.
     */
    public static void start(Context context, String topic_id, boolean isCommentShow) {
        Intent intent = new Intent(context, ThemeActivity.class);
        intent.putExtra(TOPIC_ID, topic_id);
        intent.putExtra(IS_COMMENT_SHOW, isCommentShow);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Carries the ad info but no comment flag, so the comment popup stays closed and goods taps go
     * through the ad path.
     */
    public static void startWithAD(Context context, String topic_id, ADDeliverInfo adInfo) {
        Intent intent = new Intent(context, ThemeActivity.class);
        intent.putExtra(TOPIC_ID, topic_id);
        intent.putExtra(TOPIC_AD_INFO, adInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Starts for a result; both back paths set MyFollowActivity.FOLLOW_RESULT_CODE as the result
     * the caller receives.
     */
    public static void start(Activity activity, String topic_id, boolean isCommentShow, int requestCode) {
        Intent intent = new Intent(activity, ThemeActivity.class);
        intent.putExtra(TOPIC_ID, topic_id);
        intent.putExtra(IS_COMMENT_SHOW, isCommentShow);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * FIRST covers the page with the loading view and its own back button; REFRESH leaves the
     * current content visible and reports problems as toasts. The load sets mIsRequesting for its
     * whole duration.
     */
    private void loadTopicInfo(PersonalVideoFragment.LoadFormat loadFormat) {
        mIsRequesting = true;
        if (loadFormat == FIRST) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.show(LOADING);
            mLoadingViewBack.setVisibility(View.VISIBLE);
        }
        GotYou.instance().getThemeDetail(mTopicID, new FSSubscriber<ThemeDetailEntity>() {
            @Override
            @SuppressLint("ResourceAsColor")
            public void onSuccess(ThemeDetailEntity entity) {
                mIsRequesting = false;
                mRefreshLayout.finishRefresh();
                // A null body, missing data or a response that is not OK counts as a failure: a
                // full-page error on FIRST, a toast otherwise, and the previous detail is kept.
                if (entity == null || entity.getData() == null || !entity.isOK()) {
                    if (loadFormat == FIRST) {
                        mLoadingView.show(ERROR_THEME_PAGE_NO_DATA);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.personal_home_page_data_refresh_failed);
                    }
                    return;
                }
                mThemeDetailEntity = entity;
                mLoadingView.setVisibility(View.GONE);
                mLoadingViewBack.setVisibility(View.GONE);
                // Album topics hide the owner avatar, name and info block and use the first
                // visible-height dimension. The image is a square of screen width, and the
                // negative top margin leaves only its bottom part showing: width 1080 and visible
                // 600 give a top margin of -480.
                if (entity.getData().getTopic_type().equals(TOPIC_TYPE.ALBUM.name)) {
                    mTaskName2.setVisibility(View.VISIBLE);
                    mUserHeader.setVisibility(View.GONE);
                    mUserName.setVisibility(View.GONE);
                    mInfoLayout.setVisibility(View.GONE);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mParallaxLayout.getLayoutParams();
                    layoutParams.height = FSScreen.getScreenWidth(ThemeActivity.this);
                    int visibleHeight = (int) getResources().getDimension(R.dimen.theme_parallax_visible_height1);
                    layoutParams.topMargin = visibleHeight - layoutParams.height;
                } else {
                    mTaskName2.setVisibility(View.GONE);
                    mUserHeader.setVisibility(View.VISIBLE);
                    mUserName.setVisibility(View.VISIBLE);
                    mInfoLayout.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mParallaxLayout.getLayoutParams();
                    layoutParams.height = FSScreen.getScreenWidth(ThemeActivity.this);
                    int visibleHeight = (int) getResources().getDimension(R.dimen.theme_parallax_visible_height2);
                    layoutParams.topMargin = visibleHeight - layoutParams.height;
                }
                // The avatar is drawn through a custom ViewTarget that simply sets the loaded
                // drawable; disk caching keeps the transformed result.
                Glide.with(getApplicationContext()).load(entity.getData().getAvatar()).diskCacheStrategy(DiskCacheStrategy.RESULT).into(new ViewTarget<RoundedImageView, GlideDrawable>(mUserHeader) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        mUserHeader.setImageDrawable(resource);
                    }
                });
                mSponsorName.setText(entity.getData().getName());
                mTaskName.setText(entity.getData().getName());
                mTaskName2.setText(entity.getData().getName());
                mUserName.setText(entity.getData().getNickname());
                // publish_time is converted from seconds into a date string, and the label gets
                // two leading spaces.
                String dateString = DateUtils.getDateFromSeconds(String.valueOf(entity.getData().getPublish_time()));
                mTaskStartTime.setText("  " + dateString + "发起");
                // Reward money within 0.00001 of zero is treated as none and hides the money row;
                // otherwise the formatted amount is shown in yellow through Html.fromHtml.
                if (Math.abs((entity.getData().getRmb_num() - 0)) < 0.00001) {
                    mMoneyLayout.setVisibility(View.GONE);
                } else {
                    mMoneyLayout.setVisibility(View.VISIBLE);
                    mMoneyNum.setText(Html.fromHtml(String.format("<font color=\"#fff000\">%s</font>", DataUtils.formatTopicMoney(entity.getData().getRmb_num()))));
                }
                // An empty deadline string, which means no deadline, hides the deadline label.
                String deadlineStr = getDeadlineStr(entity.getData().getDeadline(), entity.getData().getCurrent_time());
                if (TextUtils.isEmpty(deadlineStr)) {
                    mTaskDeadline.setVisibility(View.GONE);
                } else {
                    mTaskDeadline.setVisibility(View.VISIBLE);
                    mTaskDeadline.setText(deadlineStr);
                }
                if (TextUtils.isEmpty(entity.getData().getRequirement())) {
                    mRequirementLayout.setVisibility(View.GONE);
                } else {
                    mRequirementLayout.setVisibility(View.VISIBLE);
                    mRequirement.setText(entity.getData().getRequirement());
                }
                if (TextUtils.isEmpty(entity.getData().getReward_rules())) {
                    mRewardRuleLayout.setVisibility(View.GONE);
                } else {
                    // Only one of the two divider lines above the reward rules is shown, chosen by
                    // whether the requirement block is visible.
                    if (mRequirementLayout.getVisibility() == View.GONE) {
                        mRewardRuleLine2.setVisibility(View.VISIBLE);
                        mRewardRuleLine.setVisibility(View.GONE);
                    } else {
                        mRewardRuleLine2.setVisibility(View.GONE);
                        mRewardRuleLine.setVisibility(View.VISIBLE);
                    }
                    mRewardRuleLayout.setVisibility(View.VISIBLE);
                    mRewardRule.setText(entity.getData().getReward_rules());
                }
                // The rewarder row is rebuilt from scratch on each successful load, so a refresh
                // does not append duplicates.
                mRewarderContainer.removeAllViews();
                if (entity.getData().getRewarders() == null || entity.getData().getRewarders().size() <= 0) {
                    mRewarderLayout.setVisibility(View.GONE);
                } else {
                    mRewarderLayout.setVisibility(View.VISIBLE);
                    int screenWidth = FSScreen.getScreenWidth(ThemeActivity.this);
                    int leftMargin = (int) getResources().getDimension(R.dimen.theme_page_rewarder_layout_margin_left);
                    int rightMargin = (int) getResources().getDimension(R.dimen.theme_page_rewarder_layout_margin_right);
                    int dis = (int) getResources().getDimension(R.dimen.theme_page_rewarder_item_dis);
                    int itemWidth = (int) getResources().getDimension(R.dimen.theme_page_rewarder_item_width);
                    int availableWidth = screenWidth - leftMargin - rightMargin;
                    // The number of square slots that fit in the row. One slot is kept for the
                    // count tile: width 1080 minus margins 40+40 is 1000, item 100 plus gap 20
                    // gives 8 slots, so at most 7 avatars are shown.
                    int maxDisplayNum = availableWidth / (itemWidth + dis);
                    for (int i = 0; i < maxDisplayNum - 1 && i < entity.getData().getRewarders().size(); i++) {
                        View itemView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.theme_page_rewarder_item, null);
                        ImageView rewarderNumber = (ImageView) itemView.findViewById(R.id.theme_page_rewarder_number);
                        rewarderNumber.setVisibility(View.GONE);
                        // Only the first three rewarders get a rank badge; all other badges stay
                        // hidden.
                        if (i == 0) {
                            rewarderNumber.setVisibility(View.VISIBLE);
                            rewarderNumber.setImageResource(R.drawable.theme_page_reward_num_one);
                        }
                        if (i == 1) {
                            rewarderNumber.setVisibility(View.VISIBLE);
                            rewarderNumber.setImageResource(R.drawable.theme_page_reward_num_two);
                        }
                        if (i == 2) {
                            rewarderNumber.setVisibility(View.VISIBLE);
                            rewarderNumber.setImageResource(R.drawable.theme_page_reward_num_three);
                        }
                        RoundedImageView rewarderHeader = (RoundedImageView) itemView.findViewById(R.id.theme_page_rewarder_header);
                        // A rewarder without an avatar URL gets the default header drawable
                        // instead of a Glide request.
                        if (TextUtils.isEmpty(entity.getData().getRewarders().get(i).getAvatar())) {
                            rewarderHeader.setImageResource(R.drawable.personal_home_page_header);
                        } else {
                            Glide.with(getApplicationContext()).load(entity.getData().getRewarders().get(i).getAvatar()).diskCacheStrategy(DiskCacheStrategy.RESULT).into(new ViewTarget<RoundedImageView, GlideDrawable>(rewarderHeader) {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    rewarderHeader.setImageDrawable(resource);
                                }
                            });
                        }
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                itemWidth, itemWidth);
                        layoutParams.rightMargin = dis;
                        mRewarderContainer.addView(itemView, layoutParams);
                    }
                    // The trailing tile shows the total rewarder count from the server with a "+",
                    // not the number of avatars drawn.
                    TextView countView = new TextView(getApplicationContext());
                    countView.setBackgroundResource(R.drawable.theme_rewarder_count_bg);
                    countView.setTextColor(Color.parseColor("#999999"));
                    countView.setText(entity.getData().getRewarders_num() + "+");
                    countView.setTextSize(11f);
                    countView.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            itemWidth, itemWidth);
                    layoutParams.rightMargin = dis;
                    mRewarderContainer.addView(countView, layoutParams);
                    // The whole row, not a single avatar, opens the rewarder list for this topic.
                    mRewarderContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ThemeRewarderActivity.start(ThemeActivity.this, mTopicID);
                        }
                    });
                }
                // The user's own reward row needs a login and a non-zero amount; it uses the
                // avatar and nickname of the logged-in user.
                if ((Math.abs((entity.getData().getUser_rmb_num() - 0)) < 0.00001) || !FSUser.getInstance().isLogin()) {
                    mUserMoneyLayout.setVisibility(View.GONE);
                } else {
                    mUserMoneyLayout.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).load(FSUser.getInstance().getUserInfo().getData().getAvatar()).diskCacheStrategy(DiskCacheStrategy.RESULT).into(new ViewTarget<RoundedImageView, GlideDrawable>(mUserHeader2) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            mUserHeader2.setImageDrawable(resource);
                        }
                    });
                    mUserName2.setText(FSUser.getInstance().getUserInfo().getData().getNickname());
                    BigDecimal b = new BigDecimal(entity.getData().getUser_rmb_num());
                    // ROUND_DOWN truncates to two decimals instead of rounding: 12.349 is shown as
                    // 12.34.
                    BigDecimal bigDecimal = b.setScale(2, BigDecimal.ROUND_DOWN);
                    mUserMoney.setText(Html.fromHtml(String.format("%s<font color=\"#FD4250\">%s</font>%s", "获得", bigDecimal.toString() + "元", "奖励")));
                }

                // Follow state from the detail resets isFollow and the button on every load,
                // overriding any earlier local toggle.
                if (mThemeDetailEntity.getData().getIs_followed()) {
                    isFollow = true;
                    ivFollow.setImageResource(R.drawable.icon_follow);
                    tvFollow.setText("已关注");
                } else {
                    isFollow = false;
                    ivFollow.setImageResource(R.drawable.icon_unfollow);
                    tvFollow.setText("关注");
                }
                // A deadline of 0 means no deadline. A past or equal deadline disables the
                // take-video button, swaps its background, hides its icon and shows the ended
                // state text.
                if (mThemeDetailEntity.getData().getDeadline() != 0) {
                    if ((mThemeDetailEntity.getData().getDeadline() - mThemeDetailEntity.getData().getCurrent_time()) <= 0) {
                        llTakeVideo.setEnabled(false);
                        llTakeVideo.setBackgroundResource(R.drawable.theme_activity_invalid_take_video_bg);
                        ivTakeVideo.setVisibility(View.GONE);
                        tvThemeState.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_999999));
                        tvThemeState.setText("已结束");
                    }
                }

                String cover = entity.getData().getCover();
                // The header image uses the cover, or the avatar when there is no cover; the dark
                // shade appears only once an image has loaded, so a missing or failed image leaves
                // no shade.
                if (TextUtils.isEmpty(cover))cover = entity.getData().getAvatar();
                if (!TextUtils.isEmpty(cover)) {//封面就用头像吧
                    Glide.with(getApplicationContext()).load(cover).diskCacheStrategy(DiskCacheStrategy.RESULT).into(new ViewTarget<ImageView, GlideDrawable>(mThemeParallaxImage) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            mThemeParallaxImage.setImageDrawable(resource);
                            mParallaxShade.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            mParallaxShade.setVisibility(View.GONE);
                        }
                    });
                } else {
                    mParallaxShade.setVisibility(View.GONE);
                }
                if (mIsCommentShow) {
                    // The comment popup requested through the intent opens after the first
                    // successful load, when mRoot is laid out, and the flag is then cleared.
                    showComment();
                    mIsCommentShow = false;
                }
                /*关联模板*/
                if (entity.getData().getTemplates() != null && entity.getData().getTemplates().size() > 0) {
                    // Each related section first shows only item 0 through subList(0, 1). The
                    // "more" toggle in onClick appends the rest and is shown only when there are
                    // at least two items.
                    mTemplateLayout.setVisibility(View.VISIBLE);
                    if (entity.getData().getTemplates().size() > 1) {
                        mTemplateMore.setVisibility(View.VISIBLE);
                        mTemplateMore.setText(R.string.theme_content_down);
                        mTemplateMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_down, 0);
                    } else {
                        mTemplateMore.setVisibility(View.GONE);
                    }
                    mThemeRelateTemplateAdapter = new ThemeRelateTemplateAdapter(ThemeActivity.this, entity.getData().getTemplates().subList(0, 1), mTopicID, mTopicName);
                    mTemplateRecyclerView.setAdapter(mThemeRelateTemplateAdapter);
                } else {
                    mTemplateLayout.setVisibility(View.GONE);
                }
                /*关联星球*/
                if (entity.getData().getPlanets() != null && entity.getData().getPlanets().size() > 0) {
                    // Same one-item-then-expand pattern as the templates section, for related
                    // planets.
                    mRelatePlanetLayout.setVisibility(View.VISIBLE);
                    if (entity.getData().getPlanets().size() > 1) {
                        mRelatePlanetMore.setVisibility(View.VISIBLE);
                        mRelatePlanetMore.setText(R.string.theme_content_down);
                        mRelatePlanetMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_down, 0);
                    } else {
                        mRelatePlanetMore.setVisibility(View.GONE);
                    }

                    mThemeRelatePlanetAdapter = new ThemeRelatePlanetAdapter(ThemeActivity.this, entity.getData().getPlanets().subList(0, 1));
                    mRelatePlanetRecyclerView.setAdapter(mThemeRelatePlanetAdapter);
                } else {
                    mRelatePlanetLayout.setVisibility(View.GONE);
                }
                /*关联商品*/
                if (entity.getData().getGoods() != null && entity.getData().getGoods().size() > 0) {
                    // Same one-item-then-expand pattern for goods, using a BaseQuickAdapter filled
                    // through addData.
                    mGoodsLayout.setVisibility(View.VISIBLE);
                    if (entity.getData().getGoods().size() > 1) {
                        mGoodsMore.setVisibility(View.VISIBLE);
                        mGoodsMore.setText(R.string.theme_content_down);
                        mGoodsMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_down, 0);
                    } else {
                        mGoodsMore.setVisibility(View.GONE);
                    }

                    mGoodsAdapter = new GoodsAdapter(R.layout.view_theme_goods_item);
                    mGoodsAdapter.addData(entity.getData().getGoods().subList(0, 1));
                    mGoodsRecyclerView.setAdapter(mGoodsAdapter);
                    mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The position indexes the full goods list of this response. Items
                            // without a URL do nothing.
                            GoodsInfo goodsInfo =  entity.getData().getGoods().get(position);
                            if(goodsInfo != null && !TextUtils.isEmpty(goodsInfo.getUrl())){
                                // With ad info present, a logged-in user silently follows the
                                // topic, the click is reported and the ad is opened; a logged-out
                                // user is sent to login. Without ad info the click is reported and
                                // the goods page is opened.
                                if (mADDeliverInfo != null) {
                                    if (FSUser.getInstance().isLogin()) {
                                        follow(false);

                                        FSReport.instance().reportGood("topic","topic",""+entity.getData().getId(),
                                                ""+goodsInfo.getId(),goodsInfo.getNum_iid() ,""+goodsInfo.getPlatform(), "detail");
                                        ADUtils.ADOpen.open(ThemeActivity.this, mADDeliverInfo);
                                    } else {
                                        LoginActivity.start(ThemeActivity.this);
                                        return;
                                    }
                                } else {
                                    FSReport.instance().reportGood("topic","topic",""+entity.getData().getId(),
                                            ""+goodsInfo.getId(),goodsInfo.getNum_iid() ,""+goodsInfo.getPlatform(), "detail");
                                    GoodsOpenUtils.openGoods(ThemeActivity.this,new GoodsOpenUtils.GoodsOpenInfoEntity(goodsInfo));
                                }
                            }
                        }
                    });
                } else {
                    mGoodsLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                mIsRequesting = false;
                // With no network the error view offers the network check on FIRST and shows a
                // toast otherwise. Any other failure shows the no-data page or a toast.
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    if (loadFormat == FIRST) {
                        mLoadingView.show(ERROR_NO_NET);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.net_error);
                    }
                } else {
                    if (loadFormat == FIRST) {
                        mLoadingViewBack.setVisibility(View.VISIBLE);
                        mLoadingView.show(ERROR_THEME_PAGE_NO_DATA);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.personal_home_page_data_refresh_failed);
                    }
                }
            }
        });
    }

    /**
     * Times are in seconds, with MINITE 60, HOUR 3600 and DAY 86400. A deadline at or before the
     * current time gives the ended text, and a zero deadline gives an empty string. Otherwise days
     * come first, then hours or minutes, and the first non-zero smaller unit ends the text.
     */
    private String getDeadlineStr(int deadline, int current_time) {
        String timestamp = "";
        if (deadline <= current_time) {
            if (deadline != 0) {
                timestamp = "已结束";
            }
            return timestamp;
        }
        int diffTime = deadline - current_time;
        //相差天数
        int diffDay = diffTime / DAY;
        // Whole days only: a difference of 86400 s yields "1天后结束" straight away.
        if (diffDay != 0) {
            timestamp += diffDay + "天";
            if (diffTime % DAY == 0) {
                timestamp += "后结束";
                return timestamp;
            }
        }
        //相差小时
        diffTime -= (diffDay * DAY);
        // The hour part is taken from what remains after whole days: 90000 s is 1 day plus 3600 s,
        // giving "1天1小时后结束".
        int diffHour = diffTime / HOUR;
        if (diffHour != 0) {
            timestamp += diffHour + "小时后结束";
            return timestamp;
        }
        //相差分钟
        diffTime -= (diffHour * HOUR);
        // With no hours left, the minutes decide: 86520 s gives "1天2分钟后结束". Under a minute with no
        // days, such as 30 s, falls back to the one-minute text, and whole days with only seconds
        // left end at the day count.
        int diffMin = diffTime / MINITE;
        if (diffMin != 0) {
            timestamp += diffMin + "分钟后结束";
        } else {
            timestamp = diffDay != 0 ? timestamp + "后结束" : "一分钟后结束";
        }
        return timestamp;
    }

    /*相差分钟*/
    private final int MINITE = 60;
    /*相差小时*/
    private final int HOUR = 60 * MINITE;
    /*相差天数*/
    private final int DAY = 24 * HOUR;

    /**
     * FIRST turns load-more off; it is turned on again only when a non-empty page arrives. The
     * page number and the sort name are sent as strings.
     */
    private void loadTopicVideos(PersonalVideoFragment.LoadFormat loadFormat) {
        if (loadFormat == FIRST) {
            mRefreshLayout.setEnableLoadMore(false);
        }
        GotYou.instance().getThemeVideos(mTopicID, "" + mPage
                , "" + mSortWay.toString(), "", "", new FSSubscriber<ThemeVideoEntity>() {
            @Override
            public void onSuccess(ThemeVideoEntity entity) {
                mRefreshLayout.finishLoadMore();
                // An empty or invalid page hides the grid on FIRST and shows either the expired or
                // the take-part empty state. For REFRESH and LOAD_MORE it changes nothing, and
                // mPage is not advanced.
                if (entity == null || entity.getData() == null || entity.getData().getVideos() == null || entity.getData().getVideos().size() == 0) {
                    if (loadFormat == FIRST) {
                        mVideosLayout.setVisibility(View.GONE);
                        if (mThemeDetailEntity != null && isExpired(mThemeDetailEntity.getData().getDeadline(), mThemeDetailEntity.getData().getCurrent_time())) {
                            mVideosLoadingView.show(ERROR_THEME_PAGE_ISEXPIRED_VIDEO_NO_DATA);
                        } else {
                            mVideosLoadingView.show(ERROR_THEME_PAGE_VIDEO_NO_DATA);
                        }
                    }
                    return;
                }
                // Load-more was turned off by a FIRST load. It is turned back on once a
                // non-empty page arrives.
                if (mVideosLoadingView.getVisibility() == View.VISIBLE) {
                    mVideosLoadingView.setVisibility(View.GONE);
                }
                mRefreshLayout.setEnableLoadMore(true);

                if (mVideosLayout.getVisibility() == View.GONE) {
                    mVideosLayout.setVisibility(View.VISIBLE);
                }
                // The header count uses the server total, not the number of videos loaded so far.
                mVideoNumber.setText("参与作品（" + entity.getData().getTotal() + "）");
                // Page 1 replaces the adapter data and repoints mVideos to the response list; its
                // first cover is handed to the share helper. Later pages are appended through the
                // adapter.
                if (mPage == 1) {
                    mThemeVideoAdapter.setData(entity.getData().getVideos());
                    mVideos = entity.getData().getVideos();
                    mShareDataBuildHelper.getBitMap(mVideos.get(0).getCover());
                } else {
                    mThemeVideoAdapter.addData(entity.getData().getVideos());
                }
                // Advanced only after a non-empty page, so a failed or empty load-more retries the
                // same page next time.
                mPage++;
            }

            @Override
            public void onFailed(Throwable throwable) {
                // Failures on REFRESH or LOAD_MORE keep the loaded videos. Only FIRST replaces the
                // grid with an error state, and a load-more server error shows nothing.
                mRefreshLayout.finishLoadMore();
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    if (loadFormat == FIRST) {
                        mVideosLayout.setVisibility(View.GONE);
                        mVideosLoadingView.show(ERROR_NO_NET);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.net_error);
                    }
                } else {
                    if (loadFormat == FIRST) {
                        mVideosLayout.setVisibility(View.GONE);
                        mVideosLoadingView.show(ERROR_THEME_PAGE_DATA_ERROR);
                    }
                }
            }
        });
    }


    /**
     * Maps topic types to the strings the server sends; only ALBUM is compared, and every other
     * type gets the standard header layout.
     */
    private enum TOPIC_TYPE {
        NORMAL("normal"), REWARDER("reward_rmb"), ALBUM("topic_album");
        public String name;

        TOPIC_TYPE(String name) {
            this.name = name;
        }
    }

    /**
     * Created in initView; the sort label click and the dismiss listener both dereference it.
     */
    private SortPopupWindow mSortPopupWindow;

    /*分享话题*/

    public static class ShareResult {
        /**
         * Value holder pairing an id with one of the two action type constants below.
         */
        public static final int ACTION_TYPE_VIDEO_SHARE = 1;
        public static final int ACTION_TYPE_TOPIC_SHARE = 2;
        String id;
        int type;

        public ShareResult(String id, int type) {
            this.id = id;
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Posted on EventBus after a successful follow or unfollow; both paths set result to true, and
     * type tells the two actions apart.
     */
    public static class FollowResult {
        public static final int ACTION_TYPE_FOLLOW = 1;
        public static final int ACTION_TYPE_UNFOLLOW = 2;
        String id;
        boolean result;
        int type;

        public FollowResult(String id, boolean result, int type) {
            this.id = id;
            this.result = result;
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * One ButterKnife click handler for the header and section buttons, dispatched on the view id.
     */
    @OnClick({R.id.theme_page_back, R.id.loading_view_theme_page_back, R.id.theme_page_collection, R.id.theme_page_share, R.id.theme_page_header_icon
            , R.id.theme_video_sort, R.id.theme_page_user_money_layout, R.id.theme_page_user_name, R.id.theme_reward_rule_more, R.id.theme_requirement_more
            , R.id.recommend_template_more, R.id.relate_planet_more, R.id.theme_goods_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loading_view_theme_page_back:
            case R.id.theme_page_back:
                // Both back buttons set the same result code as onBackPressed before finishing.
                setResult(MyFollowActivity.FOLLOW_RESULT_CODE);
                finish();
                break;
            case R.id.theme_page_collection:
                ToastUtils.toast(getApplicationContext(), "这是收藏哈");
                break;
            case R.id.theme_page_share: {
                // Sharing uses the cover-or-avatar rule and the share URL from the detail, so it
                // reads mThemeDetailEntity.
                String name = mThemeDetailEntity != null ? mThemeDetailEntity.getData().getName() : "";
                String cover = mThemeDetailEntity != null ? mThemeDetailEntity.getData().getCover() : null;
                if (TextUtils.isEmpty(cover))
                    cover = mThemeDetailEntity.getData().getAvatar();
                mShareDataBuildHelper.shareTopic(mTopicID, name, mThemeDetailEntity.getData().getShare_url(), cover, mRoot);
                break;
            }
            case R.id.theme_video_sort:
                // Toggles the sort popup and keeps the arrow drawable and mIsShowSortPopWindow in
                // step with it.
                if (mIsShowSortPopWindow) {
                    mSortPopupWindow.dismiss();
                    mVideoSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.personal_home_page_down, 0);
                    mIsShowSortPopWindow = false;
                } else {
                    mSortPopupWindow.showAsDropDown(mVideoSort, 0, 0);
                    mVideoSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.personal_home_page_up, 0);
                    mIsShowSortPopWindow = true;
                }
                break;
            case R.id.theme_reward_rule_more:
                // Expanding only applies to text longer than three lines. The current state is
                // read back from the label text: the up label means expanded, so a click collapses
                // to 3 lines, otherwise it lifts the limit.
                if (mRewardRule.getLineCount() > 3) {
                    if (mRewardRuleMore.getText().equals(getResources().getString(R.string.theme_content_up))) {
                        mRewardRuleMore.setText(R.string.theme_content_down);
                        mRewardRuleMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_down, 0);
                        mRewardRule.setMaxLines(3);
                    } else {
                        mRewardRuleMore.setText(R.string.theme_content_up);
                        mRewardRuleMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_up, 0);
                        mRewardRule.setMaxLines(Integer.MAX_VALUE);
                    }
                }
                break;
            case R.id.theme_requirement_more:
                if (mRequirement.getLineCount() > 3) {
                    if (mRequirementMore.getText().equals(getResources().getString(R.string.theme_content_up))) {
                        mRequirementMore.setText(R.string.theme_content_down);
                        mRequirementMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_down, 0);
                        mRequirement.setMaxLines(3);
                    } else {
                        mRequirementMore.setText(R.string.theme_content_up);
                        mRequirementMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_up, 0);
                        mRequirement.setMaxLines(Integer.MAX_VALUE);
                    }
                }
                break;
            case R.id.recommend_template_more:
                // One item means the section is collapsed, so the rest of the templates
                // (subList(1, size)) are appended; otherwise resetData is called and the label
                // switches back to the down arrow.
                if (mThemeRelateTemplateAdapter.getItemCount() == 1) {
                    mTemplateMore.setText(R.string.theme_content_up);
                    mTemplateMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_up, 0);
                    mThemeRelateTemplateAdapter.addData(mThemeDetailEntity.getData().getTemplates().subList(1, mThemeDetailEntity.getData().getTemplates().size()));
                } else {
                    mTemplateMore.setText(R.string.theme_content_down);
                    mTemplateMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_down, 0);
                    mThemeRelateTemplateAdapter.resetData();
                }
                break;
            case R.id.relate_planet_more:
                // Same expand and collapse logic for planets, based on mThemeDetailEntity's planet
                // list.
                if (mThemeRelatePlanetAdapter.getItemCount() == 1) {
                    mRelatePlanetMore.setText(R.string.theme_content_up);
                    mRelatePlanetMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_up, 0);
                    mThemeRelatePlanetAdapter.addData(mThemeDetailEntity.getData().getPlanets().subList(1, mThemeDetailEntity.getData().getPlanets().size()));
                } else {
                    mRelatePlanetMore.setText(R.string.theme_content_down);
                    mRelatePlanetMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_down, 0);
                    mThemeRelatePlanetAdapter.resetData();
                }
                break;
            case R.id.theme_page_header_icon:
            case R.id.theme_page_user_name: {
                if (mThemeDetailEntity == null || mThemeDetailEntity.getData() == null) {
                    return;
                }
                // isSelf compares the logged-in user id with the topic owner id as strings. Role 2
                // opens the Paike home page and any other role the personal page.
                boolean isSelf = (FSUser.getInstance().isLogin() && FSUser.getInstance().getUserInfo().getUser_id().equals("" + mThemeDetailEntity.getData().getUser_id()));
                boolean isCreator = mThemeDetailEntity.getData().getRole() == 2;
                if (isCreator) {
                    PaikePersonalHomePageActivity.start(this, "" + mThemeDetailEntity.getData().getUser_id(), isSelf);
                } else {
                    PersonalHomePageActivity.start(this, "" + mThemeDetailEntity.getData().getUser_id(), isSelf);
                }
                break;
            }
            case R.id.theme_page_user_money_layout: {
                // The row is visible only for logged-in users (see the money check in
                // loadTopicInfo). Role 2 opens the topic owner's Paike page; otherwise it opens
                // the current user's own page.
                boolean isCreator = mThemeDetailEntity.getData().getRole() == 2;
                if (isCreator) {
                    PaikePersonalHomePageActivity.start(this, "" + mThemeDetailEntity.getData().getUser_id(), true);
                } else {
                    PersonalHomePageActivity.start(this, FSUser.getInstance().getUserInfo().getUser_id(), true);
                }
                break;
            }
            case R.id.theme_goods_more:
                // Same expand and collapse logic for goods; appended items keep matching positions
                // in the full goods list used by the item click.
                if (mGoodsAdapter.getItemCount() == 1) {
                    mGoodsMore.setText(R.string.theme_content_up);
                    mGoodsMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_up, 0);
                    mGoodsAdapter.addData(mThemeDetailEntity.getData().getGoods().subList(1, mThemeDetailEntity.getData().getGoods().size()));
                } else {
                    mGoodsMore.setText(R.string.theme_content_down);
                    mGoodsMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_down, 0);
                    mGoodsAdapter.resetData();
                }
                break;
        }
    }

    private void showComment() {
        // Opens a full-width comment popup for this topic at the bottom-left of mRoot.
        int commentPopupWindowHeight = (int) getResources().getDimension(R.dimen.comment_popup_window_height);
        CommentPopupWindow popupWindow = new CommentPopupWindow(this, FSScreen.getScreenWidth(this), commentPopupWindowHeight, mTopicID, true);
        popupWindow.showAtLocation(mRoot, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
    }


    @OnClick(R.id.ll_follow)
    public void onLlFollowClicked() {
        // Logged-out users go to login. The icon and text flip before the request to give instant
        // feedback; if a request is already in flight only the UI flips and no new request is
        // sent.
        if (FSUser.getInstance().isLogin()) {
            if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                ToastUtils.toast(this, "网络未连接，请稍后重试");
            } else {
                if (isFollow) {
                    ivFollow.setImageResource(R.drawable.icon_unfollow);
                    tvFollow.setText("关注");
                    if (!isFollowRequesting)
                        unFollow();
                } else {
                    ivFollow.setImageResource(R.drawable.icon_follow);
                    tvFollow.setText("已关注");
                    if (!isFollowRequesting)
                        follow(true);
                }
            }

        } else {
            LoginActivity.start(this);
        }

    }

    @OnClick(R.id.ll_take_video)
    public void onLlTakeVideoClicked() {
        if (FSUser.getInstance().isLogin()) {
            // Same participation check as the empty-state button: login, a loaded detail and the
            // is_allowed flag.
            if (mThemeDetailEntity == null || !mThemeDetailEntity.getData().isIs_allowed()) {
                ToastUtils.toast(getApplicationContext(), R.string.can_not_take_part_in_theme);
                return;
            }
            // Topics with templates open the template picker with the name from the detail; topics
            // without templates go straight to the recorder.
            if (mThemeDetailEntity != null && mThemeDetailEntity.getData() != null && mThemeDetailEntity.getData().getTemplate_num() != 0) {
                //当ThemeDetailEntity 为null 时采用备用方案。不过为方便操作，尽量保持ThemeDetailEntity都打足
                TopicTemplateFragment.start(this, mTopicID, mThemeDetailEntity.getData().getName(), "");
            } else if (mThemeDetailEntity != null) {
                VideoRecorderActivity.start(ThemeActivity.this, new VideoPublishEntity(Integer.valueOf(mTopicID), mThemeDetailEntity.getData().getName()));
            } else {
                VideoRecorderActivity.start(ThemeActivity.this, new VideoPublishEntity(Integer.valueOf(mTopicID), mTopicName));
            }

        } else {
            LoginActivity.start(this);
        }

    }

    @OnClick(R.id.ll_comment)
    public void onLlCommentClicked() {
        showComment();
    }

    private void follow(final boolean showToast) {
        // Sends action 1 to follow. On success isFollow is set and a FollowResult is posted. On an
        // error response or failure the button reverts, with a toast only when showToast is set,
        // so the silent follow from a goods tap shows no error.
        isFollowRequesting = true;
        GotYou.instance().followTopic(mTopicID, 1, new FSSubscriber<EntityBase>() {
            @Override
            public void onSuccess(EntityBase base) {
                FSLogcat.e(TAG, "follow success -->" + mTopicID);
                isFollowRequesting = false;
                if (base.isOK()) {
                    isFollow = true;
                    ivFollow.setImageResource(R.drawable.icon_follow);
                    tvFollow.setText("已关注");
                    EventBus.getDefault().post(new FollowResult(mTopicID, true, FollowResult.ACTION_TYPE_FOLLOW));
                } else {
                    if (showToast) {
                        ToastUtils.toast(getBaseContext(), R.string.follow_failed);
                    }
                    isFollowRequesting = false;
                    isFollow = false;
                    ivFollow.setImageResource(R.drawable.icon_unfollow);
                    tvFollow.setText("关注");
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                FSLogcat.e(TAG, "follow failed -->" + mTopicID);
                if (showToast) {
                    ToastUtils.toast(getBaseContext(), R.string.follow_failed);
                }
                isFollowRequesting = false;
                isFollow = false;
                ivFollow.setImageResource(R.drawable.icon_unfollow);
                tvFollow.setText("关注");
            }
        });
    }

    private void unFollow() {
        isFollowRequesting = true;
        // Sends action 0 to unfollow; success posts an unfollow FollowResult. Every failure shows
        // a toast and restores the followed state, both in isFollow and on the button.
        GotYou.instance().followTopic(mTopicID, 0, new FSSubscriber<EntityBase>() {

            @Override
            public void onSuccess(EntityBase base) {
                FSLogcat.e(TAG, "unFollow success -->" + mTopicID);
                isFollowRequesting = false;
                if (base.isOK()) {
                    isFollow = false;
                    ivFollow.setImageResource(R.drawable.icon_unfollow);
                    tvFollow.setText("关注");
                    EventBus.getDefault().post(new FollowResult(mTopicID, true, FollowResult.ACTION_TYPE_UNFOLLOW));
                } else {
                    ToastUtils.toast(getBaseContext(), R.string.unfollow_failed);
                    isFollowRequesting = false;
                    isFollow = true;
                    ivFollow.setImageResource(R.drawable.icon_follow);
                    tvFollow.setText("已关注");
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                FSLogcat.e(TAG, "unFollow failed -->" + mTopicID);
                ToastUtils.toast(getBaseContext(), R.string.unfollow_failed);
                isFollowRequesting = false;
                isFollow = true;
                ivFollow.setImageResource(R.drawable.icon_follow);
                tvFollow.setText("已关注");
            }
        });
    }

    /**
     * EventBus subscriber for finished uploads. Only uploads to this topic reload the videos from
     * page 1 as REFRESH, so a new upload appears at once; a null event is ignored.
     */
    @Subscribe
    public void handleVideoPublishSuccessEvent(VideoPublishManager.UploadResult result) {
        if (result == null) {
            return;
        }
        // Integer.parseInt(mTopicID) throws NumberFormatException for a non-numeric id, so this
        // comparison also assumes a numeric topic id.
        if (result.getmTopicId() == Integer.parseInt(mTopicID)) {
            mPage = 1;
            loadTopicVideos(PersonalVideoFragment.LoadFormat.REFRESH);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller of
        // startActivityForResult receives FOLLOW_RESULT_CODE.
        setResult(MyFollowActivity.FOLLOW_RESULT_CODE);
        super.onBackPressed();
        finish();
    }

    /**
     * 话题是否过期
     */
    private boolean isExpired(int deadline, int current_time) {
        // A zero deadline never expires. Otherwise reaching the deadline counts: deadline 100 with
        // current time 100 is expired.
        return deadline != 0 && deadline <= current_time;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_theme;
    }

    /**
     * The layout draws under the status bar; the title bar's top margin set in setListener makes
     * room for it.
     */
    @Override
    protected boolean setEnableFitsSystemWindows() {
        return false;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        // The status bar starts transparent over the header image; the scroll listener then sets
        // its colour and alpha as the page scrolls.
        return R.color.transparent;
    }
}
