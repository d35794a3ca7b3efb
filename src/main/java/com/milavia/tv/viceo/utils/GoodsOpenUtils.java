/*
 * Routes a product tap to the right shop channel. openGoods first sends logged-out users to the
 * login screen, then uses the entity's type string to choose an in-app web page, the Taobao trade
 * SDK, a JD promotion link fetched from the GotYou service, or the system browser. The JD path is
 * asynchronous: requestJDUrl asks the server for a link, openWithJD hands it to the Kepler SDK,
 * and when the SDK reports a failure status, ProcessHandler reopens the same link as an "h5" page.
 * The activity is held in a static weak reference so these late callbacks can reach it without
 * keeping it alive, and each new openGoods call replaces it. Both SDK paths attach the same
 * base64-encoded user, channel and device ids.
 */
package com.milavia.tv.viceo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.milavia.tv.fscommon.appinfo.FSAppInfo;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSDigest;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.GoodsInfo;
import com.milavia.tv.fsnet.entity.gotyou.GoodsPromotionInfo;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.activity.GoodsWebActivity;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 打开商品
 */

public class GoodsOpenUtils {

    private static final String TAG = "GoodsOpenUtils";

    /**
     * Last activity passed to openGoods by a logged-in user. The asynchronous JD callbacks read
     * it, so they check get() for null, since the activity may be gone by then.
     */
    private static WeakReference<Activity> mActivityWeakReference;

    /**
     * One handler shared by all calls. It is created when the class loads, so its messages run on
     * the looper of that thread.
     */
    private static ProcessHandler mProcessHandler = new ProcessHandler();



    /**
     * Defers the web fallback for a failed JD open. openWithJD stores the link with setUrl, then
     * the Kepler status callback calls openGoodsWithUrl, which posts a message so that openGoods
     * runs from this handler rather than inside the SDK callback.
     */
    static class ProcessHandler extends Handler{

        private final int MSG_URL_OPEN = 1;

        String url;

        WeakReference<Activity> mActivityWeakReference;

        /**
         * Must be called before a fallback message is handled, and openGoods does this on the
         * jd_url branch; without it handleMessage sees a null reference and does nothing.
         */
        public void init(WeakReference activityWeakReference){
            mActivityWeakReference = activityWeakReference;
        }

        public void openGoodsWithUrl(){
            sendEmptyMessage(MSG_URL_OPEN);
        }

        public void setUrl(String url){
            this.url = url;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_URL_OPEN){
                if (mActivityWeakReference != null && mActivityWeakReference.get() != null){
                    // Rebuilds the request as type h5 carrying only the link, so openGoods repeats
                    // the login check and then shows the link in GoodsWebActivity.
                    openGoods(mActivityWeakReference.get(), new GoodsOpenInfoEntity("h5", "","", url,""));
                }
            }
        }
    }

    /**
     * Values expected in GoodsOpenInfoEntity.type. Any other non-empty value falls to the default
     * branch and opens the link in GoodsWebActivity.
     */
    public static final String PAGE_TYPE_TAOBAO_ITEM = "taobao_item";
    public static final String PAGE_TYPE_TAOBAO_URL = "taobao_url";
    public static final String PAGE_TYPE_JD_URL = "jd_url";
    public static final String PAGE_TYPE_H5 = "h5";
    public static final String PAGE_TYPE_OUTER_WEB = "outer_web";

    public static void openGoods(Activity activity, GoodsOpenInfoEntity goodsInfo){
        // A logged-out user only gets the login screen, and this method does not open the product
        // afterwards.
        if (!FSUser.getInstance().isLogin()){
            LoginActivity.start(activity);
            return;
        }
        // Stored before branching so that the JD callbacks and the handler see this activity.
        mActivityWeakReference = new WeakReference<>(activity);
        if (TextUtils.isEmpty(goodsInfo.type)){
            GoodsWebActivity.start(activity, goodsInfo.url);
            return;
        }
        switch (goodsInfo.type){
            case PAGE_TYPE_TAOBAO_ITEM:
                // Without an item id the Taobao detail page cannot be built, so the plain link is
                // shown in the web activity instead.
                if (!TextUtils.isEmpty(goodsInfo.num_iid)){
                    openWithTaobao(activity, new AlibcDetailPage(goodsInfo.num_iid));
                } else {
                    GoodsWebActivity.start(activity,goodsInfo.url);
                }
                break;
            case PAGE_TYPE_TAOBAO_URL:
                openWithTaobao(activity,new AlibcPage(goodsInfo.url));
                break;
            case PAGE_TYPE_JD_URL:
                // Points the fallback handler at the current activity before the asynchronous
                // request starts.
                mProcessHandler.init(mActivityWeakReference);
                requestJDUrl(goodsInfo);
                break;
            case PAGE_TYPE_H5:
                GoodsWebActivity.start(activity,goodsInfo.url);
                break;
            case PAGE_TYPE_OUTER_WEB:
                openOuterWeb(activity, goodsInfo.url);
                break;
            default:
                GoodsWebActivity.start(activity, goodsInfo.url);
                break;
        }
    }

    private static void openOuterWeb(Activity activity, String url) {
        // Lets the system pick an app that can view the link, outside this app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }


    /**
     * Input to openGoods. type selects the branch, num_iid feeds Taobao detail pages and the JD
     * request, and name, url and coupon_link go to the JD promotion request.
     */
    public static class GoodsOpenInfoEntity{


        public String type;

        public String name;
        public String num_iid;

        public String url;

        public String coupon_link;

        public GoodsOpenInfoEntity(String type, String name, String num_iid , String url, String coupon_link) {
            this.type = type;
            this.name = name;
            this.num_iid = num_iid;
            this.url = url;

            this.coupon_link = coupon_link;
        }

        /**
         * Copies the server GoodsInfo fields one for one, taking type from its page type.
         */
        public GoodsOpenInfoEntity(GoodsInfo goodsInfo) {
            this.type = goodsInfo.getPage_type();
            this.name = goodsInfo.getName();
            this.num_iid = goodsInfo.getNum_iid();
            this.url = goodsInfo.getUrl();
            this.coupon_link = goodsInfo.getCoupon_link();
        }

    }


    /**
     * 打开淘宝商品
     * @param activity
     * @param basePage
     */
    private static void openWithTaobao(Activity activity, AlibcBasePage basePage){
        // Opens the page in native mode with the extra id map. Success needs no handling here, and
        // a failure is only logged.
        AlibcTrade.show(activity, basePage, new AlibcShowParams(OpenType.Native, false), null, createExtraParams(), new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(TradeResult tradeResult) {
                //打开商品详情成功回调
            }

            @Override
            public void onFailure(int code, String msg) {
                //打开商品详情失败回调
                FSLogcat.d(TAG, "Open goods faile "+ msg);
            }
        });
    }

    private static Map createExtraParams(){
        // user_id is added only when the user is logged in, while si (the channel id) and fudid
        // are always added. FSDigest base64-encodes each value.
        Map exParams = new HashMap();
        if (FSUser.getInstance().isLogin()){
            exParams.put("user_id", FSDigest.base64Encrypt(FSUser.getInstance().getUserInfo().getUser_id()));
        }
        exParams.put("si", FSDigest.base64Encrypt(FSAppInfo.CHANNEL_ID+""));
        exParams.put("fudid", FSDigest.base64Encrypt(FSAppInfo.FUDID+""));
        return exParams;
    }

    /**
     * 请求京东返回的Url，在通过京东sdk打开
     * @param goodsInfo
     */
    private static void requestJDUrl(GoodsOpenInfoEntity goodsInfo){
        // Asks the GotYou service for a JD "buy" link built from the item's id, name, url and
        // coupon link. Only a response that is OK and carries a non-empty url goes on to
        // openWithJD; the other outcomes show the "open failed" toast.
        GotYou.instance().getGoodsPromotion("jd", goodsInfo.num_iid, "buy", goodsInfo.name, goodsInfo.url, goodsInfo.coupon_link, new FSSubscriber<GoodsPromotionInfo>() {
            @Override
            public void onSuccess(GoodsPromotionInfo goodsPromotionInfo) {
                if (goodsPromotionInfo.isOK()){
                    // The SDK call and the toast need the activity, so nothing happens if it has
                    // been collected.
                    if (mActivityWeakReference != null && mActivityWeakReference.get() != null){
                        if (!TextUtils.isEmpty(goodsPromotionInfo.getData().getUrl())){
                            openWithJD(mActivityWeakReference.get(), goodsPromotionInfo.getData().getUrl());
                        } else {
                            ToastUtils.toast(mActivityWeakReference.get(), "打开商品失败");
                        }
                    }
                } else {
                    ToastUtils.toast(mActivityWeakReference.get(), "打开商品失败");
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (mActivityWeakReference != null && mActivityWeakReference.get() != null){
                    ToastUtils.toast(mActivityWeakReference.get(), "打开商品失败");
                }
            }
        });
    }

    /**
     * 打开京东商品
     * @param activity
     * @param url
     */
    private static void openWithJD(Activity activity, String url){
        KeplerAttachParameter keplerAttachParameter =  createJDExtraParams();
        // Stored before the SDK call so the fallback message has the link whenever the status
        // callback sends it.
        mProcessHandler.setUrl(url);
        OpenAppAction openAppAction = new OpenAppAction() {
            @Override
            public void onStatus(int i, String s) {
                // Status 3 (JD app not installed), 4 (not whitelisted), 2 (protocol error) and
                // -1100 (network error) fall back to opening the link as an h5 page. Status 0
                // means the JD app was called, and any other status is ignored.
                if (i == 3) {
                    FSLogcat.d(TAG,"open jd 未安装京东");
                    mProcessHandler.openGoodsWithUrl();
                } else if (i == 4) {
                    FSLogcat.d(TAG,"open jd 不在白名单");
                    mProcessHandler.openGoodsWithUrl();
                } else if (i == 2) {
                    FSLogcat.d(TAG, "open jd 协议错误");
                    mProcessHandler.openGoodsWithUrl();
                } else if (i == 0) {
                    FSLogcat.d(TAG, "open jd 呼京东成功");
                } else if(i == -1100){
                    FSLogcat.d(TAG, "open jd 网络异常");
                    mProcessHandler.openGoodsWithUrl();
                }
            }
        };
        // Hands the link and the attached ids to the Kepler web-view service. Its outcome comes
        // back only through openAppAction.onStatus.
        KeplerApiManager.getWebViewService().openAppWebViewPage(activity, url, keplerAttachParameter, openAppAction);
    }


    private static class JDExtraParam{
        public String user_id;// 值为 base64(携带参数)
        public String si;// 渠道号，值为 base64(携带参数)
        public String fudid;// 端id，值为 base64(携带参数)
    }

    /**
     * Builds the same id set as createExtraParams, but for the JD SDK. Any exception is swallowed,
     * and the parameters added before it are still returned.
     */
    private static KeplerAttachParameter createJDExtraParams(){
        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
        try {
            if (FSUser.getInstance().isLogin()){
                keplerAttachParameter.putKeplerAttachParameter("user_id", FSDigest.base64Encrypt(FSUser.getInstance().getUserInfo().getUser_id()));
            }
            keplerAttachParameter.putKeplerAttachParameter("si", FSDigest.base64Encrypt(FSAppInfo.CHANNEL_ID+""));
            keplerAttachParameter.putKeplerAttachParameter("fudid", FSDigest.base64Encrypt(FSAppInfo.FUDID+""));
        } catch (Exception e){
        }
        return keplerAttachParameter;
    }


}
