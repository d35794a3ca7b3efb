/*
 * Adds spacing around items in a staggered grid whose adapter is a BaseQuickAdapter.
 * getItemOffsets reads the item's span index and picks one of two left insets, and every item gets
 * the same bottom inset. When the adapter has a header, the item at layout position 0 gets no
 * offsets.
 */
package com.milavia.tv.viceo.utils;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RetrieverSpaceDecoration extends RecyclerView.ItemDecoration {

    private int spaceLeft;
    private int spaceRight;
    private int spaceBottom;
    /**
     * Divisor for the span index; it must be non-zero or the modulo in getItemOffsets throws
     * ArithmeticException.
     */
    private int itemCount;

    public RetrieverSpaceDecoration(int spaceLeft, int spaceRight, int spaceBottom, int itemCount) {
        this.spaceLeft = spaceLeft;
        this.spaceRight = spaceRight;
        this.spaceBottom = spaceBottom;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        View headerView = null;
        if (parent.getAdapter() != null) {
            // The cast assumes a BaseQuickAdapter, and the layout-params cast below assumes a
            // StaggeredGridLayoutManager; any other type throws ClassCastException.
            headerView = ((BaseQuickAdapter) parent.getAdapter()).getHeaderLayout();
        }
        int headerCount = 0;
        if (headerView != null) {
            headerCount = ((BaseQuickAdapter) parent.getAdapter()).getHeaderLayoutCount();
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();
        if (headerCount != 0 && parent.getChildLayoutPosition(view) == 0) {
            return;
        }
        // With itemCount 2, span 0 gets spaceLeft and span 1 gets spaceRight as its left inset;
        // the right inset is never set.
        if ((spanIndex % itemCount) == 0) {
            outRect.left = spaceLeft;
        } else {
            outRect.left = spaceRight;
        }
        outRect.bottom = spaceBottom;
    }
}
