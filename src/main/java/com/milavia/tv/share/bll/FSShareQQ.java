/*
 * Sends a program to QQ or Qzone through the Tencent share API, or to QQ as plain text through a
 * system send intent. clickShareViewItem posts the work to the handler from ThreadManager, then
 * picks a route from the platform (QQ versus every other platform) and the share type (IMAGE, TEXT
 * or any other). Each API route fills a Bundle and passes it to the API together with the context
 * cast to Activity and FSShare's shared UI listener. Exceptions from that call are logged and
 * swallowed.
 */
package com.milavia.tv.share.bll;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fssharesdk.R;
import com.milavia.tv.share.FSShare;
import com.milavia.tv.share.FSShareView;
import com.milavia.tv.share.ShareConstants;
import com.milavia.tv.share.ShareProgramParam;
import com.milavia.tv.share.ThreadManager;

import java.util.ArrayList;

/**
 * 分享--QQ专用类
 */

public class FSShareQQ implements FSShareView.IshareViewItemClick {
    private static String TAG = FSShareQQ.class.getSimpleName();
    private Context mContext;
    /**
     * Sent as cflag on QQ and Qzone requests; nothing in this class changes it from 0.
     */
    private int mExtarFlag = 0;

    /**
     * The API routes cast this context to Activity, so with any other context the cast throws, the
     * exception is logged, and nothing is shared.
     */
    public FSShareQQ(Context context) {
        mContext = context;
    }

    @Override
    public void clickShareViewItem(final ShareProgramParam shareParam, FSShareView.PlatFormType platFormType) {
        // Any platform other than QQ, not only Qzone, takes the Qzone branch.
        if (platFormType == FSShareView.PlatFormType.QQ) {
            // The share runs later on the handler's thread, not inside this call.
            ThreadManager.getMainHandler().post(
                    new Runnable() {
                        @Override
                        public void run() {
                            // VIDEO, MY_VIDEO and every other non-IMAGE, non-TEXT type share a
                            // link card built from title, summary, URL and cover image.
                            if (shareParam.getmShareType() == ShareConstants.ShareType.IMAGE) {
                                shareLocalImageToQQ(shareParam);
                            } else if (shareParam.getmShareType() == ShareConstants.ShareType.TEXT) {
                                shareTextToQQ(shareParam);
                            }else{
                                shareToQQ(shareParam);
                            }
                        }
                    }
            );

        } else {
            ThreadManager.getMainHandler().post(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (shareParam.getmShareType() == ShareConstants.ShareType.IMAGE) {
                                shareLocalImageToQzone(shareParam);
                            } else if (shareParam.getmShareType() == ShareConstants.ShareType.TEXT) {
                                shareTextToQzone(shareParam);
                            } else {
                                shareToQzone(shareParam);
                            }
                        }
                    }
            );
        }

    }


    private void shareToQQ(ShareProgramParam shareParam) {
        if (shareParam == null) {
            FSLogcat.e(TAG, "shareToQQ() shareParam is null!");
            return;
        }
        Bundle params = new Bundle();
        // The title comes from the param, but the summary is always the fixed string resource,
        // whatever the param's description.
        params.putInt("req_type", 1);
        params.putString("title", shareParam.getTitle());
        params.putString("summary", mContext.getResources().getString(R.string.qq_share_summary));
        params.putString("targetUrl", shareParam.getUrl());
        // An empty or null image URL falls back to a fixed remote cover image, so the card always
        // carries a thumbnail.
        String imageUrl = TextUtils.isEmpty(shareParam.getImageUrl()) ? "http://img1.share-images.example/sdw?oid=b3d1421e9cc297b805d582098150929d&w=0&h=0" : shareParam.getImageUrl();
        params.putString("imageUrl", imageUrl);
        params.putString("appName", "现拍");

        params.putInt("cflag", mExtarFlag);
        try {
            FSShare.getInstance().getTencentAPI().shareToQQ((Activity) mContext, params, FSShare.getInstance().getTencentIUiListener());
        } catch (Exception e) {
            FSLogcat.e(TAG, "shareToQQ error:" + e);
        }
    }

    private void shareToQzone(ShareProgramParam shareParam) {
        if (shareParam == null) {
            FSLogcat.e(TAG, "shareToQzone() shareParam is null!");
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareParam.getTitle());
        params.putString("summary", mContext.getResources().getString(R.string.qq_share_summary));
        params.putString("targetUrl", shareParam.getUrl());
        // Qzone takes imageUrl as a string list, unlike the QQ route's single string; here the
        // list holds exactly one entry.
        ArrayList<String> imageUrls = new ArrayList<String>();
        String imageUrl = TextUtils.isEmpty(shareParam.getImageUrl()) ? "http://img1.share-images.example/sdw?oid=b3d1421e9cc297b805d582098150929d&w=0&h=0" : shareParam.getImageUrl();
        imageUrls.add(imageUrl);
        params.putStringArrayList("imageUrl", imageUrls);
        try {
            FSShare.getInstance().getTencentAPI().shareToQzone((Activity) mContext, params, FSShare.getInstance().getTencentIUiListener());

        } catch (Exception e) {
            FSLogcat.e(TAG, "shareToQzone error:" + e);
        }
    }

    private void shareLocalImageToQQ(ShareProgramParam shareParam) {
        if (shareParam == null) {
            FSLogcat.e(TAG, "shareLocalImageToQQ() shareParam is null!");
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        // For IMAGE shares the param's image URL field is sent under the imageLocalUrl key instead
        // of imageUrl.
        params.putString("imageLocalUrl", shareParam.getImageUrl());
        params.putString("appName", "现拍");
        params.putInt("cflag", mExtarFlag);
        // The target URL is a fixed bare scheme prefix and is not taken from the param.
        String targetUrl = "http://";
        params.putString("targetUrl", targetUrl);


        try {
            FSShare.getInstance().getTencentAPI().shareToQQ((Activity) mContext, params, FSShare.getInstance().getTencentIUiListener());
        } catch (Exception e) {
            FSLogcat.e(TAG, "shareLocalImageToQQ error:" + e);
        }
    }


    private void shareLocalImageToQzone(ShareProgramParam shareParam) {
        if (shareParam == null) {
            FSLogcat.e(TAG, "shareLocalImageToQzone() shareParam is null!");
            return;
        }
        // The local-image Qzone route uses publishToQzone with a one-element image list, and sends
        // no title, summary or target URL.
        final Bundle params = new Bundle();
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(shareParam.getImageUrl());

        params.putInt("req_type", 3);
        params.putStringArrayList("imageUrl", imageUrls);
        params.putString("appName", "现拍");
        params.putInt("cflag", mExtarFlag);

        try {
            FSShare.getInstance().getTencentAPI().publishToQzone((Activity) mContext, params, FSShare.getInstance().getTencentIUiListener());
        } catch (Exception e) {
            FSLogcat.e(TAG, "shareLocalImageToQzone error:" + e);
        }
    }


    private void shareTextToQQ(ShareProgramParam shareParam) {
        if (shareParam == null) {
            FSLogcat.e(TAG, "shareTextToQQ() shareParam is null!");
            return;
        }
        // Text to QQ uses a system send intent instead of the Tencent API, so FSShare's UI
        // listener gets no callback for it.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        // Only the description is sent as the body; the param's title is not used, and the subject
        // is the fixed "分享".
        String shareContent = shareParam.getDescription();
        intent.putExtra(Intent.EXTRA_TEXT, shareContent);
        intent.setType("text/plain");

        String title = "分享";
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // NEW_TASK lets the intent start from a non-Activity context; it is set on the inner
        // intent, which the catch block launches directly.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            // Pinning the class sends the text straight to that QQ activity instead of any app
            // that accepts text/plain.
            intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            Intent chooser = Intent.createChooser(intent, title);
            if (chooser == null) {
                return;
            }
            mContext.startActivity(chooser);
        } catch (Exception e) {
            // If building or launching the chooser throws, the pinned intent itself is started
            // instead.
            mContext.startActivity(intent);
        }
    }


    private void shareTextToQzone(ShareProgramParam shareParam) {
        if (shareParam == null) {
            FSLogcat.e(TAG, "shareTextToQzone() shareParam is null!");
            return;
        }
        final Bundle params = new Bundle();

        // Text to Qzone goes through publishToQzone with the description as the summary and no
        // images.
        params.putInt("req_type", 3);
        params.putString("summary", shareParam.getDescription());
        params.putString("appName", "现拍");
        params.putInt("cflag", mExtarFlag);

        try {
            FSShare.getInstance().getTencentAPI().publishToQzone((Activity) mContext, params, FSShare.getInstance().getTencentIUiListener());
        } catch (Exception e) {
            FSLogcat.e(TAG, "shareTextToQzone error:" + e);
        }
    }

}
