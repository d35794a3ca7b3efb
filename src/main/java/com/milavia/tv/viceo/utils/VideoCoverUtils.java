/*
 * Loads the first frame of a video as a bitmap on a background thread, shows it in an ImageView
 * and notifies a callback on success. Each instance tracks one LoadCoverTask, and a new
 * displayVideoCover call cancels the previous task before starting the next one. The view and
 * callback are held through weak references, so a pending load does not keep them alive. Tasks run
 * on a fixed pool shared by all instances.
 */
package com.milavia.tv.viceo.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoCoverUtils {
    /**
     * Static, so all instances together run at most 5 decodes at once; further tasks wait in the
     * pool's queue.
     */
    static ExecutorService executorService = Executors.newFixedThreadPool(5);

    LoadCoverTask mLoadCoverTask;
    WeakReference<ImageView> mCoverImageViewRef;
    WeakReference<VideoCoverLoadCallback> mVideoCoverLoadCallbackRef;

    public void displayVideoCover(ImageView coverImageView, String videoPath, VideoCoverLoadCallback callback) {
        mCoverImageViewRef = new WeakReference(coverImageView);
        mVideoCoverLoadCallbackRef = new WeakReference(callback);
        // Cancelling the older task means a slow earlier video cannot overwrite the cover of the
        // newer one.
        if (mLoadCoverTask != null) {
            mLoadCoverTask.release();
        }
        mLoadCoverTask = new LoadCoverTask(mCoverImageViewRef);
        mLoadCoverTask.executeOnExecutor(executorService, videoPath);
    }

    private Bitmap createVideoThumbnail(String videoPath) {
        Bitmap bitmap = null;
        // Each decode creates its own retriever, so concurrent decodes never share one, and
        // releases it when done.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            // Passing an empty header map means the video is opened with no extra request headers.
            retriever.setDataSource(videoPath, new HashMap<String, String>());
            //获得第一帧图片
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public void release() {
        try {
            if (mLoadCoverTask != null) {
                mLoadCoverTask.release();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner, not static: it calls the outer createVideoThumbnail and reads the outer
     * mVideoCoverLoadCallbackRef, which holds the callback of the latest displayVideoCover call.
     */
    class LoadCoverTask extends AsyncTask<String, Void, Bitmap> {
        WeakReference<ImageView> mCoverImageViewRef;

        public LoadCoverTask(WeakReference<ImageView> coverImageViewRef) {
            mCoverImageViewRef = coverImageViewRef;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            return createVideoThumbnail(strings[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Nothing is shown, and no callback is made, when the view has been collected, the
            // task was released, or decoding gave null.
            if (mCoverImageViewRef != null && mCoverImageViewRef.get() != null && bitmap != null) {
                mCoverImageViewRef.get().setImageBitmap(bitmap);
                if (mVideoCoverLoadCallbackRef != null && mVideoCoverLoadCallbackRef.get() != null) {
                    mVideoCoverLoadCallbackRef.get().onLoadCoverSuccess();
                }
            }
        }

        public void release() {
            // Nulling the reference makes onPostExecute skip the view even if the result still
            // arrives. cancel(true) may interrupt the worker, and a cancelled AsyncTask calls
            // onCancelled instead of onPostExecute.
            mCoverImageViewRef = null;
            cancel(true);
        }
    }

    public interface VideoCoverLoadCallback {
        void onLoadCoverSuccess();
    }
}
