/*
 * Shows one task card in a no-picture layout: the poster's avatar and nickname, the publish time,
 * the task name, the video count, the reward, a deadline countdown and a fixed invitation line. A
 * caller creates it with the two-argument constructor, which inflates and binds the layout. It may
 * then call setUserEntity before calling TrackBindData with a TopicInfo. TrackBindData fills the
 * views and hands the countdown to setFinishTime, which stores its day, hour and minute parts in
 * fields and colours their digits. Clicks go to the listener together with the bound TopicInfo and
 * an action constant.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.fsnet.entity.gotyou.PersonalUserEntity;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.ITrackClickListener;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.DateUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 无图大模式
 */
public class TrackNoPicView extends RelativeLayout {
    /**
     * Receives every click that onClick maps; it is set only by the two-argument constructor.
     */
    private ITrackClickListener mListener;
    private Context mContext;
    private TopicInfo mData;
    /**
     * Fallback source of the avatar and nickname when the TopicInfo lacks them; it must be set
     * before TrackBindData to be used.
     */
    private PersonalUserEntity mUserEntity;
    /**
     * Countdown parts written by setFinishTime. They keep their previous values when the deadline
     * has passed, because that branch returns before assigning them.
     */
    private long mSurplusMinute = 0;
    private long mSurplusHour = 0;
    private long mSurplusDay = 0;

    @BindView(R.id.track_photo)
    RoundedImageView mTrackPhoto;
    @BindView(R.id.track_title)
    TextView mTrackTitle;
    @BindView(R.id.track_time)
    TextView mTrackTime;

    //任务大模式，多个指定投稿
    @BindView(R.id.track_multi_title)
    TextView mTrackMultiTitle;
    @BindView(R.id.track_multi_num)
    TextView mTrackMultiNum;
    @BindView(R.id.track_multi_money)
    TextView mTrackMultiMoney;
    @BindView(R.id.track_multi_day)
    TextView mTrackMultiDay;
    @BindView(R.id.track_jump_container)
    LinearLayout mJumpContainer;
    @BindView(R.id.track_bottom_jump)
    TextView mBottomJump;

    @BindView(R.id.track_multi_sorrow_pic)
    ImageView mTrackSorrowPic;

    public TrackNoPicView(Context context) {
        // Creates the view without inflating or binding the layout, so the bound fields stay null
        // and the listener is unset.
        super(context);
    }

    public TrackNoPicView(Context context, ITrackClickListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_track_no_pic_view, this);
        ButterKnife.bind(this);
        this.mContext = context;
        mListener = listener;
    }

    public PersonalUserEntity getUserEntity() {
        return mUserEntity;
    }

    public void setUserEntity(PersonalUserEntity userEntity) {
        this.mUserEntity = userEntity;
    }

    /**
     * 任务多人参与列表
     *
     * @param data
     */
    public void TrackBindData(TopicInfo data) {
        mData = data;
        String imagePath = "";
        // The avatar comes from the topic first and then from the user entity; with neither, the
        // photo view is left unchanged.
        if (!TextUtils.isEmpty(data.getAvatar())) {
            imagePath = data.getAvatar();
        } else {
            if (mUserEntity != null) {
                imagePath = mUserEntity.getData().getAvatar();
            }
        }
        if (!TextUtils.isEmpty(imagePath)) {
            FSImageLoader.displayHeader(mContext, imagePath, mTrackPhoto);
        }
        if (!TextUtils.isEmpty(data.getNickname())) {
            mTrackTitle.setText(data.getNickname());
        } else {
            if (mUserEntity != null) {
                mTrackTitle.setText(mUserEntity.getData().getNickname());
            }
        }
        mTrackTime.setText(DateUtils.getPlanetPublishTime(data.getCurrent_time(), data.getPublish_time()));


        mTrackMultiTitle.setText(data.getName());

        // The count text is written only when the count is nonzero; at zero the icon is hidden and
        // the text keeps whatever it held before.
        if (data.getVideos_num() != 0) {
            mTrackMultiNum.setText("" + data.getVideos_num());
            mTrackSorrowPic.setVisibility(VISIBLE);
        } else {
            mTrackSorrowPic.setVisibility(GONE);
        }
        if (data.getRmb_num() == 0) {
            mTrackMultiMoney.setVisibility(GONE);
        } else {
            mTrackMultiMoney.setVisibility(VISIBLE);
            mTrackMultiMoney.setText(DataUtils.formatTopicMoney(data.getRmb_num()));
        }

        mBottomJump.setTextSize(14);
        mBottomJump.setText(Html.fromHtml("还没有人参与哦，<font color='#FD4250'>快去参与吧</font>"));
        // A deadline of 0 hides the countdown; any other value shows it and fills it through
        // setFinishTime.
        if (TextUtils.isEmpty(data.getDeadline() + "") ||
                TextUtils.equals(data.getDeadline() + "", "0")) {
            mTrackMultiDay.setVisibility(View.GONE);
        } else {
            mTrackMultiDay.setVisibility(View.VISIBLE);
            setFinishTime(data);
        }
    }

    /**
     * 设置结束时间
     *
     * @param data
     */
    public void setFinishTime(TopicInfo data) {
        // Both values are treated as seconds, and integer division cuts the remainder into whole
        // minutes, hours and days.
        long currentSecond = data.getCurrent_time();
        long endSecond = data.getDeadline();
        long surplusSecond = endSecond - currentSecond;
        long surplusMinute = surplusSecond / 60;
        long surplusHour = surplusMinute / 60;
        long surplusDay = surplusHour / 24;

        // Under a minute shows 1 minute, under an hour shows minutes only, under a day shows hours
        // plus leftover minutes, and otherwise days plus leftover hours. For 3700 s: 61 minutes
        // and 1 hour, so hour is 1 and minute is 1. For 90061 s: 25 hours and 1 day, so day is 1,
        // hour is 1 and minute is 0.
        if (surplusSecond <= 0) {
            mTrackMultiDay.setText(mContext.getResources().getString(R.string.track_time_end));
            return;
        } else if (surplusSecond < 60) {
            mSurplusMinute = 1;
            mSurplusHour = 0;
            mSurplusDay = 0;
        } else if (surplusMinute >= 1 && surplusMinute < 60) {
            mSurplusMinute = surplusMinute;
            mSurplusHour = 0;
            mSurplusDay = 0;
        } else if (surplusHour >= 1 && surplusHour < 24) {
            mSurplusHour = surplusHour;
            mSurplusMinute = surplusMinute - surplusHour * 60;
            mSurplusDay = 0;
        } else {
            mSurplusDay = surplusDay;
            mSurplusHour = surplusHour - surplusDay * 24;
            mSurplusMinute = 0;
        }
        String time = String.format(getResources().getString(R.string.collection_theme_view_tv_end_time), String.valueOf(mSurplusDay),
                String.valueOf(mSurplusHour), String.valueOf(mSurplusMinute));
        //获取字符串对应的值
        int timeDayIndex = time.indexOf("天") - String.valueOf(mSurplusDay).length();
        int timeHourIndex = time.indexOf("小时") - String.valueOf(mSurplusHour).length();
        int timeMinuteIndex = time.indexOf("分钟") - String.valueOf(mSurplusMinute).length();
        int[] timeSearch = {timeDayIndex, timeHourIndex, timeMinuteIndex};

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(time);
        // A zero day part is deleted together with its one-character marker. The hour and minute
        // starts then move back by the same amount so that later spans and deletions still hit the
        // right characters.
        if (mSurplusDay != 0) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(mContext.getString(R.color.color_FFFD4250))), timeSearch[0], timeSearch[0] + String.valueOf(mSurplusDay).length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            spannableStringBuilder.delete(timeSearch[0], timeSearch[0] + (String.valueOf(mSurplusDay).length() + 1));
            timeSearch[1] = timeSearch[0];
            timeSearch[2] = (timeSearch[2] - (String.valueOf(mSurplusDay).length() + 1));
        }
        if (mSurplusHour != 0) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(mContext.getString(R.color.color_FFFD4250))),
                    timeSearch[1], timeSearch[1] + String.valueOf(mSurplusHour).length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            // The hour and minute markers are two characters long, hence length + 2. After the
            // hour part is gone, the minute part starts where the hour part did.
            spannableStringBuilder.delete(timeSearch[1], timeSearch[1] + String.valueOf(mSurplusHour).length() + 2);
            timeSearch[2] = timeSearch[1];
        }
        if (mSurplusMinute != 0) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(mContext.getString(R.color.color_FFFD4250))),
                    timeSearch[2], timeSearch[2] + String.valueOf(mSurplusMinute).length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            spannableStringBuilder.delete(timeSearch[2], timeSearch[2] + String.valueOf(mSurplusMinute).length() + 2);
        }
        mTrackMultiDay.setText(spannableStringBuilder);
    }

    /**
     * Title clicks report TRACK_VIDEO_TITLE, and both containers report TRACK_VIDEO_JUMP; the
     * second argument is always null here.
     */
    @OnClick({R.id.common_title, R.id.track_multi_title_container, R.id.track_jump_container})
    public void onClick(View view) {
        int resId = view.getId();
        switch (resId) {
            case R.id.common_title:
                mListener.onClick(view, null, mData, ITrackClickListener.TRACK_VIDEO_TITLE);
                break;
            case R.id.track_jump_container:
            case R.id.track_multi_title_container:
                mListener.onClick(view, null, mData, ITrackClickListener.TRACK_VIDEO_JUMP);
                break;
            default:
                break;
        }
    }
}
