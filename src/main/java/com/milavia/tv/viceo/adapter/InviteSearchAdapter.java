/*
 * Binds invite-search results into list rows, each showing an avatar, a name line fitted to a
 * fixed width, optional work and award counts, a score, and a toggle button styled by the entity's
 * is_member flag. convert runs once per bound row. When the entity has a name, the two private
 * width helpers measure the combined label with a Paint at the TextView's text size, and the
 * nickname is trimmed so the label fits 195dp. Tapping the toggle flips is_member on the entity
 * itself and reports the new value through OnUserItemClick. The button's style changes only when
 * the row is bound again.
 */
package com.milavia.tv.viceo.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.InviteSearchEntity;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class InviteSearchAdapter extends BaseQuickAdapter<InviteSearchEntity, BaseViewHolder> {
    /**
     * Receives every toggle tap; it is set once in the constructor and called without a null
     * check, so a non-null listener must be passed.
     */
    private OnUserItemClick mListener;
    public InviteSearchAdapter(@LayoutRes int layoutResId, @Nullable List<InviteSearchEntity> data, OnUserItemClick listener) {
        super(layoutResId, data);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InviteSearchEntity inviteSearchEntity) {
        RoundedImageView headerImg = helper.getView(R.id.invite_search_img);
        FSImageLoader.displayHeader(mContext, inviteSearchEntity.getAvatar(), headerImg);
        // With no name, only the nickname is shown and no width trimming is done.
        if (TextUtils.isEmpty(inviteSearchEntity.getName())) {
            helper.setText(R.id.invite_user_name, inviteSearchEntity.getNickname());
        }
        else {
            String userName = inviteSearchEntity.getNickname() + "(" + inviteSearchEntity.getName() + ")";
            TextView userNameText = helper.getView(R.id.invite_user_name);
            // The combined label has a width budget of 195dp, converted to pixels for the current
            // screen.
            if (getTextWidth(userNameText, userName) > FSScreen.dip2px(mContext, 195)) {
                int overWidth = getTextWidth(userNameText, userName) - FSScreen.dip2px(mContext, 195);
                // The overflow in pixels is turned into a character count by dividing by the width
                // of the first character, which treats every glyph as that wide. Example: 60px
                // over with a 20px first glyph gives count 3.
                int count = overWidth / getSingleTextWidth(userNameText, userName);
                // Drops count+1 trailing characters from the nickname. Math.max keeps the end
                // index at 0 or above, so a short nickname becomes empty instead of throwing.
                // Example: an 8-character nickname with count 3 keeps its first 4 characters.
                String nickNameStr = inviteSearchEntity.getNickname().substring(0, Math.max(0, inviteSearchEntity.getNickname().length() - count - 1));
                userNameText.setText(nickNameStr + "(" + inviteSearchEntity.getName() + ")");
            }
            else
                userNameText.setText(userName);
        }
        // Every branch sets visibility explicitly because a recycled row keeps whatever the
        // previous item left. When both counts are non-zero, both labels and the separator between
        // them are shown.
        if (inviteSearchEntity.getVideo_num() != 0 && inviteSearchEntity.getAwards_num() != 0) {
            helper.getView(R.id.invite_split).setVisibility(View.VISIBLE);
            helper.getView(R.id.invite_user_video).setVisibility(View.VISIBLE);
            helper.getView(R.id.invite_user_award).setVisibility(View.VISIBLE);
            helper.setText(R.id.invite_user_video, inviteSearchEntity.getVideo_num() + "个作品");
            helper.setText(R.id.invite_user_award, inviteSearchEntity.getAwards_num() + "个获奖");
        }
        else {
            // With at most one non-zero count the separator is always hidden, and each label is
            // shown or hidden on its own.
            helper.getView(R.id.invite_split).setVisibility(View.GONE);
            if (inviteSearchEntity.getVideo_num() != 0) {
                helper.getView(R.id.invite_user_video).setVisibility(View.VISIBLE);
                helper.setText(R.id.invite_user_video, inviteSearchEntity.getVideo_num() + "个作品");
            }
            else {
                helper.getView(R.id.invite_user_video).setVisibility(View.GONE);
            }

            if (inviteSearchEntity.getAwards_num() != 0) {
                helper.setText(R.id.invite_user_award, inviteSearchEntity.getAwards_num() + "个获奖");
                helper.getView(R.id.invite_user_award).setVisibility(View.VISIBLE);
            }
            else {
                helper.getView(R.id.invite_user_award).setVisibility(View.GONE);
            }
        }
        helper.setText(R.id.invite_user_score, "评分：" + inviteSearchEntity.getScore());

        // Background and text colour follow is_member, and both branches set them so a recycled
        // row does not keep the previous item's style.
        if (inviteSearchEntity.is_member()) {
            helper.getView(R.id.search_invite).setBackground(mContext.getResources().getDrawable(R.drawable.invite_search_select_text_border));
            ((TextView) helper.getView(R.id.search_invite)).setTextColor(mContext.getResources().getColor(R.color.invite_search_item_selected_text_color));
        }
        else {
            helper.getView(R.id.search_invite).setBackground(mContext.getResources().getDrawable(R.drawable.invite_search_text_border));
            ((TextView) helper.getView(R.id.search_invite)).setTextColor(mContext.getResources().getColor(R.color.invite_search_item_select_text_color));
        }
        helper.getView(R.id.search_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written to the shared entity before notifying, so the listener gets
                // both the updated entity and the new value.
                if (inviteSearchEntity.is_member()) {
                    inviteSearchEntity.setIs_member(false);
                    mListener.onUserItemClick(inviteSearchEntity, false);
                }
                else {
                    inviteSearchEntity.setIs_member(true);
                    mListener.onUserItemClick(inviteSearchEntity, true);
                }
            }
        });
    }

    /**
     * Adds up each character's width rounded up, at the TextView's current text size. The result
     * is therefore at least the sum of the raw glyph widths, and null or empty text gives 0.
     */
    private int getTextWidth(TextView textView, String text) {
        // Only the text size is copied from the TextView, so the widths are measured with the
        // Paint's default typeface.
        Paint paint = new Paint();
        paint.setTextSize(textView.getTextSize());
        int textWidth = 0;
        if (text != null && (text.length() > 0)) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int i = 0; i < len; ++i) {
                textWidth += (int) Math.ceil(widths[i]);
            }
        }
        return textWidth;
    }

    /**
     * Measures the whole string but returns only the first character's width, rounded up, for use
     * as the per-character estimate. Null or empty text gives 0.
     */
    private int getSingleTextWidth(TextView textView, String text) {
        Paint paint = new Paint();
        paint.setTextSize(textView.getTextSize());
        int textWidth = 0;
        if (text != null && (text.length() > 0)) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            textWidth += (int) Math.ceil(widths[0]);
        }
        return textWidth;
    }

    /**
     * Callback for the toggle; is_member is the value just written to the entity.
     */
    public interface OnUserItemClick {
        void onUserItemClick(InviteSearchEntity inviteSearchEntity, boolean is_member);
    }
}
