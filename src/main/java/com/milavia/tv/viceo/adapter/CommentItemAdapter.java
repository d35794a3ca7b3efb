/*
 * Shows a list of video comments, each with its replies nested below, in a RecyclerView.
 * onBindViewHolder fills a reused row from one Comment entity and rebuilds its reply list from two
 * sources: server replies with an optional "more / collapse" bottom view, then locally added extra
 * replies. Clicking a comment opens a shared PublishCommentModule; the reply is shown at once and
 * sent to GotYou afterwards. The same Comment objects are changed in place when replies are
 * loaded, collapsed or added, so a later rebind redraws the current state. Clicks on avatars,
 * names and replies go through gotoPersonalPage.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.AddCommentReplyResultEntity;
import com.milavia.tv.fsnet.entity.gotyou.VideoCommentItemEntity;
import com.milavia.tv.fsnet.entity.gotyou.VideoCommentReplyItemEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.widegt.CommentReplyBottomView;
import com.milavia.tv.viceo.widegt.CommentReplyItemView;
import com.milavia.tv.viceo.widegt.PublishCommentModule;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentItemAdapter extends RecyclerView.Adapter<CommentItemAdapter.CommentItemHolder> {
    private Activity mContext;
    private List<VideoCommentItemEntity.Comment> mData;
    private PublishCommentModule mPublishCommentModule;
    private boolean mIsTopic;
    /**
     * Used both as seconds per minute and minutes per hour in getPublish.
     */
    private final int SECOND = 60;

    public CommentItemAdapter(Activity context, List<VideoCommentItemEntity.Comment> data, boolean isTopic) {
        mContext = context;
        mData = data;
        // One publish module for the whole adapter; each comment click re-targets it with a new id
        // and handler.
        mPublishCommentModule = new PublishCommentModule(mContext);
        mIsTopic = isTopic;
    }

    @NonNull
    @Override
    public CommentItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_video_comment_item, parent, false);
        return new CommentItemHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull final CommentItemHolder commentItemHolder, int position) {
        final VideoCommentItemEntity.Comment mUserEntity = mData.get(position);
        // A null entry returns early and leaves the recycled row showing whatever it showed
        // before.
        if (mUserEntity == null) {
            return;
        }
        // Loads with the application context; the custom ViewTarget only puts the finished
        // drawable into the avatar.
        Glide.with(mContext.getApplicationContext()).load(mUserEntity.getAvatar()).diskCacheStrategy(DiskCacheStrategy.RESULT).into(new ViewTarget<RoundedImageView, GlideDrawable>(commentItemHolder.mUserHeader) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                commentItemHolder.mUserHeader.setImageDrawable(resource);
            }
        });
        commentItemHolder.mCommentUserName.setText(mUserEntity.getNickname());
        commentItemHolder.mCommentContent.setText(mUserEntity.getContent());
        commentItemHolder.mCommentTime.setText(getPublish(mUserEntity.getCreate_time(), mUserEntity.getCurrent_time()));
        // Rows are reused, so reply views from the previous comment must be dropped before
        // rebuilding.
        commentItemHolder.mRepliesContainer.removeAllViews();
        // getReplies() must be non-null here, while extra replies may be null or empty.
        if (mUserEntity.getReplies().size() > 0 || !CollectionUtils.isEmpty(mUserEntity.getExtra_replies())) {
            commentItemHolder.mRepliesContainer.setVisibility(View.VISIBLE);
            // Counts inserted reply views, so reply i sits at container index i and the bottom
            // view lands right after them.
            int location = 0;
            for (final VideoCommentItemEntity.Reply reply : mUserEntity.getReplies()) {
                CommentReplyItemView itemView = new CommentReplyItemView(mContext);
                itemView.setData(reply);
                commentItemHolder.mRepliesContainer.addView(itemView, location);
                itemView.setmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isPaike = reply.getRole() == 2;
                        gotoPersonalPage(reply.getUser_id() + "", isPaike);
                    }
                });
                location++;
            }
            // The bottom view is only needed when there are more replies than shown or more than three are shown
            if (mUserEntity.getReplies().size() < mUserEntity.getReplies_num() || mUserEntity.getReplies().size() > 3) {
                final CommentReplyBottomView bottomView = new CommentReplyBottomView(mContext);
                bottomView.setData(mUserEntity.getReplies_num(), mUserEntity.getReplies().size());
                commentItemHolder.mRepliesContainer.addView(bottomView, location);
                // Index of the bottom view, which equals the number of server reply views above
                // it; the load and collapse branches both depend on this.
                commentItemHolder.mBottomLocation = location;
                bottomView.setmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.reply_operation_view) {
                            // Requests further replies with the comment id and the id of the last
                            // reply already held.
                            GotYou.instance().getCommentReplies(mUserEntity.getId() + "", mUserEntity.getReplies().get(mUserEntity.getReplies().size() - 1).getId() + "", "3", new FSSubscriber<VideoCommentReplyItemEntity>() {
                                @Override
                                public void onSuccess(VideoCommentReplyItemEntity entity) {
                                    if (entity == null) {
                                        return;
                                    }
                                    if (entity.getData().getReplies() == null || entity.getData().getReplies().size() == 0) {
                                        return;
                                    }
                                    // The row was drawn again while the request ran (its views went with it): the
                                    // replies join their comment's list and the rows are drawn from the lists.
                                    if (bottomView.getParent() == null) {
                                        mUserEntity.getReplies().addAll(entity.getData().getReplies());
                                        notifyDataSetChanged();
                                        return;
                                    }
                                    for (final VideoCommentItemEntity.Reply reply : entity.getData().getReplies()) {
                                        CommentReplyItemView itemView = new CommentReplyItemView(mContext);
                                        itemView.setData(reply);
                                        // Inserting at mBottomLocation and then incrementing keeps
                                        // new replies in order, just above the bottom view.
                                        commentItemHolder.mRepliesContainer.addView(itemView, commentItemHolder.mBottomLocation);
                                        itemView.setmClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                boolean isPaike = reply.getRole() == 2;
                                                gotoPersonalPage(reply.getUser_id() + "", isPaike);
                                            }
                                        });
                                        commentItemHolder.mBottomLocation += 1;
                                    }
                                    mUserEntity.getReplies().addAll(entity.getData().getReplies());
                                    // Passes the new count of shown replies to the bottom view.
                                    bottomView.setData(mUserEntity.getReplies_num(), commentItemHolder.mBottomLocation);
                                }

                                @Override
                                public void onFailed(Throwable e) {

                                }
                            });
                        } else if (v.getId() == R.id.reply_pick_up) {
                            // Collapse: walks back from the last server reply to index 3, removing
                            // the view and the list entry at the same index. Example:
                            // mBottomLocation 6 removes indices 5, 4 and 3, leaving three. The
                            // entries leave the data too, so a later load starts after the third
                            // reply.
                            int removePosition = commentItemHolder.mBottomLocation - 1;
                            while (removePosition >= 3) {
                                commentItemHolder.mRepliesContainer.removeViewAt(removePosition);
                                mUserEntity.getReplies().remove(removePosition);
                                removePosition -= 1;
                            }
                            commentItemHolder.mBottomLocation = 3;
                            bottomView.setData(mUserEntity.getReplies_num(), 3);
                        }
                    }
                });
            }
            // Extra replies are appended last, after the bottom view when there is one. A comment
            // made here has none.
            if (!CollectionUtils.isEmpty(mUserEntity.getExtra_replies())) {
                for (final VideoCommentItemEntity.Reply reply : mUserEntity.getExtra_replies()) {
                    CommentReplyItemView itemView = new CommentReplyItemView(mContext);
                    itemView.setData(reply);
                    commentItemHolder.mRepliesContainer.addView(itemView);
                }
            }
        } else {
            commentItemHolder.mRepliesContainer.setVisibility(View.GONE);
        }
        commentItemHolder.mCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users go to login. Replying to one's own comment does nothing.
                if (FSUser.getInstance().isLogin()) {
                    if (FSUser.getInstance().getUserInfo().getUser_id().equals(mUserEntity.getUser_id() + "")) {
                        return;
                    }
                    mPublishCommentModule.show(mUserEntity.getId() + "", false, mUserEntity.getNickname());
                    // Set after show on every click, replacing the previous handler, so onPublish
                    // always refers to this row's comment and holder.
                    mPublishCommentModule.setmOnPublishCommentHandler(new PublishCommentModule.OnPublishCommentHandler() {
                        @Override
                        public void onPublish(final String commentContent, String id, boolean isPaike) {
                            // Built from the signed-in user so the reply can be drawn before the
                            // server answers. Integer.parseInt expects a numeric user id.
                            final VideoCommentItemEntity.Reply localReply = new VideoCommentItemEntity.Reply();
                            localReply.setAvatar(FSUser.getInstance().getUserInfo().getData().getAvatar());
                            localReply.setContent(commentContent);
                            localReply.setNickname(FSUser.getInstance().getUserInfo().getData().getNickname());
                            localReply.setUser_id(Integer.parseInt(FSUser.getInstance().getUserInfo().getUser_id()));
                            // Create and current time are set to the same second, in seconds like
                            // the server values.
                            localReply.setCreate_time((int) (System.currentTimeMillis() / 1000));
                            localReply.setCurrent_time((int) (System.currentTimeMillis() / 1000));
                            // Stored on the comment so a rebind still shows it; getExtra_replies()
                            // must be non-null at this point.
                            mUserEntity.getExtra_replies().add(localReply);
                            CommentReplyItemView itemView = new CommentReplyItemView(mContext);
                            itemView.setData(localReply);
                            itemView.setmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    boolean isPaike = localReply.getRole() == 2;
                                    gotoPersonalPage(localReply.getUser_id() + "", isPaike);
                                }
                            });
                            commentItemHolder.mRepliesContainer.addView(itemView);
                            // The container is hidden for comments that had no replies, so the
                            // first local reply has to reveal it.
                            if (commentItemHolder.mRepliesContainer.getVisibility() == View.GONE) {
                                commentItemHolder.mRepliesContainer.setVisibility(View.VISIBLE);
                            }
                            // The local view is shown at once; a failed request takes it back and
                            // tells the user.
                            GotYou.instance().addCommentReply(id, commentContent, new FSSubscriber<AddCommentReplyResultEntity>() {
                                @Override
                                public void onSuccess(AddCommentReplyResultEntity entity) {

                                }

                                @Override
                                public void onFailed(Throwable e) {
                                    // Removing the entry and redrawing the whole list also drops
                                    // its view, because the row is rebuilt from the data.
                                    mUserEntity.getExtra_replies().remove(localReply);
                                    notifyDataSetChanged();
                                    ToastUtils.toast(mContext.getApplicationContext(), R.string.net_error);
                                }
                            });
                        }
                    });
                } else {
                    LoginActivity.start(mContext);
                }
            }
        });
        commentItemHolder.mUserHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isPaike = mUserEntity.getRole() == 2;
                gotoPersonalPage(mUserEntity.getUser_id() + "", isPaike);
            }
        });
        commentItemHolder.mCommentUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isPaike = mUserEntity.getRole() == 2;
                gotoPersonalPage(mUserEntity.getUser_id() + "", isPaike);
            }
        });

        // The reply label shows only to a signed-in user looking at someone else's comment.
        if (FSUser.getInstance().isLogin()) {
            if (String.valueOf(mUserEntity.getUser_id()).equals(FSUser.getInstance().getUserInfo().getUser_id())) {
                commentItemHolder.mCommentReply.setVisibility(View.GONE);
            } else {
                commentItemHolder.mCommentReply.setVisibility(View.VISIBLE);
            }
        } else {
            commentItemHolder.mCommentReply.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the list reference; later addData and addTopData calls change this new list.
     */
    public void setData(List<VideoCommentItemEntity.Comment> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the adapter's list object itself. Null adds nothing. Example: 10 items plus 5
     * notifies positions 10 to 14.
     */
    public void addData(List<VideoCommentItemEntity.Comment> userEntities) {
        int preEndIndex = mData.size();
        if (userEntities != null) {
            mData.addAll(userEntities);
            int count = userEntities.size();
            notifyItemRangeInserted(preEndIndex, count);
        }
    }

    /**
     * Inserts at the top without a full redraw.
     */
    public void addTopData(VideoCommentItemEntity.Comment entities) {
        mData.add(0, entities);
        notifyItemInserted(0);
    }

    /**
     * Turns two times in seconds into a relative label. Equal times give the "just now" text. A
     * negative gap matches no branch and returns an empty string.
     */
    private String getPublish(int create_time, int current_time) {
        String result = "";
        if (create_time == current_time) {
            result = "刚刚";
        } else {
            long input = create_time;
            long now = current_time;

            long publish_time = now - input;

            // 1 to 59 seconds are shown as seconds; 60 already goes to minutes.
            if (publish_time > 0 && publish_time <= SECOND - 1) {
                result = publish_time + "秒前发布";
            } else if (publish_time > SECOND - 1 && publish_time < SECOND * SECOND) {
                // Integer division rounds down: 125 s gives 2 minutes.
                long minute = publish_time / SECOND;
                result = minute + "分钟前发布";
            } else if (publish_time >= SECOND * SECOND && publish_time < SECOND * SECOND * 24) {
                // 3600 to 86399 s gives hours, for example 7200 s gives 2.
                long hour = publish_time / SECOND / SECOND;
                result = hour + "小时前发布";
            } else if (publish_time >= SECOND * SECOND * 24 && publish_time < SECOND * SECOND * 24 * 3) {
                // One or two whole days; from 259200 s (three days) the date is printed instead.
                long days = publish_time / SECOND / SECOND / 24;
                result = days + "天前发布";

            } else if (publish_time >= SECOND * SECOND * 24 * 3) {
                // Converts the create time to milliseconds and formats it as a date in the default
                // time zone.
                Date input_date = new Date(input * 1000);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                result = simpleDateFormat.format(input_date) + "发布";
            }
        }
        return result;
    }

    /**
     * Row holder filled by ButterKnife, plus the position of the reply bottom view.
     */
    public static class CommentItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_layout)
        RelativeLayout mCommentLayout;
        @BindView(R.id.comment_user_header)
        RoundedImageView mUserHeader;
        @BindView(R.id.comment_user_name)
        TextView mCommentUserName;
        @BindView(R.id.comment_content)
        TextView mCommentContent;
        @BindView(R.id.comment_time)
        TextView mCommentTime;
        @BindView(R.id.comment_reply)
        TextView mCommentReply;
        @BindView(R.id.reply_list_container)
        LinearLayout mRepliesContainer;
        /**
         * Only reset when a bottom view is added or replies are collapsed, so it can hold a value
         * from an earlier comment on a reused row.
         */
        private int mBottomLocation = 3;

        CommentItemHolder(View commentView) {
            super(commentView);
            ButterKnife.bind(this, commentView);
        }
    }

    /**
     * isSelf is true only for a signed-in user whose id string equals userId. Role 2 picks the
     * Paike home page, any other role the normal one.
     */
    private void gotoPersonalPage(String userId, boolean isPaike) {
        boolean isSelf = false;
        if (FSUser.getInstance().isLogin()) {
            isSelf = FSUser.getInstance().getUserInfo().getUser_id().equals(userId);
        }
        if (isPaike) {
            PaikePersonalHomePageActivity.start(mContext, userId, isSelf);
        } else {
            PersonalHomePageActivity.start(mContext, userId, isSelf);
        }
    }

    /**
     * Forwards to the shared publish module, so it applies to replies from every row.
     */
    public void setmOnHidePublishComment(PublishCommentModule.OnHidePublishComment handler) {
        mPublishCommentModule.setmOnHidePublishComment(handler);
    }
}
