// Stand-in for SmartRefreshLayout 1.1's OnRefreshListener (com.scwang.smartrefresh.layout.listener).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** A refresh started (pull-down released past the header, or autoRefresh). */
    void onRefresh(RefreshLayout refreshLayout);
}
