/*
 * Shows one task card in single-item mode: the poster's avatar, nickname and publish time, the
 * item title, the cover image, the task name, the people and video counts, and the reward. The
 * two-argument constructor inflates and binds the layout and stores the click listener.
 * TrackBindData then fills the views from a TopicInfo and picks a portrait or a landscape cover
 * container according to the data's ratio. For landscape covers an asynchronous Glide target is
 * kept so that the next bind can cancel it. onClick reports clicks on the title, the task name and
 * either cover container to the listener, along with the bound data.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.ITrackClickListener;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.DateUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class TrackSingleView extends RelativeLayout {
    @BindView(R.id.track_photo)
    RoundedImageView mTrackPhoto;
    @BindView(R.id.track_title)
    TextView mTrackTitle;
    @BindView(R.id.track_time)
    TextView mTrackTime;
    @BindView(R.id.single_title)
    TextView mSingleTitle;
    @BindView(R.id.single_image)
    ImageView mSingleImage;
    @BindView(R.id.single_land_image)
    ImageView mSingleLandImage;
    @BindView(R.id.track_name)
    TextView mTrackName;
    @BindView(R.id.track_name_pic)
    RoundedImageView mTrackNamePic;

    @BindView(R.id.single_land_image_container)
    RelativeLayout mSingleLandContainer;
    @BindView(R.id.track_video_number)
    TextView mTrackVideoNumber;
    @BindView(R.id.track_people)
    TextView mTrackPeople;


    //单任务底部打工者layout
    @BindView(R.id.track_deliver)
    View mTrackDeliver;
    @BindView(R.id.track_single_money_pic)
    ImageView mTrackMoneyPic;
    @BindView(R.id.track_single_money)
    TextView trackSingleMoney;
    @BindView(R.id.track_people_container)
    LinearLayout mTrackPeopleContainer;
    @BindView(R.id.single_image_container)
    RelativeLayout mSingleContainer;

    private Context mContext;
    private ITrackClickListener mListener;
    private TopicInfo mData;
    /**
     * The pending landscape cover request, held so that the next TrackBindData can cancel it
     * before starting another.
     */
    private SimpleTarget<Bitmap> mLandTarget;
    /**
     * Shown instead of the real count once that count exceeds 999.
     */
    private String MAX_NUMBER = "999+";

    public TrackSingleView(Context context) {
        // Leaves the layout uninflated and unbound, so the bound fields stay null.
        super(context);
    }

    public TrackSingleView(Context context, ITrackClickListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_track_single_view, this);
        ButterKnife.bind(this);
        mContext = context;
        mListener = listener;
    }

    /**
     * TrackView中单任务列表模式
     *
     * @param data
     */
    public void TrackBindData(TopicInfo data) {
        mData = data;
        FSImageLoader.displayHeader(mContext, data.getAvatar(), mTrackPhoto);
        mTrackTitle.setText(data.getNickname());
        mTrackTime.setText(DateUtils.getPlanetPublishTime(data.getCurrent_time(), data.getTopic_publish_time()));

        if (TextUtils.isEmpty(data.getName())) {
            mSingleTitle.setVisibility(GONE);
        } else {
            mSingleTitle.setVisibility(VISIBLE);
            mSingleTitle.setText(data.getName());
        }


        // The cover is drawn here for every ratio. When the ratio is below 1, the Glide load
        // further down draws it again into the same view.
        FSImageLoader.display(mContext, data.getCover(), mSingleImage);
        mTrackName.setText(data.getTopic_name());

        if (data.getPerson_num() == 0) {
            mTrackPeople.setVisibility(GONE);
            mTrackDeliver.setVisibility(GONE);
        } else {
            mTrackPeople.setVisibility(VISIBLE);
            mTrackDeliver.setVisibility(VISIBLE);
            // Counts above 999 show as 999+, so 1200 people reads as 999+ while 999 shows as is.
            if (data.getPerson_num() > 999) {
                mTrackPeople.setText(mContext.getString(R.string.track_view_people_number, String.valueOf(MAX_NUMBER)));
            } else {
                mTrackPeople.setText(mContext.getString(R.string.track_view_people_number, String.valueOf(data.getPerson_num())));
            }
        }
        if (data.getTopic_rmb_num() == 0) {
            mTrackMoneyPic.setVisibility(GONE);
            trackSingleMoney.setVisibility(GONE);
        } else {
            mTrackMoneyPic.setVisibility(VISIBLE);
            trackSingleMoney.setVisibility(VISIBLE);
            trackSingleMoney.setText(DataUtils.formatTopicMoney(data.getTopic_rmb_num()));
        }

        // Runs after the people check and also sets mTrackDeliver, so the video count decides its
        // final state: 5 people with 0 videos leaves it GONE.
        if (data.getVideos_num() == 0) {
            mTrackVideoNumber.setVisibility(GONE);
            mTrackDeliver.setVisibility(GONE);
        } else {
            mTrackVideoNumber.setVisibility(VISIBLE);
            mTrackDeliver.setVisibility(VISIBLE);
            if (data.getVideos_num() > 999) {
                mTrackVideoNumber.setText(mContext.getString(R.string.track_view_video_number, String.valueOf(MAX_NUMBER)));
            } else {
                mTrackVideoNumber.setText(mContext.getString(R.string.track_view_video_number, String.valueOf(data.getVideos_num())));
            }
        }

        // With neither count, the row is shrunk to 1 px high and made INVISIBLE rather than GONE.
        if (data.getVideos_num() == 0 && data.getPerson_num() == 0) {
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mTrackPeopleContainer.getLayoutParams();
            linearParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            linearParams.height = 1;
            mTrackPeopleContainer.setLayoutParams(linearParams);
            mTrackPeopleContainer.setVisibility(INVISIBLE);
        } else {
            // Restores full height and visibility, undoing the shrink above when the same view is
            // bound again with counts.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mTrackPeopleContainer.getLayoutParams();
            linearParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            linearParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            mTrackPeopleContainer.setLayoutParams(linearParams);

            mTrackPeopleContainer.setVisibility(VISIBLE);
        }

        // A ratio below 1 uses the portrait container; a ratio of 1 or more uses the landscape
        // one.
        boolean flag = data.getRatio() < 1;
        // Cancels any earlier landscape load so that its bitmap cannot arrive after this bind and
        // overwrite the new cover.
        if (mLandTarget != null) {
            Glide.clear(mLandTarget);
        }
        if (flag) {
            Glide.with(mContext).load(data.getCover()).into(mSingleImage);
            mSingleContainer.setVisibility(VISIBLE);
            mSingleLandContainer.setVisibility(GONE);
        } else {
            // The bitmap is requested centre-cropped at 250 by 200, and the new target is stored
            // in mLandTarget within the same expression.
            Glide.with(mContext).load(data.getCover()).asBitmap().centerCrop().into(mLandTarget = new SimpleTarget<Bitmap>(250, 200) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSingleLandImage.getLayoutParams();
                    // Width is the screen width less 15 dp on each side, and height is that width
                    // divided by the fixed ratio. On a 1080 px screen where 15 dp is 45 px, width
                    // is 990 and height is 556 after truncation.
                    layoutParams.width = FSScreen.getScreenWidth(mContext) - FSScreen.dip2px(mContext, 15) * 2;
                    layoutParams.height = (int) (layoutParams.width / 1.7783505154639174);
                    layoutParams.setMargins(FSScreen.dip2px(mContext, 15), 0, FSScreen.dip2px(mContext, 15), 0);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mSingleLandImage.setLayoutParams(layoutParams);
                    mSingleLandImage.setImageBitmap(resource);
                }
            });
            mSingleContainer.setVisibility(GONE);
            mSingleLandContainer.setVisibility(VISIBLE);
        }


    }

    /**
     * Either cover container reports TRACK_VIDEO_SINGLE_ITEM, the task name container reports
     * TRACK_VIDEO_JUMP and the title reports TRACK_VIDEO_TITLE; the second argument is always null
     * here.
     */
    @OnClick({R.id.common_title, R.id.track_name_container, R.id.single_image_container, R.id.single_land_image_container})
    public void onClick(View view) {
        int resId = view.getId();
        switch (resId) {
            case R.id.common_title:
                mListener.onClick(view, null, mData, ITrackClickListener.TRACK_VIDEO_TITLE);
                break;
            case R.id.track_name_container:
                mListener.onClick(view, null, mData, ITrackClickListener.TRACK_VIDEO_JUMP);
                break;
            case R.id.single_image_container:
            case R.id.single_land_image_container:
                mListener.onClick(view, null, mData, ITrackClickListener.TRACK_VIDEO_SINGLE_ITEM);
                break;
            default:
                break;
        }
    }
}
