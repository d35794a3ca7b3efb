/*
 * Binds PersonalHomePageActivity's fields to the views of its layout and sends clicks on thirteen
 * of those views to the activity's single onClick. The constructor looks up each view by id in a
 * source view, casts it to the field's type and stores it on the target. Clickable views are also
 * kept in the view-prefixed fields so that unbind can remove their listeners. unbind undoes the
 * binding once: it nulls every field and detaches every listener, and a second call throws.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.PageLoadingView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * <p>Description: 个人主页</p>
 *
 */
public class PersonalHomePageActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private PersonalHomePageActivity target;

  /**
   * Each view-prefixed field holds one clickable view so unbind can clear its listener. There are
   * thirteen, one for each listener set in the constructor.
   */
  private View view2131297096;

  private View view2131297101;

  private View view2131297102;

  private View view2131297147;

  private View view2131297139;

  private View view2131297098;

  private View view2131297103;

  private View view2131297148;

  private View view2131297140;

  private View view2131297099;

  private View view2131297125;

  private View view2131297091;

  private View view2131297117;

  @UiThread
  public PersonalHomePageActivity_ViewBinding(PersonalHomePageActivity target) {
    // Uses the window's decor view as the source, so any view in the activity's content can be
    // found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomePageActivity_ViewBinding(final PersonalHomePageActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so the same instance is cast into the activity
    // field, stored in a view-prefixed field and given a listener.
    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", FrameLayout.class);
    // mButtonbar keeps the plain View type, so no cast is needed.
    target.mButtonbar = Utils.findRequiredView(source, R.id.personal_title_bar, "field 'mButtonbar'");
    view = Utils.findRequiredView(source, R.id.personal_home_page_back, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.personal_home_page_back, "field 'mBackBtn'", ImageView.class);
    view2131297096 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before its reset has been
    // posted to the main thread. The clicked view is passed on unchanged, so onClick must tell the
    // thirteen sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_home_page_share, "field 'mShareBtn' and method 'onClick'");
    target.mShareBtn = Utils.castView(view, R.id.personal_home_page_share, "field 'mShareBtn'", ImageView.class);
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are only looked up and cast.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.personal_home_page_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_home_page_subscribe, "field 'mSubscribeBtn' and method 'onClick'");
    target.mSubscribeBtn = Utils.castView(view, R.id.personal_home_page_subscribe, "field 'mSubscribeBtn'", TextView.class);
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mParallax = Utils.findRequiredViewAsType(source, R.id.personal_refresh_parallax, "field 'mParallax'", ImageView.class);
    target.mParallaxShade = Utils.findRequiredViewAsType(source, R.id.personal_parallax_image_shade, "field 'mParallaxShade'", ImageView.class);
    target.mParallaxLayout = Utils.findRequiredViewAsType(source, R.id.personal_parallax_image_layout, "field 'mParallaxLayout'", FrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.personal_scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mPersonalTabLayout = Utils.findRequiredViewAsType(source, R.id.personal_tab_layout, "field 'mPersonalTabLayout'", LinearLayout.class);
    // The video and task tabs are bound here and again below as mVideoTab2 and mTaskTab2; all four
    // feed the same onClick.
    view = Utils.findRequiredView(source, R.id.personal_video_tab, "field 'mVideoTab' and method 'onClick'");
    target.mVideoTab = Utils.castView(view, R.id.personal_video_tab, "field 'mVideoTab'", TextView.class);
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_task_tab, "field 'mTaskTab' and method 'onClick'");
    target.mTaskTab = Utils.castView(view, R.id.personal_task_tab, "field 'mTaskTab'", TextView.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is spelled presonal_refreshLayout, and it must match the resource name exactly as
    // written.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.presonal_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mPersonalUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.personal_user_info_layout, "field 'mPersonalUserInfoLayout'", RelativeLayout.class);
    // The avatar and the nickname below are click targets as well as fields.
    view = Utils.findRequiredView(source, R.id.personal_home_page_header, "field 'mCircleHeader' and method 'onClick'");
    target.mCircleHeader = Utils.castView(view, R.id.personal_home_page_header, "field 'mCircleHeader'", RoundedImageView.class);
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUserDetailLayout = Utils.findRequiredViewAsType(source, R.id.user_detail_layout, "field 'mUserDetailLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.personal_home_page_title, "field 'mUserNickName' and method 'onClick'");
    target.mUserNickName = Utils.castView(view, R.id.personal_home_page_title, "field 'mUserNickName'", TextView.class);
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUserSign = Utils.findRequiredViewAsType(source, R.id.personal_home_page_user_sign, "field 'mUserSign'", TextView.class);
    target.mPersonalMoney = Utils.findRequiredViewAsType(source, R.id.personal_home_page_money, "field 'mPersonalMoney'", TextView.class);
    target.mPersonalCoin = Utils.findRequiredViewAsType(source, R.id.personal_home_page_diamond, "field 'mPersonalCoin'", TextView.class);
    target.mUserNickName2 = Utils.findRequiredViewAsType(source, R.id.personal_home_page_title2, "field 'mUserNickName2'", TextView.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.personal_classics_header, "field 'mRefreshHeader'", ClassicsHeader.class);
    // This second tab row has its own layout field and its own pair of clickable tabs.
    target.mPersonalTabLayout2 = Utils.findRequiredViewAsType(source, R.id.personal_tab_layout2, "field 'mPersonalTabLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.personal_video_tab2, "field 'mVideoTab2' and method 'onClick'");
    target.mVideoTab2 = Utils.castView(view, R.id.personal_video_tab2, "field 'mVideoTab2'", TextView.class);
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_task_tab2, "field 'mTaskTab2' and method 'onClick'");
    target.mTaskTab2 = Utils.castView(view, R.id.personal_task_tab2, "field 'mTaskTab2'", TextView.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.personal_page_loading, "field 'mLoadingView'", PageLoadingView.class);
    // The loading view's back control is bound apart from mBackBtn, so a click on either goes to
    // onClick with a different id.
    view = Utils.findRequiredView(source, R.id.personal_home_page_loading_back, "field 'mLoadingViewBack' and method 'onClick'");
    target.mLoadingViewBack = Utils.castView(view, R.id.personal_home_page_loading_back, "field 'mLoadingViewBack'", ImageView.class);
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSubscribeNum = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_num, "field 'mSubscribeNum'", TextView.class);
    target.mFansNum = Utils.findRequiredViewAsType(source, R.id.personal_fans_num, "field 'mFansNum'", TextView.class);
    target.mLikeNum = Utils.findRequiredViewAsType(source, R.id.personal_like_num, "field 'mLikeNum'", TextView.class);
    target.mFunctionLayout = Utils.findRequiredViewAsType(source, R.id.personal_function_layout, "field 'mFunctionLayout'", LinearLayout.class);
    // personalSubscribeLayout is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.personal_subscribe_layout, "field 'personalSubscribeLayout' and method 'onClick'");
    target.personalSubscribeLayout = Utils.castView(view, R.id.personal_subscribe_layout, "field 'personalSubscribeLayout'", LinearLayout.class);
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fans and like layouts get a listener but no activity field, so only view2131297091 and
    // view2131297117 keep them for unbind.
    view = Utils.findRequiredView(source, R.id.personal_fans_layout, "method 'onClick'");
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_like_layout, "method 'onClick'");
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PersonalHomePageActivity target = this.target;
    // A second call reaches this check with target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any code that reads these fields gets null.
    target.mRootView = null;
    target.mButtonbar = null;
    target.mBackBtn = null;
    target.mShareBtn = null;
    target.mToolbarTitle = null;
    target.mSubscribeBtn = null;
    target.mParallax = null;
    target.mParallaxShade = null;
    target.mParallaxLayout = null;
    target.mScrollView = null;
    target.mPersonalTabLayout = null;
    target.mVideoTab = null;
    target.mTaskTab = null;
    target.mRefreshLayout = null;
    target.mPersonalUserInfoLayout = null;
    target.mCircleHeader = null;
    target.mUserDetailLayout = null;
    target.mUserNickName = null;
    target.mUserSign = null;
    target.mPersonalMoney = null;
    target.mPersonalCoin = null;
    target.mUserNickName2 = null;
    target.mRefreshHeader = null;
    target.mPersonalTabLayout2 = null;
    target.mVideoTab2 = null;
    target.mTaskTab2 = null;
    target.mLoadingView = null;
    target.mLoadingViewBack = null;
    target.mSubscribeNum = null;
    target.mFansNum = null;
    target.mLikeNum = null;
    target.mFunctionLayout = null;
    target.personalSubscribeLayout = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so a view that outlives the binding would otherwise keep the activity reachable.
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
  }
}
