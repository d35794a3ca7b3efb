/*
 * Adds the mFanView binding on top of the parent binding. unbind clears this field before the
 * parent clears its own.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class PlanetFanFragment_ViewBinding extends PageTabFragment_ViewBinding {
  private PlanetFanFragment target;

  @UiThread
  public PlanetFanFragment_ViewBinding(PlanetFanFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mFanView = Utils.findRequiredViewAsType(source, R.id.planet_fan_number, "field 'mFanView'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanetFanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFanView = null;

    // The parent unbind runs last, after this class has cleared its own field.
    super.unbind();
  }
}
