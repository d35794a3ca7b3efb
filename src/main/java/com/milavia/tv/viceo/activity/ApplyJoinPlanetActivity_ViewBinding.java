/*
 * Binds ApplyJoinPlanetActivity's four views from its layout into the activity's fields, looking
 * each up by id and failing fast if one is missing or mistyped. It sends taps on the back and
 * submit views to the activity's one onClick handler. It keeps those two views so unbind can
 * detach their listeners. unbind clears everything and may run only once.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.FSEditText;

public class ApplyJoinPlanetActivity_ViewBinding implements Unbinder {
  private ApplyJoinPlanetActivity target;

  /**
   * These references exist only so unbind can remove the click listeners; the activity's fields
   * are nulled on their own.
   */
  private View mBackBtnClickable;
  private View mSubmitBtnClickable;

  @UiThread
  public ApplyJoinPlanetActivity_ViewBinding(ApplyJoinPlanetActivity target) {
    // Searches from the window's decor view, so the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyJoinPlanetActivity_ViewBinding(final ApplyJoinPlanetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.join_planet_page_back, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.join_planet_page_back, "field 'mBackBtn'", ImageView.class);
    mBackBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, since the activity's onClick switches on its id to
        // choose between back and submit.
        target.onClick(p0);
      }
    });
    target.mReasonEditView = Utils.findRequiredViewAsType(source, R.id.join_planet_reason, "field 'mReasonEditView'", FSEditText.class);
    view = Utils.findRequiredView(source, R.id.join_planet_submit, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.join_planet_submit, "field 'mSubmitBtn'", TextView.class);
    mSubmitBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitlebarLayout = Utils.findRequiredViewAsType(source, R.id.apply_join_titlebar_layout, "field 'mTitlebarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyJoinPlanetActivity target = this.target;
    // Calling unbind twice throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mReasonEditView = null;
    target.mSubmitBtn = null;
    target.mTitlebarLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer hold the activity.
    mBackBtnClickable.setOnClickListener(null);
    mBackBtnClickable = null;
    mSubmitBtnClickable.setOnClickListener(null);
    mSubmitBtnClickable = null;
  }
}
