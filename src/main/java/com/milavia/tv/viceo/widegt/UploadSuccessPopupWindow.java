/*
 * Shows the result of a video upload in a popup anchored to the bottom centre of a given view. The
 * popup shows a failure message when the result ID is not VideoPublishManager.UPLOAD_SUCCESS. It
 * shows the local thumbnail, falling back to the remote image URL. It dismisses itself three
 * seconds after show. getLocalBitmap, which decodes an image file, is static and is also used by
 * UploadVideoViewWidget.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.VideoPublishManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class UploadSuccessPopupWindow {
    private PopupWindow mPopupWindow;
    Context mContext;

    public void show(Context context, View attachView, VideoPublishManager.UploadResult uploadResult) {
        mContext = context;
        View popupView = LayoutInflater.from(context).inflate(R.layout.upload_video_success_view, null);
        // The final true makes the popup focusable, so it takes key input while it is shown.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.UploadSuccessAnimationShow);
        // 0xffffff has a zero alpha byte, so the background is fully transparent; the popup still
        // gets a non-null background drawable.
        ColorDrawable dw = new ColorDrawable(0xffffff);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.showAtLocation(attachView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The layout's own text stands for success; only a non-success result overwrites it with
        // the failure string.
        if (uploadResult.getmResultID() != VideoPublishManager.UPLOAD_SUCCESS) {
            TextView hintTextView = (TextView) popupView.findViewById(R.id.upload_result_notice);
            hintTextView.setText(R.string.uploading_video_fail);
        }
        ImageView imageView = (ImageView) popupView.findViewById(R.id.icon);
        // Any failure loading the local thumbnail, such as a missing file, falls back to loading
        // the remote image URL into the same ImageView.
        try {
            Bitmap bitmap = getLocalBitmap(uploadResult.getmThumbnailPath());
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            FSImageLoader.display(null, uploadResult.getmImageUrl(), imageView);
        }
        // The dismissal is posted on attachView's handler and clears mPopupWindow, so the null
        // check keeps a second run from touching a dismissed window.
        attachView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
            }
        }, 3 * 1000);
    }

    public static Bitmap getLocalBitmap(String path) throws FileNotFoundException {
        // FileNotFoundException from opening the path goes to the caller; once open, the finally
        // block closes the stream whether decoding returns or throws.
        FileInputStream fis = new FileInputStream(path);
        try {
            return BitmapFactory.decodeStream(fis);
        } finally {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
