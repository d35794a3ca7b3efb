/*
 * Lists saved drafts in a RecyclerView as one header row at position 0 followed by one row per
 * draft, so draft index i sits at adapter position i + 1. setData swaps the list and redraws, and
 * onBindViewHolder fills each row from the draft's first file, description, save time and topic.
 * The adapter is itself the click handler for rows and the header, mapping a row's position back
 * to a draft and reporting it to the listener from setOnItemClickListener, which has to be set
 * before a row or delete button is clicked.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.fscommon.util.MediaFileUtil;
import com.milavia.tv.fsdb.entity.EditFinalEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.OnDraftsClickListener;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.utils.DateUtils;

import java.util.ArrayList;

public class DraftsActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * getItemViewType returns this for position 0 while drafts exist; onCreateViewHolder inflates
     * the header layout only for this value.
     */
    private static final int HEADER_ITEM = 2;
    private static final int NORMAL_ITEM = 1;
    private Context mContext;
    private ArrayList<EditFinalEntity> mData = new ArrayList<>();
    private OnDraftsClickListener mListener;

    public DraftsActivityAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the caller's list itself rather than a copy; notifyDataSetChanged makes the
     * RecyclerView recount and rebind every row.
     */
    public void setData(ArrayList<EditFinalEntity> datas) {
        this.mData = datas;
        notifyDataSetChanged();
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // Any other type, including the base default that getItemViewType returns with no drafts,
        // gets a draft row.
        if (viewType != HEADER_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_drafts_item_view, parent, false);
            holder = new AdapterViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_drafts_header_view, parent, false);
            holder = new HeaderViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The header view gets no tag, so onClick treats a click on it as position 0.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).mHeaderView.setOnClickListener(this);

        } else {
            final AdapterViewHolder adapterViewHolder = (AdapterViewHolder) holder;
            // position 0 is the header, so data items are shifted by one
            final EditFinalEntity entity = mData.get(position - 1);

            // Clears the recycled image first, so a reused holder does not keep the previous
            // draft's thumbnail when this draft has no file or no video frame comes back.
            adapterViewHolder.mImage.setImageBitmap(null);
            if (entity.getFileList() != null && entity.getFileList().size() > 0) {
                // Only the first file is used: an image file is decoded directly, anything else is
                // treated as a video and a thumbnail frame is taken from it.
                if (MediaFileUtil.isImageFileType(entity.getFileList().get(0))) {
                    adapterViewHolder.mImage.setImageBitmap(BitmapFactory.decodeFile(entity.getFileList().get(0)));
                } else {
                    Bitmap bitmap = PlayerUtil.createLocalVideoThumbnail(entity.getFileList().get(0));
                    if (bitmap != null) {
                        adapterViewHolder.mImage.setImageBitmap(bitmap);
                    }

                }
            }
            String desc = entity.getDesc();
            // Both branches set the colour as well as the text, because a recycled holder may
            // still carry the other style.
            if (TextUtils.isEmpty(desc)) {
                adapterViewHolder.mName.setText(mContext.getResources().getText(R.string.edit_drafts_no_title));
                adapterViewHolder.mName.setTextColor(mContext.getResources().getColor(R.color.drafts_no_title_text_color));
            } else {
                adapterViewHolder.mName.setText(desc);
                adapterViewHolder.mName.setTextColor(mContext.getResources().getColor(R.color.drafts_title_text_color));
            }

            // Save time and topic name each hide their view with GONE when empty, so the row
            // closes up instead of leaving a gap.
            if (!TextUtils.isEmpty(entity.getSaveTime())) {
                adapterViewHolder.mTime.setText(DateUtils.getDateFromMillisByPlanet(entity.getSaveTime()));
                adapterViewHolder.mTime.setVisibility(View.VISIBLE);
            } else {
                adapterViewHolder.mTime.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entity.getTopicName())) {
                adapterViewHolder.mTopicName.setVisibility(View.VISIBLE);
                adapterViewHolder.mTopicName.setText(entity.getTopicName());
            } else {
                adapterViewHolder.mTopicName.setVisibility(View.GONE);
            }
            // The holder tag lets onClick read the row's current adapter position rather than the
            // position it was bound at.
            adapterViewHolder.itemView.setTag(holder);
            adapterViewHolder.itemView.setOnClickListener(this);
            // The listener captures this row's entity, so delete reports the bound draft wherever
            // the row has moved.
            adapterViewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(entity, OnDraftsClickListener.ITEM_DELETE);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With no drafts the header is hidden too; e.g. 3 drafts give 4 items.
        return mData.size() != 0 ? mData.size() + 1 : 0;
    }

    public void setOnItemClickListener(OnDraftsClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        int position;

        // A holder being removed reports NO_POSITION (-1), which becomes -2 and is skipped by the
        // range check; adapter position 3 maps to draft index 2.
        if (v.getTag() instanceof AdapterViewHolder) {
            position = ((AdapterViewHolder) v.getTag()).getAdapterPosition();
        } else {
            position = 0;
        }

        if (mData.size() > 0) {
            if (position == 0) {
                //点击新建按钮
            } else {
                //点击整条item
                //for Location 0 is newbuild item so need do some size_1 for datasource
                position = position - 1;
                if (position >= 0 && position <= mData.size()) {
                    EditFinalEntity entity = mData.get(position);
                    mListener.onItemClick(entity, OnDraftsClickListener.ITEM_JUMP);
                }
            }
        }

    }

    @Override
    public int getItemViewType(int position) {

        // With no drafts, position 0 gets the base class's default type instead of HEADER_ITEM.
        if (mData.size() == 0 && position == 0) {
            return super.getItemViewType(position);
        } else {
            if (position == 0) {
                return HEADER_ITEM;
            } else {
                return NORMAL_ITEM;
            }
        }
    }

    static class AdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.resource_image_view)
        ImageView mImage;
        @BindView(R.id.resource_name)
        TextView mName;
        @BindView(R.id.resource_topic_name)
        TextView mTopicName;
        @BindView(R.id.resource_save_time)
        TextView mTime;
        @BindView(R.id.resource_delete)
        TextView mDelete;

        AdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.draft_header_container)
        RelativeLayout mHeaderView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
