package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.ILabelDelListener;

/**
 * A topic label with a delete mark: tapping it tells the listener to take the label off.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, final ILabelDelListener listener) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(getResources().getColor(R.color.color_white));
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(pad * 2, pad, pad, pad);
        setCompoundDrawablePadding(pad);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.video_delete, 0);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }
}
