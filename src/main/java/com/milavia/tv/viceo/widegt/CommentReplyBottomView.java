/*
 * A footer under a comment's replies shows a reply-operation button, a pick-up button, or both,
 * chosen by how many replies are shown out of the total. Clicks on either button go to one
 * listener, which tells them apart by the view passed in.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavia.tv.viceo.R;

public class CommentReplyBottomView extends RelativeLayout {
    /**
     * Shown-count threshold that decides whether the operation button reads "更多回复" or "全部回复(n)".
     */
    public final static int REPLY_BASE_COUNT = 3;

    private TextView mReplyOperation;

    private TextView mReplyPickup;

    private View.OnClickListener mClickListener;

    public CommentReplyBottomView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_comment_reply_bottom, this);
        mReplyOperation = view.findViewById(R.id.reply_operation_view);
        mReplyPickup = view.findViewById(R.id.reply_pick_up);

        mReplyOperation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener may be absent; the click is then ignored.
                if (mClickListener != null) {
                    mClickListener.onClick(v);
                }
            }
        });
        mReplyPickup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * With 10 replies, showing 3 gives only "全部回复(10)", showing 6 gives both buttons with "更多回复",
     * and showing 10 gives only the pick-up button; if showNum exceeds replyCount, no case matches
     * and the visibilities stay unchanged.
     */
    public void setData(int replyCount, int showNum) {
        if (replyCount == showNum) {
            mReplyOperation.setVisibility(View.GONE);
            mReplyPickup.setVisibility(View.VISIBLE);
            return;
        }
        if (showNum < replyCount && showNum > REPLY_BASE_COUNT) {
            mReplyOperation.setVisibility(View.VISIBLE);
            mReplyPickup.setVisibility(View.VISIBLE);
            mReplyOperation.setText("更多回复");
            return;
        }

        if (showNum < replyCount && showNum <= REPLY_BASE_COUNT) {
            mReplyOperation.setVisibility(View.VISIBLE);
            mReplyPickup.setVisibility(View.GONE);
            mReplyOperation.setText("全部回复(" + replyCount + ")");
        }
    }

    public void setmClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
}
