/*
 * Runs one app update check through UpdateManager and reflects its outcome in a dialog. The dialog
 * subscribes to UpdateState when it is attached to its window and unsubscribes when detached, so
 * callbacks arrive only while it is on screen. It starts the check right after subscribing. A flag
 * limits each instance to a single check. Dismissal releases the activity reference.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.fupdater.UpdateManager;
import com.milavia.tv.fupdater.UpdateState;
import com.milavia.tv.viceo.R;

/**
 * Starts an update check when shown and shows progress until UpdateState reports no update, or
 * dismisses itself once the check completes.
 */
public class VersionUpdateDialog extends Dialog implements DialogInterface.OnDismissListener{
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    private boolean mIsUpdateChecked = false;
    /**
     * The hint text change goes through this handler, so it runs on the looper of the thread that
     * created the dialog.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            tvHint.setText("当前已是最新版本");
        }
    };
    private Activity mActivity;

    /**
     * mActivity must be set before initView, which uses it as the inflater context.
     */
    public VersionUpdateDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        mActivity = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.version_update_dialog_layout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Outside touches cannot close the dialog while the check is pending; the NOUPDATE branch
        // re-enables this.
        setCanceledOnTouchOutside(false);
        setOnDismissListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        UpdateState.getInstance().registerObserver(mUpdateObserver);
        // Started once the observer is registered, so that even a fast answer reaches it.
        startCheck();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the observer here keeps UpdateState from calling into a dialog that is no
        // longer on screen.
        UpdateState.getInstance().unregisterObserver();
    }

    private void startCheck() {
        // Because the flag stays true, showing the same instance again re-registers the observer
        // but does not start a second check.
        if (!mIsUpdateChecked) {
            mIsUpdateChecked = true;
            checkUpdate();
        }
    }

    private void checkUpdate() {
        UpdateManager.getInstance(getContext()).checkUpdate(mActivity, UpdateManager.CheckTiming.onPersonal);
    }
    /**
     * 更新检测的UI展示
     */
    protected UpdateState.UpdateObserver mUpdateObserver = new UpdateState.UpdateObserver() {
        @Override
        public void updateView() {
            // Only two states act: NOUPDATE keeps the dialog open with the up-to-date hint, hides
            // the spinner and allows outside touches to close it; CHECKED dismisses the dialog.
            // Every other state is ignored.
            if (UpdateState.getInstance().getCurState() == UpdateState.UpdateStateType.NOUPDATE) {
                mHandle.sendEmptyMessage(0);
                VersionUpdateDialog.this.setCanceledOnTouchOutside(true);
                progress.setVisibility(View.GONE);
            } else if (UpdateState.getInstance().getCurState() == UpdateState.UpdateStateType.CHECKED) {
                dismiss();
            }
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Releases the activity; later showings do not need it, because startCheck never calls
        // checkUpdate a second time.
        mActivity = null;
    }
}
