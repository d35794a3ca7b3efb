package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milavia.tv.fsnet.entity.gotyou.MessageEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.OnMessageClickListener;
import com.milavia.tv.viceo.utils.DateUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * Message list adapter: an icon and title by message type, an unread marker, the subject and the
 * relative publish time.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private ArrayList<MessageEntity> mData = new ArrayList<>();
    private OnMessageClickListener mListener;
    public MessageAdapter(Context context) {
        mContext = context;
    }

    /**
     * Holds the given list itself rather than a copy and redraws every row.
     */
    public void setData(ArrayList<MessageEntity> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_item_view, parent, false);
        return new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AdapterViewHolder adapterHoldr = (AdapterViewHolder) holder;
        MessageEntity bean = mData.get(position);
        // Each known type sets the icon, title, logo visibility and max lines. Only "system" and
        // "official" show the logo, and only "invite" allows two lines.
        if (TextUtils.equals(bean.getType(), "like")) {
            Glide.with(mContext).load(R.drawable.icon_message_like).into(adapterHoldr.mImage);
            adapterHoldr.mName.setText(mContext.getResources().getString(R.string.message_like));
            adapterHoldr.mLogo.setVisibility(View.GONE);
            adapterHoldr.mContent.setMaxLines(1);
        }
        else if (TextUtils.equals(bean.getType(), "fans")) {
            Glide.with(mContext).load(R.drawable.icon_message_fans).into(adapterHoldr.mImage);
            adapterHoldr.mName.setText(mContext.getResources().getString(R.string.message_fans));
            adapterHoldr.mLogo.setVisibility(View.GONE);
            adapterHoldr.mContent.setMaxLines(1);
        }
        else if (TextUtils.equals(bean.getType(), "system")) {
            Glide.with(mContext).load(R.drawable.icon_message_system).into(adapterHoldr.mImage);
            adapterHoldr.mName.setText(mContext.getResources().getString(R.string.message_system));
            adapterHoldr.mLogo.setVisibility(View.VISIBLE);
            adapterHoldr.mContent.setMaxLines(1);
        }
        else if (TextUtils.equals(bean.getType(), "topic")) {
            Glide.with(mContext).load(R.drawable.icon_message_topic).into(adapterHoldr.mImage);
            adapterHoldr.mName.setText(mContext.getResources().getString(R.string.message_topic));
            adapterHoldr.mLogo.setVisibility(View.GONE);
            adapterHoldr.mContent.setMaxLines(1);
        }
        else if (TextUtils.equals(bean.getType(), "official")) {
            Glide.with(mContext).load(R.drawable.icon_message_offical).into(adapterHoldr.mImage);
            adapterHoldr.mName.setText(mContext.getResources().getString(R.string.message_official));
            adapterHoldr.mLogo.setVisibility(View.VISIBLE);
            adapterHoldr.mContent.setMaxLines(1);
        }
        else if (TextUtils.equals(bean.getType(), "comment")) {
            Glide.with(mContext).load(R.drawable.icon_message_comment).into(adapterHoldr.mImage);
            adapterHoldr.mName.setText(mContext.getResources().getString(R.string.message_comment));
            adapterHoldr.mLogo.setVisibility(View.GONE);
            adapterHoldr.mContent.setMaxLines(1);
        }
        else if (TextUtils.equals(bean.getType(), "invite")) {
            Glide.with(mContext).load(R.drawable.icon_message_inivte).into(adapterHoldr.mImage);
            adapterHoldr.mName.setText(mContext.getResources().getString(R.string.message_invite));
            adapterHoldr.mLogo.setVisibility(View.GONE);
            adapterHoldr.mPoint.setVisibility(View.GONE);
            adapterHoldr.mContent.setMaxLines(2);
        }
        adapterHoldr.mContent.setText(bean.getSubject());
        // Only "invite" shows a count badge. Other types show a plain dot when unread.
        if (bean.getUnread_num() != 0) {
            if (TextUtils.equals(bean.getType(), "invite")) {
                adapterHoldr.mPoint.setVisibility(View.GONE);
                adapterHoldr.mInvite.setVisibility(View.VISIBLE);
                // Badge rules: 1–9 as a number on an oval, 10–99 as a number on a rectangle, 100
                // and above as "99+" on a rectangle.
                if (bean.getUnread_num() < 10) {
                    adapterHoldr.mInvite.setText(String.valueOf(bean.getUnread_num()));
                    adapterHoldr.mInvite.setBackground(mContext.getResources().getDrawable(R.drawable.invite_oval_border));
                }
                else if (bean.getUnread_num() >= 10 && bean.getUnread_num() < 100) {
                    adapterHoldr.mInvite.setText(String.valueOf(bean.getUnread_num()));
                    adapterHoldr.mInvite.setBackground(mContext.getResources().getDrawable(R.drawable.invite_rectangle_border));
                }
                else {
                    adapterHoldr.mInvite.setText("99+");
                    adapterHoldr.mInvite.setBackground(mContext.getResources().getDrawable(R.drawable.invite_rectangle_border));
                }
            }
            else {
                adapterHoldr.mPoint.setVisibility(View.VISIBLE);
                adapterHoldr.mInvite.setVisibility(View.GONE);
            }
        }
        else {
            adapterHoldr.mPoint.setVisibility(View.GONE);
            adapterHoldr.mInvite.setVisibility(View.GONE);
            // Clears the text so a recycled badge never shows an old count.
            adapterHoldr.mInvite.setText("");
        }
        // publish_time is parsed as seconds, to match now (ms / 1000). Long.parseLong throws
        // NumberFormatException on non-numeric text.
        if (!TextUtils.isEmpty(bean.getPublish_time())) {
            long now = System.currentTimeMillis() / 1000;
            adapterHoldr.mTime.setText(DateUtils.getPlanetPublishTime(now, Long.parseLong(bean.getPublish_time())));
        }
        else
            adapterHoldr.mTime.setText("");
        // The holder is stored as the tag so the shared onClick can find the row position.
        adapterHoldr.itemView.setTag(holder);
        adapterHoldr.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Only the markers on screen are hidden. The entity's unread count is unchanged, so rebinding
     * the same data shows them again.
     */
    @Override
    public void onClick(View view) {
        AdapterViewHolder viewHolder = (AdapterViewHolder) view.getTag();
        int position = viewHolder.getAdapterPosition();
        viewHolder.mPoint.setVisibility(View.GONE);
        viewHolder.mInvite.setVisibility(View.GONE);
        // Calls the listener without a null check, so setOnMessageClickListener must come before
        // any click.
        mListener.onItemClick(mData.get(position));

    }

    static class AdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_image_view)
        RoundedImageView mImage;
        @BindView(R.id.message_point)
        RoundedImageView mPoint;
        @BindView(R.id.message_title)
        TextView mName;
        @BindView(R.id.message_content)
        TextView mContent;
        @BindView(R.id.message_time)
        TextView mTime;
        @BindView(R.id.message_logo)
        ImageView mLogo;
        @BindView(R.id.message_invite_point)
        TextView mInvite;

        AdapterViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        mListener = listener;
    }
}
