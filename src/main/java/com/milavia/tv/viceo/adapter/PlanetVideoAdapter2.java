/*
 * Turns a list of TopicInfo entries into three kinds of rows, and each row is a custom view built
 * in code rather than inflated. getItemViewType picks the kind from the entry, and
 * onCreateViewHolder builds the matching view. onBindViewHolder casts the row back to that class,
 * gives it the activity and listeners, then passes the entry and its position. The list starts
 * empty and is replaced by setData or extended by addData.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.viceo.inter.OnDiscoverItemClickListener;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.planet.PlanetEmptyTopicView;
import com.milavia.tv.viceo.widegt.planet.PlanetTopicWithVideoView;
import com.milavia.tv.viceo.widegt.planet.PlanetVideoView;

import java.util.ArrayList;
import java.util.List;

public class PlanetVideoAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These constants double as view-type ids: getItemViewType returns them, and both creation and
     * binding switch on them.
     */
    public static final int ITEM_TYPE_VIDEO = 0;        // 纯视频
    public static final int ITEM_TYPE_TOPIC_WITH_VIDEO = 1;  // 带有视频的话题
    public static final int ITEM_TYPE_EMPTY_TOPIC = 2;        //  空话题

    private Activity mContext;
    private List<TopicInfo> mData = new ArrayList<>();
    private LikeCommentView.LikeCommentOptionListener2 mOptionListener;
    private OnDiscoverItemClickListener mItemClickListener;

    public PlanetVideoAdapter2(Activity context, LikeCommentView.LikeCommentOptionListener2 listener, OnDiscoverItemClickListener itemClickListener) {
        this.mContext = context;
        this.mOptionListener = listener;
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ConstraintLayout view = null;
        switch (i){
            case ITEM_TYPE_VIDEO:
                view = new PlanetVideoView(mContext);
                break;
            case ITEM_TYPE_TOPIC_WITH_VIDEO:
                view = new PlanetTopicWithVideoView(mContext);
                break;
            case ITEM_TYPE_EMPTY_TOPIC:
                view = new PlanetEmptyTopicView(mContext);
                break;
        }
        // The holder only wraps the row view, and all binding goes through the view's own methods.
        return new AdapterViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        switch (getItemViewType(i)){
            case ITEM_TYPE_VIDEO:{
                PlanetVideoView view = (PlanetVideoView) viewHolder.itemView;
                // Listeners are handed over on every bind, before the data, because the same view
                // can be bound again for another position.
                view.bindListener(mContext, mOptionListener);
                view.bindData(mData.get(i), i);
                break;
            }
            case ITEM_TYPE_TOPIC_WITH_VIDEO:{
                PlanetTopicWithVideoView view = (PlanetTopicWithVideoView) viewHolder.itemView;
                view.bindListener(mContext, mOptionListener, mItemClickListener);
                view.bindData(mData.get(i), i);
                break;
            }
            case ITEM_TYPE_EMPTY_TOPIC:{
                PlanetEmptyTopicView view = (PlanetEmptyTopicView) viewHolder.itemView;
                view.bindListener(mContext, mOptionListener);
                view.bindData(mData.get(i), i);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For an empty list at position 0, the base class value 0 is returned, which equals
        // ITEM_TYPE_VIDEO.
        if(mData.size() == 0 && position == 0){
            return super.getItemViewType(position);
        }
        // Type 1 marks a topic. A topic with at least one cover becomes
        // ITEM_TYPE_TOPIC_WITH_VIDEO, and one with none becomes ITEM_TYPE_EMPTY_TOPIC. Any other
        // type value is a plain video. For example, type 1 with two covers gives 1.
        if(mData.get(position).getType() == 1){
            if(mData.get(position).getCovers().size() != 0){
                return ITEM_TYPE_TOPIC_WITH_VIDEO;
            }else{
                return ITEM_TYPE_EMPTY_TOPIC;
            }
        }else{
            return ITEM_TYPE_VIDEO;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class AdapterViewHolder extends RecyclerView.ViewHolder{
        AdapterViewHolder(View view){
            super(view);
        }

        public View getItemView(){
            return this.itemView;
        }
    }

    public void setData(List<TopicInfo> list){
        // The given list replaces the initial empty one. addData then appends to it, so the list
        // must accept additions.
        this.mData = list;
        notifyDataSetChanged();
    }

    public void addData(List<TopicInfo> list){
        int start = mData.size();
        if(list != null) {
            mData.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

}
