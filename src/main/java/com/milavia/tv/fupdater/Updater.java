package com.milavia.tv.fupdater;

import android.content.Context;

import com.milavia.tv.fsnet.entity.FSUpdateEntity;

/**
 * 
 * <p>Updater</p>
 * <p>升级</p>
 *
 */
public abstract class Updater {

    /**
     * 初始化
     * 
     * @param context 上下文
     * @param downDir 下载目录
     * @param checkUpdateCallback 检查更新回调
     * @param downloadCallback 下载回调函数
     */
    public abstract void init(Context context, String downDir, UpdaterCallback.CheckUpdateCallback checkUpdateCallback, UpdaterCallback.DownloadCallback downloadCallback);

    /**
     * 检查更新方法
     * 
     * @param versionName app版本号 例如： 2.5.0
     * @param appType 类型
     * @param channelId 渠道号
     * @param osVersion 操作系统版本号
     */
    public abstract void check(String versionName, String appType, String channelId, String osVersion);

    /**
     * 添加更新监听
     * 
     * @param listener 更新回调函数
     */
    public void setUpdateListener(UpdaterCallback.CheckUpdateCallback listener) {
        // Replaces any listener set earlier. Passing null clears it.
        this.updateListener = listener;
    }

    /**
     * 添加下载回调
     * 
     * @param listener 下载过程回调函数
     */
    public void setDownloadListener(UpdaterCallback.DownloadCallback listener) {
        this.downListener = listener;
    }

    /**
     * 添加检查状态回调
     * 
     * @param listener 检查状态回调函数
     */
    public void setCheckStatusListener(UpdaterCallback.CheckStatusCallback listener) {
        this.statusListener = listener;
    }

    /**
     * 下载更新
     * 
     * @param info 更新实体
     * @param isSilent 静默方式
     * @param isResume 继续方式
     */
    public abstract void download(FSUpdateEntity info, boolean isSilent, boolean isResume);

    /**
     * 安装
     * 
     * @param file 安装文件的路径
     * @param pkg 安装包名
     * @return 安装状态
     */
    public abstract boolean install(String file, String pkg);

    /**
     * 用于资源释放
     */
    public abstract void destroy();

    /**
     * 用于实现上次下载中断的恢复
     */
    public abstract void resume();

    /**
     * 更新回调
     */
    protected UpdaterCallback.CheckUpdateCallback updateListener;
    /**
     * 下载回调
     */
    protected UpdaterCallback.DownloadCallback downListener;

    /**
     * 检查更新回调
     */
    protected UpdaterCallback.CheckStatusCallback statusListener;

}
