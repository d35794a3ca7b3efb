/*
 * Collects a problem description and an optional contact from two text fields and sends them with
 * PU.instance().reportFeedback when the submit button is pressed. The submit button and the back
 * icon share one click handler that switches on the view id. A successful report clears the
 * fields, shows a toast, hides the keyboard and closes the screen. A failed report logs the error
 * and shows a toast, but keeps the typed text so the user can submit again.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSDevice;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.rest.PU;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;

/**
 * 意见反馈activity，实现功能为用户输入contact以及相关问题
 * 提交到服务器
 */

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    public final static String TAG = "FeedbackActivity";


    @BindView(R.id.feedback_problem_content)
    EditText mProblemDescription;

    @BindView(R.id.feedback_contact_edit)
    EditText mContactWay;

    @BindView(R.id.feedback_submit_btn)
    Button mSubmitButton;

    @BindView(R.id.title_bar)
    RelativeLayout mTitlebarLayout;

    @BindView(R.id.page_back)
    ImageView pageBack;

    @BindView(R.id.toolbar_title)
    TextView toolTitlel;


    /**
     * Colour resource the base activity uses for the status bar; it works together with the
     * immersion bar enabled below.
     */
    @Override
    protected int setStatusBarColor() {
        return R.color.main_theme_color;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initView() {

        // Both listeners point at this activity, so every click arrives in onClick.
        toolTitlel.setText(getResources().getString(R.string.feedback_title));
        pageBack.setOnClickListener(this);
        mSubmitButton.setOnClickListener(this);
    }

    /**
     * Checks run in a fixed order: network first, then the description, and only then the request.
     * With no network the text is never read; a description of only spaces trims to empty and is
     * refused with a prompt.
     */
    private void submitFeedBackContent() {
        if (!FSDevice.Network.isAvailable(this)) {
            Toast.makeText(this, R.string.feedback_no_net, Toast.LENGTH_SHORT).show();
        } else {
            try {
                String problemDescription = mProblemDescription.getText().toString().trim();
                if (TextUtils.isEmpty(problemDescription)) {
                    Toast.makeText(this, R.string.feedbback_question_description, Toast.LENGTH_SHORT).show();
                } else {
                    // The contact is not checked, so an empty string after trimming is still sent.
                    String contactWay = mContactWay.getText().toString().trim();
                    PU.instance().reportFeedback(this, contactWay, problemDescription,
                            new FSSubscriber<EntityBase>() {
                                @Override
                                public void onSuccess(EntityBase base) {
                                    // The fields are cleared and the keyboard is hidden before
                                    // finish, while the window and its focused view still exist.
                                    clearEditText();
                                    Toast.makeText(FeedbackActivity.this,
                                            R.string.submit_success, Toast.LENGTH_SHORT).show();
                                    dismissSoftInput();
                                    finish();
                                }

                                @Override
                                public void onFailed(Throwable error) {
                                    // The entered text is left in place, so tapping submit again
                                    // resends the same content.
                                    FSLogcat.e(TAG, "feedback submit failed:", error);
                                    Toast.makeText(FeedbackActivity.this,
                                            "提交失败，请重试", Toast.LENGTH_SHORT).show();
                                }
                            });
                }

            } catch (Exception e) {
                // Any exception while building or sending the request is only logged; the user
                // sees no toast for it.
                FSLogcat.e(TAG, "error:", e);
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_submit_btn:
                submitFeedBackContent();
                break;
            case R.id.page_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    private void dismissSoftInput() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // If no view has focus, getCurrentFocus returns null and the call throws; the
                // catch below turns that into a log line.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            FSLogcat.e(TAG, "error:", e);
        }
    }

    private void clearEditText() {
        mProblemDescription.setText("");
        mContactWay.setText("");
    }


    /**
     * Takes an Activity, so the plain intent needs no new-task flag; no extras are passed.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);

    }

    @Override
    public void finish() {
        super.finish();
    }
}
