/*
 * Shows a mixed list of topics, and each entry is drawn by one of three custom views chosen from
 * the topic's type and cover count. getItemViewType picks the type, onCreateViewHolder builds the
 * matching view with the shared click listener, and onBindViewHolder casts the item view back and
 * hands it the topic. These three switches must stay in step. setData replaces the list, and
 * addData appends to it with a range insert.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.viceo.inter.ITrackClickListener;
import com.milavia.tv.viceo.widegt.TrackMultiView;
import com.milavia.tv.viceo.widegt.TrackNoPicView;
import com.milavia.tv.viceo.widegt.TrackSingleView;

import java.util.ArrayList;
import java.util.List;

public class TrackMixAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * These constants are what getItemViewType returns, and both switches match on them.
     */
    public static final int ITEM_TYPE_MULTI = 0; // 多封面
    public static final int ITEM_TYPE_SINGLE = 1; // 单封面
    public static final int ITEM_TYPE_NONE = 2; // 无图

    private ITrackClickListener mItemClick;
    private Context mContext;
    /**
     * The list starts empty so getItemCount works before setData. After setData it is the caller's
     * own list, which addData appends to, so that list must be mutable.
     */
    private List<TopicInfo> mData = new ArrayList<>();


    public TrackMixAdapter(Context context, ITrackClickListener mItemClick) {
        this.mContext = context;
        this.mItemClick = mItemClick;
    }

    /**
     * Keeps the given reference and redraws every row. The list must be non-null because
     * getItemCount reads its size.
     */
    public void setData(List<TopicInfo> data) {
        this.mData = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The views are built in code rather than inflated, and each one gets the listener so it
        // reports its own clicks.
        View view = null;
        switch (viewType) {
            case ITEM_TYPE_MULTI:
                view = new TrackMultiView(mContext, mItemClick);
                break;
            case ITEM_TYPE_SINGLE:
                view = new TrackSingleView(mContext, mItemClick);
                break;
            case ITEM_TYPE_NONE:
                view = new TrackNoPicView(mContext, mItemClick);
                break;
            default:
                break;
        }
        return new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from the current data, so it matches the holder's view only while
        // the list is changed through the notify calls.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_MULTI:
                ((TrackMultiView) viewHolder.itemView).TrackBindData(mData.get(position));
                break;
            case ITEM_TYPE_SINGLE:
                ((TrackSingleView) viewHolder.itemView).TrackBindData(mData.get(position));
                break;
            case ITEM_TYPE_NONE:
                ((TrackNoPicView) viewHolder.itemView).TrackBindData(mData.get(position));
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is empty, position 0 falls back to the base adapter's type instead of
        // reading mData.
        if (position == 0 && mData.size() == 0){
            return super.getItemViewType(position);
        }
        // A topic of type 1 with covers gets the multi-cover view, and one of type 1 with no
        // covers gets the no-picture view. Every other type gets the single-cover view, so type 2
        // with 3 covers still gives ITEM_TYPE_SINGLE. For type 1, getCovers must not return null.
        if (mData.get(position).getType() == 1) {
            if (mData.get(position).getCovers().size() != 0) {
                return ITEM_TYPE_MULTI;
            } else {
                return ITEM_TYPE_NONE;
            }
        } else {
            return ITEM_TYPE_SINGLE;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onClick(View v) {
        ((AdapterViewHolder) v.getTag()).getAdapterPosition();
    }

    public void addData(List<TopicInfo> data) {
        // The size is read before appending, so the inserted range starts at the old end. For
        // example, 10 items plus 5 new ones inserts 5 items starting at index 10.
        int listSize = mData.size();
        // Null input changes nothing and sends no notification.
        if (data != null) {
            mData.addAll(data);
            notifyItemRangeInserted(listSize, data.size());
        }
    }


    /**
     * A plain holder, because all binding happens inside the custom item views.
     */
    private static class AdapterViewHolder extends RecyclerView.ViewHolder {
        AdapterViewHolder(View itemView) {
            super(itemView);
        }

    }

}
