/*
 * Long-click callback for an effect at an index; it returns a boolean.
 */
package com.milavia.tv.viceo.inter;

import com.milavia.tv.viceo.effects.EffectInfo;

public interface OnItemLongClickListener {
    boolean onItemLongClick(EffectInfo effect, int index);
}
