/*
 * Renders a topic tile in a two-column discover feed and opens that topic's theme screen when
 * tapped. bindData gives the container a fixed width of half the screen minus 31 dp and makes the
 * cover a square of that width. It then loads the item's avatar image and shows its name, and
 * keeps the item for onClick. Tapping the cover or the title calls ThemeActivity.start with the
 * item's topic_id as a String and false, using the Activity stored by bindListener.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.makeramen.roundedimageview.RoundedImageView;

public class DiscoverTopicFeedView extends PersonalDataBaseView<PersonalDataInfo> {
    @BindView(R.id.discover_topic_feed_cover)
    RoundedImageView mDiscoverTopicFeedCover;
    @BindView(R.id.discover_topic_feed_title)
    TextView mDiscoverTopicFeedTitle;
    @BindView(R.id.topic_feed_container)
    FrameLayout feedContainer;
    /**
     * Set only by bindListener and used by onClick as the context for starting ThemeActivity.
     */
    private Activity mActivity;
    private PersonalDataInfo mPersonalDataInfo;

    public DiscoverTopicFeedView(@NonNull Context context) {
        super(context);
    }

    public DiscoverTopicFeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverTopicFeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoverTopicFeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindData(PersonalDataInfo mPersonalDataInfo, int position) {
        // A null item returns early and leaves the previous item's views and stored data in place.
        if (mPersonalDataInfo == null) {
            return;
        }
        this.mPersonalDataInfo = mPersonalDataInfo;
        // On a 1080 px screen at density 3: (1080 - 93) / 2 = 493 px, with the half pixel dropped
        // by integer division.
        int width = (FSScreen.getScreenWidth(getContext()) - FSScreen.dip2px(getContext(), 31)) / 2;
        // New FrameLayout params replace the container's: the width is fixed and the height wraps
        // its content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        feedContainer.setLayoutParams(params);
        width = (FSScreen.getScreenWidth(getContext()) - FSScreen.dip2px(getContext(), 31)) / 2;
        mDiscoverTopicFeedCover.getLayoutParams().width = width;
        // Height equals width, so the 493 px example gives a 493 x 493 px square.
        mDiscoverTopicFeedCover.getLayoutParams().height = width;
        // The image comes from the item's avatar field and is loaded with the vertical-cover
        // helper.
        FSImageLoader.displayVerticalCover(getContext(), mPersonalDataInfo.getAvatar(), mDiscoverTopicFeedCover);
        mDiscoverTopicFeedTitle.setText(mPersonalDataInfo.getName());
    }

    public void bindListener(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Both the cover and the title route here and trigger the same action.
     */
    @OnClick({R.id.discover_topic_feed_cover, R.id.discover_topic_feed_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discover_topic_feed_cover:
            case R.id.discover_topic_feed_title:
                // The key is topic_id, not the id field the ad tile sends.
                ThemeActivity.start(mActivity, String.valueOf(mPersonalDataInfo.getTopic_id()), false);
                break;
        }
    }

    /**
     * Returns the layout resource whose views carry the ids bound above.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.view_discover_topic_feed;
    }
}
