/*
 * Click callback for an effect at an index; it returns a boolean result.
 */
package com.milavia.tv.viceo.inter;

import com.milavia.tv.viceo.effects.EffectInfo;

public interface OnItemClickListener {

    boolean onItemClick(EffectInfo effect, int index);

}
