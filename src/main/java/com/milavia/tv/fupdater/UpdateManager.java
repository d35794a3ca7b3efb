/*
 * Coordinates app self-update through a process-wide singleton. init, or a checkUpdate made before
 * init, builds an UpdaterDownLoadMgrImpl that writes to the update work directory and marks
 * UpdateState as INIT. The check then runs with the app version, a fixed app type, the channel id
 * and the OS version. Static helpers store the day and count of the user's update-prompt cancels,
 * and showByUpdatePolicy compares the two to decide whether a prompt may appear again. Other
 * static helpers record the installed version and test whether the system download provider
 * package is enabled.
 */
package com.milavia.tv.fupdater;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.milavia.tv.fscommon.appinfo.FSAppInfo;
import com.milavia.tv.fscommon.config.FSDirManager;
import com.milavia.tv.fscommon.config.FSDirManager.WorkDir;
import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.config.FSPreference.PrefID;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSDevice;
import com.milavia.tv.fscommon.util.FSDeviceInfo;
import com.milavia.tv.fupdater.UpdateState.UpdateStateType;
import com.obrilor.http.FSHttpParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * <p>UpdateManager</p>
 * <p>更新管理类 单例</p>
 *
 */
public class UpdateManager {
    private static final String TAG = "UpdateManager";

    /**
     * 取消次数上限，只有小于该值时才记录取消次数，时间精度为1天
     */
    public final static int MAX_CANCEL_COUNT = 7;

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 更新实例
     */
    private UpdaterBase mBaseUpdater;

    /**
     * 更新调用方式枚举
     */
    public enum CheckTiming {
        /**
         * App启动时调用
         */
        onLaunch,
        /**
         * 用户手动检查更新
         */
        onPersonal;
    }

    /**
     * 运行唯一实例
     */
    private static UpdateManager mInstance;

    /**
     * 私有构造
     * 
     * @param context 上下文
     */
    private UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * 获取UpdateManager实例
     * 
     * @param context 上下文
     * @return UpdateManager实例
     */
    public static UpdateManager getInstance(Context context) {
        // Created lazily on the first call; the context from that first call is kept, and contexts
        // passed later are ignored.
        if (mInstance == null) {
            mInstance = new UpdateManager(context);
        }
        return mInstance;
    }

    /**
     * 进行初始化
     * 
     * @param activity activity
     */
    public void init(Activity activity) {
        // The updater must exist before checkUpdateAndNotify, which dereferences mBaseUpdater; the
        // launch-time check then runs at once.
        updaterInit();
        checkUpdateAndNotify(activity, CheckTiming.onLaunch);
    }

    /**
     * 负责实例化固定的更新类型，目前使用UpdaterDownLoadMgr下载
     */
    private void updaterInit() {
        // Each re-creation resets the shared state to INIT and notifies the registered observer
        // before the new updater replaces any previous one.
        UpdateState.getInstance().setCurStateAndNotify(UpdateStateType.INIT);
        mBaseUpdater = new UpdaterDownLoadMgrImpl(mContext, FSDirManager.instance().getWorkPath(WorkDir.UPDATE));
    }

    /**
     * 若上次下载中断则进行恢复
     */
    public void resume() {
        if (mBaseUpdater != null) {
            mBaseUpdater.resume();
        }
    }

    /**
     * 检查更新
     * 
     * @param activity activity
     * @param timing eg:onLaunch
     */
    public void checkUpdate(Activity activity, CheckTiming timing) {
        // Covers callers that skip init; without this, checkUpdateAndNotify would dereference a
        // null updater.
        if (mBaseUpdater == null) {
            FSLogcat.e(TAG, "mBaseUpdater haven't init!");
            updaterInit();
        }
        // 检查正在进行检查更新，不进行checkUpdate
        if (UpdateState.getInstance().getCurState() == UpdateStateType.CHECKING) {
            FSLogcat.d(TAG, "UpdateAdapter is checking");
            // 回调更新更新对话框
            UpdateState.getInstance().notifyCurState();
            // Returning here keeps a second check from starting while one is running; the notify
            // above only makes the observer redraw for the current state.
            return;
        }
        checkUpdateAndNotify(activity, timing);
    }

    /**
     * 检查更新，以及更新对话框
     * 
     * @param activity activity
     * @param timing eg:onLaunch
     */
    private void checkUpdateAndNotify(Activity activity, CheckTiming timing) {
        // CHANNEL_ID becomes a String by concatenation with an empty string; the app type is a
        // fixed literal.
        mBaseUpdater.check(timing, activity, FSAppInfo.VERISON_NAME, "aphone_v_viceo", FSAppInfo.CHANNEL_ID + "", FSDevice.OS.getVersion());
    }

    /**
     * destroy
     */
    public void destroy() {
        if (mBaseUpdater != null) {
            mBaseUpdater.destroy();
        }
    }

    /**
     * 取消更新时调用 将取消次数加1存储
     */
    private static void saveCancelCount() {
        // Reads the stored count and adds one. For example, a stored 6 gives 7, which is not below
        // MAX_CANCEL_COUNT, so nothing is written and the count stays at 6.
        int cancelCount = FSPreference.instance().getInt(PrefID.PREF_UPDATE_CANCEL_COUNT) + 1;
        // 只有取消次数小于规定次数的时候才记录
        if (cancelCount < MAX_CANCEL_COUNT) {
            FSPreference.instance().putInt(PrefID.PREF_UPDATE_CANCEL_COUNT, cancelCount);
        }
    }

    /**
     * 取消更新时调用 记录时间
     */
    public static void setCancelUpdateTime() {
        // Stores whole days since the epoch (integer division by ADAY) rather than milliseconds,
        // so getLastCancelTimeInterval works in days; the count is bumped after the day is saved.
        FSPreference.instance().putLong(PrefID.PREF_UPDATE_CANCEL_LAST_TIME, System.currentTimeMillis() / ADAY);
        saveCancelCount();
    }

    /**
     * Milliseconds per day, 86,400,000, which fits in an int.
     */
    private static final int ADAY = 1000 * 60 * 60 * 24;

    /**
     * 获取最近一次取消时间到当前时间间隔 单位 ：天为单位
     * 
     * @return 取消更新到现在的时间 天为单位
     */
    public static long getLastCancelTimeInterval() {
        long now = System.currentTimeMillis() / ADAY;
        long last = FSPreference.instance().getLong(PrefID.PREF_UPDATE_CANCEL_LAST_TIME);
        // Difference of two UTC day numbers, so it counts UTC midnights crossed since the cancel,
        // not elapsed 24-hour periods. A cancel at 23:00 UTC and a check at 01:00 UTC the next day
        // give 1.
        return now - last;
    }

    /**
     * 按更新策略判断 是否该显示
     * 
     * @return true 显示
     */
    public static boolean showByUpdatePolicy() {
        int count = FSPreference.instance().getInt(PrefID.PREF_UPDATE_CANCEL_COUNT);
        long interval = getLastCancelTimeInterval();
        // The wait grows with the cancel count. With count 3 and a cancel on day N, days N+1 and
        // N+2 give intervals 1 and 2 (false), and day N+3 gives 3 (true).
        return interval >= count;
    }

    /**
     * 检查版本变化并记录当前版本号和名称
     * 
     * @param context 上下文
     */
    public static void reportVersionChange(Context context) {
        int versionCode = FSDeviceInfo.getAppVersionCode(context);
        int last_versionCode = FSPreference.instance().getInt(PrefID.PREF_UPDATE_VERSION_CODE);
        String versionName = FSDeviceInfo.getAppVersionName(context);
        String last_versionName = FSPreference.instance().getString(PrefID.PREF_UPDATE_VERSION_NAME);
        // Same version code as last recorded: nothing changes and no preference is written.
        if (versionCode == last_versionCode) {
            return;
        }
        // 存在上一个版本记录时，组装版本变化参数
        if (last_versionCode != 0) {
            // Reached only when a non-zero previous version code was stored and it differs from
            // the current one.
            FSHttpParams params = new FSHttpParams();
            params.put("event", String.valueOf(5101));
            params.put("lastversion", last_versionName);
            params.put("curversion", versionName);
            Map<String, String> reportMap = new HashMap<String, String>();
            reportMap.put("version_chg", last_versionName + "--->" + versionName);
        }
        // 更新版本号和名称
        FSPreference.instance().putInt(PrefID.PREF_UPDATE_VERSION_CODE, versionCode);
        FSPreference.instance().putString(PrefID.PREF_UPDATE_VERSION_NAME, versionName);
    }

    /**
     * 系统下载中心是否可用
     * 
     * @param context 上下文
     * @return 可用状态
     */
    public static boolean isDownLoadMgrAvailable(Context context) {

        try {
            // Asks PackageManager for the enabled setting of the system download provider package.
            int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            switch (state) {
            // Any of the three disabled states means the system download manager cannot be used;
            // default, enabled and any other value count as available.
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER:
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED:
                return false;
            case PackageManager.COMPONENT_ENABLED_STATE_DEFAULT:
            case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
            default:
                return true;
            }
        } catch (Exception e) {
            // Any exception, such as the package not being installed, falls through to return
            // false.
            e.printStackTrace();
        }
        return false;
    }

}
