/*
 * Compile-time constants shared by the user library: Activity request and result codes, integer
 * error codes carried by UserException, server login status codes, and string keys for app ids and
 * result extras. Nothing here has behaviour. Callers compare against these values, so changing a
 * number changes what each comparing site matches.
 */
package com.milavia.tv.fsuser;

/**
 * Constants for this library
 */
public class UserConstants {

    public static final String TAG = "UserConstants";
    /**
     * open the UserH5Activity
     */
    public static final int REQUESTCODE_USERH5 = 100;
    /**
     * open the loginActivity
     */
    public static final int REQUESTCODE_LOGIN = 101;
    /**
     * manual click navigation tab login
     */
    public static final int REQUESTCODE_NAVIGATION_BAR_LOGIN = 102;
    /**
     * REQUEST_CODE
     */
    public static final int REQUEST_CODE_OK = 103;
    /**
     * RESULT_CODE
     */
    public static final int RESULT_CODE_OK = 104;
    /**
     * request to choose a label
     */
    public static final int CHOOSE_LABEL_REQUEST_CODE_OK = 105;
    /**
     * result of choosing a label
     */
    public static final int CHOOSE_LABEL_RESULT_CODE_OK = 106;
    /**
     * request to discover
     */
    public static final int REQUESTCODE_NAVIGATION_DISCOVER_LOGIN = 107;
    /**
     * request to message
     */
    public static final int REQUESTCODE_NAVIGATION_MESSAGE_LOGIN = 108;
    /**
     * open the DraftActivity
     */
    public static final int DRAFT_CODE = 108;


    /**
     * 30 * 60 * 1000 evaluates to 1,800,000, which is thirty minutes when read as milliseconds.
     * The product fits in an int before it is widened to long, so it does not overflow.
     */
    public static final long MIN_REQUEST_STATE_INTEVAL = 30 * 60 * 1000;

    /**
     * Upper bound of 20 on a text length. Nothing in this class enforces it, so each user must
     * check it itself.
     */
    public static final int MAX_TEXT_LENGTH = 20;
    public static final int INVITATION_CODE_NOT_EXISTENT = 600;
    public static final int INVITATION_CODE_NOT_USE = 601;
    public static final int INVITATION_CODE_OVERRIDE = 601;

    /**
     * Generic error code of 401, separate from the six-digit library ranges below.
     */
    public final static int ERROR_CODE = 401;


    /**
     * The 3400xx group describes third-party authorization outcomes. In the auth classes,
     * USER_CANCEL is raised when the user cancels, AUTH_FAILED when a Tencent response is missing,
     * empty, errored or leaves no valid session, and APPKEY_EMPTY when createApiEntity gets an
     * empty key before a handle exists.
     */
    public final static int ERROR_CODE_USER_CANCEL           = 340001;
    public final static int ERROR_CODE_AUTH_DENY             = 340002;
    public final static int ERROR_CODE_AUTH_FAILED           = 340003;
    public final static int ERROR_CODE_SENT_FAILED           = 340004;
    public final static int ERROR_CODE_NOT_INSTALL           = 340005;
    public final static int ERROR_CODE_APPKEY_EMPTY          = 340006;
    public final static int ERROR_CODE_USER_NOT_ADD_PHONE    = 340007;

    /**
     * The 3500xx group covers local credential checks. Its range does not overlap the 3400xx
     * group, so the leading digits show which group a code belongs to.
     */
    public final static int ERROR_CODE_USER_EMPTY            = 350001;
    public final static int ERROR_CODE_PASS_EMPTY            = 350002;
    public final static int ERROR_CODE_ENCRYPT_CIPHERTEXT_NULL= 350003;
    public final static int ERROR_CODE_TOCKEN_EMPTY          = 350004;

    /** 0:失败[msg为错误原因] */
    public final static int LOGIN_DEFAULT_ERROR             = 0;
    /**
     * 服务异常
     */
    public final static int LOGIN_SERVICE_ERROR             = 500;
    /**
     * 1021:签名验证失败
     */
    public final static int LOGIN_SIGN_ERROR                = 1021;
    /**
     * 1025:时间戳验证失败
     */
    public final static int LOGIN_TIME_STAMP_ERROR          = 1025;
    /**
     * 1404:手机号码今日请求验证码次数过多
     */
    public final static int LOGIN_PHONE_CODE_LIMIT_ERROR    = 1404;
    /**
     * 1411:输入的手机号码未绑定，不能使用快速登录方式
     */
    public final static int LOGIN_PHONE_HAS_NOT_BEEN_BOUND_ERROR   = 1411;
    /**
     * 1412:用户账号已被锁定
     */
    public final static int LOGIN_ACCOUNT_LOCKOUT_ERROR    = 1412;
    /**
     * 1413:短信验证码不正确
     */
    public final static int LOGIN_PHONE_SEED_CODE_ERROR     = 1413;
    /**
     * 1431:手机号码请求验证码过于频繁
     */
    public final static int LOGIN_FREQUENTLY_ERROR          = 1431;
    /**
     * 1423:手机号码验证码发送领取重复次数过多
     */
    public final static int LOGIN_OVER_LIMIT_ERROR          = 1423;

    /**
     * METADATA
     */
    public static final String META_DATA_APPID_TENCENT = "appid_tencent";
    /**
     * Plain string keys naming where each platform's app id is stored; only the key text is
     * defined here.
     */
    public static final String META_DATA_APPID_SINA = "appid_sina";
    public static final String META_DATA_APPID_WEIXIN = "appid_weixin";
    /**
     * SCOPE
     */
    public static final String TENCENT_SCOPE = "all";

    /*登录类型*/
    public static final String RESULT_MODEL = "model_name";

    /*登录状态*/
    public static final String RESULT_STATUS = "result_status";

    /*是否Vip*/
    public static final String RESULT_ISVIP = "vip_status";

    /*登录结果返回确定*/
    public static final int RESULTCODE_OK = 1;
    /*登录结果返回取消*/
    public static final int RESULTCODE_NO = 0;
}
