package com.milavia.tv.viceo.download;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * What DownloaderManager reports for a started task. Every method does nothing here, so a caller
 * overrides only the ones it needs. id is the task id, progress a percentage (0-100).
 */
public class FileDownloaderCallback {

    /**
     * The connection is made; totalBytes is -1 while the server gives no length.
     */
    public void onStart(int id, long soFarBytes, long totalBytes, int status) {
    }

    /**
     * speed is in KB/s.
     */
    public void onProgress(int id, long soFarBytes, long totalBytes, long speed, int progress) {
    }

    /**
     * path is the downloaded file, or the folder it was unzipped into for an unzip task.
     */
    public void onFinish(int id, String path) {
    }

    public void onError(BaseDownloadTask task, Throwable e) {
    }
}
