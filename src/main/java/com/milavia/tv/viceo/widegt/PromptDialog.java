/*
 * Two-button confirmation dialog whose message is chosen from the ShowType given at construction.
 * Its views are set up in onCreate, which runs on the first show, so the text and buttons exist
 * only after that. Either button dismisses the dialog and then passes the clicked view to the
 * listener, which can tell cancel from OK by the view's id.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.milavia.tv.viceo.R;

public class PromptDialog extends Dialog implements View.OnClickListener {

    private ShowType mShowType;
    private TextView mPromptWord;
    private Button mCancelBtn, mOkBtn;

    public enum ShowType {
        videoRecorderBack, videoRecorderLastDelete, exitPlanet
    }


    public PromptDialog(@NonNull Context context, ShowType showType) {
        super(context);
        mShowType = showType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_video_recorder_back);
        // The back key and outside touches do not close it; only the two buttons do.
        setCancelable(false);
        mPromptWord = findViewById(R.id.prompt_content_text);
        mCancelBtn = findViewById(R.id.back_cancel_btn);
        mOkBtn = findViewById(R.id.back_ok_btn);
        mCancelBtn.setOnClickListener(this);
        mOkBtn.setOnClickListener(this);
        switch (mShowType) {
            case videoRecorderBack:
                mPromptWord.setText(R.string.video_recorder_back);
                break;
            case videoRecorderLastDelete:
                mPromptWord.setText(R.string.video_recorder_last_video_back);
                break;
            case exitPlanet:
                mPromptWord.setText(R.string.planet_exit_planet_prompt);
                break;
        }
    }

    private OnDialogClickListener mDialogClickListener;

    /**
     * Can be set before or after showing, since onClick reads it at click time.
     */
    public void setmDialogClickListener(OnDialogClickListener l) {
        mDialogClickListener = l;
    }

    @Override
    public void onClick(View v) {

        // Because the dialog is dismissed first, the listener runs with it already closed. The
        // listener is optional.
        if (isShowing()) {
            //点击按钮后先消失
            dismiss();
        }
        if (mDialogClickListener != null) {
            mDialogClickListener.onDialogClick(this, v);
        }
    }

    public interface OnDialogClickListener {
        void onDialogClick(DialogInterface dialog, View v);
    }
}
