/*
 * Keeps the app's key-value settings in one Properties table and serves them as typed values, with
 * defaults from the ConfigID enum. init loads the bundled config.ini from assets and then the
 * config.ini in the work config directory, so keys in the downloaded copy override bundled ones.
 * update downloads a fresh file at most once per time limit into a temporary file, and the nested
 * handler validates it and moves it over the work copy. The table in memory is not reloaded there,
 * so downloaded values take effect on the next init.
 */
package com.milavia.tv.fscommon.config;

import android.content.Context;

import com.milavia.tv.fscommon.appinfo.FSAppInfo;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.log.FSLogger;
import com.milavia.tv.fscommon.util.FSString;
import com.obrilor.http.FSHttp;
import com.obrilor.http.FSHttpHandler;
import com.obrilor.http.FSHttpParams;
import com.obrilor.http.FSHttpRequest;
import com.obrilor.http.FSHttpResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FSConfig {
    private static final String TAG = "FSConfig";

    /**
     * Receives the outcome of one config download; only the success path touches files, the other
     * callbacks just log at different levels.
     */
    public static class ConfigUpdateHandler extends FSHttpHandler {
        private FSConfig config = null;

        public ConfigUpdateHandler(FSConfig config) {
            this.config = config;
        }

        @Override
        public void onError(FSHttpRequest request, String error) {
            FSLogger.instance().loge(FSLogger.LT.CONFIG_UPDATE,
                    "configure update: "
                            + request.getUrlString()
                            + " failed, error: "
                            + FSString.wrap(error));
        }

        @Override
        public void onFailed(FSHttpRequest request, FSHttpResponse response) {
            FSLogger.instance().logf(FSLogger.LT.CONFIG_UPDATE,
                    "configure update: "
                            + request.getUrlString()
                            + " failed, time used: "
                            + response.getTimeUsed()
                            + "ms, error: "
                            + FSString.wrap(response.getMsg()));
        }

        @Override
        public void onRetry(FSHttpRequest request, String reason) {
            FSLogger.instance().logi(FSLogger.LT.CONFIG_UPDATE,
                    "configure update: "
                            + request.getUrlString()
                            + " retry, reason: "
                            + FSString.wrap(reason));
        }

        @Override
        public void onSuccess(FSHttpRequest request,
                FSHttpResponse response) {
            // Installs the downloaded file as the work config.ini. A null local file path makes
            // new File throw before the installer's own handling, and that is caught here and
            // logged as the success message plus the error.
            try {
                config.replaceLocalConfigFile(response.getLocalFile());
                FSLogger.instance().logs(FSLogger.LT.CONFIG_UPDATE,
                        "configure update: "
                                + request.getUrlString()
                                + " success, time used: "
                                + response.getTimeUsed()
                                + "ms");
            } catch (Exception e) {
                FSLogger.instance().logs(FSLogger.LT.CONFIG_UPDATE,
                        "configure update: "
                                + request.getUrlString()
                                + " success, time used: "
                                + response.getTimeUsed()
                                + "ms, error: "
                                + FSString.wrap(e.getMessage()));
            }
        }
    }

    /**
     * Each constant pairs the key read from config.ini with a default kept as a string; the
     * one-argument typed getters parse that default, so it must parse as the requested type or the
     * getter throws.
     */
    public enum ConfigID {
        CHANNEL_ID("SID", "2"),
        APP_REPORT_MAX_RETRY_COUNT("app_report_max_retry_count", "3"),
        DUMP_FILE_EXPIRE_TIME("dump_file_expire_time", "259200000"),
        URL_UPDATE_CONFIG("url_update_config",
                "http://po.examplemedia.example/v5/config/general"),
        URL_UPDATE_CACHE_RULES(
                "url_udpate_cache_rules",
                "http://po.examplemedia.example/v5/config/cache"),
        URL_POST_DUMP_FILE("url_post_dump_file",
                "http://service-log.examplemedia.example/app/index.php?type=crash"),
        URL_POST_LOG_FILE("url_post_log_file",
                "http://service-log.examplemedia.example/app/index.php?type=log"),
        /**
         * update reads this as milliseconds since the last attempt; 259200000 ms is 72 hours.
         */
        CONFIG_UPDATE_TIME_LIMIT("config_update_time_limit", "259200000"),
        CACHE_RULE_UPDATE_TIME_LIMIT("cache_rule_update_time_limit",
                "259200000"),
        APK_OBRILOR_VIDEO_PAD_URL("apk_obrilor_video_pad_url",
                "http://update.examplemedia.example/partner/download.php?pn=apad"),
        APK_OBRILOR_VIDEO_PHONE_URL(
                "apk_obrilor_video_phone_url",
                "http://update.examplemedia.example/partner/download.php?pn=aphone"),
        AD_CONFIG_UPDATE_TIME_LIMIT("ad_config_update_time_limit",
                "86400000"),
        AD_LAUNCH_WAIT_TIMEOUT("ad_launch_wait_timeout", "1000"),
        AD_LAUNCH_MAXTIME("ad_launch_maxtime", "3"),
        AD_CLEAN_APK_TIME_LIMIT("ad_clean_apk_time_limit", "86400000"),
        AD_REPORT_MAX_RETRY_COUNT("ad_report_max_retry_count", "3"),
        AD_EXIT_WAIT_TIMEOUT("ad_exit_wait_timeout", "1500"),
        EXIT_KEY_BACK_INTERVAL_TIME("exit_key_back_interval_time",
                "5000"),
        LOCALIZE_SYNC_DELAY_SECONDS("localize_sync_delay_seconds", "10"),
        LOCALIZE_SYNC_STEP_SECONDS("localize_sync_step_seconds", "2"),
        LOCALIZE_HISTORY_COMPLETE_TIME_RANGE_SECONDS("localize_history_complete_time_range_seconds", "5"),
        PLAYER_ONLINE_PREROLL_TIMEOUT("player_online_preroll_timeout",
                "5000"),
        PLAYER_LOCAL_PREROLL_TIMEOUT("player_local_preroll_timeout",
                "3000"),
        APP_PACK_TIMESTAMP("app_pack_timestamp", "0"),
        APP_REVIEW_STRATEGY_TIME_LIMIT(
                "app_review_strategy_time_limit", "0"),
        WIDGET_AFINAL_LOAD_CORE_THREAD_SIZE("widget_afinal_load_core_thread_size",
                "6"),
        WIDGET_AFINAL_LOAD_THREAD_SIZE("widget_afinal_load_thread_size",
                "16"),
        WIDGET_IAMGELOADER_MEMORY_CACHE_SIZE("widget_imageloader_memory_cache_size",
                "6"),
        WIDGET_IAMGELOADER_DISK_CACHE_SIZE("widget_imageloader_disk_cache_size",
                "16"),
        WIDGET_IAMGELOADER_LOAD_THREAD_SIZE("widget_afinal_load_thread_size",
                "5"), 
		P2P_CALLBACK_TIMEOUT("p2p_callbck_timeout", "60000");
		
        private ConfigID(String key, String defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public String getKey() {
            return key;
        }

        public String getDefaultValue() {
            return this.defaultValue;
        }

        private String key = null;
        private String defaultValue = null;
    }

    private final String CONFIG_FILE_NAME = "config.ini";

    private Properties properties = new Properties();

    private static FSConfig instance = null;

    public static FSConfig getInstance() {
        if (null == instance) {
            instance = new FSConfig();
        }
        return instance;
    }

    /**
     * Order matters: the outer file loads second so its entries replace bundled ones with the same
     * key. Either load may fail silently, leaving only the other's values or an empty table.
     */
    public void init(Context context) {
        initWithInner(context);
        initWithOuter();
    }

    public void update() {
        try {
            final long lastUpdateTime = FSPreference.instance()
                    .getLong(FSPreference.PrefID.PREF_CONFIG_LAST_UPDATE_TIME);
            final long timeLimitMs = getLong(ConfigID.CONFIG_UPDATE_TIME_LIMIT);
            // Example: with a stored time of 0 the difference is far above 259200000, so the
            // request goes ahead; an attempt one hour ago gives 3600000, below the limit, so it
            // returns.
            final long diffTimeMs = System.currentTimeMillis() - lastUpdateTime;
            if (diffTimeMs < timeLimitMs) {
                return;
            }
            // The attempt time is stored before the request is sent, so a failed download also
            // waits a full limit before the next try.
            FSPreference.instance().putLong(
                    FSPreference.PrefID.PREF_CONFIG_LAST_UPDATE_TIME,
                    System.currentTimeMillis());

            final FSHttpParams params = FSHttpParams.newParams()
                    .put("cl", FSAppInfo.APP_TYPE_VICEO)
                    .put("ve", FSAppInfo.VERISON_NAME);

            // The params are appended after a question mark, carrying client type and version
            // name; the version name is empty until FSAppInfo.init has run.
            final String urlString = getString(ConfigID.URL_UPDATE_CONFIG) + "?" + params;
            // The download lands under a temporary name beside config.ini, so a bad response never
            // overwrites the working file directly.
            final String tmpFileName = (CONFIG_FILE_NAME + ".tmp");
            
            FSHttp.defaultHttpClient().get(urlString, 
                    FSDirManager.instance().getWorkPath(FSDirManager.WorkDir.CONFIG),
                    tmpFileName,
                    false,
                    new ConfigUpdateHandler(this));
            
        } catch (Exception e) {
            FSLogcat.e(TAG, e.getMessage());
        }
    }

    public FSConfig() {

    }

    private void initWithInner(Context context) {
        InputStream input = null;
        try {
            // A missing or unreadable asset leaves the table as it was, and the outer file can
            // still fill it.
            input = context.getAssets().open(CONFIG_FILE_NAME);
            properties.load(input);

        } catch (Exception e) {

        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {

                }
            }
        }
    }

    private void initWithOuter() {
        InputStream input = null;
        try {
            String path = FSDirManager.instance().getWorkPath(FSDirManager.WorkDir.CONFIG) + "/" + CONFIG_FILE_NAME;
            input = new FileInputStream(path);
            properties.load(input);

        } catch (Exception e) {

        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * Validates a downloaded file before installing it: a missing file is ignored, and an empty
     * file or one with no parsable entries is deleted. Only a file holding at least one property
     * replaces config.ini, by deleting the old file and renaming.
     */
    private void replaceLocalConfigFile(String outerConfigFile) {
        File configFile = new File(outerConfigFile);
        try {
            if (!configFile.exists()) {
                return;
            }
            if (configFile.length() == 0) {
                configFile.delete();
                return;
            }

            Properties prop = new Properties();
            FileInputStream in = new FileInputStream(configFile);
            // The inner finally closes the stream even when load throws, before the outer catch
            // deletes the file.
            try {
                prop.load(in);
            } finally {
                in.close();
            }
            if (prop.isEmpty()) {
                configFile.delete();
                return;
            }

            String configPath = FSDirManager.instance().getWorkPath(FSDirManager.WorkDir.CONFIG) + "/" + CONFIG_FILE_NAME;
            File cfgFile = new File(configPath);
            if (cfgFile.exists()) {
                cfgFile.delete();
            }
            configFile.renameTo(cfgFile);

        } catch (Exception e) {
            // On any failure the temporary file is removed so the next download starts clean, and
            // the message is logged.
            try {
                if (configFile.exists()) {
                    configFile.delete();
                }
            } catch (Exception e1) {

            }
            FSLogcat.e(TAG, e.getMessage());
        }
    }

    /**
     * The one-argument getters parse the enum's own default; the two-argument forms below take the
     * fallback from the caller instead.
     */
    public int getInt(ConfigID key) {
        return getInt(key, Integer.valueOf(key.getDefaultValue()));
    }

    public long getLong(ConfigID key) {
        return getLong(key, Long.valueOf(key.getDefaultValue()));
    }

    public float getFloat(ConfigID key) {
        return getFloat(key, Float.valueOf(key.getDefaultValue()));
    }

    /**
     * Strings need no parsing, so the default goes straight to getProperty.
     */
    public String getString(ConfigID key) {
        return properties.getProperty(key.getKey(), key.getDefaultValue());
    }

    public boolean getBoolean(ConfigID key) {
        // Boolean.valueOf turns any default other than true, in any case, into false.
        return getBoolean(key, Boolean.valueOf(key.getDefaultValue()));
    }

    public int getInt(ConfigID key, int defaultValue) {
        String value = properties.getProperty(key.getKey(), null);
        if (value != null) {
            try {
                // A value that does not parse, such as abc or 3.5, falls back to the default; 3
                // returns 3.
                return Integer.valueOf(value);
            } catch (Exception e) {

            }
        }

        return defaultValue;
    }

    public long getLong(ConfigID key, long defaultValue) {
        String value = properties.getProperty(key.getKey(), null);
        if (value != null) {
            try {
                // Same fallback as getInt; values beyond the int range parse here, for example
                // 259200000000.
                return Long.valueOf(value);
            } catch (Exception e) {

            }
        }

        return defaultValue;
    }

    public float getFloat(ConfigID key, float defaultValue) {
        String value = properties.getProperty(key.getKey(), null);
        if (value != null) {
            try {
                return Float.valueOf(value);
            } catch (Exception e) {

            }
        }

        return defaultValue;
    }

    public String getString(ConfigID key, String defaultValue) {
        return properties.getProperty(key.getKey(), defaultValue);
    }

    public boolean getBoolean(ConfigID key, boolean defaultValue) {
        String value = properties.getProperty(key.getKey(), null);
        if (value != null) {
            // Only true or false in any letter case are accepted; a value such as yes or 1 returns
            // the default.
            if (value.compareToIgnoreCase("true") == 0) {
                return true;
            } else if (value.compareToIgnoreCase("false") == 0) {
                return false;
            }
        }

        return defaultValue;
    }
}
