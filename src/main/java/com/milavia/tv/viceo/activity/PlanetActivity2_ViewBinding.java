/*
 * Connects PlanetActivity2 to its layout. The constructor looks up each required view, stores it
 * in the matching field of the activity, and gives the clickable ones a debounced listener that
 * forwards to the activity's single onClick. unbind may run only once; it nulls every field it set
 * and detaches every listener. Fifteen views get listeners: fourteen are also stored in activity
 * fields, while the back view is kept only here so its listener can be removed later.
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

public class PlanetActivity2_ViewBinding implements Unbinder {
  private PlanetActivity2 target;

  /**
   * Each of these fields holds one clickable view found in the constructor, kept so unbind can
   * remove its listener. Each is null after unbind.
   */
  private View view2131297198;

  private View view2131297217;

  private View view2131297204;

  private View view2131297188;

  private View view2131297172;

  private View view2131297179;

  private View view2131297218;

  private View view2131297205;

  private View view2131297189;

  private View view2131297173;

  private View view2131297180;

  private View view2131297196;

  private View view2131297185;

  private View view2131297178;

  private View view2131297159;

  @UiThread
  public PlanetActivity2_ViewBinding(PlanetActivity2 target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanetActivity2_ViewBinding(PlanetActivity2 target, View source) {
    // The target is stored first so unbind can clear its fields later. The local view is reused
    // for every view that needs both a field and a listener.
    this.target = target;

    View view;
    // Lookups run in order, and each throws if its id is absent or of another type, so a missing
    // view stops binding there and leaves later fields unset.
    target.mParallaxLayout = Utils.findRequiredViewAsType(source, R.id.planet_parallax_image_layout, "field 'mParallaxLayout'", FrameLayout.class);
    target.mParallax = Utils.findRequiredViewAsType(source, R.id.planet_refresh_parallax, "field 'mParallax'", ImageView.class);
    target.mParallaxShade = Utils.findRequiredViewAsType(source, R.id.planet_parallax_image_shade, "field 'mParallaxShade'", ImageView.class);
    // The refresh layout and its ClassicsHeader are bound as separate fields, so the activity can
    // reach the header directly.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.planet_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.planet_classics_header, "field 'mRefreshHeader'", ClassicsHeader.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.planet_scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mDetailLayout = Utils.findRequiredViewAsType(source, R.id.planet_detail_layout, "field 'mDetailLayout'", RelativeLayout.class);
    target.mPlanetTitle = Utils.findRequiredViewAsType(source, R.id.planet_title, "field 'mPlanetTitle'", TextView.class);
    // The header icon must be a RoundedImageView; any other view class under this id fails at bind
    // time.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.planet_header_icon, "field 'mHeaderView'", RoundedImageView.class);
    target.mInfoDetailLayout = Utils.findRequiredViewAsType(source, R.id.planet_info_detail_layout, "field 'mInfoDetailLayout'", LinearLayout.class);
    target.mVideoNum = Utils.findRequiredViewAsType(source, R.id.planet_video_num, "field 'mVideoNum'", TextView.class);
    // The line views are looked up without a type and stored as plain View, so any view class in
    // the layout is accepted for them.
    target.mVideoLine = Utils.findRequiredView(source, R.id.planet_video_line, "field 'mVideoLine'");
    target.mActivityNum = Utils.findRequiredViewAsType(source, R.id.planet_activity_num, "field 'mActivityNum'", TextView.class);
    target.mActivityLine = Utils.findRequiredView(source, R.id.planet_activity_line, "field 'mActivityLine'");
    target.mFunNum = Utils.findRequiredViewAsType(source, R.id.planet_fun_num, "field 'mFunNum'", TextView.class);
    // Views that are both fields and click targets are found once as View, kept for the listener,
    // then cast to the field's type. A failed cast throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.planet_subscribe, "field 'mSubscribeView' and method 'onClick'");
    target.mSubscribeView = Utils.castView(view, R.id.planet_subscribe, "field 'mSubscribeView'", TextView.class);
    view2131297198 = view;
    // The debouncing listener ignores taps that come too quickly after one it has just passed on,
    // so a fast double tap reaches onClick once. Every listener calls the same onClick, so it must
    // tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.planet_description, "field 'mDescriptionView'", TextView.class);
    target.mDescriptionLine = Utils.findRequiredView(source, R.id.planet_description_line, "field 'mDescriptionLine'");
    // First row of five tab views, each bound to a field and to onClick.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.planet_tab_layout, "field 'mTabLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.planet_video_tab, "field 'mVideoTab' and method 'onClick'");
    target.mVideoTab = Utils.castView(view, R.id.planet_video_tab, "field 'mVideoTab'", TextView.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // planet_theme_tab is stored in mTopicTab: the id and field names differ here and again in the
    // second row.
    view = Utils.findRequiredView(source, R.id.planet_theme_tab, "field 'mTopicTab' and method 'onClick'");
    target.mTopicTab = Utils.castView(view, R.id.planet_theme_tab, "field 'mTopicTab'", TextView.class);
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planet_paike_tab, "field 'mPaikeTab' and method 'onClick'");
    target.mPaikeTab = Utils.castView(view, R.id.planet_paike_tab, "field 'mPaikeTab'", TextView.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planet_fan_tab, "field 'mFanTab' and method 'onClick'");
    target.mFanTab = Utils.castView(view, R.id.planet_fan_tab, "field 'mFanTab'", TextView.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planet_good_tab, "field 'mGoodsTab' and method 'onClick'");
    target.mGoodsTab = Utils.castView(view, R.id.planet_good_tab, "field 'mGoodsTab'", TextView.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second tab row mirrors the first with the 2-suffixed ids and fields, and its five views
    // also forward to onClick. A handler that checks ids must therefore list both copies of each
    // tab.
    target.mTabLayout2 = Utils.findRequiredViewAsType(source, R.id.planet_tab_layout2, "field 'mTabLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.planet_video_tab2, "field 'mVideoTab2' and method 'onClick'");
    target.mVideoTab2 = Utils.castView(view, R.id.planet_video_tab2, "field 'mVideoTab2'", TextView.class);
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planet_theme_tab2, "field 'mTopicTab2' and method 'onClick'");
    target.mTopicTab2 = Utils.castView(view, R.id.planet_theme_tab2, "field 'mTopicTab2'", TextView.class);
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planet_paike_tab2, "field 'mPaikeTab2' and method 'onClick'");
    target.mPaikeTab2 = Utils.castView(view, R.id.planet_paike_tab2, "field 'mPaikeTab2'", TextView.class);
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planet_fan_tab2, "field 'mFanTab2' and method 'onClick'");
    target.mFanTab2 = Utils.castView(view, R.id.planet_fan_tab2, "field 'mFanTab2'", TextView.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planet_good_tab2, "field 'mGoodsTab2' and method 'onClick'");
    target.mGoodsTab2 = Utils.castView(view, R.id.planet_good_tab2, "field 'mGoodsTab2'", TextView.class);
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment container and toolbar title are plain fields with no listener.
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.planet_fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.planet_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.planet_share, "field 'mShareView' and method 'onClick'");
    target.mShareView = Utils.castView(view, R.id.planet_share, "field 'mShareView'", ImageView.class);
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loading view and its own back view are bound here, apart from the title bar's back view
    // bound at the end.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.planet_page_loading, "field 'mLoadingView'", PageLoadingView.class);
    view = Utils.findRequiredView(source, R.id.planet_loading_back, "field 'mLoadingBack' and method 'onClick'");
    target.mLoadingBack = Utils.castView(view, R.id.planet_loading_back, "field 'mLoadingBack'", ImageView.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.planet_title_bar, "field 'mTitleBar'", RelativeLayout.class);
    // The id planet_function_view is stored in the field mRecordView. The names differ, so trace
    // this view by its id.
    view = Utils.findRequiredView(source, R.id.planet_function_view, "field 'mRecordView' and method 'onClick'");
    target.mRecordView = Utils.castView(view, R.id.planet_function_view, "field 'mRecordView'", ImageView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.planet_root, "field 'mRootView'", FrameLayout.class);
    // planet_back is bound only for its click. No activity field receives it, and this class keeps
    // the view solely to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.planet_back, "method 'onClick'");
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then clearing the stored target makes a second call throw IllegalStateException
    // instead of repeating the teardown.
    PlanetActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled on the activity, so activity code must not
    // touch these views after unbind.
    target.mParallaxLayout = null;
    target.mParallax = null;
    target.mParallaxShade = null;
    target.mRefreshLayout = null;
    target.mRefreshHeader = null;
    target.mScrollView = null;
    target.mDetailLayout = null;
    target.mPlanetTitle = null;
    target.mHeaderView = null;
    target.mInfoDetailLayout = null;
    target.mVideoNum = null;
    target.mVideoLine = null;
    target.mActivityNum = null;
    target.mActivityLine = null;
    target.mFunNum = null;
    target.mSubscribeView = null;
    target.mDescriptionView = null;
    target.mDescriptionLine = null;
    target.mTabLayout = null;
    target.mVideoTab = null;
    target.mTopicTab = null;
    target.mPaikeTab = null;
    target.mFanTab = null;
    target.mGoodsTab = null;
    target.mTabLayout2 = null;
    target.mVideoTab2 = null;
    target.mTopicTab2 = null;
    target.mPaikeTab2 = null;
    target.mFanTab2 = null;
    target.mGoodsTab2 = null;
    target.mFragmentContainer = null;
    target.mToolbarTitle = null;
    target.mShareView = null;
    target.mLoadingView = null;
    target.mLoadingBack = null;
    target.mTitleBar = null;
    target.mRecordView = null;
    target.mRootView = null;

    // Each listener is removed before its holder field is cleared. The listeners capture the
    // target, so leaving them in place would keep the activity reachable from these views.
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
  }
}
