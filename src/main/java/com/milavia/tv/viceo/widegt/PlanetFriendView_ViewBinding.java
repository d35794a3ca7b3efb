/*
 * Connects PlanetFriendView to its layout. Each required child is looked up by id, cast to its
 * field's type and assigned. The avatar, title, removal button and the two count views also get
 * click forwarders to their handlers, and those five views are kept here so unbind can detach the
 * listeners. unbind runs once, clearing the target's fields and the listeners; a second call
 * throws.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlanetFriendView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private PlanetFriendView target;

  private View ivHeaderView;

  private View tvTitleView;

  private View tvPassView;

  private View tvThemeCountView;

  private View tvVideoCountView;

  @UiThread
  public PlanetFriendView_ViewBinding(PlanetFriendView target) {
    // The view is its own root, so it serves as both the target and the source of lookups.
    this(target, target);
  }

  @UiThread
  public PlanetFriendView_ViewBinding(final PlanetFriendView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent; the text names both the
    // field and its click method.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onIvHeaderClicked'");
    // castView throws if the found view is not a RoundedImageView.
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    ivHeaderView = view;
    // DebouncingOnClickListener filters rapid repeat clicks and then calls the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHeaderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onTvTitleClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTitleClicked();
      }
    });
    // Views with no click handler are only looked up and assigned.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.tvJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'tvJoinTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onTvPassClicked'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPassClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_theme_count, "field 'tvThemeCount' and method 'onTvThemeCountClicked'");
    target.tvThemeCount = Utils.castView(view, R.id.tv_theme_count, "field 'tvThemeCount'", TextView.class);
    tvThemeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvThemeCountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_count, "field 'tvVideoCount' and method 'onTvVideoCountClicked'");
    target.tvVideoCount = Utils.castView(view, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    tvVideoCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvVideoCountClicked();
      }
    });
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    target.llJoinTime = Utils.findRequiredViewAsType(source, R.id.ll_join_time, "field 'llJoinTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanetFriendView target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvDiamond = null;
    target.tvJoinTime = null;
    target.tvPass = null;
    target.tvThemeCount = null;
    target.tvVideoCount = null;
    target.tvOwner = null;
    target.llJoinTime = null;

    // Detaching the listeners drops the anonymous classes that reference the target.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    tvThemeCountView.setOnClickListener(null);
    tvThemeCountView = null;
    tvVideoCountView.setOnClickListener(null);
    tvVideoCountView = null;
  }
}
