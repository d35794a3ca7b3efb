/*
 * Shows one planet tile in a two-column discover grid, with a cover and a title, and opens that
 * planet when tapped. bindData sizes the tile to half the screen width minus a margin, gives the
 * cover a 4:3 height-to-width shape, and stores the item. bindListener provides the activity that
 * onClick uses to start the planet screen.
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
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.makeramen.roundedimageview.RoundedImageView;

public class DiscoverZoneFeedView extends PersonalDataBaseView<PersonalDataInfo> {
    @BindView(R.id.discover_zone_feed_cover)
    RoundedImageView mDiscoverZoneFeedCover;
    @BindView(R.id.discover_zone_feed_title)
    TextView mDiscoverZoneFeedTitle;
    @BindView(R.id.discover_zone_feed_enter)
    TextView mDiscoverZoneFeedEnter;
    @BindView(R.id.discover_zone_container)
    FrameLayout zoneContainer;
    @BindView(R.id.container)
    View mContainer;

    /**
     * Set by bindData; onClick reads its planet id, so a tap assumes a non-null item was bound.
     */
    private PersonalDataInfo mPersonalDataInfo;
    /**
     * Must be set through bindListener before a tap, since onClick starts the planet screen from
     * it.
     */
    private Activity mActivity;

    public DiscoverZoneFeedView(@NonNull Context context) {
        super(context);
    }

    public DiscoverZoneFeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverZoneFeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoverZoneFeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindData(PersonalDataInfo discoverInfo, int position) {
        // A null item returns early and keeps the previous tile's content.
        if (discoverInfo == null) {
            return;
        }
        mPersonalDataInfo = discoverInfo;

        // Replaces the container's layout params with half of the screen width minus 31dp, and
        // wrap_content height. For example, a 1080px screen at density 3 gives (1080 - 93) / 2 =
        // 493px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((FSScreen.getScreenWidth(getContext()) - FSScreen.dip2px(getContext(), 31)) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        zoneContainer.setLayoutParams(params);

        // Uses the same formula as the container width, so the cover and the inner container match
        // it.
        int imageWidth = (FSScreen.getScreenWidth(getContext()) - FSScreen.dip2px(getContext(), 31)) / 2;

        mPersonalDataInfo.getRatio();

        mDiscoverZoneFeedCover.getLayoutParams().width = imageWidth;
        mContainer.getLayoutParams().width = imageWidth;
        // Height is four thirds of the width, truncated to int. For example, 493 * 4 = 1972,
        // divided by 3f is 657.33, which becomes 657px.
        mDiscoverZoneFeedCover.getLayoutParams().height = (int)(imageWidth * 4 / 3f);

        FSImageLoader.displayVerticalCover(getContext(), mPersonalDataInfo.getCover(), mDiscoverZoneFeedCover);
        mDiscoverZoneFeedTitle.setText(mPersonalDataInfo.getName());

    }

    /**
     * Only the activity is needed here; this view has no like/comment listener.
     */
    public void bindListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_discover_zone_feed;
    }

    @OnClick({R.id.discover_zone_feed_cover, R.id.discover_zone_feed_enter, R.id.discover_zone_feed_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discover_zone_feed_cover:
            case R.id.discover_zone_feed_enter:
            case R.id.discover_zone_feed_title:
                PlanetActivity2.start(mActivity, String.valueOf(mPersonalDataInfo.getPlanet_id()), PersonalHomePageActivity.FragmentType.VIDEO);
                break;
        }
    }
}
