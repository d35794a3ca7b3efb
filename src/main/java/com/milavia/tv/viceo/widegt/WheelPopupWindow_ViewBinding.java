/*
 * Assigns WheelPopupWindow's date text and wheel fields from the inflated popup layout and clears
 * them in unbind. ButterKnife.bind in the popup reaches this constructor by the class name suffix.
 * A missing or mistyped id throws during lookup.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.wheelView.WheelView;

public class WheelPopupWindow_ViewBinding implements Unbinder {
  private WheelPopupWindow target;

  @UiThread
  public WheelPopupWindow_ViewBinding(WheelPopupWindow target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.dateWheel = Utils.findRequiredViewAsType(source, R.id.date_wheel, "field 'dateWheel'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelPopupWindow target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.dateWheel = null;
  }
}
