// Stand-in for SmartRefreshLayout 1.1's RefreshFooter (com.scwang.smartrefresh.layout.api): the part shown
// below the content while it is pulled up and loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshPart {

    /** Shows (true) or clears the "no more data" state; returns whether the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
