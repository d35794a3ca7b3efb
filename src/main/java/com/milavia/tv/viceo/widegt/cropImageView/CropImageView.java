package com.milavia.tv.viceo.widegt.cropImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Shows the image to crop, fitted into the view, under a crop frame that the user moves by
 * dragging inside it and resizes by dragging a corner. The frame keeps the aspect given to
 * setAspect (none: free) and stays inside the image; outside it the image is dimmed.
 */
public class CropImageView extends AppCompatImageView {

    private final Paint mDimPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private final RectF mImageRect = new RectF();
    private final RectF mFrame = new RectF();
    private final float mTouchRadius;
    private final float mMinSize;

    private Bitmap mBitmap;
    private int mAspectX = 0;
    private int mAspectY = 0;

    /** -1: no drag, 0: move, 1..4: the corner (top-left, top-right, bottom-right, bottom-left). */
    private int mDragging = -1;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchRadius = 24 * density;
        mMinSize = 48 * density;
        mDimPaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
        setScaleType(ScaleType.MATRIX);
    }

    public void setAspect(int x, int y) {
        mAspectX = x;
        mAspectY = y;
        resetFrame();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        super.setImageBitmap(bitmap);
        resetFrame();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetFrame();
    }

    /**
     * Fits the image into the view and puts the largest frame of the aspect (for a free aspect,
     * four fifths of the image) in its middle.
     */
    private void resetFrame() {
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        mMatrix.setRectToRect(new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(mMatrix);
        mImageRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(mImageRect);
        float w = mImageRect.width();
        float h = mImageRect.height();
        if (mAspectX > 0 && mAspectY > 0) {
            if (w * mAspectY > h * mAspectX) {
                w = h * mAspectX / mAspectY;
            } else {
                h = w * mAspectY / mAspectX;
            }
        } else {
            w = w * 4 / 5;
            h = h * 4 / 5;
        }
        mFrame.set(mImageRect.centerX() - w / 2, mImageRect.centerY() - h / 2,
                mImageRect.centerX() + w / 2, mImageRect.centerY() + h / 2);
        invalidate();
    }

    /**
     * The frame in the bitmap's pixels, or null before a bitmap is shown.
     */
    public Rect getCropRect() {
        if (mBitmap == null || mFrame.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        RectF mapped = new RectF(mFrame);
        inverse.mapRect(mapped);
        Rect rect = new Rect();
        mapped.round(rect);
        if (!rect.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight())) {
            return null;
        }
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mFrame.isEmpty()) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), mFrame.top, mDimPaint);
        canvas.drawRect(0, mFrame.bottom, getWidth(), getHeight(), mDimPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mDimPaint);
        canvas.drawRect(mFrame.right, mFrame.top, getWidth(), mFrame.bottom, mDimPaint);
        canvas.drawRect(mFrame, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = hitCorner(x, y);
                if (mDragging < 0 && mFrame.contains(x, y)) {
                    mDragging = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 0) {
                    move(x - mLastX, y - mLastY);
                } else if (mDragging > 0) {
                    resize(x, y);
                }
                invalidate();
                break;
            default:
                mDragging = -1;
                break;
        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    private int hitCorner(float x, float y) {
        float[][] corners = {{mFrame.left, mFrame.top}, {mFrame.right, mFrame.top},
                {mFrame.right, mFrame.bottom}, {mFrame.left, mFrame.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= mTouchRadius && Math.abs(y - corners[i][1]) <= mTouchRadius) {
                return i + 1;
            }
        }
        return -1;
    }

    private void move(float dx, float dy) {
        dx = Math.max(mImageRect.left - mFrame.left, Math.min(mImageRect.right - mFrame.right, dx));
        dy = Math.max(mImageRect.top - mFrame.top, Math.min(mImageRect.bottom - mFrame.bottom, dy));
        mFrame.offset(dx, dy);
    }

    /**
     * Moves the dragged corner to (x, y) while the opposite corner stays; the size is held to the
     * image, the minimum size and the aspect.
     */
    private void resize(float x, float y) {
        boolean left = mDragging == 1 || mDragging == 4;
        boolean top = mDragging == 1 || mDragging == 2;
        float fixedX = left ? mFrame.right : mFrame.left;
        float fixedY = top ? mFrame.bottom : mFrame.top;
        float maxW = left ? fixedX - mImageRect.left : mImageRect.right - fixedX;
        float maxH = top ? fixedY - mImageRect.top : mImageRect.bottom - fixedY;
        float w = Math.max(mMinSize, Math.min(maxW, Math.abs(x - fixedX)));
        float h = Math.max(mMinSize, Math.min(maxH, Math.abs(y - fixedY)));
        if (mAspectX > 0 && mAspectY > 0) {
            // The smaller of the two sizes the drag asks for wins, so the frame stays inside.
            if (w * mAspectY > h * mAspectX) {
                w = h * mAspectX / mAspectY;
            } else {
                h = w * mAspectY / mAspectX;
            }
        }
        mFrame.set(left ? fixedX - w : fixedX, top ? fixedY - h : fixedY,
                left ? fixedX : fixedX + w, top ? fixedY : fixedY + h);
    }
}
