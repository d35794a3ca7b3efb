/*
 * Feeds a RecyclerView with one row per TopicInfo, showing the topic's cover picture, name, cash
 * reward, relative publish time, video count, coins earned and an overdue marker.
 * onCreateViewHolder inflates a row and hands the current click listener to a new holder.
 * onBindViewHolder then shows or hides each part of the row and sets the row height from whether a
 * picture and a reward are present. The list passed in or set later is held by reference, and
 * addData appends into it, so it must be mutable.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.DataUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PersonalTaskAdapter extends RecyclerView.Adapter<PersonalTaskAdapter.PersonalTaskHolder> {
    private Context mContext;
    private List<TopicInfo> mData;
    /**
     * A holder receives this only when it is created, so setmListener has no effect on holders
     * that already exist; set it before the list is first laid out.
     */
    private PersonalVideoAdapter.OnItemClickListener mListener;
    /**
     * getPublish uses this value both as seconds per minute and as minutes per hour.
     */
    private final int SECOND = 60;
    public PersonalTaskAdapter(Context context,List<TopicInfo> data) {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public PersonalTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.personal_task_item,parent,false);
        return new PersonalTaskHolder(view,mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final PersonalTaskHolder personalTaskHolder, int i) {
        final TopicInfo info = mData.get(i);
        if(info == null){
            return;
        }
        // Row height is decided in two steps. Here it depends on the picture: min_height without
        // one, min_height2 with one. The reward check below then overrides it only for rows
        // without a picture: min_height3 without a reward, min_height with a reward.
        if(TextUtils.isEmpty(info.getInto_pic())){
            personalTaskHolder.mImage.setVisibility(View.GONE);
            ((RecyclerView.LayoutParams)personalTaskHolder.mTaskLayout.getLayoutParams()).
                    height = mContext.getResources().getDimensionPixelSize(R.dimen.personal_task_min_height);
            personalTaskHolder.mImageLayout.setVisibility(View.GONE);
        }else{
            personalTaskHolder.mImageLayout.setVisibility(View.VISIBLE);
            personalTaskHolder.mImage.setVisibility(View.VISIBLE);
            personalTaskHolder.mDefaultView.setVisibility(View.VISIBLE);
            ((RecyclerView.LayoutParams)personalTaskHolder.mTaskLayout.getLayoutParams()).
                    height = mContext.getResources().getDimensionPixelSize(R.dimen.personal_task_min_height2);
            ((FrameLayout.LayoutParams)personalTaskHolder.mImage.getLayoutParams()).
                    height = mContext.getResources().getDimensionPixelSize(R.dimen.personal_task_min_height2);
            personalTaskHolder.mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The request is loaded through the application context, so it follows the application
            // lifecycle rather than a screen's. RESULT caches the decoded, resized image on disk
            // rather than the source file.
            Glide.with(mContext.getApplicationContext())
                    .load(info.getInto_pic())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(new ViewTarget<ImageView, GlideDrawable>(personalTaskHolder.mImage) {
                        @Override
                        public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            personalTaskHolder.mImage.setImageDrawable(glideDrawable);
                            // The placeholder stays up until a picture actually arrives; a failed
                            // load leaves it visible.
                            personalTaskHolder.mDefaultView.setVisibility(View.GONE);
                        }
                    });
        }
        personalTaskHolder.mName.setText(info.getName());
        // The reward counts as zero when it is within 0.00001 of zero, so tiny floating-point
        // values also hide the award area.
        if(Math.abs(info.getRmb_num() - 0) < 0.00001){
            personalTaskHolder.mAwardLayout.setVisibility(View.GONE);
            if(TextUtils.isEmpty(info.getInto_pic())) {
                ((RecyclerView.LayoutParams)personalTaskHolder.mTaskLayout.getLayoutParams()).
                        height = mContext.getResources().getDimensionPixelSize(R.dimen.personal_task_min_height3);
            }
        }else{
            personalTaskHolder.mAwardLayout.setVisibility(View.VISIBLE);
            personalTaskHolder.mMoney.setText(DataUtils.formatTopicMoney(info.getRmb_num()));
            if(TextUtils.isEmpty(info.getInto_pic())) {
                ((RecyclerView.LayoutParams) personalTaskHolder.mTaskLayout.getLayoutParams()).
                        height = mContext.getResources().getDimensionPixelSize(R.dimen.personal_task_min_height);
            }
        }
        // A publish time of 0 means unset and leaves the text as it is.
        if(info.getPublish_time() != 0){
            personalTaskHolder.mPublishDes.setText(getPublish(info.getPublish_time(),info.getCurrent_time()));
        }
        if(info.getVideos_num() == 0){
            personalTaskHolder.mVideosNum.setVisibility(View.GONE);
            personalTaskHolder.mDesSplit.setVisibility(View.GONE);
        }else {
            personalTaskHolder.mVideosNum.setVisibility(View.VISIBLE);
            personalTaskHolder.mDesSplit.setVisibility(View.VISIBLE);
            // Counts from 1 to 9999 are shown exactly, while 10000 and above are capped; for
            // example, 12345 shows 共9999+条视频.
            if(info.getVideos_num() > 0 && info.getVideos_num() < 10000) {
                personalTaskHolder.mVideosNum.setText("共" + info.getVideos_num() + "条视频");
            }else if(info.getVideos_num() >= 10000){
                personalTaskHolder.mVideosNum.setText("共9999+条视频");
            }
        }
        // The divider shows only when both the video count and the coin amount are non-zero.
        // Either branch hides it on zero, and this one never sets it back to visible.
        if(Math.abs(info.getCoin_num() - 0) < 0.00001){
            personalTaskHolder.mCoinsNum.setVisibility(View.GONE);
            personalTaskHolder.mDesSplit.setVisibility(View.GONE);
        }else {
            personalTaskHolder.mCoinsNum.setVisibility(View.VISIBLE);
            personalTaskHolder.mCoinsNum.setText("已获" + info.getCoin_num() + "V钻");
        }
        if(info.isIs_overdue()){
            personalTaskHolder.mOverdue.setVisibility(View.VISIBLE);
        }else{
            personalTaskHolder.mOverdue.setVisibility(View.GONE);
        }
    }

    /**
     * Turns two epoch-second stamps into a relative label from the elapsed seconds endTime minus
     * startTime, computed in long. With MIN 60, HOUR 3600, DAY 86400 and MAX_DAY 259200: 45 gives
     * 45秒前发布, 600 gives 10分钟前发布, 7200 gives 2小时前发布 and 172800 gives 2天前发布. At 259200 or more,
     * startTime is shown as a yyyy-MM-dd date in the default time zone. A zero or negative
     * difference returns the empty string.
     */
    private String getPublish(int startTime,int endTime){
        final int MIN = SECOND;
        final int HOUR = MIN * SECOND;
        final int DAY = HOUR * 24;
        final int MAX_DAY = DAY * 3;
        String des = "";
        long difference = endTime - (long) startTime;
        if(difference > 0 && difference <= MIN - 1 ){
            des = difference + "秒" + "前发布";
        }else if(difference > MIN - 1 && difference <= HOUR - MIN){
            des = difference/MIN + "分钟前发布";
        }else if(difference > HOUR - MIN && difference < DAY){
            des = difference/MIN/MIN + "小时前发布";
        }else if(difference >= DAY && difference < MAX_DAY){
            des = difference/MIN/MIN/24 + "天前发布";
        }else if(difference >= MAX_DAY){
            // startTime is in seconds, so it is multiplied by 1000 as a long before the Date is
            // built.
            Date date = new Date(startTime * 1000L);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            des = sf.format(date) + "发布";
        }
        return des;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    public void setmListener(PersonalVideoAdapter.OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * data must not be null, since getItemCount and addData call methods on it. Every row is
     * redrawn.
     */
    public void setData(List<TopicInfo> data){
        this.mData = data;
        this.notifyDataSetChanged();
    }

    public void addData(List<TopicInfo> data){
        // The insert position is read before appending, so the new rows are reported at their
        // actual start. For example, 20 existing rows plus 10 new ones notify positions 20 to 29.
        // A null list changes nothing.
        int pos = mData.size();
        if(data != null) {
            this.mData.addAll(data);
            this.notifyItemRangeInserted(pos,data.size());
        }
    }

    public static class PersonalTaskHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private PersonalVideoAdapter.OnItemClickListener mListener;
        @BindView(R.id.personal_task_item_layout)
        RelativeLayout mTaskLayout;
        @BindView(R.id.personal_task_image)
        ImageView mImage;
        @BindView(R.id.personal_task_title)
        TextView mName;
        @BindView(R.id.personal_task_award)
        LinearLayout mAwardLayout;
        @BindView(R.id.personal_task_money_num)
        TextView mMoney;
        @BindView(R.id.personal_task_publish_des)
        TextView mPublishDes;
        @BindView(R.id.personal_task_videos_num)
        TextView mVideosNum;
        @BindView(R.id.personal_task_coins_num)
        TextView mCoinsNum;
        @BindView(R.id.personal_dec_split)
        View mDesSplit;
        @BindView(R.id.personal_task_overdue)
        ImageView mOverdue;
        @BindView(R.id.personal_task_image_layout)
        FrameLayout mImageLayout;
        @BindView(R.id.personal_task_image_default_view)
        ImageView mDefaultView;
        PersonalTaskHolder(View itemView,PersonalVideoAdapter.OnItemClickListener listener) {
            super(itemView);
            // Fields are filled through ButterKnife before the click listener is attached, because
            // mTaskLayout would still be null otherwise.
            ButterKnife.bind(this,itemView);
            this.mListener = listener;
            mTaskLayout.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            if(mListener != null){
                // getAdapterPosition can return RecyclerView.NO_POSITION while the adapter's data
                // is being updated, and that value is passed on unchanged.
                mListener.onItemClick(view,getAdapterPosition());
            }
        }
    }
}
