/*
 * Shows one planet entry as a card. bindData fills the cover, title, description, video and
 * follower counts and goods strip from a PersonalDataInfo and keeps that info, and bindListener
 * stores the Activity used both by the goods strip and for navigation. Tapping any of the five
 * image or text views opens PlanetActivity2 for the stored planet id on the video tab. bindData
 * hands mActivity to the goods view, so bindListener needs to run first. A click needs an earlier
 * non-null bindData, because onClick reads the stored info.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.goods.GoodsItemView;
import com.makeramen.roundedimageview.RoundedImageView;

public class DiscoverZoneListView extends PersonalDataBaseView<PersonalDataInfo> {

    @BindView(R.id.discover_zone_list_cover)
    RoundedImageView    mDiscoverZoneListCover;
    @BindView(R.id.discover_zone_list_title)
    TextView            mDiscoverZoneListTitle;
    @BindView(R.id.discover_zone_list_desc)
    TextView            mDiscoverZoneListDesc;
    @BindView(R.id.discover_zone_list_video_count)
    TextView            mDiscoverZoneListVideoCount;
    @BindView(R.id.discover_zone_list_follow_count)
    TextView            mDiscoverZoneListFollowCount;
    @BindView(R.id.discover_zone_list_goods_view)
    GoodsItemView       mDiscoverZoneListGoodsView;
    @BindView(R.id.root_view)
    ConstraintLayout    mRootView;

    /**
     * Last info accepted by bindData; onClick reads its planet id, so it must be non-null before
     * any tap is handled.
     */
    private PersonalDataInfo    mDiscoverInfo;
    /**
     * Set only by bindListener and null until then; both the goods strip and the click navigation
     * read it.
     */
    private Activity            mActivity;


    public DiscoverZoneListView(@NonNull Context context) {
        super(context);
    }

    public DiscoverZoneListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverZoneListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoverZoneListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_discover_zone_list;
    }

    @Override
    public void bindData(PersonalDataInfo discoverInfo, int position) {
        // A null info returns early, so every view and mDiscoverInfo keep showing the previous
        // binding.
        if (discoverInfo == null)
            return;
        mDiscoverInfo = discoverInfo;
        FSImageLoader.displayCover(getContext(), discoverInfo.getCover(), mDiscoverZoneListCover);
        mDiscoverZoneListTitle.setText(discoverInfo.getName());
        mDiscoverZoneListDesc.setText(discoverInfo.getDescription());
        // Each count is first formatted by DataUtils.formatNormalNum and then inserted into a
        // format string resource, so the resource decides the wording around the number.
        mDiscoverZoneListVideoCount.setText(getContext().getString(R.string.format_videos_count, DataUtils.formatNormalNum(discoverInfo.getVideos_num())));
        mDiscoverZoneListFollowCount.setText(getContext().getString(R.string.format_followers_count, DataUtils.formatNormalNum(discoverInfo.getPerson_num())));
        // Visibility follows the text just set: a null or empty name or description gets GONE, so
        // that view takes no space in the layout.
        mDiscoverZoneListTitle.setVisibility(TextUtils.isEmpty(discoverInfo.getName()) ? GONE : VISIBLE);
        mDiscoverZoneListDesc.setVisibility(TextUtils.isEmpty(discoverInfo.getDescription()) ? GONE : VISIBLE);
        // The goods view receives the goods list, its count, the literal "planet" and the planet
        // id converted to a string; mActivity is whatever bindListener last stored.
        mDiscoverZoneListGoodsView.bindData(mActivity, discoverInfo.getGoods(), discoverInfo.getGoods_num(), "planet", String.valueOf(discoverInfo.getPlanet_id()));
    }

    public void bindListener(Activity activity) {
        mActivity = activity;
    }

    @OnClick({R.id.discover_zone_list_cover, R.id.discover_zone_list_title, R.id.discover_zone_list_desc,
            R.id.discover_zone_list_video_count, R.id.discover_zone_list_follow_count})
    public void onClick(View view) {
        // Every id listed in @OnClick reaches this one shared branch; an id added to the
        // annotation but not to these cases would be silently ignored.
        switch (view.getId()) {
            case R.id.discover_zone_list_cover:
            case R.id.discover_zone_list_title:
            case R.id.discover_zone_list_desc:
            case R.id.discover_zone_list_video_count:
            case R.id.discover_zone_list_follow_count:
                //取星球id进入界面
                PlanetActivity2.start(mActivity, String.valueOf(mDiscoverInfo.getPlanet_id()),
                        PersonalHomePageActivity.FragmentType.VIDEO);
                break;
        }
    }
}
