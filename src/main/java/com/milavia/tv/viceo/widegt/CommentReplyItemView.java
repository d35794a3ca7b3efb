/*
 * One reply row shows the replier's nickname and the reply text; only taps on the nickname reach
 * the listener set with setmClickListener.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavia.tv.fsnet.entity.gotyou.VideoCommentItemEntity;
import com.milavia.tv.viceo.R;

public class CommentReplyItemView extends RelativeLayout {
    private TextView mReplyUserName;
    private TextView mReplyContent;

    private OnClickListener mClickListener;

    public CommentReplyItemView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_comment_reply_item, this);
        mReplyUserName = view.findViewById(R.id.reply_user_name);
        mReplyContent = view.findViewById(R.id.reply_content);

        mReplyUserName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null until setmClickListener is called, and a tap before then does nothing.
                if (mClickListener != null) {
                    mClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * data must be non-null; both texts are overwritten, so a reused row shows only the latest
     * reply.
     */
    public void setData(VideoCommentItemEntity.Reply data) {
        mReplyUserName.setText(data.getNickname());
        mReplyContent.setText(data.getContent());
    }

    public void setmClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
}
