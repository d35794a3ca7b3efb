/*
 * Screen where the user types an order number, submits it, and sees a list of recorded orders
 * below. initView styles a hint line with a clickable span that opens a help page in
 * CommonWebActivity. It also attaches a watcher that shows the clear icon for any text and enables
 * submit only for input of 18 or more characters that StringUtils.isNumber accepts. onNetAvailable
 * and every successful submit replace R.id.container with a new OrderRecordFragment, which reloads
 * the list. When GotYou.submitOrderInfo fails, its error message is read for a bracketed code and
 * a braced text.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.base.CommonWebActivity;
import com.milavia.tv.viceo.fragment.OrderRecordFragment;
import com.milavia.tv.viceo.utils.KeyboardUtils;
import com.milavia.tv.viceo.utils.StringUtils;

public class ActivityInputOrder extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView mToolTitle;

    @BindView(R.id.input_text_name)
    TextView inputName;

    @BindView(R.id.input_order_text)
    EditText inputText;

    @BindView(R.id.input_order_bt)
    TextView inputSubmit;

    @BindView(R.id.input_order_del)
    ImageView inputDel;

    /**
     * Assigned at the end of initView. loadOrderRecordFragment dereferences it, so it must be set
     * before the first reload.
     */
    private FragmentManager mFragmentManager;
    /**
     * Holds only the most recent transaction, because each reload begins a new one.
     */
    private FragmentTransaction mFragmentTransaction;

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the keyboard on the order field every time the screen comes back to the
        // foreground.
        KeyboardUtils.showSoftInput(inputText);
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, ActivityInputOrder.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mToolTitle.setText("输入订单");

        SpannableString ss = new SpannableString(getResources().getString(R.string.input_order_text));
        // Offsets 0 to 36 and 36 to 48 of the hint string get two colours, and 38 to 48 becomes
        // the link. The resource text must be at least 48 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.input_order_name_nor)), 0, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.input_order_name_sel)), 36, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                String url = "http://help.example/guide/copy_orderid";
                CommonWebActivity.start(ActivityInputOrder.this, url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so the span keeps the ForegroundColorSpan colour and draws
                // no underline instead of the default link style.
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(clickSpan, 38, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputName.setHighlightColor(Color.TRANSPARENT);
        inputName.setText(ss);
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        inputName.setMovementMethod(LinkMovementMethod.getInstance());

        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows for any non-empty text and is removed from the layout when
                // the text is empty.
                if (s.length() > 0) {
                    inputDel.setVisibility(View.VISIBLE);
                } else {
                    inputDel.setVisibility(View.GONE);
                }

                // For example, 18 digits enables submit with the full colour. 17 digits, or 18
                // characters containing a letter, keeps it unclickable and grey. The button's
                // state and colour always change together here.
                if (s.length() >= 18 && StringUtils.isNumber(s.toString())) {
                    inputSubmit.setClickable(true);
                    inputSubmit.setBackgroundColor(getResources().getColor(R.color.input_order_full_bg));
                } else {
                    inputSubmit.setClickable(false);
                    inputSubmit.setBackgroundColor(getResources().getColor(R.color.input_order_empty_bg));
                }

                // Moves the cursor to the end after every change, including text set from code.
                inputText.setSelection(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onNetAvailable() {
        super.onNetAvailable();
        // The record list loads only when the base class reports a network, not in initView.
        loadOrderRecordFragment();
    }

    private void loadOrderRecordFragment() {
        //有关fragment的操作
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.container, OrderRecordFragment.newInstance());
        // Runs the replace at once and does not throw if the activity state was already saved.
        // That matters because the call can come from a network callback at any time.
        mFragmentTransaction.commitNowAllowingStateLoss();
    }

    @OnClick(R.id.input_order_bt)
    public void onSubmitClick() {
        // mNetAction comes from BaseActivity. Without a network, a toast is shown and nothing is
        // sent.
        if (!mNetAction.isAvailable()) {
            ToastUtils.toast(getBaseContext(), R.string.net_error);
        } else {
            String orderNumber = String.valueOf(inputText.getText());
            // Repeats the watcher's rule of at least 18 characters that isNumber accepts, so short
            // or non-numeric input never reaches the request.
            if (orderNumber.length() < 18 || !StringUtils.isNumber(orderNumber)) {
                return;
            }

            GotYou.instance().submitOrderInfo(orderNumber,
                    new FSSubscriber<EntityBase>() {
                        @Override
                        public void onSuccess(EntityBase orderResult) {
                            ToastUtils.toast(ActivityInputOrder.this, "提交成功");
                            // Clearing the field fires the watcher, which hides the clear icon and
                            // disables submit again.
                            inputText.setText("");
                            inputText.setClickable(false);
                            // Swaps in a fresh OrderRecordFragment so the list is fetched again
                            // after the submit.
                            loadOrderRecordFragment();
                        }

                        @Override
                        public void onFailed(Throwable error) {
                            // Null or blank messages, and messages that lack either bracket, show
                            // the generic retry text.
                            if (error.getMessage() == null || TextUtils.isEmpty(error.getMessage().trim())) {
                                ToastUtils.toast(getBaseContext(), "提交失败，请重试");
                                return;
                            }

                            // Server errors look like "[code]...{message}"
                            if (error.getMessage().contains("[") && error.getMessage().contains("]")) {
                                // For example, "[400]...{bad id}" gives code "400" and then toasts
                                // "bad id". "[500]..." shows the generic retry text, and a 400
                                // message without braces shows no toast.
                                String code = error.getMessage().substring(error.getMessage().indexOf("[") + 1, error.getMessage().indexOf("]"));
                                if (code.equals("400")) {
                                    if (error.getMessage().contains("{") && error.getMessage().contains("}")) {
                                        String id_error = error.getMessage().substring(error.getMessage().indexOf("{") + 1, error.getMessage().indexOf("}"));
                                        ToastUtils.toast(getBaseContext(), id_error);
                                    }
                                } else {
                                    ToastUtils.toast(getBaseContext(), "提交失败，请重试");
                                }
                            } else {
                                ToastUtils.toast(getBaseContext(), "提交失败，请重试");
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.input_order_container)
    public void OnOutSideClick() {
        // Tapping the container around the field hides the keyboard.
        KeyboardUtils.hideSoftInput(inputText);
    }

    @OnClick(R.id.input_order_del)
    public void onDelClick() {
        // Clearing the text fires the watcher, which then hides this icon.
        inputText.setText("");
    }

    @OnClick(R.id.home_page_back)
    @Override
    public void onBackPressed() {
        // Used by both the system back key and the toolbar back view. It only finishes the
        // activity and does not call super.
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_input_order;
    }

    /**
     * These three hooks tell BaseActivity to use an immersive status bar with dark icons on a
     * white colour.
     */
    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected boolean setEnableStatusBarDarkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.white;
    }
}
