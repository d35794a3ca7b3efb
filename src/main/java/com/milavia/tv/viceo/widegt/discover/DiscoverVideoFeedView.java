/*
 * Shows one video card in the discover feed: a cover sized by the video's aspect ratio, the planet
 * name as title and the video name as text. bindData remembers the info. onClick then uses that
 * info with the activity set by bindListener to open either the video player or the planet page.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.activity.VideoPlayActivity;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 描    述：发现页视频封装View
 */
public class DiscoverVideoFeedView extends PersonalDataBaseView<PersonalDataInfo>{

    @BindView(R.id.discover_video_feed_cover)
    RoundedImageView mDiscoverVideoFeedCover;
    @BindView(R.id.discover_video_feed_title)
    TextView mDiscoverVideoFeedTitle;
    @BindView(R.id.discover_video_feed_content)
    TextView mDiscoverVideoFeedContent;

    private Activity mActivity;
    private PersonalDataInfo mPersonalDataInfo;
    private int mPosition;

    public DiscoverVideoFeedView(@NonNull Context context) {
        super(context);
    }

    public DiscoverVideoFeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverVideoFeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoverVideoFeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindData(final PersonalDataInfo info, int position){
        if (info == null){
            return;
        }
        mPersonalDataInfo = info;
        mPosition = position;
        // Two columns share the screen width minus 31dp. For example, 1080px at density 3 gives
        // (1080 - 93) / 2 = 493px.
        int width = (FSScreen.getScreenWidth(getContext()) - FSScreen.dip2px(getContext(),31))/2;
        float ratio = info.getRatio();
        mDiscoverVideoFeedCover.getLayoutParams().width = width;
        // The ratio acts as width over height. Between 0.75 and 1, height = width / ratio (0.8
        // with width 493 gives 616). At 0.75 or below, including zero or negative, height is fixed
        // at 4:3 portrait (493 * 4 / 3 = 657). Above 1 the cover is square.
        if (ratio <= 1){
            if (ratio > 0.75){
                mDiscoverVideoFeedCover.getLayoutParams().height = (int)(width / ratio);
            } else {
                mDiscoverVideoFeedCover.getLayoutParams().height = (int)(width * 4f / 3f);
            }
        } else {
            mDiscoverVideoFeedCover.getLayoutParams().height = width;
        }
        // 封面
        FSImageLoader.displayVerticalCover(getContext(), info.getCover(), mDiscoverVideoFeedCover);

        // 标题: 星球名
        mDiscoverVideoFeedTitle.setText(info.getPlanet_name());

        // The name is set even when empty; the next line hides the view in that case.
        mDiscoverVideoFeedContent.setText(info.getName());

        mDiscoverVideoFeedContent.setVisibility(TextUtils.isEmpty(info.getName()) ? GONE : VISIBLE);
    }

    /**
     * 点击事件
     */
    public void bindListener(Activity activity){
        this.mActivity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_discover_video_feed;
    }

    @OnClick({R.id.discover_video_feed_cover, R.id.discover_video_feed_title, R.id.discover_video_feed_content})
    public void onClick(View view){
        switch (view.getId()){
            // Cover and content both open the player, and both stop quietly when nothing is bound
            // or PlayerUtil returns no video.
            case R.id.discover_video_feed_cover:
            case R.id.discover_video_feed_content:
                if (mPersonalDataInfo == null){
                    return;
                }
                BaseVideoInfo baseVideoInfo = PlayerUtil.getBaseVideoFromDiscoverInfo(mPersonalDataInfo);
                if (baseVideoInfo == null){
                    return;
                }
                VideoPlayActivity.start(mActivity, baseVideoInfo,false);
                break;
            // A title tap opens the planet page, passing the planet id as a string and the VIDEO
            // fragment type.
            case R.id.discover_video_feed_title:
                // 星球点击
                PlanetActivity2.start(mActivity, String.valueOf(mPersonalDataInfo.getPlanet_id()), PersonalHomePageActivity.FragmentType.VIDEO);
                break;
        }
    }

}
