/*
 * Renders one topic search result into a card. bindData fills the name and cover, then shows
 * either a money row with a deadline or a row of follower, participant and share counts, and makes
 * the card open ThemeActivity when clicked. setDeadLine turns the gap between the item's current
 * time and its deadline into a day/hour/minute text, keeping the split in three fields that each
 * branch overwrites before use. bindListener must run before a card is clicked, because the click
 * handler reads the activity it stores.
 */
package com.milavia.tv.viceo.widegt.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milavia.tv.fsnet.entity.gotyou.SearchResultEntity;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.inter.OnSearchItemClickListener;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.discover.PersonalDataBaseView;
import com.makeramen.roundedimageview.RoundedImageView;

public class SearchTopicView extends PersonalDataBaseView<SearchResultEntity.SearchItem> {
    private Activity mActivity;
    @BindView(R.id.iv_cover) RoundedImageView mCover;
    @BindView(R.id.todo_money) TextView mTodoMoney;
    @BindView(R.id.todo_time) TextView mTodoTime;
    @BindView(R.id.todo_topic_name) TextView mTopicName;
    @BindView(R.id.todo_money_container) LinearLayout moneyContainer;
    private OnSearchItemClickListener mListener;
    @BindView(R.id.search_topic_container) RelativeLayout topicContainer;
    @BindView(R.id.topic_follow_number) TextView followNumber;
    @BindView(R.id.topic_join_number) TextView joinNumber;
    @BindView(R.id.topic_number_container) LinearLayout topicNumberContainer;
    @BindView(R.id.topic_share_number) TextView shareNumber;

    /**
     * Remaining time split into days, hours and minutes. Every branch of setDeadLine sets all
     * three, so no value carries over from a previous item.
     */
    private long mSurplusMinute = 0;
    private long mSurplusHour = 0;
    private long mSurplusDay = 0;

    public SearchTopicView(@NonNull Context context) {
        super(context);
    }

    public SearchTopicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchTopicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public int getLayoutResId() {
        return R.layout.view_search_topic;
    }

    @Override public void bindData(final SearchResultEntity.SearchItem item, int position) {
        if (item == null) return;
        mTopicName.setText(item.getName());
        // A nonzero rmb_num picks the money layout and hides the count row. Zero picks the count
        // row and hides the money row, so only one of the two is shown at a time.
        if (item.getRmb_num() == 0) {
            moneyContainer.setVisibility(View.GONE);
            if (item.getFollowers_num() == 0) {
                followNumber.setVisibility(View.GONE);
            } else {
                followNumber.setVisibility(View.VISIBLE);
                // The trailing " |" separator is added only when a later count (participants or
                // shares) will be visible, so the last visible count never ends with a bar. For
                // example, followers 5 with the other two at 0 gives "5关注 ".
                if (item.getPerson_num() == 0 && item.getShare_num() == 0) {
                    followNumber.setText(DataUtils.formatFollowCount(item.getFollowers_num()) + "关注 ");
                } else {
                    followNumber.setText(DataUtils.formatFollowCount(item.getFollowers_num()) + "关注 |");
                }
            }
            if (item.getPerson_num() == 0) {
                joinNumber.setVisibility(View.GONE);
            } else {
                joinNumber.setVisibility(View.VISIBLE);
                // Same separator rule: the bar is kept only when the share count follows.
                if (item.getShare_num() != 0) {
                    joinNumber.setText(DataUtils.formatFollowCount(item.getPerson_num()) + "参与 |");

                } else {
                    joinNumber.setText(DataUtils.formatFollowCount(item.getPerson_num()) + "参与 ");
                }
            }
            if (item.getShare_num() == 0) {
                shareNumber.setVisibility(View.GONE);
            } else {
                shareNumber.setVisibility(View.VISIBLE);
                shareNumber.setText(DataUtils.formatFollowCount(item.getShare_num()) + "分享 ");
            }
            // The count row is hidden only when all three counts are zero, so an empty row takes
            // no space.
            if (!(item.getShare_num() == 0 && item.getPerson_num() == 0 && item.getFollowers_num() == 0)) {
                topicNumberContainer.setVisibility(View.VISIBLE);
            } else {
                topicNumberContainer.setVisibility(View.GONE);
            }
        } else {
            moneyContainer.setVisibility(View.VISIBLE);
            topicNumberContainer.setVisibility(View.GONE);
            mTodoMoney.setText(DataUtils.formatTopicMoney(item.getRmb_num()));
            setDeadLine(item, mTodoTime);
        }
        FSImageLoader.displayCover(getContext(), item.getCover(), mCover);
        // The listener captures this item, so a reused view gets a new one on every bind.
        // mActivity comes from bindListener.
        topicContainer.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                ThemeActivity.start(mActivity, item.getId(), false);
            }
        });
    }

    private void setDeadLine(SearchResultEntity.SearchItem item, TextView mTodoTime) {
        // A deadline of 0 means there is no deadline, so the time text is hidden.
        if (item.getDeadline() == 0) {
            mTodoTime.setVisibility(GONE);
        } else {
            mTodoTime.setVisibility(VISIBLE);
            // Once the current time reaches or passes the deadline, the text reads "已结束" instead
            // of a countdown.
            if (item.getCurrent_time() - item.getDeadline() > 0 || item.getCurrent_time() - item.getDeadline() == 0) {
                mTodoTime.setText("已结束");
            } else {
                // Times are treated as seconds. s is the remaining seconds, and m, h and d are
                // whole minutes, hours and days from integer division.
                long s = item.getDeadline() - item.getCurrent_time();
                long m = s / 60;
                long h = m / 60;
                long d = h / 24;
                // At most two units are kept: under an hour shows minutes, under a day shows hours
                // and minutes, otherwise days and hours. For example, s = 3700 gives m 61 and h 1,
                // so hour 1 and minute 1. s = 90061 gives h 25 and d 1, so day 1, hour 1 and
                // minute 0.
                if (s < 60) {
                    mSurplusMinute = 1;//取整剩余一分钟
                    mSurplusDay = 0;
                    mSurplusHour = 0;
                } else if (m >= 1 && m < 60) {
                    mSurplusMinute = m;
                    mSurplusDay = 0;
                    mSurplusHour = 0;
                } else if (h >= 1 && h < 24) {
                    mSurplusHour = h;
                    mSurplusMinute = m - h * 60;
                    mSurplusDay = 0;
                } else {
                    mSurplusDay = d;//剩余天数
                    mSurplusHour = h - d * 24;//剩余小时数
                    mSurplusMinute = 0;//剩余分钟
                }
                // The format string takes day, hour and minute in that order. Each index is the
                // start of a number, found by stepping back from its unit word ("天", "小时", "分钟")
                // by the number's length, so the code relies on each number sitting directly
                // before its unit.
                String str = String.format(getContext().getResources().getString(R.string.collection_theme_view_tv_end_time), String.valueOf(mSurplusDay), String.valueOf(mSurplusHour), String.valueOf(mSurplusMinute));
                int[] index = new int[]{str.indexOf("天") - String.valueOf(mSurplusDay).length(), str.indexOf("小时") - String.valueOf(mSurplusHour).length(), str.indexOf("分钟") - String.valueOf(mSurplusMinute).length()};
                SpannableStringBuilder builder = new SpannableStringBuilder(str);
                // Nonzero parts are coloured and zero parts are deleted together with their unit.
                // The day unit is one character, hence +1 here, while the hour and minute units
                // are two characters, hence +2 below.
                if (mSurplusDay != 0) {
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor(getContext().getString(R.color.color_FFFD4250))), index[0], index[0] + String.valueOf(mSurplusDay).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    builder.delete(index[0], index[0] + String.valueOf(mSurplusDay).length() + 1); //删除的长度要加1（单位字符）
                    // Deleting the day part shifts later text left. The hour start moves to where
                    // the day started, and the minute start moves back by the deleted length.
                    index[1] = index[0];
                    index[2] = index[2] - (String.valueOf(mSurplusDay).length() + 1);
                }
                if (mSurplusHour != 0) {
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor(getContext().getString(R.color.color_FFFD4250))), index[1], index[1] + String.valueOf(mSurplusHour).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    builder.delete(index[1], index[1] + String.valueOf(mSurplusHour).length() + 2);
                    // After the hour part is removed, the minute number starts where the hour did.
                    index[2] = index[1];
                }
                if (mSurplusMinute != 0) {
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor(getContext().getString(R.color.color_FFFD4250))), index[2], index[2] + String.valueOf(mSurplusMinute).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    builder.delete(index[2], index[2] + String.valueOf(mSurplusMinute).length() + 2);
                }
                // For s = 3700 the day part is deleted, and hour 1 and minute 1 are coloured.
                mTodoTime.setText(builder);
            }
        }
    }

    /**
     * Must be called before the card is clicked, because the stored activity is what the click
     * handler passes to ThemeActivity.start.
     */
    public void bindListener(Activity activity, OnSearchItemClickListener listener) {
        mActivity = activity;
        mListener = listener;
    }

}
