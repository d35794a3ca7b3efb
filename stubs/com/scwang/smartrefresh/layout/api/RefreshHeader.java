// Stand-in for SmartRefreshLayout 1.1's RefreshHeader (com.scwang.smartrefresh.layout.api): the part shown
// above the content while it is pulled down and refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshPart {
}
