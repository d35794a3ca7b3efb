// Stand-in for SmartRefreshLayout 1.1's SimpleMultiPurposeListener (com.scwang.smartrefresh.layout.listener):
// refresh and load-more plus the header's moves and release, each empty until overridden.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SimpleMultiPurposeListener implements OnRefreshLoadMoreListener {

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    /** The header moved to offset px (percent = offset / headerHeight). */
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    /** The pull-down was released past the header: a refresh follows. */
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
    }
}
