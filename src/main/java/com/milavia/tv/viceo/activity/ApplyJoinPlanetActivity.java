/*
 * Screen where the user writes a reason for joining a planet and submits it. The planet id arrives
 * as the "planet_id" extra, normally through start, which launches the screen for a result. A text
 * watcher caps the reason at MAX_LENGHT characters. Submitting checks the network state, sends the
 * trimmed reason through GotYou, and on a 201 code sets APPLY_RESULT_CODE and finishes so
 * PlanetActivity can react.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.JoinPlanetResultEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.widegt.FSEditText;

public class ApplyJoinPlanetActivity extends BaseActivity {

    /**
     * Longest reason allowed; the text watcher trims anything longer down to this many characters.
     */
    private final int MAX_LENGHT = 30;

    @BindView(R.id.join_planet_page_back)
    ImageView mBackBtn;
    @BindView(R.id.join_planet_reason)
    FSEditText mReasonEditView;
    @BindView(R.id.join_planet_submit)
    TextView mSubmitBtn;

    @BindView(R.id.apply_join_titlebar_layout)
    RelativeLayout mTitlebarLayout;

    /**
     * Stays null if the activity is opened without a "planet_id" extra, and is then passed to the
     * request as null.
     */
    private String mPlanetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and dereferences mReasonEditView, so that view must already be
        // bound by then.
        setListener();
    }

    @Override
    protected void getDataFromIntent() {

        Intent intent = getIntent();
        // With no intent the method returns early and mPlanetId stays unset.
        if(intent == null)
            return;

        if(intent.hasExtra("planet_id")){
            mPlanetId = intent.getStringExtra("planet_id");
        }
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.main_theme_color;
    }

    @Override
    protected void initView() {
    }

    private void setListener(){
        mReasonEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String edit = s.toString();
                int len = edit.length();

                // Example: pasting 35 characters gives len 35, so delete(30, 35) keeps the first
                // 30. The delete fires this callback again with len 30, which takes no action, so
                // the toast appears once.
                if(len >MAX_LENGHT ){
                    s.delete(MAX_LENGHT, len);
                    ToastUtils.toast(getApplicationContext() , R.string.planet_apply_join_planet_reason_too_long);
                }
            }
        });
    }

    /**
     * Opens the screen with startActivityForResult, so the outcome comes back to the caller's
     * onActivityResult under APPLY_REQUEST_CODE.
     */
    public static void start(Activity context , String planetID){

        Intent intent = new Intent(context , ApplyJoinPlanetActivity.class);
        intent.putExtra("planet_id" , planetID);
        context.startActivityForResult(intent , PlanetActivity.APPLY_REQUEST_CODE);
    }

    /**
     * A single handler serves both views and tells them apart by view id.
     */
    @OnClick({R.id.join_planet_page_back, R.id.join_planet_submit})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.join_planet_page_back:
                finish();
                break;
            case R.id.join_planet_submit:

                // Checks the shared network-state field before sending, so nothing is sent while
                // it reports no network.
                if(FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE){ //无网络
                    ToastUtils.toast(getApplicationContext(), R.string.comment_net_error);
                    return ;
                }

                // Trimmed, so a reason made only of spaces is sent as an empty string.
                String reason = mReasonEditView.getText().toString().trim();
                GotYou.instance().getApplyJoinPlanetResult(mPlanetId , reason, new FSSubscriber<JoinPlanetResultEntity>() {
                    @Override
                    public void onSuccess(JoinPlanetResultEntity resultEntity) {

                        // Only a response code of 201 counts as success; any other code shows the
                        // failure toast and leaves the screen open for another try.
                        if(resultEntity.getCode() == 201){
                            ToastUtils.toast(getApplicationContext(), R.string.planet_apply_join_planet_success);
                            // Sets the result code with no data Intent, so the caller can read
                            // only the code.
                            setResult(PlanetActivity.APPLY_RESULT_CODE);
                            finish();
                        }else{
                            ToastUtils.toast(getApplicationContext(), R.string.planet_apply_join_planet_failed);
                        }
                    }

                    @Override
                    public void onFailed(Throwable resultEntity) {

                        // Reads the network state again at failure time to tell a lost connection
                        // apart from a rejected request.
                        if(FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE){ //无网络
                            ToastUtils.toast(getApplicationContext(), R.string.net_error);
                        }else{
                            ToastUtils.toast(getApplicationContext(), R.string.planet_apply_join_planet_failed);
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apply_join_planet;
    }
}
