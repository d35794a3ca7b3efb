/*
 * Connects a NormalActionbar to the seven views it uses by looking each one up by id inside a
 * source view and storing it in the target's fields. unbind later sets those fields back to null.
 * The target can read the fields only after construction, and unbind may run only once for each
 * binding.
 */
package com.milavia.tv.viceo.widegt.actionbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class NormalActionbar_ViewBinding implements Unbinder {
  private NormalActionbar target;

  @UiThread
  public NormalActionbar_ViewBinding(NormalActionbar target) {
    // With no separate source the action bar searches itself, so its own children must include
    // every id below.
    this(target, target);
  }

  @UiThread
  public NormalActionbar_ViewBinding(NormalActionbar target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent and names the field in the message, so a layout
    // missing any of these views fails here rather than later.
    target.mBackgroundView = Utils.findRequiredView(source, R.id.actionbar_background, "field 'mBackgroundView'");
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.actionbar_left_text, "field 'mLeftText'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.actionbar_right_text, "field 'mRightText'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mTitleView'", TextView.class);
    target.mLeftIcon = Utils.findRequiredViewAsType(source, R.id.actionbar_left_icon, "field 'mLeftIcon'", ImageView.class);
    target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.actionbar_right_icon, "field 'mRightIcon'", ImageView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalActionbar target = this.target;
    // A second call finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundView = null;
    target.mLeftText = null;
    target.mRightText = null;
    target.mTitleView = null;
    target.mLeftIcon = null;
    target.mRightIcon = null;
    target.mDivider = null;
  }
}
