package com.milavia.tv.viceo.download;

import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.milavia.tv.fscommon.log.FSLogcat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads the editor's materials, clips and shared videos through FileDownloader (set up by
 * the application). A task is kept per url, under the id FileDownloader derives from its url and
 * path, until it is deleted.
 */
public class DownloaderManager {

    private static final String TAG = "DownloaderManager";
    private static final String ZIP_SUFFIX = ".zip.tmp";

    private static DownloaderManager sInstance;

    private final Map<Integer, FileDownloaderModel> mTasks = new HashMap<>();

    public static synchronized DownloaderManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownloaderManager();
        }
        return sInstance;
    }

    /**
     * Returns the model the manager keeps for url: the one added first for that url, or this one,
     * which then gets its task id (from url and path).
     */
    public synchronized FileDownloaderModel addTask(FileDownloaderModel model, String url) {
        for (FileDownloaderModel known : mTasks.values()) {
            if (TextUtils.equals(known.getUrl(), url)) {
                return known;
            }
        }
        model.setUrl(url);
        int taskId = FileDownloadUtils.generateId(url, downloadPath(model));
        model.setTaskId(taskId);
        mTasks.put(taskId, model);
        return model;
    }

    /**
     * Starts the task added under taskId and reports to callback on the main thread. An unknown
     * id does nothing.
     */
    public void startTask(final int taskId, final FileDownloaderCallback callback) {
        final FileDownloaderModel model;
        synchronized (this) {
            model = mTasks.get(taskId);
        }
        if (model == null || TextUtils.isEmpty(model.getUrl()) || TextUtils.isEmpty(model.getPath())) {
            return;
        }
        FileDownloader.getImpl().create(model.getUrl())
                .setPath(downloadPath(model))
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        callback.onStart(taskId, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes(), task.getStatus());
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        long soFar = task.getLargeFileSoFarBytes();
                        long total = task.getLargeFileTotalBytes();
                        int percent = total > 0 ? (int) (soFar * 100 / total) : 0;
                        callback.onProgress(taskId, soFar, total, task.getSpeed(), percent);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        String path = model.getPath();
                        if (model.getIsunzip() == 1) {
                            try {
                                unzip(new File(task.getTargetFilePath()), new File(path));
                            } catch (IOException e) {
                                callback.onError(task, e);
                                return;
                            } finally {
                                new File(task.getTargetFilePath()).delete();
                            }
                        }
                        long total = task.getLargeFileTotalBytes();
                        callback.onProgress(taskId, total, total, task.getSpeed(), 100);
                        callback.onFinish(taskId, path);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        FSLogcat.e(TAG, "download failed: " + model.getUrl() + " " + e);
                        callback.onError(task, e);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                })
                .start();
    }

    /**
     * True while FileDownloader runs the task (pending, connecting or receiving).
     */
    public boolean isDownloading(int taskId, String path) {
        FileDownloaderModel model;
        synchronized (this) {
            model = mTasks.get(taskId);
        }
        String target = model != null ? downloadPath(model) : path;
        return FileDownloadStatus.isIng(FileDownloader.getImpl().getStatus(taskId, target));
    }

    /**
     * Stops the task, forgets it and clears FileDownloader's record of it, so the same url starts
     * over as a new task.
     */
    public void deleteTaskByTaskId(int taskId) {
        FileDownloaderModel model;
        synchronized (this) {
            model = mTasks.remove(taskId);
        }
        FileDownloader.getImpl().pause(taskId);
        if (model != null) {
            FileDownloader.getImpl().clear(taskId, downloadPath(model));
        }
    }

    /**
     * Deletes what a download left at path (the file and FileDownloader's temp file) and the
     * task's record.
     */
    public void deleteFile(int taskId, String path) {
        synchronized (this) {
            mTasks.remove(taskId);
        }
        FileDownloader.getImpl().pause(taskId);
        if (!TextUtils.isEmpty(path)) {
            FileDownloader.getImpl().clear(taskId, path);
            new File(path).delete();
        }
    }

    /**
     * The file FileDownloader writes: the model's path itself, or a temp zip beside it for an
     * unzip task (the folder then takes the model's path).
     */
    private static String downloadPath(FileDownloaderModel model) {
        if (model.getIsunzip() == 1 && model.getPath() != null) {
            return model.getPath() + ZIP_SUFFIX;
        }
        return model.getPath();
    }

    private static void unzip(File zip, File folder) throws IOException {
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        String root = folder.getCanonicalPath() + File.separator;
        InputStream in = new FileInputStream(zip);
        ZipInputStream zin = new ZipInputStream(in);
        try {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zin.getNextEntry()) != null) {
                File out = new File(folder, entry.getName());
                // Entries that would land outside the folder are refused.
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad zip entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                OutputStream os = new FileOutputStream(out);
                try {
                    int read;
                    while ((read = zin.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                } finally {
                    os.close();
                }
            }
        } finally {
            zin.close();
        }
    }
}
