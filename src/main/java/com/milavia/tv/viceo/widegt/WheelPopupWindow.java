/*
 * Bottom popup with a wheel for choosing an offset of whole days or hours from a base time,
 * showing the resulting date and time as text. The constructor shows the popup at once and dims
 * the host activity. setDateNum or setHourNum may then move the wheel to a preset. Each wheel
 * selection goes through onSelect, which parses the item label into days or hours, resets the
 * other count and recomputes the text. On dismiss the activity brightness is restored and the
 * listener gets the day count, the hour count and the shown text.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.wheelView.WheelView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WheelPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener, WheelView.SelectListener {

    /**
     * Receives the final choice; after a wheel selection at most one of day and hour is nonzero.
     */
    public interface IPopupWindowDismiss {
        void onDismiss(int day, int hour, String dateTime);
    }

    private static final String TAG = "WheelPopupWindow";
    private       Activity           mContext;
    private       View               mParent;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.date_wheel) WheelView dateWheel;
    private int currentNumberDay = 0;
    private int currentHour      = 0;
    private long chooseMillis    = 0;
    /**
     * Base time in epoch milliseconds that every shown offset is added to.
     */
    private       long               currentMillis;
    private       IPopupWindowDismiss iPopupWindowDismiss;

    public WheelPopupWindow(Activity context, View parent, long currentMillis, IPopupWindowDismiss iPopupWindowDismiss) {
        super(context);
        this.mParent = parent;
        this.mContext = context;
        this.currentMillis = currentMillis;
        this.iPopupWindowDismiss = iPopupWindowDismiss;
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popub_window_wheel_layout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        update();
        setOutsideTouchable(true);
        setFocusable(true);
        // Gives the popup a transparent oval background; PopupWindow on older platform levels
        // needs some background for outside touches to dismiss it.
        setBackgroundDrawable(getDrawable());
        // Dims the whole activity window while the popup is open; onDismiss sets it back to 1.
        backgroundAlpha(0.5f);
        setOnDismissListener(this);
        dateWheel.setWheelStyle(7);
        dateWheel.setOnSelectListener(this);
        //设置动画效果
        setAnimationStyle(R.style.anim_show_popup_window);
        // The popup is shown from within the constructor, so callers don't show it themselves.
        showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
    }

    public void setDateNum(int num) {
        currentNumberDay = num;
        // Day items sit three positions further along the wheel than their number, so day 2 is
        // index 5.
        dateWheel.setCurrentItem(num + 3);
        millisToDate(num);
    }

    public void setHourNum(int hour) {
        currentHour = hour;
        int hourWheelIndex = 0;
        // Only 3, 6, 9 and 12 map to wheel items 0 to 3; any other hour selects item 0 but still
        // offsets the time by that hour.
        switch (hour) {
            case 12:
                hourWheelIndex = 3;
                break;
            case 9:
                hourWheelIndex = 2;
                break;
            case 6:
                hourWheelIndex = 1;
                break;
            case 3:
                hourWheelIndex = 0;
                break;
                default:
                    break;
        }
        dateWheel.setCurrentItem(hourWheelIndex);
        millisToDateByHours(hour);
    }

    private Drawable getDrawable() {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.getPaint().setColor(mContext.getResources().getColor(android.R.color.transparent));
        return shapeDrawable;
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    private void millisToDate(int dateNum) {
        // Example: 2 days is 2*24*60*60*1000 = 172,800,000 ms added to the base time.
        chooseMillis = ((dateNum * 24) * 60 * 60 * 1000L);
        tvDate.setText(getFormatedDateTime("yyyy-MM-dd HH:mm:ss", currentMillis + chooseMillis));
        FSLogcat.e(TAG, tvDate.getText().toString());
    }

    private void millisToDateByHours(int dateNum) {
        chooseMillis = ((dateNum) * 60 * 60 * 1000L);
        tvDate.setText(getFormatedDateTime("yyyy-MM-dd HH:mm:ss", currentMillis + chooseMillis));
        FSLogcat.e(TAG, tvDate.getText().toString());
    }

    public static String getFormatedDateTime(String pattern, long dateTime) {
        FSLogcat.e(TAG, "dateTime-->" + dateTime);
        // Uses the default locale and time zone, so the text follows the device settings.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);
        return sDateFormat.format(new Date(dateTime));
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
        // Reports the text currently shown, so the caller gets the same string the user saw.
        iPopupWindowDismiss.onDismiss(currentNumberDay, currentHour, tvDate.getText().toString());
    }

    @Override
    public void onSelect(int index, String text) {
        // Labels are told apart by the day character, and anything else is treated as an hour
        // label; if the remaining text is not an integer, parseInt throws NumberFormatException.
        if (text.contains("天")) {
            String day = text.replace("天", "").trim();
            currentNumberDay = Integer.parseInt(day);
            // Choosing days clears the hour, and choosing hours clears the day, so only one kind
            // of offset applies.
            currentHour = 0;
            millisToDate(currentNumberDay);
        } else {
            String hour = text.replace("小时", "").trim();
            currentHour = Integer.parseInt(hour);
            currentNumberDay = 0;
            millisToDateByHours(currentHour);
        }
        FSLogcat.e(TAG, "index-->" + index + ",text=" + text);
    }
}
