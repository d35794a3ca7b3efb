/*
 * Renders a topic advert tile in a two-column discover feed and opens the topic's theme screen
 * with its ad data when tapped. bindData gives the container a fixed width of half the screen
 * minus 31 dp and makes the cover that wide with a 3:4 portrait height. It then loads the item's
 * cover image and shows its name, and keeps the item for onClick. Tapping the cover or the title
 * starts ThemeActivity.startWithAD with the item's id and ad info, using the Activity stored by
 * bindListener.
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

public class DiscoverTopicADFeedView extends PersonalDataBaseView<PersonalDataInfo> {
    @BindView(R.id.discover_topic_feed_cover)
    RoundedImageView mDiscoverTopicFeedCover;
    @BindView(R.id.discover_topic_feed_title)
    TextView mDiscoverTopicFeedTitle;
    @BindView(R.id.discover_topic_feed_container)
    FrameLayout topicFeedContainer;
    /**
     * Set only by bindListener and used by onClick as the context for starting ThemeActivity.
     */
    private Activity mActivity;
    private PersonalDataInfo mPersonalDataInfo;

    public DiscoverTopicADFeedView(@NonNull Context context) {
        super(context);
    }

    public DiscoverTopicADFeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverTopicADFeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoverTopicADFeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindData(PersonalDataInfo mPersonalDataInfo, int position) {
        // A null item returns early, so the tile keeps the previous item's views and stored data.
        if (mPersonalDataInfo == null) {
            return;
        }
        this.mPersonalDataInfo = mPersonalDataInfo;
        // On a 1080 px screen at density 3, 31 dp is 93 px, so the width is (1080 - 93) / 2 = 493
        // px after integer division.
        int width = (FSScreen.getScreenWidth(getContext()) - FSScreen.dip2px(getContext(), 31)) / 2;
        // This builds new FrameLayout params and replaces the container's old ones: the width is
        // fixed and the height wraps its content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        topicFeedContainer.setLayoutParams(params);
        width = (FSScreen.getScreenWidth(getContext()) - FSScreen.dip2px(getContext(), 31)) / 2;
        mDiscoverTopicFeedCover.getLayoutParams().width = width;
        // Height is width * 4 / 3 in integer math: 493 * 4 = 1972, and 1972 / 3 = 657 px.
        mDiscoverTopicFeedCover.getLayoutParams().height = width * 4 / 3;
        FSImageLoader.displayVerticalCover(getContext(), mPersonalDataInfo.getCover(), mDiscoverTopicFeedCover);
        mDiscoverTopicFeedTitle.setText(mPersonalDataInfo.getName());
    }

    public void bindListener(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Cover and title both lead to the same screen. The binding class wires each of them to this
     * method through a debouncing listener.
     */
    @OnClick({R.id.discover_topic_feed_cover, R.id.discover_topic_feed_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discover_topic_feed_cover:
            case R.id.discover_topic_feed_title:
                // The numeric id is passed as a String together with the item's ad info object.
                ThemeActivity.startWithAD(mActivity, String.valueOf(mPersonalDataInfo.getId()), mPersonalDataInfo.getAdsxIndo());
                break;
        }
    }

    /**
     * Returns the layout resource whose views carry the three ids bound above.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.view_discover_topic_ad_feed;
    }
}
