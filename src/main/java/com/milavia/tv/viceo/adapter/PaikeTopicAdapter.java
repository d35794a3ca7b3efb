/*
 * Renders each topic in a PaikePersonalTopicItem widget. The widget takes a
 * PersonalUserEntity.TopicEntity, so convert copies the topic's fields into a new one of those on
 * every bind. It then hands the widget the click listener that was given to the constructor.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.PaikeTopicEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalUserEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.PaikePersonalTopicItem;

import java.util.List;

public class PaikeTopicAdapter extends BaseQuickAdapter<PaikeTopicEntity.Topic,
        BaseViewHolder> {

    /**
     * Given to every item widget; the interface's callback receives the converted TopicEntity, not
     * the original topic.
     */
    private OnPaikeTopicClickListener mListener;
    private Activity mActivity;

    public PaikeTopicAdapter(int layoutResId, Activity context, List<PaikeTopicEntity.Topic> data, OnPaikeTopicClickListener onPaikeTopicClickListener, LikeCommentView.LikeCommentOptionListener likeCommentOptionListener) {
        super(layoutResId, data);
        mActivity = context;
        mListener = onPaikeTopicClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaikeTopicEntity.Topic topic) {
        PaikePersonalTopicItem item = (PaikePersonalTopicItem) helper.getView(R.id.paike_topic_item);
        // A fresh copy is made on each bind with the comment count, cover, id, follower count,
        // name and video count; any other fields keep their defaults.
        PersonalUserEntity.TopicEntity topicEntity = new PersonalUserEntity.TopicEntity();
        topicEntity.setComment_num(topic.getComment_num());
        topicEntity.setCover(topic.getCover());
        topicEntity.setId(topic.getId());
        topicEntity.setFollowers_num(topic.getFollowers_num());
        topicEntity.setName(topic.getName());
        topicEntity.setVideos_num(topic.getVideos_num());
        item.setListener(mListener);
        item.setData(topicEntity, true);
    }

    public interface OnPaikeTopicClickListener {
        void onItemClick(PersonalUserEntity.TopicEntity topicEntity);
    }
}
