// Stand-in for SmartRefreshLayout 1.1's OnRefreshLoadMoreListener (com.scwang.smartrefresh.layout.listener):
// both listeners in one (the app passes it to setOnLoadMoreListener too).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
