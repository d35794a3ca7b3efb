/*
 * Payment confirmation dialog that shows an amount, with a close icon and an OK button. initView
 * inflates the layout, binds the three views through ButterKnife and shows a placeholder amount,
 * which setMoney later replaces. The OK button only forwards to the caller's IOperateCallBack,
 * while the close icon dismisses the dialog.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.viceo.R;

public class WeiXinPayDialog extends Dialog {

    @BindView(R.id.iv_close) ImageView ivClose;
    @BindView(R.id.tv_money) TextView tvMoney;
    @BindView(R.id.btn_ok) Button btnOk;
    private Context           mContext;
    private IOperateCallBack iOperateCallBack;

    public WeiXinPayDialog(@NonNull Context context, IOperateCallBack iOperateCallBack) {
        super(context);
        // Must be set before initView runs, because initView inflates the layout with mContext.
        this.mContext = context;
        this.iOperateCallBack = iOperateCallBack;
        initView();
    }

    public WeiXinPayDialog(@NonNull Context context, int themeResId, IOperateCallBack iOperateCallBack) {
        super(context, themeResId);
        this.iOperateCallBack = iOperateCallBack;
        this.mContext = context;
        initView();
    }

    public void initView() {
        View         view   = LayoutInflater.from(mContext).inflate(R.layout.dialog_wei_xin_pay, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Touches outside the dialog leave it open.
        setCanceledOnTouchOutside(false);
        tvMoney.setText(getContext().getString(R.string.tv_wei_xin_pay_money_hint,getContext().getString(R.string.tv_default_tip)));

    }

    /**
     * The amount is shown as a plain integer through the same format string as the placeholder, so
     * 30 fills the hint with "30".
     */
    public void setMoney(int money) {
        tvMoney.setText(getContext().getString(R.string.tv_wei_xin_pay_money_hint,String.valueOf(money)));
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.btn_ok)
    public void onBtnOkClicked() {
        // The dialog stays open here, so dismissing after payment is left to the callback; a null
        // callback throws on click.
        iOperateCallBack.okay();
    }

    public interface IOperateCallBack {
        void okay();
    }
}
