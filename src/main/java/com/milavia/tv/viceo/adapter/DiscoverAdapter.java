/*
 * Displays the discover list's mixed rows, picking a layout and a custom row view for each
 * PersonalDataInfo by its view type. The constructor registers each type's layout through
 * addItemLayouts, which a subclass may override to register a different set. For each row, convert
 * finds the row view by id and hands it the listeners it needs, then the item and its position.
 * The scroll position pair is held here and passed only to the topic-video and zone-video rows at
 * bind time.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;
import android.support.v4.util.Pair;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataContentInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.OnDiscoverItemClickListener;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.discover.DiscoverRetrieverUserIconView;
import com.milavia.tv.viceo.widegt.discover.DiscoverTopicIconView;
import com.milavia.tv.viceo.widegt.discover.DiscoverTopicToDoView;
import com.milavia.tv.viceo.widegt.discover.DiscoverTopicVideoView;
import com.milavia.tv.viceo.widegt.discover.DiscoverTopicView;
import com.milavia.tv.viceo.widegt.discover.DiscoverVideoListView;
import com.milavia.tv.viceo.widegt.discover.DiscoverVideoView;
import com.milavia.tv.viceo.widegt.discover.DiscoverZoneListView;
import com.milavia.tv.viceo.widegt.discover.DiscoverZoneVideoView;
import com.milavia.tv.viceo.widegt.discover.DiscoverZoneView;

import java.util.List;

public class DiscoverAdapter extends BaseMultiItemQuickAdapter<PersonalDataInfo, BaseViewHolder> {

    /**
     * Null until setScrollPosition is called; it is read at bind time by the TYPE_TOPIC_VIDEO,
     * TYPE_TOPIC_VIDEO_NEW and TYPE_ZONE_VIDEO rows.
     */
    private Pair<Integer, Integer> mScrollPosition;

    /**
     * Package-private so DiscoverFeedAdapter can pass it to its own row views.
     */
    Activity mActivity;

    private OnDiscoverItemClickListener mListener;
    protected LikeCommentView.LikeCommentOptionListener mOptionListener;

    public DiscoverAdapter(Activity activity, List<PersonalDataInfo> list, OnDiscoverItemClickListener listener, LikeCommentView.LikeCommentOptionListener optionListener) {
        super(list);
        this.mActivity = activity;
        this.mListener = listener;
        this.mOptionListener = optionListener;
        // Runs during construction, so an override in a subclass executes before that subclass's
        // own fields are initialised and must not rely on them.
        addItemLayouts();
    }

    /**
     * Maps each view type to its layout; both topic-video types share one layout, which is why
     * convert handles them in a single case.
     */
    protected void addItemLayouts() {
        addItemType(PersonalDataInfo.TYPE_ZONE, R.layout.item_discover_type_zone);
        addItemType(PersonalDataInfo.TYPE_TOPIC, R.layout.item_discover_type_topic);
        addItemType(PersonalDataInfo.TYPE_VIDEO, R.layout.item_discover_type_video);
        addItemType(PersonalDataInfo.TYPE_TOPIC_VIDEO, R.layout.item_discover_type_topic_video);
        addItemType(PersonalDataInfo.TYPE_TOPIC_VIDEO_NEW, R.layout.item_discover_type_topic_video);
        addItemType(PersonalDataInfo.TYPE_TOPIC_ICON, R.layout.item_discover_type_topic_icon);
        addItemType(PersonalDataInfo.TYPE_ZONE_LIST, R.layout.item_discover_type_zone_list);
        addItemType(PersonalDataInfo.TYPE_VIDEO_LIST, R.layout.item_discover_type_video_list);
        addItemType(PersonalDataInfo.TYPE_ZONE_VIDEO, R.layout.item_discover_type_zone_video);
        addItemType(PersonalDataInfo.TYPE_TOPIC_TODO, R.layout.item_discover_topic_todo_video);
        addItemType(PersonalDataInfo.TYPE_INVITE_USER, R.layout.item_discover_retriever_type_user_icon);
    }

    /**
     * Only rows bound after this call see the new value, because convert reads the field when it
     * binds; rows already on screen keep the old pair until they are rebound.
     */
    public void setScrollPosition(Pair<Integer, Integer> scrollPosition) {
        mScrollPosition = scrollPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalDataInfo item) {
        // A null item leaves the recycled row showing whatever it was last bound with.
        if (item == null) return;

        // The holder's view type is the one registered above, so each case below can cast the view
        // it finds by id in that layout.
        final int itemViewType = helper.getItemViewType();
        final int position = helper.getLayoutPosition();

        switch (itemViewType) {
            case PersonalDataInfo.TYPE_ZONE:
                DiscoverZoneView zoneView = (DiscoverZoneView) helper.getView(R.id.discover_zone_view);
                zoneView.bindListener(mListener);
                zoneView.bindData(item, position);
                break;
            case PersonalDataInfo.TYPE_TOPIC:
                DiscoverTopicView topicView = (DiscoverTopicView) helper.getView(R.id.discover_topic_view);
                topicView.bindListener(mListener);
                topicView.bindData(item, position);
                break;
            case PersonalDataInfo.TYPE_VIDEO:
                DiscoverVideoView videoView = (DiscoverVideoView) helper.getView(R.id.discover_video_view);
                // Plain video rows get the activity and like/comment option listener but not the
                // item click listener.
                videoView.bindListener(mActivity, mOptionListener);
                videoView.bindData(item, position);
                break;
            case PersonalDataInfo.TYPE_TOPIC_VIDEO:
            case PersonalDataInfo.TYPE_TOPIC_VIDEO_NEW:
                DiscoverTopicVideoView topicVideoView = (DiscoverTopicVideoView) helper.getView(R.id.discover_topic_video_view);
                topicVideoView.bindListener(mActivity, mOptionListener, mListener);
                // Set before bindData so the row already has the pair when it binds its content.
                topicVideoView.setScrollPosition(mScrollPosition);
                topicVideoView.bindData(item, position);
                break;
            case PersonalDataInfo.TYPE_TOPIC_ICON:
                DiscoverTopicIconView topicIconView = (DiscoverTopicIconView) helper.getView(R.id.discover_topic_icon_view);
                topicIconView.bindListener(mActivity, mOptionListener, mListener);
                topicIconView.bindData(item, position);
                break;
            case PersonalDataInfo.TYPE_ZONE_LIST:
                DiscoverZoneListView zoneListView = (DiscoverZoneListView) helper.getView(R.id.discover_zone_list_view);
                // Zone-list and video-list rows receive only the activity.
                zoneListView.bindListener(mActivity);
                zoneListView.bindData(item, position);
                break;
            case PersonalDataInfo.TYPE_VIDEO_LIST:
                DiscoverVideoListView videoListView = (DiscoverVideoListView) helper.getView(R.id.discover_video_list_view);
                videoListView.bindListener(mActivity);
                videoListView.bindData(item, position);
                break;
            case PersonalDataInfo.TYPE_ZONE_VIDEO:
                DiscoverZoneVideoView zoneVideoView = (DiscoverZoneVideoView) helper.getView(R.id.discover_zone_video_view);
                zoneVideoView.bindListener(mActivity, mOptionListener, mListener);
                zoneVideoView.setScrollPosition(mScrollPosition);
                zoneVideoView.bindData(item, position);
                break;
            case PersonalDataInfo.TYPE_TOPIC_TODO:
                DiscoverTopicToDoView topicToDoView = (DiscoverTopicToDoView) helper.getView(R.id.discover_topic_todo_view);
                topicToDoView.bindListener(mActivity, mListener);
                topicToDoView.bindData(item, position);
                break;
            case PersonalDataInfo.TYPE_INVITE_USER:
                DiscoverRetrieverUserIconView leftUserIconView = (DiscoverRetrieverUserIconView) helper.getView(R.id.discover_left_user_icon_view);
                DiscoverRetrieverUserIconView rightUserIconView = (DiscoverRetrieverUserIconView) helper.getView(R.id.discover_right_user_icon_view);
                // This type needs at least two contents: get(0) and get(1) throw if the list is
                // shorter, and a null list fails before either call. Example: a three-entry list
                // binds entries 0 and 1 and never shows entry 2.
                PersonalDataContentInfo leftData = item.getContents().get(0);
                PersonalDataContentInfo rightData = item.getContents().get(1);
                // Unlike the other cases, data is bound before the listener here.
                leftUserIconView.bindData(leftData, position);
                leftUserIconView.bindListener(mActivity);
                rightUserIconView.bindData(rightData, position);
                rightUserIconView.bindListener(mActivity);
                break;
            // A view type with no case here is left unbound.
            default:
                break;
        }
    }
}
