/*
 * Lists a wallet's obtain records in a RecyclerView, one row per record showing its topic name,
 * pay time and amount rounded to two decimals. The adapter keeps a reference to a record list,
 * which setData swaps out whole and addData appends to, and each sends the matching change
 * notification so rows redraw. onCreateViewHolder inflates a row and the holder binds its three
 * text views, which onBindViewHolder then fills from the record at that position.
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

import com.milavia.tv.fsnet.entity.gotyou.WalletObtainRecordEntity;
import com.milavia.tv.viceo.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * describe: 钱包的获得记录适配器
 *
 */

public class WalletObtainAdapter extends RecyclerView.Adapter<WalletObtainAdapter.WalletObtainRecordHolder>
{

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, so it must be non-null for getItemCount and
     * mutable for addData.
     */
    private List<WalletObtainRecordEntity.Record> mData;

    public WalletObtainAdapter(Context context , List<WalletObtainRecordEntity.Record> data)
    {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public WalletObtainRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {

        // Passing parent with attach set to false lets the row take layout params from the
        // RecyclerView without being added to it twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.wallet_obtain_item , parent , false);

        return new WalletObtainRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WalletObtainRecordHolder holder, int position)
    {
        WalletObtainRecordEntity.Record record = mData.get(position);

        // A null entry is skipped, so a recycled holder keeps whatever text it showed when it was
        // last bound.
        if (record == null)
        {
            return;
        }

        //设置控件数据内容
        holder.mWalletObtainWay.setText(record.getTopic_name());
        holder.mWalletObtainTime.setText(record.getPay_time());

        //控制小数点位数
        BigDecimal decimal = new BigDecimal(record.getRmb()).setScale(2,BigDecimal.ROUND_HALF_UP);
        // The amount is rounded half-up to two decimal places before display, so a value of 12.5
        // shows as "12.50".
        holder.mWalletObtainNumber.setText(decimal.toString());

    }

    @Override
    public int getItemCount()
    {
        return mData.size();
    }

    //首次加载数据使用
    public void setData(List<WalletObtainRecordEntity.Record> mData)
    {
        // The new list replaces the old one by reference and every row is redrawn.
        this.mData = mData;
        notifyDataSetChanged();
    }

    //动态追加数据使用
    public void addData(List<WalletObtainRecordEntity.Record> mData)
    {
        // The size is read before appending so the insert notification starts at the first new
        // position: 10 existing rows plus 5 new ones notify positions 10 to 14. A null list adds
        // nothing.
        int preDataSize = this.mData.size();
        if (mData != null)
        {
            this.mData.addAll(mData);
            notifyItemRangeInserted(preDataSize, mData.size());
        }
    }

    static class WalletObtainRecordHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.wallet_obtain_way)
        TextView mWalletObtainWay;
        @BindView(R.id.wallet_obtain_time)
        TextView mWalletObtainTime;
        @BindView(R.id.wallet_obtain_number)
        TextView mWalletObtainNumber;

        WalletObtainRecordHolder(View view)
        {
            super(view);
            // Fills the three @BindView fields from the given row view.
            ButterKnife.bind(this,view);
        }
    }
}
