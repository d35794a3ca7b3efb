/*
 * A two-button confirmation dialog showing a message. Both constructors store the callback and
 * context, then call initView to inflate normal_dialog_layout and bind its fields. Okay and cancel
 * clicks first call the matching IOperateCallBack method, then dismiss the dialog.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.viceo.R;

public class NormalDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_okay)
    TextView tvOkay;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private IOperateCallBack iOperateCallBack;
    private Context mContext;

    public NormalDialog(@NonNull Context context, IOperateCallBack iOperateCallBack) {
        super(context);
        this.mContext = context;
        this.iOperateCallBack = iOperateCallBack;
        initView();
    }

    public NormalDialog(@NonNull Context context, int themeResId, IOperateCallBack iOperateCallBack) {
        super(context, themeResId);
        this.iOperateCallBack = iOperateCallBack;
        this.mContext = context;
        initView();
    }

    /**
     * Binds against the inflated view rather than the dialog, so the lookups search that view
     * directly.
     */
    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.normal_dialog_layout, null);
        setContentView(view);
        ButterKnife.bind(this,view);
    }

    public void setContent(String content) {
        // setContent is the only setter that makes the message visible; the colour and size
        // setters leave visibility alone.
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(content);
    }

    public void setTvContentTextColor(String color) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything it cannot parse.
        tvContent.setTextColor(Color.parseColor(color));
    }

    public void setTvContentTextSize(float textSize) {
        tvContent.setTextSize(textSize);
    }

    @OnClick(R.id.tv_okay)
    public void onTvOkayClicked() {
        // The callback runs while the dialog is still showing; dismiss follows right after.
        iOperateCallBack.okay();
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        iOperateCallBack.cancel();
        dismiss();
    }

    public interface IOperateCallBack{
        void okay();
        void cancel();
    }
}
