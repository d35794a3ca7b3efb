/*
 * Shows a list of BaseVideoInfo entries, mostly as topic header views plus a loading spinner for
 * entries whose template maps to LOADING_MORE. getItemViewType decides the type per entry, and
 * onCreateViewHolder builds the matching view in code rather than from a layout. mCurrentPosition
 * marks the selected header. On each bind the selected flag is written into the entry itself, and
 * setCurrentPosition moves the mark and rebinds every row. Header clicks go to the listener given
 * to the constructor.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.HomeTopic;
import com.milavia.tv.viceo.widegt.FunPtrHeader;
import com.milavia.tv.viceo.widegt.HomeTopicVideoHeaderView;

import java.util.List;

public class HomeTopicVideoCommonAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int HOME_TOPIC_HEADER = 0x01;
    public static final int ITEM_TYPE_LOADING_MORE = 0x02;
    private HomeTopicVideoHeaderView.IOnHeaderClick iOnHeaderClick;
    /**
     * Index of the selected header; 0 selects the first entry until setCurrentPosition is called.
     */
    private int mCurrentPosition = 0;

    private Context mContext;

    private List<BaseVideoInfo> mList;

    public HomeTopicVideoCommonAdapter(Context context, List<BaseVideoInfo> data, HomeTopicVideoHeaderView.IOnHeaderClick iOnHeaderClick) {
        this.mContext = context;
        this.mList = data;
        this.iOnHeaderClick = iOnHeaderClick;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case HOME_TOPIC_HEADER:
                view = new HomeTopicVideoHeaderView(mContext);
                break;
            case ITEM_TYPE_LOADING_MORE:
                view = new FunPtrHeader(mContext);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            // getItemViewType returns only the two types above, so this branch is not reached.
            default:
                break;
        }
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        BaseVideoInfo baseVideoInfo = mList.get(position);
        switch (getItemViewType(position)) {
            case HOME_TOPIC_HEADER:
                HomeTopicVideoHeaderView topicHeaderView = (HomeTopicVideoHeaderView) holder.itemView;
                // The flag is stored on the entry, so each bind sets it again; with
                // mCurrentPosition 2, only the entry at index 2 is marked selected when its row
                // binds.
                if(mCurrentPosition == position){
                    baseVideoInfo.setSelected(true);
                }else{
                    baseVideoInfo.setSelected(false);
                }
                holder.itemView.setTag(baseVideoInfo);
                topicHeaderView.setmCurrentPosition(position);
                if (holder.itemView.getTag() == baseVideoInfo) {
                    topicHeaderView.setData(baseVideoInfo);
                    topicHeaderView.setOnHeaderClick(iOnHeaderClick);
                }
                break;
            case ITEM_TYPE_LOADING_MORE:
                FunPtrHeader footView = (FunPtrHeader) holder.itemView;
                // The spinner animation starts each time the loading row is bound.
                footView.startAnimation();
                break;
            default:
                break;

        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only entries whose template maps to LOADING_MORE get the loading row; every other entry,
        // whatever its template, is shown as a header.
        if (HomeTopic.Template.getTemplate(mList.get(position).getTemplate()) == HomeTopic.Template.LOADING_MORE) {
            return ITEM_TYPE_LOADING_MORE;
        }
        return HOME_TOPIC_HEADER;
    }

    public void setData(List<BaseVideoInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public int getmCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Every row is rebound rather than just the old and new positions, so the selected flag on
     * each entry is rewritten.
     */
    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
        notifyDataSetChanged();
    }
}
