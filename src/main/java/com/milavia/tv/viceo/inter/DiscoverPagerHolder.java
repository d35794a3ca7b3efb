package com.milavia.tv.viceo.inter;

/**
 * Implemented by the container that decides whether the discover pager may swipe.
 */
public interface DiscoverPagerHolder {

    /**
     * Set the pager scrolling
     *
     * @param flag true pager allow scroll
     *             false not
     */
    void controlScroll(boolean flag);

}
