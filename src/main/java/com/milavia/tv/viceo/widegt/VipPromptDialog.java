/*
 * Shows a prompt for membership login and payment events, with its layout and message chosen by a
 * VipDialogType. onCreate picks the layout and text for LOGIN_SUCCESS, PASSWORD_WRONG, LOGINING,
 * DEALING and PAY_FAIL_ALI_WAIT; every other type leaves the content unset. mOnClickListener
 * dismisses the dialog and then forwards the click to the OnDialogClickListener set through
 * setDialogClickListener, if there is one. show(int) also closes the dialog after a delay.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.milavia.tv.viceo.R;

public class VipPromptDialog extends Dialog {

    public enum VipDialogType {
        AUTHCHECK_FAILED,
        LOGINING,
        LOGIN_SUCCESS,
        PASSWORD_WRONG,
        PAY_SUCCESS,
        PAY_FAIL,
        PAY_FAIL_WEIXIN_AUTH,
        PAY_FAIL_ALI_WAIT,
        PAY_FAIL_GENERATE_ODER,
        PAY_FAIL_NET_ERROR,
        VERIFY_ORDER_FAIL,
        DEALING
    }

    public interface OnDialogClickListener {
        void onDialogClick(DialogInterface dialog, View view);
    }

    /**
     * Read only in onCreate, which a Dialog runs on its first show, so changing it after that has
     * no effect on the layout.
     */
    public VipDialogType mVipType;

    /**
     * 处理用户点击事件，如果dialog有按钮，则在此处理button的点击事件
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissing before notifying means the listener always sees a closed dialog; the
            // isShowing check avoids a second dismiss.
            if (isShowing()) {
                dismiss();
            }

            if (mDialogClickListener != null) {
                mDialogClickListener.onDialogClick(VipPromptDialog.this, v);
            }
        }
    };

    private OnDialogClickListener mDialogClickListener;

    public VipPromptDialog(Context context, VipDialogType vipType) {
        super(context, R.style.customdialog);
        this.mVipType = vipType;
    }

    public VipPromptDialog(Context context, int theme, VipDialogType vipType) {
        super(context, theme);
        this.mVipType = vipType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which is why it precedes the
        // switch.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        switch (mVipType) {
            case LOGIN_SUCCESS:
                setContentView(R.layout.vip_text_dialog);
                ((TextView) findViewById(R.id.vip_payfail_hint)).setText(R.string.vip_login_success);
                break;
            // PAY_FAIL_ALI_WAIT falls through to DEALING and shows the same progress layout and
            // processing text.
            case PAY_FAIL_ALI_WAIT:
            case DEALING:
                setContentView(R.layout.vip_progress_text_dialog);
                ((TextView) findViewById(R.id.vip_progress_hint)).setText(R.string.vip_dealing);
                break;
            case LOGINING:
                setContentView(R.layout.vip_progress_text_dialog);
                // A LOGINING dialog cannot be closed with the back key; whatever shows it must
                // dismiss it.
                setCancelable(false);
                ((TextView) findViewById(R.id.vip_progress_hint)).setText(R.string.vip_logining);
                break;
            case PASSWORD_WRONG:
                setContentView(R.layout.vip_text_dialog);
                ((TextView) findViewById(R.id.vip_payfail_hint)).setText(R.string.vip_password_wrong);
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * time is in milliseconds: show(2000) closes the dialog about two seconds later unless it was
     * already closed. The Handler binds to the calling thread's looper, so this must be called on
     * a thread with one.
     */
    public void show(int time) {
        super.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        }, time);
    }

    public void setDialogClickListener(OnDialogClickListener listener) {
        mDialogClickListener = listener;
    }
}
