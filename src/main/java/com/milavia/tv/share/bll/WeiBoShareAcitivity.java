/*
 * Runs a single Weibo share from a short-lived activity. One of the static startActivity helpers
 * packs text, a URL and, optionally, a content type into the launch intent. onCreate registers a
 * WbShareHandler and reads those extras, and the first onResume builds a WeiboMultiMessage of
 * text, image or both and hands it to the handler. Weibo's reply comes back through onNewIntent or
 * onActivityResult, which pass it to doResultIntent and so to the three WbShareCallback methods.
 * An item id and type, set beforehand through the static setters, are shared across instances: a
 * success with an id turns them into an EventBus ShareEvent, and cancel or failure clears them.
 */
package com.milavia.tv.share.bll;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fssharesdk.R;
import com.milavia.tv.share.FSShare;
import com.milavia.tv.share.FSShareResultListener;
import com.milavia.tv.share.ShareConstants;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * <b>创建描述：微博分享界面</b><p>
 */

public class WeiBoShareAcitivity extends Activity implements View.OnClickListener, WbShareCallback {
    private static String TAG = WeiBoShareAcitivity.class.getSimpleName();
    /**
     * Cleared after the first onResume, so resuming again when the user comes back from Weibo does
     * not send the share a second time.
     */
    private boolean isFirst = true;

    public static final String META_DATA_APPID_SINA = "appid_sina";
    /**
     * Codes read from BUNDLE_CONTENT_TYPE in onResume. DEFAULT is 0, which is also what
     * Bundle.getInt returns when the extra is absent, so an intent without a type shares text plus
     * image.
     */
    public static final int SHARE_CONTENT_TYPE_DEFAULT = 0;
    public static final int SHARE_CONTENT_TYPE_TEXT = 1;
    public static final int SHARE_CONTENT_TYPE_IMAGE = 2;
    private static final String BUNDLE_TEXT = "com.obrilor.share.text";
    private static final String BUNDLE_URL = "com.obrilor.share.url";
    private static final String BUNDLE_CONTENT_TYPE = "com.obrilor.share.content.type";
    private static final String BUNDLE_AWORD = "com.obrilor.share.aword";
    private FSShareResultListener mListener;
    private WbShareHandler shareHandler;
    private String text = "";
    private String url = "";
    private int mShareContentType;
    /**
     * Static, so a value set through setShareItemId before launch is seen by the new instance in
     * onWbShareSuccess; it stays set until a callback clears it.
     */
    private static String shareItemId;
    private static String shareType;

    /**
     * Puts only text and URL into the intent; with no type extra, the share falls back to
     * SHARE_CONTENT_TYPE_DEFAULT (text and image).
     */
    public static void startActivity(Context context, String url, String text, String word) {
        Intent intent = new Intent(context, WeiBoShareAcitivity.class);
        intent.putExtra(BUNDLE_TEXT, text);
        intent.putExtra(BUNDLE_URL, url);
        context.startActivity(intent);
    }

    /**
     * Sends no URL extra, so url becomes null and a non-video share goes out with the text alone.
     */
    public static void startActivity(Context context, int fsShareContentType, String text) {
        Intent intent = new Intent(context, WeiBoShareAcitivity.class);
        intent.putExtra(BUNDLE_CONTENT_TYPE, fsShareContentType);
        intent.putExtra(BUNDLE_TEXT, text);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once here; onWbShareSuccess notifies it only if it was set on FSShare before
        // launch.
        mListener = FSShare.getInstance().getShareResultListener();
        shareHandler = new WbShareHandler(this);
        // Set up in onCreate, which runs before the onResume that calls shareMessage.
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xff33b5e5);
        init();
    }

    private void init() {
        try {
            // With no extras, bundle is null and the exception is caught and logged, leaving text
            // "", url "" and type 0, so an empty text-and-image share is still sent.
            Bundle bundle = getIntent().getExtras();
            text = bundle.getString(BUNDLE_TEXT);
            url = bundle.getString(BUNDLE_URL);
            mShareContentType = bundle.getInt(BUNDLE_CONTENT_TYPE);
        } catch (Exception e) {
            FSLogcat.e(TAG, "getIntentData error:" + e);
        }
    }

    @Override
    public void onWbShareSuccess() {
        if (null != mListener) {
            mListener.onWeiBoResult();
        }
        // The event is posted only when an item id was set; resetting id and type afterwards keeps
        // a later share from reporting the same item.
        if (!TextUtils.isEmpty(shareItemId)) {
            EventBus.getDefault().post(new ShareConstants.ShareEvent(shareItemId, shareType));
            shareItemId = "";
            shareType = "";
        }
        Toast.makeText(this, R.string.weibosdk_toast_share_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onWbShareCancel() {
        Toast.makeText(this, R.string.weibosdk_toast_share_canceled, Toast.LENGTH_LONG).show();
        // Cancel and failure also reset the static id and type, so neither carries over into the
        // next share.
        shareItemId = "";
        shareType = "";
    }

    @Override
    public void onWbShareFail() {
        Toast.makeText(this, getString(R.string.weibosdk_toast_share_failed) + "Error Message: ",
                Toast.LENGTH_LONG).show();
        shareItemId = "";
        shareType = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A type value other than the three codes sends nothing, but isFirst is still cleared.
        if (isFirst) {
            if (mShareContentType == SHARE_CONTENT_TYPE_DEFAULT) {
                sendMutiMessage();
            } else if (mShareContentType == SHARE_CONTENT_TYPE_TEXT) {
                sendTextMessage();
            } else if (mShareContentType == SHARE_CONTENT_TYPE_IMAGE) {
                sendImageMessage();
            }
            isFirst = false;
        }
    }

    /**
     * If getImageObj returns null, imageObject is left null and the message carries only the text.
     */
    private void sendMutiMessage() {
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = getTextObj();
        message.imageObject =getImageObj();
        shareHandler.shareMessage(message, false);
    }

    private void sendTextMessage() {
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = getTextObj();
        shareHandler.shareMessage(message, false);
    }

    private void sendImageMessage(){
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.imageObject = getImageObj();
        shareHandler.shareMessage(message, false);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Reads the static shareType, so it must be set before onResume. Example: type "photo", text
     * "A", url "B" gives "AB"; with url empty, null or the literal "null" it gives "A". The
     * "video" type always puts a camera emoji between text and URL, without the empty check.
     */
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        if ("video".equals(shareType)) {
            textObject.text = text + "🎥" + url;
        } else {
            if(!TextUtils.isEmpty(url) && !TextUtils.equals("null",url)) {
                textObject.text = text + url;
            } else {
                textObject.text = text;
            }
        }
        textObject.title = "现拍";
        textObject.actionUrl = url;
        return textObject;
    }

    private VideoSourceObject getVideoObj() {
        VideoSourceObject videoSourceObject = new VideoSourceObject();
        videoSourceObject.identify = Utility.generateGUID();
        videoSourceObject.actionUrl =  url;
        videoSourceObject.during = 10L;
        videoSourceObject.description = videoSourceObject.title = text;
        videoSourceObject.videoPath = Uri.fromFile(new File(url));
        return videoSourceObject;
    }

    /**
     * Prefers the bitmap held by FSShare and falls back to a bundled default drawable; returns
     * null when no usable bitmap results, e.g. a null decode or a recycled bitmap.
     */
    private ImageObject getImageObj() {
        Bitmap bitmap = null;
        if (FSShare.getInstance().getmShareBitmap() != null) {
            bitmap = Bitmap.createBitmap(FSShare.getInstance().getmShareBitmap());
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.icon_template_still_default);
        }
        bitmap = compressBitmap(bitmap);
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        ImageObject image = new ImageObject();
        image.setImageObject(bitmap);
        return image;
    }

    /**
     * Encodes the bitmap as JPEG at quality 85 into an in-memory stream, then closes it. The
     * bitmap passed in is the one returned; an encoding error is only logged, and null input
     * returns null.
     */
    private Bitmap compressBitmap(Bitmap original) {
        if (original == null) {
            return null;
        }

        ByteArrayOutputStream output = null;
        try {
            output = new ByteArrayOutputStream();
            original.compress(Bitmap.CompressFormat.JPEG, 85, output);
        } catch (Exception e) {
            FSLogcat.e("Weibo.BaseMediaObject", "put thumb failed");
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return original;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Weibo's reply can arrive as a new intent to this instance; the activity stays open here,
        // unlike in onActivityResult.
        super.onNewIntent(intent);
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the callbacks and then finishes, so the activity closes once a
        // result arrives this way.
        shareHandler.doResultIntent(data, this);
        finish();
    }

    /**
     * Must be called before the share completes for onWbShareSuccess to post an event.
     */
    public static void setShareItemId(String id) {
        shareItemId = id;
    }

    /**
     * Must be set before the activity's first onResume, since getTextObj reads it when the message
     * is built.
     */
    public static void setShareType(String type) {
        shareType = type;
    }
}
