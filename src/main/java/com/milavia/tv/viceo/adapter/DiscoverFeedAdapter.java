/*
 * Displays the feed-style discover rows, reusing DiscoverAdapter's fields and constructor while
 * swapping in its own set of layouts and binding. Because the parent constructor calls the
 * overridden addItemLayouts, only the six feed types get layouts. convert then finds each feed row
 * view by id and binds it with the activity and the item.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.OnDiscoverItemClickListener;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.discover.DiscoverGoodFeedView;
import com.milavia.tv.viceo.widegt.discover.DiscoverGoodVideoFeedView;
import com.milavia.tv.viceo.widegt.discover.DiscoverTopicADFeedView;
import com.milavia.tv.viceo.widegt.discover.DiscoverTopicFeedView;
import com.milavia.tv.viceo.widegt.discover.DiscoverVideoFeedView;
import com.milavia.tv.viceo.widegt.discover.DiscoverZoneFeedView;

import java.util.List;

public class DiscoverFeedAdapter extends DiscoverAdapter {

    public DiscoverFeedAdapter(Activity activity, List<PersonalDataInfo> list, OnDiscoverItemClickListener listener, LikeCommentView.LikeCommentOptionListener optionListener) {
        // The parent constructor calls this class's addItemLayouts, not the parent's, so the base
        // discover types are never registered here.
        super(activity, list, listener, optionListener);
    }

    /**
     * Does not call super, so types such as TYPE_ZONE or TYPE_VIDEO have no layout in this
     * adapter.
     */
    @Override
    protected void addItemLayouts() {
        addItemType(PersonalDataInfo.TYPE_ZONE_FEED, R.layout.item_discover_type_zone_feed);
        addItemType(PersonalDataInfo.TYPE_VIDEO_FEED, R.layout.item_discover_type_video_feed);
        addItemType(PersonalDataInfo.TYPE_TOPIC_FEED, R.layout.item_discover_type_topic_feed);
        addItemType(PersonalDataInfo.TYPE_GOOD_VIDEO_FEED, R.layout.item_discover_type_good_video_feed);
        addItemType(PersonalDataInfo.TYPE_GOOD_FEED, R.layout.item_discover_type_good_feed);
        addItemType(PersonalDataInfo.TYPE_TOPIC_AD, R.layout.item_discover_type_ad);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalDataInfo item) {
        if (item == null) return;

        final int itemViewType = helper.getItemViewType();
        final int position = helper.getLayoutPosition();

        // Every feed row gets only the activity; the click and option listeners the parent holds
        // are not passed to any of them.
        switch (itemViewType) {
            case PersonalDataInfo.TYPE_VIDEO_FEED:
                DiscoverVideoFeedView videoFeedView = (DiscoverVideoFeedView) helper.getView(R.id.discover_video_feed_view);
                videoFeedView.bindListener(mActivity);
                videoFeedView.bindData(item, position);
                break;
            case PersonalDataInfo.TYPE_ZONE_FEED:
                DiscoverZoneFeedView zoneFeedView = (DiscoverZoneFeedView) helper.getView(R.id.discover_zone_feed_view);
                zoneFeedView.bindListener(mActivity);
                zoneFeedView.bindData(item, position);
                break;
            case PersonalDataInfo.TYPE_TOPIC_FEED:
                DiscoverTopicFeedView topicFeedView = (DiscoverTopicFeedView) helper.getView(R.id.discover_topic_feed_view);
                topicFeedView.bindListener(mActivity);
                topicFeedView.bindData(item, position);
                break;
            case PersonalDataInfo.TYPE_GOOD_VIDEO_FEED:
                DiscoverGoodVideoFeedView goodVideoFeedView = (DiscoverGoodVideoFeedView) helper.getView(R.id.discover_good_video_feed_view);
                // For both good-feed types, data is bound before the listener, the reverse of the
                // other cases.
                goodVideoFeedView.bindData(item, position);
                goodVideoFeedView.bindListener(mActivity);
                break;
            case PersonalDataInfo.TYPE_GOOD_FEED:
                DiscoverGoodFeedView goodFeedView = (DiscoverGoodFeedView) helper.getView(R.id.discover_good_feed_view);
                goodFeedView.bindData(item, position);
                goodFeedView.bindListener(mActivity);
                break;
            case PersonalDataInfo.TYPE_TOPIC_AD:
                DiscoverTopicADFeedView topicADFeedView = (DiscoverTopicADFeedView) helper.getView(R.id.discover_topic_ad_feed_view);
                topicADFeedView.bindListener(mActivity);
                topicADFeedView.bindData(item, position);
                break;
            // Base discover types fall through here, since this convert replaces the parent's
            // instead of calling it.
            default:
                break;
        }
    }
}
