/*
 * Shows one index image per entry in a list of drawable resource ids and marks the current entry.
 * setCurPosition writes the selected and unselected icons straight into that list, which is the
 * caller's own list, and asks for both changed rows to be redrawn.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.viceo.R;

import java.util.List;

public class PaikePicIndexAdapter extends RecyclerView.Adapter<PaikePicIndexAdapter.ViewHolder> {

    private Context mContext;
    private List<Integer> mImageList;
    /**
     * Index of the entry that holds the selected icon; it starts at 0.
     */
    private int mCurPosition = 0;

    public PaikePicIndexAdapter(Context context, List<Integer> imageList) {
        mContext = context;
        mImageList = imageList;
    }

    @NonNull
    @Override
    public PaikePicIndexAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_paike_index_item, parent, false);
        return new PaikePicIndexAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaikePicIndexAdapter.ViewHolder holder, int position) {
        // Position is always below the list size here, so the modulo leaves it unchanged.
        int res = mImageList.get(position % mImageList.size());
        holder.mIndexView.setImageResource(res);
    }

    @Override
    public int getItemCount() {
        return mImageList.size();
    }

    public void setCurPosition(int position) {
        // Out-of-range and unchanged positions are ignored. With 5 entries and current 1,
        // setCurPosition(3) gives entry 3 the selected icon and entry 1 the unselected one,
        // redraws both rows and makes 3 current.
        if (position < 0 || position > mImageList.size() - 1 || position == mCurPosition) {
            return;
        }
        mImageList.set(position, R.drawable.paike_pic_select_icon);
        mImageList.set(mCurPosition, R.drawable.paike_pic_unselect_icon);
        notifyItemChanged(position);
        notifyItemChanged(mCurPosition);
        mCurPosition = position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.paike_index_item_view)
        ImageView mIndexView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
