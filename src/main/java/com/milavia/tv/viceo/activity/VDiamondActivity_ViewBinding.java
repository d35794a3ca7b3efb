/*
 * Connects VDiamondActivity's view fields and click handlers to views found by id under a root
 * view, and disconnects them in unbind. The one-argument constructor uses the activity window's
 * decor view as the root. Each view that has a click handler is also kept in a field here, so that
 * unbind can remove its listener after clearing the activity's fields. The constructor must run
 * after the layout is set, since every lookup is required.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.coinView.CoinView;
import com.makeramen.roundedimageview.RoundedImageView;

public class VDiamondActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings are already
   * released.
   */
  private VDiamondActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View totalCountView;
  private View pointCountView;
  private View getMoreDiamondView;
  private View invitationView;
  private View diamondRecordView;
  private View introductionView;
  private View doWhatView;
  private View diamondView;
  private View backView;

  @UiThread
  public VDiamondActivity_ViewBinding(VDiamondActivity target) {
    // Looks up the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VDiamondActivity_ViewBinding(final VDiamondActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.main_activity_diamond_total_count_tv, "field 'mainActivityDiamondTotalCountTv' and method 'onClick'");
    // castView checks that the found view is a TextView before it is assigned.
    target.mainActivityDiamondTotalCountTv = Utils.castView(view, R.id.main_activity_diamond_total_count_tv, "field 'mainActivityDiamondTotalCountTv'", TextView.class);
    totalCountView = view;
    // Both counters route to target.onClick, which dispatches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_activity_point_count_tv, "field 'mainActivityPointCountTv' and method 'onClick'");
    target.mainActivityPointCountTv = Utils.castView(view, R.id.main_activity_point_count_tv, "field 'mainActivityPointCountTv'", TextView.class);
    pointCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_more_diamond, "field 'tvGetMoreDiamond' and method 'onTvGetMoreDiamondClicked'");
    target.tvGetMoreDiamond = Utils.castView(view, R.id.tv_get_more_diamond, "field 'tvGetMoreDiamond'", TextView.class);
    getMoreDiamondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvGetMoreDiamondClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'tvInvitation' and method 'onTvInvitationClicked'");
    target.tvInvitation = Utils.castView(view, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    invitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvInvitationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diamond_record, "field 'llDiamondRecord' and method 'onLlDiamondRecordClicked'");
    target.llDiamondRecord = Utils.castView(view, R.id.ll_diamond_record, "field 'llDiamondRecord'", LinearLayout.class);
    diamondRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLlDiamondRecordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_introduction, "field 'llIntroduction' and method 'onLlIntroductionClicked'");
    target.llIntroduction = Utils.castView(view, R.id.ll_introduction, "field 'llIntroduction'", LinearLayout.class);
    introductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLlIntroductionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_do_what, "field 'llDoWhat' and method 'onLlDoWhatClicked'");
    target.llDoWhat = Utils.castView(view, R.id.ll_do_what, "field 'llDoWhat'", LinearLayout.class);
    doWhatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLlDoWhatClicked();
      }
    });
    // Views without click handlers are found and cast in one step and are not stored here.
    target.coinView = Utils.findRequiredViewAsType(source, R.id.water_view, "field 'coinView'", CoinView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    // The panel is bound to onRlDiamondClicked, which sends logged-out users to login.
    view = Utils.findRequiredView(source, R.id.ll_diamond, "field 'llDiamond' and method 'onRlDiamondClicked'");
    target.llDiamond = Utils.castView(view, R.id.ll_diamond, "field 'llDiamond'", LinearLayout.class);
    diamondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRlDiamondClicked();
      }
    });
    target.tvDiamondHint = Utils.findRequiredViewAsType(source, R.id.tv_diamond_hint, "field 'tvDiamondHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
    target.rlDiamond = Utils.findRequiredViewAsType(source, R.id.rl_diamond, "field 'rlDiamond'", RelativeLayout.class);
    // Kept as a plain View, so no cast is needed.
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VDiamondActivity target = this.target;
    // A second unbind throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer references its views.
    target.mainActivityDiamondTotalCountTv = null;
    target.mainActivityPointCountTv = null;
    target.tvGetMoreDiamond = null;
    target.tvInvitation = null;
    target.llDiamondRecord = null;
    target.llIntroduction = null;
    target.llDoWhat = null;
    target.coinView = null;
    target.ivHeader = null;
    target.llDiamond = null;
    target.tvDiamondHint = null;
    target.back = null;
    target.rlDiamond = null;
    target.mStatusBar = null;

    // Each listener refers to the activity, so it is detached before the stored view is dropped.
    totalCountView.setOnClickListener(null);
    totalCountView = null;
    pointCountView.setOnClickListener(null);
    pointCountView = null;
    getMoreDiamondView.setOnClickListener(null);
    getMoreDiamondView = null;
    invitationView.setOnClickListener(null);
    invitationView = null;
    diamondRecordView.setOnClickListener(null);
    diamondRecordView = null;
    introductionView.setOnClickListener(null);
    introductionView = null;
    doWhatView.setOnClickListener(null);
    doWhatView = null;
    diamondView.setOnClickListener(null);
    diamondView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
