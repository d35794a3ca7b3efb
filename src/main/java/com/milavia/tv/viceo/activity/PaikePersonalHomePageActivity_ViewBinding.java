/*
 * Links a PaikePersonalHomePageActivity to its layout through ButterKnife. The constructor looks
 * up each required view under a root view, casts it to the declared type and stores it in an
 * activity field. Eleven views also get a debounced listener that forwards the clicked view to the
 * activity's single onClick method. Those eleven views are kept in this object's own fields so
 * that unbind can detach their listeners after nulling every activity field it assigned. The
 * constructor must run once before unbind, and unbind may run only once.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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
import com.milavia.tv.viceo.widegt.PaikePersonalTopicItem;
import com.milavia.tv.viceo.widegt.WarpLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class PaikePersonalHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already
   * released.
   */
  private PaikePersonalHomePageActivity target;

  /**
   * The eleven view fields below hold only the views that get click listeners, so unbind can
   * detach each one. Views bound only as activity fields need no reference here.
   */
  private View view2131297039;

  private View view2131297059;

  private View view2131297072;

  private View view2131297476;

  private View view2131297050;

  private View view2131297049;

  private View view2131297067;

  private View view2131297047;

  private View view2131297044;

  private View view2131297032;

  private View view2131297061;

  @UiThread
  public PaikePersonalHomePageActivity_ViewBinding(PaikePersonalHomePageActivity target) {
    // The root is the window's decor view, so the activity's content view must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaikePersonalHomePageActivity_ViewBinding(final PaikePersonalHomePageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class. A missing
    // view or a wrong type throws IllegalStateException naming the field, so the layout must
    // contain every id used here with a matching type.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.paike_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.paike_classics_header, "field 'mRefreshHeader'", ClassicsHeader.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.paike_scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.paike_pic_recyclerView, "field 'mPicRecyclerView'", RecyclerView.class);
    target.mPicIndexView = Utils.findRequiredViewAsType(source, R.id.paike_pic_index_list, "field 'mPicIndexView'", RecyclerView.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast. The same instance is stored in the activity and given a listener. The description
    // names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.paike_invite, "field 'mInviteBtn' and method 'onClick'");
    target.mInviteBtn = Utils.castView(view, R.id.paike_invite, "field 'mInviteBtn'", TextView.class);
    view2131297039 = view;
    // Every listener in this constructor calls the same target.onClick and passes the clicked
    // view, so onClick must tell the eleven sources apart from that view. Debouncing drops a click
    // that arrives before the previous debounced click is released, across all these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paike_subscribe, "field 'mSubscribeBtn' and method 'onClick'");
    target.mSubscribeBtn = Utils.castView(view, R.id.paike_subscribe, "field 'mSubscribeBtn'", TextView.class);
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.paike_name_layout, "field 'mNameLayout'", RelativeLayout.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.paike_name, "field 'mNameView'", TextView.class);
    target.mLevelView = Utils.findRequiredViewAsType(source, R.id.paike_level, "field 'mLevelView'", TextView.class);
    target.mPaikeID = Utils.findRequiredViewAsType(source, R.id.paike_id, "field 'mPaikeID'", TextView.class);
    target.mSubscribeNum = Utils.findRequiredViewAsType(source, R.id.paike_subscribe_num, "field 'mSubscribeNum'", TextView.class);
    target.mFanNum = Utils.findRequiredViewAsType(source, R.id.paike_fans_num, "field 'mFanNum'", TextView.class);
    target.mLikeNum = Utils.findRequiredViewAsType(source, R.id.paike_like_num, "field 'mLikeNum'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.paike_info_layout, "field 'mInfoLayout'", LinearLayout.class);
    target.mInfoView = Utils.findRequiredViewAsType(source, R.id.paike_personal_info, "field 'mInfoView'", TextView.class);
    target.mFavorateLayout = Utils.findRequiredViewAsType(source, R.id.paike_favorate_layout, "field 'mFavorateLayout'", LinearLayout.class);
    target.mFavorateTags = Utils.findRequiredViewAsType(source, R.id.paike_favorate, "field 'mFavorateTags'", WarpLinearLayout.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.paike_video_layout, "field 'mVideoLayout'", LinearLayout.class);
    // The sort label is both a field and a click target, like the invite and subscribe buttons
    // above.
    view = Utils.findRequiredView(source, R.id.paike_video_sort, "field 'mSortView' and method 'onClick'");
    target.mSortView = Utils.castView(view, R.id.paike_video_sort, "field 'mSortView'", TextView.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.paike_video_recyclerview, "field 'mVideoRecyclerView'", RecyclerView.class);
    // The error and empty placeholders are bound as fields only. Of these video state views, only
    // the no-network view below forwards taps to onClick.
    target.mVideoDataErrorView = Utils.findRequiredViewAsType(source, R.id.tab_data_error, "field 'mVideoDataErrorView'", TextView.class);
    target.mVideoDataEmptyView = Utils.findRequiredViewAsType(source, R.id.tab_no_data, "field 'mVideoDataEmptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_no_net, "field 'mVideoNetErrorView' and method 'onClick'");
    target.mVideoNetErrorView = Utils.castView(view, R.id.tab_no_net, "field 'mVideoNetErrorView'", TextView.class);
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVideoLoadingView = Utils.findRequiredViewAsType(source, R.id.tab_loading_view, "field 'mVideoLoadingView'", LinearLayout.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.paike_title_bar, "field 'mTitleLayout'", RelativeLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.paike_page_toolbar_title, "field 'mTitleView'", TextView.class);
    // The share button and the loading-page back button below are also stored in the activity and
    // forward their clicks to onClick.
    view = Utils.findRequiredView(source, R.id.paike_page_share, "field 'mShareBtn' and method 'onClick'");
    target.mShareBtn = Utils.castView(view, R.id.paike_page_share, "field 'mShareBtn'", ImageView.class);
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.paike_page_loading, "field 'mLoadingView'", PageLoadingView.class);
    view = Utils.findRequiredView(source, R.id.paike_page_loading_back, "field 'mLoadingBackBtn' and method 'onClick'");
    target.mLoadingBackBtn = Utils.castView(view, R.id.paike_page_loading_back, "field 'mLoadingBackBtn'", ImageView.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHeadDefaultView = Utils.findRequiredViewAsType(source, R.id.paike_picture_default_view, "field 'mHeadDefaultView'", ImageView.class);
    target.mHeadShadeView = Utils.findRequiredViewAsType(source, R.id.paike_picture_shade_view, "field 'mHeadShadeView'", ImageView.class);
    target.mPaikeTopic = Utils.findRequiredViewAsType(source, R.id.paike_topic_layout, "field 'mPaikeTopic'", LinearLayout.class);
    // The more-topics label is stored as mTopicMore and also forwards its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.paike_topic_more, "field 'mTopicMore' and method 'onClick'");
    target.mTopicMore = Utils.castView(view, R.id.paike_topic_more, "field 'mTopicMore'", TextView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTopicItem = Utils.findRequiredViewAsType(source, R.id.paike_topic_item, "field 'mTopicItem'", PaikePersonalTopicItem.class);
    // The last four click targets are found but never cast or stored in the activity. The field
    // set here is their only reference, kept for unbind.
    view = Utils.findRequiredView(source, R.id.paike_page_back, "method 'onClick'");
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The like, fans and subscribe count layouts forward taps to onClick. The count TextViews
    // bound earlier get no listener of their own.
    view = Utils.findRequiredView(source, R.id.paike_like_num_layout, "method 'onClick'");
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paike_fans_num_layout, "method 'onClick'");
    view2131297032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paike_subscribe_num_layout, "method 'onClick'");
    view2131297061 = view;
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
    // Copying target to a local and nulling the field before clearing makes any later unbind call
    // throw at the check below, instead of clearing the fields a second time.
    PaikePersonalHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each activity field the constructor assigned is cleared in the same order, so activity code
    // that reads these fields after unbind gets null.
    target.mRootView = null;
    target.mRefreshLayout = null;
    target.mRefreshHeader = null;
    target.mScrollView = null;
    target.mPicRecyclerView = null;
    target.mPicIndexView = null;
    target.mInviteBtn = null;
    target.mSubscribeBtn = null;
    target.mNameLayout = null;
    target.mNameView = null;
    target.mLevelView = null;
    target.mPaikeID = null;
    target.mSubscribeNum = null;
    target.mFanNum = null;
    target.mLikeNum = null;
    target.mInfoLayout = null;
    target.mInfoView = null;
    target.mFavorateLayout = null;
    target.mFavorateTags = null;
    target.mVideoLayout = null;
    target.mSortView = null;
    target.mVideoRecyclerView = null;
    target.mVideoDataErrorView = null;
    target.mVideoDataEmptyView = null;
    target.mVideoNetErrorView = null;
    target.mVideoLoadingView = null;
    target.mTitleLayout = null;
    target.mTitleView = null;
    target.mShareBtn = null;
    target.mLoadingView = null;
    target.mLoadingBackBtn = null;
    target.mHeadDefaultView = null;
    target.mHeadShadeView = null;
    target.mPaikeTopic = null;
    target.mTopicMore = null;
    target.mTopicItem = null;

    // Detaching each listener drops the anonymous listener that captured the final target, so
    // these views stop calling into the activity. Nulling the field afterwards releases the view
    // from this binding as well.
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
