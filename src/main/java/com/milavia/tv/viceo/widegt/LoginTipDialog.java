/*
 * A tip dialog with a title, a message, and cancel and okay actions whose clicks report to a
 * DialogOperateCallBack given at construction. The constructor prepares the window, sets the
 * layout and binds the fields before storing the callback. The click handlers do not dismiss the
 * dialog, so the callback decides whether it closes.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.viceo.R;

public class LoginTipDialog extends Dialog {

    @BindView(R.id.tv_tip_login_dialog_title)
    TextView tvTipLoginDialogTitle;
    @BindView(R.id.tv_tip_login_dialog_content)
    TextView tvTipLoginDialogContent;
    @BindView(R.id.tv_tip_login_dialog_cancel)
    TextView tvTipLoginDialogCancel;
    @BindView(R.id.tv_tip_login_dialog_okay)
    TextView tvTipLoginDialogOkay;
    private DialogOperateCallBack dialogOperateCallBack;

    public LoginTipDialog(@NonNull Context context, DialogOperateCallBack dialogOperateCallBack) {
        super(context);
        // Must come before setContentView, because the window rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_tip_login);
        ButterKnife.bind(this);
        this.dialogOperateCallBack = dialogOperateCallBack;
    }

    @OnClick(R.id.tv_tip_login_dialog_cancel)
    public void onTvTipLoginDialogCancelClicked() {
        dialogOperateCallBack.cancel();
    }

    @OnClick(R.id.tv_tip_login_dialog_okay)
    public void onTvTipLoginDialogOkayClicked() {
        dialogOperateCallBack.okay();
    }

    public interface DialogOperateCallBack{
        void cancel();
        void okay();
    }
}
