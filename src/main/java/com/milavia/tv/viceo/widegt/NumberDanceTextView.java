/*
 * A TextView that counts an integer up or down on screen. dance starts an animation that
 * repeatedly sets the number property, and setNumber stores each value and shows it as text.
 */
package com.milavia.tv.viceo.widegt;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

public class NumberDanceTextView extends AppCompatTextView {

    private int number;

    public NumberDanceTextView(Context context) {
        super(context);
    }

    public NumberDanceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberDanceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void dance(int start, int end) {
        // ObjectAnimator finds setNumber through the property name "number", so renaming it breaks
        // the animation. For example, dance(0, 100) shows 0 through 100 over 1500 ms, slower at
        // both ends.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this,"number", start, end);
        objectAnimator.setDuration(1500);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
        setText(String.valueOf(number));
    }
}
