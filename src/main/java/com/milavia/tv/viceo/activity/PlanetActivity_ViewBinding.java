/*
 * Looks up the planet screen's views under a source view, stores each one in a field of the
 * PlanetActivity, and sends clicks on thirteen of them to that activity's single onClick(View)
 * method. The constructor does every lookup and listener setup in one pass, and fails at once if
 * any id is absent or has the wrong class. The private View fields keep the clickable views so
 * that unbind can detach their listeners later. unbind reverses the constructor and may run only
 * once per instance; afterwards the activity's view fields and this object's references are all
 * null.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class PlanetActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. A null value marks a binding that has already been cleared, and
   * unbind uses that to reject a second call.
   */
  private PlanetActivity target;

  /**
   * Each View field from here down holds one clickable view found in the constructor. They are
   * kept only so unbind can remove the listeners, and the activity never sees them.
   */
  private View planetFunctionView;

  private View userParentLayoutView;

  private View userManageView;

  private View dynamicTabView;

  private View videoTabView;

  private View taskTabView;

  private View shareBtnView;

  private View showMoreBtnView;

  private View dynamicTab2View;

  private View videoTab2View;

  private View taskTab2View;

  private View loadingBackView;

  private View backView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity has set its
   * content view, or the required lookups throw.
   */
  @UiThread
  public PlanetActivity_ViewBinding(PlanetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. ButterKnife's Utils throws IllegalStateException naming the field
   * when an id is missing, and castView or findRequiredViewAsType throw when the view is not of
   * the expected class. A layout edit that drops or retypes one of these ids therefore fails here,
   * not later as a null field.
   */
  @UiThread
  public PlanetActivity_ViewBinding(final PlanetActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view between its lookup, its cast and its
    // listener assignment.
    View view;
    target.mParallaxLayout = Utils.findRequiredViewAsType(source, R.id.planet_parallax_image_layout, "field 'mParallaxLayout'", FrameLayout.class);
    target.mParallax = Utils.findRequiredViewAsType(source, R.id.planet_refresh_parallax, "field 'mParallax'", ImageView.class);
    target.mParallaxShade = Utils.findRequiredViewAsType(source, R.id.planet_parallax_image_shade, "field 'mParallaxShade'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.planet_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.planet_classics_header, "field 'mRefreshHeader'", ClassicsHeader.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.planet_scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mDetailLayout = Utils.findRequiredViewAsType(source, R.id.planet_detail_layout, "field 'mDetailLayout'", LinearLayout.class);
    target.mPlanetTitle = Utils.findRequiredViewAsType(source, R.id.planet_title, "field 'mPlanetTitle'", TextView.class);
    target.mPlanetThemeNum = Utils.findRequiredViewAsType(source, R.id.planet_theme_num, "field 'mPlanetThemeNum'", TextView.class);
    target.mPlanetVideoNum = Utils.findRequiredViewAsType(source, R.id.planet_video_num, "field 'mPlanetVideoNum'", TextView.class);
    // For a clickable view the lookup and the cast are split, so the same uncast View can be
    // stored for unbind and given a listener. The description string names both the field and the
    // method, so an error message points at either one.
    view = Utils.findRequiredView(source, R.id.planet_function_view, "field 'mPlanetFunctionView' and method 'onClick'");
    target.mPlanetFunctionView = Utils.castView(view, R.id.planet_function_view, "field 'mPlanetFunctionView'", TextView.class);
    planetFunctionView = view;
    // ButterKnife's debounced listener keeps a burst of taps from running onClick repeatedly. The
    // anonymous class captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planet_user_parent_layout, "field 'mUserHeaderParentLayout' and method 'onClick'");
    target.mUserHeaderParentLayout = Utils.castView(view, R.id.planet_user_parent_layout, "field 'mUserHeaderParentLayout'", RelativeLayout.class);
    userParentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPlanetUserLayout = Utils.findRequiredViewAsType(source, R.id.planet_user_layout, "field 'mPlanetUserLayout'", LinearLayout.class);
    target.mUserNum = Utils.findRequiredViewAsType(source, R.id.planet_user_num, "field 'mUserNum'", TextView.class);
    target.mUserManageLayout = Utils.findRequiredViewAsType(source, R.id.planet_user_manage_layout, "field 'mUserManageLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.planet_user_manage, "field 'mUserManageView' and method 'onClick'");
    target.mUserManageView = Utils.castView(view, R.id.planet_user_manage, "field 'mUserManageView'", TextView.class);
    userManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three tabs here and the three in the second tab row all call the same onClick with the
    // clicked view. The activity must tell them apart from that view, for example by its id.
    target.mPlanetTabLayout = Utils.findRequiredViewAsType(source, R.id.planet_tab_layout, "field 'mPlanetTabLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.planet_dynamic_tab, "field 'mDynamicTab' and method 'onClick'");
    target.mDynamicTab = Utils.castView(view, R.id.planet_dynamic_tab, "field 'mDynamicTab'", TextView.class);
    dynamicTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planet_video_tab, "field 'mVideoTab' and method 'onClick'");
    target.mVideoTab = Utils.castView(view, R.id.planet_video_tab, "field 'mVideoTab'", TextView.class);
    videoTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planet_task_tab, "field 'mTaskTab' and method 'onClick'");
    target.mTaskTab = Utils.castView(view, R.id.planet_task_tab, "field 'mTaskTab'", TextView.class);
    taskTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.planet_fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.planet_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.planet_share, "field 'mShareBtn' and method 'onClick'");
    target.mShareBtn = Utils.castView(view, R.id.planet_share, "field 'mShareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planet_show_more, "field 'mShowMoreBtn' and method 'onClick'");
    target.mShowMoreBtn = Utils.castView(view, R.id.planet_show_more, "field 'mShowMoreBtn'", ImageView.class);
    showMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Second tab row, bound under its own ids. Nothing here links its state to the first row; the
    // activity handles that.
    target.mTabLayout2 = Utils.findRequiredViewAsType(source, R.id.planet_tab_layout2, "field 'mTabLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.planet_dynamic_tab2, "field 'mDynamicTab2' and method 'onClick'");
    target.mDynamicTab2 = Utils.castView(view, R.id.planet_dynamic_tab2, "field 'mDynamicTab2'", TextView.class);
    dynamicTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planet_video_tab2, "field 'mVideoTab2' and method 'onClick'");
    target.mVideoTab2 = Utils.castView(view, R.id.planet_video_tab2, "field 'mVideoTab2'", TextView.class);
    videoTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planet_task_tab2, "field 'mTaskTab2' and method 'onClick'");
    target.mTaskTab2 = Utils.castView(view, R.id.planet_task_tab2, "field 'mTaskTab2'", TextView.class);
    taskTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.planet_page_loading, "field 'mLoadingView'", PageLoadingView.class);
    view = Utils.findRequiredView(source, R.id.planet_loading_back, "field 'mLoadingBack' and method 'onClick'");
    target.mLoadingBack = Utils.castView(view, R.id.planet_loading_back, "field 'mLoadingBack'", ImageView.class);
    loadingBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.planet_title_bar, "field 'mTitleBar'", RelativeLayout.class);
    // Bound as a plain View with no cast, so a view of any class is accepted for this id.
    target.mRootView = Utils.findRequiredView(source, R.id.planet_root, "field 'mRootView'");
    // Click target only. No activity field receives it, so unbind clears just its listener and the
    // local reference.
    view = Utils.findRequiredView(source, R.id.planet_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the references in both directions so the activity no longer holds its views and the
   * views no longer hold the activity. Calling it twice throws, because target is nulled first.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlanetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call hits the guard above.
    this.target = null;

    // After this point the activity must not use these view fields, because each one reads as
    // null.
    target.mParallaxLayout = null;
    target.mParallax = null;
    target.mParallaxShade = null;
    target.mRefreshLayout = null;
    target.mRefreshHeader = null;
    target.mScrollView = null;
    target.mDetailLayout = null;
    target.mPlanetTitle = null;
    target.mPlanetThemeNum = null;
    target.mPlanetVideoNum = null;
    target.mPlanetFunctionView = null;
    target.mUserHeaderParentLayout = null;
    target.mPlanetUserLayout = null;
    target.mUserNum = null;
    target.mUserManageLayout = null;
    target.mUserManageView = null;
    target.mPlanetTabLayout = null;
    target.mDynamicTab = null;
    target.mVideoTab = null;
    target.mTaskTab = null;
    target.mFragmentContainer = null;
    target.mToolbarTitle = null;
    target.mShareBtn = null;
    target.mShowMoreBtn = null;
    target.mTabLayout2 = null;
    target.mDynamicTab2 = null;
    target.mVideoTab2 = null;
    target.mTaskTab2 = null;
    target.mLoadingView = null;
    target.mLoadingBack = null;
    target.mTitleBar = null;
    target.mRootView = null;

    // Removing each listener breaks the reference from that view back to the activity held by the
    // anonymous listener.
    planetFunctionView.setOnClickListener(null);
    planetFunctionView = null;
    userParentLayoutView.setOnClickListener(null);
    userParentLayoutView = null;
    userManageView.setOnClickListener(null);
    userManageView = null;
    dynamicTabView.setOnClickListener(null);
    dynamicTabView = null;
    videoTabView.setOnClickListener(null);
    videoTabView = null;
    taskTabView.setOnClickListener(null);
    taskTabView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    showMoreBtnView.setOnClickListener(null);
    showMoreBtnView = null;
    dynamicTab2View.setOnClickListener(null);
    dynamicTab2View = null;
    videoTab2View.setOnClickListener(null);
    videoTab2View = null;
    taskTab2View.setOnClickListener(null);
    taskTab2View = null;
    loadingBackView.setOnClickListener(null);
    loadingBackView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
