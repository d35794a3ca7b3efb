/*
 * Constants for the share module. They cover the Weibo scope and redirect URL, the Weixin, QQ and
 * Weibo app IDs, the Android package names for each target app, and the column counts of the share
 * grid. ShareAppId bundles the three app IDs for each app type.
 */
package com.obrilor.share;

public interface ShareConstants {
    int WEIBO_SHARE_MAX_LENGTH = 140;

    /**
     * The concatenation yields a single comma-separated permission list with no spaces.
     */
    String WEIBO_SCOPE = "email,direct_messages_read,direct_messages_write," +
            "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
            "follow_app_official_microblog," + "invitation_write";
    /**
     * 新浪开放平台上注册应用时使用的redirect_url
     */
    String WEIBO_REDIRECT_URL = "http://www.share-host.example";

    /**
     * 新浪微博发布微博信
     */
    String KEY_WEIBO_SHARE_PARAMS = "weibo_share_params";

    /**
     * 微信应用ID
     */

    String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    /**
     * QQ_APP_ID
     */
    String QQ_APP_ID = "YOUR_QQ_APP_ID";
    /**
     * 微信平台
     */
    String SHARE_PLAT_FORM_WEIXIN = "com.tencent.mm";

    /**
     * QQ平台
     */
    String SHARE_PLAT_FORM_QQ = "com.tencent.mobileqq";

    /**
     * QQ_SPACE平台
     */
    String SHARE_PLAT_FORM_QQ_SPACE = "com.qzone";

    /**
     * The share grid uses 4 columns on phones and 6 on pads, for the player and media screens
     * alike.
     */
    int APHONE_PLAYER_SHARE_GRIDVIE_COLUMS = 4;

    int APAD_PLAYER_SHARE_GRIDVIE_COLUMS = 6;

    int APHONE_MEDIA_SHARE_GRIDVIE_COLUMS = 4;

    int APAD_MEDIA_SHARE_GRIDVIE_COLUMS = 6;

    /**
     * WEIBO_APP_ID
     */
    String WEIBO_APP_ID = "YOUR_WEIBO_APP_ID";
    /**
     * 微博
     */
    String SHARE_PLAT_FORM_WEIBO = "com.sina.weibo";


    public enum ShareAppType {
        //vsmart
        VSMART
    }

    /**
     * VSMART takes its values from the constants above. The setters change that single enum
     * instance, so an override is seen everywhere in the process for the rest of its life.
     */
    public enum ShareAppId {
        VSMART(ShareConstants.WEIBO_APP_ID, ShareConstants.WEIXIN_APP_ID, ShareConstants.QQ_APP_ID);
        @SuppressWarnings("unused")
        private String weiboAppId;
        @SuppressWarnings("unused")
        private String weiXinAppId;
        @SuppressWarnings("unused")
        private String qqAppId;

        ShareAppId(String weiboAppId, String weiXinAppId, String qqAppId) {
            this.weiboAppId = weiboAppId;
            this.weiXinAppId = weiXinAppId;
            this.qqAppId = qqAppId;
        }

        public String getWeiboAppId() {
            return weiboAppId;
        }

        public void setWeiboAppId(String weiboAppId) {
            this.weiboAppId = weiboAppId;
        }

        public String getWeiXinAppId() {
            return weiXinAppId;
        }

        public void setWeiXinAppId(String weiXinAppId) {
            this.weiXinAppId = weiXinAppId;
        }

        public String getQqAppId() {
            return qqAppId;
        }

        public void setQqAppId(String qqAppId) {
            this.qqAppId = qqAppId;
        }
    }
}
