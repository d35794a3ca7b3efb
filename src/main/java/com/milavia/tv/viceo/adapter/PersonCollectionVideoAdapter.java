/*
 * Binds each video entry to a grid card. It sizes the cover to half the screen width minus a gap,
 * loads the cover with Glide, and shows the coin, like, cash and name labels according to the
 * entry's values. The coin block runs first, and the like and cash blocks read its visibility, so
 * these blocks must keep this order. The shared text background is hidden at the start of each
 * bind and shown again by any label that appears. Clicks go to the VoteOnItemClickListener passed
 * to the constructor, together with the clicked entry and its position.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.VoteVideoEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.DataUtils;

import java.util.List;

public class PersonCollectionVideoAdapter extends BaseQuickAdapter<VoteVideoEntity.Video, BaseViewHolder> {
    private PersonCollectionVideoAdapter.VoteOnItemClickListener mOnItemClickListener;
    protected Activity mActivity;
    /**
     * Screen width in pixels from the caller; each cover's width is derived from it.
     */
    private int mScreenWidth;

    public PersonCollectionVideoAdapter(Activity mActivity, int layoutResId, @Nullable List<VoteVideoEntity.Video> data,
                                        PersonCollectionVideoAdapter.VoteOnItemClickListener mOnItemClickListener, int screenWidth) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.mOnItemClickListener = mOnItemClickListener;
        mScreenWidth = screenWidth;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final VoteVideoEntity.Video video) {
        // A null entry returns early and leaves the recycled row's views as the previous bind left
        // them.
        if (video == null) {
            return;
        }
        // Show the placeholder before loading, because a recycled row may have had it hidden by an
        // earlier load; the Glide callback hides it again.
        baseViewHolder.getView(R.id.vote_video_item_image_default_view).setVisibility(View.VISIBLE);
        // Two columns share the width left after the gap dimension: for a 1080 px screen and a 30
        // px gap, (1080 - 30) / 2 = 525 px.
        int width = Math.round((mScreenWidth - mContext.getResources().getDimensionPixelSize(R.dimen
                .double_row_video_tab_dis)) / 2f);
        FrameLayout.LayoutParams videoLayoutParam = (FrameLayout.LayoutParams)
                baseViewHolder.getView(R.id.vote_video_item_image).getLayoutParams();
        videoLayoutParam.width = width;
        // Height is the width divided by 0.68, so the cover is taller than it is wide: 525 / 0.68
        // ≈ 772.06, rounded to 772 px.
        videoLayoutParam.height = Math.round(width / 0.68F);
        ((ImageView) baseViewHolder.getView(R.id.vote_video_item_image)).setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The request is tied to the application context rather than the activity's lifecycle.
        // RESULT caches the transformed image on disk. The custom ViewTarget sets the drawable
        // itself so that it can hide the placeholder when the image arrives.
        Glide.with(mContext.getApplicationContext()).load(video.getCover())
                .diskCacheStrategy(DiskCacheStrategy.RESULT).into(new ViewTarget<ImageView, GlideDrawable>((ImageView) baseViewHolder.getView(R.id
                .vote_video_item_image)) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                ((ImageView) baseViewHolder.getView(R.id
                        .vote_video_item_image)).setImageDrawable(resource);

                // Only a successful load reaches this line, so the placeholder stays visible until
                // an image is set.
                baseViewHolder.getView(R.id.vote_video_item_image_default_view).setVisibility(View.GONE);
            }
        });

        // Reset the shared background first; each label shown below turns it back on.
        baseViewHolder.getView(R.id.vote_video_texts_background).setVisibility(View.GONE);
        // Coins are compared to zero with a 0.00001 tolerance, so a value such as 0.000001 counts
        // as zero and hides the coin label.
        if (Math.abs(video.getCoin_num()-0.000000) < 0.00001) {
            baseViewHolder.getView(R.id.vote_video_item_coin).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.vote_video_item_coin).setVisibility(View.VISIBLE);
            DataUtils.setDiamond((TextView) baseViewHolder.getView(R.id.vote_video_item_coin), video.getCoin_num(), 2);
            baseViewHolder.getView(R.id.vote_video_texts_background).setVisibility(View.VISIBLE);
        }

        // Likes show only when the count is positive and the coin label is hidden, so a video with
        // coins never shows its likes; this reads the visibility set just above.
        if (video.getLiked_num() > 0 && baseViewHolder.getView(R.id.vote_video_item_coin).getVisibility() == View.GONE) {
            baseViewHolder.getView(R.id.vote_video_item_like).setVisibility(View.VISIBLE);
            ((TextView) baseViewHolder.getView(R.id.vote_video_item_like)).setText(video.getLiked_num() + "");
            baseViewHolder.getView(R.id.vote_video_texts_background).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.vote_video_item_like).setVisibility(View.GONE);
        }

        // Cash uses the same zero tolerance as coins. When it is shown, its position depends on
        // which of the other labels is visible.
        if (Math.abs(video.getRmb_num()-0.000000) < 0.00001) {
            baseViewHolder.getView(R.id.vote_video_item_money).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.vote_video_item_money).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.vote_video_item_money, "" + video.getRmb_num());
            baseViewHolder.getView(R.id.vote_video_texts_background).setVisibility(View.VISIBLE);
            // With coins shown, the cash label sits left of the coin label. Passing 0 for
            // ALIGN_PARENT_RIGHT clears that rule, which a recycled row may still carry.
            if (baseViewHolder.getView(R.id.vote_video_item_coin).getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams moneyLayoutParam = (RelativeLayout.LayoutParams)
                        baseViewHolder.getView(R.id.vote_video_item_money).getLayoutParams();
                moneyLayoutParam.addRule(RelativeLayout.LEFT_OF, R.id.vote_video_item_coin);
                moneyLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                moneyLayoutParam.rightMargin = (int) mContext.getResources().getDimension(R.dimen
                        .video_tab_special_icon_right_margin2);
            } else if (baseViewHolder.getView(R.id.vote_video_item_like).getVisibility() == View.VISIBLE) {
                // If there are no coins but likes are shown, the cash label anchors left of the
                // like label and uses the same second margin.
                RelativeLayout.LayoutParams moneyLayoutParam = (RelativeLayout.LayoutParams)
                        baseViewHolder.getView(R.id.vote_video_item_money).getLayoutParams();
                moneyLayoutParam.addRule(RelativeLayout.LEFT_OF, R.id.vote_video_item_like);
                moneyLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                moneyLayoutParam.rightMargin = (int) mContext.getResources().getDimension(R.dimen
                        .video_tab_special_icon_right_margin2);
            } else {
                // With neither label shown, the cash label is pinned to the parent's right edge,
                // and any LEFT_OF anchor left over from an earlier bind is removed.
                RelativeLayout.LayoutParams moneyLayoutParam = (RelativeLayout.LayoutParams)
                        baseViewHolder.getView(R.id.vote_video_item_money).getLayoutParams();
                moneyLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                moneyLayoutParam.addRule(RelativeLayout.LEFT_OF, 0);
                moneyLayoutParam.rightMargin = (int) mContext.getResources().getDimension(R.dimen
                        .video_tab_special_icon_right_margin);
            }
        }

        // TextUtils.isEmpty treats null and "" alike, so both hide the name view.
        if (TextUtils.isEmpty(video.getName())) {
            baseViewHolder.getView(R.id.vote_video_item_video_name).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.vote_video_item_video_name).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.vote_video_item_video_name, video.getName());
        }

        // The listener is set again on every bind and replaces the previous one. It looks up the
        // entry by position at click time instead of capturing this row's video.
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mOnItemClickListener.onItemClick(getItem(position), position);
            }
        });
    }

    /**
     * Receives the clicked entry and its adapter position.
     */
    public interface VoteOnItemClickListener {
        void onItemClick(VoteVideoEntity.Video video, int position);
    }
}
