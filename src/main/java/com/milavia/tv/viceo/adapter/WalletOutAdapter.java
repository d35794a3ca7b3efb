/*
 * Lists a wallet's spending records in a RecyclerView, filling each row with the record's topic
 * name, pay time and amount rounded to two decimals. The adapter holds a reference to a record
 * list, which setData replaces and addData extends, and each sends the matching RecyclerView
 * notification. Rows are inflated in onCreateViewHolder, their text views are bound in the holder,
 * and they are filled in onBindViewHolder.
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

import com.milavia.tv.fsnet.entity.gotyou.WalletOutRecordEntity;
import com.milavia.tv.viceo.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * describe: 钱包的支出记录适配器
 *
 */

public class WalletOutAdapter extends RecyclerView.Adapter<WalletOutAdapter.WalletOutRecordHolder>
{

    private Context mContext;
    /**
     * This is the list passed in, not a copy, so it has to be non-null and, for addData, mutable.
     */
    private List<WalletOutRecordEntity.Record> mData;

    public WalletOutAdapter(Context context , List<WalletOutRecordEntity.Record> data)
    {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public WalletOutRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {

        View view = LayoutInflater.from(mContext).inflate(R.layout.wallet_out_item , parent , false);

        return new WalletOutRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WalletOutRecordHolder holder, int position)
    {
        WalletOutRecordEntity.Record record = mData.get(position);

        if (record == null)
        {
            // Null records leave the recycled row showing its previous content.
            return;
        }

        //设置控件数据内容
        holder.mWalletOutWay.setText(record.getTopic_name());
        holder.mWalletOutTime.setText(record.getPay_time());

        //控制小数点位数
        BigDecimal decimal = new BigDecimal(record.getRmb()).setScale(2,BigDecimal.ROUND_HALF_UP);
        // The amount is rounded half-up to a scale of 2, so 7 becomes "7.00" and 12.5 becomes
        // "12.50".
        holder.mWalletOutNumber.setText(decimal.toString());

    }

    @Override
    public int getItemCount()
    {
        return mData.size();
    }

    //首次加载数据使用
    public void setData(List<WalletOutRecordEntity.Record> mData)
    {
        this.mData = mData;
        // The reference is swapped and every row is rebound.
        notifyDataSetChanged();
    }

    //动态追加数据使用
    public void addData(List<WalletOutRecordEntity.Record> mData)
    {
        // The old size marks where inserted rows begin: 4 existing plus 3 appended notifies
        // positions 4 to 6. A null argument changes nothing.
        int preDataSize = this.mData.size();
        if (mData != null)
        {
            this.mData.addAll(mData);
            notifyItemRangeInserted(preDataSize, mData.size());
        }
    }

    static class WalletOutRecordHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.wallet_out_way)
        TextView mWalletOutWay;
        @BindView(R.id.wallet_out_time)
        TextView mWalletOutTime;
        @BindView(R.id.wallet_out_number)
        TextView mWalletOutNumber;

        WalletOutRecordHolder(View view)
        {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
