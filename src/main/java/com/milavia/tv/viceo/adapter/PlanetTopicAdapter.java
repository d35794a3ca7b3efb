/*
 * Shows a planet's topics in a RecyclerView, each row a PlanetTopicWithIconView built for
 * TopicInfo. The like and comment listener given at construction is shared by all rows and is
 * bound again, along with the activity, every time a row binds. The list starts empty; setData
 * replaces it with the caller's list and redraws, and addData appends a batch and notifies only
 * the new range.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.planet.PlanetTopicWithIconView;

import java.util.ArrayList;
import java.util.List;

public class PlanetTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<TopicInfo> mData = new ArrayList<>();
    private Activity mContext;

    /**
     * A single listener instance receives like and comment actions from every row.
     */
    private LikeCommentView.LikeCommentOptionListener2 mOptionListener;
    public PlanetTopicAdapter(Activity context, LikeCommentView.LikeCommentOptionListener2  optionListener){
        mContext = context;
        mOptionListener = optionListener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PlanetTopicWithIconView view = new PlanetTopicWithIconView(mContext);
        return  new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        PlanetTopicWithIconView view = (PlanetTopicWithIconView)viewHolder.itemView;
        // The listener is attached before the data on every bind, so a reused view always carries
        // the adapter's current listener.
        view.bindListener(mContext, mOptionListener);

        view.bindData(mData.get(i), i);
    }

    @Override
    public int getItemCount() {
        return  mData.size();
    }

    /**
     * The list is kept by reference, so it must accept the appends made by addData later on.
     */
    public void setData(List<TopicInfo> planetFriends){
        mData = planetFriends;
        notifyDataSetChanged();
    }

    public void addData(List<TopicInfo> planetFriends){
        // Computed before appending, so with 8 topics and a batch of 2 the insert is reported at
        // positions 8 and 9.
        int startPos = mData.size();
        if(planetFriends != null){
            mData.addAll(planetFriends);
            notifyItemRangeInserted(startPos, planetFriends.size());
        }
    }


    private static class AdapterViewHolder extends RecyclerView.ViewHolder {
        AdapterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
