// Stand-in for SmartRefreshLayout 1.1's RefreshKernel (com.scwang.smartrefresh.layout.api): the handle that
// the layout hands its header and footer in onInitialized. No caller in this app uses a member of it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
