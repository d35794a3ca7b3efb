/*
 * Adds a 200 dp scrollable text panel to a layout and appends debug messages to it. The panel
 * appears only when FSLogcat reports a debug build. init must be called before show; until then,
 * or in a non-debug build, the text view and buffer stay null and show does nothing.
 */
package com.milavia.tv.viceo.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSScreen;

public class PlayerStateShowUtil {

    ScrollView mScrollView;
    TextView mInfoTextView;
    StringBuilder mStringBuilder;

    public void init(Context context, FrameLayout parentViewgroup) {
        if (FSLogcat.isDEBUG()) {
            initView(context, parentViewgroup);
            mStringBuilder = new StringBuilder();
        }
    }

    public void initView(Context context, FrameLayout parentViewgroup) {
        mScrollView = new ScrollView(context);
        // The 200x200 dp box is anchored to the top-left corner of the parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FSScreen.dip2px(context, 200), FSScreen.dip2px(context, 200));
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        mScrollView.setLayoutParams(layoutParams);
        parentViewgroup.addView(mScrollView);

        mInfoTextView = new TextView(context);
        mInfoTextView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mScrollView.addView(mInfoTextView);
    }

    public void show(String info) {
        if (mInfoTextView != null && mStringBuilder != null) {
            // Messages build up in one buffer, and the whole text is set again on each call, one
            // line per message.
            mStringBuilder.append(info + "\n");
            mInfoTextView.setText(mStringBuilder.toString());
            // The large y offset scrolls toward the bottom so the newest line stays in view.
            mScrollView.scrollTo(0, 9999);
        }
    }

}
