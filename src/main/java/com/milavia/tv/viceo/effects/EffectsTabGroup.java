package com.milavia.tv.viceo.effects;

/**
 * The listener side of a group of effect tabs: told which tab became checked.
 */
public class EffectsTabGroup {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(EffectsTabGroup group, int checkedId);
    }
}
