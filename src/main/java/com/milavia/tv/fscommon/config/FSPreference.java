/*
 * Typed key-value store over one private SharedPreferences file, reached through a process-wide
 * singleton. Each PrefID constant pairs a key with a default kept as text. The typed getters parse
 * that text into the requested type and return it when the key is absent or the read throws.
 * Setters open a fresh editor per call, commit synchronously and discard any exception.
 * init(Context) must run before any other call: until then sp is null, so getters fall back to
 * defaults and writes are dropped. The String-keyed getString and putString reach the same file
 * for entries outside PrefID.
 */
package com.milavia.tv.fscommon.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class FSPreference
{
    private final String TAG = FSPreference.class.getSimpleName();
    /**
     * Set once by instance() under the class lock. Being volatile lets the unsynchronized null
     * test see only a fully built object.
     */
    private static volatile FSPreference _instance = null;
    private static final String PREF_OBRILOR = "vplus";
    /**
     * Null until init. Every method dereferences it inside a try, so a call made too early ends in
     * that method's catch block.
     */
    private SharedPreferences sp = null;

    /**
     * A constant's type is implied only by its default text and by the getter callers use. The
     * getter must match the setter that stored the value: SharedPreferences throws
     * ClassCastException on a type mismatch, and the getter then returns the default instead.
     */
    public enum PrefID
    {
        PREF_NEW_VERSION_MILLS("pref_current_version"     , "0")    ,
    	PREF_CURRENT_VERSION("pref_current_version"     , "0")    ,
        PREF_HEVC_DECODE_CAPACITY("pref_hevc_decode_capacity"     , "-1") ,
    	PREF_MAC("pref_mac"     , "000000000000")    ,
    	PREF_CONFIG_LAST_UPDATE_TIME("pref_config_last_update_time"     , "0")    ,
    	PREF_CACHE_RULES_LAST_UPDATE_TIME("pref_cache_rules_last_update_time"     , "0")    ,
    	PREF_RECEIVE_PUSH("pref_receive_push"     , "true")    ,
    	PREF_RECEIVE_DESKTOP("pref_receive_desktop"     , "true")    ,
    	PREF_DOWNLOAD_ONLY_UNDER_WIFI("pref_download_only_under_wifi"     , "true")    ,
    	PREF_DOWNLOAD_ONLY_LESS_256("pref_download_only_less_256"     , "false")    ,    	
    	PREF_AUTO_DOWNLOAD_SWITCH("pref_auto_download_switch", "true")    ,    	
    	/**
    	 * Read through getInt, this default parses to 5 when nothing is stored.
    	 */
    	PREF_NUM_OF_DOWNLOAD_MEANWHILE("pref_num_of_download_meanwhile", "5")    ,    	
    	PREF_PATH_OF_DOWNLOAD("pref_path_of_download", "SD卡")    ,    	
    	PREF_PRIOR_CODERATE_WHEN_DOWNLOAD("pref_prior_coderate_when_download", "流畅")    ,    	
    	PREF_DOWNLOAD_SHOW_MOBIL_DIALOG("pref_download_show_mobil_dialog", "false") ,
    	PREF_DOWNLOAD_SHOW_MOBIL_TOAST("pref_download_show_mobil_toast", "false") ,
    	PREF_USER_IS_LOGINED("pref_user_is_logined", "false"),
    	PREF_USER_ID("pref_user_id", ""),
    	PREF_USER_NAME("pref_user_name", ""),
    	PREF_USER_ICON("pref_user_icon", ""),
    	PREF_USER_TOKEN("pref_user_token", ""),
    	PREF_USER_LOGIN_PLATTYPE("pref_user_login_plattype", ""),
    	PREF_USER_INFO("pref_user_info", ""),
    	PREF_VIP_INFO("pref_vip_info", ""),
    	PREF_GUIDE_MARK("pref_guide_mark", "0"),
    	PREF_DISCLAIMER_MARK("pref_disclaimer_mark", "0"),
    	PREF_PLAYER_FL_SCRN_GUIDER("player_fl_scrn_guider", "false"),
    	PREF_UPDATE_INFO("pref_update_info", ""),
    	PREF_PLAYER_DOWNLOAD_GUIDE("player_download_guide", "false"),
    	PREF_UPGRADE_MEDIA_PATH("pref_upgrade_mediapath", "true"),
    	PREF_UPGRADE_DATABASE("pref_upgrade_database", "false"),
    	PREF_UPGRADE_PAD_P2PROOT_PATH_DONE("pref_upgrade_pad_p2proot_path_done", "false"),		
    	PREF_UPDATE_APPROACH("pref_update_approach", "1"),		
    	PREF_UPDATE_PROMPT_INTERVAL("pref_update_prompt_interval", "0"),		
    	PREF_UPDATE_CANCEL_LAST_TIME("pref_update_cancel_last_time", "0"),		
    	PREF_UPDATE_IS_HAVE("pref_update_is_have", "false"),		
    	PREF_UPDATE_VERSION_CODE("pref_update_version_code", "0"),		
    	PREF_UPDATE_VERSION_NAME("pref_update_version_name", "0"),		
    	PREF_UC("pref_uc", "99"),		
    	PREF_PLAY_DEFAULT_DEFINITION("pref_play_default_definition", "hd"),		
    	PREF_DOWNLOAD_DEFAULT_DEFINITION("pref_download_default_definition", "dvd"),
    	
    	PREF_FAVORITE_UPDATE_LAST_CHECK_TIME("pre_favorite_update_last_check_time", "0"),

		PREF_LOCAL_VIDEO_HAS_SCANED("pref_local_video_has_scaned", "false"),
         
         PREF_CAN_PLAY_HAS_TIP("pref_can_play_tip", "false"),    
		PREF_SHOW_APPSTORE_VERSION("pref_show_appstore_version","-1"),
		PREF_MESSAGE_CLICK_TIME("pref_message_click_time","-1"),	
		PREF_UPTIME("pref_uptime","0"),	
		PREF_UNZIP_LIB("pref_unzip_lib","false"),
    	PREF_CHECK_DOWNLOAD_PATH("pref_check_path", "false"),

		PREF_REQUEST_FEEDLIST_LAST_TIME("pref_request_feedlist_last_time", "0"),
    	
    	PREF_START_UNCOMPLETED_JOBS("pref_start_uncompleted_jobs", "false"),
    	PREF_CHILD_PAD_HOMEPAGE_INDEX("pref_homepage_index", "0"),
    	PREF_NEED_REQUEST_CHECK_INF("pref_need_request_check_inf", "true"),
        PREF_H265_DECODE_CAPABILITY_RULE_VERSION("pref_h265_decode_capability_rule_verison", "0"),
        PREF_H265_DECODE_BLOCK_QUOTA_TIMES("pref_h265_decode_capability_block_quota_times", "50"),
        PREF_H265_DECODE_BLOCK_QUOTA_DURATION("pref_h265_decode_block_quota_duration", "300"),
        PREF_H265_DECODE_CAPABILITY_UPDATE_TIME("pref_h265_decode_capability_update_time", "0"),
        PREF_DEVICE_HARDWARE_INFO_REPORT("pref_device_hardware_info_reoprt", "0"),
        PREF_H265_WHITE_LIST("pref_hevc_white_list", ""),
        PREF_USER_GETUI("pref_use_getui","false"),
        PREF_CHANNEL_ID("pref_channel_id","-1"),
        PREF_CHANNEL_ID_JUDGE("pref_channel_id_judge","0"),
        PREF_INSTALL_REPORT("pref_install_report","-1"),
        PREF_UPDATE_CANCEL_COUNT("pref_update_cancel_count","0"),
        PREF_DOWNLOAD_NUM_NOTICE("pref_download_num_notice","0"),
    	PREF_HAS_SHOW_HISTORY_HINT("pref_has_show_history_hint", "false"),
        PREF_VISIT_DOWNLOAD("pref_visit_download","0"),
        PREF_USER_FIRST_LAUNCH("pref_user_first_launch", "true"),
        PREF_USER_NAME_SUCCESS("pref_user_name_success", ""),
    	PREF_AD_CONFIG_UPDATE_TM("pref_ad_config_update_tm", "0"),
    	PREF_AD_LAUNCH_PIC("pref_cd_ad_launch", "http://ad-delivery.example/interface/deliver?ap=cd_ape_lp&deliver_ver=v1"),
    	PREF_AD_TIPS("pref_cd_ad_tips", "http://ad-delivery.example/interface/deliver?ap=cd_ape_tips&deliver_ver=v1"),
    	PREF_AD_FPV("pref_cd_ad_fpv", "http://ad-delivery.example/interface/deliver?ap=xk_ape_fpv&deliver_ver=v1"),
    	PREF_AD_PPV("pref_cd_ad_ppv", "http://ad-delivery.example/interface/deliver?ap=xk_ape_ppv&deliver_ver=v1"),
    	PREF_AD_MMA("pref_cd_ad_mma", "http://content.example/home/app/sdkconfig.xml"),
    	PREF_AD_PRELOAD_MAT("pref_ad_preload_mat", "http://ad-materials.example/interface/materials?ap=cd_ape_lp|cd_ape_tips&client=aphone"),
    	PREF_UPDATE_BD("pref_update_bd", "-1"),
        PREF_UPDATE_BD_ID("pref_update_bd_id", "0"),
        PREF_REPORT_STRAP_TIME("pref_report_strap_time", "0"),

		PREF_OPEN_HOT_PLAY_ALREADY("pref_open_hot_play_already", "false"),
		PREF_OPEN_HOT_PLAY_ACTIVITY_ALREADY("pref_open_hot_play_activity_already", "false"),
		PREF_HOT_PLAY_LEADER("pref_hot_play_leader", "false"),
		PREF_BOTTOM_STYLE("pref_bottom_style", "hot"),
		PREF_HOT_PLAY_MODE("pref_hot_play_mode", "next"),
    	PREF_INTEREST_BEGIN("pref_interest_begin", "0"),
    	PREF_INTEREST_ITEMS("pref_interest_items", ""),

    	PREF_CREDIT_OPEN("pref_credit_open", "0"),
    	PREF_CREDIT_PLAY("pref_credit_play", "0"),
    	PREF_CREDIT_SHARE("pref_credit_share", "0"),
    	PREF_CREDIT_DOWNLOAD("pref_credit_download", "0"),
    	PREF_CREDIT_SUBSCRIBE("pref_credit_subscribe", "0"),
    	PREF_CREDIT_LIKE("pref_credit_like", "0"),
    	PREF_CREDIT_COMMENT("pref_credit_comment", "0"),
    	PREF_CREDIT_PICK("pref_credit_pick", "0"),
    	PREF_CREDIT_LOGIN("pref_credit_login", "0"),
    	PREF_CREDIT_REGISTER("pref_credit_register", "0"),
    	PREF_CREDIT_PUSH("pref_credit_push", "0"),
    	PREF_CREDIT_OPEN_NUM("pref_credit_open_num", "0"),
    	PREF_CREDIT_PLAY_NUM("pref_credit_play_num", "0"),
    	PREF_CREDIT_SHARE_NUM("pref_credit_share_num", "0"),
    	PREF_CREDIT_DOWNLOAD_NUM("pref_credit_download_num", "0"),
    	PREF_CREDIT_SUBSCRIBE_NUM("pref_credit_subscribe_num", "0"),
    	PREF_CREDIT_LIKE_NUM("pref_credit_like_num", "0"),
    	PREF_CREDIT_COMMENT_NUM("pref_credit_comment_num", "0"),
    	PREF_CREDIT_PICK_NUM("pref_credit_pick_num", "0"),
    	PREF_CREDIT_LOGIN_NUM("pref_credit_login_num", "0"),
    	PREF_CREDIT_REGISTER_NUM("pref_credit_register_num", "0"),
    	PREF_CREDIT_PUSH_NUM("pref_credit_push_num", "0"),
    	PREF_REPORT_FUDID("pref_report_fudid", "false"),
    	
        PREF_SAVE_TO_LOCAL("pref_save_to_local", "true"),	
        PREF_NAVIGATION_TITLE("pref_navigation_title", ""),
    	PREF_MISSION_SAVER_ID("pref_mission_saver_id", "0"),
    	PREF_MISSION_SAVER_NAME("pref_mission_saver_name", ""),
    	PREF_APP_DUMP("pref_app_dump", "0"),
    	PREF_COPY_LINK("pref_copy_link", ""),
    	PREF_MAIN_BOTTOM("pref_main_bottom", ""),
    	PREF_SEARCH_HISTORY("pref_search_history", ""),
    	PREF_SEARCH_HOT("pref_search_hot", ""),
    	PREF_INVITE_NAVIGATION_TITLE("pref_invite_navigation_title", ""),
    	PREF_INVITE_FIND_NAVIGATION_TITLE("pref_invite_find_navigation_title", ""), // “找朋友” 界面标题
    	PREF_SPLASH_GUIDE_VERSION("pref_splash_guide_version", "0"),
		PREF_SPLASH_BOOT_START_NUM("pref_splash_boot_start_num", "0"),
		PREF_SPLASH_BOOT_END_NUM("pref_splash_boot_end_num", "0"),
    	PREF_GOODS_PLAY_GUID_VERSION("pref_goods_play_guid_version", "0"),
    	PREF_SHOW_PRIVACY_POLICY("pref_show_privacy_policy", "true");
    	
    	
    	

    	
    	
        private String key = null;
        /**
         * The default is kept as text and parsed by whichever typed getter reads it. An empty
         * default suits getString only, because parsing "" as a number throws.
         */
        private String defaultValue = null;

        private PrefID(String key, String defaultValue)
        {
            this.key = key;
            this.defaultValue = defaultValue;
        };

        public String getKey()
        {
            return this.key;
        };

        public String getDefaultValue()
        {
            return this.defaultValue;
        };
    };

    private FSPreference()
    {
    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both saw null from building two objects.
     */
    public static FSPreference instance()
    {
        if (_instance == null)
        {
            synchronized (FSPreference.class)
            {
                if (_instance == null)
                {
                    _instance = new FSPreference();
                }
            }
        }

        return _instance;
    }

    public void init(Context ctx)
    {
        // Every entry, PrefID or free-form key, lives in the single file named by PREF_OBRILOR.
        sp = ctx.getSharedPreferences(PREF_OBRILOR, Context.MODE_PRIVATE);
        // Runs on every init, so PREF_INTEREST_BEGIN holds the time of the latest init in
        // milliseconds, replacing any earlier value. It is stored as a long and must be read back
        // with getLong; getString on it returns the default "0".
        putLong(PrefID.PREF_INTEREST_BEGIN, System.currentTimeMillis());
    }

    /**
     * Returns the stored int, or the parsed default when the key is missing or the read throws,
     * for example a ClassCastException when the key holds a String.
     */
    public int getInt(PrefID prefID)
    {
        try
        {
            // The default is parsed before the read, so a non-numeric default such as "" throws
            // NumberFormatException even when a value is stored. The catch block then parses it
            // again, and that second exception reaches the caller.
            return sp.getInt(prefID.getKey(), Integer.parseInt(prefID.getDefaultValue()));
        }
        catch (Exception e)
        {
            return Integer.parseInt(prefID.getDefaultValue());
        }

    }
    
    /**
     * Same fallback as getInt, using Long.parseLong. For example, PREF_UPTIME defaults to "0", so
     * an absent key returns 0L.
     */
    public long getLong(PrefID prefID)
    {
        try
        {
            return sp.getLong(prefID.getKey(), Long.parseLong(prefID.getDefaultValue()));
        }
        catch (Exception e)
        {
            return Long.parseLong(prefID.getDefaultValue());
        }

    }
    
    /**
     * Same scheme, using Float.parseFloat, so "300" becomes 300.0f. A value written under the same
     * key with putInt is still a type mismatch here, and the default is returned.
     */
    public float getFloat(PrefID prefID)
    {
        try
        {
            return sp.getFloat(prefID.getKey(), Float.parseFloat(prefID.getDefaultValue()));
        }
        catch (Exception e)
        {
            return Float.parseFloat(prefID.getDefaultValue());
        }

    }

    /**
     * An absent key returns the PrefID default. A key holding a non-String value makes
     * SharedPreferences throw ClassCastException, which is caught here, so the default is returned
     * as well.
     */
    public String getString(PrefID prefID)
    {
        try
        {
            return sp.getString(prefID.getKey(), prefID.getDefaultValue());
        }
        catch (Exception e)
        {
            return prefID.getDefaultValue();
        }
    }

    /**
     * Free-form variant for keys outside PrefID. It shares the file with the PrefID entries, so a
     * matching key string reads the same value. The caller's defaultValue is returned when the key
     * is absent, the read throws, or sp is not yet set.
     */
    public String getString(String key, String defaultValue)
    {
        try
        {
            return sp.getString(key, defaultValue);
        }
        catch (Exception e)
        {
            return defaultValue;
        }
    }

    public boolean getBoolean(PrefID prefID)
    {
        try
        {
           // Boolean.parseBoolean never throws and yields true only for "true" in any letter case,
           // so a default such as "0" reads as false.
           return sp.getBoolean(prefID.getKey(), Boolean.parseBoolean(prefID.getDefaultValue())) ;
        }
        catch (Exception e)
        {
            return Boolean.parseBoolean(prefID.getDefaultValue());
        }
    }

    /**
     * Each setter writes one key and calls commit, which writes to disk on the calling thread. The
     * boolean that commit returns is ignored, and any exception, including the one from a null sp
     * before init, is swallowed, so a failed write leaves no trace.
     */
    public void putInt(PrefID prefID, int value)
    {
        try
        {
        	Editor editor = sp.edit();
        	editor.putInt(prefID.getKey(), value);
        	editor.commit();
        }
        catch (Exception e)
        {
        }
    }
    
    /**
     * init uses this for PREF_INTEREST_BEGIN. It commits one key and fails silently, the same as
     * putInt.
     */
    public void putLong(PrefID prefID, long value)
    {
        try
        {
        	Editor editor = sp.edit();
        	editor.putLong(prefID.getKey(), value);
        	editor.commit();
        }
        catch (Exception e)
        {
        }
    }
    
    /**
     * A float stored under a key that is later read with getInt or getLong causes a
     * ClassCastException in that getter, which then returns its default.
     */
    public void putFloat(PrefID prefID, float value)
    {
        try
        {
        	Editor editor = sp.edit();
        	editor.putFloat(prefID.getKey(), value);
        	editor.commit();
        }
        catch (Exception e)
        {
        }
    }

    public void putString(PrefID prefID, String value)
    {
        // Delegates to the String-keyed setter, so PrefID writes and free-form writes follow the
        // same path.
        putString(prefID.getKey(), value);
    }

    public void putString(String key, String value)
    {
        try
        {
            Editor editor = sp.edit();
            // Per SharedPreferences, a null value removes the key, so later reads return the
            // caller's or the PrefID default.
            editor.putString(key, value);
            editor.commit();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Stores a real boolean. getString on the same key would then hit a ClassCastException and
     * return the PrefID default text rather than "true" or "false".
     */
    public void putBoolean(PrefID prefID, boolean bool)
    {
        try
        {
            Editor editor = sp.edit();
            editor.putBoolean(prefID.getKey(), bool);
            editor.commit();
        }
        catch (Exception e)
        {
        }
    }
}
