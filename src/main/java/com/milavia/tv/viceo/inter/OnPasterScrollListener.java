/*
 * Callback reporting the RecyclerView and position when the paster list scrolls.
 */
package com.milavia.tv.viceo.inter;

import android.support.v7.widget.RecyclerView;

public interface OnPasterScrollListener {
    void onPasterScroll(RecyclerView recyclerView, int position);
}
