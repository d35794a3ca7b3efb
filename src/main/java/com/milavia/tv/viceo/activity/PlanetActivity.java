/*
 * Shows one planet's page: a square parallax cover, a row of member avatars, counts, and three
 * tabs whose lists live in fragments inside a pull-to-refresh scroll view. getDataFromIntent
 * supplies the planet id and starting tab. loadInfo fetches the planet data through GotYou,
 * repaints the header and, on a successful FIRST load, opens the starting tab with loadFragment.
 * The refresh, load-more, network-change and activity-result paths all dispatch on
 * mCurFragmentType to the fragment currently shown. The scroll listener fades the title bar and
 * status bar in and shows a pinned copy of the tab row, while the join and exit flows update the
 * same header views through updatePlanetState.
 */
package com.milavia.tv.viceo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.net.FSNetObserver;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.JoinPlanetResultEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetInfoEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.share.FSShare;
import com.milavia.tv.share.ShareConstants;
import com.milavia.tv.share.bll.FSShareWeiXin;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.fragment.PersonalVideoFragment;
import com.milavia.tv.viceo.fragment.PlanetVideoFragment;
import com.milavia.tv.viceo.fragment.TrackMixFragment;
import com.milavia.tv.viceo.fragment.TrackTopicFragment;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.utils.ShareDataBuildHelper;
import com.milavia.tv.viceo.widegt.ExitPlanetPopupWindow;
import com.milavia.tv.viceo.widegt.PageLoadingView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.milavia.tv.fsuser.UserConstants;

/**
 * Screen for a single planet. mImmersionBar, used for status bar colouring throughout, is
 * inherited from BaseActivity.
 */
public class PlanetActivity extends BaseActivity {

    /**
     * Anchor view for the exit popup, which is shown at the bottom of the screen.
     */
    @BindView(R.id.planet_root)
    View mRootView;
    @BindView(R.id.planet_title_bar)
    RelativeLayout mTitleBar;
    /**
     * Second tab row pinned under the toolbar. The scroll listener makes it visible only once the
     * inline row has scrolled up behind the toolbar, and both rows share one click handler.
     */
    @BindView(R.id.planet_tab_layout2)
    LinearLayout mTabLayout2;
    /**
     * Full-page loading and error cover. While it is visible, the first planet load has not yet
     * succeeded, and the network observer reads its visibility to decide whether to retry
     * everything.
     */
    @BindView(R.id.planet_page_loading)
    PageLoadingView mLoadingView;
    /**
     * Back button that stays usable while the loading cover hides the normal title bar. It is
     * shown and hidden together with the cover.
     */
    @BindView(R.id.planet_loading_back)
    ImageView mLoadingBack;
    @BindView(R.id.planet_scrollView)
    NestedScrollView mScrollView;
    /**
     * Receives the planet cover bitmap loaded in loadInfo.
     */
    @BindView(R.id.planet_refresh_parallax)
    ImageView mParallax;
    @BindView(R.id.planet_parallax_image_shade)
    ImageView mParallaxShade;
    /**
     * Holds the cover and its shade. It is translated by mOffset - mScrollY, so pulling the header
     * down and scrolling the page up move the cover in opposite directions.
     */
    @BindView(R.id.planet_parallax_image_layout)
    FrameLayout mParallaxLayout;
    @BindView(R.id.planet_classics_header)
    ClassicsHeader mRefreshHeader;
    @BindView(R.id.planet_title)
    TextView mPlanetTitle;
    @BindView(R.id.planet_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.planet_user_layout)
    LinearLayout mPlanetUserLayout;
    /**
     * Banner telling an owner that join requests await review. Its height counts toward the
     * pinned-tab threshold and the fragment height only when the logged-in user owns the planet.
     */
    @BindView(R.id.planet_user_manage_layout)
    LinearLayout mUserManageLayout;
    @BindView(R.id.planet_user_manage)
    TextView mUserManageView;
    /**
     * One button whose action follows membership: it reads as create-topic once joined and as join
     * otherwise, and onClick branches on mIsJoined accordingly.
     */
    @BindView(R.id.planet_function_view)
    TextView mPlanetFunctionView;
    /**
     * The more button opens the exit popup. It is visible only to joined members who are not the
     * owner.
     */
    @BindView(R.id.planet_show_more)
    ImageView mShowMoreBtn;
    @BindView(R.id.planet_share)
    ImageView mShareBtn;
    @BindView(R.id.planet_theme_num)
    TextView mPlanetThemeNum;
    @BindView(R.id.planet_video_num)
    TextView mPlanetVideoNum;
    @BindView(R.id.planet_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.planet_fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.planet_video_tab)
    TextView mVideoTab;
    @BindView(R.id.planet_task_tab)
    TextView mTaskTab;
    @BindView(R.id.planet_dynamic_tab)
    TextView mDynamicTab;
    @BindView(R.id.planet_video_tab2)
    TextView mVideoTab2;
    @BindView(R.id.planet_task_tab2)
    TextView mTaskTab2;
    @BindView(R.id.planet_dynamic_tab2)
    TextView mDynamicTab2;
    /**
     * Member count text. updatePlanetState parses this text back into an int, so it must hold
     * either a plain number or the capped 999+ text.
     */
    @BindView(R.id.planet_user_num)
    TextView mUserNum;
    @BindView(R.id.planet_tab_layout)
    LinearLayout mPlanetTabLayout;
    @BindView(R.id.planet_detail_layout)
    LinearLayout mDetailLayout;
    /**
     * Tapping this area opens the member list. Its height is part of the header height that both
     * the scroll threshold and fragment sizing subtract.
     */
    @BindView(R.id.planet_user_parent_layout)
    RelativeLayout mUserHeaderParentLayout;

    /**
     * The three tab fragments are created lazily by loadFragment, or found again by tag, so each
     * stays null until its tab is first shown. The refresh and load-more callbacks expect the
     * fragment for mCurFragmentType to exist.
     */
    private PlanetVideoFragment mVideoFragment;
    private TrackTopicFragment mTaskFragment;
    private TrackMixFragment mDynamicFragment;

    /**
     * Tab whose fragment is currently shown. It defaults to DYNAMIC, is replaced by the intent
     * extra, and is updated by loadFragment after each commit.
     */
    private PersonalHomePageActivity.FragmentType mCurFragmentType = PersonalHomePageActivity.FragmentType.DYNAMIC;
    private String mPlanetId;
    /**
     * Last valid planet response, or null until loadInfo first succeeds. The scroll listener,
     * loadFragment, share and several click cases read its data, so they assume a successful load
     * has already happened.
     */
    private PlanetInfoEntity mPlanetIndoEntity;
    /**
     * Mirrors the is_joined flag from the last load. updatePlanetState also sets it after joining
     * or exiting, without waiting for a reload.
     */
    private boolean mIsJoined = false;
    /**
     * True when the planet data's review value is 0. While it is set, tapping join only shows a
     * toast.
     */
    private boolean mIsChecking = false;
    /**
     * Half of the current refresh header offset. For example, a 200 px pull stores 100.
     */
    private int mOffset = 0;
    /**
     * Page scroll clamped to the user-info top margin. The cover translation uses it alongside
     * mOffset.
     */
    private int mScrollY = 0;
    private ShareDataBuildHelper mShareDataBuildHelper;

    /**
     * Compared with getType() of the planet data.
     */
    private final int PLANET_TYPE_PUBLIC = 1;
    /**
     * For any type other than PLANET_TYPE_PUBLIC, joining goes through the apply screen instead of
     * a direct request. Only this type shows the owner's pending-review banner.
     */
    private final int PLANET_TYPE_PRIVATE = 2;

    /**
     * Extra keys written by start() and read by getDataFromIntent. The planet id key is also
     * passed on to each fragment's arguments.
     */
    public static final String PLANET_ID = "planet_id";
    public static final String FRAGMENT_TYPE = "fragment_type";
    /**
     * A child screen finishing with RESULT_CODE for REQUEST_CODE makes onActivityResult reload the
     * header and the current list.
     */
    public static final int REQUEST_CODE = 1;
    public static final int RESULT_CODE = 2;
    public static final int APPLY_REQUEST_CODE = 1;
    public static final int APPLY_RESULT_CODE = 2;

    @Override
    protected boolean setEnableImmersionBar() {
        // The immersion bar is enabled, so the title bar draws under a transparent status bar.
        // setListener pushes the bar down by the status bar height to compensate.
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_planet;
    }

    @Override
    protected void getDataFromIntent() {
        // Without an intent, mPlanetId stays null and the default tab is kept.
        Intent intent = getIntent();
        if (intent == null)
            return;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mPlanetId = bundle.getString(PLANET_ID);
            // Holds the value that start() serialised. The switch statements elsewhere in this
            // class dispatch on it.
            mCurFragmentType = (PersonalHomePageActivity.FragmentType) bundle.getSerializable(FRAGMENT_TYPE);
        }

        // Reads the same extra that the bundle lookup above read, because getStringExtra looks in
        // that same extras bundle. It returns null when no extras were supplied.
        mPlanetId = intent.getStringExtra(PLANET_ID);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setListener creates mShareDataBuildHelper, which onDestroy releases, and configures
        // every bound view used later.
        setListener();

        // Paired with delObserver in onDestroy. In this class, the first FIRST load comes from
        // this observer while the loading cover is up, or from the cover's retry action.
        FSNetMonitor.getInstance().addObserver(mNetObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, so returning from a screen that had the keyboard open does not
        // reopen it here.
        hideSoftKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops network changes from reaching views of a finished activity.
        FSNetMonitor.getInstance().delObserver(mNetObserver);
        mShareDataBuildHelper.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the refresh result, the header reloads and the current tab reloads from the start.
        // The video fragment's page is reset to 0 before its REFRESH.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            loadInfo(PersonalVideoFragment.LoadFormat.REFRESH);
            switch (mCurFragmentType) {
                case VIDEO:
                    mVideoFragment.setPage(0);
                    mVideoFragment.loadData(PersonalVideoFragment.LoadFormat.REFRESH);
                    break;
                case TOPIC:
                    mTaskFragment.loadData(PersonalVideoFragment.LoadFormat.REFRESH);
                    break;
                case DYNAMIC:
                    mDynamicFragment.loadData(PersonalVideoFragment.LoadFormat.REFRESH);
                    break;
                default:
                    break;
            }
        }

        // A successful login also reloads the header, so membership, owner controls and the banner
        // match the new user.
        if ((requestCode == UserConstants.REQUESTCODE_LOGIN && resultCode == UserConstants.RESULTCODE_OK)
                || (requestCode == REQUEST_CODE && resultCode == RESULT_CODE)) {
            loadInfo(PersonalVideoFragment.LoadFormat.REFRESH);
        }
    }


    /**
     * Network observer. It toasts when the network is lost but still runs the reload logic below,
     * whether or not the network is available.
     */
    private FSNetObserver mNetObserver = new FSNetObserver() {
        @Override
        public void notify(NetAction netAction) {
            if (!netAction.isAvailable()) {
                ToastUtils.toast(getApplicationContext(), R.string.net_error);
            }

            // If the loading cover is still up, the first load never succeeded, so the header and
            // current list both retry as FIRST loads. Otherwise only a list showing its own
            // network error retries.
            if (mLoadingView.getVisibility() == View.VISIBLE) {
                loadInfo(PersonalVideoFragment.LoadFormat.FIRST);
                switch (mCurFragmentType) {
                    case VIDEO:
                        if (mVideoFragment != null) mVideoFragment.loadData(PersonalVideoFragment.LoadFormat.FIRST);
                        break;
                    case TOPIC:
                        if (mTaskFragment != null) mTaskFragment.loadData(PersonalVideoFragment.LoadFormat.FIRST);
                        break;
                    case DYNAMIC:
                        if (mDynamicFragment != null) mDynamicFragment.loadData(PersonalVideoFragment.LoadFormat.FIRST);
                        break;
                    default:
                        break;
                }
            } else {
                switch (mCurFragmentType) {
                    case VIDEO:
                        if (mVideoFragment != null && mVideoFragment.isNetErrorShow()) {
                            mVideoFragment.loadData(PersonalVideoFragment.LoadFormat.FIRST);
                        }
                        break;
                    case TOPIC:
                        if (mTaskFragment != null && mTaskFragment.isNetErrorShow()) {
                            mTaskFragment.loadData(PersonalVideoFragment.LoadFormat.FIRST);
                        }
                        break;
                    case DYNAMIC:
                        if (mDynamicFragment != null && mDynamicFragment.isNetErrorShow()) {
                            mDynamicFragment.loadData(PersonalVideoFragment.LoadFormat.FIRST);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Creates the share helper and puts the page into its loading state. It then wires refresh,
     * load-more, scroll, retry and touch handling, and finally sizes the title bar, pinned tabs
     * and cover from the status bar height and screen width.
     */
    private void setListener() {
        mShareDataBuildHelper = new ShareDataBuildHelper(this);
        mShareDataBuildHelper.getBitMap("");
        mLoadingView.show(PageLoadingView.Type.LOADING);
        // Header text and arrow are drawn white, without a last-refresh time, and with the time
        // text offset 10 down.
        mRefreshHeader.setAccentColor(Color.parseColor("#ffffff"));
        mRefreshHeader.setEnableLastTime(false);
        mRefreshHeader.setTextTimeMarginTop(10);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Ends the refresh animation after 500 ms and reports success. The actual reload
                // starts in onHeaderReleased, so this does not wait for the data.
                mRefreshLayout.finishRefresh(500, true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more is forwarded to whichever fragment is shown. That fragment is expected
                // to call finishLoadMore and enableLoadMore back on this activity.
                switch (mCurFragmentType) {
                    case VIDEO:
                        mVideoFragment.loadData(PersonalVideoFragment.LoadFormat.LOAD_MORE);
                        break;
                    case TOPIC:
                        mTaskFragment.loadData(PersonalVideoFragment.LoadFormat.LOAD_MORE);
                        break;
                    case DYNAMIC:
                        mDynamicFragment.loadData(PersonalVideoFragment.LoadFormat.LOAD_MORE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // The cover moves at half the pull distance. A 120 px pull gives mOffset 60, and
                // with mScrollY 0 the cover is translated 60 px down.
                mOffset = offset / 2;
                mParallaxLayout.setTranslationY(mOffset - mScrollY);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
                // Releasing the header triggers the real reload of the header info and of the
                // current list, in REFRESH mode so failures appear as toasts.
                loadInfo(PersonalVideoFragment.LoadFormat.REFRESH);
                switch (mCurFragmentType) {
                    case VIDEO:
                        mVideoFragment.setPage(0);
                        mVideoFragment.loadData(PersonalVideoFragment.LoadFormat.REFRESH);
                        break;
                    case TOPIC:
                        mTaskFragment.loadData(PersonalVideoFragment.LoadFormat.REFRESH);
                        break;
                    case DYNAMIC:
                        mDynamicFragment.loadData(PersonalVideoFragment.LoadFormat.REFRESH);
                        break;
                    default:
                        break;
                }
            }
        });

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Pixel sizes are read once, when the listener is built, and are reused on every
            // scroll event.
            int userInfoMarginTop = getResources().getDimensionPixelSize(R.dimen.personal_user_info_magin_top);
            int tabTitle = getResources().getDimensionPixelSize(R.dimen.personal_video_task_title_height);
            int toolbar = getResources().getDimensionPixelSize(R.dimen.personal_toolbar_height);
            int splitViewHeight = getResources().getDimensionPixelSize(R.dimen.planet_page_split_view_height);
            // Theme colour with its alpha byte cleared, so an alpha value shifted into the top 8
            // bits can be ORed in.
            int color = ContextCompat.getColor(getApplicationContext(), R.color.main_theme_color) & 0x00ffffff;
            // Previous scrollY. The fade updates only while that previous position was above
            // userInfoMarginTop, so once past it the bar stays opaque until the page scrolls back
            // up.
            int lastScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (lastScrollY < userInfoMarginTop) {
                    // Clamps to the margin. With a margin of 300 and scrollY 150, alpha is 0.5,
                    // and the bar colour becomes (150*255/300 = 127) << 24 ORed with the theme
                    // colour.
                    scrollY = Math.min(userInfoMarginTop, scrollY);
                    mScrollY = scrollY <= userInfoMarginTop ? scrollY : userInfoMarginTop;

                    mToolbarTitle.setAlpha(1f * mScrollY / userInfoMarginTop);
                    mTitleBar.setBackgroundColor(mScrollY * 255 / userInfoMarginTop << 24 | color);
                    mParallaxLayout.setTranslationY(mOffset - mScrollY);

                    // The status bar gets the same partially transparent colour, so the two bars
                    // fade as one strip.
                    mImmersionBar.statusBarColorInt(mScrollY * 255 / userInfoMarginTop << 24 | color).fitsSystemWindows(false).init();
                }

                lastScrollY = scrollY;
                int margin = 0;
                // Owner check: the planet's user id, converted to text, is compared with the
                // logged-in user's id. Only for the owner does the banner height raise the
                // threshold. This reads mPlanetIndoEntity, so it relies on a completed load.
                if (FSUser.getInstance().isLogin() && (mPlanetIndoEntity.getData().getUser_id() + "").equals(FSUser.getInstance().getUserInfo().getUser_id())) {
                    margin = mUserManageLayout.getHeight();
                }
                // The pinned row appears once the inline tab row reaches the toolbar. For example,
                // detail 400 + user 200 + banner 0 - toolbar 150 + tab 120 + split 20 - status bar
                // 60 gives 530, so it shows from scrollY 531 on.
                if (scrollY > (mDetailLayout.getHeight() + mUserHeaderParentLayout.getHeight() + margin - toolbar + tabTitle + splitViewHeight - FSScreen.getStatusBarHeight(PlanetActivity.this))) {
                    mTabLayout2.setVisibility(View.VISIBLE);
                } else {
                    mTabLayout2.setVisibility(View.GONE);
                }
            }
        });
        // The toolbar title starts hidden and only fades in through the scroll listener.
        mToolbarTitle.setAlpha(0);
        // The retry action reloads the header as a FIRST load. When that succeeds, loadFragment
        // opens the starting tab. The check-network action opens the system network settings.
        mLoadingView.setLoadingListener(new PageLoadingView.ILoadingListener() {
            @Override
            public void option() {
                loadInfo(PersonalVideoFragment.LoadFormat.FIRST);
            }

            @Override
            public void checkNet() {
                Common.startNetworkSetting(PlanetActivity.this);
            }
        });

        // Consuming every touch keeps taps on the bar from reaching views beneath it.
        mTitleBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 拦截标题栏的触摸事件
                return true;
            }
        });
        ((FrameLayout.LayoutParams) mTitleBar.getLayoutParams()).topMargin = FSScreen.getStatusBarHeight(this);
        ((FrameLayout.LayoutParams) mTabLayout2.getLayoutParams()).topMargin = FSScreen.getStatusBarHeight(this) + (int) getResources().getDimension(R.dimen.personal_toolbar_height);

        FrameLayout.LayoutParams parallaxLayoutParams = (FrameLayout.LayoutParams) mParallaxLayout.getLayoutParams();
        // The cover is square, with height equal to the screen width, to match the width-by-width
        // bitmap requested in loadInfo. The negative top margin lifts it so only part of it shows
        // at rest.
        parallaxLayoutParams.height = FSScreen.getScreenWidth(this);
        parallaxLayoutParams.topMargin = 0 - (int) getResources().getDimension(R.dimen.personal_parallax_visible_height);
    }

    /*
    * 强制隐藏输入法键盘
    * */
    @Override
    public void hideSoftKeyboard() {
        // Set on the window, so it also applies to the keyboard state whenever this window gains
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Entry point. Both values travel in one extras bundle that getDataFromIntent reads back. A
     * null fragmentType is stored as is.
     */
    public static void start(Context context, String id, PersonalHomePageActivity.FragmentType fragmentType) {
        Intent intent = new Intent(context, PlanetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PLANET_ID, id);
        bundle.putSerializable(FRAGMENT_TYPE, fragmentType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Fetches planet info and repaints the header. FIRST shows the full-page loader, reports
     * errors on it and opens the starting tab on success. REFRESH keeps the current page, reports
     * failures by toast and leaves the fragments untouched.
     */
    private void loadInfo(final PersonalVideoFragment.LoadFormat loadFormat) {
        if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.show(PageLoadingView.Type.LOADING);
            mLoadingBack.setVisibility(View.VISIBLE);
        }
        GotYou.instance().getPlanetInfo(mPlanetId, new FSSubscriber<PlanetInfoEntity>() {
            @Override
            public void onSuccess(PlanetInfoEntity planetInfoEntity) {
                // A null body, null data or a not-OK status counts as failure, and
                // mPlanetIndoEntity keeps its previous value.
                if (planetInfoEntity == null || planetInfoEntity.getData() == null || !planetInfoEntity.isOK()) {
                    if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                        mLoadingView.show(PageLoadingView.Type.ERROR_PLANET_PAGE_DATA_ERROR);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.personal_home_page_data_refresh_failed);
                    }
                    return;
                }

                // Hides the cover and its back button on the first success. On later refreshes
                // they are already gone.
                if (mLoadingView.getVisibility() == View.VISIBLE) {
                    mLoadingView.setVisibility(View.GONE);
                    mLoadingBack.setVisibility(View.GONE);
                }

                // Stored before any repainting, so handlers that read mPlanetIndoEntity see the
                // new data from this point on.
                PlanetActivity.this.mPlanetIndoEntity = planetInfoEntity;
                // Join state drives the function button text and the share and more buttons.
                // Owners lose the more button again further down.
                if (planetInfoEntity.getData().isIs_joined()) {
                    mIsJoined = true;
                    mPlanetFunctionView.setText(R.string.planet_page_create_topic);
                    mShareBtn.setVisibility(View.VISIBLE);
                    mShowMoreBtn.setVisibility(View.VISIBLE);
                } else {
                    mIsJoined = false;
                    mPlanetFunctionView.setText(R.string.planet_page_add_planet);
                    mShareBtn.setVisibility(View.GONE);
                    mShowMoreBtn.setVisibility(View.GONE);
                }

                // Clears the avatar row because every successful load rebuilds it from the list.
                if (mPlanetUserLayout.getChildCount() > 0) {
                    mPlanetUserLayout.removeAllViews();
                }

                int screenWidth = FSScreen.getScreenWidth(PlanetActivity.this);
                // The cover is centre-cropped to a width-by-width bitmap, matching the square
                // cover layout set up in setListener.
                Glide.with(getApplicationContext()).load(planetInfoEntity.getData().getCover())
                        .asBitmap().centerCrop().override(screenWidth, screenWidth).into(new SimpleTarget<Bitmap>(screenWidth, screenWidth) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        mParallax.setImageBitmap(resource);
                    }
                });

                int width = (int) getResources().getDimension(R.dimen.planet_user_header_width);
                int height = (int) getResources().getDimension(R.dimen.planet_user_header_height);
                if (planetInfoEntity.getData().getLists() != null && planetInfoEntity.getData().getLists().size() > 0) {
                    int screenWidth1 = FSScreen.getScreenWidth(PlanetActivity.this);
                    int layoutMarginLeft = (int) getResources().getDimension(R.dimen.planet_user_layout_margin_left);
                    int layoutMarginRight = (int) getResources().getDimension(R.dimen.planet_user_layout_margin_right);
                    int distance = (int) getResources().getDimension(R.dimen.planet_user_distance);
                    // Number of avatars that fit on one row. For example, screen 1080 - margins 40
                    // - 40 = 1000, divided by (avatar 100 + gap 20) = 120, gives 8 by integer
                    // division.
                    int size = (screenWidth1 - layoutMarginLeft - layoutMarginRight) / (width + distance);
                    // Shows the first min(size, list length) members, in list order. The owner's
                    // badge appears on whichever entry is flagged as owner.
                    for (int i = 0; i < size && i < planetInfoEntity.getData().getLists().size(); ++i) {
                        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.planet_friend_header_layout, null);
                        ImageView ownerIcon = view.findViewById(R.id.planet_owner_icon);
                        if (planetInfoEntity.getData().getLists().get(i).isIs_owner()) {
                            ownerIcon.setVisibility(View.VISIBLE);
                        } else {
                            ownerIcon.setVisibility(View.GONE);
                        }
                        final RoundedImageView userHeader = view.findViewById(R.id.planet_friend_head);
                        // Members without an avatar URL get the default header image instead of a
                        // Glide load.
                        if (TextUtils.isEmpty(planetInfoEntity.getData().getLists().get(i).getAvatar())) {
                            userHeader.setImageResource(R.drawable.personal_home_page_header);
                        } else {
                            Glide.with(getApplicationContext()).load(planetInfoEntity.getData().getLists().get(i).getAvatar()).diskCacheStrategy(DiskCacheStrategy.RESULT).into(
                                    new ViewTarget<RoundedImageView, GlideDrawable>(userHeader) {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            userHeader.setImageDrawable(resource);
                                        }
                                    }
                            );
                        }
                        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(width, height);
                        ll.rightMargin = distance;
                        mPlanetUserLayout.addView(view, ll);

                        // Written on every pass with the same value. Counts above 999 show the
                        // capped text that updatePlanetState checks before incrementing.
                        if (planetInfoEntity.getData().getPerson_num() > 999) {
                            mUserNum.setText("999+");
                        } else {
                            mUserNum.setText(planetInfoEntity.getData().getPerson_num() + "");
                        }
                    }
                } else {
                    // An empty or missing member list still shows one default avatar and a count
                    // of 1.
                    View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.planet_friend_header_layout, null);
                    RoundedImageView userHeader = view.findViewById(R.id.planet_friend_head);
                    userHeader.setImageResource(R.drawable.personal_home_page_header);
                    mPlanetUserLayout.addView(view, width, height);
                    mUserNum.setText("1");
                }

                // Hands the cover URL to the share helper, so a later share can use its image.
                mShareDataBuildHelper.getBitMap(planetInfoEntity.getData().getCover());
                mPlanetTitle.setText(planetInfoEntity.getData().getName());
                mToolbarTitle.setText(planetInfoEntity.getData().getName());
                mPlanetThemeNum.setText(planetInfoEntity.getData().getTopic_num() + "个主题");
                mPlanetVideoNum.setText(planetInfoEntity.getData().getVideos_num() + "个视频");

                // The banner appears only for the owner of a non-public planet with at least one
                // pending request. The pending count is embedded in the banner text.
                if (planetInfoEntity.getData().isIs_owner() && planetInfoEntity.getData().getReview_wait_num() > 0 && planetInfoEntity.getData().getType() == PLANET_TYPE_PRIVATE) {
                    mUserManageLayout.setVisibility(View.VISIBLE);
                    mUserManageView.setText(Html.fromHtml(String.format("%s<font color=\"#fd4250\">%s</font>", "有" + planetInfoEntity.getData().getReview_wait_num() + "位达人新成员加入圈子，", "去管理")));
                } else {
                    mUserManageLayout.setVisibility(View.GONE);
                }

                // Owners never see the more button, which is the exit path. If the share button is
                // showing, it takes the more button's right margin instead.
                if (planetInfoEntity.getData().isIs_owner()) {
                    mShowMoreBtn.setVisibility(View.GONE);
                    if (mShareBtn.getVisibility() == View.VISIBLE) {
                        ((RelativeLayout.LayoutParams) mShareBtn.getLayoutParams()).rightMargin = getResources().getDimensionPixelSize(R.dimen.planet_show_more_margin_right);
                    }
                }

                // Refreshed on each load, so the join button stops showing the review toast once
                // the review value changes.
                mIsChecking = planetInfoEntity.getData().getReview() == 0;

                // Only the first load opens a tab. On REFRESH the callers reload the current
                // fragment themselves.
                if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                    switch (mCurFragmentType) {
                        case VIDEO:
                            loadFragment(PersonalHomePageActivity.FragmentType.VIDEO);
                            break;
                        case TOPIC:
                            loadFragment(PersonalHomePageActivity.FragmentType.TOPIC);
                            break;
                        case DYNAMIC:
                            loadFragment(PersonalHomePageActivity.FragmentType.DYNAMIC);
                            break;
                        default:
                            break;
                    }
                }

            }

            @Override
            public void onFailed(Throwable e) {
                // Uses the monitor's current state to tell a lost connection from a server error.
                // On REFRESH, a server error is not reported at all.
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                        mLoadingView.show(PageLoadingView.Type.ERROR_NO_NET);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.net_error);
                    }
                } else if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                    mLoadingView.show(PageLoadingView.Type.ERROR_PLANET_PAGE_DATA_ERROR);
                }
            }
        });
    }

    /**
     * Both tab rows map to the same action. Tapping the tab already shown returns early, so the
     * fragment is not re-shown and the header not reset.
     */
    @OnClick({R.id.planet_back, R.id.planet_video_tab, R.id.planet_task_tab, R.id.planet_dynamic_tab, R.id.planet_function_view,
            R.id.planet_share, R.id.planet_show_more, R.id.planet_video_tab2, R.id.planet_task_tab2,
            R.id.planet_dynamic_tab2, R.id.planet_loading_back, R.id.planet_user_parent_layout, R.id.planet_user_manage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.planet_back:
            case R.id.planet_loading_back:
                finish();
                break;
            case R.id.planet_video_tab:
            case R.id.planet_video_tab2:
                if (mCurFragmentType == PersonalHomePageActivity.FragmentType.VIDEO)
                    return;
                loadFragment(PersonalHomePageActivity.FragmentType.VIDEO);
                break;
            case R.id.planet_task_tab:
            case R.id.planet_task_tab2:
                if (mCurFragmentType == PersonalHomePageActivity.FragmentType.TOPIC)
                    return;
                loadFragment(PersonalHomePageActivity.FragmentType.TOPIC);
                break;
            case R.id.planet_dynamic_tab:
            case R.id.planet_dynamic_tab2:
                if (mCurFragmentType == PersonalHomePageActivity.FragmentType.DYNAMIC)
                    return;
                loadFragment(PersonalHomePageActivity.FragmentType.DYNAMIC);
                break;
            case R.id.planet_function_view:
                // Joined members go to topic publishing. Otherwise the checks run in order: login
                // first, then a pending review, then a direct join request for public planets or
                // the apply screen for the rest.
                if (mIsJoined) {
                    TaskPublishActivity.start(this, mPlanetIndoEntity.getData().getId());
                } else {
                    if (!FSUser.getInstance().isLogin()) {
                        LoginActivity.start(this);
                        return;
                    }

                    if (mIsChecking) {
                        ToastUtils.toast(getApplicationContext(), R.string.plnaet_add_planet_checking);
                        return;
                    }

                    if (FSUser.getInstance().isLogin()) {
                        if (mPlanetIndoEntity.getData().getType() == PLANET_TYPE_PUBLIC) {
                            GotYou.instance().getJoinPlanetResult(mPlanetId, new FSSubscriber<JoinPlanetResultEntity>() {
                                @Override
                                public void onSuccess(JoinPlanetResultEntity joinPlanetResultEntity) {
                                    // Only code 200 counts as joined. updatePlanetState then
                                    // updates the page locally, without reloading the header.
                                    if (joinPlanetResultEntity.getCode() == 200) {
                                        ToastUtils.toast(getApplicationContext(), R.string.planet_join_planet_success);
                                        updatePlanetState(PLANET_STATE.JOIN_SUCCESS);
                                    } else {
                                        ToastUtils.toast(getApplicationContext(), R.string.planet_join_planet_failed);
                                    }
                                }

                                @Override
                                public void onFailed(Throwable e) {
                                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                                        ToastUtils.toast(getApplicationContext(), R.string.net_error);
                                    } else {
                                        ToastUtils.toast(getApplicationContext(), R.string.planet_join_planet_failed);
                                    }
                                }
                            });
                        } else {
                            ApplyJoinPlanetActivity.start(this, mPlanetId);
                        }
                    } else {
                        LoginActivity.start(this);
                    }
                }
                break;
            case R.id.planet_show_more:
                // The popup dims the window to half alpha while open and restores full alpha when
                // dismissed. It receives the planet id for the exit request.
                final ExitPlanetPopupWindow exitPlanetPopupWindow = new ExitPlanetPopupWindow(this, mPlanetId);
                exitPlanetPopupWindow.setBackgroundAlpha(0.5f);
                exitPlanetPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
                exitPlanetPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        exitPlanetPopupWindow.setBackgroundAlpha(1f);
                    }
                });
                break;
            case R.id.planet_share:
                share();
                break;
            case R.id.planet_user_parent_layout:
                // The member list takes the id as an int, so a non-numeric planet id throws
                // NumberFormatException here.
                PlanetFriendListActivity.start(PlanetActivity.this, Integer.parseInt(mPlanetId), mPlanetIndoEntity.getData().isIs_owner());
                break;
            case R.id.planet_user_manage:
                // Passes the id from the loaded data rather than mPlanetId, together with the
                // owner flag, so it needs a completed load.
                PlanetAuditFriendListActivity.start(PlanetActivity.this, mPlanetIndoEntity.getData().getId(), mPlanetIndoEntity.getData().isIs_owner());
                break;
            default:
                break;
        }
    }

    private void share() {
        // Sharing runs only when isInstalledWeiXin reports true. Otherwise the tap has no effect.
        FSShare.getInstance().init(this);
        if (mShareDataBuildHelper.isInstalledWeiXin()) {
            PlanetInfoEntity mPlanetIndoEntity = PlanetActivity.this.mPlanetIndoEntity;
            String title = "";
            // The title includes the planet name when one is loaded and falls back to a fixed
            // invitation text otherwise.
            if (mPlanetIndoEntity != null && !TextUtils.isEmpty(mPlanetIndoEntity.getData().getName())) {
                title = "您的好友邀请您加入圈子" + mPlanetIndoEntity.getData().getName();
            } else {
                title = "我在现拍发现了1个圈子，快来加入吧";
            }
            // The share parameters carry the planet id, the share URL and the cover URL from the
            // loaded data. shareApplet2Weixin then reads them back from FSShare's program
            // parameters.
            mShareDataBuildHelper.initShareParam(ShareConstants.ShareType.PLANET, mPlanetId, PlanetActivity.this.mPlanetIndoEntity.getData().getShare_url(), "", title, PlanetActivity.this.mPlanetIndoEntity.getData().getCover());
            FSShareWeiXin fsShareWeiXin = new FSShareWeiXin();
            fsShareWeiXin.shareApplet2Weixin(FSShare.getInstance().getProgramParam());
        }
    }

    /**
     * Public so that other classes can switch the layout's load-more on or off, for example when a
     * list has no more pages.
     */
    public void enableLoadMore(boolean enable) {
        if (enable) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Ends the load-more animation started by onLoadMore.
     */
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Highlights the chosen tab in both rows and shows that tab's fragment. On first use the
     * fragment is created with the planet id and the height left below the header; the other two
     * fragments are hidden, the transaction is committed and mCurFragmentType is updated.
     */
    public void loadFragment(PersonalHomePageActivity.FragmentType fragmentType) {
        int tabHeight = getResources().getDimensionPixelSize(R.dimen.personal_video_task_title_height);
        int userMangerHeight = 0;
        // Owner check as in the scroll listener. It reads mPlanetIndoEntity, so this method must
        // run after a successful load.
        if (FSUser.getInstance().isLogin() && (mPlanetIndoEntity.getData().getUser_id() + "").equals(FSUser.getInstance().getUserInfo().getUser_id())) {
            userMangerHeight = mUserManageLayout.getHeight();
        }
        // Space left for the list. For example, scroll view 1800 - detail 400 - user 200 - banner
        // 0 - tab 120 gives a fragment_height of 1080.
        int fragmentHeight = mScrollView.getHeight() - mDetailLayout.getHeight() - mUserHeaderParentLayout.getHeight() - userMangerHeight - tabHeight;
        switch (fragmentType) {
            case VIDEO: {
                mVideoTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline);
                mVideoTab.setTextColor(getResources().getColor(R.color.tab_text_select_color));

                mVideoTab2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline);
                mVideoTab2.setTextColor(getResources().getColor(R.color.tab_text_select_color));

                mTaskTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline2);
                mTaskTab.setTextColor(getResources().getColor(R.color.tab_text_color));

                mTaskTab2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline2);
                mTaskTab2.setTextColor(getResources().getColor(R.color.tab_text_color));

                mDynamicTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline2);
                mDynamicTab.setTextColor(getResources().getColor(R.color.tab_text_color));

                mDynamicTab2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline2);
                mDynamicTab2.setTextColor(getResources().getColor(R.color.tab_text_color));

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Looking the fragment up by tag reuses one that the fragment manager already
                // holds, instead of adding a second copy.
                mVideoFragment = (PlanetVideoFragment) getSupportFragmentManager().findFragmentByTag("video");

                if (null == mVideoFragment) {
                    Bundle bundle = new Bundle();
                    bundle.putString(PLANET_ID, mPlanetId);
                    bundle.putInt("fragment_height", fragmentHeight);

                    mVideoFragment = new PlanetVideoFragment();
                    mVideoFragment.setArguments(bundle);
                    ft.add(R.id.planet_fragment_container, mVideoFragment, "video");

                    // A newly added list starts from the top, so the toolbar title and bars go
                    // back to their transparent state.
                    mToolbarTitle.setAlpha(0);
                    mImmersionBar.statusBarColor(R.color.transparent).fitsSystemWindows(false).init();
                    mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    // An existing list that does not fill its parent cannot scroll, so the header
                    // is reset through showHeader. A full list keeps the current header state.
                    if (!mVideoFragment.isRecyclerViewFullInParent()) {
                        showHeader();
                    }
                }

                // Hiding the other tabs, rather than removing them, keeps their loaded lists for
                // when they are shown again.
                if (mTaskFragment != null)
                    ft.hide(mTaskFragment);
                if (mDynamicFragment != null)
                    ft.hide(mDynamicFragment);
                ft.show(mVideoFragment);
                ft.commit();
                // Set only after commit, so the refresh and load-more paths dispatch to this
                // fragment from now on.
                mCurFragmentType = PersonalHomePageActivity.FragmentType.VIDEO;
                break;
            }
            case TOPIC: {
                mTaskTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline);
                mTaskTab.setTextColor(getResources().getColor(R.color.tab_text_select_color));

                mTaskTab2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline);
                mTaskTab2.setTextColor(getResources().getColor(R.color.tab_text_select_color));

                mVideoTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline2);
                mVideoTab.setTextColor(getResources().getColor(R.color.tab_text_color));

                mVideoTab2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline2);
                mVideoTab2.setTextColor(getResources().getColor(R.color.tab_text_color));

                mDynamicTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline2);
                mDynamicTab.setTextColor(getResources().getColor(R.color.tab_text_color));

                mDynamicTab2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline2);
                mDynamicTab2.setTextColor(getResources().getColor(R.color.tab_text_color));

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Same lookup-or-create flow as the video tab, using the task tag.
                mTaskFragment = (TrackTopicFragment) getSupportFragmentManager().findFragmentByTag("task");

                if (null == mTaskFragment) {
                    Bundle bundle = new Bundle();
                    bundle.putString(PLANET_ID, mPlanetId);
                    bundle.putInt("fragment_height", fragmentHeight);

                    mTaskFragment = new TrackTopicFragment();
                    mTaskFragment.setArguments(bundle);
                    ft.add(R.id.planet_fragment_container, mTaskFragment, "task");
                    mToolbarTitle.setAlpha(0);
                    mImmersionBar.statusBarColor(R.color.transparent).fitsSystemWindows(false).init();
                    mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    if (!mTaskFragment.isRecyclerViewFullInParent()) {
                        showHeader();
                    }
                }

                if (mVideoFragment != null)
                    ft.hide(mVideoFragment);
                if (mDynamicFragment != null)
                    ft.hide(mDynamicFragment);
                // The other two fragments are hidden only if they were ever created.
                ft.show(mTaskFragment);
                ft.commit();
                mCurFragmentType = PersonalHomePageActivity.FragmentType.TOPIC;
                break;
            }
            case DYNAMIC:
                mVideoTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline2);
                mVideoTab.setTextColor(getResources().getColor(R.color.tab_text_color));

                mVideoTab2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline2);
                mVideoTab2.setTextColor(getResources().getColor(R.color.tab_text_color));

                mTaskTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline2);
                mTaskTab.setTextColor(getResources().getColor(R.color.tab_text_color));

                mTaskTab2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline2);
                mTaskTab2.setTextColor(getResources().getColor(R.color.tab_text_color));

                mDynamicTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline);
                mDynamicTab.setTextColor(getResources().getColor(R.color.tab_text_select_color));

                mDynamicTab2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline);
                mDynamicTab2.setTextColor(getResources().getColor(R.color.tab_text_select_color));

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Same lookup-or-create flow, using the dynamic tag.
                mDynamicFragment = (TrackMixFragment) getSupportFragmentManager().findFragmentByTag("dynamic");

                if (null == mDynamicFragment) {
                    Bundle bundle = new Bundle();
                    bundle.putString(PLANET_ID, mPlanetId);
                    bundle.putInt("fragment_height", fragmentHeight);

                    mDynamicFragment = new TrackMixFragment();
                    mDynamicFragment.setArguments(bundle);
                    ft.add(R.id.planet_fragment_container, mDynamicFragment, "dynamic");

                    mToolbarTitle.setAlpha(0);
                    mImmersionBar.statusBarColor(R.color.transparent).fitsSystemWindows(false).init();
                    mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    if (!mDynamicFragment.isRecyclerViewFullInParent()) {
                        showHeader();
                    }
                }

                if (mVideoFragment != null)
                    ft.hide(mVideoFragment);
                if (mTaskFragment != null)
                    ft.hide(mTaskFragment);
                ft.show(mDynamicFragment);
                ft.commit();
                // Set after commit, as in the other two cases.
                mCurFragmentType = PersonalHomePageActivity.FragmentType.DYNAMIC;
                break;
            default:
                break;
        }
    }

    /**
     * Updates the page after a join or exit without waiting for a reload. A join switches the
     * button, shows share and more, puts the user's own avatar first and increments the count. An
     * exit reverts the buttons and reloads the header.
     */
    public void updatePlanetState(PLANET_STATE planet_state) {
        if (planet_state == PLANET_STATE.JOIN_SUCCESS) {
            mPlanetFunctionView.setText(R.string.planet_page_create_topic);
            mIsJoined = true;
            mShareBtn.setVisibility(View.VISIBLE);
            mShowMoreBtn.setVisibility(View.VISIBLE);

            int width = (int) getResources().getDimension(R.dimen.planet_user_header_width);
            int height = (int) getResources().getDimension(R.dimen.planet_user_header_height);
            int screenWidth = FSScreen.getScreenWidth(PlanetActivity.this);
            int layoutMarginLeft = (int) getResources().getDimension(R.dimen.planet_user_layout_margin_left);
            int layoutMarginRight = (int) getResources().getDimension(R.dimen.planet_user_layout_margin_right);
            int distance = (int) getResources().getDimension(R.dimen.planet_user_distance);
            // Same row capacity as in loadInfo. With room for 8 and 8 avatars shown, the last
            // avatar is dropped to make room.
            int size = (screenWidth - layoutMarginLeft - layoutMarginRight) / (width + distance);
            if (mPlanetUserLayout.getChildCount() > 0 && mPlanetUserLayout.getChildCount() == size) {
                mPlanetUserLayout.removeViewAt(mPlanetUserLayout.getChildCount() - 1);
            }

            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.planet_friend_header_layout, null);
            final RoundedImageView userHeader = view.findViewById(R.id.planet_friend_head);
            // The joining user's avatar comes from the logged-in user's info, so this assumes a
            // user is logged in.
            Glide.with(getApplicationContext()).load(FSUser.getInstance().getUserInfo().getData().getAvatar()).diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(new ViewTarget<RoundedImageView, GlideDrawable>(userHeader) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            userHeader.setImageDrawable(resource);
                        }
                    });
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(width, height);
            ll.rightMargin = distance;
            // Index 0 puts the new member at the start of the row.
            mPlanetUserLayout.addView(view, 0, ll);

            // 人数已显示为 "999+" 时不再累加
            String userNumText = mUserNum.getText().toString();
            if (!"999+".equals(userNumText)) {
                // Parses the displayed count, so the text must be a plain number at this point.
                // For example, 41 becomes 42.
                int frinedNum = Integer.parseInt(userNumText);
                ++frinedNum;
                mUserNum.setText("" + frinedNum);
            }
        } else if (planet_state == PLANET_STATE.EXIT_SUCCESS) {
            mPlanetFunctionView.setText(R.string.planet_page_add_planet);
            mIsJoined = false;
            mShareBtn.setVisibility(View.GONE);
            mShowMoreBtn.setVisibility(View.GONE);
            // After exiting, the avatar row and count are rebuilt from the server instead of being
            // edited locally.
            loadInfo(PersonalVideoFragment.LoadFormat.REFRESH);
        }
    }

    /**
     * Puts the header back in its at-rest state: title hidden, bars transparent and cover
     * untranslated. Zeroing mOffset and mScrollY makes the next pull or scroll compute the
     * translation from the top.
     */
    private void showHeader() {
        mToolbarTitle.setAlpha(0);
        mImmersionBar.statusBarColor(R.color.transparent).fitsSystemWindows(false).init();
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mParallaxLayout.setTranslationY(0);
        mOffset = 0;
        mScrollY = 0;
    }

    /**
     * Outcomes passed to updatePlanetState by the join request here and presumably by the exit
     * flow elsewhere.
     */
    public enum PLANET_STATE {
        JOIN_SUCCESS, EXIT_SUCCESS
    }

    /**
     * Type with no fields. Only its type can carry meaning.
     */
    public static class RefreshEvent {
    }
}
