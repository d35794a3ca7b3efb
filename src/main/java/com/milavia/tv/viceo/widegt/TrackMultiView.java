/*
 * Shows one multi-episode topic entry: the author's avatar and name, publish time, topic title,
 * video count, price, a countdown to the deadline and a horizontal list filled by
 * TrackMultiAdapter. The two-argument constructor inflates the layout, binds the views and sets up
 * the list. TrackBindData then fills everything from a TopicInfo, falling back to a user entity
 * set earlier when the avatar or name is missing. Clicks on the title and on the title container
 * go to the ITrackClickListener with the bound topic, and setFinishTime turns the remaining
 * seconds into a day, hour and minute text with the zero parts removed.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.PersonalUserEntity;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.TrackMultiAdapter;
import com.milavia.tv.viceo.inter.ITrackClickListener;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.DateUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Track页面 多集专题条目
 */

public class TrackMultiView extends RelativeLayout {

    @BindView(R.id.track_photo)
    RoundedImageView mTrackPhoto;
    @BindView(R.id.track_title)
    TextView mTrackTitle;
    @BindView(R.id.track_time)
    TextView mTrackTime;
    @BindView(R.id.track_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.track_multi_title)
    TextView mTrackMultiTitle;
    @BindView(R.id.track_multi_money)
    TextView mTrackMultiMoney;
    @BindView(R.id.track_multi_num)
    TextView mTrackMultiNum;
    @BindView(R.id.track_multi_day)
    TextView mTrackMultiDay;

    /**
     * Countdown parts written by setFinishTime; every branch sets all three, so nothing carries
     * over from an earlier topic.
     */
    private long mSurplusMinute = 0;
    private long mSurplusHour = 0;
    private long mSurplusDay = 0;
    /**
     * Shown in place of the count once a topic has more than 999 videos.
     */
    private String MAX_VIDEO_NUMBER = "999+";

    private Context mContext;

    private ITrackClickListener mListener;

    /**
     * Optional fallback for avatar and nickname; setUserEntity has to run before TrackBindData for
     * the fallback to apply.
     */
    private PersonalUserEntity mUserEntity;
    private TopicInfo mData;


    public PersonalUserEntity getUserEntity() {
        return mUserEntity;
    }

    public void setUserEntity(PersonalUserEntity mUserEntity) {
        this.mUserEntity = mUserEntity;
    }


    public TrackMultiView(Context context, ITrackClickListener itrackListener) {
        super(context);

        // Inflated into this view before ButterKnife.bind, so the bound fields can find their
        // views.
        LayoutInflater.from(context).inflate(R.layout.widget_track_multi_view, this);

        ButterKnife.bind(this);

        mContext = context;

        mListener = itrackListener;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The first item gets 15dp of left space and each later item 10dp.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(FSScreen.dip2px(mContext, 15) , FSScreen.dip2px(mContext, 10)));

    }

    /**
     * Calls only super: no layout is inflated and no views are bound, so the bound fields stay
     * unset with this constructor.
     */
    public TrackMultiView(Context context) {
        super(context);
    }


    /**
     * Both cases pass null as the second argument together with the topic from the last
     * TrackBindData call, which is null if nothing has been bound yet.
     */
    @OnClick({R.id.common_title, R.id.track_multi_title_container})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title:
                mListener.onClick(v, null, mData, ITrackClickListener.TRACK_VIDEO_TITLE);


                break;

            case R.id.track_multi_title_container:
                mListener.onClick(v, null, mData, ITrackClickListener.TRACK_VIDEO_JUMP);
                break;
        }
    }


    public void TrackBindData(TopicInfo data) {


        mData = data;
        String avatar = "";

        // The topic's avatar comes first, and the user entity is asked only when the topic has
        // none. If both are empty, no image is loaded and the view keeps what it already shows.
        if (!TextUtils.isEmpty(data.getAvatar())) {
            avatar = data.getAvatar();
        } else if (mUserEntity != null) {
            avatar = mUserEntity.getData().getAvatar();
        }


        if (!TextUtils.isEmpty(avatar)) {

            Glide.with(mContext).load(avatar).centerCrop().into(mTrackPhoto);

        }

        if (!TextUtils.isEmpty(data.getNickname())) {
            mTrackTitle.setText(data.getNickname());
        } else if(mUserEntity != null) {
            mTrackTitle.setText(mUserEntity.getData().getNickname());
        }
        // The text comes from DateUtils, using both the topic's current_time and its publish_time.
        mTrackTime.setText(DateUtils.getPlanetPublishTime(data.getCurrent_time(), data.getPublish_time()));
        mTrackMultiTitle.setText(data.getName());

        // A count of 0 hides the number but keeps its space (INVISIBLE); above 999 it shows
        // "999+"; any other count shows the number itself.
        if (data.getVideos_num() == 0) {
            mTrackMultiNum.setVisibility(View.INVISIBLE);
        } else if (data.getVideos_num() > 999) {
            mTrackMultiNum.setVisibility(View.VISIBLE);
            mTrackMultiNum.setText(MAX_VIDEO_NUMBER);
        } else if (data.getVideos_num() == 0) {
            mTrackMultiNum.setVisibility(View.INVISIBLE);
        } else {
            mTrackMultiNum.setVisibility(View.VISIBLE);
            mTrackMultiNum.setText(String.valueOf(data.getVideos_num()));
        }

        // The price is removed from the layout (GONE) when rmb_num is 0.
        if (data.getRmb_num() == 0 ) {
            mTrackMultiMoney.setVisibility(GONE);
        } else {
            mTrackMultiMoney.setVisibility(VISIBLE);
            mTrackMultiMoney.setText(DataUtils.formatTopicMoney(data.getRmb_num(), false));
        }
        // The day label is hidden when the deadline reads as "0"; otherwise setFinishTime fills
        // it.
        if (TextUtils.isEmpty(data.getDeadline() + "") || TextUtils.equals(data.getDeadline() + "", "0")) {
            mTrackMultiDay.setVisibility(GONE);

        } else {
            mTrackMultiDay.setVisibility(VISIBLE);
            setFinishTime(data);
        }


        // A new adapter is built for each bind, so the list shows the topic just bound.
        mRecyclerView.setAdapter(new TrackMultiAdapter(mContext, data, mListener));

    }

    public void setFinishTime(TopicInfo topicInfo) {
        // Integer division truncates each total: 5400 s gives 90 minutes, 1 hour and 0 days.
        long totalSeconds = topicInfo.getDeadline() - topicInfo.getCurrent_time();    //得到时间差 s
        long totalMinutes = totalSeconds / 60;             //得到多余的分钟
        long totalHours = totalMinutes / 60;          //得到多余的小时
        long totalDays = totalHours / 24;    //得到多余天数

        // A deadline that has been reached or passed shows the fixed ended text instead of a
        // countdown.
        if (totalSeconds <= 0) {
            mTrackMultiDay.setText(mContext.getResources().getString(R.string.track_time_end));
        } else {
            //按剩余时长分情况，出现字段不同
            if (totalSeconds < 60) {
                mSurplusMinute = 1;   //不足1分钟的算做一分钟
                mSurplusDay = 0;
                mSurplusHour = 0;
            } else if (totalMinutes >= 1 && totalMinutes < 60) {
                // Under an hour, only minutes are shown.
                mSurplusMinute = totalMinutes;
                mSurplusDay = 0;
                mSurplusHour = 0;
            } else if (totalHours >= 1 && totalHours < 24) {
                // Example: 5400 s gives hour 1 and minute 90 - 60 = 30, with day 0.
                mSurplusHour = totalHours;
                mSurplusMinute = totalMinutes - mSurplusHour * 60;
                mSurplusDay = 0;
            } else {
                // From one day on, minutes are dropped: 90000 s gives 25 hours, so day 1, hour 1
                // and minute 0.
                mSurplusDay = totalDays;
                mSurplusHour = totalHours - mSurplusDay * 24;
                mSurplusMinute = 0;
            }

            // The resource string is expected to hold the day, hour and minute numbers, each
            // followed directly by its unit word. The day unit is one character and the hour and
            // minute units are two. Each number's start is found by stepping back from its unit
            // word by the number's length.
            String format = String.format(getResources().getString(R.string.collection_theme_view_tv_end_time), String.valueOf(mSurplusDay), String.valueOf(mSurplusHour), String.valueOf(mSurplusMinute));
            int[] highIndex = new int[3];
            int numberStart = format.indexOf("天") - String.valueOf(mSurplusDay).length();
            highIndex[0] = numberStart;
            numberStart = format.indexOf("小时") - String.valueOf(mSurplusHour).length();
            highIndex[1] = numberStart;
            numberStart = format.indexOf("分钟") - String.valueOf(mSurplusMinute).length();
            highIndex[2] = numberStart;
            SpannableStringBuilder style = new SpannableStringBuilder(format);

            // Non-zero parts are coloured. Zero parts are cut out together with their unit word,
            // and the later start indices are moved back by the length removed.
            if (mSurplusDay != 0) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(mContext.getString(R.color.color_FFFD4250)));
                style.setSpan(foregroundColorSpan, highIndex[0], highIndex[0] + String.valueOf(mSurplusDay).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                // Removes "0" plus the one-character day unit. The hour number now starts where
                // the day number did, and the minute start moves back by 2.
                style.delete(highIndex[0], highIndex[0] + String.valueOf(mSurplusDay).length() + 1);
                highIndex[1] = highIndex[0];
                highIndex[2] = highIndex[2] - (String.valueOf(mSurplusDay).length() + 1);

            }
            if (mSurplusHour != 0) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(mContext.getString(R.color.color_FFFD4250)));
                style.setSpan(foregroundColorSpan, highIndex[1], highIndex[1] + String.valueOf(mSurplusHour).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                // Removes the hour number and its two-character unit; the minute number is taken
                // to start where the hour number did.
                style.delete(highIndex[1], highIndex[1] + String.valueOf(mSurplusHour).length() + 2);
                highIndex[2] = highIndex[1];
            }
            if (mSurplusMinute != 0) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(mContext.getString(R.color.color_FFFD4250)));
                style.setSpan(foregroundColorSpan, highIndex[2], highIndex[2] + String.valueOf(mSurplusMinute).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {

                // Zero minutes occur, for example, in the day branch, which always sets minutes to
                // 0: 90000 s shows day 1 and hour 1 with the minute part removed.
                style.delete(highIndex[2], highIndex[2] + String.valueOf(mSurplusMinute).length() + 2);
            }
            mTrackMultiDay.setText(style);
        }
    }

    /**
     * Adds only left spacing. The item at position 0 gets firstItemSpace, every other item gets
     * otherItemSpace, and the other edges stay 0.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int firstItemSpace = 0;
        private int otherItemSpace = 0;

        public SpaceItemDecoration(int firstItemSpace, int otherItemSpace) {
            this.firstItemSpace = firstItemSpace;
            this.otherItemSpace = otherItemSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            if (parent.getChildPosition(view) != 0) {
                outRect.left = otherItemSpace;
            } else {
                outRect.left = firstItemSpace;
            }
        }
    }
}
