/*
 * Shows one planet's page: it fetches the planet's info, fills a header with the cover, name,
 * counts, description and subscribe state, and hosts one of five tab fragments (VIDEO, TOPIC,
 * GOODS, FAN, PAIKE) in a shared container. A pull-to-refresh layout drives reloading: releasing
 * the header refreshes the info and the current fragment, while load-more goes to whichever
 * fragment mCurFragmentType names. A scroll listener fades the title bar and status bar in over
 * the first h pixels, and it shows a pinned second tab row once the header has scrolled under the
 * toolbar. The fragment fields are assigned only inside loadFragment, so each stays null until its
 * tab has been shown once. Subscribing changes the button at once and rolls it back if the request
 * fails.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.milavia.tv.fscommon.entity.VideoPublishEntity;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.JoinPlanetResultEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetExitResultEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetInfoEntity;
import com.milavia.tv.fsnet.entity.gotyou.ShareResult;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.fragment.PersonalVideoFragment;
import com.milavia.tv.viceo.fragment.PlanetFanFragment;
import com.milavia.tv.viceo.fragment.PlanetGoodsFragment;
import com.milavia.tv.viceo.fragment.PlanetPaikeFragment;
import com.milavia.tv.viceo.fragment.PlanetTopicFragment;
import com.milavia.tv.viceo.fragment.PlanetVideoFragment2;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.RecyclerViewUtils;
import com.milavia.tv.viceo.utils.ShareDataBuildHelper;
import com.milavia.tv.viceo.utils.VideoPublishManager;
import com.milavia.tv.viceo.widegt.PageLoadingView;
import com.milavia.tv.viceo.widegt.UploadVideoViewWidget;
import com.milavia.tv.viceo.widegt.planet.PlanetFanView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import org.greenrobot.eventbus.Subscribe;

public class PlanetActivity2 extends BaseActivity {
    /**
     * Extra key for the planet id string; both start overloads put it in a Bundle, and
     * getDataFromIntent reads it back.
     */
    public static final String PLANET_ID = "planet_id";
    /**
     * Extra key for a serialized PersonalHomePageActivity.FragmentType that picks the tab shown on
     * the first load.
     */
    public static final String FRAGMENT_TYPE = "fragment_type";
    @BindView(R.id.planet_root)
    FrameLayout mRootView;
    @BindView(R.id.planet_title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.planet_refreshLayout)
    SmartRefreshLayout mRefreshLayout;        //刷新控制容器
    @BindView(R.id.planet_page_loading)
    PageLoadingView mLoadingView;
    @BindView(R.id.planet_loading_back)
    ImageView mLoadingBack;
    /**
     * Moved by the pull offset in onHeaderMoving and by minus the clamped scroll in
     * onScrollChange. setListener sizes it to a screen-width square and shifts it up so only its
     * lower part shows.
     */
    @BindView(R.id.planet_parallax_image_layout)
    FrameLayout mParallaxLayout;    //图片视差View,滑动的时候配合SmartRefreshLauout的移动平移.
    @BindView(R.id.planet_parallax_image_shade)
    ImageView mParallaxShade;
    @BindView(R.id.planet_scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.planet_detail_layout)
    RelativeLayout mDetailLayout;
    @BindView(R.id.planet_info_detail_layout)
    LinearLayout mInfoDetailLayout;
    /**
     * Pinned copy of mTabLayout placed under the toolbar. onScrollChange makes it visible only
     * after the detail area has scrolled past the toolbar. Its tabs share the onClick cases of the
     * first row, and loadFragment highlights both rows together.
     */
    @BindView(R.id.planet_tab_layout2)
    LinearLayout mTabLayout2;           //Tab属于顶部
    @BindView(R.id.planet_fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.planet_classics_header)
    ClassicsHeader mRefreshHeader;

    @BindView(R.id.planet_header_icon)
    RoundedImageView mHeaderView;                 //圆星头像
    @BindView(R.id.planet_subscribe)
    TextView mSubscribeView;                 //订阅
    @BindView(R.id.planet_share)
    ImageView mShareView;                      //分享
    /**
     * loadFragment hides this button on every tab switch and shows it again only for VIDEO (record
     * icon) and TOPIC (publish icon), so it stays hidden on GOODS, FAN and PAIKE.
     */
    @BindView(R.id.planet_function_view)
    ImageView mRecordView;               //“+”图标，录制视频/发布主题
    @BindView(R.id.planet_title)
    TextView mPlanetTitle;                      //星球标题
    @BindView(R.id.planet_description)
    TextView mDescriptionView;              //描述
    @BindView(R.id.planet_description_line)
    View mDescriptionLine;                    //描述底线
    @BindView(R.id.planet_video_num)
    TextView mVideoNum;                         //视频数量

    @BindView(R.id.planet_video_line)
    View mVideoLine;
    @BindView(R.id.planet_activity_num)
    TextView mActivityNum;                         //主题数量
    @BindView(R.id.planet_activity_line)
    View mActivityLine;
    @BindView(R.id.planet_fun_num)
    TextView mFunNum;                         //粉丝数量
    @BindView(R.id.planet_refresh_parallax)
    ImageView mParallax;                    //刷新图片视差效果
    @BindView(R.id.planet_tab_layout)
    LinearLayout mTabLayout;          //tab栏

    @BindView(R.id.planet_video_tab)
    TextView mVideoTab;
    @BindView(R.id.planet_theme_tab)
    TextView mTopicTab;
    @BindView(R.id.planet_good_tab)
    TextView mGoodsTab;


    @BindView(R.id.planet_video_tab2)
    TextView mVideoTab2;
    @BindView(R.id.planet_theme_tab2)
    TextView mTopicTab2;
    @BindView(R.id.planet_good_tab2)
    TextView mGoodsTab2;


    @BindView(R.id.planet_toolbar_title)
    TextView mToolbarTitle;            //顶部标题


    @BindView(R.id.planet_fan_tab)
    TextView mFanTab;
    @BindView(R.id.planet_fan_tab2)
    TextView mFanTab2;

    @BindView(R.id.planet_paike_tab)
    TextView mPaikeTab;
    @BindView(R.id.planet_paike_tab2)
    TextView mPaikeTab2;

    private ShareDataBuildHelper mShareDataBuildHelper;
    /**
     * The active tab. It defaults to VIDEO and may be replaced from the intent. loadFragment sets
     * it after committing, and load-more, refresh, onNetAvailable and the "+" button all switch on
     * it.
     */
    private PersonalHomePageActivity.FragmentType mCurFragmentType = PersonalHomePageActivity.FragmentType.VIDEO;
    /**
     * Written only by showSubscribed. The click handler reads it to choose between the exit and
     * join requests.
     */
    private boolean mHasSubscribe;         //用于记录是否已经订阅了

    /**
     * Kept as a string for the API calls. The "+" button and the upload event handler pass it
     * through Integer.parseInt, so those paths need a numeric id.
     */
    private String mPlanetId;

    /**
     * The clamped scroll distance, from 0 to h, that drives the title alpha and bar color.
     * showHeader resets it to 0.
     */
    private int mScrollY = 0;                                     //Y方向的滑动距离

    /**
     * Set before a join or exit request and cleared in both callbacks of that request, so a second
     * tap while one is in flight only shows a toast.
     */
    private boolean mIsRequestingSubscribe = false;    //记录用户是否正在请求“订阅”操作

    // 视频上传 UI

    private UploadVideoViewWidget mUploadVideoViewWidget;

    /**
     * The last info response that passed isOK. It is null until the first success, and share()
     * reads the name, share URL and cover from it.
     */
    private PlanetInfoEntity mPlanetIndoEntity;

    /**
     * Each fragment field is filled only in loadFragment, from findFragmentByTag or a new
     * instance. Until then it is null, which is why onNetAvailable checks for null.
     */
    private PlanetVideoFragment2 mVideoFragment;
    private PlanetTopicFragment mTopicFragment;
    private PlanetGoodsFragment mGoodsFragment;

    private PlanetFanFragment mFanFragment;
    private PlanetPaikeFragment mPaikeFragment;

    /**
     * The widget is built here so that it already exists when initView attaches its view to
     * mRootView. onResume starts it and onDestroy releases it.
     */
    public PlanetActivity2() {
        mUploadVideoViewWidget = new UploadVideoViewWidget();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_planet2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setListener must run before loadInfo: it creates mShareDataBuildHelper, which the
        // success callback uses, and wires the loading view's retry listener.
        setListener();
        // FIRST shows the full-page loading view and, on success, creates the tab fragment chosen
        // by mCurFragmentType.
        loadInfo(PersonalVideoFragment.LoadFormat.FIRST);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the publish or login screens does not leave the
        // keyboard open here.
        hideSoftKeyboard();
        mUploadVideoViewWidget.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is created in setListener, which onCreate always calls, so it exists by the
        // time the activity is destroyed.
        mShareDataBuildHelper.destroy();
        mUploadVideoViewWidget.release();
    }

    @Override
    protected void initView() {
        mUploadVideoViewWidget.initAndGetView(mRootView);
        // The top padding is the toolbar height plus the status bar height, so the detail content
        // starts below the title bar that overlays it. For example, a 144 px toolbar and a 72 px
        // status bar give 216 px.
        mDetailLayout.setPadding(0, (int) (getResources().getDimension(R.dimen.personal_toolbar_height) + mStatusBarHeight),
                0, (int) getResources().getDimension(R.dimen.personal_tab_layout_magin_top));
    }

    @Override
    protected void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent == null)
            return;
        // Both start overloads put the id and the tab type into this bundle. The switch statements
        // on mCurFragmentType need the type to be non-null, so callers must always pass one.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mPlanetId = bundle.getString(PLANET_ID);
            mCurFragmentType = (PersonalHomePageActivity.FragmentType) bundle.getSerializable(FRAGMENT_TYPE);
        }
        // getStringExtra reads the same extras, so for intents built by start() this yields the
        // same id. It also sets the id when the intent has no extras bundle at all.
        mPlanetId = intent.getStringExtra(PLANET_ID);
    }


    private void setListener() {
        mShareDataBuildHelper = new ShareDataBuildHelper(this);
        // loadInfo calls getBitMap again with the cover URL after each successful response.
        mShareDataBuildHelper.getBitMap("");
        // The loading view covers the page until the first loadInfo succeeds. onNetAvailable also
        // uses its visibility to tell that the first load has not yet succeeded.
        mLoadingView.show(PageLoadingView.Type.LOADING);

        //刷新界面初始化
        mRefreshHeader.setAccentColor(Color.parseColor("#ffffff"));
        mRefreshHeader.setEnableLastTime(false);                        //disable "更新时间"
        mRefreshHeader.setTextTimeMarginTop(10f);

        mRefreshLayout.setRefreshHeader(RecyclerViewUtils.getHeaderView(getApplicationContext()));
        mRefreshLayout.setRefreshFooter(RecyclerViewUtils.getFooterView(getApplicationContext()));
        // One listener handles refresh, load-more, header movement and header release for the
        // refresh layout.
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {       // 下拉刷新回调
                // This only closes the spinner, with success, after 500 ms. The actual reload
                // starts in onHeaderReleased, so the spinner does not wait for those requests.
                mRefreshLayout.finishRefresh(500, true);         // 关闭刷新
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more goes to the fragment of the active tab. enableLoadMore and
                // finishLoadMore are the public hooks for stopping or disabling this footer.
                switch (mCurFragmentType) {
                    case VIDEO:
                        mVideoFragment.loadData(PersonalVideoFragment.LoadFormat.LOAD_MORE);
                        break;
                    case TOPIC:
                        mTopicFragment.loadData(PersonalVideoFragment.LoadFormat.LOAD_MORE);
                        break;
                    case GOODS:
                        mGoodsFragment.loadData(PersonalVideoFragment.LoadFormat.LOAD_MORE);
                        break;
                    case FAN:
                        mFanFragment.loadData(PersonalVideoFragment.LoadFormat.LOAD_MORE);
                        break;
                    case PAIKE:
                        mPaikeFragment.loadData(PersonalVideoFragment.LoadFormat.LOAD_MORE);
                        break;
                }
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // offset is the current pull distance in pixels. Moving the cover down by the same
                // amount keeps it attached to the stretching header; a pull of 120 px gives
                // translationY 120.
                mParallaxLayout.setTranslationY(offset);        //视差效果
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

                // The planet info and the active list reload together. REFRESH keeps the page
                // visible and reports a failed info request with a toast instead of the error
                // page.
                loadInfo(PersonalVideoFragment.LoadFormat.REFRESH);
                switch (mCurFragmentType) {
                    case VIDEO:
                        mVideoFragment.loadData(PersonalVideoFragment.LoadFormat.REFRESH);
                        break;
                    case TOPIC:
                        mTopicFragment.loadData(PersonalVideoFragment.LoadFormat.REFRESH);
                        break;
                    case GOODS:
                        mGoodsFragment.loadData(PersonalVideoFragment.LoadFormat.REFRESH);
                        break;
                    case FAN:
                        mFanFragment.loadData(PersonalVideoFragment.LoadFormat.REFRESH);
                        break;
                    case PAIKE:
                        mPaikeFragment.loadData(PersonalVideoFragment.LoadFormat.REFRESH);
                        break;
                }
            }
        });

        /*
         *  定义NestedScrollView滑动监听事件，用于控制 Tab 和 标题栏的透明变化
         *  参数说明
         *      h:        标识滑到多少的时候用户栏有颜色变化
         *      color:    标题栏和状态栏的颜色
         */
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // The previous value passed to lastScrollY. It gates whether the fade step runs, so
            // after a jump past h the fade is skipped until the page comes back above h.
            private int lastScrollY = 0;
            // The scroll distance over which the title and bars go from fully transparent to fully
            // opaque.
            private int h = getResources().getDimensionPixelSize(R.dimen.personal_user_info_magin_top);
            private int tabTitle = getResources().getDimensionPixelSize(R.dimen.personal_video_task_title_height);
            private int toolbar = getResources().getDimensionPixelSize(R.dimen.personal_toolbar_height);
            private int splitViewHeight = getResources().getDimensionPixelSize(R.dimen.planet_page_split_view_height);
            // Masking with 0x00ffffff keeps the theme color's RGB and clears its alpha byte so an
            // alpha can be ORed in later; for example 0xFF123456 becomes 0x00123456.
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.main_theme_color) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade updates only while the previous position was inside h, or when the page
                // is back at 0. Trace with h = 300: scrolling to 150 sets alpha 0.5; a jump to 450
                // still runs because lastScrollY was 150, and it clamps to 300 so the bar is fully
                // opaque; later events skip until the position drops below 300 again. A fling
                // straight to the top still resets through the scrollY == 0 test.
                if (lastScrollY < h || scrollY == 0) {              //如果是0的话赶快彻底归位
                    scrollY = Math.min(h, scrollY);         //确保不超过h
                    mScrollY = scrollY <= h ? scrollY : h;          //记录当前Y轴最终有效滑动距离
                    mToolbarTitle.setAlpha(mScrollY * 1f / h);

                    // The alpha byte is mScrollY*255/h using integer division, shifted into the
                    // top 8 bits. With h = 300 and mScrollY = 150 that is 127, so the bar is color
                    // with alpha 0x7F.
                    mTitleBar.setBackgroundColor(((mScrollY * 255 / h) << 24) | color);
                    // The cover moves up with the content by the clamped distance, so past h it
                    // stops following the scroll.
                    mParallaxLayout.setTranslationY(-scrollY);       //视差效果
                    // The status bar gets the same ARGB as the title bar, so the two read as one
                    // band while fading.
                    mImmersionBar.statusBarColorInt(((mScrollY * 255 / h) << 24) | color).fitsSystemWindows(false).init();
                }
                lastScrollY = scrollY;

                // Tab的隐藏/显示
                int tmp = 0;
                // The pin threshold is the detail layout's height plus any visible description and
                // split line, minus the toolbar and status bar. For example, 900 + 60 + 2 - 144 -
                // 72 = 746, so scrollY 747 shows the pinned tabs and 746 hides them.
                if (mDescriptionView.getVisibility() == View.VISIBLE) {
                    tmp = mDescriptionView.getHeight();
                }
                if (mDescriptionLine.getVisibility() == View.VISIBLE) {
                    tmp += getResources().getDimensionPixelSize(R.dimen.planet_page_split_view_height);
                }
                if (scrollY > (mDetailLayout.getHeight() + tmp - toolbar - mStatusBarHeight)) {
                    mTabLayout2.setVisibility(View.VISIBLE);
                } else {
                    mTabLayout2.setVisibility(View.GONE);
                }
            }
        });

        // The toolbar title starts invisible. onScrollChange fades it in, and loadFragment and
        // showHeader reset it to 0.
        mToolbarTitle.setAlpha(0);

        // The error page's retry repeats the full FIRST load. Its network action opens the system
        // network settings.
        mLoadingView.setLoadingListener(new PageLoadingView.ILoadingListener() {
            @Override
            public void option() {
                loadInfo(PersonalVideoFragment.LoadFormat.FIRST);
            }

            @Override
            public void checkNet() {
                Common.startNetworkSetting(PlanetActivity2.this);
            }
        });

        // 设置 titleBar 事件函数，用于防止点击后传递给下一级
        mTitleBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the whole gesture, including drags that start on the
                // bar, so the scroll view under it never receives them.
                return true;
            }
        });

        ((FrameLayout.LayoutParams) mTitleBar.getLayoutParams()).topMargin = mStatusBarHeight;
        ((FrameLayout.LayoutParams) mTabLayout2.getLayoutParams()).topMargin = mStatusBarHeight + (int) getResources().getDimension(R.dimen.personal_toolbar_height);

        // The cover frame is a square as wide as the screen, with a negative top margin so only
        // planet_personal_parallax_visible_height of it shows. For example, a 1080 px width and a
        // 600 px visible height give topMargin -480, leaving the bottom 600 px of the square on
        // screen.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mParallaxLayout.getLayoutParams();
        params.height = FSScreen.getScreenWidth(this);
        params.topMargin = (int) getResources().getDimension(R.dimen.planet_personal_parallax_visible_height) - params.height;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a topic-publish result refreshes anything. The "+" button starts
        // TaskPublishActivity only while TOPIC is current, and loadFragment(TOPIC) has set
        // mTopicFragment by then.
        if (requestCode == TaskPublishActivity.REQUEST_TOPIC_PUBLISH && resultCode == TaskPublishActivity.RESULT_TOPIC_PUBLISH) {                   // 由添加主题打开后，传回来的消息
            mTopicFragment.loadData(PersonalVideoFragment.LoadFormat.REFRESH);
        }
    }

    /**
     * 隐藏键盘
     */
    @Override
    public void hideSoftKeyboard() {
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN asks the window to keep the keyboard hidden whenever it
        // gains focus.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 打开星球页面
     *
     * @param cxt      上下文
     * @param planetId 星球id
     */
    public static void start(Context cxt, String planetId, PersonalHomePageActivity.FragmentType fragmentType) {
        // Starts the page with a plain startActivity, so the result code set on close goes
        // nowhere.
        Intent intent = new Intent(cxt, PlanetActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putString(PLANET_ID, planetId);
        bundle.putSerializable(FRAGMENT_TYPE, fragmentType);
        intent.putExtras(bundle);
        cxt.startActivity(intent);
    }

    /**
     * 打开星球页面
     *
     * @param activity
     * @param planetId    星球id
     * @param requestCode 请求码
     */
    public static void start(Activity activity, String planetId, PersonalHomePageActivity.FragmentType fragmentType, int requestCode) {
        // Use this overload when the caller wants MyFollowActivity.FOLLOW_RESULT_CODE back. The
        // back arrow, the loading back arrow and the system back all set that code.
        Intent intent = new Intent(activity, PlanetActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putString(PLANET_ID, planetId);
        bundle.putSerializable(FRAGMENT_TYPE, fragmentType);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onNetUnavailable() {
        // Only a toast is shown here; reloading waits for onNetAvailable.
        ToastUtils.toast(getApplicationContext(), R.string.net_error);
    }

    @Override
    protected void onNetAvailable() {
        // A visible loading view means the first info load never succeeded, so it is repeated as
        // FIRST.
        if (mLoadingView.getVisibility() == View.VISIBLE) {
            loadInfo(PersonalVideoFragment.LoadFormat.FIRST);
        }
        // The active fragment reloads only if it is showing its network error, so a list that
        // loaded fine is not reset. The null checks cover tabs whose fragment does not exist yet.
        switch (mCurFragmentType) {
            case VIDEO:
                if (mVideoFragment != null && mVideoFragment.isNetErrorShow()) {
                    mVideoFragment.loadData(PersonalVideoFragment.LoadFormat.FIRST);
                }
                break;
            case TOPIC:
                if (mTopicFragment != null && mTopicFragment.isNetErrorShow()) {
                    mTopicFragment.loadData(PersonalVideoFragment.LoadFormat.FIRST);
                }
                break;
            case GOODS:
                if (mGoodsFragment != null && mGoodsFragment.isNetErrorShow()) {
                    mGoodsFragment.loadData(PersonalVideoFragment.LoadFormat.FIRST);
                }
                break;
            case FAN:
                if (mFanFragment != null && mFanFragment.isNetErrorShow()) {
                    mFanFragment.loadData(PersonalVideoFragment.LoadFormat.FIRST);
                }
                break;
            case PAIKE:
                if (mPaikeFragment != null && mPaikeFragment.isNetErrorShow()) {
                    mPaikeFragment.loadData(PersonalVideoFragment.LoadFormat.FIRST);
                }
                break;
        }
    }


    /**
     * 获取星球必要信息
     */
    private void loadInfo(final PersonalVideoFragment.LoadFormat loadFormat) {
        // Only FIRST shows the full-page loading view and its back arrow. REFRESH leaves the
        // current content on screen while the request runs.
        if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.show(PageLoadingView.Type.LOADING);
            mLoadingBack.setVisibility(View.VISIBLE);
        }

        // The request is asynchronous. Both callbacks decide how to report errors by loadFormat:
        // FIRST uses the error page, any other format uses a toast or nothing.
        GotYou.instance().getPlanetInfo(mPlanetId, new FSSubscriber<PlanetInfoEntity>() {
            @Override
            public void onSuccess(PlanetInfoEntity entity) {
                // isDestroyed exists only from API 17. On older devices the check is skipped and
                // the callback goes on to update the views.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (isDestroyed()) {
                        return;
                    }
                }

                // A null entity or null data is handled like a response that is not OK: the error
                // page on FIRST, a refresh-failed toast otherwise.
                if (entity == null || entity.getData() == null) {
                    if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                        mLoadingView.show(PageLoadingView.Type.ERROR_PLANET_PAGE_DATA_ERROR);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.personal_home_page_data_refresh_failed);
                    }
                    return;
                }
                if (entity.isOK()) {
                    // The overlay is still up on a FIRST success, or on a retry after an earlier
                    // failure; on later refreshes it is already gone.
                    if (mLoadingView.getVisibility() == View.VISIBLE) {
                        mLoadingView.setVisibility(View.GONE);
                        mLoadingBack.setVisibility(View.GONE);
                    }

                    // Stored for share(), which needs the name, share URL and cover.
                    mPlanetIndoEntity = entity;

                    /* 刷新顶部的视差效果 */
                    int width = FSScreen.getScreenWidth(PlanetActivity2.this);
                    // The same cover URL is loaded twice: as a screen-width square for the
                    // parallax background, and at the header icon size for the round icon. For
                    // example, on a 1080 px wide screen the first load is center-cropped to 1080
                    // by 1080.
                    Glide.with(getApplicationContext())
                            .load(entity.getData().getCover())
                            .asBitmap()
                            .centerCrop()
                            .override(width, width)
                            .into(new SimpleTarget<Bitmap>(width, width) {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                    mParallax.setImageBitmap(resource);
                                }
                            });
                    /* 刷新图标 */
                    int headerIconWidth = getResources().getDimensionPixelSize(R.dimen.planet_header_width);
                    Glide.with(getApplicationContext())
                            .load(entity.getData().getCover())
                            .asBitmap()
                            .centerCrop()
                            .override(headerIconWidth, headerIconWidth)
                            .into(new SimpleTarget<Bitmap>(headerIconWidth, headerIconWidth) {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                    mHeaderView.setImageBitmap(resource);
                                }
                            });

                    // Gives the share helper the cover so it can build the share image ahead of a
                    // tap on share.
                    mShareDataBuildHelper.getBitMap(entity.getData().getCover());

                    mPlanetTitle.setText(entity.getData().getName());
                    mToolbarTitle.setText(entity.getData().getName());
                    // Each count shows only if it is above zero, with a label prefix. A separator
                    // line follows a count only when a later count is visible. Trace: videos 5,
                    // topics 0, fans 3 hides the topic count and its line, and the fan branch then
                    // shows mVideoLine between the video and fan counts.
                    if (entity.getData().getVideos_num() == 0) {
                        mVideoNum.setVisibility(View.GONE);
                        mVideoLine.setVisibility(View.GONE);
                    } else {
                        mVideoNum.setVisibility(View.VISIBLE);
                        mVideoNum.setText("视频" + DataUtils.formatNormalNum(entity.getData().getVideos_num()));
                    }
                    if (entity.getData().getTopic_num() == 0) {
                        mActivityNum.setVisibility(View.GONE);
                        mActivityLine.setVisibility(View.GONE);
                    } else {
                        mActivityNum.setVisibility(View.VISIBLE);
                        if (mVideoNum.getVisibility() == View.VISIBLE) {
                            mVideoLine.setVisibility(View.VISIBLE);
                        }
                        mActivityNum.setText("主题" + DataUtils.formatNormalNum(entity.getData().getTopic_num()));
                    }
                    if (entity.getData().getPerson_num() == 0) {
                        mFunNum.setVisibility(View.GONE);
                    } else {
                        mFunNum.setVisibility(View.VISIBLE);
                        if (mActivityNum.getVisibility() == View.VISIBLE) {
                            mActivityLine.setVisibility(View.VISIBLE);
                        } else if (mVideoNum.getVisibility() == View.VISIBLE) {
                            mVideoLine.setVisibility(View.VISIBLE);
                        }
                        mFunNum.setText("粉丝" + DataUtils.formatNormalNum(entity.getData().getPerson_num()));
                    }
                    // An empty or null description hides both the text and its line. loadFragment
                    // and the scroll listener then leave that height out of their calculations.
                    if (!TextUtils.isEmpty(entity.getData().getDescription())) {
                        mDescriptionView.setText(entity.getData().getDescription());
                    } else {
                        mDescriptionView.setVisibility(View.GONE);
                        mDescriptionLine.setVisibility(View.GONE);
                    }

                    // The server's joined flag overrides any optimistic state left by an earlier
                    // tap.
                    showSubscribed(entity.getData().isIs_joined());

                    // Fragments are created only on the first load, so a refresh keeps the
                    // existing list. loadFragment measures mScrollView, mDetailLayout and
                    // mDescriptionView to size a new fragment.
                    if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                        // 加载fragments
                        switch (mCurFragmentType) {
                            case VIDEO:
                                loadFragment(PersonalHomePageActivity.FragmentType.VIDEO);
                                break;
                            case TOPIC:
                                loadFragment(PersonalHomePageActivity.FragmentType.TOPIC);
                                break;
                            case GOODS:
                                loadFragment(PersonalHomePageActivity.FragmentType.GOODS);
                                break;
                            case FAN:
                                loadFragment(PersonalHomePageActivity.FragmentType.FAN);
                                break;
                            case PAIKE:
                                loadFragment(PersonalHomePageActivity.FragmentType.PAIKE);
                                break;
                        }
                    }

                    // The planet's owner never sees the subscribe button. Nothing here makes it
                    // visible again.
                    if (entity.getData().isIs_owner()) {       //是星球主
                        mSubscribeView.setVisibility(View.GONE);
                    }

                } else {
                    // A response that is not OK is reported the same way as a null response.
                    if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                        mLoadingView.show(PageLoadingView.Type.ERROR_PLANET_PAGE_DATA_ERROR);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.personal_home_page_data_refresh_failed);
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (isDestroyed()) {
                        return;
                    }
                }

                // Offline: the no-network page on FIRST, a toast on refresh. Any other failure
                // shows the data error page only on FIRST; a failed refresh stays silent.
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                        mLoadingView.show(PageLoadingView.Type.ERROR_NO_NET);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.net_error);
                    }
                } else {
                    if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                        mLoadingView.show(PageLoadingView.Type.ERROR_PLANET_PAGE_DATA_ERROR);
                    }
                }
            }
        });
    }

    /**
     * Each tab row has its own view ids, and every pair maps to the same case below, so both rows
     * behave the same.
     */
    @OnClick({R.id.planet_back, R.id.planet_share, R.id.planet_subscribe, R.id.planet_function_view,
            R.id.planet_video_tab,
            R.id.planet_theme_tab,
            R.id.planet_good_tab,
            R.id.planet_video_tab2,
            R.id.planet_theme_tab2,
            R.id.planet_good_tab2,
            R.id.planet_fan_tab,
            R.id.planet_fan_tab2,

            R.id.planet_loading_back,
            R.id.planet_paike_tab,
            R.id.planet_paike_tab2})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.planet_back:
            case R.id.planet_loading_back:
                // The result code is set before finish so a caller that used
                // startActivityForResult receives it.
                setResult(MyFollowActivity.FOLLOW_RESULT_CODE);
                finish();
                break;
            case R.id.planet_share:     //分享
                share();
                break;
            case R.id.planet_subscribe:         //订阅
                // Logged-out users are sent to login, and no subscribe state changes.
                if (!FSUser.getInstance().isLogin()) {
                    LoginActivity.start(PlanetActivity2.this);
                    return;
                }
                // A request is already in flight, so this tap is ignored apart from a toast.
                if (mIsRequestingSubscribe) {
                    ToastUtils.toast(getApplicationContext(), R.string.plnaet_click_subscribe_more_times);
                    return;
                }
                mIsRequestingSubscribe = true;
                // The button state, mHasSubscribe and the toast all change before the request
                // returns. The callbacks clear the busy flag, restore the button on failure and
                // report loss of network.
                if (mHasSubscribe) {    //已经订阅，就取消订阅
                    showSubscribed(false);
                    ToastUtils.toast(getApplicationContext(), R.string.planet_cancel_subscribe);
                    GotYou.instance().getExitPlanetResult(mPlanetId, new FSSubscriber<PlanetExitResultEntity>() {
                        @Override
                        public void onSuccess(PlanetExitResultEntity planetExitResultEntity) {
                            mIsRequestingSubscribe = false;
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            mIsRequestingSubscribe = false;
                            showSubscribed(true);
                            if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                                ToastUtils.toast(getApplicationContext(), R.string.net_error);
                            }
                        }
                    });
                } else {
                    showSubscribed(true);
                    ToastUtils.toast(getApplicationContext(), R.string.planet_subscribe_success);
                    GotYou.instance().getJoinPlanetResult(mPlanetId, new FSSubscriber<JoinPlanetResultEntity>() {
                        @Override
                        public void onSuccess(JoinPlanetResultEntity joinPlanetResultEntity) {
                            mIsRequestingSubscribe = false;
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            mIsRequestingSubscribe = false;
                            showSubscribed(false);
                            if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                                ToastUtils.toast(getApplicationContext(), R.string.net_error);
                            }
                        }
                    });
                }
                break;
            case R.id.planet_function_view:
                if (!FSUser.getInstance().isLogin()) {
                    LoginActivity.start(PlanetActivity2.this);
                    return;
                }
                // The button is shown only on the VIDEO and TOPIC tabs, so other types do nothing
                // here. Both branches parse mPlanetId as an int, so a non-numeric id throws
                // NumberFormatException.
                if (mCurFragmentType == PersonalHomePageActivity.FragmentType.VIDEO) {
                    VideoRecorderActivity.start(PlanetActivity2.this, new VideoPublishEntity(Integer.parseInt(mPlanetId)));
                } else if (mCurFragmentType == PersonalHomePageActivity.FragmentType.TOPIC) {
                    TaskPublishActivity.start(PlanetActivity2.this, Integer.parseInt(mPlanetId));
                }
                break;
            case R.id.planet_video_tab:
            case R.id.planet_video_tab2:
                // Tapping the tab that is already active returns at once, with no reload and no
                // scroll to top. Each case below follows the same pattern.
                if (mCurFragmentType == PersonalHomePageActivity.FragmentType.VIDEO) {
                    return;
                }
                loadFragment(PersonalHomePageActivity.FragmentType.VIDEO);
                break;
            case R.id.planet_theme_tab:
            case R.id.planet_theme_tab2:
                if (mCurFragmentType == PersonalHomePageActivity.FragmentType.TOPIC) {
                    return;
                }
                loadFragment(PersonalHomePageActivity.FragmentType.TOPIC);
                break;
            case R.id.planet_good_tab:
            case R.id.planet_good_tab2:
                if (mCurFragmentType == PersonalHomePageActivity.FragmentType.GOODS) {
                    return;
                }
                loadFragment(PersonalHomePageActivity.FragmentType.GOODS);
                break;
            case R.id.planet_fan_tab:
            case R.id.planet_fan_tab2:
                if (mCurFragmentType == PersonalHomePageActivity.FragmentType.FAN) {
                    return;
                }
                loadFragment(PersonalHomePageActivity.FragmentType.FAN);
                break;
            case R.id.planet_paike_tab:
            case R.id.planet_paike_tab2:
                if (mCurFragmentType == PersonalHomePageActivity.FragmentType.PAIKE) {
                    return;
                }
                loadFragment(PersonalHomePageActivity.FragmentType.PAIKE);
                break;
        }
    }

    private void share() {
        // The share is reported to the server without waiting, and both callbacks ignore the
        // result. The share sheet opens at once.
        GotYou.instance().reportPlanetShare(mPlanetId, new FSSubscriber<ShareResult>() {
            @Override
            public void onSuccess(ShareResult shareResult) {

            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
        // The name falls back to an empty string until an info response has been stored.
        String name = "";
        if (mPlanetIndoEntity != null) {
            name = mPlanetIndoEntity.getData().getName();
        }
        // The share URL and cover come from the stored info response, and mRootView is passed as
        // the view the share UI uses.
        mShareDataBuildHelper.sharePlanet(mPlanetId, name,
                mPlanetIndoEntity.getData().getShare_url(),
                mPlanetIndoEntity.getData().getCover(), mRootView);
    }

    /**
     * A public hook that turns the refresh layout's load-more footer on or off.
     */
    public void enableLoadMore(boolean enable) {
        if (enable) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Ends the footer's load-more animation after a fragment's load-more finishes.
     */
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Shows the fragment for fragmentType, creating it on first use and hiding the other four in
     * one transaction. New fragments get the planet id and a height of the scroll view minus the
     * detail layout, the visible description with its split line, and the tab title height. For
     * example, 1800 - 900 - (60 + 2) - 120 = 718 px is passed as fragment_height.
     */
    public void loadFragment(PersonalHomePageActivity.FragmentType fragmentType) {
        int h = getResources().getDimensionPixelSize(R.dimen.personal_video_task_title_height);
        int tmp = 0;
        if (mDescriptionView.getVisibility() == View.VISIBLE) {
            tmp = mDescriptionView.getHeight();
            tmp += getResources().getDimensionPixelSize(R.dimen.planet_page_split_view_height);
        }
        int fragmentHeight = mScrollView.getHeight() - mDetailLayout.getHeight() - tmp - h;
        // The "+" button is hidden first, and only the VIDEO and TOPIC cases show it again with
        // their own icon.
        mRecordView.setVisibility(View.GONE);

        switch (fragmentType) {
            case VIDEO:
                // Both tab rows get the same highlight, so the pinned row and the inline row
                // always agree.
                highLightTab(mVideoTab);                    // 高亮的
                highLightTab(mVideoTab2);                   // 高亮的

                lightOffTab(mTopicTab);
                lightOffTab(mTopicTab2);

                lightOffTab(mGoodsTab);
                lightOffTab(mGoodsTab2);

                lightOffTab(mFanTab);
                lightOffTab(mFanTab2);

                lightOffTab(mPaikeTab);
                lightOffTab(mPaikeTab2);

                // 以下为展示隐藏逻辑相关
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The tag lookup reuses a fragment already held by the fragment manager. A new one
                // is added only when none has the tag video.
                mVideoFragment = (PlanetVideoFragment2) getSupportFragmentManager().findFragmentByTag("video");
                if (mVideoFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("planet_id", mPlanetId);
                    bundle.putInt("fragment_height", fragmentHeight);

                    mVideoFragment = new PlanetVideoFragment2();
                    mVideoFragment.setArguments(bundle);
                    transaction.add(R.id.planet_fragment_container, mVideoFragment, "video");
                    // A new fragment starts at its top, so the title, status bar and title bar go
                    // back to fully transparent.
                    mToolbarTitle.setAlpha(0f);
                    mImmersionBar.statusBarColor(R.color.transparent).fitsSystemWindows(false).init();
                    mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    // For an existing fragment, showHeader resets the bars and the parallax when
                    // isRecyclerViewFullInParent returns false. In every case the list is then
                    // scrolled to its top.
                    if (!mVideoFragment.isRecyclerViewFullInParent()) {
                        showHeader();
                    }
                    mVideoFragment.ScrollToTop();
                }

                // Every other fragment that exists is hidden, so only one shows in the shared
                // container.
                if (mTopicFragment != null) {
                    transaction.hide(mTopicFragment);
                }

                if (mGoodsFragment != null) {
                    transaction.hide(mGoodsFragment);
                }

                if (mFanFragment != null) {
                    transaction.hide(mFanFragment);
                }

                if (mPaikeFragment != null) {
                    transaction.hide(mPaikeFragment);
                }

                transaction.show(mVideoFragment);
                // commit schedules the transaction, so the add, hides and show take effect
                // together.
                transaction.commit();

                // Set only after the transaction, so load-more and refresh dispatch to VIDEO from
                // here on.
                mCurFragmentType = PersonalHomePageActivity.FragmentType.VIDEO;
                // The record icon tells the user that "+" starts the video recorder for this
                // planet.
                mRecordView.setImageResource(R.drawable.planet_video_record);
                mRecordView.setVisibility(View.VISIBLE);
                break;
            case TOPIC:
                highLightTab(mTopicTab);
                highLightTab(mTopicTab2);
                lightOffTab(mVideoTab);
                lightOffTab(mVideoTab2);
                lightOffTab(mGoodsTab);
                lightOffTab(mGoodsTab2);

                lightOffTab(mFanTab);
                lightOffTab(mFanTab2);

                lightOffTab(mPaikeTab);
                lightOffTab(mPaikeTab2);

                // 以下为展示隐藏逻辑相关
                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                // The topic fragment uses the tag task. The lookup must use the same string it is
                // added with below, or each visit would add a second copy.
                mTopicFragment = (PlanetTopicFragment) getSupportFragmentManager().findFragmentByTag("task");
                if (mTopicFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("planet_id", mPlanetId);
                    bundle.putInt("fragment_height", fragmentHeight);

                    mTopicFragment = new PlanetTopicFragment();
                    mTopicFragment.setArguments(bundle);
                    transaction2.add(R.id.planet_fragment_container, mTopicFragment, "task");
                    mToolbarTitle.setAlpha(0f);
                    mImmersionBar.statusBarColor(R.color.transparent).fitsSystemWindows(false).init();
                    mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    if (!mTopicFragment.isRecyclerViewFullInParent()) {
                        showHeader();
                    }
                    mTopicFragment.ScrollToTop();
                }
                if (mVideoFragment != null) {
                    transaction2.hide(mVideoFragment);
                }

                if (mGoodsFragment != null) {
                    transaction2.hide(mGoodsFragment);
                }

                if (mFanFragment != null) {
                    transaction2.hide(mFanFragment);
                }

                if (mPaikeFragment != null) {
                    transaction2.hide(mPaikeFragment);
                }

                transaction2.show(mTopicFragment);
                transaction2.commit();

                mCurFragmentType = PersonalHomePageActivity.FragmentType.TOPIC;
                // The publish icon makes "+" open TaskPublishActivity, whose result refreshes this
                // fragment in onActivityResult.
                mRecordView.setImageResource(R.drawable.planet_topic_publish);
                mRecordView.setVisibility(View.VISIBLE);
                break;
            case GOODS:
                highLightTab(mGoodsTab);
                highLightTab(mGoodsTab2);

                lightOffTab(mVideoTab);
                lightOffTab(mVideoTab2);
                lightOffTab(mTopicTab);
                lightOffTab(mTopicTab2);

                lightOffTab(mFanTab);
                lightOffTab(mFanTab2);

                lightOffTab(mPaikeTab);
                lightOffTab(mPaikeTab2);

                // 以下为展示隐藏逻辑相关
                FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                // Same reuse-or-add pattern with the tag goods.
                mGoodsFragment = (PlanetGoodsFragment) getSupportFragmentManager().findFragmentByTag("goods");
                if (mGoodsFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("planet_id", mPlanetId);
                    bundle.putInt("fragment_height", fragmentHeight);

                    mGoodsFragment = new PlanetGoodsFragment();
                    mGoodsFragment.setArguments(bundle);
                    transaction3.add(R.id.planet_fragment_container, mGoodsFragment, "goods");
                    mToolbarTitle.setAlpha(0f);
                    mImmersionBar.statusBarColor(R.color.transparent).fitsSystemWindows(false).init();
                    mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    if (!mGoodsFragment.isRecyclerViewFullInParent()) {
                        showHeader();
                    }
                    mGoodsFragment.ScrollToTop();
                }
                if (mVideoFragment != null) {
                    transaction3.hide(mVideoFragment);
                }

                if (mTopicFragment != null) {
                    transaction3.hide(mTopicFragment);
                }

                if (mFanFragment != null) {
                    transaction3.hide(mFanFragment);
                }

                if (mPaikeFragment != null) {
                    transaction3.hide(mPaikeFragment);
                }

                transaction3.show(mGoodsFragment);
                transaction3.commit();

                // No icon is set here, so the "+" button hidden earlier in this method stays
                // hidden on the goods tab.
                mCurFragmentType = PersonalHomePageActivity.FragmentType.GOODS;
                break;

            case FAN:
                highLightTab(mFanTab);
                highLightTab(mFanTab2);

                lightOffTab(mVideoTab);
                lightOffTab(mVideoTab2);

                lightOffTab(mTopicTab);
                lightOffTab(mTopicTab2);

                lightOffTab(mGoodsTab);
                lightOffTab(mGoodsTab2);

                lightOffTab(mPaikeTab);
                lightOffTab(mPaikeTab2);
                // 以下为展示隐藏逻辑相关
                FragmentTransaction transaction4 = getSupportFragmentManager().beginTransaction();
                // Same reuse-or-add pattern with the tag fan. The fragment gets the same planet_id
                // and fragment_height arguments as the other tabs.
                mFanFragment = (PlanetFanFragment) getSupportFragmentManager().findFragmentByTag("fan");
                if (mFanFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("planet_id", mPlanetId);
                    bundle.putInt("fragment_height", fragmentHeight);

                    mFanFragment = new PlanetFanFragment();
                    mFanFragment.setArguments(bundle);
                    transaction4.add(R.id.planet_fragment_container, mFanFragment, "fan");
                    mToolbarTitle.setAlpha(0f);
                    mImmersionBar.statusBarColor(R.color.transparent).fitsSystemWindows(false).init();
                    mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    if (!mFanFragment.isRecyclerViewFullInParent()) {
                        showHeader();
                    }
                    mFanFragment.ScrollToTop();
                }
                if (mVideoFragment != null) {
                    transaction4.hide(mVideoFragment);
                }

                if (mTopicFragment != null) {
                    transaction4.hide(mTopicFragment);
                }

                if (mGoodsFragment != null) {
                    transaction4.hide(mGoodsFragment);
                }

                if (mPaikeFragment != null) {
                    transaction4.hide(mPaikeFragment);
                }

                transaction4.show(mFanFragment);
                transaction4.commit();

                // As with goods, the "+" button stays hidden while the fan tab is active.
                mCurFragmentType = PersonalHomePageActivity.FragmentType.FAN;
                break;
            case PAIKE:
                highLightTab(mPaikeTab);
                highLightTab(mPaikeTab2);

                lightOffTab(mFanTab);
                lightOffTab(mFanTab2);

                lightOffTab(mVideoTab);
                lightOffTab(mVideoTab2);

                lightOffTab(mTopicTab);
                lightOffTab(mTopicTab2);

                lightOffTab(mGoodsTab);
                lightOffTab(mGoodsTab2);

                // 以下为展示隐藏逻辑相关
                FragmentTransaction transaction5 = getSupportFragmentManager().beginTransaction();
                // Same reuse-or-add pattern with the tag paike, hiding the other four fragments
                // that exist.
                mPaikeFragment = (PlanetPaikeFragment) getSupportFragmentManager().findFragmentByTag("paike");
                if (mPaikeFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("planet_id", mPlanetId);
                    bundle.putInt("fragment_height", fragmentHeight);

                    mPaikeFragment = new PlanetPaikeFragment();
                    mPaikeFragment.setArguments(bundle);
                    transaction5.add(R.id.planet_fragment_container, mPaikeFragment, "paike");
                    mToolbarTitle.setAlpha(0f);
                    mImmersionBar.statusBarColor(R.color.transparent).fitsSystemWindows(false).init();
                    mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    if (!mPaikeFragment.isRecyclerViewFullInParent()) {
                        showHeader();
                    }
                    mPaikeFragment.ScrollToTop();
                }
                if (mVideoFragment != null) {
                    transaction5.hide(mVideoFragment);
                }

                if (mTopicFragment != null) {
                    transaction5.hide(mTopicFragment);
                }

                if (mGoodsFragment != null) {
                    transaction5.hide(mGoodsFragment);
                }

                if (mFanFragment != null) {
                    transaction5.hide(mFanFragment);
                }

                transaction5.show(mPaikeFragment);
                transaction5.commit();

                // As with goods and fan, no publish action is offered on this tab.
                mCurFragmentType = PersonalHomePageActivity.FragmentType.PAIKE;
                break;
        }
    }

    /**
     * Marks a tab as selected with the bottom underline drawable and the selected text color.
     * lightOffTab undoes this with the plain underline and the normal color.
     */
    private void highLightTab(TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline);
        textView.setTextColor(getResources().getColor(R.color.tab_text_select_color));
    }

    private void lightOffTab(TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline2);
        textView.setTextColor(getResources().getColor(R.color.tab_text_color));
    }

    /**
     * Puts the header back in its unscrolled look: title hidden, both bars transparent, parallax
     * at 0 and mScrollY at 0. It changes neither the scroll position nor the listener's
     * lastScrollY.
     */
    private void showHeader() {
        mToolbarTitle.setAlpha(0f);
        mImmersionBar.statusBarColor(R.color.transparent).fitsSystemWindows(false).init();
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mParallaxLayout.setTranslationY(0);
        mScrollY = 0;
    }

    /**
     * EventBus calls this for each VideoPublishManager.UploadResult posted while this activity is
     * registered. Uploads for other planets are ignored.
     */
    @Subscribe
    public void handleVideoPublishSuccessEvent(VideoPublishManager.UploadResult event) {
        if (event == null) {
            return;
        }
        // The event carries an int planet id, so mPlanetId is parsed for the compare. A match
        // refreshes the video list, which needs mVideoFragment to have been created.
        if (event.getmPlanetId() == Integer.parseInt(mPlanetId)) { // 如果相等说明是这个星球的回调
            mVideoFragment.loadData(PersonalVideoFragment.LoadFormat.REFRESH);
        }
    }

    @Override
    protected boolean setEnableFitsSystemWindows() {
        // Content is drawn under the status bar; initView and setListener add mStatusBarHeight to
        // the paddings and margins themselves.
        return false;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        // The status bar starts transparent, and onScrollChange tints it from there.
        return R.color.transparent;
    }

    /**
     * Sets mHasSubscribe and the subscribe button's look: grey "subscribed" without the icon, or
     * the white "subscribe" text with the icon.
     */
    private void showSubscribed(boolean subscribed) {
        // Called from loadInfo with the server's flag, and from onClick both optimistically and to
        // roll back a failed request.
        mHasSubscribe = subscribed;
        PlanetFanView.showSubscribed(mSubscribeView, subscribed);
    }

    @Override
    public void onBackPressed() {
        // Uses the same result code as the back arrow, so the caller gets one code however the
        // page is closed.
        setResult(MyFollowActivity.FOLLOW_RESULT_CODE);
        super.onBackPressed();
        finish();
    }
}
