/*
 * Shows theme videos as a two-column grid of cards in a RecyclerView. onBindViewHolder sizes the
 * cover from the screen width and loads it with Glide over a placeholder. It then decides, step by
 * step, which coin, like and money labels, text background, type badge and ranking label to show,
 * and later steps read the visibility set by earlier ones. The list is held by reference: setData
 * replaces it and addData appends to it. Taps on the card layout reach the shared
 * OnItemClickListener, which each holder captures when it is created.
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
import com.milavia.tv.fsnet.entity.gotyou.ThemeVideoEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.DataUtils;

import java.util.List;

/**
 * 主题视频适配器
 */
public class ThemeVideoAdapter extends RecyclerView.Adapter<ThemeVideoAdapter.ThemeVideoHolder> {
    private List<ThemeVideoEntity.Video> mData;
    private Context mContext;
    private int mScreenWidth;
    private PersonalVideoAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * A type is matched by comparing getVideo_type() with each constant's Chinese label, not with
     * the enum constant's name.
     */
    private enum VIDEO_TYPE {
        NORMAL("普通"),
        INTRODUCTION("介绍"),
        EXAMPLE("示范");

        private String name;

        VIDEO_TYPE(String name) {
            this.name = name;
        }

        public String toName() {
            return name;
        }
    }

    public ThemeVideoAdapter(Context context, List<ThemeVideoEntity.Video> dataList, int screenWidth) {
        this.mContext = context;
        this.mData = dataList;
        this.mScreenWidth = screenWidth;
    }

    public void setmOnItemClickListener(PersonalVideoAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ThemeVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.theme_video_item, parent, false);
        return new ThemeVideoHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ThemeVideoHolder themeVideoHolder, int position) {
        final ThemeVideoEntity.Video video = mData.get(position);
        if (video == null)
            return;
        // The placeholder is shown again on every bind. It is hidden only once a cover
        // arrives, so a failed load keeps it.
        themeVideoHolder.mDefaultView.setVisibility(View.VISIBLE);
        // Half of the screen width left after the gap between the two columns, rounded. A 1080 px
        // screen with a 30 px gap gives 525 px, and the height width / 0.68 becomes 772 px.
        final int width = Math.round((mScreenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.double_row_video_tab_dis)) / 2.0f);
        final FrameLayout.LayoutParams videoImgParams = (FrameLayout.LayoutParams) themeVideoHolder.mVideoImage.getLayoutParams();
        videoImgParams.width = width;
        videoImgParams.height = Math.round(width / 0.68f);
        themeVideoHolder.mVideoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext.getApplicationContext())
                .load(video.getCover())
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(new ViewTarget<ImageView, GlideDrawable>(themeVideoHolder.mVideoImage) {
                    @Override
                    public void onResourceReady(GlideDrawable imageHolder, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        themeVideoHolder.mVideoImage.setImageDrawable(imageHolder);
                        themeVideoHolder.mDefaultView.setVisibility(View.GONE);
                    }
                });
        //设置底部文字背景为不可见
        themeVideoHolder.mTextBackground.setVisibility(View.GONE);
        // A coin count within 0.00001 of zero counts as zero, which avoids exact floating-point
        // equality. The label is then hidden; otherwise DataUtils.setDiamond writes the count into
        // it.
        if (Math.abs(video.getCoin_num() - 0.0) < 0.00001) {
            themeVideoHolder.mVideoCoin.setVisibility(View.GONE);
        } else {
            themeVideoHolder.mVideoCoin.setVisibility(View.VISIBLE);
            DataUtils.setDiamond(themeVideoHolder.mVideoCoin, video.getCoin_num(), 2);
            //设置底部文字背景为可见
            themeVideoHolder.mTextBackground.setVisibility(View.VISIBLE);
        }
        //如果点赞数大于0而且金币是不可见状态，那么就显示点赞数，否则隐藏点赞控件
        if (video.getLiked_num() > 0 && themeVideoHolder.mVideoCoin.getVisibility() == View.GONE) {
            // Likes show only while the coin label is hidden, so the two never appear together. A
            // video with 5 coins and 12 likes shows only the coins.
            themeVideoHolder.mVideoLike.setVisibility(View.VISIBLE);
            themeVideoHolder.mVideoLike.setText(video.getLiked_num() + "");
            themeVideoHolder.mTextBackground.setVisibility(View.VISIBLE);
        } else {
            themeVideoHolder.mVideoLike.setVisibility(View.GONE);
            // The text is set even while the label is hidden, so it always holds the current
            // video's count.
            themeVideoHolder.mVideoLike.setText(video.getLiked_num() + "");
        }
        //打赏金额不为0时显示打赏金额，否则隐藏打赏金额控件
        if (Math.abs(video.getRmb_num() - 0.0) < 0.00001) {
            themeVideoHolder.mVideoMoney.setVisibility(View.GONE);
        } else {
            themeVideoHolder.mVideoMoney.setVisibility(View.VISIBLE);
            themeVideoHolder.mVideoMoney.setText(video.getRmb_num() + "");
            themeVideoHolder.mTextBackground.setVisibility(View.VISIBLE);
            //对打赏所在位置进行调整
            if (themeVideoHolder.mVideoCoin.getVisibility() == View.VISIBLE) {
                // Money sits left of the coin label when coins show, else left of the like label
                // when likes show, else against the parent's right edge. Each branch clears the
                // opposite rule with 0 because a recycled card keeps rules from an earlier bind,
                // and both rules could otherwise stay active.
                RelativeLayout.LayoutParams moneyParams = (RelativeLayout.LayoutParams) themeVideoHolder.mVideoMoney.getLayoutParams();
                moneyParams.addRule(RelativeLayout.LEFT_OF, R.id.theme_item_coin);
                moneyParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                // getDimension returns pixels as a float, and the cast truncates it to whole
                // pixels.
                moneyParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.video_tab_special_icon_right_margin2);
            } else if (themeVideoHolder.mVideoLike.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams moneyParams = (RelativeLayout.LayoutParams) themeVideoHolder.mVideoMoney.getLayoutParams();
                moneyParams.addRule(RelativeLayout.LEFT_OF, R.id.theme_item_like);
                moneyParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                moneyParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.video_tab_special_icon_right_margin2);
            } else {
                RelativeLayout.LayoutParams moneyParams = (RelativeLayout.LayoutParams) themeVideoHolder.mVideoMoney.getLayoutParams();
                moneyParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                moneyParams.addRule(RelativeLayout.LEFT_OF, 0);
                moneyParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.video_tab_special_icon_right_margin);
            }
        }
        if (TextUtils.isEmpty(video.getName())) {
            themeVideoHolder.mVideoName.setVisibility(View.GONE);
        } else {
            themeVideoHolder.mVideoName.setVisibility(View.VISIBLE);
            themeVideoHolder.mVideoName.setText(video.getName());
        }
        // getVideo_type() is used without a null check, so each video needs a non-null type or
        // this line throws NullPointerException.
        if (video.getVideo_type().equals(VIDEO_TYPE.NORMAL.toName())) {
            themeVideoHolder.mVideoType.setVisibility(View.GONE);
            // A ranking of -1 hides the label. Any other value is shown after "No.", so 3 becomes
            // "No.3".
            if (video.getVideo_ranking() != -1) {
                themeVideoHolder.mVideoSort.setVisibility(View.VISIBLE);
                themeVideoHolder.mVideoSort.setText("No." + video.getVideo_ranking());
            } else {
                themeVideoHolder.mVideoSort.setVisibility(View.GONE);
            }
        } else if (video.getVideo_type().equals(VIDEO_TYPE.INTRODUCTION.toName())) {
            //如果是介绍视频
            themeVideoHolder.mVideoSort.setVisibility(View.GONE);
            themeVideoHolder.mVideoType.setVisibility(View.VISIBLE);
            themeVideoHolder.mVideoType.setImageResource(R.drawable.theme_page_introduction);
        } else if (video.getVideo_type().equals(VIDEO_TYPE.EXAMPLE.toName())) {
            //如果是示范视频
            themeVideoHolder.mVideoSort.setVisibility(View.GONE);
            themeVideoHolder.mVideoType.setVisibility(View.VISIBLE);
            themeVideoHolder.mVideoType.setImageResource(R.drawable.theme_page_demonstration);
        }
        // The item view carries the bound video as its tag, replacing any tag from an earlier
        // bind.
        themeVideoHolder.itemView.setTag(video);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<ThemeVideoEntity.Video> list) {
        // Shares the caller's list and redraws all cards. Later addData calls append into that
        // list.
        this.mData = list;
        notifyDataSetChanged();
    }

    public void addData(List<ThemeVideoEntity.Video> list) {
        // dataSize is read before appending so the insert range starts at the first new item. With
        // 20 existing and 10 added, positions 20 to 29 are inserted. A null list changes nothing.
        int dataSize = mData.size();
        if (list != null) {
            mData.addAll(list);
            notifyItemRangeInserted(dataSize, list.size());
        }
    }

    public static class ThemeVideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.theme_item_layout)
        RelativeLayout mVideoLayout;
        @BindView(R.id.theme_item_image)
        ImageView mVideoImage;
        @BindView(R.id.theme_item_coin)
        TextView mVideoCoin;
        @BindView(R.id.theme_item_like)
        TextView mVideoLike;
        @BindView(R.id.theme_item_money)
        TextView mVideoMoney;
        @BindView(R.id.theme_item_video_name)
        TextView mVideoName;
        @BindView(R.id.theme_item_type)
        ImageView mVideoType;
        @BindView(R.id.theme_item_sort)
        TextView mVideoSort;
        @BindView(R.id.theme_item_image_default_view)
        ImageView mDefaultView;
        @BindView(R.id.video_texts_background)
        ImageView mTextBackground;

        private PersonalVideoAdapter.OnItemClickListener mListener;

        /**
         * Only mVideoLayout gets the click listener. onClick forwards that view and the adapter
         * position, which can be NO_POSITION while the card is being removed.
         */
        ThemeVideoHolder(View view, PersonalVideoAdapter.OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            mVideoLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
