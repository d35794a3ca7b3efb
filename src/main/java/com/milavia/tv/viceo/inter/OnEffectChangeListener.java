/*
 * Callbacks for choosing an effect, or for a jump away from the effect list.
 */
package com.milavia.tv.viceo.inter;

import com.milavia.tv.viceo.effects.EffectInfo;

public interface OnEffectChangeListener {

    void onEffectChange(EffectInfo effect);

    void onEffectJump();

}
