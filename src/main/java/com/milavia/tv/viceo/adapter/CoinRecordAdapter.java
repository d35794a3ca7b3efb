/*
 * Shows coin records in a RecyclerView, one inflated row per record with its way, obtain time and
 * signed coin amount. The list passed to the constructor or to setData is held by reference.
 * setData swaps that list and redraws every row, while addData appends into the held list and
 * announces only the new range.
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

import com.milavia.tv.fsnet.entity.gotyou.CoinRecordEntity;
import com.milavia.tv.viceo.R;

import java.math.BigDecimal;
import java.util.List;

public class CoinRecordAdapter extends RecyclerView.Adapter<CoinRecordAdapter.CoinRecordHolder> {
    private Context mContext;
    private List<CoinRecordEntity.Record> mData;


    public CoinRecordAdapter(Context context, List<CoinRecordEntity.Record> data){
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public CoinRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.coin_item_view, parent, false);
        return new CoinRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CoinRecordHolder holder, int position) {
        CoinRecordEntity.Record data = mData.get(position);
        // A null record leaves the row's views as they were, whether freshly bound or recycled.
        if(null == data) {
            return;
        }
        holder.mCoinWay.setText(data.getWay());
        holder.mCoinObtainTime.setText(data.getGenerate_time());
        // The amount is rounded half up to five decimals, so a coin value of 0.5 shows as
        // +0.50000.
        BigDecimal coin = new BigDecimal(data.getCoin()).setScale(5, BigDecimal.ROUND_HALF_UP);
        holder.mCoinNumber.setText("+" + coin.toString());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class CoinRecordHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.coin_way)
        TextView mCoinWay;
        @BindView(R.id.coin_obtain_time)
        TextView mCoinObtainTime;
        @BindView(R.id.coin_number)
        TextView mCoinNumber;

        CoinRecordHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setData(List<CoinRecordEntity.Record> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<CoinRecordEntity.Record> data) {
        // The size is taken before addAll so the inserted range starts at the old size: 10
        // existing rows plus 5 new ones notify positions 10 to 14.
        int positionStart = mData.size();
        if (null != data) {
            mData.addAll(data);
            notifyItemRangeInserted(positionStart, data.size());
        }
    }
}
