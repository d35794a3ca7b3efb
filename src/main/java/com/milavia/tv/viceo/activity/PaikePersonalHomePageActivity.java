/*
 * Shows one user's profile screen. The header has a swipeable picture carousel with page dots, the
 * name, level, counters, bio, skill tags and first topic, and below it sits a paged two-column
 * grid of that user's videos. loadPaikeInfo fetches the profile through getPersonalUserInfo, and
 * loadPersonalVideos fetches videos through getPersonalVideos. Each has its own in-flight flag, so
 * a repeated call while one is pending is dropped. mPage and mSortWay drive video paging and
 * ordering; pull-to-refresh, sort changes and retries reset or reuse them. Follow state flips on
 * the button at once and is settled when a FollowUserResult event arrives.
 */
package com.milavia.tv.viceo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.InviteSearchEntity;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalUserEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalVideoEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.PaikeCardAdapter;
import com.milavia.tv.viceo.adapter.PaikePicIndexAdapter;
import com.milavia.tv.viceo.adapter.PaikeTopicAdapter;
import com.milavia.tv.viceo.adapter.PersonalVideoAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.fragment.PageTabFragment;
import com.milavia.tv.viceo.fragment.PersonalVideoFragment;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.utils.FollowUtils;
import com.milavia.tv.viceo.utils.RecyclerViewUtils;
import com.milavia.tv.viceo.utils.ShareDataBuildHelper;
import com.milavia.tv.viceo.widegt.PageLoadingView;
import com.milavia.tv.viceo.widegt.PaikePersonalTopicItem;
import com.milavia.tv.viceo.widegt.PersonalLikeDialog;
import com.milavia.tv.viceo.widegt.SortPopupWindow;
import com.milavia.tv.viceo.widegt.WarpLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.milavia.tv.fsuser.UserConstants;

/**
 * Acts as the topic click listener for mTopicItem, so tapping the displayed topic reaches
 * onItemClick at the end of the class.
 */
public class PaikePersonalHomePageActivity extends BaseActivity implements PaikeTopicAdapter.OnPaikeTopicClickListener {
    

    /**
     * Handed to sharePerson in share() together with the profile's share data.
     */
    @BindView(R.id.root_view)
    FrameLayout mRootView;

    /**
     * Full-page overlay used only for FIRST profile loads. onNetAvailable checks its visibility to
     * decide whether the whole page must be retried.
     */
    @BindView(R.id.paike_page_loading)
    PageLoadingView mLoadingView;

    /**
     * Shown together with the overlay so the user can still leave while the page has no content.
     */
    @BindView(R.id.paike_page_loading_back)
    ImageView mLoadingBackBtn;


    @BindView(R.id.paike_refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.paike_classics_header)
    ClassicsHeader mRefreshHeader;

    @BindView(R.id.paike_name)
    TextView mNameView;
    @BindView(R.id.paike_level)
    TextView mLevelView;

    @BindView(R.id.paike_page_share)
    ImageView mShareBtn;
    @BindView(R.id.paike_invite)
    TextView mInviteBtn;
    @BindView(R.id.paike_subscribe)
    TextView mSubscribeBtn;

    /**
     * Placeholder shown instead of the carousel when the profile has no picture links.
     */
    @BindView(R.id.paike_picture_default_view)
    ImageView mHeadDefaultView;

    /**
     * Horizontal carousel of at most MAX_PICTURE_NUMBER pictures. A PagerSnapHelper makes it stop
     * on one picture at a time.
     */
    @BindView(R.id.paike_pic_recyclerView)
    RecyclerView mPicRecyclerView;
    @BindView(R.id.paike_picture_shade_view)
    ImageView mHeadShadeView;

    /**
     * Row of dot icons mirroring the carousel. The carousel's scroll listener moves the selected
     * dot.
     */
    @BindView(R.id.paike_pic_index_list)
    RecyclerView mPicIndexView;

    @BindView(R.id.paike_name_layout)
    RelativeLayout mNameLayout;

    @BindView(R.id.paike_id)
    TextView mPaikeID;


    @BindView(R.id.paike_subscribe_num)
    TextView mSubscribeNum;

    @BindView(R.id.paike_fans_num)
    TextView mFanNum;

    @BindView(R.id.paike_like_num)
    TextView mLikeNum;

    @BindView(R.id.paike_info_layout)
    LinearLayout mInfoLayout;

    @BindView(R.id.paike_personal_info)
    TextView mInfoView;

    @BindView(R.id.paike_favorate_layout)
    LinearLayout mFavorateLayout;

    @BindView(R.id.paike_favorate)
    WarpLinearLayout mFavorateTags;

    @BindView(R.id.paike_scrollView)
    NestedScrollView mScrollView;

    @BindView(R.id.paike_topic_layout)
    LinearLayout mPaikeTopic;

    @BindView(R.id.paike_topic_more)
    TextView mTopicMore;

    @BindView(R.id.paike_topic_item)
    PaikePersonalTopicItem mTopicItem;

    @BindView(R.id.paike_video_layout)
    LinearLayout mVideoLayout;

    /**
     * Fades from transparent to the theme color while the scroll view moves through its first
     * 260dp.
     */
    @BindView(R.id.paike_title_bar)
    RelativeLayout mTitleLayout;

    /**
     * Starts fully transparent and fades in together with the title bar background.
     */
    @BindView(R.id.paike_page_toolbar_title)
    TextView mTitleView;

    @BindView(R.id.paike_video_recyclerview)
    RecyclerView mVideoRecyclerView;
    /**
     * Backed by mVideos. Its data is replaced on FIRST and REFRESH loads and appended to on
     * LOAD_MORE.
     */
    private PersonalVideoAdapter mVideoAdapter;
    @BindView(R.id.paike_video_sort)
    TextView mSortView;

    /**
     * Loading, no-network, empty and data-error views for the video section. showErrorView keeps
     * exactly one of them, or the grid, visible.
     */
    @BindView(R.id.tab_loading_view)
    LinearLayout mVideoLoadingView;
    @BindView(R.id.tab_no_net)
    TextView mVideoNetErrorView;
    @BindView(R.id.tab_no_data)
    TextView mVideoDataEmptyView;
    @BindView(R.id.tab_data_error)
    TextView mVideoDataErrorView;

    /**
     * Profile being shown. Read from the user_id extra and used for both requests and for matching
     * follow results.
     */
    private String mUserID;
    private int mOffset = 0;
    /**
     * Scroll distance clamped to 0..h, from which the title bar alpha is computed.
     */
    private int mScrollY = 0;
    /**
     * Next video page to request, starting at 1. It is incremented only after a non-empty page
     * arrives, so it is always one past the last loaded page.
     */
    private int mPage = 1;
    private PersonalUserEntity mUserEntity;
    private ShareDataBuildHelper mShareDataBuildHelper;
    /**
     * Guard for the profile request. Both callbacks clear it, so a later call can proceed.
     */
    private boolean mIsRequesting = false;
    /**
     * Separate guard for the video request: profile and video loads may run together, but neither
     * overlaps itself.
     */
    private boolean mVideoIsRequesting = false;
    private PaikeCardAdapter mPaikeCardAdapter;
    private PaikePicIndexAdapter mPaikeIndexAdapter;
    private PersonalLikeDialog mPersonalLikeDialog;
    /**
     * True when opened as the viewer's own profile, which hides the invite and subscribe buttons.
     */
    private boolean mIsOwn;
    /**
     * Follow state. The subscribe click does not change it; it is set only from the server's
     * profile data or from a FollowUserResult event.
     */
    private boolean mIsFollowed = false;
    /**
     * Sent to the server as its toString(). Changing it through the sort popup resets mPage to 1.
     */
    private PersonalHomePageActivity.SortWay mSortWay = PersonalHomePageActivity.SortWay.TIME;
    /**
     * Replaced by the server's list on FIRST and REFRESH loads. It is converted to playback data
     * when a grid item is tapped.
     */
    private List<PersonalVideoEntity.Video> mVideos = new ArrayList<>();
    private SortPopupWindow mSortPopupWindow;
    /**
     * Lets one click on the sort label toggle the popup. The popup's dismiss listener clears it
     * when the popup closes any other way.
     */
    private boolean mIsShowSortPopWindow = false;
    /**
     * Only the first entry is ever displayed, in mTopicItem.
     */
    private List<PersonalUserEntity.TopicEntity> topicEntityList;
    private LinearLayoutManager mPicLinearLayoutManager;
    /**
     * Cap on both the pictures in the carousel and the number of page dots.
     */
    private final int MAX_PICTURE_NUMBER = 6;


    /**
     * The profile request starts at once. The video request is posted to the main thread's Handler
     * to run 500 ms later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setListener attaches listeners to mVideoAdapter and mSortPopupWindow, which only
        // initView creates, so initView must already have run.
        setListener();
        loadPaikeInfo(PersonalVideoFragment.LoadFormat.FIRST);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadPersonalVideos(PersonalVideoFragment.LoadFormat.FIRST);
            }
        }, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSoftKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the share helper that setListener created.
        mShareDataBuildHelper.destroy();
    }

    /**
     * The extra keys must match those read in getDataFromIntent. isOwn hides the follow and invite
     * controls.
     */
    public static void start(Context context, String userID, boolean isOwn) {
        Intent intent = new Intent(context, PaikePersonalHomePageActivity.class);
        intent.putExtra("user_id", userID);
        intent.putExtra("is_own", isOwn);
        context.startActivity(intent);
    }

    /**
     * Reads the extras written by start(). is_own defaults to false, so a missing extra shows the
     * follow controls.
     */
    @Override
    protected void getDataFromIntent() {
        Intent intent = getIntent();
        mUserID = intent.getStringExtra("user_id");
        mIsOwn = intent.getBooleanExtra("is_own", false);
        if (mIsOwn) {
            mSubscribeBtn.setVisibility(View.GONE);
            mInviteBtn.setVisibility(View.GONE);
        } else {
            mSubscribeBtn.setVisibility(View.VISIBLE);
            mSubscribeBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the loading overlay, then wires refresh, scroll, sort, retry, touch, grid-click and
     * carousel listeners, and offsets the title bar below the status bar.
     */
    private void setListener() {
        mLoadingView.show(PageLoadingView.Type.LOADING);
        // A share helper is made here; loadPaikeInfo later passes it the avatar URL from the
        // profile.
        mShareDataBuildHelper = new ShareDataBuildHelper(this);
        mShareDataBuildHelper.getBitMap("");
        mRefreshHeader.setBackgroundColor(Color.parseColor("#333333"));
        mRefreshHeader.setEnableLastTime(false);
        mRefreshHeader.setTextTimeMarginTop(10);
        // 下拉头部
        mRefreshLayout.setRefreshHeader(RecyclerViewUtils.getHeaderView(getApplicationContext()));
        // 加载脚部
        mRefreshLayout.setRefreshFooter(RecyclerViewUtils.getFooterView(getApplicationContext()));
        // Pulling down only plays the header animation, and the reload itself starts when the
        // header is released. Pulling up requests the next video page.
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the header after 500 ms whatever the requests' outcome; the data reload
                // is started from onHeaderReleased instead.
                mRefreshLayout.finishRefresh(500, true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPersonalVideos(PersonalVideoFragment.LoadFormat.LOAD_MORE);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                mOffset = offset / 2;
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
                loadPaikeInfo(PersonalVideoFragment.LoadFormat.REFRESH);
                // mPage must be reset before the REFRESH video call, because that call sends the
                // current page and its result replaces the whole list.
                mPage = 1;
                loadPersonalVideos(PersonalVideoFragment.LoadFormat.REFRESH);
            }
        });
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Fade distance: 260dp converted to pixels, e.g. 780 px on a 3x density screen.
            private int h = DensityUtil.dp2px(260);
            private int lastScrollY = 0;
            // Theme color with its alpha byte cleared, so a computed alpha can be OR-ed into the
            // top 8 bits.
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.main_theme_color) & 0x00ffffff;


            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                FSLogcat.d("onScrollChange", "h=" + h + ";lastScrollY=" + lastScrollY);
                FSLogcat.d("onScrollChange", "h=" + h + ";scrollY=" + scrollY);
                // Recomputes only while the previous position was inside the fade zone or the view
                // is back at the top. Once scrolling stays past h, the bar is left as it was last
                // set, fully opaque.
                if (lastScrollY < h || scrollY == 0) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    mTitleView.setAlpha(mScrollY * 1.0f / h);
                    // The shift binds looser than * and /, so the computed 0..255 value is shifted
                    // into the alpha byte. Example with h = 780: scrollY 390 gives title alpha 0.5
                    // and 390*255/780 = 127, a half-transparent bar. scrollY 1000 is clamped to
                    // 780, giving 255 and an opaque bar.
                    mTitleLayout.setBackgroundColor(color | (mScrollY * 255 / h << 24));
                    // The status bar gets the same color, so it blends with the title bar.
                    mImmersionBar.statusBarColorInt(color | (mScrollY * 255 / h << 24)).fitsSystemWindows(false).init();
                }
                // When the branch ran, this is the clamped value, capped at h; otherwise it is the
                // raw position.
                lastScrollY = scrollY;
            }
        });
        mSortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag picks between closing and opening, and the arrow icon is flipped to
                // match.
                if (mIsShowSortPopWindow) {
                    mSortPopupWindow.dismiss();
                    mSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.personal_home_page_down, 0);
                    mIsShowSortPopWindow = false;
                } else {
                    mSortPopupWindow.showAsDropDown(mSortView, 0, 0);
                    mSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.personal_home_page_up, 0);
                    mIsShowSortPopWindow = true;
                }
            }
        });
        mTitleView.setAlpha(0.0f);
        // The overlay's retry reloads both profile and videos as FIRST loads. checkNet opens the
        // system network settings.
        mLoadingView.setLoadingListener(new PageLoadingView.ILoadingListener() {
            @Override
            public void option() {
                loadPaikeInfo(PersonalVideoFragment.LoadFormat.FIRST);
                loadPersonalVideos(PersonalVideoFragment.LoadFormat.FIRST);
            }

            @Override
            public void checkNet() {
                Common.startNetworkSetting(PaikePersonalHomePageActivity.this);
            }
        });
        // The title bar swallows touches so they don't reach the content beneath it
        mTitleLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The whole loaded list is converted, so position indexes straight into it. mPage - 1 is
        // the last page loaded: after pages 1 and 2 arrive, mPage is 3 and 2 is passed, along with
        // the current mSortWay.
        mVideoAdapter.setmOnItemClickListener(new PersonalVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<BaseVideoInfo> data = PlayerUtil.getBaseVideosFromPersonalVideos(mVideos,
                        mUserID);

                // Nothing opens when the conversion yields no videos.
                if (data != null && data.size() > 0) {
                    VideoPlayActivity.start(PaikePersonalHomePageActivity.this,
                            position,
                            mPage - 1,
                            data,
                            mSortWay,
                            PlayerUtil.VideoTabType.PSERSONAL_HOME_VIDEOS,
                            false);
                }
            }
        });
        // Resets the arrow and flag however the popup closes, including after a sort item is
        // chosen.
        mSortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.personal_home_page_down, 0);
                mIsShowSortPopWindow = false;
            }
        });

        // After each scroll-state change, the dot for the most visible picture is selected. With a
        // single picture no index adapter is built, so the handler returns early.
        mPicRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                FSLogcat.d("mPicRecyclerView","onScrollStateChanged");
                if(mUserEntity.getData().getPic_links().size()== 1){
                    return;
                }
                int currentViewIndex = getCurrentViewIndex();
                if(mPaikeIndexAdapter!=null){
                    mPaikeIndexAdapter.setCurPosition(currentViewIndex);
                }
            }

        });

        // The window does not fit system windows, so the title bar is pushed down by the status
        // bar height to keep it clear of the status bar.
        FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) mTitleLayout.getLayoutParams();
        llp.topMargin = FSScreen.getStatusBarHeight(this);
    }

    /**
     * Picks the visible carousel child with the widest on-screen part, so a half-swiped carousel
     * reports the picture covering more of the screen. Positions are reduced modulo the dot count.
     * Example: children at positions 2 and 3 showing 700 px and 380 px returns 2. With nothing
     * laid out, findFirstVisibleItemPosition gives -1, which stays -1 after % in Java, and the
     * final check turns it into 0.
     */
    public int getCurrentViewIndex() {
        int firstVisibleItem = mPicLinearLayoutManager.findFirstVisibleItemPosition() % mPaikeIndexAdapter.getItemCount();
        int lastVisibleItem = mPicLinearLayoutManager.findLastVisibleItemPosition() % mPaikeIndexAdapter.getItemCount();
        int mCurrentItemPos = firstVisibleItem;
        int maxVisibleWidth = 0;
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            // getChildAt takes an index among attached children, so the position minus the first
            // visible position gives the child slot.
            View view = mPicLinearLayoutManager.getChildAt(i - firstVisibleItem);
            if(view== null){
                continue;
            }
            int[] outLocation = new int[2];
            view.getLocationOnScreen(outLocation);
            Rect outRect = new Rect();
            // getLocalVisibleRect fills the unclipped part of the view, and its width is taken as
            // the visible width.
            view.getLocalVisibleRect(outRect);
            int visibleWidth = 0;
            visibleWidth = outRect.right - outRect.left;
            if (visibleWidth > maxVisibleWidth) {
                maxVisibleWidth = visibleWidth;
                mCurrentItemPos = i;
            }
        }
        if (mCurrentItemPos >= 0) {
            return mCurrentItemPos;
        } else {
            return 0;
        }
    }

    /**
     * Returns a new helper on each call. initView attaches one to the carousel so a fling stops on
     * a single picture.
     */
    protected PagerSnapHelper getPagerSnapHelper(){
        return new PagerSnapHelper();
    }

    /**
     * Sizes the header views from the screen width, creates the layout managers, video adapter and
     * sort popup, and puts the video section in its loading state before any data arrives.
     */
    @Override
    protected void initView() {
        mPicLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mPicRecyclerView.setLayoutManager(mPicLinearLayoutManager);
        getPagerSnapHelper().attachToRecyclerView(mPicRecyclerView);

        int screenWidth = FSScreen.getScreenWidth(this);
        int pWidth = getResources().getDimensionPixelSize(R.dimen.paike_picture_width);
        float pHeight = getResources().getDimensionPixelSize(R.dimen.paike_picture_height);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mPicRecyclerView.getLayoutParams();
        lp.width = screenWidth;
        // Keeps the design aspect ratio. pHeight is a float, so pHeight / pWidth is not truncated.
        // For example, dimens of 360 by 480 on a 1080 px screen give 1080 * 480 / 360 = 1440 px.
        float realHeight = screenWidth * (pHeight / pWidth);
        lp.height = Math.round(realHeight);

        FrameLayout.LayoutParams defaultPicLp = (FrameLayout.LayoutParams) mHeadDefaultView.getLayoutParams();
        defaultPicLp.width = screenWidth;
        defaultPicLp.height = Math.round(realHeight);

        FrameLayout.LayoutParams shadeViewLp = (FrameLayout.LayoutParams) mHeadShadeView.getLayoutParams();
        shadeViewLp.width = screenWidth;
        shadeViewLp.height = Math.round(realHeight);

        FrameLayout.LayoutParams picIndexLp = (FrameLayout.LayoutParams) mPicIndexView.getLayoutParams();
        // Design-time margins are scaled by the same screenWidth / pWidth factor, e.g. a 20 px
        // margin at factor 3 becomes 60 px.
        picIndexLp.topMargin = Math.round((float) screenWidth / pWidth * getResources().getDimensionPixelSize(R.dimen.paike_pic_index_view_margin_top));

        FrameLayout.LayoutParams inviteBtnlp = (FrameLayout.LayoutParams) mInviteBtn.getLayoutParams();
        inviteBtnlp.topMargin = Math.round((float) screenWidth / pWidth * getResources().getDimensionPixelSize(R.dimen.paike_picture_function_btn_margin_top));
        FrameLayout.LayoutParams subscribeBtnlp = (FrameLayout.LayoutParams) mSubscribeBtn.getLayoutParams();
        subscribeBtnlp.topMargin = Math.round((float) screenWidth / pWidth * getResources().getDimensionPixelSize(R.dimen.paike_picture_function_btn_margin_top));

        // The user cannot scroll the dot row; it only reflects the carousel position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        layoutManager.setRecycleChildrenOnDetach(true);

        mPicIndexView.setLayoutManager(layoutManager);

        mShareDataBuildHelper = new ShareDataBuildHelper(this);
        mShareDataBuildHelper.getBitMap("");

        // Two-column vertical staggered grid, spaced by the shared two-column decoration.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mVideoRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        int margin = getResources().getDimensionPixelSize(R.dimen.double_row_video_tab_dis);
        mVideoRecyclerView.addItemDecoration(new PersonalVideoFragment.SpacesItemDecoration(margin, PersonalVideoFragment.SpacesItemDecoration.TWO_COL_GRID));
        mVideoAdapter = new PersonalVideoAdapter(getApplicationContext(), mVideos, screenWidth);
        mVideoRecyclerView.setAdapter(mVideoAdapter);
        // Scrolling of the grid is left to the enclosing NestedScrollView.
        mVideoRecyclerView.setNestedScrollingEnabled(false);

        int height = getResources().getDimensionPixelOffset(R.dimen.personal_sort_popwindow_height);
        // Choosing a sort sets mSortWay and the label, then reloads from page 1 as a FIRST load,
        // which shows the loading view and replaces the list. An unknown id keeps the old sort but
        // still reloads.
        mSortPopupWindow = new SortPopupWindow(getApplicationContext(), new SortPopupWindow.OnSortItemClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.sort_public_date:
                        mSortWay = PersonalHomePageActivity.SortWay.TIME;
                        mSortView.setText(R.string.personal_video_sort_time);
                        break;
                    case R.id.sort_like_num:
                        mSortWay = PersonalHomePageActivity.SortWay.LIKE;
                        mSortView.setText(R.string.personal_video_sort_vote);
                        break;
                    case R.id.sort_coin_num:
                        mSortWay = PersonalHomePageActivity.SortWay.COIN;
                        mSortView.setText(R.string.personal_video_sort_coin);
                        break;
                    default:
                        break;
                }
                mPage = 1;
                loadPersonalVideos(PersonalVideoFragment.LoadFormat.FIRST);
                mSortPopupWindow.dismiss();
            }
        }, screenWidth, height, false);

        // The video section stays in the loading state until the first video response.
        mVideoRecyclerView.setVisibility(View.GONE);
        mVideoLoadingView.setVisibility(View.VISIBLE);
        if (mIsOwn) {
            mInviteBtn.setVisibility(View.GONE);
            mSubscribeBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Fetches the profile and fills the header. FIRST loads report errors on the full-page
     * overlay; other formats keep the current page and show a toast. A call while a profile
     * request is pending returns without effect.
     */
    private void loadPaikeInfo(PersonalVideoFragment.LoadFormat format) {
        if (mIsRequesting) {
            return;
        }
        if (format == PersonalVideoFragment.LoadFormat.FIRST) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.show(PageLoadingView.Type.LOADING);
            mLoadingBackBtn.setVisibility(View.VISIBLE);
        }
        mIsRequesting = true;
        GotYou.instance().getPersonalUserInfo(mUserID, new FSSubscriber<PersonalUserEntity>() {
            @Override
            public void onSuccess(PersonalUserEntity entity) {
                mIsRequesting = false;
                // The flag is cleared before the finishing check, so it is never left set.
                if (isFinishing()) {
                    return;
                }
                // A missing body, missing data or a not-OK status all count as no data.
                if (entity == null || entity.getData() == null || !entity.isOK()) {
                    if (format == PersonalVideoFragment.LoadFormat.FIRST) {
                        mLoadingView.show(PageLoadingView.Type.ERROR_PERSONAL_HOME_PAGE_NO_DATA);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.personal_home_page_data_refresh_failed);
                    }
                    return;
                }

                mUserEntity = entity;
                topicEntityList = mUserEntity.getData().getTopic_list();
                // Only the first topic is shown. The more link appears when the server reports
                // over one topic, e.g. topic_num 3.
                if (!CollectionUtils.isEmpty(topicEntityList)) {
                    if(mUserEntity.getData().getTopic_num()>1){
                        mTopicMore.setVisibility(View.VISIBLE);
                    }else{
                        mTopicMore.setVisibility(View.GONE);
                    }
                    mPaikeTopic.setVisibility(View.VISIBLE);
                    mTopicItem.setData(topicEntityList.get(0),false);
                    mTopicItem.setListener(PaikePersonalHomePageActivity.this);
                } else {
                    mPaikeTopic.setVisibility(View.GONE);
                }

                mLoadingView.setVisibility(View.GONE);
                mLoadingBackBtn.setVisibility(View.GONE);
                // Viewing one's own profile also hides follow and invite, even when is_own was
                // false.
                if (mUserID.equals(FSUser.getInstance().getUserInfo().getUser_id())) {
                    mInviteBtn.setVisibility(View.GONE);
                    mSubscribeBtn.setVisibility(View.GONE);
                }
                mShareDataBuildHelper.getBitMap(entity.getData().getAvatar());

                // Follow state from the server overrides any label an earlier click left.
                if (entity.getData().isIs_followed()) {
                    mIsFollowed = true;
                    mSubscribeBtn.setText(R.string.personal_subscribe_already);
                } else {
                    mIsFollowed = false;
                    mSubscribeBtn.setText(R.string.personal_subscribe_add);
                }
                // Falls back to a fixed placeholder name when the nickname is empty.
                if (!TextUtils.isEmpty(entity.getData().getNickname())) {
                    mNameView.setText(entity.getData().getNickname());
                    mTitleView.setText(entity.getData().getNickname());
                } else {
                    mNameView.setText("拍客");
                    mTitleView.setText("拍客");
                }
                // The level label is hidden for a grade of 0 or below.
                if (entity.getData().getGrade() > 0) {
                    mLevelView.setVisibility(View.VISIBLE);
                    mLevelView.setText("   LV." + entity.getData().getGrade());
                } else {
                    mLevelView.setVisibility(View.GONE);
                }
                mPaikeID.setText("现拍号：" + entity.getData().getXianpai_id());
                mSubscribeNum.setText(String.valueOf(entity.getData().getFollowers_num()));
                mFanNum.setText(String.valueOf(entity.getData().getFans_num()));
                mLikeNum.setText(String.valueOf(entity.getData().getTotal_liked_num()));

                if (!TextUtils.isEmpty(entity.getData().getPersonal_data())) {
                    mInfoLayout.setVisibility(View.VISIBLE);
                    mInfoView.setText(entity.getData().getPersonal_data());
                } else {
                    mInfoLayout.setVisibility(View.GONE);
                }
                // Old tags are removed first, so a refresh doesn't duplicate them.
                mFavorateTags.removeAllViews();
                if (!TextUtils.isEmpty(entity.getData().getSkilled_data())) {
                    mFavorateLayout.setVisibility(View.VISIBLE);
                    // Tags are comma-separated: a,b gives two chips, and text without a comma
                    // becomes one chip. split drops trailing empty strings, so text made only of
                    // commas yields no tags and hides the section.
                    if (!entity.getData().getSkilled_data().contains(",")) {
                        TextView tv = new TextView(PaikePersonalHomePageActivity.this);
                        tv.setText(entity.getData().getSkilled_data());
                        tv.setBackgroundResource(R.drawable.paike_favorate_item_bg);
                        tv.setPadding(40, 10, 40, 10);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextColor(getResources().getColor(R.color.paike_favorate_item_text_color));
                        tv.setTextSize(14);
                        mFavorateTags.addView(tv);
                    } else {
                        String[] tags = entity.getData().getSkilled_data().split(",");
                        if (tags.length == 0) {
                            mFavorateLayout.setVisibility(View.GONE);
                        } else {
                            for (String tag : tags) {
                                TextView tv = new TextView(PaikePersonalHomePageActivity.this);
                                tv.setText(tag);
                                tv.setBackgroundResource(R.drawable.paike_favorate_item_bg);
                                tv.setPadding(40, 10, 40, 10);
                                tv.setGravity(Gravity.CENTER);
                                tv.setTextColor(getResources().getColor(R.color.paike_favorate_item_text_color));
                                tv.setTextSize(14);
                                mFavorateTags.addView(tv);
                            }
                        }
                    }
                } else {
                    mFavorateLayout.setVisibility(View.GONE);
                }

                // Lists longer than MAX_PICTURE_NUMBER are cut to their first six links.
                if (entity.getData().getPic_links() != null && entity.getData().getPic_links().size() > 0) {
                    mPicRecyclerView.setVisibility(View.VISIBLE);
                    if(entity.getData().getPic_links().size() > MAX_PICTURE_NUMBER){
                        mPaikeCardAdapter = new PaikeCardAdapter(getApplicationContext(), entity.getData().getPic_links().subList(0,MAX_PICTURE_NUMBER));
                    }else{
                        mPaikeCardAdapter = new PaikeCardAdapter(getApplicationContext(), entity.getData().getPic_links());
                    }

                    mPicRecyclerView.setAdapter(mPaikeCardAdapter);
                    mHeadDefaultView.setVisibility(View.GONE);
                    // Dots appear only for two or more pictures: one selected dot, then unselected
                    // ones up to the same cap. Eight links give 1 + 5 = 6 dots; three links give
                    // 3.
                    if (entity.getData().getPic_links().size() > 1) {
                        mPicIndexView.setVisibility(View.VISIBLE);
                        List<Integer> data = new ArrayList<>();
                        data.add(R.drawable.paike_pic_select_icon);

                        for (int i = 1; i < entity.getData().getPic_links().size() && i< MAX_PICTURE_NUMBER;i++) {
                            data.add(R.drawable.paike_pic_unselect_icon);
                        }

                        mPaikeIndexAdapter = new PaikePicIndexAdapter(getApplicationContext(), data);
                        mPicIndexView.setAdapter(mPaikeIndexAdapter);
                        mPaikeIndexAdapter.notifyDataSetChanged();
                    } else {
                        mPicIndexView.setVisibility(View.GONE);
                    }
                } else {
                    mHeadDefaultView.setVisibility(View.VISIBLE);
                    mPicIndexView.setVisibility(View.GONE);
                    mPicRecyclerView.setVisibility(View.GONE);
                }
            }

            // The FSNetMonitor state separates having no network from other failures. FIRST loads
            // show the matching overlay, and later loads show a toast.
            @Override
            public void onFailed(Throwable t) {
                mIsRequesting = false;
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    if (format == PersonalVideoFragment.LoadFormat.FIRST) {
                        mLoadingView.show(PageLoadingView.Type.ERROR_NO_NET);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.net_error);
                    }
                } else {
                    if (format == PersonalVideoFragment.LoadFormat.FIRST) {
                        mLoadingView.show(PageLoadingView.Type.ERROR_OWN_PERSONAL_HOME_PAGE_DATA_ERROR);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.personal_home_page_data_refresh_failed);
                    }
                }
            }
        });
    }

    /**
     * Requests page mPage of the user's videos in mSortWay order. FIRST shows the loading view,
     * while REFRESH and LOAD_MORE keep the grid shown. Load-more is off during the request and
     * back on in every outcome except an empty FIRST or REFRESH result or a failed FIRST load.
     */
    private void loadPersonalVideos(PersonalVideoFragment.LoadFormat format) {
        if (mVideoIsRequesting) {
            return;
        }
        if (format == PersonalVideoFragment.LoadFormat.FIRST) {
            showErrorView(PageTabFragment.ErrorType.LOADING);
        }
        mRefreshLayout.setEnableLoadMore(false);
        mVideoIsRequesting = true;
        GotYou.instance().getPersonalVideos(mUserID, "" + mPage, "" + mSortWay.toString(), new FSSubscriber<PersonalVideoEntity>() {
            @Override
            public void onSuccess(PersonalVideoEntity entity) {
                mVideoIsRequesting = false;
                mRefreshLayout.finishLoadMore();
                // Posts a FootRefreshFinished event on the default EventBus for any subscribers.
                EventBus.getDefault().post(new PersonalVideoFragment.FootRefreshFinished());
                // An empty page is treated the same as a bad response.
                if (entity == null || entity.getData() == null || entity.getData().getVideos() == null || entity.getData().getVideos().size() == 0 || !entity.isOK()) {
                    if (format == PersonalVideoFragment.LoadFormat.FIRST || format == PersonalVideoFragment.LoadFormat.REFRESH) {
                        showErrorView(PageTabFragment.ErrorType.DATAEMPTY);
                    } else {
                        // An empty LOAD_MORE page leaves the grid and mPage unchanged, so the next
                        // pull asks for the same page again.
                        mRefreshLayout.setEnableLoadMore(true);
                    }
                    return;
                }
                mRefreshLayout.setEnableLoadMore(true);
                showErrorView(PageTabFragment.ErrorType.NORMAL);
                // FIRST and REFRESH replace both the adapter data and mVideos; LOAD_MORE appends
                // through the adapter.
                if (format == PersonalVideoFragment.LoadFormat.FIRST || format == PersonalVideoFragment.LoadFormat.REFRESH) {
                    mVideoAdapter.setData(entity.getData().getVideos());
                    mVideos = entity.getData().getVideos();
                } else {
                    mVideoAdapter.addData(entity.getData().getVideos());
                }
                // Advanced only here, after a non-empty page.
                mPage++;
            }

            @Override
            public void onFailed(Throwable t) {
                mVideoIsRequesting = false;
                mRefreshLayout.finishLoadMore();
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    if (format == PersonalVideoFragment.LoadFormat.FIRST) {
                        showErrorView(PageTabFragment.ErrorType.NETERROR);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.net_error);
                        mRefreshLayout.setEnableLoadMore(true);
                    }
                } else {
                    if (format == PersonalVideoFragment.LoadFormat.FIRST) {
                        showErrorView(PageTabFragment.ErrorType.DATAERROR);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.error_no_data2);
                        mRefreshLayout.setEnableLoadMore(true);
                    }
                }
            }
        });
    }

    /**
     * Shows one video-section state and hides the rest. The sort label is visible only in NORMAL,
     * so the order can't be changed while loading or in an error state.
     */
    protected void showErrorView(PageTabFragment.ErrorType type) {
        switch (type) {
            case NORMAL:
                mVideoRecyclerView.setVisibility(View.VISIBLE);
                mSortView.setVisibility(View.VISIBLE);
                mVideoLoadingView.setVisibility(View.GONE);
                mVideoNetErrorView.setVisibility(View.GONE);
                mVideoDataEmptyView.setVisibility(View.GONE);
                mVideoDataErrorView.setVisibility(View.GONE);
                break;

            case LOADING:
                mVideoLoadingView.setVisibility(View.VISIBLE);
                mVideoRecyclerView.setVisibility(View.GONE);
                mSortView.setVisibility(View.GONE);
                mVideoNetErrorView.setVisibility(View.GONE);
                mVideoDataEmptyView.setVisibility(View.GONE);
                mVideoDataErrorView.setVisibility(View.GONE);
                break;

            case NETERROR:
                mVideoNetErrorView.setVisibility(View.VISIBLE);
                mVideoLoadingView.setVisibility(View.GONE);
                mVideoRecyclerView.setVisibility(View.GONE);
                mSortView.setVisibility(View.GONE);
                mVideoDataEmptyView.setVisibility(View.GONE);
                mVideoDataErrorView.setVisibility(View.GONE);
                break;

            case DATAEMPTY:
                mVideoDataEmptyView.setVisibility(View.VISIBLE);
                mVideoNetErrorView.setVisibility(View.GONE);
                mVideoLoadingView.setVisibility(View.GONE);
                mVideoRecyclerView.setVisibility(View.GONE);
                mSortView.setVisibility(View.GONE);
                mVideoDataErrorView.setVisibility(View.GONE);
                break;

            case DATAERROR:
                mVideoDataErrorView.setVisibility(View.VISIBLE);
                mVideoDataEmptyView.setVisibility(View.GONE);
                mVideoNetErrorView.setVisibility(View.GONE);
                mVideoLoadingView.setVisibility(View.GONE);
                mVideoRecyclerView.setVisibility(View.GONE);
                mSortView.setVisibility(View.GONE);
                break;

            default:

                break;
        }
    }

    /**
     * Reuses one dialog and builds an HTML message from the nickname, in bold dark text or a
     * placeholder when empty, and the total like count. It needs mUserEntity loaded, which the
     * click handler checks first.
     */
    private void showLikeDialog() {
        if (mPersonalLikeDialog == null) {
            mPersonalLikeDialog = new PersonalLikeDialog(this, R.style.normal_dialog_style);
        }
        String nickName = mUserEntity.getData().getNickname();
        int likeNum = mUserEntity.getData().getTotal_liked_num();
        Spanned message = Html.fromHtml("  <strong><font color=#333333>“" + (TextUtils.isEmpty(nickName) ? "现拍用户" : nickName) + "”</font></strong>  共获得" + likeNum + "个赞");
        mPersonalLikeDialog.setMessage(message);
        // show is skipped when the dialog is already visible; setMessage above still updates its
        // text.
        if (!mPersonalLikeDialog.isShowing()) {
            mPersonalLikeDialog.show();
        }
    }

    /**
     * Retries only what failed: the whole page if the overlay is still up, otherwise just the
     * videos if their network-error view is showing.
     */
    @Override
    protected void onNetAvailable() {
        if (mLoadingView.getVisibility() == View.VISIBLE) {
            loadPaikeInfo(PersonalVideoFragment.LoadFormat.FIRST);
            loadPersonalVideos(PersonalVideoFragment.LoadFormat.FIRST);
        } else if (mVideoNetErrorView.getVisibility() == View.VISIBLE) {
            loadPersonalVideos(PersonalVideoFragment.LoadFormat.FIRST);
        }
    }

    @Override
    protected void onNetUnavailable() {
        ToastUtils.toast(getApplicationContext(), R.string.net_error);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_paike_personal_home_page;
    }

    /**
     * Returns false so content draws under the status bar; setListener offsets the title bar by
     * the status bar height instead.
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
        return R.color.transparent;
    }

    /**
     * After a successful login, the profile is reloaded as REFRESH so the follow state matches the
     * logged-in viewer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UserConstants.REQUESTCODE_LOGIN && resultCode == UserConstants.RESULTCODE_OK) {
            loadPaikeInfo(PersonalVideoFragment.LoadFormat.REFRESH);
        }
    }

    /**
     * One handler for the header buttons, counters and the video section's network-error view;
     * each id maps to one action below.
     */
    @OnClick({R.id.paike_fans_num_layout,
            R.id.paike_page_back,
            R.id.paike_page_loading_back,
            R.id.paike_page_share,
            R.id.paike_subscribe_num_layout,
            R.id.paike_subscribe,
            R.id.paike_like_num_layout,
            R.id.paike_invite,
            R.id.paike_topic_more,
            2131297072,
            R.id.tab_no_net})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.paike_fans_num_layout:
                PersonFansActivity.start(this, mUserID);
                break;
            case R.id.paike_page_back:
            case R.id.paike_page_loading_back:

                onBackPressed();
                break;
            case R.id.paike_page_share:
                share();
                break;
            case R.id.paike_subscribe_num_layout:
                MyFollowActivity.start(this, mUserID);
                break;
            case R.id.paike_subscribe:

                // The label flips at once, while mIsFollowed is left for the FollowUserResult
                // event to settle. followUser gets 0 when currently followed and 1 otherwise.
                // Users who aren't logged in are sent to the login screen instead.
                if (FSUser.getInstance().isLogin()) {
                    if (mIsFollowed) {
                        mSubscribeBtn.setText(R.string.personal_subscribe_add);
                    } else {
                        mSubscribeBtn.setText(R.string.personal_subscribe_already);
                    }
                    FollowUtils.followUser(mUserID, mIsFollowed ? 0 : 1, getApplicationContext());

                } else {
                    LoginActivity.start(PaikePersonalHomePageActivity.this);
                }

                break;
            case R.id.paike_like_num_layout:

                // The dialog needs loaded profile data. Otherwise a toast says whether the network
                // is down or the data is missing.
                if (mUserEntity == null || mUserEntity.getData() == null) {
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                        ToastUtils.toast(getApplicationContext(), R.string.net_error);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.error_no_data);
                    }
                } else {
                    showLikeDialog();
                }
                break;
            case R.id.paike_invite:
                if(FSUser.getInstance().isLogin()){
                    // Copies the profile into an InviteSearchEntity and opens TaskPublishActivity
                    // with it.
                    InviteSearchEntity data = new InviteSearchEntity();
                    data.setUser_id(String.valueOf(mUserEntity.getData().getUser_id()));
                    data.setNickname(mUserEntity.getData().getNickname());
                    data.setScore(mUserEntity.getData().getScore());
                    data.setGrade(mUserEntity.getData().getGrade());
                    data.setRole(mUserEntity.getData().getRole());
                    TaskPublishActivity.start(PaikePersonalHomePageActivity.this,true,data);
                }else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.paike_topic_more:
                if(mUserEntity!=null){
                    PaikePersonalTopicActivity.start(this, String.valueOf(mUserEntity.getData().getUser_id()));
                }
                break;
            // The video network-error view retries as a FIRST load.
            case R.id.tab_no_net:
                loadPersonalVideos(PersonalVideoFragment.LoadFormat.FIRST);
                break;
            default:
                break;
        }
    }

    /**
     * EventBus handler. Results for other users are ignored. For this user, the result sets
     * mIsFollowed and the label, overriding whatever label the click set.
     */
    @Subscribe
    public void handleClickSubscribeResult(FollowUtils.FollowUserResult subscriberResult) {
        if (subscriberResult == null) {
            return;
        }
        if (subscriberResult.getId().equals(mUserID)) {
            if (subscriberResult.isResult()) {
                mIsFollowed = true;
                mSubscribeBtn.setText(R.string.personal_subscribe_already);
            } else {
                mIsFollowed = false;
                mSubscribeBtn.setText(R.string.personal_subscribe_add);
            }

        }
    }

    /**
     * Shares this profile with the nickname, share URL and avatar from the loaded profile.
     */
    private void share() {
        String nickname = mUserEntity != null ? mUserEntity.getData().getNickname() : "";
        mShareDataBuildHelper.sharePerson(mUserID, nickname, mUserEntity.getData().getShare_url(), mUserEntity.getData().getAvatar(), mRootView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Called by the topic item; opens ThemeActivity for the tapped topic's id.
     */
    @Override
    public void onItemClick(PersonalUserEntity.TopicEntity data) {
        ThemeActivity.start(this,data.getId(),false);
    }
}
