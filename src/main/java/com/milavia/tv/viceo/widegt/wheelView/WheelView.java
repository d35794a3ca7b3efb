package com.milavia.tv.viceo.widegt.wheelView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll wheel of time spans: in the task deadline style, 3, 6, 9 and 12 hours and then 1 day up
 * to as many days as the style gives. Turning it tells the listener the item now selected.
 */
public class WheelView extends NumberPicker {

    public interface SelectListener {
        void onSelect(int index, String text);
    }

    private static final int[] HOURS = {3, 6, 9, 12};

    private SelectListener mSelectListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mSelectListener != null) {
                    mSelectListener.onSelect(newVal, getDisplayedValues()[newVal]);
                }
            }
        });
    }

    /**
     * The items: the four hour spans, then days from 1 to this number.
     */
    public void setWheelStyle(int days) {
        List<String> items = new ArrayList<>();
        for (int hour : HOURS) {
            items.add(hour + "小时");
        }
        for (int day = 1; day <= days; day++) {
            items.add(day + "天");
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
    }

    public void setOnSelectListener(SelectListener listener) {
        mSelectListener = listener;
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }
}
