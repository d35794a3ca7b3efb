package com.milavia.tv.viceo.inter;

/**
 * <p>发现首页点击tab article或tap track的处理回调</p>
 */

public interface OnTabChangeListener {

    /**
     * Carries no data; the implementer has to read the current tab itself.
     */
    void onTabChange();

}
