/*
 * Renders one pending-topic card from a PersonalDataInfo. bindData fills the name and cover, and
 * when the reward amount is non-zero it shows the amount and hands the item to setDeadLine.
 * setDeadLine turns the gap between current_time and deadline into a day, hour and minute
 * countdown, with the numbers colored. A click opens the theme screen, so both bindListener and
 * bindData must have run first.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.inter.OnDiscoverItemClickListener;
import com.milavia.tv.viceo.utils.DataUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * @Desc 主题待办
 */
public class DiscoverTopicToDoView extends PersonalDataBaseView<PersonalDataInfo> {

    @BindView(R.id.todo_time)
    TextView mTodoTime;
    @BindView(R.id.todo_money)
    TextView mTodoMoney;
    @BindView(R.id.todo_topic_name)
    TextView mTopicName;
    @BindView(R.id.iv_cover)
    RoundedImageView mCover;
    @BindView(R.id.todo_money_container)
    LinearLayout moneyContainer;

    private OnDiscoverItemClickListener mListener;
    private Activity mActivity;
    private Pair<Integer, Integer> mScrollPosition;
    private PersonalDataInfo mPersonalDataInfo;

    public DiscoverTopicToDoView(@NonNull Context context) {
        super(context);
    }

    public DiscoverTopicToDoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverTopicToDoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_discover_topic_todo_video;
    }

    /**
     * Countdown parts from the latest setDeadLine call; each branch there assigns all three, so
     * nothing carries over from an earlier item.
     */
    private long mSurplusMinute = 0;
    private long mSurplusHour = 0;
    private long mSurplusDay = 0;

    @Override
    public void bindData(PersonalDataInfo personalDataInfo, int childPosition) {

        if (personalDataInfo == null) {
            return;
        }

        mPersonalDataInfo = personalDataInfo;
        //主题名称
        mTopicName.setText(personalDataInfo.getName());

        // A zero amount hides the whole money container and skips setDeadLine, so the time view is
        // not updated for this item.
        if (personalDataInfo.getRmb_num() == 0) {
            moneyContainer.setVisibility(View.GONE);
        } else {
            moneyContainer.setVisibility(View.VISIBLE);

            //金额
            mTodoMoney.setText(DataUtils.formatTopicMoney(personalDataInfo.getRmb_num()));
            //定时
            setDeadLine(personalDataInfo, mTodoTime);
        }
        //图片
        FSImageLoader.displayCover(getContext(), personalDataInfo.getCover(), mCover);
    }

    public void setScrollPosition(Pair<Integer, Integer> scrollPosition) {
        mScrollPosition = scrollPosition;
    }


    @OnClick({R.id.topic_todo_container})
    public void onClick(View v) {
        // Reads the activity stored by bindListener and the item stored by bindData; the topic id
        // is passed as a string with a false flag.
        ThemeActivity.start(mActivity, String.valueOf(mPersonalDataInfo.getTopic_id()), false);
    }

    /**
     * 代办
     */
    private void setDeadLine(PersonalDataInfo info, TextView deadLine) {

        // A deadline of zero means there is no countdown: the time view is hidden and nothing else
        // is computed.
        if (info.getDeadline() == 0) {
            deadLine.setVisibility(View.GONE);
            return;
        } else {
            deadLine.setVisibility(View.VISIBLE);
        }
        //如果当前时间已经大于或等于截止日期
        if (info.getCurrent_time() - info.getDeadline() > 0 || info.getCurrent_time() - info.getDeadline() == 0) {
            deadLine.setText("已结束");
            return;
        }
        //未结束状态下计算
        long deadline = info.getDeadline() - info.getCurrent_time();
        // The gap is divided by 60 to get minutes, so anything under 60 is rounded up to one
        // minute rather than shown as zero.
        if (deadline < 60) {
            mSurplusMinute = 1;
            mSurplusDay = 0;
            mSurplusHour = 0;
        } else {
            // Only the largest non-zero unit and the one below it are kept. For 5000: minute 83,
            // hour 1, day 0, so the hour branch gives 1 hour 23 minutes. For 3600 it gives 1 hour
            // 0 minutes. For 100000: minute 1666, hour 27, day 1, so the last branch gives 1 day 3
            // hours and drops the minutes.
            long minute = deadline / 60;
            long hour = minute / 60;
            long day = hour / 24;

            if (minute >= 1 && minute < 60) {
                mSurplusMinute = minute;
                mSurplusDay = 0;
                mSurplusHour = 0;
            } else if (hour >= 1 && hour < 24) {
                mSurplusMinute = minute - hour * 60;
                mSurplusHour = hour;
                mSurplusDay = 0;
            } else {
                mSurplusHour = hour - day * 24;
                mSurplusDay = day;
                mSurplusMinute = 0;
            }
        }
        // Day, hour and minute go into the resource format as decimal strings in that order, zeros
        // included; zero parts are cut out below.
        String strTime = String.format(getContext().getResources().getString(R.string
                .collection_theme_view_tv_end_time), String.valueOf(mSurplusDay), String
                        .valueOf(mSurplusHour), String.valueOf(mSurplusMinute));
        // Each entry is where a number starts. It is found by stepping back from its unit word by
        // the number's digit count, which assumes the number sits directly before its unit.
        int[] index = new int[]{
                strTime
                        .indexOf("天") - String.valueOf(mSurplusDay).length(),
                strTime
                        .indexOf("小时") - String.valueOf(mSurplusHour).length(),
                strTime
                        .indexOf("分钟") - String.valueOf(mSurplusMinute).length(),};

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(strTime);

        //天数
        if (mSurplusDay != 0) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(getContext().getString(R
                    .color.color_FFFD4250))), index[0], index[0] + String.valueOf(mSurplusDay).length(), Spannable
                    .SPAN_EXCLUSIVE_INCLUSIVE);
        }
        else {
            // A zero day is deleted, and the later start offsets are moved so they still point at
            // their numbers: the hour start takes the day's start, and the minute start moves back
            // by the removed length.
            spannableStringBuilder.delete(index[0], String.valueOf(mSurplusDay).length() + 1);
            //小时起点
            index[1] = index[0];
            //分钟起点
            index[2] = index[2] - (String.valueOf(mSurplusDay).length() + 1);
        }

        // 时
        if (mSurplusHour != 0) {
            spannableStringBuilder.setSpan((new ForegroundColorSpan(Color.parseColor(getContext().getString
                    (R.color.color_FFFD4250)))), index[1], index[1] + String.valueOf(mSurplusHour).length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        else {
            // A zero hour is deleted together with the two characters after its digits, and the
            // minute number then starts where the hour did.
            spannableStringBuilder.delete(index[1], index[1] + String.valueOf(mSurplusHour).length() + 2);
            index[2] = index[1];
        }

        // 分钟
        if (mSurplusMinute != 0) {
            spannableStringBuilder.setSpan((new ForegroundColorSpan(Color.parseColor(getContext().getString
                    (R.color.color_FFFD4250)))), index[2], index[2] + String.valueOf(mSurplusMinute)
                    .length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        else {
            // A zero minute is removed the same way, digits plus two characters; the hour branch
            // can produce this, as in the 3600 case.
            spannableStringBuilder.delete(index[2], index[2] + String.valueOf(mSurplusMinute).length() + 2);
        }

        deadLine.setText(spannableStringBuilder);

    }

    /**
     * Stores the activity that onClick later uses, so this must be called before the card can be
     * clicked.
     */
    public void bindListener(Activity activity, OnDiscoverItemClickListener listener) {
        mListener = listener;
        mActivity = activity;
    }
}
