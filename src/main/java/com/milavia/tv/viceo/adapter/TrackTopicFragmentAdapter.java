/*
 * Lists topics with a shared user entity, drawing each as a multi-cover view or a no-picture view
 * depending on whether it has covers. Null entries become blank Views. The entity set through
 * setUserEntity is pushed into each view before its topic is bound, so it should be set before
 * rows are bound. setData replaces the list, and addData appends to it with a range insert.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.milavia.tv.fsnet.entity.gotyou.PersonalUserEntity;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.viceo.inter.ITrackClickListener;
import com.milavia.tv.viceo.widegt.TrackMultiView;
import com.milavia.tv.viceo.widegt.TrackNoPicView;

import java.util.ArrayList;
import java.util.List;

public class TrackTopicFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values differ from the constants in TrackMixAdapter. The value -1 marks empty lists
     * and null entries.
     */
    public static final int ITEM_TYPE_MULTI = 1; // 多封面
    public static final int ITEM_TYPE_NONE = 2; // 无图

    private ITrackClickListener mItemClick;
    private Context mContext;
    private List<TopicInfo> mData = new ArrayList<>();
    /**
     * Shared by every non-blank row. Changing it does not notify the adapter, so rows pick it up
     * only when next bound.
     */
    private PersonalUserEntity mUserEntity;

    public TrackTopicFragmentAdapter(Context context, ITrackClickListener mItemClick) {
        this.mContext = context;
        this.mItemClick = mItemClick;
    }



    public void setData(List<TopicInfo> data) {
        // Keeps the caller's reference, which addData later appends to, so it must be non-null and
        // mutable.
        this.mData = data;
        notifyDataSetChanged();
    }

    public PersonalUserEntity getUserEntity() {
        return mUserEntity;
    }

    /**
     * Rows that are already bound keep the old entity until they are rebound.
     */
    public void setUserEntity(PersonalUserEntity userEntity) {
        mUserEntity = userEntity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case ITEM_TYPE_MULTI:
                view = new TrackMultiView(mContext, mItemClick);
                break;
            case ITEM_TYPE_NONE:
                view = new TrackNoPicView(mContext, mItemClick);
                break;
            default:
                // -1, the type of an empty entry, is a blank row.
                view = new View(mContext);
                break;
        }

        return new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_MULTI:
                TrackMultiView view = ((TrackMultiView) viewHolder.itemView);
                // The entity is set before TrackBindData runs, and the no-picture case below
                // follows the same order.
                view.setUserEntity(getUserEntity());
                view.TrackBindData(mData.get(position));
                break;
            case ITEM_TYPE_NONE:
                TrackNoPicView noPicView = ((TrackNoPicView) viewHolder.itemView);
                noPicView.setUserEntity(getUserEntity());
                noPicView.TrackBindData(mData.get(position));
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void addData(List<TopicInfo> data) {
        // The size is read before appending. With 8 items plus 4 new ones, the range inserted is 4
        // items starting at index 8.
        int listSize = mData.size();
        // Null input changes nothing and sends no notification.
        if (data != null) {
            mData.addAll(data);
            notifyItemRangeInserted(listSize, data.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 空白页为-1 ，也可以自定义
        if (mData.size() == 0 ) {
            return  -1;
        }
        // A null entry gives -1, which onCreateViewHolder turns into a blank View and
        // onBindViewHolder skips.
        TopicInfo info = mData.get(position);
        if (null == info) {
            return -1;
        }
        // A null or empty cover list gives the no-picture view, and any covers give the
        // multi-cover view, so 3 covers give ITEM_TYPE_MULTI.
        if (info.getCovers() == null || info.getCovers().size() == 0) {
            return ITEM_TYPE_NONE;
        } else if (info.getCovers().size() != 0) {
            return ITEM_TYPE_MULTI; // 多封面
        } else {
            return -1;
        }
    }

    /**
     * A plain holder, because binding happens in the custom item views.
     */
    private static class AdapterViewHolder extends RecyclerView.ViewHolder {
        AdapterViewHolder(View itemView) {
            super(itemView);
        }

    }
}
