/*
 * Sends a program to WeChat chat or Moments through the WeChat open SDK, building a mini program,
 * video, image, text or web page message from the platform and share type. Every route builds a
 * WXMediaMessage and wraps it in a SendMessageToWX request with a type-prefixed transaction id,
 * then sends it through FSShare's IWXAPI. All routes except text attach a JPEG thumbnail taken
 * from the bitmap FSShare holds. WEIXIN targets chat; other platforms target Moments only when the
 * installed app reports a high enough API level.
 */
package com.milavia.tv.share.bll;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.share.FSShare;
import com.milavia.tv.share.FSShareView;
import com.milavia.tv.share.ShareConstants;
import com.milavia.tv.share.ShareProgramParam;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * 分享--微信专用类
 */

public class FSShareWeiXin implements FSShareView.IshareViewItemClick {
    private static String TAG = FSShareWeiXin.class.getSimpleName();
    /**
     * SMALL_APPLET wins over any share type, only VIDEO takes the video route, and every type
     * other than VIDEO, IMAGE or TEXT becomes a web page link; an exception from any route is
     * caught and logged here.
     */
    @Override
    public void clickShareViewItem(ShareProgramParam shareParam, FSShareView.PlatFormType platFormType) {
        try {
            if (platFormType == FSShareView.PlatFormType.SMALL_APPLET){
                shareApplet2Weixin(shareParam);
                return;
            }
            if (shareParam.getmShareType() == ShareConstants.ShareType.VIDEO ) {
                shareVideo2WeiXin(shareParam,platFormType);
            } else if (shareParam.getmShareType() == ShareConstants.ShareType.IMAGE) {
                shareImage(shareParam,platFormType);
            } else if (shareParam.getmShareType() == ShareConstants.ShareType.TEXT) {
                shareText(shareParam,platFormType);
            } else {
                shareWebPage2Weixin(shareParam,platFormType);
            }

        } catch (Exception e) {
            FSLogcat.e(TAG, "clickShareViewItem", e);
        }
    }

    private void shareVideo2WeiXin(ShareProgramParam shareParam,FSShareView.PlatFormType platFormType) {
        if (shareParam == null) {
            FSLogcat.e(TAG, "shareVideo2WeiXin() shareParam is null!");
            return;
        }
        FSLogcat.e(TAG,"shareVideo2WeiXin !");
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = shareParam.getUrl();
        // If checkArgs fails, the share stops before a message is built and only a log line
        // records it.
        if (!video.checkArgs()){
            FSLogcat.e(TAG,"shareVideo2WeiXin  video is illegal!");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title       = shareParam.getTitle();
        msg.description = shareParam.getDescription();
        // createBitmap(Bitmap) can return the source itself, so the copy is recycled only when it
        // is a distinct object, which keeps FSShare's bitmap usable.
        Bitmap bmp = FSShare.getInstance().getmShareBitmap();
        if (bmp != null){
            Bitmap originalBmp = Bitmap.createBitmap(bmp);
            if(originalBmp != null && !originalBmp.isRecycled()){
                // The 120 by 120 thumbnail is then JPEG-compressed at quality 50 by
                // bmpToByteArray.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(originalBmp, 120, 120, true);
                if (originalBmp != bmp) originalBmp.recycle();
                msg.thumbData = bmpToByteArray(thumbBmp);
            }
        }
        // The size is whole KB from integer division: 33,000 bytes gives 32 and is sent, while
        // 33,792 bytes gives 33 and the share is dropped with only a log line.
        int size = 0;
        if (msg.thumbData != null){
            size = msg.thumbData.length/1024;
        }
        if (size > 32){
            FSLogcat.e(TAG,"shareVideo2WeiXin() the size of share iamge is too large!!!");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("video");
        req.message = msg;
        IWXAPI  weiXinAPI     = FSShare.getInstance().getWeiXinAPI();
        if (weiXinAPI == null){
            FSLogcat.e(TAG,"shareVideo2WeiXin weiXinAPI is null!");
            return;
        }
        // WEIXIN goes to the chat session; any other platform goes to Moments only when
        // getWXAppSupportAPI returns more than 0x21020001, and otherwise req.scene is not assigned
        // before sending.
        boolean isFirends = platFormType == FSShareView.PlatFormType.WEIXIN ? true : false;
        if (isFirends){
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }else{
            int wechatSupportTimeline = weiXinAPI.getWXAppSupportAPI();
            if (wechatSupportTimeline > 0x21020001) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
        }
        weiXinAPI.sendReq(req);
    }

    private void shareWebPage2Weixin(ShareProgramParam shareParam,FSShareView.PlatFormType platFormType) {
        if (shareParam == null) {
            FSLogcat.e(TAG, "shareImage2Weixin() shareParam is null!");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareParam.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareParam.getTitle();
        msg.description = shareParam.getDescription();
        // The thumbnail steps and the 32 KB limit are the same as in the video route.
        Bitmap bmp = FSShare.getInstance().getmShareBitmap();
        if (bmp != null){
            Bitmap originalBmp = Bitmap.createBitmap(bmp);
            if(originalBmp != null && !originalBmp.isRecycled()){
                Bitmap thumbBmp = Bitmap.createScaledBitmap(originalBmp, 120, 120, true);
                if (originalBmp != bmp) originalBmp.recycle();
                msg.thumbData = bmpToByteArray(thumbBmp);
            }
        }
        int size = 0;
        if (msg.thumbData != null){
            size = msg.thumbData.length/1024;
        }
        if (size > 32){
            FSLogcat.e(TAG,"shareVideo2WeiXin() the size of share iamge is too large!!!");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        IWXAPI  weiXinAPI     = FSShare.getInstance().getWeiXinAPI();
        if (weiXinAPI == null){
            FSLogcat.e(TAG,"shareVideo2WeiXin weiXinAPI is null!");
            return;
        }

        boolean isFirends = platFormType == FSShareView.PlatFormType.WEIXIN ? true : false;
        if (isFirends){
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }else{
            int wechatSupportTimeline = weiXinAPI.getWXAppSupportAPI();
            if (wechatSupportTimeline > 0x21020001) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
        }
        weiXinAPI.sendReq(req);
    }


    /**分享小程序到微信会话*/
    public void shareApplet2Weixin(ShareProgramParam shareParam) {
        // The web page URL, user name and path come from the param, and the mini program type is
        // fixed at 0.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = shareParam.getWebpageUrl();
        miniProgramObj.miniprogramType = 0;
        miniProgramObj.userName = shareParam.getUserName();
        miniProgramObj.path = shareParam.getPath();

        WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObj);
        mediaMessage.title = shareParam.getTitle();
        mediaMessage.description = shareParam.getDescription();

        // Unlike the other routes, the thumbnail is the full-size copy with no scaling and no size
        // check, and the copy is not recycled.
        Bitmap shareIconBitmap = FSShare.getInstance().getmShareBitmap();
        if (shareIconBitmap != null){
            Bitmap originalBmp = Bitmap.createBitmap(shareIconBitmap);
            if(originalBmp != null && !originalBmp.isRecycled()){
                mediaMessage.thumbData = bmpToByteArray(originalBmp);
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = mediaMessage;
        IWXAPI weiXinAPI = FSShare.getInstance().getWeiXinAPI();
        if (weiXinAPI == null){
            FSLogcat.e(TAG,"share2WeiXin weiXinAPI is null!");
            return;
        }
        // Always sent to the chat session, whatever platform was chosen.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        weiXinAPI.sendReq(req);
    }



    private void shareImage(ShareProgramParam shareParam,FSShareView.PlatFormType platFormType){

        // The shared bitmap must be non-null here; createScaledBitmap throws on null, and
        // clickShareViewItem catches and logs it. The image object carries the full bitmap, while
        // the thumbnail is 100 by 100 with no size check.
        Bitmap shareBitmap = FSShare.getInstance().getmShareBitmap();
        WXImageObject imgObj = new WXImageObject(shareBitmap);

        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imgObj;

        Bitmap bmp = Bitmap.createScaledBitmap(shareBitmap, 100, 100, true);
        mediaMessage.thumbData = bmpToByteArray(bmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = mediaMessage;
        IWXAPI weiXinAPI = FSShare.getInstance().getWeiXinAPI();
        if (weiXinAPI == null){
            FSLogcat.e(TAG,"shareImage weiXinAPI is null!");
            return;
        }

        boolean isFirends = platFormType == FSShareView.PlatFormType.WEIXIN ? true : false;
        if (isFirends){
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }else{
            int wechatSupportTimeline = weiXinAPI.getWXAppSupportAPI();
            if (wechatSupportTimeline > 0x21020001) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
        }

        weiXinAPI.sendReq(req);

    }

    private void shareText(ShareProgramParam shareParam,FSShareView.PlatFormType platFormType){
        // A null or empty description ends the share silently, before any request is built.
        if (TextUtils.isEmpty(shareParam.getDescription())){
            return;
        }
        WXTextObject textObj = new WXTextObject();
        textObj.text = shareParam.getDescription();

        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject =  textObj;

        // The same text goes into both the text object and the message description.
        mediaMessage.description = shareParam.getDescription();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = mediaMessage;

        IWXAPI weiXinAPI = FSShare.getInstance().getWeiXinAPI();
        if (weiXinAPI == null){
            FSLogcat.e(TAG,"shareImage weiXinAPI is null!");
            return;
        }

        boolean isFirends = platFormType == FSShareView.PlatFormType.WEIXIN ? true : false;
        if (isFirends){
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }else{
            int wechatSupportTimeline = weiXinAPI.getWXAppSupportAPI();
            if (wechatSupportTimeline > 0x21020001) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
        }
        weiXinAPI.sendReq(req);
    }


    /**
     * The transaction id is the type followed by the current milliseconds, so "img" at 12345 ms
     * gives "img12345", and a null type gives just "12345".
     */
    public String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * A null bitmap returns null, so the message carries no thumbnail; a recycled bitmap writes
     * nothing and yields an empty array rather than null.
     */
    private byte[] bmpToByteArray(Bitmap bmp){
        if (bmp == null){
            FSLogcat.e(TAG,"bmpToByteArray bitmap is null !");
            return null;
        }
        byte[] imageData = null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        if (!bmp.isRecycled()){
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, output);
        }
        imageData = output.toByteArray();
        // Closing a ByteArrayOutputStream has no effect, so any exception here is ignored.
        try{
            output.close();
        }catch(Exception e){
        }
        return imageData;
    }

    /**
     * Returns null when image is null or already at or under size KB. Otherwise it lowers JPEG
     * quality by 4 from 100 until the output is at or under size KB, stopping at quality 4.
     */
    public byte[] compressBitmap(Bitmap image, float size) {
        byte[] imageData = null;
        if (image == null) {
            return imageData;
        }
        // This early check uses the whole-KB size from getSizeOfBitmap, while the loop below
        // compares fractional KB.
        float sizeOfImage = getSizeOfBitmap(image);
        if (sizeOfImage <= size) {
            return imageData;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, output);
        while ((output.toByteArray().length / 1024.0F) > size) {
            quality -= 4;
            // At quality 0 the loop stops and keeps the last compressed output.
            if (quality <= 0) break;
            output.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        imageData = output.toByteArray();

        return imageData;
    }

    /**
     * Measures by compressing the whole bitmap at quality 100, then uses integer division before
     * converting to float, so 2,047 bytes reports 1.0.
     */
    public float getSizeOfBitmap(Bitmap image) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, output);
        return (output.toByteArray().length / 1024);
    }

}
