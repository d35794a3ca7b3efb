package com.milavia.tv.fupdater;

import com.milavia.tv.fsnet.entity.FSUpdateEntity;

/**
 * <p>UpdaterCallback</p>
 * <p>升级回调</p>
 */
public class UpdaterCallback {

    /**
     * State of the last download, as DownloadManager reports it.
     */
    public enum DownloadStatus {
        NULL, DOWNLOADING, DOWNLOAD_COMPLETE, ERROR
    }

    /**
     * 检查更新回调
     */
    public interface CheckUpdateCallback {
        /**
         * @param entity the server's answer (flag "none" when there is no newer version)
         * @param apkPath the apk of that version already downloaded, "" when there is none
         */
        void onSuccess(FSUpdateEntity entity, String apkPath);

        void onError();
    }

    /**
     * 下载回调
     */
    public interface DownloadCallback {
        void onComplete(String version, String apkPath);

        void onError(int errcode);
    }

    /**
     * 下载状态回调
     */
    public interface CheckStatusCallback {
        void onStatus(DownloadStatus status);
    }
}
