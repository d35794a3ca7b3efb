/*
 * A TextView used as a centered hint bar. init() gives it full width, a fixed minimum-height
 * dimension, a notification background and a hint text color. setNoData() restyles the same view
 * for the empty state with a taller height, a transparent background, its own text size and a grey
 * text color.
 */
package com.milavia.tv.viceo.widegt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milavia.tv.viceo.R;

@SuppressLint("AppCompatCustomView")
public class FunLoadHint extends TextView {

    public FunLoadHint(Context context) {
        this(context, null);
    }

    public FunLoadHint(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunLoadHint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.common_hint_min_height)));
        setBackgroundColor(getResources().getColor(R.color.notify_backround));
        setTextColor(getContext().getResources().getColor(R.color.color_text_hint_color));
        setGravity(Gravity.CENTER);
    }

    public void setText() {

    }

    public void setNoData() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.no_data_min_height)));
        setBackgroundColor(Color.TRANSPARENT);
        // The size is applied in raw pixels (COMPLEX_UNIT_PX) because getDimensionPixelSize has
        // already converted the dimension, so no second scaling happens.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.no_data_text_size));
        setTextColor(Color.parseColor("#b3b3b3"));
    }

}
