/*
 * Shows a list of planet fans in a RecyclerView with a single row type, one PlanetFanView per
 * PlanetFriend entry. The list starts empty, so no rows appear until setData or addData supplies
 * entries. setData swaps in the caller's list and redraws everything, while addData appends to the
 * current list and reports only the new range. Each bind passes the host activity and the row
 * position to the view.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.milavia.tv.fsnet.entity.gotyou.PlanetFriendEntity;
import com.milavia.tv.viceo.widegt.planet.PlanetFanView;

import java.util.ArrayList;
import java.util.List;

public class PlanetFanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * setData replaces this with the caller's list, so later appends go into that list.
     */
    private List<PlanetFriendEntity.PlanetFriend> mData = new ArrayList<>();
    private Activity mContext;

    public PlanetFanAdapter(Activity context){
        mContext = context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PlanetFanView view = new PlanetFanView(mContext);
        return  new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        PlanetFanView view = (PlanetFanView)viewHolder.itemView;
        // The activity is set on every bind, before bindData.
        view.setActivity(mContext);;

        view.bindData(mData.get(i), i);
    }

    @Override
    public int getItemCount() {
        return  mData.size();
    }

    public void setData(List<PlanetFriendEntity.PlanetFriend> planetFans){
        mData = planetFans;
        notifyDataSetChanged();
    }

    public void addData(List<PlanetFriendEntity.PlanetFriend> planetFans){
        // Read before appending: with 3 rows and 4 new fans, positions 3 to 6 are reported as
        // inserted.
        int startPos = mData.size();
        if(planetFans != null){
            mData.addAll(planetFans);
            notifyItemRangeInserted(startPos, planetFans.size());
        }
    }


    private static class AdapterViewHolder extends RecyclerView.ViewHolder {

        AdapterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
