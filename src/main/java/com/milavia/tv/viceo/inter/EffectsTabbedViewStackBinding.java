/*
 * Listens for tab changes in an EffectsTabGroup and holds a ViewStack that callers set and read;
 * onCheckedChanged does nothing with the change.
 */
package com.milavia.tv.viceo.inter;

import com.milavia.tv.viceo.effects.EffectsTabGroup;

public class EffectsTabbedViewStackBinding implements EffectsTabGroup.OnCheckedChangeListener {

    private ViewStack _ViewStack;

    public void setViewStack(ViewStack viewStack) {
        _ViewStack = viewStack;
    }

    public ViewStack getViewStack() {
        return _ViewStack;
    }

    @Override
    public void onCheckedChanged(EffectsTabGroup group, int checkedId) {
    }
}
