/*
 * Shows a user's profile page: a header with avatar, nickname, signature, earnings and counts, a
 * follow button, and a lower area that switches between a video list fragment and a task list
 * fragment. At creation only the loading overlay is shown; loadUserData(FIRST) runs from the
 * overlay's retry callback and from the network observer while the overlay is visible, and its
 * first successful result is what adds the initial fragment chosen from the intent.
 * Pull-to-refresh reloads the header data and page 1 of the current fragment, while load-more is
 * forwarded to that fragment, and the FootRefreshFinished event ends both animations. Scrolling
 * drives the toolbar fade, the parallax image offset and a pinned copy of the tab bar.
 * mCurFragmentType, which only loadFragment sets, decides which fragment refresh, load-more and
 * network recovery go to.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.net.FSNetObserver;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.PersonalUserEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.fragment.FollowPlanetFragment;
import com.milavia.tv.viceo.fragment.PersonalTaskFragment;
import com.milavia.tv.viceo.fragment.PersonalVideoFragment;
import com.milavia.tv.viceo.fragment.PersonalVideoFragment.LoadFormat;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.FollowUtils;
import com.milavia.tv.viceo.utils.RecyclerViewUtils;
import com.milavia.tv.viceo.utils.ShareDataBuildHelper;
import com.milavia.tv.viceo.widegt.HeaderPopupWindow;
import com.milavia.tv.viceo.widegt.PageLoadingView;
import com.milavia.tv.viceo.widegt.PersonalLikeDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import com.milavia.tv.fsuser.UserConstants;

public class PersonalHomePageActivity extends BaseActivity {

    private static final String TAG = PersonalHomePageActivity.class.getSimpleName();
    @BindView(R.id.root_view)
    FrameLayout mRootView;
    @BindView(R.id.personal_home_page_loading_back)
    ImageView mLoadingViewBack;

    @BindView(R.id.user_detail_layout)
    LinearLayout mUserDetailLayout;

    @BindView(R.id.personal_user_info_layout)
    RelativeLayout mPersonalUserInfoLayout;

    @BindView(R.id.personal_function_layout)
    LinearLayout mFunctionLayout;

    @BindView(R.id.personal_home_page_diamond)
    TextView mPersonalCoin;

    @BindView(R.id.personal_home_page_money)
    TextView mPersonalMoney;

    @BindView(R.id.personal_home_page_user_sign)
    TextView mUserSign;

    @BindView(R.id.personal_parallax_image_shade)
    ImageView mParallaxShade;

    @BindView(R.id.personal_tab_layout)
    LinearLayout mPersonalTabLayout;

    @BindView(R.id.personal_home_page_header)
    RoundedImageView mCircleHeader;

    @BindView(R.id.personal_home_page_back)
    ImageView mBackBtn;

    @BindView(R.id.personal_tab_layout2)
    LinearLayout mPersonalTabLayout2;

    @BindView(R.id.personal_home_page_title)
    TextView mUserNickName;

    @BindView(R.id.personal_home_page_title2)
    TextView mUserNickName2;

    @BindView(R.id.personal_fans_num)
    TextView mFansNum;

    @BindView(R.id.personal_scrollView)
    NestedScrollView mScrollView;


    @BindView(R.id.personal_like_num)
    TextView mLikeNum;

    @BindView(R.id.personal_subscribe_num)
    TextView mSubscribeNum;

    @BindView(R.id.personal_parallax_image_layout)
    FrameLayout mParallaxLayout;

    @BindView(R.id.personal_home_page_subscribe)
    TextView mSubscribeBtn;

    @BindView(R.id.personal_home_page_share)
    ImageView mShareBtn;

    @BindView(R.id.presonal_refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.personal_classics_header)
    ClassicsHeader mRefreshHeader;
    @BindView(R.id.personal_refresh_parallax)
    ImageView mParallax;

    @BindView(R.id.personal_page_loading)
    PageLoadingView mLoadingView;

    @BindView(R.id.personal_video_tab)
    TextView mVideoTab;

    @BindView(R.id.personal_video_tab2)
    TextView mVideoTab2;

    @BindView(R.id.personal_task_tab)
    TextView mTaskTab;

    @BindView(R.id.personal_task_tab2)
    TextView mTaskTab2;

    @BindView(R.id.personal_home_page_toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.personal_title_bar)
    View mButtonbar;

    @BindView(R.id.personal_subscribe_layout)
    LinearLayout personalSubscribeLayout;

    /**
     * Created when the avatar is tapped; a second tap while it is showing dismisses it instead of
     * creating another.
     */
    private HeaderPopupWindow mHeaderPopupWindow;
    /**
     * Header scroll offset clamped to the range 0 to the fade distance, and reset to 0 by
     * showHeader.
     */
    private int mScrollY = 0;
    /**
     * Follow state taken from the server response and from follow result events; the follow click
     * reads it to send 0 (unfollow) when true and 1 (follow) when false.
     */
    private boolean mIsFollowed = false;
    /**
     * Tab requested by the caller, defaulting to VIDEO; it is read only when a FIRST load
     * succeeds.
     */
    private FragmentType mFragmentType;
    //当前fragment 类型
    private FragmentType mCurFragmentType = FragmentType.VIDEO;

    /**
     * Null until a load succeeds; the avatar, like and share actions all check it before reading
     * user data.
     */
    private PersonalUserEntity mUserEntity;
    private String mUserID;
    private PersonalLikeDialog mPersonalLikeDialog;

    public static final String USER_ID = "user_id";
    public static final String IS_OWN = "is_own";
    public static final String FRAGMENT_TYPE = "fragment_type";
    public static final String USER_ENTITY = "user_entity";
    /**
     * When a launched screen returns this request code together with RESULT_CODE, onActivityResult
     * reloads the header data.
     */
    public static final int REQUEST_CODE = 1;
    public static final int RESULT_CODE = 2;


    /**
     * @param isOwn   是否是自己的主页
     */
    public static void start(Context context, String id, boolean isOwn) {
        // No fragment type is passed, so getDataFromIntent falls back to VIDEO.
        Intent intent = new Intent(context, PersonalHomePageActivity.class);
        intent.putExtra(USER_ID, id);
        intent.putExtra(IS_OWN, isOwn);
        context.startActivity(intent);
    }

    /**
     * @param isOwn       是否是自己个人主页
     */
    public static void start(Activity context, String id, boolean isOwn, int requestCode) {
        // Same extras as the plain start, but launched for a result; leaving this screen by a back
        // action sets MyFollowActivity.FOLLOW_RESULT_CODE as the result.
        Intent intent = new Intent(context, PersonalHomePageActivity.class);
        intent.putExtra(USER_ID, id);
        intent.putExtra(IS_OWN, isOwn);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * @param isOwn        是否是自己个人主页
     * @param fragmentType 第一次加载需要加载的Fragment
     */
    public static void start(Context context, String id, boolean isOwn, FragmentType fragmentType) {
        // The fragment type goes into a separate bundle merged into the extras, which is why
        // getDataFromIntent reads it from getExtras rather than through a typed getter.
        Intent intent = new Intent(context, PersonalHomePageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(FRAGMENT_TYPE, fragmentType);
        intent.putExtra(USER_ID, id);
        intent.putExtra(IS_OWN, isOwn);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        //重置顶部按钮的位置
        mPersonalUserInfoLayout.setPadding(0, (int) (getResources().getDimension(R.dimen.personal_toolbar_height) + mStatusBarHeight), 0, (int) getResources().getDimension(R.dimen.personal_tab_layout_magin_top));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListener();
        // This observer is removed in onDestroy; until then any network change can retry the first
        // load.
        FSNetMonitor.getInstance().addObserver(mNetObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSoftKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, and releases the share helper created in
        // setListener.
        FSNetMonitor.getInstance().delObserver(mNetObserver);
        mShareDataBuildHelper.destroy();
    }


    @Override
    protected void getDataFromIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The user id may be null when no extra was supplied; it is passed unchanged to the
        // request and to the fragments.
        mUserID = intent.getStringExtra(USER_ID);
        boolean isOwn = intent.getBooleanExtra(IS_OWN, false);
        if (bundle != null) {
            mFragmentType = (FragmentType) bundle.getSerializable(FRAGMENT_TYPE);
        }

        if (mFragmentType == null) {
            mFragmentType = FragmentType.VIDEO;
        }
        // The share button is visible in both cases; only the follow button depends on whether
        // this is the viewer's own page.
        if (isOwn) {
            mSubscribeBtn.setVisibility(View.GONE);
            mShareBtn.setVisibility(View.VISIBLE);
        } else {
            mSubscribeBtn.setVisibility(View.VISIBLE);
            mShareBtn.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sets up the loading state, pull-to-refresh, scroll-driven header effects, toolbar
     * positioning and the parallax image size; the layout margins set here rely on
     * mStatusBarHeight from the base class.
     */
    private void setListener() {
        //默认加载 加载状态
        mLoadingView.show(PageLoadingView.Type.LOADING);
        mShareDataBuildHelper = new ShareDataBuildHelper(this);
        // Called again with the avatar URL once user data arrives, so the share image follows the
        // loaded profile.
        mShareDataBuildHelper.getBitMap("");
        //设置下拉头配置
        mRefreshHeader.setAccentColor(Color.parseColor("#ffffff"));
        mRefreshHeader.setEnableLastTime(false);
        mRefreshHeader.setTextTimeMarginTop(10);
        // The layout uses the header and footer built by RecyclerViewUtils; the ClassicsHeader
        // configured just above is a separately bound view.
        mRefreshLayout.setRefreshHeader(RecyclerViewUtils.getHeaderView(getApplicationContext()));
        mRefreshLayout.setRefreshFooter(RecyclerViewUtils.getFooterView(getApplicationContext()));
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //这里并不刷新下拉头和ScrollView的数据，只是结束下拉头的动画
                mRefreshLayout.finishRefresh(500, true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Only VIDEO and TOPIC forward the request; completion comes back through
                // footRefreshFinish, which calls finishLoadMore.
                if (mCurFragmentType == FragmentType.VIDEO) {
                    mVideoFragment.loadData(LoadFormat.LOAD_MORE);
                } else if (mCurFragmentType == FragmentType.TOPIC) {
                    mTaskFragment.loadData(LoadFormat.LOAD_MORE);
                }
            }


            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                //手指拖动下拉头的时候，同步偏移背景和前景
                mParallaxLayout.setTranslationY(offset);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
                // Releasing the header refreshes the user data and restarts the current fragment
                // at page 1, so both parts reload together.
                loadUserData(LoadFormat.REFRESH);
                if (mCurFragmentType == FragmentType.VIDEO) {
                    mVideoFragment.setPage(1);
                    mVideoFragment.loadData(LoadFormat.REFRESH);
                } else if (mCurFragmentType == FragmentType.TOPIC) {
                    mTaskFragment.setPage(1);
                    mTaskFragment.loadData(LoadFormat.REFRESH);
                }

            }


        });

        //scrollView滑动监听，处理上滑时头部渐变透明的监听
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Scroll position seen by the previous callback; it gates the fade block below.
            private int lastScrollY = 0;
            // Fade distance in pixels over which the toolbar goes from transparent to fully
            // opaque.
            private int h = getResources().getDimensionPixelSize(R.dimen.personal_user_info_magin_top);

            private int tabTitle = getResources().getDimensionPixelSize(R.dimen.personal_video_task_title_height);
            private int toolbar = getResources().getDimensionPixelSize(R.dimen.personal_toolbar_height);
            // Theme color with its alpha byte cleared, so a computed alpha can be ORed into the
            // top byte.
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.main_theme_color) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                FSLogcat.d("onScrollChange", "h=" + h + ";lastScrollY=" + lastScrollY);
                FSLogcat.d("onScrollChange", "h=" + h + ";scrollY=" + scrollY);

                // The block runs when the previous position was inside the fade range or the view
                // is back at the top. Once the position passes h, the stored value reaches h and
                // updates stop; after scrolling back below h they resume one callback later, since
                // lastScrollY still holds the earlier raw value.
                if ((lastScrollY < h || scrollY == 0)) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // Example: h = 300 and scrollY = 150 give title alpha 0.5 and a background
                    // alpha of 150 * 255 / 300 = 127, so the toolbar becomes the theme color at
                    // about half opacity.
                    mToolbarTitle.setAlpha(mScrollY * 1.0f / h);
                    mButtonbar.setBackgroundColor(((mScrollY * 255 / h) << 24) | color);
                    // Moves the parallax image up by the same offset, so it scrolls with the
                    // content until the fade range ends.
                    mParallaxLayout.setTranslationY(-scrollY);
                    // The status bar gets the same color as the toolbar, so both read as one bar
                    // while fading.
                    mImmersionBar.statusBarColorInt(((mScrollY * 255 / h) << 24) | color).fitsSystemWindows(false).init();
                }
                // Holds the clamped value when the block ran and the raw position otherwise.
                lastScrollY = scrollY;

                // Shows the pinned tab copy once the original tab bar would pass under the
                // toolbar: the scroll exceeds the info and function heights minus the toolbar and
                // status bar heights.
                if (scrollY > mPersonalUserInfoLayout.getHeight() + mFunctionLayout.getHeight() - toolbar - mStatusBarHeight) {
                    mPersonalTabLayout2.setVisibility(View.VISIBLE);
                } else {
                    mPersonalTabLayout2.setVisibility(View.GONE);
                }
            }
        });

        // Matches the unscrolled state, where the fade formula gives alpha 0.
        mToolbarTitle.setAlpha(0);
        mLoadingView.setLoadingListener(new PageLoadingView.ILoadingListener() {
            @Override
            public void option() {
                // Retry from the error page reruns the first load, which shows the loading state
                // again.
                loadUserData(LoadFormat.FIRST);
            }

            @Override
            public void checkNet() {
                Common.startNetworkSetting(PersonalHomePageActivity.this);
            }
        });

        //拦截mButtonbar的触摸事件
        mButtonbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch on the toolbar stops it from reaching the content
                // underneath.
                return true;
            }
        });

        ((FrameLayout.LayoutParams) mButtonbar.getLayoutParams()).topMargin = mStatusBarHeight;
        ((FrameLayout.LayoutParams) mPersonalTabLayout2.getLayoutParams()).topMargin = mStatusBarHeight + (int) getResources().getDimension(R.dimen.personal_toolbar_height);


        FrameLayout.LayoutParams parallaxP = (FrameLayout.LayoutParams) mParallaxLayout.getLayoutParams();
        // The parallax frame is square, as tall as the screen is wide.
        parallaxP.height = FSScreen.getScreenWidth(this);
        // A negative top margin hides all but the bottom visible-height part; for example, a width
        // of 1080 and a visible height of 600 give a top margin of -480.
        parallaxP.topMargin = (int) getResources().getDimension(R.dimen.personal_parallax_visible_height) - parallaxP.height;
    }

    /**
     * Turns the footer's load-more on or off for the refresh layout as a whole, whichever fragment
     * is showing.
     */
    public void enableLoadMore(boolean enable) {
        if (enable)
            mRefreshLayout.setEnableLoadMore(true);
        else
            mRefreshLayout.setEnableLoadMore(false);
    }

    private ShareDataBuildHelper mShareDataBuildHelper;

    @OnClick({R.id.personal_home_page_back, R.id.personal_fans_layout,
            R.id.personal_home_page_header, R.id.personal_home_page_subscribe,
            R.id.personal_like_layout, R.id.personal_subscribe_layout, R.id.personal_task_tab, R.id.personal_video_tab, R.id.personal_task_tab2,
            R.id.personal_video_tab2, 2131297103, R.id.personal_home_page_loading_back, R.id.personal_home_page_share})
    void onClick(View view) {
        // One handler serves every bound id and dispatches on the view id.
        switch (view.getId()) {
            case R.id.personal_home_page_header:
                // The avatar popup needs loaded data with a non-empty avatar URL; a tap before
                // loading does nothing.
                if (mUserEntity == null || TextUtils.isEmpty(mUserEntity.getData().getAvatar())) {
                    return;
                }
                if (mHeaderPopupWindow != null && mHeaderPopupWindow.isShowing()) {
                    mHeaderPopupWindow.dismiss();
                    return;
                }
                // A new popup is built with the avatar URL and the root view each time none is
                // showing.
                mHeaderPopupWindow = new HeaderPopupWindow(this, mUserEntity.getData().getAvatar(), mRootView);
                break;
            case R.id.personal_home_page_back:
            case R.id.personal_home_page_loading_back:
                // Both back buttons report MyFollowActivity's result code, the same code
                // onBackPressed sets.
                setResult(MyFollowActivity.FOLLOW_RESULT_CODE);
                finish();
                break;
            case R.id.personal_fans_layout:
                PersonFansActivity.start(PersonalHomePageActivity.this, mUserID);
                break;
            case R.id.personal_subscribe_layout:
                MyFollowActivity.start(PersonalHomePageActivity.this, mUserID);
                break;
            case R.id.personal_task_tab:
            case R.id.personal_task_tab2:
                // Tapping the tab that is already current returns early, so no transaction runs
                // and the list is not reset.
                if (mCurFragmentType == FragmentType.TOPIC) {
                    return;
                }
                loadFragment(FragmentType.TOPIC);
                break;
            case R.id.personal_video_tab:
            case R.id.personal_video_tab2:
                if (mCurFragmentType == FragmentType.VIDEO) {
                    return;
                }
                loadFragment(FragmentType.VIDEO);
                break;
            case R.id.personal_home_page_subscribe:
                //当前已经关注，取消关注，反之亦反
                if (FSUser.getInstance().isLogin()) {
                    // The button text changes before the request completes; mIsFollowed itself
                    // changes only in handleClickSubscribeResult, which also sets the final text.
                    if (mIsFollowed) {
                        mSubscribeBtn.setText(R.string.personal_subscribe_add);
                    } else {
                        mSubscribeBtn.setText(R.string.personal_subscribe_already);
                    }
                    FollowUtils.followUser(mUserID, mIsFollowed ? 0 : 1, getApplicationContext());
                } else {
                    // When not logged in, nothing is sent; onActivityResult reloads the data when
                    // the login request code returns OK.
                    LoginActivity.start(PersonalHomePageActivity.this);
                }
                break;
            case R.id.personal_like_layout:

                // Without loaded data the toast tells apart no network from an empty or failed
                // response.
                if (mUserEntity == null || mUserEntity.getData() == null) {
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {//无网络
                        ToastUtils.toast(getApplicationContext(), R.string.net_error);
                    } else {
                        ToastUtils.toast(getApplicationContext(), R.string.error_no_data);
                    }
                    return;
                }
                showLikeDialog();
                break;
            case R.id.personal_home_page_share:
                share();
                break;

        }
    }

    /**
     * Reuses one dialog instance and rebuilds its message each time; callers must first make sure
     * mUserEntity and its data are non-null.
     */
    private void showLikeDialog() {
        if (mPersonalLikeDialog == null) {
            mPersonalLikeDialog = new PersonalLikeDialog(this, R.style.normal_dialog_style);
        }
        String name = mUserEntity.getData().getNickname();
        int likeNum = mUserEntity.getData().getTotal_liked_num();
        //配置样式
        Spanned str = Html.fromHtml("  <strong><font color=#333333>“" + (TextUtils.isEmpty(name) ? "现拍用户" : name) + "”</font></strong>  " + "共获得" + likeNum + "个赞");
        mPersonalLikeDialog.setMessage(str);
        //显示
        if (!mPersonalLikeDialog.isShowing()) {
            mPersonalLikeDialog.show();
        }

    }

    /**
     * 加载用户信息
     */
    private void loadUserData(final LoadFormat loadFormat) {

        if (loadFormat == LoadFormat.FIRST) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.show(PageLoadingView.Type.LOADING);
            mLoadingViewBack.setVisibility(View.VISIBLE);
        }

        GotYou.instance().getPersonalUserInfo(mUserID, new FSSubscriber<PersonalUserEntity>() {
            @Override
            public void onSuccess(PersonalUserEntity entity) {
                // Drops the result once the activity is finishing, so no views are updated after
                // leaving.
                if (isFinishing()) {
                    return;
                }
                // A null, empty or not-OK response is treated as no data; on refresh the
                // previously shown data stays.
                if (entity == null || entity.getData() == null || !entity.isOK()) {
                    if (loadFormat == LoadFormat.FIRST) {
                        mLoadingView.show(PageLoadingView.Type.ERROR_PERSONAL_HOME_PAGE_NO_DATA);
                    } else
                        ToastUtils.toast(getApplicationContext(), R.string.personal_home_page_data_refresh_failed);
                    return;
                }
                mUserEntity = entity;
                //默认隐藏
                mLoadingView.setVisibility(View.GONE);
                mLoadingViewBack.setVisibility(View.GONE);
                // The detail row starts hidden, and each of signature, money or coins that has a
                // value shows it again; the nickname placement below depends on that outcome.
                mUserDetailLayout.setVisibility(View.GONE);

                //用Glide加载图像
                Glide.with(getApplicationContext()).load(entity.getData().getAvatar()).diskCacheStrategy(DiskCacheStrategy.RESULT).into(new ViewTarget<RoundedImageView, GlideDrawable>(mCircleHeader) {

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        mCircleHeader.setImageDrawable(resource);
                    }
                });

                Glide.with(getApplicationContext()).load(entity.getData().getAvatar()).diskCacheStrategy(DiskCacheStrategy.RESULT).into(new ViewTarget<ImageView, GlideDrawable>(mParallax) {

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {

                        mParallax.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);

                    }
                });
                //分享用头像
                mShareDataBuildHelper.getBitMap(entity.getData().getAvatar());

                //是否関注
                if (entity.getData().isIs_followed()) {
                    mIsFollowed = true;
                    mSubscribeBtn.setText(R.string.personal_subscribe_already);
                } else {
                    mIsFollowed = false;
                    mSubscribeBtn.setText(R.string.personal_subscribe_add);
                }
                if (!TextUtils.isEmpty(entity.getData().getSignature())) {
                    mUserSign.setVisibility(View.VISIBLE);
                    mUserSign.setText(entity.getData().getSignature());
                    mUserDetailLayout.setVisibility(View.VISIBLE);
                } else {
                    mUserSign.setVisibility(View.GONE);
                }
                //人民币金额
                if (Math.abs(entity.getData().getGet_total_rmb() - 0f) < 0.00001) {
                    mPersonalMoney.setVisibility(View.GONE);
                } else {

                    mPersonalMoney.setText(entity.getData().getGet_total_rmb() + "");
                    mPersonalMoney.setVisibility(View.VISIBLE);
                    mUserDetailLayout.setVisibility(View.VISIBLE);
                }

                //钻石数量
                if (Math.abs(entity.getData().getGet_total_coin() - 0.0) < 0.00001) {
                    mPersonalCoin.setVisibility(View.GONE);
                } else {
                    mPersonalCoin.setVisibility(View.VISIBLE);
                    mUserDetailLayout.setVisibility(View.VISIBLE);
                    // With the money view hidden the coin view moves flush left; otherwise it
                    // keeps a 9 dp gap after the money.
                    if (mPersonalMoney.getVisibility() == View.GONE) {
                        ((LinearLayout.LayoutParams) mPersonalCoin.getLayoutParams()).leftMargin = 0;
                    } else {
                        ((LinearLayout.LayoutParams) mPersonalCoin.getLayoutParams()).leftMargin = DensityUtil.dp2px(9);
                    }
                    DataUtils.setDiamond(mPersonalCoin, entity.getData().getGet_total_coin(), 2);
                }

                // With a visible detail row the nickname goes into the first title and the second
                // one is hidden; otherwise it goes into the second title, shown alone. An empty
                // nickname leaves the previous text in place.
                if (mUserDetailLayout.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(entity.getData().getNickname())) {
                        mUserNickName.setText(entity.getData().getNickname());
                        mToolbarTitle.setText(entity.getData().getNickname());
                    }
                    //没有收入情况下用户昵称选择隐藏和显示
                    mUserNickName2.setVisibility(View.GONE);
                } else {

                    if (!TextUtils.isEmpty(entity.getData().getNickname())) {
                        mUserNickName2.setText(entity.getData().getNickname());
                        mToolbarTitle.setText(entity.getData().getNickname());
                    }
                    //没有收入情况下用户昵称选择隐藏和显示
                    mUserNickName2.setVisibility(View.VISIBLE);
                }

                // Counts are written as plain integers without formatting.
                mSubscribeNum.setText(entity.getData().getFollowers_num() + "");
                mFansNum.setText(entity.getData().getFans_num() + "");
                mLikeNum.setText(entity.getData().getTotal_liked_num() + "");

                // Only the first successful load adds a fragment; refreshes reuse whatever
                // fragment is already present.
                if (loadFormat == LoadFormat.FIRST) {
                    if (mFragmentType == FragmentType.VIDEO) {
                        loadFragment(FragmentType.VIDEO);
                    } else if (mFragmentType == FragmentType.TOPIC) {
                        loadFragment(FragmentType.TOPIC);
                    }
                }

            }

            @Override
            public void onFailed(Throwable e) {
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {//无网络
                    if (loadFormat == LoadFormat.FIRST)
                        mLoadingView.show(PageLoadingView.Type.ERROR_NO_NET);
                    else
                        ToastUtils.toast(getApplicationContext(), R.string.net_error);
                } else {//请求失败
                    if (loadFormat == LoadFormat.FIRST)
                        mLoadingView.show(PageLoadingView.Type.ERROR_OWN_PERSONAL_HOME_PAGE_DATA_ERROR);
                    else
                        ToastUtils.toast(getApplicationContext(), R.string.personal_home_page_data_refresh_failed);
                }
            }
        });
    }

    /**
     * 加载fragment
     */
    private void loadFragment(FragmentType fragmentType) {
        if (isFinishing()) {
            return;
        }
        int tabTitleHeight = getResources().getDimensionPixelSize(R.dimen.personal_video_task_title_height);
        // Height left for the list below the header; for example, a 1920 px scroll view, 700 px
        // info, 200 px function row, 120 px tab title and 60 px status bar give 1920 - 700 - 200 -
        // 120 + 60 = 960.
        int fragmentHeight = mScrollView.getHeight() - mPersonalUserInfoLayout.getHeight() - mFunctionLayout.getHeight() - tabTitleHeight + mStatusBarHeight;

        if (fragmentType == FragmentType.VIDEO) {
            mVideoTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline);
            mVideoTab.setTextColor(getResources().getColor(R.color.tab_text_select_color));
            mTaskTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline2);
            mTaskTab.setTextColor(getResources().getColor(R.color.tab_text_color));

            mVideoTab2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline);
            mVideoTab2.setTextColor(getResources().getColor(R.color.tab_text_select_color));
            mTaskTab2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline2);
            mTaskTab2.setTextColor(getResources().getColor(R.color.tab_text_color));

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            mVideoFragment = (PersonalVideoFragment) getSupportFragmentManager().findFragmentByTag("video");
            if (mVideoFragment == null) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", mUserID);
                bundle.putInt("fragment_height", fragmentHeight);

                mVideoFragment = new PersonalVideoFragment();
                mVideoFragment.setArguments(bundle);
                // A newly added fragment starts with the header unscrolled, so the toolbar and
                // status bar are reset to transparent.
                transaction.add(R.id.personal_fragment_container, mVideoFragment, "video");
                mToolbarTitle.setAlpha(0);
                mImmersionBar.statusBarColor(R.color.transparent).fitsSystemWindows(false).init();
                mButtonbar.setBackgroundColor(getResources().getColor(R.color.transparent));
            } else {
                // When the existing list does not fill its container, the header is reset to its
                // unscrolled look.
                if (!mVideoFragment.isRecyclerViewFullInParent()) {
                    showHeader();
                }
            }
            if (mTaskFragment != null)
                transaction.hide(mTaskFragment);
            if (mFollowPlanetFragment != null)
                transaction.hide(mFollowPlanetFragment);
            transaction.show(mVideoFragment);
            // Allowing state loss lets the switch run even after the state has been saved, such as
            // from a network callback; such a transaction may be missing after restore.
            transaction.commitAllowingStateLoss();
            mCurFragmentType = FragmentType.VIDEO;
        } else if (fragmentType == FragmentType.TOPIC) {
            mTaskTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline);
            mTaskTab.setTextColor(getResources().getColor(R.color.tab_text_select_color));
            mVideoTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline2);
            mVideoTab.setTextColor(getResources().getColor(R.color.tab_text_color));

            mTaskTab2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline);
            mTaskTab2.setTextColor(getResources().getColor(R.color.tab_text_select_color));
            mVideoTab2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.personal_tab_underline2);
            mVideoTab2.setTextColor(getResources().getColor(R.color.tab_text_color));

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            mTaskFragment = (PersonalTaskFragment) getSupportFragmentManager().findFragmentByTag("task");
            if (mTaskFragment == null) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", mUserID);
                // The task fragment also receives the user entity, which a successful load has set
                // before the first fragment is added.
                bundle.putSerializable("user_entity", mUserEntity);
                bundle.putInt("fragment_height", fragmentHeight);

                mTaskFragment = new PersonalTaskFragment();
                mTaskFragment.setArguments(bundle);
                transaction.add(R.id.personal_fragment_container, mTaskFragment, "task");
                mToolbarTitle.setAlpha(0);
                mImmersionBar.statusBarColor(R.color.transparent).fitsSystemWindows(false).init();
                mButtonbar.setBackgroundColor(getResources().getColor(R.color.transparent));
            } else {
                if (!mTaskFragment.isRecyclerViewFullInParent()) {
                    showHeader();
                }
            }
            if (mVideoFragment != null)
                transaction.hide(mVideoFragment);
            if (mFollowPlanetFragment != null)
                transaction.hide(mFollowPlanetFragment);
            transaction.show(mTaskFragment);
            transaction.commitAllowingStateLoss();
            mCurFragmentType = FragmentType.TOPIC;
        }


    }


    /**
     * Runs on every network change: it toasts when the network is unavailable. While the loading
     * overlay is visible it retries the header and the current fragment; otherwise it reloads only
     * the current fragment, and only if that fragment shows its network error.
     */
    private FSNetObserver mNetObserver = new FSNetObserver() {
        @Override
        public void notify(NetAction action) {
            if (!action.isAvailable()) {
                ToastUtils.toast(getApplicationContext(), R.string.net_error);
            }
            if (mLoadingView.getVisibility() == View.VISIBLE) {
                loadUserData(LoadFormat.FIRST);
                if (mCurFragmentType == FragmentType.VIDEO && mVideoFragment != null) {
                    mVideoFragment.loadData(LoadFormat.FIRST);
                } else if (mCurFragmentType == FragmentType.TOPIC && mTaskFragment != null) {
                    mTaskFragment.loadData(LoadFormat.FIRST);
                }
            } else {
                if (mCurFragmentType == FragmentType.VIDEO) {
                    if (mVideoFragment != null && mVideoFragment.isNetErrorShow()) {
                        mVideoFragment.loadData(LoadFormat.FIRST);
                    }
                } else if (mCurFragmentType == FragmentType.TOPIC) {
                    if (mTaskFragment != null && mTaskFragment.isNetErrorShow()) {
                        mTaskFragment.loadData(LoadFormat.FIRST);
                    }
                }
            }
        }
    };


    @Subscribe
    public void footRefreshFinish(PersonalVideoFragment.FootRefreshFinished finished) {
        // Posted by the video fragment when its request ends; both animations are ended because
        // the event does not say which kind of load it was.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from a screen with the matching pair refreshes the header data without the
        // loading overlay.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            loadUserData(LoadFormat.REFRESH);
        }
        if (requestCode == UserConstants.REQUESTCODE_LOGIN && resultCode == UserConstants.RESULTCODE_OK) {
            loadUserData(LoadFormat.REFRESH);
        }

        // A draft result reloads the draft data shown in the video fragment.
        if (requestCode == UserConstants.DRAFT_CODE && resultCode == UserConstants.DRAFT_CODE) {
            mVideoFragment.updateDraftData();
        }

    }

    /**
     * 关注用户处理事件
     */
    @Subscribe
    public void handleClickSubscribeResult(FollowUtils.FollowUserResult result) {
        if (result == null)
            return;
        if (result.getId().equals(mUserID)) {
            if (result.isResult()) {
                mIsFollowed = true;
                mSubscribeBtn.setText(R.string.personal_subscribe_already);
            } else {
                mIsFollowed = false;
                mSubscribeBtn.setText(R.string.personal_subscribe_add);
            }
        }
    }

    /**
     * Does nothing until user data has loaded; the share uses the server's share URL, the avatar
     * and the root view as anchor.
     */
    private void share() {
        String nickname = mUserEntity != null ? mUserEntity.getData().getNickname() : "";
        if (mUserEntity != null) {
            mShareDataBuildHelper.sharePerson(mUserID, nickname, mUserEntity.getData().getShare_url(), mUserEntity.getData().getAvatar(), mRootView);
        }
    }

    /**
     * Tab点击判断标志位
     */
    public static enum FragmentType implements Serializable {
        VIDEO, TOPIC, DYNAMIC, GOODS, PAIKE, FAN
    }

    public static enum SortWay implements Serializable {
        /**
         * Each constant's toString returns its short lowercase value, for example V_NUM gives
         * "vnum".
         */
        TIME("time"), COIN("coin"), LIKE("like"), VIDEO("video"), RMB("rmb"), V_NUM("vnum"), NONE("none");
        private String v;

        private SortWay(String v) {
            this.v = v;
        }

        public String toString() {
            return v;
        }
    }

    private PersonalVideoFragment mVideoFragment;
    private PersonalTaskFragment mTaskFragment;
    private FollowPlanetFragment mFollowPlanetFragment;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_home_page;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    /**
     * Because the window does not fit system windows, setListener positions the toolbar and the
     * pinned tabs below the status bar itself.
     */
    @Override
    protected boolean setEnableFitsSystemWindows() {
        return false;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.transparent;
    }


    /**
     * Puts the header back into its unscrolled state: transparent title, status bar and toolbar,
     * and the parallax at offset 0. The scroll listener's own lastScrollY is not reset here.
     */
    private void showHeader() {
        mToolbarTitle.setAlpha(0);
        mImmersionBar.statusBarColor(R.color.transparent).fitsSystemWindows(false).init();
        mButtonbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mParallaxLayout.setTranslationY(0);
        mScrollY = 0;
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed so it is delivered to the caller.
        setResult(MyFollowActivity.FOLLOW_RESULT_CODE);
        super.onBackPressed();
        finish();
    }
}
