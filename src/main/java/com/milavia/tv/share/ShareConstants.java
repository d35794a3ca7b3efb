/*
 * Holds the constants used by the share code: app ids for the three platforms, Weibo limits,
 * redirect URL and scope, target app package names and share-type strings. Being an interface, its
 * fields are implicitly public static final and its nested types implicitly static. ShareType
 * tells FSShareView which video actions to show, ShareAppId groups one id per platform for an app
 * variant, and ShareEvent pairs an id with an event type.
 */
package com.milavia.tv.share;

public interface ShareConstants {
    /**
     * ------------分享相关参数--------------
     */
    //微信appid
    String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    //QQ的appid
    String QQ_APP_ID = "YOUR_QQ_APP_ID";
    //微博的appid
    String WEIBO_APP_ID = "YOUR_WEIBO_APP_ID";
    /**
     * A limit on the length of text sent to Weibo, counted in characters.
     */
    int WEIBO_SHARE_MAX_LENGTH = 140;//微博分享的最大字符限制
    String SHARE_REDIRECT_URL = "http://www.sina.com";
    String KEY_WEIBO_SHARE_PARAMS = "weibo_share_params";
    /**
     * Column counts for share grids; both are 4.
     */
    int APHONE_MEDIA_SHARE_GRIDVIE_COLUMS = 4;
    int APHONE_PLAYER_SHARE_GRIDVIE_COLUMS = 4;
    String WEIBO_REDIRECT_URL = "http://www.share-redirect.example";
    /**
     * Concatenated with no spaces, so every fragment but the last must end in a comma to keep the
     * scope names separate.
     */
    String WEIBO_SCOPE = "email,direct_messages_read," +
            "direct_messages_write," +
            "friendships_groups_read," +
            "friendships_groups_write," +
            "statuses_to_me_read," +
            "follow_app_official_microblog," +
            "invitation_write";
    /**
     * Android package names of the target apps, in the form that a package-name install check such
     * as isInstallQQ takes.
     */
    String SHARE_PLAT_FORM_WEIXIN = "com.tencent.mm";
    String SHARE_PLAT_FORM_QQ = "com.tencent.mobileqq";
    String SHARE_PLAT_FORM_QQ_SPACE = "com.qzone";


    //----------分享的类型----------

    /**
     * 视频
     */
    String SHARE_TYPE_VIDEO="video";
    /**
     * 话题
     */
    String SHARE_TYPE_TOPIC="topic";
    /**
     * 个人页
     */
    String SHARE_TYPE_PERSONAL_PAGE="personal_page";
    /**
     * 星球列表
     */
    String SHARE_TYPE_PLANET="planet";
    /**
     * FSShareView.setType reads only VIDEO and MY_VIDEO; any other value yields no video actions.
     */
    public enum ShareType{
        /**
         * 视频分享 列表页
         */
        VIDEO,//视频页面
        MY_VIDEO,//直播列表中播放的视频页面
        TOPIC,//话题页面
        PLANET,//星球页面
        PERSONAL,//個人頁面
        IMAGE,
        TEXT
    }

    /**
     * Enum constants exist once per process, so the setters below change these ids for every
     * reader.
     */
    enum ShareAppId{
        VSMART("YOUR_WEIBO_APP_ID","YOUR_WEIXIN_APP_ID","YOUR_QQ_APP_ID");
        private String weiboAppId;
        private String weiXinAppId;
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

    enum ShareAppType{
        VSMART
    }
    /**
     * 将分享的事件类型放在这个Event内
     */
    class ShareEvent{
        /**
         * Plain mutable holder with no validation; either field may be null.
         */
        String id;//id地址
        String type;//分享，删除等

        public ShareEvent(String id, String type) {
            this.id = id;
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
