/*
 * A full-width popup that offers two choices: leave a planet or cancel. Tapping exit opens a
 * confirmation NormalDialog, which is built once and reused. Confirming dismisses the popup, asks
 * the server through GotYou to exit mPlanetId, and reports the result with toasts. The host must
 * be a PlanetActivity, because a successful exit casts mContext to it to update its state.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.PlanetExitResultEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PlanetActivity;

public class ExitPlanetPopupWindow extends PopupWindow implements View.OnClickListener{
    private Activity mContext;
    private NormalDialog mNormalDialog;
    private String mPlanetId;
    public ExitPlanetPopupWindow(Activity context, String planetId) {
        super(context);
        mContext = context;
        mPlanetId = planetId;

        initView();
        // Focusable plus outside-touchable lets taps outside the popup and the back key dismiss
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private void initView() {
        setWidth(FSScreen.getScreenWidth(mContext));
        View view= LayoutInflater.from(mContext).inflate(R.layout.popup_window_exit_planet, null);

        TextView exitPlanet = (TextView) view.findViewById(R.id.exit_planet);
        exitPlanet.setOnClickListener(this);
        TextView cancel = (TextView) view.findViewById(R.id.exit_planet_cancel);
        cancel.setOnClickListener(this);

        // Replaces the screen-width value set at the start of initView, so MATCH_PARENT is the
        // width that takes effect.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setAnimationStyle(R.style.anim_show_popup_window);
        // An empty, transparent background; on older platform versions a PopupWindow only
        // dismisses on outside touch when a background is set.
        this.setBackgroundDrawable(new ColorDrawable());

        this.setContentView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_planet:
                showExitDialog();
                break;
            case R.id.exit_planet_cancel:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    private void showExitDialog() {
        // Created on first use and then reused, so its content text is set only once.
        if(mNormalDialog == null ) {
            mNormalDialog = new NormalDialog(mContext, R.style.normal_dialog_style, mOperateCallBack);
            mNormalDialog.setContent(mContext.getResources().getString(R.string.planet_exit_planet_prompt));
        }
        mNormalDialog.show();
    }

    private NormalDialog.IOperateCallBack mOperateCallBack = new NormalDialog.IOperateCallBack() {
        @Override
        public void okay() {
            // Closes the popup before the request starts; the outcome is shown by toast.
            dismiss();
            GotYou.instance().getExitPlanetResult(mPlanetId, new FSSubscriber<PlanetExitResultEntity>() {
                @Override
                public void onSuccess(PlanetExitResultEntity entity) {
                    // Code 200 means the exit succeeded; 400 and 101 show the failure toast; any
                    // other code shows nothing.
                    if(entity.getCode() == 200) {
                        ToastUtils.toast(mContext, R.string.planet_exit_planet_success);
                        ((PlanetActivity)mContext).updatePlanetState(PlanetActivity.PLANET_STATE.EXIT_SUCCESS);
                    } else if(entity.getCode() == 400 || entity.getCode() == 101) {
                        ToastUtils.toast(mContext, R.string.planet_exit_planet_failed);
                    }
                }

                @Override
                public void onFailed( Throwable e) {
                    // A failure with no network shows the network error, otherwise the generic
                    // exit failure.
                    if(FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                        ToastUtils.toast(mContext,R.string.net_error);
                    } else {
                        ToastUtils.toast(mContext,R.string.planet_exit_planet_failed);
                    }
                }
            });
        }

        @Override
        public void cancel() {
            if(mNormalDialog != null && mNormalDialog.isShowing()) {
                mNormalDialog.dismiss();
            }
        }
    };

    /**
     * 设置背景透明度
     *
     * @param alpha
     */
    public void setBackgroundAlpha(float alpha) {
        // Sets the alpha of the activity's whole window, from 0 (transparent) to 1 (opaque); for
        // example 0.5f makes the page behind the popup half transparent.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }
}
