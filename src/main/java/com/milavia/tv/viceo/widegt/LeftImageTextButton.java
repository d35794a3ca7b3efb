/*
 * Draws a text view with a left drawable scaled to a size set in XML attributes, and shifts the
 * text and icon together so the pair sits horizontally centred. init reads the drawable and its
 * target size. onMeasure applies the bounds and attaches the drawable on each pass. onDraw
 * translates the canvas before the normal text view drawing runs.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.viceo.R;

public class LeftImageTextButton extends AppCompatTextView {

    private Drawable drawableLeft;
    private Context mContext;
    /**
     * Drawable bounds in pixels. Both default to 20 dp, converted through FSScreen.dip2px, when
     * the attribute is missing.
     */
    private int scaleWidth, scaleHeight;

    public LeftImageTextButton(Context context) {
        super(context);
        init(context, null);
    }

    public LeftImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LeftImageTextButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LeftImageTextButton);
        drawableLeft = a.getDrawable(R.styleable.LeftImageTextButton_litb_left_image);
        scaleWidth = a.getDimensionPixelOffset(R.styleable.LeftImageTextButton_litb_scale_width, FSScreen.dip2px(mContext, 20));
        scaleHeight = a.getDimensionPixelOffset(R.styleable.LeftImageTextButton_litb_scale_height, FSScreen.dip2px(mContext, 20));
        // The TypedArray is recycled only after the three values are copied out of it.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (drawableLeft != null) {
            drawableLeft.setBounds(0, 0, scaleWidth, scaleHeight);
        }
        // Runs on every measure, so a null drawable also clears any left compound drawable.
        setCompoundDrawables(drawableLeft, null, null, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawableLeft != null) {
            float textWidth = this.getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawableLeft.getIntrinsicWidth();
            // 控件宽width和X平移值之间的关系公式为：width = 2X + text + padding + left
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            // The shift is half the spare width. For example, a width of 200 with text 80, icon 24
            // and padding 8 gives a body of 112 and a shift of 44.
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }

    public void setDrawableLeft(Drawable drawable) {
        // The new drawable is attached to the view on the measure pass this requests.
        this.drawableLeft = drawable;
        invalidate();
        requestLayout();
    }

    public void setDrawableTop(int resId) {
        // Replaces the left drawable from a resource id. As with setDrawableLeft, it is sized and
        // attached on the next measure.
        drawableLeft = mContext.getResources().getDrawable(resId);
        invalidate();
        requestLayout();
    }
}
