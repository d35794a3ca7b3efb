/*
 * Consent dialog that inflates its layout, binds four text views with ButterKnife and turns two
 * fixed character ranges of the policy string into coloured links without underlines. Tapping the
 * first range calls onClickPrivacy, and tapping the second calls onClickProtocol, on the callback
 * given to the three-argument constructor. Touches outside the dialog do not close it. The agree
 * and disagree buttons both only dismiss it.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.viceo.R;

public class PrivacyPolicyDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_privacy_protocol)
    TextView tvPrivacyProtocol;
    @BindView(R.id.tv_diagree)
    TextView tvDiagree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    private Context mContext;
    private IOperateCallBack iOperateCallBack;

    public PrivacyPolicyDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public PrivacyPolicyDialog(@NonNull Context context, int themeResId, IOperateCallBack iOperateCallBack) {
        super(context, themeResId);
        this.mContext = context;
        this.iOperateCallBack = iOperateCallBack;
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.privacy_policy_dialog_layout, null);
        setContentView(view);
        // Binding has to follow setContentView so the annotated views exist; it fills
        // tvPrivacyProtocol, which is used below.
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);
        // The offsets 8–12 and 13–17 require the string resource to be at least 17 characters
        // long; setSpan throws if a range exceeds the text.
        SpannableString spannableString = new SpannableString(mContext.getResources().getString(R.string.tv_privacy_dialog_protocol_policy));
        // 改变指定文字的颜色
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_theme_color)), 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Uses the same ranges as the clickable spans below, so each link's colour and tap area
        // cover the same characters. End indices are exclusive, so the spans cover 8–11 and 13–16.
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_theme_color)), 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 创建ClickableSpan对象并绑定点击事件
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                iOperateCallBack.onClickPrivacy();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Skipping super also skips the default link colour, so the text keeps the colour
                // from the ForegroundColorSpan.
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        // 创建ClickableSpan对象并绑定点击事件
        ClickableSpan clickableSpanProtcol = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                iOperateCallBack.onClickProtocol();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); // 去掉下划线
            }
        };

        // 设置点击状态
        spannableString.setSpan(clickableSpanPrivacy, 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanProtcol, 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //为了能够响应点击事件，必须要调用这一句
        tvPrivacyProtocol.setText(spannableString);
        tvPrivacyProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.tv_diagree)
    public void onTvDiagreeClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_agree)
    public void onTvAgreeClicked() {
        dismiss();
    }

    public interface IOperateCallBack {
        /**
         * 隐私政策点击
         */
        void onClickPrivacy();

        /**
         * 用户协议点击事件
         */
        void onClickProtocol();
    }
}
