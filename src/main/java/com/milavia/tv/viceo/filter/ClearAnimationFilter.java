/*
 * Fieldless message type; CutChooserView posts one through Dispatcher for item zero.
 */
package com.milavia.tv.viceo.filter;

/**
 *  清除动画
 */

public class ClearAnimationFilter {

    public ClearAnimationFilter() {
    }
}
