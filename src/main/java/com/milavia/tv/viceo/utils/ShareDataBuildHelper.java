/*
 * Prepares share content for the FSShare singleton and opens a share popup from an Activity. Each
 * share method calls FSShare.init, may set the icon bitmap, builds a title with a fallback for an
 * empty name, and then hands a ShareProgramParam to FSShare.initShareData, usually through
 * initShareParam. Only after that does it open a popup anchored to the given view. The video and
 * topic shares also report the share through GotYou without waiting for the result, and record the
 * type and id in WXEntryActivity's static setters.
 */
package com.milavia.tv.viceo.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.ShareResult;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.share.FSShare;
import com.milavia.tv.share.ShareConstants;
import com.milavia.tv.share.ShareProgramParam;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.ShareImagePopupWindow;
import com.milavia.tv.viceo.widegt.SharePopupWindow;
import com.milavia.tv.viceo.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ShareDataBuildHelper {
    /**
     * Host activity, used for resources, toasts, Glide loads and as the popup owner.
     */
    private Activity mContext;

    public ShareDataBuildHelper(Activity context) {
        mContext = context;
    }

    /**
     * 检测是否安装了微信，未安装时给出提示
     */
    public boolean isInstalledWeiXin() {
        // A null API is treated the same as the app not being installed: a long toast is shown and
        // false is returned.
        IWXAPI api = FSShare.getInstance().getWeiXinAPI();
        if (api == null || !api.isWXAppInstalled()) {
            String notice = mContext.getResources().getString(R.string.share_weixin_not_install_app);
            ToastUtils.toast(mContext, notice, Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    /**
     * 构建分享数据
     *
     * @param shareType 分享类型
     * @param id        对象id
     * @param url       链接
     * @param title     标题
     */
    public void initShareParam(ShareConstants.ShareType shareType, String id, String url, String videoUrl, String title, String bgImg) {
        // Only the path depends on shareType. MY_VIDEO's case is empty, and IMAGE and TEXT have no
        // case, so their path is not set here. Example: VIDEO with id "42" gives
        // "/pages/video/video?vid=42".
        ShareProgramParam shareParam = new ShareProgramParam();
        //小程序的路径
        switch (shareType) {
            case VIDEO: {//视频
                shareParam.setPath("/pages/video/video?vid=" + id);
            }
            break;
            case MY_VIDEO: {//我的视频

            }
            break;
            case PERSONAL: {//个人主页
                shareParam.setPath("pages/personal/personal?showId=" + id);
            }
            break;
            case TOPIC: {//主题
                shareParam.setPath("/pages/huodong/huodong?topic_id=" + id);
            }
            break;
            case PLANET: {//星球
                shareParam.setPath("/pages/cycle/cycle?showId=" + id);
            }
            break;
        }
        shareParam.setmShareType(shareType);
        // Webpage URL and user name are fixed values applied to every share type.
        shareParam.setWebpageUrl("https://share.example/");
        shareParam.setUserName("YOUR_MINI_PROGRAM_ID");
        shareParam.setTitle(title);
        shareParam.setId(id);
        shareParam.setUrl(url);
        shareParam.setVideoUrl(videoUrl);
        shareParam.setImageUrl(bgImg);
        // Called last, so the singleton receives the fully populated param.
        FSShare.getInstance().initShareData(shareParam);
    }

    /**
     * 通过图片url获取bitmap
     */
    public void getBitMap(String bgImg) {
        // Sets the default logo first, so an icon is present when bgImg is empty or the Glide load
        // has not finished; a successful load then calls updateBitmap again with the loaded image.
        updateDefaultShareBitmap();
        if (TextUtils.isEmpty(bgImg)) {
            return;
        }
        try {
            // Asks Glide for a 400x400 bitmap; onResourceReady is called only when the load
            // succeeds.
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>(400, 400) {
                @Override
                public void onResourceReady(Bitmap arg0, GlideAnimation<? super Bitmap> arg1) {
                    FSShare.getInstance().updateBitmap(arg0);
                }
            };
            Glide.with(mContext).load(bgImg).asBitmap().into(target);
        } catch (Exception e) {
            // Only exceptions thrown while starting the request reach this catch; a failed
            // asynchronous load calls nothing here, so the default logo set at the start remains.
            updateDefaultShareBitmap();
        }
    }

    private void updateDefaultShareBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 decodes the logo at half width and half height, a quarter of the
        // pixels.
        options.inSampleSize = 2;//设置缩放比例
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_share_logo, options);
        FSShare.getInstance().updateBitmap(bitmap);
    }


    /**
     * 销毁
     */
    public void destroy() {
        FSShare.getInstance().destroy();
    }

    /**
     * 分享视频
     *
     * @param vid       视频ID
     * @param title     视频标题
     * @param shareUrl  分享链接
     * @param videoUrl  视频链接
     * @param isMyVideo 是否是我的视频
     * @param coverUrl  封面图片链接
     */
    public SharePopupWindow shareVideo(String vid, String title, String shareUrl,
                                       String videoUrl, boolean isMyVideo, Bitmap bitmap,
                                       String coverUrl, View view) {
        // 上传视频分享信息
        GotYou.instance().reportShareVideo(vid, new FSSubscriber<ShareResult>() {
            // Both report callbacks are empty, so the share goes ahead whatever the report's
            // outcome.
            @Override
            public void onSuccess(ShareResult result) {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });

        /*
         * 分享sdk初始化
         */
        FSShare.getInstance().init(mContext);

        //分享图标
        if (bitmap != null && !bitmap.isRecycled()) {
            // A recycled bitmap cannot be drawn, so a null or recycled bitmap falls back to the
            // half-size default logo.
            FSShare.getInstance().updateBitmap(bitmap);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;//设置缩放比例
            Bitmap b = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_share_logo, options);
            FSShare.getInstance().updateBitmap(b);
        }

        // 分享标题 ="视频标题，这个视频超有趣，快来点赞！"
        String shareTitle = title + "，这个视频超有趣，快来点赞！";
        // 分享标题 如果没有视频标题 shareTitle = "我在现拍APP上发现1个视频，快来点赞！"
        if (TextUtils.isEmpty(title)) {
            // For a null title the concatenation above gives "null，这个视频超有趣，快来点赞！", which this
            // fallback replaces.
            shareTitle = "我在现拍APP上发现1个视频，快来点赞！";
        }

        ShareConstants.ShareType shareType = ShareConstants.ShareType.VIDEO;
        if (isMyVideo) {
            // isMyVideo selects MY_VIDEO, whose initShareParam case sets no path.
            shareType = ShareConstants.ShareType.MY_VIDEO;
        }

        /*
            分享数据
            1.分享类型
            2.分享对象id [视频id 主题 个人主页 星球]
            3.分享链接http链接
            4.分享视频链接mp4链接
            5.分享标题
            6.封面图链接（除文字类型）
         */
        this.initShareParam(shareType, "" + vid, shareUrl, videoUrl, shareTitle, coverUrl);
        // This popup is the only one given the video id, and it is returned so the caller can
        // dismiss it later.
        SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext, vid);
        // Anchors at the bottom-left of the window that holds view, with no offset.
        sharePopupWindow.showAtLocation(view, Gravity.LEFT | Gravity.BOTTOM, 0, 0);

        /*
            设置分享数据
            1.分享类型
            2.分享对象id
         */
        WXEntryActivity.setShareType("video");
        // "" + vid turns a null id into the string "null" instead of passing null.
        WXEntryActivity.setShareItemId("" + vid);
        return sharePopupWindow;
    }


    /**
     * 分享主题
     *
     * @param topicId   主题id
     * @param shareUrl  分享链接
     * @param topicName 主题名称
     */
    public void shareTopic(final String topicId, String topicName, String shareUrl, String coverUrl, View view) {

        // 上传主题分享信息
        GotYou.instance().reportTopicShare("" + topicId, new FSSubscriber<ShareResult>() {
            // The report result is ignored, as in shareVideo.
            @Override
            public void onSuccess(ShareResult result) {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });

        /*
         * 分享sdk初始化
         */
        FSShare.getInstance().init(mContext);

        // 分享标题 ="快来参与“主题名称” ，精彩不容错过！"
        String shareTitle = "快来参与“" + topicName + "” ，精彩不容错过！";
        // 分享标题 如果没有主题名称 shareTitle = "我在现拍APP上发现1个主题，精彩不容错过！"
        if (TextUtils.isEmpty(topicName)) {
            shareTitle = "我在现拍APP上发现1个主题，精彩不容错过！";
        }

        /*
            分享数据
            1.分享类型
            2.分享对象id [视频id 主题 个人主页 星球]
            3.分享链接http链接
            4.分享视频链接mp4链接
            5.分享标题
            6.封面图链接（除文字类型）
         */
        this.initShareParam(ShareConstants.ShareType.TOPIC, topicId, shareUrl, "", shareTitle, coverUrl);
        // videoUrl is passed as "", since a topic has no video.
        SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext);
        sharePopupWindow.showAtLocation(view, Gravity.LEFT | Gravity.BOTTOM, 0, 0);

        /*
            设置分享数据
            1.分享类型
            2.分享对象id
         */
        WXEntryActivity.setShareType("topic");
        WXEntryActivity.setShareItemId(topicId);
    }

    /**
     * 分享某人主页
     *
     * @param userId   人id
     * @param userName 人名称
     * @param shareUrl 分享链接
     */
    public void sharePerson(final String userId, String userName, String shareUrl, String coverUrl, View view) {

        /*
         * 分享sdk初始化
         */
        FSShare.getInstance().init(mContext);

        // 分享标题 ="“某人”的主页好有趣，快来看看！"
        String shareTitle = "“" + userName + "”的主页好有趣，快来看看！";
        // 分享标题 如果没有某人 shareTitle = "我在现拍APP上发现1个有趣的人，快来看看！"
        if (TextUtils.isEmpty(userName)) {
            // Person shares send no report, set no icon bitmap and record nothing in
            // WXEntryActivity.
            shareTitle = "我在现拍APP上发现1个有趣的人，快来看看！";
        }

        /*
            分享数据
            1.分享类型
            2.分享对象id [视频id 主题 个人主页 星球]
            3.分享链接http链接
            4.分享视频链接mp4链接
            5.分享标题
            6.封面图链接（除文字类型）
         */
        this.initShareParam(ShareConstants.ShareType.PERSONAL, userId, shareUrl, "", shareTitle, coverUrl);
        SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext);
        sharePopupWindow.showAtLocation(view, Gravity.LEFT | Gravity.BOTTOM, 0, 0);

    }

    /**
     * 分享星球
     *
     * @param planetId   星球id
     * @param planetName 星球名称
     * @param shareUrl   分享链接
     */
    public void sharePlanet(String planetId, String planetName, String shareUrl, String coverUrl, View view) {

        /*
         * 分享sdk初始化
         */
        FSShare.getInstance().init(mContext);

        // 分享标题 您的好友邀请您加入“星球名称”
        String shareTitle = "您的好友邀请您加入“" + planetName + "”";
        // 分享标题 如果没有星球名称 shareTitle = "我在现拍APP上发现1个圈子，快来加入吧！"
        if (TextUtils.isEmpty(planetName)) {
            shareTitle = "我在现拍APP上发现1个圈子，快来加入吧！";
        }

        /*
            分享数据
            1.分享类型
            2.分享对象id [视频id 主题 个人主页 星球]
            3.分享链接http链接
            4.分享视频链接mp4链接
            5.分享标题
            6.封面图链接（除文字类型）
         */
        this.initShareParam(ShareConstants.ShareType.PLANET, planetId, shareUrl, "", shareTitle, coverUrl);
        // Same flow as sharePerson, with PLANET selecting the "/pages/cycle/cycle?showId=" path.
        SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext);
        sharePopupWindow.showAtLocation(view, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
    }


    /**
     * 分享图片
     *
     * @param bitmap   封面图片
     * @param coverUrl 封面图链接
     */
    public void shareImage(View view, Bitmap bitmap, String coverUrl) {

        /*
         * 分享sdk初始化
         */
        FSShare.getInstance().init(mContext);

        //分享图标
        if (bitmap != null && !bitmap.isRecycled()) {
            FSShare.getInstance().updateBitmap(bitmap);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;//设置缩放比例
            Bitmap b = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_share_logo, options);
            FSShare.getInstance().updateBitmap(b);
        }

        // Skips initShareParam, so only the type and image URL are set: no title, path or id.
        ShareProgramParam shareParam = new ShareProgramParam();
        shareParam.setmShareType(ShareConstants.ShareType.IMAGE);
        shareParam.setImageUrl(coverUrl);
        FSShare.getInstance().initShareData(shareParam);
        // Image and text shares use ShareImagePopupWindow, not SharePopupWindow.
        new ShareImagePopupWindow(mContext).show(view);
    }


    /**
     * 分享文字
     *
     * @param desc 文字
     */
    public void shareText(View view, String desc) {

        /*
         * 分享sdk初始化
         */
        FSShare.getInstance().init(mContext);

        // No icon bitmap is set here; only the type and the description go to FSShare.
        ShareProgramParam shareParam = new ShareProgramParam();
        shareParam.setmShareType(ShareConstants.ShareType.TEXT);
        shareParam.setDescription(desc);
        FSShare.getInstance().initShareData(shareParam);
        new ShareImagePopupWindow(mContext).show(view);
    }

}
