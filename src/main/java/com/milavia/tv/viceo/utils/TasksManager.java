package com.milavia.tv.viceo.utils;

import android.util.SparseArray;

import com.milavia.tv.viceo.download.DownloaderManager;
import com.milavia.tv.viceo.download.FileDownloaderCallback;

/**
 * A batch of download tasks of DownloaderManager, each with its callback; startTask starts them all.
 */
public class TasksManager {
    private final SparseArray<FileDownloaderCallback> mTasks = new SparseArray<>();

    public void addTask(int taskId, FileDownloaderCallback callback) {
        mTasks.put(taskId, callback);
    }

    public void startTask() {
        for (int i = 0; i < mTasks.size(); i++) {
            DownloaderManager.getInstance().startTask(mTasks.keyAt(i), mTasks.valueAt(i));
        }
    }
}
