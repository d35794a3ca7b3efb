/*
 * Shows a modal numeric entry dialog that checks the typed integer against one of two ranges,
 * chosen by type, and hands accepted values to an IOperateCallBack. The constructor inflates and
 * binds the layout, raises the soft keyboard and registers the dialog as its own dismiss listener,
 * so the keyboard is hidden whenever the dialog closes. The okay button and the keyboard's done
 * action both dismiss first and then run the same check. Rejected input only produces a toast,
 * while cancel always reaches the callback. setType must be called before confirmation, because
 * the check reads type at that moment.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.KeyboardUtils;

public class InputDialog extends Dialog implements DialogInterface.OnDismissListener, TextView.OnEditorActionListener {

    private Activity mActivity;
    private IOperateCallBack iOperateCallBack;
    /**
     * Selects the range in checkInput: 0 accepts 1 to 200, and any other value accepts 1 to 10000.
     * The same value is passed back through okay.
     */
    private int type = 0;

    public interface IOperateCallBack {

        /**
         * Receives the parsed value and the type it was checked under. It is called only after the
         * value passes checkInput.
         */
        void okay(int requestId, int type);

        void cancel();
    }

    public InputDialog(@NonNull Activity context, int themeResId, IOperateCallBack iOperateCallBack) {
        super(context, themeResId);
        this.iOperateCallBack = iOperateCallBack;
        this.mActivity = context;
        initView();
        setOnDismissListener(this);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_num)
    EditText etNum;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_okay)
    TextView tvOkay;

    @BindView(R.id.tv_num_hint)
    TextView tvNumHint;

    public void initView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.input_dialog_layout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Touches outside do not close the dialog, so it closes through its buttons, the done
        // action or the back key. Back dismisses without reaching iOperateCallBack.
        setCanceledOnTouchOutside(false);
        KeyboardUtils.showSoftInput(etNum);
        // The dialog handles the keyboard's editor actions itself, in onEditorAction.
        etNum.setOnEditorActionListener(this);
    }

    public void setTitle(String title) {
        // The title view becomes visible only once a title is supplied.
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    public void setTvNumHint(String hintStr) {
        tvNumHint.setText(hintStr);
    }

    public void setEtNum(int num) {
        etNum.setText(String.valueOf(num));
        // Moves the cursor after the last digit; for example, 25 leaves it at index 2.
        etNum.setSelection(etNum.getText().length());
    }

    public void setEtMoney(int num) {
        // A zero amount leaves the field's current text in place instead of writing 0.
        if (num != 0) {
            etNum.setText(String.valueOf(num));
        }
        etNum.setSelection(etNum.getText().length());
    }

    public void setTvTitleTextColor(String color) {
        // Color.parseColor accepts strings such as "#FF0000" and throws IllegalArgumentException
        // for names it does not know.
        tvTitle.setTextColor(Color.parseColor(color));
    }

    public void setType(int type) {
        this.type = type;
    }

    @OnClick(R.id.tv_okay)
    public void onTvOkayClicked() {
        // Dismissal happens before validation, so the dialog closes even when the value is
        // rejected, and only a toast remains.
        dismiss();
        checkInput();
    }

    private void checkInput() {
        // Each branch checks empty text first, then the lower bound, then the upper bound, and
        // reports the first failure as a toast. For type 0, 200 passes and 201 is rejected.
        if (type == 0) {
            if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                ToastUtils.toast(getContext(), "别忘了去设置获奖名次哦");
            } else if (Integer.parseInt(etNum.getText().toString().trim()) == 0) {
                ToastUtils.toast(getContext(), "选择的获奖名次不得为0");
            } else if (Integer.parseInt(etNum.getText().toString().trim()) > 200) {
                ToastUtils.toast(getContext(), "选择的获奖名次不得大于前200名哦");
            } else {
                iOperateCallBack.okay(Integer.parseInt(etNum.getText().toString()), type);
            }
        } else {
            if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                ToastUtils.toast(getContext(), "别忘了输入悬赏金额哦");
            } else if (Integer.parseInt(etNum.getText().toString().trim()) < 1) {
                ToastUtils.toast(getContext(), "悬赏金额不得少于1元");
            } else if (Integer.parseInt(etNum.getText().toString().trim()) > 10000) {
                ToastUtils.toast(getContext(), "悬赏金额不得大于10000元");
            } else {
                iOperateCallBack.okay(Integer.parseInt(etNum.getText().toString()), type);
            }
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
        // Unlike the okay path, cancel is reported to the callback without any check.
        iOperateCallBack.cancel();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hides the soft keyboard from the activity's focused view when there is a focusable one,
        // and otherwise from etNum.
        View focus = mActivity.getCurrentFocus();
        if (focus != null && focus.isFocusable()) {
            KeyboardUtils.hideSoftInput(focus);
        } else {
            KeyboardUtils.hideSoftInput(etNum);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // UNSPECIFIED and SEND do nothing, while DONE takes the same dismiss-then-validate path as
        // the okay button. Returning true for every action marks it as handled.
        switch (actionId) {
            case EditorInfo.IME_ACTION_UNSPECIFIED:
            case EditorInfo.IME_ACTION_SEND:
                break;
            case EditorInfo.IME_ACTION_DONE:
                dismiss();
                checkInput();
                break;
        }
        return true;
    }
}
