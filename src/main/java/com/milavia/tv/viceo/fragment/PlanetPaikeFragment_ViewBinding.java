/*
 * Binds mFanView for PlanetPaikeFragment on top of the base bindings; a missing planet_fan_number
 * view, or one that is not a TextView, throws. unbind clears the field and then the base bindings.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class PlanetPaikeFragment_ViewBinding extends PageTabFragment_ViewBinding {
    private PlanetPaikeFragment target;

    @UiThread
    public PlanetPaikeFragment_ViewBinding(PlanetPaikeFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mFanView = Utils.findRequiredViewAsType(source, R.id.planet_fan_number, "field 'mFanView'", TextView.class);
    }

    @Override
    public void unbind() {
        PlanetPaikeFragment target = this.target;
        // Because target is nulled below, a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFanView = null;

        super.unbind();
    }
}
