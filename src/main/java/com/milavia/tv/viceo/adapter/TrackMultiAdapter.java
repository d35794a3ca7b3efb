/*
 * Shows up to six cover thumbnails of one topic, loading each into an inflated item view with
 * Glide. The constructor and setData take the cover list from the topic. Each holder forwards
 * image taps to the track click listener along with the tapped cover, the topic and the
 * TRACK_VIDEO_ITEM tag.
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

import com.bumptech.glide.Glide;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.fsnet.entity.gotyou.TopicVideoInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.ITrackClickListener;

import java.util.List;

/**
 * @desc ${多个封面时候时候用}
 */

public class TrackMultiAdapter extends RecyclerView.Adapter<TrackMultiAdapter.TrackViewHolder> {

    private Context mContext;
    private List<TopicVideoInfo> mList;
    private ITrackClickListener mListener;
    private TopicInfo mData;

    /**
     * data must be non-null. Its cover list may be null, which getItemCount treats as empty.
     */
    public TrackMultiAdapter(Context context, TopicInfo data,ITrackClickListener clickListener) {
        this.mContext = context;
        this.mList = data.getCovers();
        this.mListener = clickListener;
        this.mData = data;
    }

    @NonNull
    @Override
    public TrackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself.
        return new TrackViewHolder(LayoutInflater.from(mContext).inflate(R.layout.widget_track_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TrackViewHolder holder, int position) {
        // Only positions below the capped count are bound, so position always lies inside mList.
        String url = mList.get(position).getCover();
        Glide.with(mContext)
                .load(url)
                .into(holder.mImage);
    }

    @Override
    public int getItemCount() {
        // The count is capped at six: 10 covers give 6, 4 give 4, and null gives 0.
        if (mList == null) {
            return 0;
        } else if (mList.size() >= 6) {
            return 6;
        } else {
            return mList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Both fields are swapped together so the count and the click lookup read the same topic.
     */
    public void setData(TopicInfo data) {
        mData = data;
        mList = data.getCovers();
        notifyDataSetChanged();
    }

    public class TrackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.track_item_pic)
        ImageView mImage;

        TrackViewHolder(View itemView) {
            super(itemView);
            // bind must run before mImage is used on the next line.
            ButterKnife.bind(this, itemView);
            mImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The cover is looked up by the holder's current adapter position in the topic held at
            // the time of the tap.
            mListener.onClick(v,mData.getCovers().get(getAdapterPosition()),mData,ITrackClickListener.TRACK_VIDEO_ITEM );
        }
    }

}
