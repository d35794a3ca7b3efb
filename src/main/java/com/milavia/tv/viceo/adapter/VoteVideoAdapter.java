/*
 * Shows vote videos as cards two to a row, each sized from the screen width given at construction.
 * A card has a cover, a placeholder that hides once the cover arrives, a name, and up to three
 * counters for coins, likes and money. onBindViewHolder sets the counters in order, coins then
 * likes then money, because later checks read the visibility set by earlier ones. Money is placed
 * relative to whichever counter is showing. Card taps go through the holder to the
 * OnItemClickListener.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.milavia.tv.fsnet.entity.gotyou.VoteVideoEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.DataUtils;

import java.util.List;

public class VoteVideoAdapter extends RecyclerView.Adapter<VoteVideoAdapter.VoteVideoHolder> {

    /**
     * The caller's list is kept by reference, and addData appends to it, so it must be non-null
     * and mutable.
     */
    private List<VoteVideoEntity.Video> mData;
    private PersonalVideoAdapter.OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * A width in pixels that drives every card's size.
     */
    private int mScreenWidth;

    public VoteVideoAdapter(Context context, List<VoteVideoEntity.Video> data,int screenWidth) {
        mContext = context;
        mData = data;
        mScreenWidth = screenWidth;
    }

    /**
     * A holder gets the listener only when it is created, so it should be set before the first
     * rows are built.
     */
    public void setmOnItemClickListener(PersonalVideoAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VoteVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.vote_video_item, parent, false);
        return new VoteVideoHolder(v, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final VoteVideoHolder voteVideoHolder, int position) {
        VoteVideoEntity.Video videoInfo = mData.get(position);
        // A null entry leaves the recycled card showing its previous content.
        if (videoInfo == null) {
            return;
        }
        // The placeholder is shown again on each bind because a recycled holder may have hidden it
        // for an earlier cover.
        voteVideoHolder.mDefaultView.setVisibility(View.VISIBLE);
        // Card width is half of the screen width minus the gap dimension, rounded. For example,
        // (1080 - 30) / 2 = 525.
        int width = Math.round((mScreenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.double_row_video_tab_dis)) / 2.0f);

        FrameLayout.LayoutParams imgLp = (FrameLayout.LayoutParams) voteVideoHolder.mVideoImage.getLayoutParams();
        imgLp.width = width;
        // Height is width / 0.68, so 525 gives round(772.06) = 772.
        imgLp.height = Math.round(width / 0.68f);
        voteVideoHolder.mVideoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A custom target is used so the placeholder can be hidden on arrival.
        Glide.with(mContext.getApplicationContext())
                .load(videoInfo.getCover())
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(new ViewTarget<ImageView, GlideDrawable>(voteVideoHolder.mVideoImage) {
                    // Only a successful load hides the placeholder, because this target handles no
                    // failure, so on error the placeholder stays visible.
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        voteVideoHolder.mVideoImage.setImageDrawable(resource);
                        voteVideoHolder.mDefaultView.setVisibility(View.GONE);
                    }
                });

        // The background starts hidden, and any counter that shows turns it back on.
        voteVideoHolder.mTextBackground.setVisibility(View.GONE);

        // A coin count within 0.00001 of zero counts as none and hides the coin counter.
        if (Math.abs(videoInfo.getCoin_num() - 0) < 0.00001) {
            voteVideoHolder.mVideoCoin.setVisibility(View.GONE);
        }else {
            voteVideoHolder.mVideoCoin.setVisibility(View.VISIBLE);
            DataUtils.setDiamond(voteVideoHolder.mVideoCoin, videoInfo.getCoin_num(),2);
            voteVideoHolder.mTextBackground.setVisibility(View.VISIBLE);
        }

        // Likes show only when positive and coins are hidden, so 5 coins and 12 likes shows only
        // the coins.
        if (videoInfo.getLiked_num() > 0 && voteVideoHolder.mVideoCoin.getVisibility() == View.GONE) {
            voteVideoHolder.mVideoLike.setVisibility(View.VISIBLE);
            voteVideoHolder.mVideoLike.setText("" + videoInfo.getLiked_num());
            voteVideoHolder.mTextBackground.setVisibility(View.VISIBLE);
        }else {
            voteVideoHolder.mVideoLike.setVisibility(View.GONE);
        }

        // Money follows the same near-zero rule as coins.
        if (Math.abs(videoInfo.getRmb_num() - 0) < 0.00001) {
            voteVideoHolder.mVideoMoney.setVisibility(View.GONE);
        }else {
            voteVideoHolder.mVideoMoney.setVisibility(View.VISIBLE);
            voteVideoHolder.mVideoMoney.setText("" + videoInfo.getRmb_num());
            voteVideoHolder.mTextBackground.setVisibility(View.VISIBLE);
            // Money sits left of the coin counter if it shows, otherwise left of the like counter,
            // otherwise at the right edge with the other margin. Each branch clears the opposite
            // rule with 0 because a recycled card keeps its earlier rules.
            if (voteVideoHolder.mVideoCoin.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) voteVideoHolder.mVideoMoney.getLayoutParams();
                lp.addRule(RelativeLayout.LEFT_OF, R.id.vote_video_item_coin);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                lp.rightMargin = (int) mContext.getResources().getDimension(R.dimen.video_tab_special_icon_right_margin2);
            } else if (voteVideoHolder.mVideoLike.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) voteVideoHolder.mVideoMoney.getLayoutParams();
                lp.addRule(RelativeLayout.LEFT_OF, R.id.vote_video_item_like);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                lp.rightMargin = (int) mContext.getResources().getDimension(R.dimen.video_tab_special_icon_right_margin2);
            } else {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) voteVideoHolder.mVideoMoney.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.LEFT_OF, 0);
                lp.rightMargin = (int) mContext.getResources().getDimension(R.dimen.video_tab_special_icon_right_margin);
            }
        }

        if (TextUtils.isEmpty(videoInfo.getName())){
            voteVideoHolder.mVideoName.setVisibility(View.GONE);
        } else {
            voteVideoHolder.mVideoName.setVisibility(View.VISIBLE);
            voteVideoHolder.mVideoName.setText(videoInfo.getName());
        }

        // Tags the row with its video so the video can be read back from the view.
        voteVideoHolder.itemView.setTag(videoInfo);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<VoteVideoEntity.Video> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public List<VoteVideoEntity.Video> getData() {
        return mData;
    }

    public void addData(List<VoteVideoEntity.Video> data) {
        // The size is read before appending, so 6 videos plus 2 new ones inserts 2 items starting
        // at index 6. Null input changes nothing.
        int listSize = mData.size();
        if (data != null) {
            mData.addAll(data);
            notifyItemRangeInserted(listSize, data.size());
        }
    }

    /**
     * Only mVideoLayout is made clickable, so taps elsewhere in the row are not forwarded.
     */
    public static class VoteVideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.vote_video_item_layout)
        RelativeLayout mVideoLayout;
        @BindView(R.id.vote_video_item_image)
        ImageView mVideoImage;
        @BindView(R.id.vote_video_item_coin)
        TextView mVideoCoin;
        @BindView(R.id.vote_video_item_like)
        TextView mVideoLike;
        @BindView(R.id.vote_video_item_money)
        TextView mVideoMoney;
        @BindView(R.id.vote_video_item_video_name)
        TextView mVideoName;
        @BindView(R.id.vote_video_item_image_default_view)
        ImageView mDefaultView;
        @BindView(R.id.vote_video_texts_background)
        ImageView mTextBackground;


        private PersonalVideoAdapter.OnItemClickListener mListener;

        VoteVideoHolder(View itemView, PersonalVideoAdapter.OnItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            mVideoLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // When no listener was set before this holder was created, taps do nothing. Otherwise
            // the holder's current adapter position is passed along.
            if (mListener != null) {
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
