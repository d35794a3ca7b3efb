/*
 * Feeds a two-column personal video grid, with an optional draft row ahead of the server videos.
 * Whether a draft entity is set decides everything positional: getItemCount adds one row,
 * getItemViewType reports the draft type for position 0, onCreateViewHolder inflates the draft
 * layout for it, and onBindViewHolder shifts video positions down by one. Video rows size their
 * cover to half the usable screen width, load it with Glide, and show coin, like and money labels
 * from the video's numbers. The click listener is handed to each holder when it is created.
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
import com.milavia.tv.fscommon.util.MediaFileUtil;
import com.milavia.tv.fsdb.entity.EditFinalEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalVideoEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.utils.DataUtils;

import java.util.List;

public class PersonalVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and appended to by addData, so the list passed in must be mutable.
     */
    private List<PersonalVideoEntity.Video> mData;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Screen width in pixels, from which every cover width and height is derived.
     */
    private int mScreenWidth;

    /**
     * Used only in the draft row's text, never in counting rows.
     */
    private int mDraftCount = 0;
    /**
     * Non-null means a draft row sits at position 0; null means every row is a video.
     */
    private EditFinalEntity mDraftEntity;

    /**
     * Values returned by getItemViewType and compared in onCreateViewHolder.
     */
    private final int DRAFT_TYPE = 0;
    private final int VIDEO_TYPE = 1;

    public PersonalVideoAdapter(Context context, List<PersonalVideoEntity.Video> data, int screenWidth) {
        this.mContext = context;
        this.mData = data;
        this.mScreenWidth = screenWidth;
    }

    /**
     * Position 0 reports DRAFT_TYPE only while a draft entity is set, so only then does it get the
     * draft layout; otherwise row 0 gets a video holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == DRAFT_TYPE && null != mDraftEntity) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.personal_draft_item, parent, false);
            return new PersonalDraftHolder(v, mOnItemClickListener);
        } else {
            View v = LayoutInflater
                    .from(mContext)
                    .inflate(R.layout.personal_video_item, parent, false);
            return new PersonalVideoHolder(v, mOnItemClickListener);
        }
    }

    /**
     * Branches on the holder's class rather than the view type, so a draft holder only arrives
     * here when it was created for position 0 while a draft was set.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PersonalDraftHolder) {
            final PersonalDraftHolder personalDraftHolder = (PersonalDraftHolder) holder;
            // If the draft was cleared after the holder was created, the row is left untouched.
            if (null == mDraftEntity) {
                return;
            }
            int paddingWidth = mContext.getResources().getDimensionPixelSize(R.dimen.double_row_video_tab_dis);
            // Half of what remains after the padding dimension; e.g. a 1080 px screen with 30 px
            // padding gives round(1050 / 2.0) = 525 px.
            int imageWidth = Math.round((mScreenWidth - paddingWidth) / 2.0f);
            FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) personalDraftHolder.mDraftVideoImage.getLayoutParams();
            imageParams.width = imageWidth;
            float ratio = 0.68f;
            // Height is width divided by 0.68, so the cover is taller than wide: 525 px wide gives
            // round(772.06) = 772 px.
            imageParams.height = Math.round(imageWidth / ratio);
            personalDraftHolder.mDraftVideoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Bitmap thumbnailBitmap;
            // Uses the first path in the draft's file list, which must hold at least one entry; an
            // image file is decoded directly, any other file gets a video thumbnail, both
            // synchronously during bind.
            if (MediaFileUtil.isImageFileType(mDraftEntity.getFileList().get(0))) {
                thumbnailBitmap = BitmapFactory.decodeFile(mDraftEntity.getFileList().get(0));
            } else {
                thumbnailBitmap = PlayerUtil.createLocalVideoThumbnail(mDraftEntity.getFileList().get(0));
            }

            // When neither decode yields a bitmap, the placeholder stays visible over the image.
            if (null != thumbnailBitmap) {
                personalDraftHolder.mDraftVideoImage.setImageBitmap(thumbnailBitmap);
                personalDraftHolder.mDefaultView.setVisibility(View.GONE);
            } else {
                personalDraftHolder.mDefaultView.setVisibility(View.VISIBLE);
            }
            // The text embeds mDraftCount, not the size of the draft's file list.
            personalDraftHolder.mVideoCount.setText("共" + mDraftCount + "个视频");
        } else if (holder instanceof PersonalVideoHolder) {
            final PersonalVideoHolder personalVideoHolder = (PersonalVideoHolder) holder;
            int videoPosition;
            // With a draft row at position 0, adapter position p maps to mData index p - 1; e.g.
            // position 3 reads mData.get(2).
            if (null != mDraftEntity) {
                videoPosition = position - 1;
            } else {
                videoPosition = position;
            }
            PersonalVideoEntity.Video video = mData.get(videoPosition);
            if (null == video) return;
            // show the default image first

            personalVideoHolder.mDefaultView.setVisibility(View.VISIBLE);

            // Same sizing as the draft row, so both row types line up in the grid.
            int paddingWidth = mContext.getResources().getDimensionPixelSize(R.dimen.double_row_video_tab_dis);
            int imageWidth = Math.round((mScreenWidth - paddingWidth) / 2.0f);
            FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) personalVideoHolder.mVideoImage.getLayoutParams();
            imageParams.width = imageWidth;
            float ratio = 0.68f;
            imageParams.height = Math.round(imageWidth / ratio);
            personalVideoHolder.mVideoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Loaded through the application context so the request is not tied to an activity.
            // The placeholder is hidden once the cover arrives.
            Glide.with(mContext.getApplicationContext())
                    .load(video.getCover())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(new ViewTarget<ImageView, GlideDrawable>(personalVideoHolder.mVideoImage) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            personalVideoHolder.mVideoImage.setImageDrawable(resource);
                            personalVideoHolder.mDefaultView.setVisibility(View.GONE);
                        }
                    });
            //菜丹价格
            personalVideoHolder.mTextBackground.setVisibility(View.GONE);
            // The text background was hidden just above and each branch below that shows a label
            // turns it back on. A coin value within 0.00001 of zero counts as none, which absorbs
            // floating-point noise.
            if (Math.abs(video.getCoin_num() - 0.00) < 0.00001) {
                personalVideoHolder.mVideoCoin.setVisibility(View.GONE);
            } else {
                personalVideoHolder.mVideoCoin.setVisibility(View.VISIBLE);
                DataUtils.setDiamond(personalVideoHolder.mVideoCoin, video.getCoin_num(), 2);
                personalVideoHolder.mTextBackground.setVisibility(View.VISIBLE);
            }
            //点赞
            if (video.getLiked_num() > 0 && personalVideoHolder.mVideoCoin.getVisibility() == View.GONE) {
                // Likes are shown only when positive and no coin label is shown, so a row carries
                // at most one of coin and likes.
                personalVideoHolder.mVideoLike.setVisibility(View.VISIBLE);
                personalVideoHolder.mVideoLike.setText("" + video.getLiked_num());
                personalVideoHolder.mTextBackground.setVisibility(View.VISIBLE);

            } else {
                personalVideoHolder.mVideoLike.setVisibility(View.GONE);
            }
            //余额
            if (Math.abs(video.getRmb_num() - 0.00) < 0.00001) {
                personalVideoHolder.mVideoMoney.setVisibility(View.GONE);
            } else {
                personalVideoHolder.mVideoMoney.setVisibility(View.VISIBLE);
                personalVideoHolder.mVideoMoney.setText("" + video.getRmb_num());
                personalVideoHolder.mTextBackground.setVisibility(View.VISIBLE);
                //呈现点赞和菜丹，还调节字体的位置
                if (personalVideoHolder.mVideoCoin.getVisibility() == View.VISIBLE) {
                    // The money label goes left of whichever of coin or like is visible, coin
                    // checked first, or against the right edge when neither is. Each branch sets
                    // one rule and clears the other with 0 because recycled holders keep the
                    // layout rules of their previous bind.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) personalVideoHolder.mVideoMoney.getLayoutParams();
                    params.addRule(RelativeLayout.LEFT_OF, R.id.personal_item_coin);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    params.rightMargin = (int) mContext.getResources().getDimension(R.dimen.video_tab_special_icon_right_margin2);
                } else if (personalVideoHolder.mVideoLike.getVisibility() == View.VISIBLE) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) personalVideoHolder.mVideoMoney.getLayoutParams();
                    params.addRule(RelativeLayout.LEFT_OF, R.id.personal_item_like);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    params.rightMargin = (int) mContext.getResources().getDimension(R.dimen.video_tab_special_icon_right_margin2);
                } else {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) personalVideoHolder.mVideoMoney.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.LEFT_OF, 0);
                    // The edge position uses its own margin dimension, while both neighbour
                    // positions share the second one.
                    params.rightMargin = (int) mContext.getResources().getDimension(R.dimen.video_tab_special_icon_right_margin);
                }
            }

            // Uses the same zero test as the money label, so the trophy and the money label show
            // and hide together.
            if (Math.abs(video.getRmb_num() - 0.00) < 0.00001) {
                personalVideoHolder.mVideoTrophy.setVisibility(View.GONE);
            } else {
                personalVideoHolder.mVideoTrophy.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(video.getName())) {
                personalVideoHolder.mVideoName.setVisibility(View.GONE);
            } else {
                personalVideoHolder.mVideoName.setVisibility(View.VISIBLE);
                personalVideoHolder.mVideoName.setText(video.getName());
            }

            // The bound video is kept as the item view's tag; note the click listener sits on the
            // inner layout, so it receives that view rather than itemView.
            personalVideoHolder.itemView.setTag(video);
        }
    }


    @Override
    public int getItemCount() {
        // One extra row for the draft when it is set.
        if (mDraftEntity != null) {
            return mData.size() + 1;
        } else {
            return mData.size();
        }
    }

    /**
     * 设置视频数据
     */
    public void setData(List<PersonalVideoEntity.Video> data) {
        // Replaces the list reference and redraws all rows; later addData calls append to this new
        // list.
        this.mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<PersonalVideoEntity.Video> data) {
        // Taken before appending, the old count already includes any draft row, so it is the
        // adapter position of the first new item; e.g. a draft plus 10 videos gives 11, and 5 new
        // videos are reported at positions 11 to 15.
        int oldPositon = getItemCount();
        // A null list is ignored with no notification.
        if (data != null) {
            this.mData.addAll(data);
            notifyItemRangeInserted(oldPositon, data.size());
        }
    }

    /**
     * No notification is sent; the draft text changes at the next bind of that row.
     */
    public void setmDraftCount(int draftCount) {
        this.mDraftCount = draftCount;
    }

    /**
     * Changes the row count and position 0's type without any notification, so rows reflect it
     * only after the adapter is refreshed.
     */
    public void setmDraftEntity(EditFinalEntity draftEntity) {
        this.mDraftEntity = draftEntity;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && null != mDraftEntity) {
            return DRAFT_TYPE;
        } else {
            return VIDEO_TYPE;
        }
    }

    /**
     * Holds the draft row; a click on its outer layout reports the holder's current adapter
     * position, which is 0 while the draft is shown.
     */
    public static class PersonalDraftHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.personal_draft_item_layout)
        RelativeLayout mDraftLayout;
        @BindView(R.id.persornal_draft_item_image)
        public ImageView mDraftVideoImage;
        @BindView(R.id.personal_item_image_default_view)
        public ImageView mDefaultView;
        @BindView(R.id.personal_draft_count)
        public TextView mVideoCount;

        /**
         * Fixed when the holder is built, so a later setmOnItemClickListener call does not reach
         * existing holders.
         */
        private OnItemClickListener mListener;

        PersonalDraftHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            // The view fields are filled before mDraftLayout is used below, so binding must come
            // first.
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            mDraftLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != mListener) {
                // getAdapterPosition can be RecyclerView.NO_POSITION during layout changes, and
                // that value is passed on unchanged.
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Holds a video row; its click reports the adapter position, which is one more than the mData
     * index while a draft row exists.
     */
    public static class PersonalVideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @BindView(R.id.personal_item_trophy)
        ImageView mVideoTrophy;
        @BindView(R.id.persornal_item_draft)
        ImageView mVideoDraft;
        @BindView(R.id.personal_item_image_default_view)
        ImageView mDefaultView;

        @BindView(R.id.video_texts_background)
        ImageView mTextBackground;
        private OnItemClickListener mListener;

        PersonalVideoHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            mVideoLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != mListener) {
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Receives the clicked layout view and the adapter position, draft offset included.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
