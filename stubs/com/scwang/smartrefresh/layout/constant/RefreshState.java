// Stand-in for SmartRefreshLayout 1.1's RefreshState (com.scwang.smartrefresh.layout.constant): the states
// that this project's SmartRefreshLayout stand-in runs through, as its headers and footers see them.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh, ReleaseToRefresh, RefreshReleased, Refreshing,
    PullUpToLoad, ReleaseToLoad, LoadReleased, Loading
}
