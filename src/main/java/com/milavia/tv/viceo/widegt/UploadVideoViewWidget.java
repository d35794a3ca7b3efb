/*
 * Shows the progress of the current video upload by polling the VideoPublishManager singleton.
 * After initAndGetView has bound the views, start either begins polling or hides the panel. Each
 * updateView tick shows the root view, updates the bar, the percentage text and the cover
 * thumbnail, then schedules itself again 300 ms later. When the manager stops reporting an upload,
 * the panel hides and polling stops. release cancels any pending tick.
 */
package com.milavia.tv.viceo.widegt;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.VideoPublishManager;

import java.io.FileNotFoundException;

public class UploadVideoViewWidget {
    @BindView(R.id.tv_upload_progress)
    TextView mProgressTextView;
    @BindView(R.id.video_cover)
    ImageView mVideoCover;
    @BindView(R.id.upload_view_root)
    RelativeLayout mRootView;
    @BindView(R.id.progress)
    UploadProgressBar mProgressBar;

    private final int QUERY_MSG = 0;
    private final int QUERY_INTERVAL = 300;//ms
    Handler mUpdateHandler;

    public UploadVideoViewWidget() {
        // A Handler built without a Looper binds to the constructing thread's looper, so this
        // widget must be constructed on a thread with a looper, such as the UI thread, for
        // updateView to touch views.
        mUpdateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == QUERY_MSG) {
                    updateView();
                }
            }
        };
    }

    public void initAndGetView(ViewGroup parentView) {
        // Must run before start, since updateView uses the four fields this binding fills.
        ButterKnife.bind(this, parentView);
    }

    public void start() {
        if (VideoPublishManager.getmInstance().isUploading()) {
            updateView();
        } else {
            mRootView.setVisibility(View.GONE);
            // When no upload is running, start hides the panel and cancels any tick left from an
            // earlier run.
            mUpdateHandler.removeMessages(QUERY_MSG);
        }
    }

    public void release() {
        mUpdateHandler.removeMessages(QUERY_MSG);
    }

    private void updateView() {
        // Clearing pending messages before re-posting keeps at most one query message queued, even
        // if start and a tick overlap.
        mUpdateHandler.removeMessages(QUERY_MSG);
        if (VideoPublishManager.getmInstance().isUploading()) {
            mRootView.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(VideoPublishManager.getmInstance().getUploadProgress());
            mProgressTextView.setText("正在发布" + VideoPublishManager.getmInstance().getUploadProgress() + "%");
            // The polling loop only continues from here; once isUploading turns false, the else
            // branch posts nothing and the loop ends.
            mUpdateHandler.sendEmptyMessageDelayed(QUERY_MSG, QUERY_INTERVAL);
            try {
                // The thumbnail is reread from disk on every 300 ms tick; a failure is only logged
                // and leaves the previous cover in place.
                Bitmap bitmap = getLocalBitmap(VideoPublishManager.getmInstance().getThumbnailPath());
                mVideoCover.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mRootView.setVisibility(View.GONE);
        }
    }


    public static Bitmap getLocalBitmap(String path) throws FileNotFoundException {
        return UploadSuccessPopupWindow.getLocalBitmap(path);
    }
}
