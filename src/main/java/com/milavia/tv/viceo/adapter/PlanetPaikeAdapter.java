/*
 * Shows a list of Paike entries in a RecyclerView with one row type, each row a PlanetPaikeView.
 * The data list starts empty, setData swaps in the caller's list and redraws everything, and
 * addData appends to the current list and reports just the inserted range. Every bind hands the
 * host activity and the row position to the view before its data.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.milavia.tv.fsnet.entity.gotyou.PlanetPaikeEntity;
import com.milavia.tv.viceo.widegt.planet.PlanetPaikeView;

import java.util.ArrayList;
import java.util.List;

public class PlanetPaikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * After setData this is the caller's own list, so addData appends into it.
     */
    private List<PlanetPaikeEntity.Paike> mData = new ArrayList<>();
    private Activity mContext;

    public PlanetPaikeAdapter(Activity context){
        mContext = context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PlanetPaikeView view = new PlanetPaikeView(mContext);
        return  new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        PlanetPaikeView view = (PlanetPaikeView)viewHolder.itemView;
        // The activity is given on every bind, ahead of bindData.
        view.setActivity(mContext);;

        view.bindData(mData.get(i), i);
    }

    @Override
    public int getItemCount() {
        return  mData.size();
    }

    public void setData(List<PlanetPaikeEntity.Paike> paikeList){
        mData = paikeList;
        notifyDataSetChanged();
    }

    public void addData(List<PlanetPaikeEntity.Paike> paikeList){
        // Taken before the append: 6 existing items plus 2 new ones reports an insert at position
        // 6 with count 2.
        int startPos = mData.size();
        // A null batch is ignored and sends no notification.
        if(paikeList != null){
            mData.addAll(paikeList);
            notifyItemRangeInserted(startPos, paikeList.size());
        }
    }


    private static class AdapterViewHolder extends RecyclerView.ViewHolder {
        AdapterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
