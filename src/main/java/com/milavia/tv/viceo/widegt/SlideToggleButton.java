package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a round knob at its left (off) or right (on). A tap
 * flips it and tells the OnToggleChanged listener; setToggleOn/setToggleOff only set the state
 * and tell no one.
 */
public class SlideToggleButton extends View implements View.OnClickListener {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();
    private boolean mToggleOn = false;
    private OnToggleChanged mListener;

    public SlideToggleButton(Context context) {
        this(context, null);
    }

    public SlideToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        mListener = listener;
    }

    public void setToggleOn() {
        mToggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        mToggleOn = false;
        invalidate();
    }

    public boolean isToggleOn() {
        return mToggleOn;
    }

    @Override
    public void onClick(View v) {
        mToggleOn = !mToggleOn;
        invalidate();
        if (mListener != null) {
            mListener.onToggle(mToggleOn);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        mTrack.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(mToggleOn ? Color.parseColor("#fa4554") : Color.parseColor("#dddddd"));
        canvas.drawRoundRect(mTrack, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        float cx = mToggleOn ? getWidth() - radius : radius;
        canvas.drawCircle(cx, radius, radius - 2, mPaint);
    }
}
