/*
 * Shows video entries as tiles, each with a cover sized to half the screen width, a name and up to
 * three counters (coin, like, money) over a shared text backdrop. onCreateViewHolder inflates the
 * row and hands it the listener set earlier through setmOnItemClickListener. onBindViewHolder
 * sizes and loads the cover, then decides which counters show and where the money counter sits
 * relative to the others. Row clicks report the holder's adapter position to that listener.
 * setData swaps the list, while addData appends to the current one.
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
import com.milavia.tv.fsnet.entity.gotyou.PlanetVideoEntity;
import com.milavia.tv.viceo.R;

import java.math.BigDecimal;
import java.util.List;

public class PlanetVideoAdapter extends RecyclerView.Adapter<PlanetVideoAdapter.PlanetVideoHolder>{

    private Context mContext;
    private List<PlanetVideoEntity.Video> mData;
    private PersonalVideoAdapter.OnItemClickListener mOnItemClickListener;
    private int mScreenWidth;

    public PlanetVideoAdapter(Context context, List<PlanetVideoEntity.Video> data, int screenWidth){
        this.mContext = context;
        this.mData = data;
        this.mScreenWidth = screenWidth;
    }

    /**
     * Only holders created after this call receive the listener, because each holder copies it
     * when it is built.
     */
    public void setmOnItemClickListener(PersonalVideoAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public PlanetVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.personal_video_item, parent, false);
        return new PlanetVideoHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final PlanetVideoHolder holder, int position) {
        final PlanetVideoEntity.Video item = mData.get(position);
        if(item == null){
            return;
        }
        // The placeholder is shown again on every bind because a recycled holder may have hidden
        // it for an earlier cover.
        holder.mDefaultView.setVisibility(View.VISIBLE);
        // Two covers share the screen width minus a gap. With a 1080 px screen and a 30 px gap,
        // the width is round(1050 / 2) = 525.
        int width = Math.round((mScreenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.double_row_video_tab_dis)) / 2f);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.mVideoImage.getLayoutParams();
        layoutParams.width = width;
        // The height keeps a 0.68 width-to-height ratio, so a cover 525 px wide is round(772.06) =
        // 772 px tall.
        layoutParams.height = Math.round(width / 0.68f);
        holder.mVideoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The application context means the load does not follow the activity lifecycle.
        Glide.with(mContext.getApplicationContext()).load(item.getCover()).diskCacheStrategy(DiskCacheStrategy.RESULT).into(new ViewTarget<ImageView, GlideDrawable>(holder.mVideoImage) {
            // When the cover arrives it replaces the placeholder, and the placeholder is hidden.
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                holder.mVideoImage.setImageDrawable(resource);
                holder.mDefaultView.setVisibility(View.GONE);
            }
        });

        // The backdrop starts hidden, and any counter that becomes visible below turns it back on.
        holder.mTextBackground.setVisibility(View.GONE);

        // Coin values within 0.00001 of zero count as zero and hide the counter.
        if(Math.abs(item.getCoin_num() - 0f) < 0.00001) {
            holder.mVideoCoin.setVisibility(View.GONE);
        }else{
            holder.mVideoCoin.setVisibility(View.VISIBLE);
            BigDecimal b = new BigDecimal(item.getCoin_num());
            // The value always shows five decimals, rounded half up, so 1.5 displays as 1.50000.
            holder.mVideoCoin.setText(b.setScale(5, BigDecimal.ROUND_HALF_UP).toString());
            holder.mTextBackground.setVisibility(View.VISIBLE);
        }

        // The like count appears only when the coin counter is hidden, so at most one of the two
        // shows in a row.
        if(item.getLiked_num() > 0 && holder.mVideoCoin.getVisibility() == View.GONE) {
            holder.mVideoLike.setVisibility(View.VISIBLE);
            holder.mVideoLike.setText(item.getLiked_num()+"");
            holder.mTextBackground.setVisibility(View.VISIBLE);
        }else{
            holder.mVideoLike.setVisibility(View.GONE);
        }

        // The money counter sits left of the coin counter if that is shown. Otherwise it sits left
        // of the like counter, and if neither is shown it sits against the parent's right edge.
        if(Math.abs(item.getRmb_num() - 0.0) < 0.00001) {
            holder.mVideoMoney.setVisibility(View.GONE);
        }else{
            holder.mVideoMoney.setVisibility(View.VISIBLE);
            holder.mVideoMoney.setText(item.getRmb_num()+"");
            holder.mTextBackground.setVisibility(View.VISIBLE);
            if(holder.mVideoCoin.getVisibility() == View.VISIBLE){

                RelativeLayout.LayoutParams moneyParams = (RelativeLayout.LayoutParams) holder.mVideoMoney.getLayoutParams();
                moneyParams.addRule(RelativeLayout.LEFT_OF, R.id.personal_item_coin);
                // Passing 0 as the anchor removes the rule. This clears a right-edge alignment
                // that a recycled row may still carry from an earlier bind.
                moneyParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                moneyParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.video_tab_special_icon_right_margin2);
            }else if(holder.mVideoLike.getVisibility() == View.VISIBLE){

                RelativeLayout.LayoutParams moneyParams = (RelativeLayout.LayoutParams) holder.mVideoMoney.getLayoutParams();
                moneyParams.addRule(RelativeLayout.LEFT_OF, R.id.personal_item_like);
                moneyParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                moneyParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.video_tab_special_icon_right_margin2);
            }else{

                RelativeLayout.LayoutParams moneyParams = (RelativeLayout.LayoutParams) holder.mVideoMoney.getLayoutParams();
                moneyParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // The same reset in the other direction: any LEFT_OF anchor left from an earlier
                // bind is dropped before aligning right.
                moneyParams.addRule(RelativeLayout.LEFT_OF, 0);
                moneyParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.video_tab_special_icon_right_margin);
            }

        }

        if(TextUtils.isEmpty(item.getName())) {
            holder.mVideoName.setVisibility(View.GONE);
        }else{
            holder.mVideoName.setVisibility(View.VISIBLE);
            holder.mVideoName.setText(item.getName());
        }

        // Stores the bound entry on the row view so code that holds only the view can read it
        // back.
        holder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class PlanetVideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.personal_item_layout)
        RelativeLayout mVideoLayout;

        @BindView(R.id.persornal_item_image)
        ImageView mVideoImage;

        @BindView(R.id.personal_item_coin)
        TextView mVideoCoin;

        @BindView(R.id.personal_item_like)
        TextView mVideoLike;

        @BindView(R.id.personal_item_money)
        TextView mVideoMoney;

        @BindView(R.id.personal_item_video_name)
        TextView mVideoName;

        @BindView(R.id.persornal_item_draft)
        ImageView mVideoDraft;

        @BindView(R.id.personal_item_image_default_view)
        ImageView mDefaultView;

        @BindView(R.id.video_texts_background)
        ImageView mTextBackground;

        private PersonalVideoAdapter.OnItemClickListener mListener;

        PlanetVideoHolder(View itemView, PersonalVideoAdapter.OnItemClickListener listener){
            super(itemView);
            mListener = listener;
            // ButterKnife.bind must run before the click listener is attached, because it is what
            // fills mVideoLayout.
            ButterKnife.bind(this, itemView);
            mVideoLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(mListener != null){
                // getAdapterPosition may be RecyclerView.NO_POSITION while the holder is being
                // removed or an update is still waiting for layout.
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View v, int position);
    }

    public void setData(List<PlanetVideoEntity.Video> list){
        // Keeps the caller's list itself rather than a copy, so later addData calls append to that
        // same list.
        this.mData = list;
        notifyDataSetChanged();
    }

    public void addData(List<PlanetVideoEntity.Video> list){
        // The start index is read before appending, so the insert notice covers exactly the new
        // rows. A null list changes nothing.
        int start = mData.size();
        if(list != null) {
            mData.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }
}
