/*
 * RecyclerView adapter that shows filter paths as rows, with a null no-effect entry that
 * setDataList puts first. Binding builds an EffectFilter from each path to get the name and icon,
 * and it highlights the row at mSelectedPos. A click on another row moves the selection through
 * refreshItem, which re-binds the old and new rows, then sends an EffectInfo with the path and
 * position to the listener. The list starts empty, so no rows show until setDataList is called.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.bumptech.glide.Glide;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.effects.EffectInfo;
import com.milavia.tv.viceo.inter.OnItemClickListener;
import com.milavia.tv.viceo.inter.UIEditorPage;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ColorFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private Context mContext;
    private OnItemClickListener mItemClick;
    private List<String> mFilterList ;
    /**
     * Position of the selected row; starts at 0, the no-effect entry.
     */
    private int mSelectedPos = 0;
    /**
     * Selection held before the latest change, kept so refreshItem can re-bind that row; -1 until
     * the first refresh.
     */
    private int oldPos = -1;
    /**
     * Holder last bound or clicked at the selected position; onClick acts only once this has been
     * set by a bind.
     */
    private FilterViewHolder mSelectedHolder;

    public  ColorFilterAdapter(Context context){
        this.mContext = context;
        mFilterList = new ArrayList<>();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.edit_detai_color_item_view,parent,false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        String name = mContext.getString(R.string.none_effect);
        String path = mFilterList.get(position);
        // A null or empty path is the no-effect entry, which keeps the string resource name and
        // the default picture.
        if (path != null && !"".equals(path)) {
            EffectFilter effectFilter = new EffectFilter(path);
            name = effectFilter.getName();
            // The icon is read from icon.png inside the folder that the EffectFilter reports.
            Glide.with(mContext).load(effectFilter.getPath() + "/icon.png").into(holder.mImage);
        } else {
            Glide.with(mContext).load(R.drawable.filter_default_pic).into(holder.mImage);
        }
        // Moves a stored selection back to row 0 when it is larger than the list size; for
        // example, with 3 entries a stored 5 becomes 0.
        if(mSelectedPos > mFilterList.size()){
            mSelectedPos = 0;
        }
        //第一个（无效果）不显示选中背景
        if (position == 0) {
            holder.mSourceContainer.setBackground(null);
            holder.mImageSelect.setVisibility(View.GONE);
            holder.mImageContainer.setVisibility(View.GONE);
        }else{
            // Rows other than 0 show the highlight frame and overlay only while selected.
            if (mSelectedPos == position) {
                holder.mSourceContainer.setBackground(mContext.getResources().getDrawable(R.drawable.filter_select_ng));
                holder.mImageSelect.setVisibility(View.VISIBLE);
                holder.mImageContainer.setVisibility(View.VISIBLE);
            }else{
                holder.mSourceContainer.setBackground(null);
                holder.mImageSelect.setVisibility(View.GONE);
                holder.mImageContainer.setVisibility(View.GONE);
            }
        }
        if (mSelectedPos == position) {
            holder.mImage.setSelected(true);
            // Remembers the bound selected holder so a later click can clear its selected state.
            mSelectedHolder = holder;
        }else{
            holder.mImage.setSelected(false);
        }
        holder.mName.setText(name);

        // The tag lets onClick get the holder back from the clicked view.
        holder.itemView.setTag(viewHolder);
        holder.itemView.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        return mFilterList.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClick = listener;
    }
    @Override
    public void onClick(View v) {
        if(mItemClick != null){
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) v.getTag();
            FilterViewHolder holder = (FilterViewHolder) viewHolder;
            // getAdapterPosition gives the row's current place in the list, not the place it had
            // when it was bound.
            int position = holder.getAdapterPosition();
            // A click on the row that is already selected does nothing and reports nothing.
            if(mSelectedPos != position) {
                if (mSelectedHolder != null) {
                    mSelectedHolder.mImage.setSelected(false);
                    holder.mImage.setSelected(true);
                    // setSelected updates both rows at once, and refreshItem re-binds them so
                    // their backgrounds and overlays change too.
                    refreshItem(position);
                    mSelectedHolder = holder;
                    EffectInfo info = new EffectInfo();
                    info.type = UIEditorPage.FILTER_EFFECT;
                    info.setPath(mFilterList.get(position));
                    // The id is the list position, so id 0 with a null path means no effect.
                    info.id = position;
                    mItemClick.onItemClick(info, position);
                }
            }

        }
    }

    public void refreshItem(int position) {
        // Saves the previous selection so that both rows are re-bound; moving from 2 to 5 notifies
        // 2, then 5.
        if(mSelectedPos != -1){
            oldPos = mSelectedPos;
        }
        mSelectedPos = position;
        if (oldPos != -1){
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(mSelectedPos);
    }

    public void setDataList(List<String> paths) {
        mFilterList.clear();
        //默认一个无效果filter
        mFilterList.add(null);
        // Entries from paths follow the null entry, so the path at index i shows at position i +
        // 1.
        mFilterList.addAll(paths);
        notifyDataSetChanged();
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.resource_image_view)
        RoundedImageView mImage;
        @BindView(R.id.resource_name)
        TextView mName;
        @BindView(R.id.filter_select_img_container)
        RelativeLayout mImageContainer;
        @BindView((R.id.img_select_bg))
        ImageView mImageSelect;
        @BindView(R.id.resource_image)
        FrameLayout mSourceContainer;

        FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class.
            ButterKnife.bind(this,itemView);
        }
    }

}
