/*
 * Shows one kind of message list in a RecyclerView, picked once by the type string given to the
 * constructor. onCreateViewHolder inflates that kind's row layout and holder, and onBindViewHolder
 * fills it from the MessageCommonEntity at the same position in mData, with most kinds showing an
 * unread dot only for unread items. Row clicks all go through the adapter's own onClick, which
 * recovers the holder from the row's tag and, for every kind but system rows, reports ITEM_NORMAR
 * to the listener. Avatar and name clicks report ITEM_HEADER from inline listeners, and the follow
 * button toggles through onFollowClick. Paid invitation rows also format a countdown in
 * setDeadLine, which uses three fields as scratch.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milavia.tv.fsnet.entity.gotyou.MessageCommonEntity;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.OnMessageItemClickListener;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.DateUtils;
import com.milavia.tv.viceo.utils.FollowUtils;
import com.milavia.tv.viceo.widegt.TitleTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for every row's itemView, so one onClick serves all holder
 * kinds.
 */
public class MessageBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    /**
     * Used for inflation, resources and image loading; followUser gets its application context.
     */
    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before setData; setData swaps in the caller's list
     * itself, not a copy.
     */
    private ArrayList<MessageCommonEntity> mData = new ArrayList<>();
    /**
     * Selects both the layout in onCreateViewHolder and the bind branch in onBindViewHolder; it
     * must not be null, since a switch on a null String throws NullPointerException.
     */
    private String mType;
    /**
     * The three surplus fields are scratch for setDeadLine: every countdown call overwrites all
     * three before reading them, so their values carry nothing from one row to the next.
     */
    private long mSurplusMinute = 0;  // 剩余分钟
    private long mSurplusHour = 0;  // 剩余小时
    private long mSurplusDay = 0;  // 剩余天数

    public MessageBaseAdapter(Context context, String type) {
        mContext = context;
        mType = type;
    }

    /**
     * Shares the list with the caller rather than copying it, and notifyDataSetChanged then
     * rebinds every visible row. Passing null makes the next getItemCount throw
     * NullPointerException.
     */
    public void setData(ArrayList<MessageCommonEntity> datas) {
        mData = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (mType) {
            case "TYPE_FANS":
                View fansView = LayoutInflater.from(mContext).inflate
                        (R.layout.message_fans_base_item_view, parent, false);
                return new FansViewHolder(fansView);

            case "TYPE_LIKE":
                View likeView = LayoutInflater.from(mContext).inflate
                        (R.layout.message_like_base_item_view, parent, false);
                return new LikeViewHolder(likeView);

            case "TYPE_COMMENT":
                View commentView = LayoutInflater.from(mContext).inflate
                        (R.layout.message_comment_base_item_view, parent, false);
                return new CommentViewHolder(commentView);

            case "TYPE_OFFICIAL":
                View officialView = LayoutInflater.from(mContext).inflate
                        (R.layout.message_official_base_item_view, parent, false);
                return new OfficialViewHolder(officialView);

            case "TYPE_SYSTEM":
                View systemView = LayoutInflater.from(mContext).inflate
                        (R.layout.message_system_base_item_view, parent, false);
                return new SystemViewHolder(systemView);

            case "TYPE_TOPIC":
                View topicView = LayoutInflater.from(mContext).inflate
                        (R.layout.message_topic_base_item_view, parent, false);
                return new TopicViewHolder(topicView);

            case "TYPE_INVITE":
                View inviteView = LayoutInflater.from(mContext).inflate
                        (R.layout.message_invite_base_item_view, parent, false);
                return new InviteViewHolder(inviteView);

            // An unmatched type still gets a fans row, but onBindViewHolder has no branch for it,
            // so such rows stay as inflated, with no data and no click listeners.
            default:
                View fansView1 = LayoutInflater.from(mContext).inflate
                        (R.layout.message_fans_base_item_view, parent, false);
                return new FansViewHolder(fansView1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // The entity is final because the inline click listeners below capture it.
        final MessageCommonEntity entity = mData.get(position);

        // Each branch casts holder to the class onCreateViewHolder made for the same mType; a
        // mismatch would throw ClassCastException.
        if (TextUtils.equals(mType, "TYPE_FANS")) {
            final FansViewHolder fansHolder = (FansViewHolder) holder;
            FSImageLoader.displayHeader(mContext, entity.getAvatar(), fansHolder.mImage);
            fansHolder.mName.setText(entity.getSubject());
            // The current time is passed in whole seconds beside the parsed publish_time;
            // Long.parseLong throws NumberFormatException if publish_time is null or not a decimal
            // number.
            fansHolder.mEndTime.setText(DateUtils.getPlanetPublishTime(System.currentTimeMillis() / 1000,
                    Long.parseLong(entity.getPublish_time())));
            // The tag lets the shared onClick get this holder, and through it the adapter
            // position, back from the clicked itemView.
            fansHolder.itemView.setTag(holder);
            // The dot is set in both directions on every bind, because a recycled holder may still
            // show the previous item's state.
            if (entity.is_read()) {
                fansHolder.mNotify.setVisibility(View.INVISIBLE);
            } else {
                fansHolder.mNotify.setVisibility(View.VISIBLE);
            }

            // The follow button is styled both ways for the same recycling reason; onFollowClick
            // later switches between the same string, colour and drawable pairs.
            if (mData.get(position).is_followed()) {
                fansHolder.mFollow.setText(mContext.getResources().getString(R.string.followed));
                fansHolder.mFollow.setTextColor(mContext.getResources().getColor(R.color.color_followed_text));
                fansHolder.mFollow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.followed_oval_transparent_black_border));
            } else {
                fansHolder.mFollow.setText(mContext.getResources().getString(R.string.add_follow));
                fansHolder.mFollow.setTextColor(mContext.getResources().getColor(R.color.color_follow_text));
                fansHolder.mFollow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.follow_oval_transparent_black_border));
            }
            // A new listener is attached on each bind so it captures this row's entity; clicking
            // toggles the follow state and clears the dot without reporting to mListener.
            fansHolder.mFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFollowClick(entity, fansHolder);
                    fansHolder.mNotify.setVisibility(View.INVISIBLE);
                }
            });
            fansHolder.itemView.setOnClickListener(this);
        } else if (TextUtils.equals(mType, "TYPE_LIKE")) {
            final LikeViewHolder likeHolder = (LikeViewHolder) holder;
            FSImageLoader.displayHeader(mContext, entity.getAvatar(), likeHolder.mImage);

            // Avatar and name clicks report ITEM_HEADER for the captured entity, then hide the
            // dot; mListener must be set through setOnMessageItemClickListener before any row is
            // clicked.
            likeHolder.mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(entity, OnMessageItemClickListener.ITEM_HEADER);
                    likeHolder.mNotify.setVisibility(View.INVISIBLE);
                }
            });

            likeHolder.mName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(entity, OnMessageItemClickListener.ITEM_HEADER);
                    likeHolder.mNotify.setVisibility(View.INVISIBLE);
                }
            });

            likeHolder.mName.setText(entity.getSubject());
            likeHolder.mTime.setText(DateUtils.getPlanetPublishTime(System.currentTimeMillis() / 1000,
                    Long.parseLong(entity.getPublish_time())));
            FSImageLoader.displayCover(mContext, entity.getCover(), likeHolder.mRight);
            likeHolder.itemView.setTag(holder);
            if (entity.is_read()) {
                likeHolder.mNotify.setVisibility(View.INVISIBLE);
            } else {
                likeHolder.mNotify.setVisibility(View.VISIBLE);
            }
            likeHolder.itemView.setOnClickListener(this);
        } else if (TextUtils.equals(mType, "TYPE_COMMENT")) {
            // Same pattern as the like branch, plus the content text: avatar or name clicks give
            // ITEM_HEADER, and the row click gives ITEM_NORMAR through onClick.
            final CommentViewHolder commentHolder = (CommentViewHolder) holder;
            commentHolder.mName.setText(entity.getSubject());
            commentHolder.mContent.setText(entity.getContent());
            FSImageLoader.displayHeader(mContext, entity.getAvatar(), commentHolder.mImage);
            commentHolder.mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(entity, OnMessageItemClickListener.ITEM_HEADER);
                    commentHolder.mNotify.setVisibility(View.INVISIBLE);
                }
            });

            commentHolder.mName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(entity, OnMessageItemClickListener.ITEM_HEADER);
                    commentHolder.mNotify.setVisibility(View.INVISIBLE);
                }
            });

            commentHolder.mTime.setText(DateUtils.getPlanetPublishTime(System.currentTimeMillis() / 1000,
                    Long.parseLong(entity.getPublish_time())));
            if (entity.is_read()) {
                commentHolder.mNotify.setVisibility(View.INVISIBLE);
            } else {
                commentHolder.mNotify.setVisibility(View.VISIBLE);
            }
            FSImageLoader.displayCover(mContext, entity.getCover(), commentHolder.mRight);
            commentHolder.itemView.setTag(holder);
            commentHolder.itemView.setOnClickListener(this);
        } else if (TextUtils.equals(mType, "TYPE_OFFICIAL")) {
            OfficialViewHolder officialHolder = (OfficialViewHolder) holder;
            // Official rows always show a fixed drawable in the avatar view, loaded through Glide,
            // instead of entity.getAvatar().
            Glide.with(mContext).load(R.drawable.icon_message_offical).into(officialHolder.mImage);
            // TitleTextView receives the subject together with rmb_num formatted by
            // DataUtils.formatTopicMoney.
            officialHolder.mName.setTitleText(entity.getSubject(), DataUtils.formatTopicMoney(entity.getRmb_num()));
            officialHolder.mContent.setText(entity.getContent());
            officialHolder.mTime.setText(DateUtils.getPlanetPublishTime(System.currentTimeMillis() / 1000,
                    Long.parseLong(entity.getPublish_time())));

            // url、topic 类型显示按钮文字，其余类型显示封面
            if (TextUtils.equals(entity.getType(), "url")) {
                // INVISIBLE rather than GONE keeps the space of both views reserved; a null type
                // falls to the else branch and shows the cover.
                officialHolder.mRight.setVisibility(View.INVISIBLE);
                officialHolder.mJoin.setVisibility(View.VISIBLE);
                officialHolder.mJoin.setText(mContext.getResources().getString(R.string.message_official_detail));
            } else if (TextUtils.equals(entity.getType(), "topic")) {
                officialHolder.mRight.setVisibility(View.INVISIBLE);
                officialHolder.mJoin.setVisibility(View.VISIBLE);
                officialHolder.mJoin.setText(mContext.getResources().getString(R.string.message_official_join));
            } else {
                FSImageLoader.displayCover(mContext, entity.getCover(), officialHolder.mRight);
                officialHolder.mRight.setVisibility(View.VISIBLE);
                officialHolder.mJoin.setVisibility(View.INVISIBLE);
            }
            FSImageLoader.displayCover(mContext, entity.getCover(), officialHolder.mRight);
            officialHolder.itemView.setTag(holder);
            // The unread dot is GONE for every official row regardless of is_read, and onClick
            // leaves it alone.
            officialHolder.mNotify.setVisibility(View.GONE);
            officialHolder.itemView.setOnClickListener(this);
        } else if (TextUtils.equals(mType, "TYPE_SYSTEM")) {
            SystemViewHolder systemHolder = (SystemViewHolder) holder;
            // System rows use a fixed icon, and onClick only hides their dot, so clicking them
            // never reaches mListener.
            Glide.with(mContext).load(R.drawable.icon_message_system).into(systemHolder.mImage);
            systemHolder.mName.setText(entity.getSubject());
            systemHolder.mContent.setText(entity.getContent());
            systemHolder.mTime.setText(DateUtils.getPlanetPublishTime(System.currentTimeMillis() / 1000,
                    Long.parseLong(entity.getPublish_time())));
            systemHolder.itemView.setTag(holder);

            if (entity.is_read()) {
                systemHolder.mNotify.setVisibility(View.INVISIBLE);
            } else {
                systemHolder.mNotify.setVisibility(View.VISIBLE);
            }
            systemHolder.itemView.setOnClickListener(this);
        } else if (TextUtils.equals(mType, "TYPE_TOPIC")) {
            TopicViewHolder topicHolder = (TopicViewHolder) holder;
            // Topic rows use a fixed icon; a row click hides the dot with GONE and then reports
            // ITEM_NORMAR.
            Glide.with(mContext).load(R.drawable.icon_message_topic).into(topicHolder.mImage);
            topicHolder.mName.setText(entity.getSubject());
            topicHolder.mContent.setText(entity.getContent());
            topicHolder.mTime.setText(DateUtils.getPlanetPublishTime(System.currentTimeMillis() / 1000,
                    Long.parseLong(entity.getPublish_time())));
            topicHolder.itemView.setTag(holder);
            if (entity.is_read()) {
                topicHolder.mNotify.setVisibility(View.INVISIBLE);
            } else {
                topicHolder.mNotify.setVisibility(View.VISIBLE);
            }
            topicHolder.itemView.setOnClickListener(this);
        } else if (TextUtils.equals(mType, "TYPE_INVITE")) {
            final InviteViewHolder inviteHolder = (InviteViewHolder) holder;
            FSImageLoader.displayHeader(mContext, entity.getAvatar(), inviteHolder.mImage);
            // Invitation rows show getNikename rather than getSubject as the name.
            inviteHolder.mName.setText(entity.getNikename());
            // Empty or null content collapses the view with GONE and clears its text, so a
            // recycled row shows no stale content.
            if (TextUtils.isEmpty(entity.getContent())) {
                inviteHolder.mContent.setVisibility(View.GONE);
                inviteHolder.mContent.setText("");
            } else {
                inviteHolder.mContent.setVisibility(View.VISIBLE);
                inviteHolder.mContent.setText(entity.getContent());
            }

            // The topic logo and name are shown or collapsed together, depending only on whether
            // the topic name is empty.
            if (TextUtils.isEmpty(entity.getTopic_name())) {
                inviteHolder.mTopic.setVisibility(View.GONE);
                inviteHolder.mTopicName.setVisibility(View.GONE);
            } else {
                inviteHolder.mTopic.setVisibility(View.VISIBLE);
                inviteHolder.mTopicName.setVisibility(View.VISIBLE);
                inviteHolder.mTopicName.setText(entity.getTopic_name());
            }

            inviteHolder.mTime.setText(DateUtils.getPlanetPublishTime(System.currentTimeMillis() / 1000,
                    Long.parseLong(entity.getPublish_time())));
            inviteHolder.itemView.setTag(holder);

            // These handlers hide the dot with GONE before calling the listener, while the like
            // and comment rows call first and use INVISIBLE.
            inviteHolder.mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviteHolder.mNotify.setVisibility(View.GONE);
                    mListener.onItemClick(entity, OnMessageItemClickListener.ITEM_HEADER);
                }
            });

            inviteHolder.mName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviteHolder.mNotify.setVisibility(View.GONE);
                    mListener.onItemClick(entity, OnMessageItemClickListener.ITEM_HEADER);
                }
            });

            // A zero rmb_num collapses the whole money container, so setDeadLine runs only for
            // paid invitations; otherwise the deadline text and formatted money are filled.
            if (entity.getRmb_num() == 0) {
                inviteHolder.mMoneyContainer.setVisibility(View.GONE);
            } else {
                inviteHolder.mMoneyContainer.setVisibility(View.VISIBLE);
                setDeadLine(entity, inviteHolder.mDeadline);
                inviteHolder.mMoney.setText(DataUtils.formatTopicMoney(entity.getRmb_num()));
            }

            if (entity.is_read()) {
                inviteHolder.mNotify.setVisibility(View.INVISIBLE);
            } else {
                inviteHolder.mNotify.setVisibility(View.VISIBLE);
            }

            inviteHolder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holder for follower rows. ButterKnife.bind locates
     * MessageBaseAdapter$FansViewHolder_ViewBinding by this class's name and runs its constructor,
     * which assigns these package-private fields directly, so a missing id fails when the holder
     * is created.
     */
    static class FansViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.resource_image_view)
        RoundedImageView mImage;
        @BindView(R.id.resource_name)
        TextView mName;
        @BindView(R.id.resource_image_container)
        LinearLayout mContainer;
        @BindView(R.id.resource_follow)
        TextView mFollow;
        @BindView(R.id.tv_end_time)
        TextView mEndTime;
        @BindView(R.id.notify_image_view)
        RoundedImageView mNotify;

        FansViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Like rows have no content field; the binding class assigns these fields directly.
     */
    static class LikeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.resource_image_view)
        RoundedImageView mImage;
        @BindView(R.id.comment_name)
        TextView mName;
        @BindView(R.id.comment_time)
        TextView mTime;
        @BindView(R.id.resource_right_img)
        RoundedImageView mRight;
        @BindView(R.id.notify_image_view)
        RoundedImageView mNotify;

        LikeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Comment rows add content text to the like-row fields, with the same comment_ ids for name
     * and time.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.resource_image_view)
        RoundedImageView mImage;
        @BindView(R.id.comment_name)
        TextView mName;
        @BindView(R.id.comment_content)
        TextView mContent;
        @BindView(R.id.comment_time)
        TextView mTime;
        @BindView(R.id.resource_right_img)
        RoundedImageView mRight;
        @BindView(R.id.notify_image_view)
        RoundedImageView mNotify;

        CommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * System rows have no cover image; the avatar view receives a fixed icon.
     */
    static class SystemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.resource_image_view)
        RoundedImageView mImage;
        @BindView(R.id.system_name)
        TextView mName;
        @BindView(R.id.system_content)
        TextView mContent;
        @BindView(R.id.system_time)
        TextView mTime;
        @BindView(R.id.notify_image_view)
        RoundedImageView mNotify;

        SystemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Same fields as system rows, bound to topic_ ids.
     */
    static class TopicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.resource_image_view)
        RoundedImageView mImage;
        @BindView(R.id.topic_name)
        TextView mName;
        @BindView(R.id.topic_content)
        TextView mContent;
        @BindView(R.id.topic_time)
        TextView mTime;
        @BindView(R.id.notify_image_view)
        RoundedImageView mNotify;

        TopicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Invitation rows carry the topic, money and deadline views that onBindViewHolder toggles;
     * mMoneyContainer is the view collapsed when rmb_num is 0.
     */
    static class InviteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.resource_image_view)
        RoundedImageView mImage;
        @BindView(R.id.invite_name)
        TextView mName;
        @BindView(R.id.topic_image_logo)
        ImageView mTopic;
        @BindView(R.id.invite_topic_name)
        TextView mTopicName;
        @BindView(R.id.invite_money)
        TextView mMoney;
        @BindView(R.id.invite_deadline)
        TextView mDeadline;
        @BindView(R.id.invite_time)
        TextView mTime;
        @BindView(R.id.invite_content)
        TextView mContent;
        @BindView(R.id.notify_image_view)
        RoundedImageView mNotify;
        @BindView(R.id.resource_join)
        TextView mJoin;
        @BindView(R.id.topic_money_container)
        LinearLayout mMoneyContainer;

        InviteViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * mName is a TitleTextView, so the subject and the formatted money go in one setTitleText
     * call.
     */
    static class OfficialViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.resource_image_view)
        RoundedImageView mImage;
        @BindView(R.id.official_name)
        TitleTextView mName;
        @BindView(R.id.official_time)
        TextView mTime;
        @BindView(R.id.official_content)
        TextView mContent;
        @BindView(R.id.resource_right_img)
        RoundedImageView mRight;
        @BindView(R.id.notify_image_view)
        RoundedImageView mNotify;
        @BindView(R.id.resource_join)
        TextView mJoin;

        OfficialViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Serves every row's itemView; the tag set during bind holds the holder, whose
     * getAdapterPosition picks the entity. position starts at -1, equal to
     * RecyclerView.NO_POSITION, so a tag that is no known holder type ends at the early return
     * below.
     */
    @Override
    public void onClick(View v) {
        int position = -1;
        if (v.getTag() instanceof CommentViewHolder) {
            position = ((CommentViewHolder) v.getTag()).getAdapterPosition();
            ((CommentViewHolder) v.getTag()).mNotify.setVisibility(View.INVISIBLE);
        } else if (v.getTag() instanceof FansViewHolder) {
            position = ((FansViewHolder) v.getTag()).getAdapterPosition();
            ((FansViewHolder) v.getTag()).mNotify.setVisibility(View.INVISIBLE);
        } else if (v.getTag() instanceof LikeViewHolder) {
            position = ((LikeViewHolder) v.getTag()).getAdapterPosition();
            ((LikeViewHolder) v.getTag()).mNotify.setVisibility(View.INVISIBLE);
        } else if (v.getTag() instanceof SystemViewHolder) {
            ((SystemViewHolder) v.getTag()).mNotify.setVisibility(View.GONE);
            // System rows only lose their dot; returning here means mListener never hears of a
            // system row click.
            return;
        } else if (v.getTag() instanceof OfficialViewHolder) {
            // Official rows keep their dot state, since bind already made it GONE.
            position = ((OfficialViewHolder) v.getTag()).getAdapterPosition();
        } else if (v.getTag() instanceof TopicViewHolder) {
            ((TopicViewHolder) v.getTag()).mNotify.setVisibility(View.GONE);
            position = ((TopicViewHolder) v.getTag()).getAdapterPosition();
        } else if (v.getTag() instanceof InviteViewHolder) {
            ((InviteViewHolder) v.getTag()).mNotify.setVisibility(View.GONE);
            position = ((InviteViewHolder) v.getTag()).getAdapterPosition();
        }

        // getAdapterPosition returns NO_POSITION for a holder that has been removed or while an
        // update is pending layout, so the click is dropped rather than indexing mData with -1.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        final MessageCommonEntity entity = mData.get(position);
        // Whole-row clicks report ITEM_NORMAR; avatar and name clicks report ITEM_HEADER from
        // their own listeners instead.
        mListener.onItemClick(entity, OnMessageItemClickListener.ITEM_NORMAR);
    }

    /**
     * Reads is_followed before changing it: the button is restyled to the opposite state,
     * followUser gets 0 when the user is currently followed and 1 otherwise, and only then is the
     * flag flipped. Example: an unfollowed entity shows the followed style, sends 1 and ends with
     * is_followed true; a second click sends 0 and flips it back. Flipping first would invert both
     * the style and the value sent.
     */
    private void onFollowClick(MessageCommonEntity entity, FansViewHolder fansHolder) {
        if (!entity.is_followed()) {
            fansHolder.mFollow.setText(mContext.getResources().getString(R.string.followed));
            fansHolder.mFollow.setTextColor(mContext.getResources().getColor(R.color.color_followed_text));
            fansHolder.mFollow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.followed_oval_transparent_black_border));
        } else {
            fansHolder.mFollow.setText(mContext.getResources().getString(R.string.add_follow));
            fansHolder.mFollow.setTextColor(mContext.getResources().getColor(R.color.color_follow_text));
            fansHolder.mFollow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.follow_oval_transparent_black_border));
        }
        FollowUtils.followUser(entity.getUser_id(), entity.is_followed() ? 0 : 1,
                mContext.getApplicationContext());
        entity.setIs_followed(!entity.is_followed());
    }

    /**
     * Returns the live list, not a copy; changes made through it need a notify call to reach the
     * screen.
     */
    public List<MessageCommonEntity> getAdapterData() {
        return mData;
    }

    /**
     * Called by onClick and by the avatar and name listeners; it is null until
     * setOnMessageItemClickListener is called.
     */
    private OnMessageItemClickListener mListener;

    public void setOnMessageItemClickListener(OnMessageItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Shows the time left until the entity's deadline, taking both times from the entity rather
     * than the device clock. A deadline of 0 hides the text, and a current_time at or past the
     * deadline shows the ended label. Otherwise the remaining seconds are split into at most two
     * units and rendered with the collection_theme_view_tv_end_time format, with the non-zero
     * numbers coloured.
     */
    private void setDeadLine(MessageCommonEntity messageCommonEntity, TextView tv_endtime) {
        if (messageCommonEntity.getDeadline() == 0) {
            tv_endtime.setVisibility(View.GONE);
        } else {
            tv_endtime.setVisibility(View.VISIBLE);
            long currentTime = messageCommonEntity.getCurrent_time();
            long endTime = messageCommonEntity.getDeadline();
            if (currentTime - endTime > 0 || currentTime - endTime == 0) {
                tv_endtime.setText("已结束");
            } else {
                // The remainder is in seconds, and minute, hour and day are truncated totals, not
                // components. Example: 3700 s gives minute 61, hour 1, day 0, so the hour branch
                // shows 1 hour 1 minute; 90000 s gives hour 25, day 1, so the last branch shows 1
                // day 1 hour with minutes 0; 30 s is shown as 1 minute.
                long surplusTIme = endTime - currentTime;
                long minute = surplusTIme / 60;
                long hour = minute / 60;
                long day = hour / 24;

                // 剩余要展示的时间
                if (surplusTIme < 60) {
                    mSurplusMinute = 1;
                    mSurplusDay = 0;
                    mSurplusHour = 0;
                } else if (minute >= 1 && minute < 60) {
                    mSurplusMinute = minute;
                    mSurplusDay = 0;
                    mSurplusHour = 0;
                } else if (hour >= 1 && hour < 24) {
                    mSurplusHour = hour;
                    // minute - hour * 60 keeps only the minutes past the whole hours.
                    mSurplusMinute = minute - hour * 60;
                    mSurplusDay = 0;
                } else {
                    // From one day up, minutes are dropped and only days and leftover hours are
                    // kept.
                    mSurplusDay = day;
                    mSurplusHour = hour - day * 24;  // 去掉天数的剩余小时
                    mSurplusMinute = 0;
                }

                // All three numbers are always passed to the format; the zero ones are cut out of
                // the result below.
                String strEndtime = String.format(mContext.getResources().
                                getString(R.string.collection_theme_view_tv_end_time),
                        String.valueOf(mSurplusDay), String.valueOf(mSurplusHour), String.valueOf(mSurplusMinute));

                // Each start index is found by locating the unit label in the formatted text and
                // stepping back by the number's length, so the format must put each number
                // directly before its own unit label, and each label must occur in it.
                int[] index = new int[3];
                index[0] = strEndtime.indexOf("天") - String.valueOf(mSurplusDay).length();
                index[1] = strEndtime.indexOf("小时") - String.valueOf(mSurplusHour).length();
                index[2] = strEndtime.indexOf("分钟") - String.valueOf(mSurplusMinute).length();
                // The builder is edited in place, so deleting an earlier part shifts every later
                // index; the else branches re-base index[1] and index[2] after each deletion.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(strEndtime);
                // A non-zero count gets a ForegroundColorSpan over its digits only, in the colour
                // parsed from the color_FFFD4250 resource string.
                if (mSurplusDay != 0) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan
                            (Color.parseColor(mContext.getString(R.color.color_FFFD4250))), index[0], index[0] +
                            String.valueOf(mSurplusDay).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    spannableStringBuilder.delete(index[0], String.valueOf(mSurplusDay).length()+1);  // 让其消失
                    index[1] = index[0];
                    index[2] -= String.valueOf(mSurplusDay).length()+1;
                }

                if (mSurplusHour != 0) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan
                            (Color.parseColor(mContext.getString(R.color.color_FFFD4250))), index[1], index[1] +
                            String.valueOf(mSurplusHour).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    // A zero hour count is removed together with the two characters of its unit
                    // label, and index[2] is set to where the hour began.
                    spannableStringBuilder.delete(index[1], index[1] +
                            String.valueOf(mSurplusHour).length()+2);  // 让其消失
                    index[2] = index[1];
                }

                if (mSurplusMinute != 0) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan
                            (Color.parseColor(mContext.getString(R.color.color_FFFD4250))), index[2], index[2] +
                            String.valueOf(mSurplusMinute).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    // A zero minute count is removed with its two-character unit; nothing after it
                    // needs re-basing.
                    spannableStringBuilder.delete(index[2], index[2] +
                            String.valueOf(mSurplusMinute).length()+2);  // 让其消失
                }
                // The spanned text replaces the view's text and keeps the colour spans.
                tv_endtime.setText(spannableStringBuilder);
            }
        }
    }
}
