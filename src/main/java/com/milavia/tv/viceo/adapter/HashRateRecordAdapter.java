/*
 * Shows hash-rate records in a RecyclerView, one coin_item_view row each, with the way, the time
 * obtained and the amount prefixed by a plus sign. The adapter keeps the caller's list by
 * reference. setData swaps in a new list and redraws every row, while addData appends to the
 * current list and announces only the inserted range. The holder's fields are bound by ButterKnife
 * in its constructor, before onBindViewHolder writes to them.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.fsnet.entity.gotyou.HashRateRecordEntity;
import com.milavia.tv.viceo.R;

import java.util.List;

public class HashRateRecordAdapter extends RecyclerView.Adapter<HashRateRecordAdapter.HashRateRecordHolder> {

    private Context mContext;
    private List<HashRateRecordEntity.Record> mData;

    public HashRateRecordAdapter(Context context, List<HashRateRecordEntity.Record> data) {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public HashRateRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.coin_item_view, parent, false);
        return new HashRateRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HashRateRecordHolder holder, int position) {
        HashRateRecordEntity.Record message = mData.get(position);
        // A null record returns early, so a recycled row keeps the texts of whatever it showed
        // before.
        if (message == null) return;
        holder.mHashRateWay.setText(message.getWay());
        holder.mHashRateObtainTime.setText(message.getGenerate_time());
        // The amount is joined to a leading plus sign, so a hashrate of 5 is shown as "+5".
        holder.mHashRateNumber.setText("+" + message.getHashrate());
    }

    @Override
    public int getItemCount() {
        // The list from the constructor or setData must not be null, because its size is read
        // here.
        return mData.size();
    }

    public void setData(List<HashRateRecordEntity.Record> list){
        mData = list;
        notifyDataSetChanged();
    }

    public void addData(List<HashRateRecordEntity.Record> list){
        // The old size is taken before the append so that the announced range starts at the first
        // new row; with 10 rows and 3 new ones, positions 10 to 12 are inserted. The append
        // changes the list held since the constructor or setData, so that list must be mutable.
        final int startPosition = mData.size();
        // A null list is ignored and nothing is announced.
        if (list != null){
            this.mData.addAll(list);
            notifyItemRangeInserted(startPosition, list.size());
        }
    }

    public static class HashRateRecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coin_way)
        TextView mHashRateWay;
        @BindView(R.id.coin_obtain_time)
        TextView mHashRateObtainTime;
        @BindView(R.id.coin_number)
        TextView mHashRateNumber;

        public HashRateRecordHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
