/*
 * A text view that shows a drawable above its text at a fixed size taken from attributes rather
 * than the drawable's own size. init reads the drawable and the two pixel sizes from the
 * ImageTextButton styleable, and onMeasure applies them as the bounds of the top compound
 * drawable. The setDrawableTop overloads replace the drawable and request a new layout so the size
 * is applied again.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.milavia.tv.viceo.R;

public class ImageTextButton extends AppCompatTextView {
    private Drawable drawableTop;
    private int scaleWidth;
    private int scaleHeight;
    private Context mContext;

    /**
     * init runs with no attributes, so no drawable is read and both sizes take their defaults.
     */
    public ImageTextButton(Context context) {
        super(context);
        init(context, null);
    }

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ImageTextButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attributeSet) {
        mContext = context;
        // A missing attribute falls back to its default. The typed array is recycled once all
        // three values are read.
        TypedArray typedArray = mContext.obtainStyledAttributes(attributeSet, R.styleable.ImageTextButton);
        // 上方图片及其宽高
        drawableTop = typedArray.getDrawable(R.styleable.ImageTextButton_itb_top_image);
        // Both sizes default to 20 px, not dp.
        scaleWidth = typedArray.getDimensionPixelOffset(R.styleable.ImageTextButton_itb_scale_width, 20);
        scaleHeight = typedArray.getDimensionPixelOffset(R.styleable.ImageTextButton_itb_scale_height, 20);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (drawableTop != null) {
            // setCompoundDrawables keeps the bounds set here, so a 48 × 24 pixel scale draws the
            // image at exactly that size whatever its intrinsic dimensions.
            drawableTop.setBounds(0, 0, scaleWidth, scaleHeight);
        }
        // Bounds and the compound drawable are applied on every measure; setDrawableTop requests
        // one.
        setCompoundDrawables(null, drawableTop, null, null);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    public void setDrawableTop(Drawable drawableTop) {
        // A null drawable removes the top image at the next measure.
        this.drawableTop = drawableTop;
        invalidate();
        requestLayout();
    }

    public void setDrawableTop(int resId){
        // The resource is resolved through the context saved in init. Its intrinsic size is then
        // replaced by scaleWidth and scaleHeight at the next measure.
        this.drawableTop = mContext.getResources().getDrawable(resId);
        invalidate();
        requestLayout();
    }
}
