/*
 * Callback that receives an effect after it has been removed.
 */
package com.milavia.tv.viceo.inter;

import com.milavia.tv.viceo.effects.EffectInfo;

public interface SimpleEffectRemoveListener {

    void onEffectRemoved(EffectInfo effect);

}
