package com.milavia.tv.viceo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.milavia.tv.viceo.R;

/**
 * Shown while the editor composes the video: the progress in percent. It cannot be cancelled by the
 * user; the editor dismisses it when the compose ends.
 */
public class SynthesisDialog extends Dialog {
    private ProgressBar mProgressBar;
    private TextView mProgressText;
    private int mProgress;

    public SynthesisDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressText = new TextView(getContext());
        mProgressText.setGravity(Gravity.CENTER);
        layout.addView(mProgressBar, new LinearLayout.LayoutParams(pad * 8, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(mProgressText);
        setContentView(layout);
        show(mProgress);
    }

    /**
     * The compose callbacks may come off the UI thread: the views are updated on it.
     */
    public void setSynthesisProgress(final int progress) {
        mProgress = progress;
        if (mProgressText != null) {
            mProgressText.post(new Runnable() {
                @Override
                public void run() {
                    show(progress);
                }
            });
        }
    }

    private void show(int progress) {
        mProgressBar.setProgress(progress);
        mProgressText.setText(getContext().getString(R.string.create_synthesis_progress, progress));
    }
}
