/*
 * Draws an upload progress bar inside a FrameLayout from an inflated layout. Calling setProgress
 * widens the inner bar to a share of this view's width and slides the header view along so it
 * follows the bar's leading edge.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.milavia.tv.viceo.R;

public class UploadProgressBar extends FrameLayout {
    View mProgressBar, mHeaderView;

    public UploadProgressBar(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public UploadProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.upload_progress_bar_layout, null);
        this.addView(view);
        mProgressBar = findViewById(R.id.progressbar);
        mHeaderView = findViewById(R.id.header);
        // The header starts 100 px left of this view's edge, which is the same offset setProgress
        // uses at progress 0.
        ViewCompat.setX(mHeaderView, -100);
    }

    /**
     * @param progress 0-100
     */
    public void setProgress(int progress) {
        // The cast assumes the inflated progressbar view sits directly in a FrameLayout.
        FrameLayout.LayoutParams mProgressLP = (LayoutParams) mProgressBar.getLayoutParams();
        // For a view 500 px wide and progress 40, the bar becomes 500 * 40 / 100.0 = 200 px wide;
        // before layout getWidth() is 0, so the bar stays at width 0.
        mProgressLP.width = (int) (getWidth() * progress / 100.0);
        mProgressBar.setLayoutParams(mProgressLP);

        // With the same numbers the header moves to x = 200 - 100 = 100, keeping it 100 px behind
        // the bar's end.
        ViewCompat.setX(mHeaderView, (int) (getWidth() * progress/ 100.0 - 100));
    }
}
