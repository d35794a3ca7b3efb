package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The on-screen frame of one paster or subtitle: its content is the first child, which the user
 * moves, and which a restored draft scales and rotates. While its edit is open the content shows a
 * frame around it.
 */
public abstract class AliyunPasterView extends FrameLayout {
    private static final int FRAME_COLOR = 0x55FFFFFF;

    public AliyunPasterView(Context context) {
        this(context, null);
    }

    public AliyunPasterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The content the subclass shows, added as the first child when the view is built.
     */
    protected abstract View createContent(Context context);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            int size = (int) (120 * getResources().getDisplayMetrics().density);
            LayoutParams lp = new LayoutParams(size, size);
            lp.gravity = android.view.Gravity.CENTER;
            addView(createContent(getContext()), 0, lp);
        }
    }

    public View getContentView() {
        return getChildAt(0);
    }

    public int getContentWidth() {
        return getContentView().getLayoutParams().width;
    }

    public int getContentHeight() {
        return getContentView().getLayoutParams().height;
    }

    public void setContentWidth(int width) {
        getContentView().getLayoutParams().width = width;
        getContentView().requestLayout();
    }

    public void setContentHeight(int height) {
        getContentView().getLayoutParams().height = height;
        getContentView().requestLayout();
    }

    public void setEditCompleted(boolean completed) {
        getContentView().setBackgroundColor(completed ? Color.TRANSPARENT : FRAME_COLOR);
    }

    public void moveContent(float dx, float dy) {
        View content = getContentView();
        content.setTranslationX(content.getTranslationX() + dx);
        content.setTranslationY(content.getTranslationY() + dy);
    }

    /**
     * Scales the content by these factors, kept inside the given bounds (the paster container).
     */
    public void scaleContent(float scaleX, float scaleY, int maxWidth, int maxHeight) {
        if (Float.isNaN(scaleX) || Float.isInfinite(scaleX) || Float.isNaN(scaleY) || Float.isInfinite(scaleY)) {
            return;
        }
        View content = getContentView();
        int width = getContentWidth();
        int height = getContentHeight();
        if (maxWidth > 0 && width > 0) {
            scaleX = Math.min(scaleX, (float) maxWidth / width);
        }
        if (maxHeight > 0 && height > 0) {
            scaleY = Math.min(scaleY, (float) maxHeight / height);
        }
        content.setScaleX(scaleX);
        content.setScaleY(scaleY);
    }

    public void rotateContent(float degrees) {
        getContentView().setRotation(degrees);
    }

    /**
     * Whether this point of the frame lies on the content as moved, scaled and rotated.
     */
    public boolean contentContains(float x, float y) {
        View content = getContentView();
        if (content == null) {
            return false;
        }
        RectF rect = new RectF(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
        Matrix matrix = new Matrix();
        matrix.postScale(content.getScaleX(), content.getScaleY(), rect.centerX(), rect.centerY());
        matrix.postRotate(content.getRotation(), rect.centerX(), rect.centerY());
        matrix.postTranslate(content.getTranslationX(), content.getTranslationY());
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return rect.contains(point[0], point[1]);
    }
}
