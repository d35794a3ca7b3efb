/*
 * Shows a row with a like-or-follow group, a comment group and a share group for one item, and
 * forwards taps on each group to a listener with the item and its list position. init inflates the
 * row into this frame and binds its views. One of two bindData overloads then fills the counts,
 * the icon and the click handlers from either a PersonalDataInfo or a TopicInfo. A flag chooses
 * whether the first group shows likes or followers, with a matching icon pair, label and callback.
 * Each bindData call replaces all three click listeners, so a reused view reports the item bound
 * most recently.
 */
package com.milavia.tv.viceo.widegt;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.DataUtils;

public class LikeCommentView extends FrameLayout {
    /**
     * Callbacks for PersonalDataInfo rows. onLikeClick and onFollowClick are alternatives, chosen
     * by the flag passed to bindData.
     */
    public interface LikeCommentOptionListener{
        void onLikeClick(PersonalDataInfo shortVideoInfo, int position);
        void onShareClick(PersonalDataInfo shortVideoInfo, int position);
        void onCommentClick(PersonalDataInfo shortVideoInfo, int position);
        void onFollowClick(PersonalDataInfo shortVideoInfo, int position);
    }

    /**
     * The same callbacks for TopicInfo rows, used by the second bindData overload.
     */
    public interface LikeCommentOptionListener2{
        void onLikeClick(TopicInfo shortVideoInfo, int position);
        void onShareClick(TopicInfo shortVideoInfo, int position);
        void onCommentClick(TopicInfo shortVideoInfo, int position);
        void onFollowClick(TopicInfo shortVideoInfo, int position);
    }

    @BindView(R.id.like_icon)
    ImageView mLikeIcon;
    @BindView(R.id.like_count)
    TextView mLikeCount;
    @BindView(R.id.like_layout)
    LinearLayout mLikeLayout;

    @BindView(R.id.comment_count)
    TextView mCommentCount;
    @BindView(R.id.comment_layout)
    LinearLayout mCommentLayout;

    @BindView(R.id.share_count)
    TextView mShareCount;
    @BindView(R.id.share_layout)
    LinearLayout mShareLayout;

    public LikeCommentView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LikeCommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LikeCommentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LikeCommentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout here and returns this view, so the
        // bind below receives the same view twice.
        View view = inflater.inflate(R.layout.view_like_comment_share, this);
        ButterKnife.bind(view, this);
    }

    public void bindData(final PersonalDataInfo info, final int position,final boolean isLikeOrFollow, final LikeCommentOptionListener listener) {
        // A null item returns early and leaves the previous texts, icon and listeners in place.
        if (info == null) return;
        // With the flag true, the first group uses the like count and liked state. With it false,
        // the group uses the follower count and followed state.
        int like = isLikeOrFollow?info.getLiked_num():info.getFollowers_num();
        int comment = info.getComment_num();
        int share = info.getShare_num();
        boolean isLiked = isLikeOrFollow? info.isIs_liked():info.isIs_followed();

        // A positive count is formatted through DataUtils.formatNormalNum, and zero or below shows
        // a label instead. For example, 0 likes shows the player_like string rather than 0.
        mLikeCount.setText(like > 0 ? DataUtils.formatNormalNum(like) : getResources().getString(isLikeOrFollow?R.string.player_like:R.string.discover_onlook));
        mCommentCount.setText(comment > 0 ? DataUtils.formatNormalNum(comment) : getResources().getString(R.string.player_comment));
        mShareCount.setText(share > 0 ? DataUtils.formatNormalNum(share) : getResources().getString(R.string.player_share));
        // The like mode switches between the liked and like icons, and the follow mode between the
        // onlooked and onlook icons.
        if (isLikeOrFollow) {
            mLikeIcon.setImageResource(isLiked ? R.drawable.discover_liked_icon : R.drawable.discover_like_icon);
        } else {
            mLikeIcon.setImageResource(isLiked ? R.drawable.discover_onlooked_icon : R.drawable.discover_onlook_icon);
        }

        // The anonymous listeners capture info, position and listener from this call. A null
        // listener makes taps do nothing.
        mLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (isLikeOrFollow)
                        listener.onLikeClick(info, position);
                    else
                        listener.onFollowClick(info, position);
                }
            }
        });

        mCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommentClick(info, position);
                }
            }
        });

        mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareClick(info, position);
                }
            }
        });
    }

    /**
     * Mirrors the PersonalDataInfo overload field for field, reading the same getters from
     * TopicInfo and reporting to LikeCommentOptionListener2.
     */
    public void bindData(final TopicInfo info, final int position,final boolean isLikeOrFollow, final LikeCommentOptionListener2 listener) {
        if (info == null) return;
        int like = isLikeOrFollow? info.getLiked_num():info.getFollowers_num();
        int comment = info.getComment_num();
        int share = info.getShare_num();
        boolean isLiked = isLikeOrFollow? info.isIs_liked():info.isIs_followed();

        mLikeCount.setText(like > 0 ? DataUtils.formatNormalNum(like) : getResources().getString(isLikeOrFollow?R.string.player_like:R.string.discover_onlook));
        mCommentCount.setText(comment > 0 ? DataUtils.formatNormalNum(comment) : getResources().getString(R.string.player_comment));
        mShareCount.setText(share > 0 ? DataUtils.formatNormalNum(share) : getResources().getString(R.string.player_share));
        if (isLikeOrFollow) {
            mLikeIcon.setImageResource(isLiked ? R.drawable.discover_liked_icon : R.drawable.discover_like_icon);
        } else {
            mLikeIcon.setImageResource(isLiked ? R.drawable.discover_onlooked_icon : R.drawable.discover_onlook_icon);
        }

        mLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (isLikeOrFollow)
                        listener.onLikeClick(info, position);
                    else
                        listener.onFollowClick(info, position);
                }
            }
        });

        mCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommentClick(info, position);
                }
            }
        });

        mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareClick(info, position);
                }
            }
        });
    }
}
