/*
 * Shows a ranked list of theme rewarders in a RecyclerView. Each row gets a square avatar sized
 * from the screen width, a rank badge for the first three positions, a nickname, and an amount
 * followed by 元. The adapter holds the list it was given by reference and reads it on every bind:
 * setData swaps the list and addData appends to it. Clicks on the avatar or the name go to the
 * shared PersonalVideoAdapter.OnItemClickListener together with the holder's adapter position.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.milavia.tv.fsnet.entity.gotyou.ThemeRewarderEntity;
import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 主题打赏榜适配器
 */
public class ThemeRewarderAdapter extends RecyclerView.Adapter<ThemeRewarderAdapter.ThemeRewarderHolder>{
    private Context mContext;
    /**
     * The caller's list is stored as is, so addData appends into that same list object.
     */
    private List<ThemeRewarderEntity.Rewarder> mRewaders;
    /**
     * Pixel width that onBindViewHolder divides into four avatar columns.
     */
    private int mScreenWidth;
    private PersonalVideoAdapter.OnItemClickListener mOnItemClickListener;

    public ThemeRewarderAdapter (Context context, List<ThemeRewarderEntity.Rewarder>rewarders, int screenWidth) {
        this.mContext = context;
        this.mRewaders = rewarders;
        this.mScreenWidth = screenWidth;
    }

    /**
     * Each holder captures the listener when it is created, so rows built before this call keep
     * the earlier listener.
     */
    public void setOnItemClickListener(PersonalVideoAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ThemeRewarderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.theme_reward_item, parent, false);
        return new ThemeRewarderHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeRewarderHolder themeRewarderHolder, int position) {
        // Rejects positions outside the list; with 3 items only 0 to 2 pass. A rejected or null
        // entry returns early and leaves the row showing its previous content.
        if (position < 0 || (position > mRewaders.size() - 1)) {
            return;
        }
        final ThemeRewarderEntity.Rewarder rewarder = mRewaders.get(position);
        if (rewarder == null) {
            return;
        }
        final int itemDis = mContext.getResources().getDimensionPixelSize(R.dimen.theme_rewarder_item_dis);
        RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) themeRewarderHolder.mHeaderView.getLayoutParams();
        // Four avatars with five gaps of itemDis: a 1080 px screen with itemDis 20 gives (1080 -
        // 100) / 4 = 245 px. Integer division drops any remainder, and the height copies the width
        // to keep the avatar square.
        headerParams.width = (mScreenWidth - 5 * itemDis)/4;
        headerParams.height = headerParams.width;
        //打赏榜显示头像
        Glide.with(mContext.getApplicationContext())
                .load(rewarder.getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(new ViewTarget<RoundedImageView, GlideDrawable>(themeRewarderHolder.mHeaderView) {
                    // The request uses the application context, so it is not tied to an activity's
                    // lifecycle.
                    @Override
                    public void onResourceReady(GlideDrawable imageHolder, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        themeRewarderHolder.mHeaderView.setImageDrawable(imageHolder);
                    }
                });
        // Positions 0, 1 and 2 show the first, second and third rank images. Any other position
        // sets the badge to GONE, which also clears a badge left on a recycled row.
        switch (position) {
            case 0: {
                themeRewarderHolder.mNumberView.setVisibility(View.VISIBLE);
                themeRewarderHolder.mNumberView.setImageResource(R.drawable.theme_reward_num_one);
            }
            break;
            case 1: {
                themeRewarderHolder.mNumberView.setVisibility(View.VISIBLE);
                themeRewarderHolder.mNumberView.setImageResource(R.drawable.theme_reward_num_two);
            }
            break;
            case 2: {
                themeRewarderHolder.mNumberView.setVisibility(View.VISIBLE);
                themeRewarderHolder.mNumberView.setImageResource(R.drawable.theme_reward_num_three);
            }
            break;
            default:
                themeRewarderHolder.mNumberView.setVisibility(View.GONE);
                break;
        }
        themeRewarderHolder.mNameView.setText(rewarder.getNickname());
        // getRmb() is joined to the suffix through Java string conversion, so its formatting is
        // whatever that conversion yields.
        themeRewarderHolder.mMoneyView.setText(rewarder.getRmb() + "元");
    }

    @Override
    public int getItemCount() {
        return mRewaders.size();
    }

    public void setData(List<ThemeRewarderEntity.Rewarder> rewarders) {
        this.mRewaders = rewarders;
        // Replaces the list reference and redraws every row. Later addData calls append to this
        // new list.
        notifyDataSetChanged();
    }

    public void addData(List<ThemeRewarderEntity.Rewarder> rewarders) {
        // start is read before appending so the notification covers exactly the new rows. With 10
        // existing and 5 added, positions 10 to 14 are inserted. A null list changes nothing.
        int start = mRewaders.size();
        if (rewarders != null) {
            mRewaders.addAll(rewarders);
            notifyItemRangeInserted(start, rewarders.size());
        }
    }

    /**
     * ButterKnife.bind fills the four annotated views in the constructor. The avatar and the name
     * both route taps to onClick.
     */
    public static class ThemeRewarderHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.theme_reward_header_icon)
        RoundedImageView mHeaderView;
        @BindView(R.id.theme_reward_number)
        ImageView mNumberView;
        @BindView(R.id.theme_reward_name)
        TextView mNameView;
        @BindView(R.id.theme_reward_money)
        TextView mMoneyView;

        private PersonalVideoAdapter.OnItemClickListener mListener;
        ThemeRewarderHolder (View view, PersonalVideoAdapter.OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            mHeaderView.setOnClickListener(this);
            mNameView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed or before a layout pass; the listener receives that value unchanged.
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
