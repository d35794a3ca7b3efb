/*
 * Fieldless message type; CutChooserView posts one through Dispatcher when cancel is tapped.
 */
package com.milavia.tv.viceo.filter;

/**
 * 清除剪切
 */

public class ClearCutFilter {

    public ClearCutFilter() {

    }
}
