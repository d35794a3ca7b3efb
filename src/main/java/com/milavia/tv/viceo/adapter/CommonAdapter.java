/*
 * Feeds the home screen's vertical list of topics, including footer rows, which are topic entries
 * in the same list. getItemViewType chooses each row's kind from the topic's template string and
 * its video list, and onCreateViewHolder builds the matching view. Topic rows share one
 * RecycledViewPool. They also keep a per-topic position in mViewIndex, so a topic scrolled away
 * and rebound returns to where it was left.
 */
package com.milavia.tv.viceo.adapter;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fsnet.entity.gotyou.HomeTopic;
import com.milavia.tv.viceo.widegt.FunLoadHint;
import com.milavia.tv.viceo.widegt.FunPtrHeader;
import com.milavia.tv.viceo.widegt.HomeTopicEmptyView;
import com.milavia.tv.viceo.widegt.HomeTopicView;

import java.util.List;

public class CommonAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private static final String TAG = "CommonAdapter";

    private Context mContext;
    private List<HomeTopic.Data.Topic> topicList;
    private Fragment mFragment;
    /**
     * Maps a topic id to the last non-zero position its row was left at; a topic with no entry
     * starts at 0.
     */
    private SparseArray<Integer> mViewIndex = new SparseArray<>();


    public static final int ITEM_TYPE_LOADING_MORE = 2; //loading more footview
    public static final int ITEM_TYPE_UPDATE = 3; //update footview
    public static final int ITEM_TYPE_NO_DATA = 4; //no_data footview


    /**
     * These private types must stay distinct from the public footer types 2, 3 and 4, or the
     * switches in onCreateViewHolder and onBindViewHolder would mix them up.
     */
    private static final int HOME_TOPIC = 1;
    private static final int HOME_TOPIC_EMPTY = 5;

    /**
     * One pool is handed to every HomeTopicView this adapter creates, so their inner lists can
     * reuse each other's item views.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;

    public CommonAdapter(Context mContext, List<HomeTopic.Data.Topic> topicList, Fragment fragment) {
        this.mContext = mContext;
        this.topicList = topicList;
        this.mFragment = fragment;
        mRecycledViewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * An unknown view type, including the 0 that getItemViewType can return, gets a plain empty
     * View, so the holder is never built around null.
     */
    @Override public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        switch (viewType) {
            case HOME_TOPIC:
                itemView = new HomeTopicView(mContext,mRecycledViewPool);
                break;
            case ITEM_TYPE_LOADING_MORE:
                itemView = new FunPtrHeader(mContext);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT,WRAP_CONTENT));
                break;
            case ITEM_TYPE_UPDATE:
            case ITEM_TYPE_NO_DATA:
                itemView = new FunLoadHint(mContext);
                break;
            case HOME_TOPIC_EMPTY:
                itemView = new HomeTopicEmptyView(mContext);
                break;
            default:
                itemView = new View(mContext);
                break;
        }
        return new CommonViewHolder(itemView);
    }

    @Override public void onBindViewHolder(final CommonViewHolder holder, int position) {
        int viewIndex = 0;
        // The topic is read for every row type, because footer rows take their text from the
        // topic's name.
        HomeTopic.Data.Topic mTopic = topicList.get(position);
        switch (holder.getItemViewType()) {
            case HOME_TOPIC:
                final HomeTopicView mHomeTopicView = (HomeTopicView) holder.itemView;
                holder.itemView.setTag(mTopic);
                // A recycled view still holds its previous topic. Its current position is saved
                // under that topic's id before the view is rebound, so the position can be
                // restored later. For example, a view left at position 3 on topic 42 stores 42→3,
                // and when topic 42 is bound again it starts at 3. Position 0 is not stored
                // because it is already the default; any older saved entry is removed instead.
                if (mHomeTopicView.getTopic() != null) {
                    if (mHomeTopicView.getCurrentPosition() != 0) {
                        mViewIndex.put(mHomeTopicView.getTopic().getId(), mHomeTopicView
                                .getCurrentPosition());
                    } else {
                        mViewIndex.remove(mHomeTopicView.getTopic().getId());
                    }
                }
                // Without a saved entry, viewIndex stays 0 and the topic starts at its beginning.
                if (mViewIndex.indexOfKey(mTopic.getId()) >= 0)
                    viewIndex = mViewIndex.get(mTopic.getId());

                // The tag was set to mTopic just above, so this same-object check passes here.
                if (holder.itemView.getTag() == mTopic) {
                    mHomeTopicView.setData(mTopic, viewIndex);
                }
                break;
            case ITEM_TYPE_LOADING_MORE :
                FunPtrHeader loadMoreView = (FunPtrHeader) holder.itemView;
                // The animation is restarted on every bind, including when a recycled footer is
                // reused.
                loadMoreView.startAnimation();
                break;
            case ITEM_TYPE_UPDATE :
                FunLoadHint loadHintView = (FunLoadHint) holder.itemView;
                // An empty name leaves the hint's current text in place and only logs an error.
                if (!TextUtils.isEmpty(mTopic.getName())){
                    loadHintView.setText(mTopic.getName());
                }else{
                    FSLogcat.e(TAG,"loadMoreView title is null");
                }
                break;
            case HOME_TOPIC_EMPTY :
                final HomeTopicEmptyView mHomeTopicEmptyView = (HomeTopicEmptyView) holder.itemView;
                mHomeTopicEmptyView.setData(mTopic);
                break;
            case ITEM_TYPE_NO_DATA :
                FunLoadHint noDataView = (FunLoadHint) holder.itemView;
                // The row is switched to its no-data look first, then given the topic's name as
                // its text.
                noDataView.setNoData();
                if (!TextUtils.isEmpty(mTopic.getName())){
                    noDataView.setText(mTopic.getName());
                }else{
                    FSLogcat.e(TAG,"loadMoreView title is null");
                }

            default:
                break;
        }
    }



    @Override public int getItemCount() {
        return topicList.size();
    }

    /**
     * Each id is simply the row's position, so it changes whenever rows shift.
     */
    @Override public long getItemId(int position) {
        return position;
    }

    /**
     * A topic with an empty template is a content row: HOME_TOPIC if it has videos, and
     * HOME_TOPIC_EMPTY if its videos are null or empty. A non-empty template is mapped through
     * HomeTopic.Template to a footer type. Any other template falls back to the base adapter's
     * default of 0, which onCreateViewHolder renders as an empty View. For example, an empty
     * template with 3 videos gives 1.
     */
    @Override public int getItemViewType(int position) {
        int mViewType = -1;
        HomeTopic.Data.Topic mTopic = topicList.get(position);

        if(TextUtils.isEmpty(mTopic.getTemplate())){
            if(mTopic.getVideos()== null || mTopic.getVideos().size()==0){
                mViewType = HOME_TOPIC_EMPTY;
            }else{
                mViewType = HOME_TOPIC;
            }
        }else{
            HomeTopic.Template mTemplate = HomeTopic.Template.getTemplate(mTopic.getTemplate());

            switch (mTemplate){
                case UPDATE :
                    mViewType = ITEM_TYPE_UPDATE;
                    break;
                case NO_MORE_DATA :
                    mViewType = ITEM_TYPE_NO_DATA;
                    break;
                case LOADING_MORE :
                    mViewType = ITEM_TYPE_LOADING_MORE;
                    break;
                default:
                    mViewType = super.getItemViewType(position);
                    break;
            }
        }
        return mViewType;
    }

}
