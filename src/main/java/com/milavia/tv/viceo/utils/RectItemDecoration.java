package com.milavia.tv.viceo.utils;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a list: VERTICAL (1) gives every item edgeSpace on its left and right and
 * itemSpace above every item but the first; HORIZONTAL (2) gives edgeSpace above and below and
 * itemSpace before every item but the first.
 */
public class RectItemDecoration extends RecyclerView.ItemDecoration {

    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    private int orientation;
    private int edgeSpace;
    private int itemSpace;

    public RectItemDecoration(int orientation, int edgeSpace, int itemSpace) {
        this.orientation = orientation;
        this.edgeSpace = edgeSpace;
        this.itemSpace = itemSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean first = parent.getChildAdapterPosition(view) == 0;
        if (orientation == HORIZONTAL) {
            outRect.top = edgeSpace;
            outRect.bottom = edgeSpace;
            outRect.left = first ? 0 : itemSpace;
        } else {
            outRect.left = edgeSpace;
            outRect.right = edgeSpace;
            outRect.top = first ? 0 : itemSpace;
        }
    }
}
