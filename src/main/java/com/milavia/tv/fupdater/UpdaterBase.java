package com.milavia.tv.fupdater;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSDigest;
import com.milavia.tv.fsnet.entity.FSUpdateEntity;
import com.milavia.tv.fupdater.UpdateManager.CheckTiming;

import java.io.File;

/**
 * 
 * <p>UpdaterBase</p>
 * <p>更新基类</p>
 *
 */
public abstract class UpdaterBase {

    /**
     * Only the context is kept here. downDir is not stored by this class.
     */
    private Context mContext;

    /**
     * 自动检查更新
     */
    protected static final int TRIGGER_AUTO = 1;

    /**
     * 手动更新
     */
    protected static final int TRIGGER_MANUAL = 2;

    private static final String TAG = "UpdaterBase";

    protected static final int APAD_ID = 5;
    protected static final int KUAIKAN_ID = 31;
    protected static final int APHONE_ID = 7;
    
    public final int THRESHOLD = 1;

    /**
     * 触发条件
     */
    protected int mTrigger = 0;

    /**
     * 构造
     * 
     * @param context 上下文
     * @param downDir 下载目录
     */
    public UpdaterBase(Context context, String downDir) {
        this.mContext = context;
    }

    /**
     * 检查更新
     * 
     * @param timing eg:onLaunch
     * @param activity 上下文
     * @param versionName app版本号 例如： 2.5.0
     * @param appType 类型
     * @param channel 渠道号
     * @param osVersion 操作系统版本号
     */
    public abstract void check(CheckTiming timing, Activity activity, String versionName, String appType, String channel, String osVersion);

    /**
     * 下载
     * 
     * @param info 更新信息列表
     * @param isSilent true 静默下载 false 普通下载
     * @param isResume 是否恢复下载
     */
    protected abstract void download(FSUpdateEntity info, boolean isSilent, boolean isResume);

    /**
     * 安装
     * 
     * @param info 更新信息
     * @param filePath 安装包路径
     */
    protected abstract void install(FSUpdateEntity info, String filePath);

    /**
     * destroy 销毁相关资源
     */
    public abstract void destroy();

    /**
     * 恢复中断的下载
     */
    public abstract void resume();

    /**
     * 检查apk文件是否存在与sdcard
     * 
     * @param info 更新信息实体
     * @param path apk路径
     * @return 文件是否存在 true/false
     */
    protected static boolean isApkExist(FSUpdateEntity info, String path) {
        // A null entity or path means the apk is not present.
        if (info == null || path == null)
            return false;

        // The file counts only if it exists and its MD5 matches the entity's, ignoring case. A
        // null digest or a mismatch gives false, so a partial or different file is not reused.
        File file = new File(path, info.getName());
        if (file.exists()) {
            String md5 = FSDigest.md5(file);
            
            if(md5 != null && md5.equalsIgnoreCase(info.getMd5())){
                return true;
            }
        }

        return false;
    }

    /**
     * 检查当前升级是否强制升级
     * 
     * @param info 更新信息
     * @return 布尔型
     */
    protected static boolean isForceUpdate(FSUpdateEntity info) {
        // Only the exact, case-sensitive flag "force" marks a forced update. A null entity gives
        // false.
        if (info != null && info.getFlag().equals("force")) {
            return true;
        } else {
            return false;
        }
    }

    private static final String UPDATE_TIP = "update_tip";

    /**
     * 功能 弹出更新提示框
     * 
     * @param activity 上下文
     * @param dialog 提示框
     */
    protected static void popTipDialog(Activity activity, UpdateTipDialog dialog) {
        if (dialog == null) {
            FSLogcat.e(TAG, "popTipDialog dialog is null");
            return;
        }
        if (activity == null) {
            FSLogcat.e(TAG, "popTipDialog Activity is null");
            return;
        }
        // isDestroyed is only called on SDK 18 and above. Lower versions check isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                FSLogcat.e(TAG, "popTipDialog Activity is finishing!");
                return;
            }
        } else {
            if (activity.isFinishing()) {
                FSLogcat.e(TAG, "popTipDialog Activity is finishing!");
                return;
            }
        }
        // The activity must be a FragmentActivity for this cast to succeed.
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 已存在一个更新弹框就不再显示
        if (fragmentManager.findFragmentByTag(UPDATE_TIP) != null) {
            return;
        }
        
        transaction.addToBackStack(null);
        // show can throw, for example after the activity saved its state. The error is logged and
        // no dialog appears.
        try {
            FSLogcat.i(TAG, "popTipDialog");
            dialog.show(fragmentManager, UPDATE_TIP);
        } catch (Exception e) {
            FSLogcat.e(TAG, "popTipDialog:"+e.getMessage());
        }
    }

    /**
     * 用于自动更新弹出窗口
     * 
     * @param info 更新信息
     * @return 弹出窗口
     */
    protected UpdateTipDialog getUpdateTip(FSUpdateEntity info) {
        // info must be non-null here, since getFlag is called on it directly. "force" selects the
        // forced prompt.
        int dialogType = info.getFlag().equals("force") ? UpdateTipDialog.DIALOG_TYPE_UPDATE_PROMPT_FORCE : UpdateTipDialog.DIALOG_TYPE_UPDATE_PROMPT;
        return UpdateTipDialog.newInstance(dialogType, getTipTitle(info), getVersionBase(info), getTipMsg(info));
    }

    /**
     * 手动更新检查更新的弹出窗口
     * 
     * @param info 更新信息
     * @return 弹出窗口
     */
    protected UpdateTipDialog getInstallTip(FSUpdateEntity info) {
        int dialogType = info.getFlag().equals("force") ? UpdateTipDialog.DIALOG_TYPE_UPDATE_INSTALL_FORCE : UpdateTipDialog.DIALOG_TYPE_UPDATE_INSTALL;
        return UpdateTipDialog.newInstance(dialogType, getTipTitle(info), getVersionBase(info), getTipMsg(info));
    }

    /**
     * 更新对话框的标题 标题栏
     * 
     * @param info 更新信息
     * @return 标题
     */
    protected String getTipTitle(FSUpdateEntity info) {
        return mContext.getString(R.string.update_new_version);
    }

    /**
     * 用于显示更新说明 版本号
     * 
     * @param info
     * @return 版本号
     */
    protected String getVersionBase(FSUpdateEntity info) {
        // A null entity shows an empty version line.
        if (info == null) {
            return "";
        }

        return "" + mContext.getString(R.string.update_new_version_number, info.getVersion());
    }

    /**
     * 用于显示更新说明 描述
     * 
     * @param info
     * @return 弹出对话框的版本新更新版本的新功能描述
     */
    protected static String getTipMsg(FSUpdateEntity info) {
        if (info == null) {
            return "";
        }

        return info.getInfo();
    }

}
