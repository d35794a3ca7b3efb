package com.milavia.tv.viceo.widegt.tab.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.milavia.tv.viceo.widegt.tab.FSTabLayout;

/**
 * A short line of fixed width under the middle of the selected tab. While the pager is dragged it
 * slides from the tab under the finger to the next one. Its height and colour are the tab
 * layout's selection line settings; cornerRadius rounds its ends.
 */
public class LineMoveIndicator {

    private final FSTabLayout mTabLayout;
    private final int mLineWidth;
    private final int mCornerRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public LineMoveIndicator(FSTabLayout tabLayout, Context context, int lineWidth, int cornerRadius) {
        mTabLayout = tabLayout;
        mLineWidth = lineWidth;
        mCornerRadius = cornerRadius;
    }

    /**
     * Draws the line between the centres of tab position and tab position + 1, offset (0-1) of
     * the way along.
     */
    public void draw(Canvas canvas, int position, float offset) {
        int height = mTabLayout.getIndicatorHeight();
        View tab = mTabLayout.getTabView(position);
        if (height <= 0 || tab == null) {
            return;
        }
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        View next = mTabLayout.getTabView(position + 1);
        if (next != null && offset > 0) {
            float nextCenter = (next.getLeft() + next.getRight()) / 2f;
            center += (nextCenter - center) * offset;
        }
        float bottom = mTabLayout.getHeight();
        mRect.set(center - mLineWidth / 2f, bottom - height, center + mLineWidth / 2f, bottom);
        mPaint.setColor(mTabLayout.getIndicatorColor());
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mPaint);
    }
}
