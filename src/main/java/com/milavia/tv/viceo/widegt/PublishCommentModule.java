/*
 * Shows a comment input bar as a full-screen overlay added directly to the activity's
 * WindowManager, and hands the typed text to a publish callback. show inflates a fresh overlay
 * each time and posts a delayed message that focuses the input and opens the keyboard. Closing
 * goes through another message that hides the keyboard, fires the hide callback and removes the
 * overlay. The text is kept in mUserComment between shows, so a draft survives for the same id,
 * and it is capped at 140 characters.
 */
package com.milavia.tv.viceo.widegt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.LoginActivity;

public class PublishCommentModule implements View.OnClickListener{
	
    private WindowManager mWindowManager;
    private Activity mActivity;
    private FSEditText mInputComment;
    private TextView mPublishComment;
    // input para
    private WindowFrameLayout mWindowLayout;
    private String mId;
    private boolean mIsVideoComment;
    private boolean mIsShowComment = false;
    private OnPublishCommentHandler mOnPublishCommentHandler;
    //为了在前面看出意图 临时用的一个变量来存储
    private String mUserComment = "";
    private final int MAX_LENGHT = 140;
    
    public static interface OnHidePublishComment {
    	void onHide();
    }
    private OnHidePublishComment mOnHidePublishComment;

    public void setmOnHidePublishComment(OnHidePublishComment onHidePublishComment) {
        this.mOnHidePublishComment = onHidePublishComment;
    }
    
    public static interface OnPublishCommentHandler {
        void onPublish(String comment, String id, boolean isVideo);
    }
    
    public PublishCommentModule(Activity activity) {
        super();
        mActivity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.comment_frame) {
            cancelPublishComment();
        } else if (v.getId() == R.id.publish_comment) {
            publishComment();
        }
    }
    
    private void cancelPublishComment() {
        // Closing is posted rather than run at once, so code later in the same call, such as the
        // publish callback, still sees the input and its text.
        Message msg = mViewHandler.obtainMessage(0);
        mViewHandler.sendMessage(msg);
    }
    
    public void publishComment() {
        // Checks run in order: text that is blank after trimming, no network, then not logged in.
        // Only when all pass is the overlay closed and the untrimmed text passed on. A logged-out
        // user is sent to login, and the overlay and draft stay.
        if (mInputComment.getText().toString().trim().equals("")) {
        	ToastUtils.toast(mActivity, R.string.player_commont_empty);
        } else if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
        	ToastUtils.toast(mActivity, R.string.comment_net_error);
        } else {
            if (FSUser.getInstance().isLogin()) {
                cancelPublishComment();
                if (mOnPublishCommentHandler != null) {
                    mOnPublishCommentHandler.onPublish(mInputComment.getText().toString(), mId, mIsVideoComment);
                }
                mUserComment = "";
            } else {
                LoginActivity.start(mActivity);
            }
        }
    }
    
    public void show(String id, boolean isComment, String replyUserNickName) {
    	
    	// 切换到不同的评论对象时清空已输入的内容
    	if (!TextUtils.isEmpty(mId)) {
    		if (!id.equals(mId)) {
    			mUserComment = "";
    		}
    	}
    	mId = id;
        mIsVideoComment = isComment;

        mWindowManager = mActivity.getWindowManager();
        final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        wmParams.x = 0;
        wmParams.y = 0;
        wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Each call creates a new layout. Only the newest is kept in mWindowLayout, so an earlier
        // overlay must be closed before show is called again.
        mWindowLayout = (WindowFrameLayout) LayoutInflater.from(mActivity).inflate(R.layout.view_comment_input, null);
        mWindowLayout.setViewHandler(mViewHandler);
        mWindowLayout.setOnClickListener(this);
        mPublishComment = (TextView) mWindowLayout.findViewById(R.id.publish_comment);
        mInputComment = (FSEditText) mWindowLayout.findViewById(R.id.comment_input_editview);
        mInputComment.setViewHandler(mViewHandler);
        
        if (!mIsVideoComment) {
            mInputComment.setHint("回复" + replyUserNickName + ":");
        }
        // Restores the draft with the cursor at its end and the publish text in the same active
        // colour the watcher would set.
        if (!TextUtils.isEmpty(mUserComment)) {
            int length = mUserComment.length();
            mInputComment.setText(mUserComment);
            mInputComment.setSelection(length);
            mPublishComment.setTextColor(mActivity.getResources().getColor
                    (R.color.comment_publish_normal_text_color));
        }
        mInputComment.addTextChangedListener(mTextWatcher);
        
        mPublishComment.setOnClickListener(this);
        // If the activity is finishing, nothing is added and no focus message is posted, but the
        // fields above have already been updated.
        if (!mActivity.isFinishing()) {
            mWindowManager.addView(mWindowLayout, wmParams);
            Message msg = mViewHandler.obtainMessage(1);
            // The 100 ms delay lets the overlay attach before the input takes focus and the
            // keyboard is requested.
            mViewHandler.sendMessageDelayed(msg, 100);
        }
    }
    
    public void setmOnPublishCommentHandler(OnPublishCommentHandler l) {
        this.mOnPublishCommentHandler = l;
    }
    
    public void hide() {
        cancelPublishComment();
    }

    public boolean isShowComment() {
        return mIsShowComment;
    }

    @SuppressLint("HandlerLeak")
    private Handler mViewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Clearing mWindowLayout after removal turns a repeated close message into a no-op for
            // the window.
            if (msg.what == 0) {
                if (mInputComment != null) {
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService("input_method");
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(mInputComment.getWindowToken(), 0);
                    }
                    mIsShowComment = false;
                    if (mOnHidePublishComment != null)
                    	mOnHidePublishComment.onHide();
                }
                if (mWindowManager != null && mWindowLayout != null){
                    mWindowManager.removeView(mWindowLayout);
                    mWindowLayout = null;
                }
            } else if (msg.what == 1) {
                mInputComment.setFocusable(true);
                mInputComment.setFocusableInTouchMode(true);
                mInputComment.requestFocus();
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService("input_method");
                if (imm != null) imm.showSoftInput(mInputComment, 0);
                mIsShowComment = true;
            }

        }
    };
    
    protected TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            //只截取输入的字符串 最多140个
            mUserComment = s.toString();
            if (mUserComment == null) {
                return;
            }
            int length = mUserComment.length();
            if (length > MAX_LENGHT) {
                s.delete(MAX_LENGHT, length);
            }
            if (length > 0) {
                mPublishComment.setTextColor(mActivity.getResources().getColor
                        (R.color.comment_publish_normal_text_color));
            } else {
                mPublishComment.setTextColor(mActivity.getResources().getColor
                        (R.color.comment_publish_default_text_color));
            }
        }
    };

}
