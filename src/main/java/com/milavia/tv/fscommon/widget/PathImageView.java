/*
 * An ImageView that clips its image to a Path built by subclasses and then lets them draw a border
 * on top. Border width and color come from XML attributes or setters and feed a stroke Paint. In
 * onDraw a subclass fills mPath through drawPath. The path becomes a clip only if it is closed and
 * non-empty, the image draws inside that clip, and the border draws after the clip is undone.
 * Detaching drops the path, paint and measure, and the next draw rebuilds them.
 */
package com.milavia.tv.fscommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.milavia.tv.fscommon.R;

public class PathImageView extends ImageView {
    private static final int DEFAULT_BORDER_COLOR = Color.WHITE;
    /**
     * Null here also marks a view that was detached, and onDraw checks it to decide whether to
     * rebuild.
     */
    private PathMeasure mPathMeasure;
    protected Path mPath;
    protected float mBorderWidth;
    protected Paint mBorderPaint;
    private int mBorderColor = DEFAULT_BORDER_COLOR;

    public PathImageView(Context context) {
        this(context, null);
        initViews();
    }

    public PathImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttrs(context, attrs);
        initViews();

    }

    public PathImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
        initViews();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PathImageView);
        // With no attributes the width stays 0 and the color stays white.
        if (attrs != null) {
            mBorderWidth = arr.getDimensionPixelSize(R.styleable.PathImageView_borderwidth, 0);
            mBorderColor = arr.getColor(R.styleable.PathImageView_bordercolor, DEFAULT_BORDER_COLOR);
        }
        arr.recycle();
    }

    private void initViews() {
        mPath = new Path();
        mBorderPaint = new Paint();
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mPathMeasure = new PathMeasure();
    }

    public void setBorderColor(@ColorInt int borderColor) {
        if (mBorderColor == borderColor) {
            return;
        }

        mBorderColor = borderColor;
        if (mBorderPaint != null) {
            mBorderPaint.setColor(mBorderColor);
        }
        invalidate();
    }

    public void setBorderWidth(float borderWidth) {
        if (mBorderWidth == borderWidth) {
            return;
        }

        mBorderWidth = borderWidth;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDetachedFromWindow 释放资源后再次绘制时，重新初始化
        if (mPathMeasure == null) {
            initViews();
        }

        canvas.save();
        drawPath();
        mPathMeasure.setPath(mPath, false);

        // An open or zero-length path is not used as a clip, so the full image is drawn; if
        // clipPath throws, drawing carries on without the clip.
        if (mPathMeasure.getLength() > 0 && mPathMeasure.isClosed()) {
            try {
                canvas.clipPath(mPath);
            } catch (Exception ex) {
            }
        }
        super.onDraw(canvas);
        canvas.restore();
        // The border is drawn after restore, so the clip does not cut it.
        drawBorder(canvas);


    }

    /**
     * This hook is empty here, so subclasses must fill mPath in it; if it is left empty the path
     * has length 0 and nothing is clipped.
     */
    protected void drawPath() {

    }


    protected void drawBorder(Canvas canvas) {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mPathMeasure = null;
        mPath = null;
        mBorderPaint = null;
    }
}
