/*
 * Shows the update prompt as a non-cancelable dialog fragment in one of four layouts, chosen by an
 * int type passed through the arguments. newInstance stores type, title, version and message in
 * the arguments bundle, onCreate reads them back, and onActivityCreated adjusts the inflated
 * layout for the type. Clicks on the positive button or the close icon go to the
 * OnButtonClickListener set by setBtnClickListener and then dismiss the dialog. The forced-install
 * type has no buttons: while resumed, it fills a progress bar in steps and, when the bar is full,
 * fires the positive action itself.
 */
package com.milavia.tv.fupdater;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.milavia.tv.fscommon.log.FSLogcat;

/**
 * 
 * <p>UpdateTipDialog</p>
 * <p>更新提示</p>
 *
 */
public class UpdateTipDialog extends DialogFragment implements View.OnClickListener {
    /**
     * INSTALL types come from getInstallTip and PROMPT types from getUpdateTip in UpdaterBase; the
     * FORCE variant is picked when the update flag equals "force".
     */
    public static final int DIALOG_TYPE_UPDATE_INSTALL = 0;
    public static final int DIALOG_TYPE_UPDATE_INSTALL_FORCE = 1;
    public static final int DIALOG_TYPE_UPDATE_PROMPT = 2;
    public static final int DIALOG_TYPE_UPDATE_PROMPT_FORCE = 3;

    private static final String KEY_TYPE = "key_type";
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_VERSION = "key_version";
    private static final String KEY_MSG = "key_msg";
    private static final String TAG = "UpdateTipDialog";
    /**
     * One Handler is shared by all instances of this class and drives the progress runnable.
     */
    private static Handler mHandler = new Handler();

    private int mDialogType;
    private String version;
    private String msg;
    private ProgressBar mProgress;
    private OnButtonClickListener mButtonClickListener;

    /**
     * Values go into the arguments bundle rather than fields, so they survive the fragment being
     * re-created by the framework.
     */
    public static UpdateTipDialog newInstance(int dialogType, String title, String version, String msg) {
        UpdateTipDialog fragment = new UpdateTipDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, dialogType);
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_VERSION, version);
        bundle.putString(KEY_MSG, msg);
        fragment.setArguments(bundle);
        FSLogcat.i(TAG, "UpdateTipDialog:" + fragment);
        return fragment;
    }

    /**
     * 设置点击监听事件处理
     * 
     * @param l
     */
    public void setBtnClickListener(OnButtonClickListener l) {
        mButtonClickListener = l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must already be set, as newInstance does; getArguments() is dereferenced
        // without a null check.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_update_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FSLogcat.i(TAG, "onActivityCreated");
        // Without a Dialog the fragment cannot show one, so it is switched to embedded mode and
        // the views are left unconfigured.
        if (getDialog() == null) {
            FSLogcat.e(TAG, "onActivityCreated dialog is null");
            setShowsDialog(false);
        } else {
            initView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FSLogcat.i(TAG, "onResume:" + mDialogType);
        // Only the forced-install type animates; posting on every resume restarts the loop that
        // onPause removed.
        if (mDialogType == DIALOG_TYPE_UPDATE_INSTALL_FORCE) {
            mHandler.post(updateProgress);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FSLogcat.i(TAG, "onPause:" + mDialogType);
        // Stops the progress loop while paused, so it does not fire the positive action in the
        // background.
        mHandler.removeCallbacks(updateProgress);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click neither reaches anyone nor dismisses the dialog.
        if (mButtonClickListener == null) {
            return;
        }

        int id = v.getId();
        if (id == R.id.btn_positive) {
            mButtonClickListener.onPositiveButton();
        } else if (id == R.id.btn_neutral) {
            mButtonClickListener.onNeutralButton();
        } else if (id == R.id.btn_negative) {
            mButtonClickListener.onNegativeButton();
        } else if (id == R.id.update_cancel) {
            // The close icon records the cancel day and count that
            // UpdateManager.showByUpdatePolicy later uses to delay the next prompt.
            UpdateManager.setCancelUpdateTime();
        }

        // Every click that gets past the listener check closes the dialog here; back-key and
        // outside-touch dismissal are blocked by setCancelable(false).
        dismiss();
    }

    /**
     * 从参数中读取对话框数据
     */
    private void initData() {
        // Style must be set before the dialog is created, which is why it happens in onCreate
        // rather than in initView.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.update_dialog);
        mDialogType = getArguments().getInt(KEY_TYPE);
        version = getArguments().getString(KEY_VERSION);
        msg = getArguments().getString(KEY_MSG);
    }

    /**
     * 对View 初始化
     */
    private void initView() {
        TextView updateVersion = (TextView) getView().findViewById(R.id.update_version_base);
        if (updateVersion != null) {
            updateVersion.setText(version);
        }
        TextView updateMsg = (TextView) getView().findViewById(R.id.update_version_info);
        updateMsg.setText(msg);
        updateMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView updateTip = (TextView) getView().findViewById(R.id.update_version_title_tip);
        ImageView cancel = (ImageView) getView().findViewById(R.id.update_cancel);
        Button btn_negative = (Button) getView().findViewById(R.id.btn_negative);
        Button btn_positive = (Button) getView().findViewById(R.id.btn_positive);
        Button btn_neutral = (Button) getView().findViewById(R.id.btn_neutral);
        TextView titleTxt = (TextView) getView().findViewById(R.id.update_version_title);
        mProgress = (ProgressBar) getView().findViewById(R.id.update_dialog_progress);

        // Here only the positive button and, for three of the types, the close icon get this click
        // listener.
        btn_positive.setOnClickListener(this);

        // The negative button and the progress bar start hidden for every type; only the
        // forced-install case shows the bar again.
        btn_negative.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);

        switch (mDialogType) {
        case DIALOG_TYPE_UPDATE_INSTALL:
            btn_positive.setText(getString(R.string.update_download_latest_version_install));
            updateTip.setText(R.string.update_download_latest_version_install_tip);
            cancel.setOnClickListener(this);
            break;
        // Forced install centres the title with a top margin and hides the close icon, the tip and
        // the whole button area, so the user cannot decline and the progress runnable takes over.
        case DIALOG_TYPE_UPDATE_INSTALL_FORCE:
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, (int) getResources().getDimension(R.dimen.update_dialog_title_margin_top), 0, 0);
            params.gravity = Gravity.CENTER;
            titleTxt.setLayoutParams(params);
            titleTxt.setText(R.string.update_download_latest_version_install_tip_force);
            cancel.setVisibility(View.GONE);
            updateTip.setVisibility(View.GONE);
            getView().findViewById(R.id.btn_area).setVisibility(View.GONE);
            mProgress.setVisibility(View.VISIBLE);
            break;
        case DIALOG_TYPE_UPDATE_PROMPT:
            titleTxt.setText(R.string.update_download_latest_version_install_tip_prompt);
            btn_positive.setText(getString(R.string.update_download_latest_version_immediately));
            updateTip.setVisibility(View.GONE);
            cancel.setOnClickListener(this);
            break;
        case DIALOG_TYPE_UPDATE_PROMPT_FORCE:
            btn_positive.setText(getString(R.string.update_download_latest_version_immediately));
            updateTip.setVisibility(View.GONE);
            cancel.setOnClickListener(this);
            break;
        default:
            break;
        }
    }

    /**
     * Fills the bar 2 points per 30 ms tick. Starting empty, it reaches 100 after 50 ticks (about
     * 1.5 seconds); one more run then calls onPositiveButton and dismisses.
     */
    Runnable updateProgress = new Runnable() {
        int pro = 0;

        @Override
        public void run() {
            // Tested on the run after the bar reaches 100, so the full bar is drawn before the
            // positive action fires.
            if (pro >= 100) {
                mHandler.removeCallbacks(updateProgress);
                if (mButtonClickListener != null) {
                    mButtonClickListener.onPositiveButton();
                }
                dismiss();
            } else {
                // Computed from the bar's current value, not from pro, so after a pause the fill
                // continues from where the bar stopped.
                pro = mProgress.getProgress() + 2;
                FSLogcat.i(TAG, "updateProgress:" + pro);
                mProgress.setProgress(pro);
                mHandler.postDelayed(updateProgress, 30);
            }
        }
    };

    /**
     * 用于处理对话框中按钮点击事件
     */
    public interface OnButtonClickListener {
        /**
         * alertDialog确定按钮点击事件处理
         */
        public void onPositiveButton();

        /**
         * alertDialog取消按钮点击事件处理
         */
        public void onNegativeButton();

        /**
         * alertDialog取消安装，下次提醒安装点击事件处理
         */
        public void onNeutralButton();
    }
}
