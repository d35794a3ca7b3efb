// Stand-in for flexbox 1.0's FlexboxLayoutManager (com.google.android.flexbox), written from this app's callers:
// a support-library RecyclerView layout manager that lays the items out left to right in rows, starting a new
// row when the next item no longer fits (FlexWrap.WRAP); an item's flexGrow shares out the room left in its row,
// AlignItems.STRETCH gives each item its row's height; the rows scroll vertically. It lays out every item (the
// app's lists of words are short).
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int mFlexWrap;
    private int mAlignItems;
    private int mScroll;
    private int mContentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexWrap(int flexWrap) {
        mFlexWrap = flexWrap;
        requestLayout();
    }

    /** Rows, left to right: FlexDirection.ROW is the only direction (and the app's only value). */
    public void setFlexDirection(int flexDirection) {
    }

    public void setAlignItems(int alignItems) {
        mAlignItems = alignItems;
        requestLayout();
    }

    /** Items packed at the start of their row: JustifyContent.FLEX_START is the only value (the app's). */
    public void setJustifyContent(int justifyContent) {
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {

        private float mFlexGrow;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** Share of the room left in its row that this item takes (0: none). */
        public void setFlexGrow(float flexGrow) {
            mFlexGrow = flexGrow;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /** Full width of a child in its row: measured width, decorations and margins. */
    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    /** Measures the child to an exact outer size (decorations and margins included). */
    private void measureExactly(View child, int outerWidth, int outerHeight) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int extraW = getDecoratedMeasuredWidth(child) - child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        int extraH = getDecoratedMeasuredHeight(child) - child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, outerWidth - extraW), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(0, outerHeight - extraH), View.MeasureSpec.EXACTLY));
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        List<List<View>> rows = new ArrayList<>();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = outerWidth(child);
            if (mFlexWrap == FlexWrap.WRAP && !row.isEmpty() && rowWidth + w > width) {
                rows.add(row);
                row = new ArrayList<>();
                rowWidth = 0;
            }
            row.add(child);
            rowWidth += w;
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }

        int top = getPaddingTop();
        for (List<View> line : rows) {
            int used = 0;
            float grow = 0;
            int height = 0;
            for (View child : line) {
                used += outerWidth(child);
                grow += ((LayoutParams) child.getLayoutParams()).mFlexGrow;
                height = Math.max(height, outerHeight(child));
            }
            int room = Math.max(0, width - used);
            int x = left;
            float shared = 0;
            for (View child : line) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int before = Math.round(shared);
                shared += grow > 0 ? room * lp.mFlexGrow / grow : 0;
                int w = outerWidth(child) + Math.round(shared) - before;
                int h = mAlignItems == AlignItems.STRETCH ? height : outerHeight(child);
                if (w != outerWidth(child) || h != outerHeight(child)) {
                    measureExactly(child, w, h);
                }
                layoutDecoratedWithMargins(child, x, top - mScroll, x + w, top - mScroll + h);
                x += w;
            }
            top += height;
        }
        mContentHeight = top - getPaddingTop();
        int maxScroll = Math.max(0, mContentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
        if (mScroll > maxScroll) {
            offsetChildrenVertical(mScroll - maxScroll);
            mScroll = maxScroll;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxScroll = Math.max(0, mContentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
        int scrolled = Math.max(-mScroll, Math.min(dy, maxScroll - mScroll));
        mScroll += scrolled;
        offsetChildrenVertical(-scrolled);
        return scrolled;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScroll;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mContentHeight;
    }
}
