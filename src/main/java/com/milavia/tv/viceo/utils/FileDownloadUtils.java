/*
 * Starts asset downloads (music, video clips, shared videos, face and normal pasters) through the
 * DownloaderManager singleton. Each method builds a FileDownloaderModel with a URL and a target
 * path and registers it with addTask. It then starts the task by the id on the model that addTask
 * returns, with a callback that forwards progress, finish and error to the caller's listener.
 * Music downloads save a MusicsMaterial row in FSDB when they finish. Shared videos keep a
 * download record in FSDB while running, and pasters skip starting when their task is already
 * downloading.
 */
package com.milavia.tv.viceo.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.milavia.tv.fscommon.config.FSDirManager;
import com.milavia.tv.fsdb.FSDB;
import com.milavia.tv.fsdb.entity.MusicsMaterial;
import com.milavia.tv.fsnet.entity.material.MusicsMaterialEntity;
import com.milavia.tv.viceo.download.DownloaderManager;
import com.milavia.tv.viceo.download.FileDownloaderCallback;
import com.milavia.tv.viceo.download.FileDownloaderModel;
import com.milavia.tv.viceo.inter.FacePasterDownloadListener;
import com.milavia.tv.viceo.inter.MusicDownloadListener;
import com.milavia.tv.viceo.inter.NormalPasterDownloadListener;
import com.milavia.tv.viceo.inter.VideoDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;

public class FileDownloadUtils {

    /**
     * Effect type set on every music download model.
     */
    private final static int MUSIC_TYPE = 5;

    public static void downloadMusic(final MusicsMaterialEntity musicsMaterialEntity, final MusicDownloadListener listener) {
        FileDownloaderModel fileDownloaderModel = new FileDownloaderModel();
        fileDownloaderModel.setUrl(musicsMaterialEntity.getUrl());
        fileDownloaderModel.setName(musicsMaterialEntity.getName());
        // The entity id is a string parsed to int, so a non-numeric id throws here, before any
        // task is added.
        fileDownloaderModel.setId(Integer.parseInt(musicsMaterialEntity.getId()));
        // The file is named by the entity's md5 inside the music cache directory, for example md5
        // "abc" gives "<music cache>/abc".
        fileDownloaderModel.setPath(FSDirManager.instance().getCachePath(FSDirManager.CacheDir.MUSIC_ASSETS) + "/" + musicsMaterialEntity.getMd5());
        fileDownloaderModel.setEffectType(MUSIC_TYPE);
        // The task is started by the id on the model that addTask returns, not on the model built
        // above.
        FileDownloaderModel taskModel = DownloaderManager.getInstance().addTask(fileDownloaderModel, fileDownloaderModel.getUrl());
        DownloaderManager.getInstance().startTask(taskModel.getTaskId(), new FileDownloaderCallback() {
            @Override
            public void onProgress(int id, long soFarBytes, long totalBytes, long speed, int progress) {
                listener.onDownloadChanged(progress);
            }

            @Override
            public void onFinish(int id, String path) {
                // The database row combines the entity's fields with the path the downloader
                // reported. It is stored before the listener is told, so the listener can already
                // find it.
                MusicsMaterial musicsMaterial = new MusicsMaterial();
                musicsMaterial.setIcon(musicsMaterialEntity.getIcon());
                musicsMaterial.setName(musicsMaterialEntity.getName());
                musicsMaterial.setId(musicsMaterialEntity.getId());
                musicsMaterial.setMd5(musicsMaterialEntity.getMd5());
                musicsMaterial.setUrl(musicsMaterialEntity.getUrl());
                musicsMaterial.setPath(path);
                FSDB.instance().getMusicsMaterialAPI().addMusicsMaterial(musicsMaterial);
                // The listener receives the entity id parsed again, not the downloader's task id
                // given to this callback.
                listener.onDownloadFinish(Integer.parseInt(musicsMaterialEntity.getId()), path);
            }

            @Override
            public void onError(BaseDownloadTask task, Throwable e) {
                listener.onDownloadError();
            }
        });
    }


    public static void downloadVideo(String videoPath, final VideoDownloadListener callback) {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }

        // The file name is the last "/" segment, so "…/clips/a.mp4" gives "a.mp4", and any query
        // string stays part of the name. A path made only of slashes splits to zero elements, and
        // then nothing is downloaded.
        String[] tmps = videoPath.split("/");
        if (tmps.length >= 1) {
            final String name = tmps[tmps.length - 1];
            FileDownloaderModel fileDownloaderModel = new FileDownloaderModel();
            fileDownloaderModel.setUrl(videoPath);
            // Video clips are saved in the video clip cache directory.
            fileDownloaderModel.setPath(FSDirManager.instance().getCachePath(FSDirManager.CacheDir.VIDEO_CLIP) + "/" + name);
            FileDownloaderModel taskModel = DownloaderManager.getInstance().addTask(fileDownloaderModel, fileDownloaderModel.getUrl());
            DownloaderManager.getInstance().startTask(taskModel.getTaskId(), new FileDownloaderCallback() {
                @Override
                public void onProgress(int id, long soFarBytes, long totalBytes, long speed, int progress) {
                    callback.onDownloadChanged(id, progress);
                }

                @Override
                public void onFinish(int id, String path) {
                    callback.onDownloadFinish(id, path);
                }

                @Override
                public void onError(BaseDownloadTask task, Throwable e) {
                    callback.onDownloadError();
                }
            });
        }
    }

    public static void shareDownloadVideo(String videoPath, final VideoDownloadListener callback) {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }

        String[] tmps = videoPath.split("/");
        if (tmps.length >= 1) {
            final String name = tmps[tmps.length - 1];
            FileDownloaderModel fileDownloaderModel = new FileDownloaderModel();
            fileDownloaderModel.setUrl(videoPath);
            // The target path comes from FilePathUtils: DCIM/Camera when that folder exists,
            // otherwise DCIM.
            fileDownloaderModel.setPath(FilePathUtils.getFilePath(name));
            FileDownloaderModel taskModel = DownloaderManager.getInstance().addTask(fileDownloaderModel, fileDownloaderModel.getUrl());
            // A record keyed by task id and target path is written before the start. onFinish
            // deletes it and onError leaves it in place.
            FSDB.instance().getmFileDownloadRecordApi().addFileDownloadRecord(taskModel.getTaskId(), FilePathUtils.getFilePath(name));
            DownloaderManager.getInstance().startTask(taskModel.getTaskId(), new FileDownloaderCallback() {
                @Override
                public void onProgress(int id, long soFarBytes, long totalBytes, long speed, int progress) {
                    callback.onDownloadChanged(id, progress);
                }

                @Override
                public void onFinish(int id, String path) {
                    // The record is removed before the callback is told the download is finished.
                    FSDB.instance().getmFileDownloadRecordApi().deleteDownloadFile(id,path);
                    callback.onDownloadFinish(id, path);
                }

                @Override
                public void onError(BaseDownloadTask task, Throwable e) {
                    callback.onDownloadError();
                }
            });
        }
    }

    /**
     * Rebuilds a model with the same URL and a DCIM target path to get a task id from addTask,
     * then deletes that task. It does not check whether anything is currently running.
     */
    public static void cancelDownload(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }

        String[] tmps = videoPath.split("/");
        if (tmps.length >= 1) {
            final String name = tmps[tmps.length - 1];
            FileDownloaderModel fileDownloaderModel = new FileDownloaderModel();
            fileDownloaderModel.setUrl(videoPath);
            fileDownloaderModel.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "DCIM" + File.separator + name);
            FileDownloaderModel taskModel = DownloaderManager.getInstance().addTask(fileDownloaderModel, fileDownloaderModel.getUrl());
            DownloaderManager.getInstance().deleteTaskByTaskId(taskModel.getTaskId());
        }
    }


    /*****
     * 贴纸资源下载
     */

    public static void downloadFacePaster(final int id,
                                          String url,
                                          String name,
                                          final FacePasterDownloadListener listener) {

        FileDownloaderModel fileDownloaderModel = new FileDownloaderModel();
        fileDownloaderModel.setUrl(url);
        fileDownloaderModel.setId(id);
        fileDownloaderModel.setPath(FSDirManager.instance().getCachePath(FSDirManager.CacheDir.FACE_ASSETS) + "/" + name);
        fileDownloaderModel.setIsunzip(1);
        final FileDownloaderModel taskModel = DownloaderManager.getInstance().addTask(fileDownloaderModel, url);
        // When the same task id and path are already downloading, the method returns without
        // starting. The listener passed to this call then gets no callbacks.
        if (DownloaderManager.getInstance().isDownloading(taskModel.getTaskId(), taskModel.getPath())) {

            return;
        }
        DownloaderManager.getInstance().startTask(taskModel.getTaskId(), new FileDownloaderCallback() {
            @Override
            public void onProgress(int id, long soFarBytes, long totalBytes, long speed, int progress) {
                listener.onDownloadChanged(progress);
            }

            @Override
            public void onFinish(int id, final String path) {
                listener.onDownloadFinish(path);
                // The task is removed only after the listener has been notified, so a later call
                // for the same asset registers it again.
                DownloaderManager.getInstance().deleteTaskByTaskId(taskModel.getTaskId());
            }

            @Override
            public void onError(BaseDownloadTask task, Throwable e) {
                listener.onDownloadError();
            }
        });
    }

    /**
     * Same flow as downloadFacePaster, but the file is saved in the normal-assets cache directory.
     */
    public static void downloadNormalPaster(final int id,
                                            String url,
                                            String name,
                                            final NormalPasterDownloadListener listener) {
        FileDownloaderModel fileDownloaderModel = new FileDownloaderModel();
        fileDownloaderModel.setUrl(url);
        fileDownloaderModel.setId(id);
        fileDownloaderModel.setPath(FSDirManager.instance().getCachePath(FSDirManager.CacheDir.NORMAL_ASSETS) + "/" + name);
        fileDownloaderModel.setIsunzip(1);
        final FileDownloaderModel taskModel = DownloaderManager.getInstance().addTask(fileDownloaderModel, url);
        if (DownloaderManager.getInstance().isDownloading(taskModel.getTaskId(), taskModel.getPath())) {
            return;
        }
        DownloaderManager.getInstance().startTask(taskModel.getTaskId(), new FileDownloaderCallback() {
            @Override
            public void onProgress(int id, long soFarBytes, long totalBytes, long speed, int progress) {
                listener.onDownloadChanged(progress);
            }

            @Override
            public void onFinish(int id, final String path) {
                listener.onDownloadFinish(path);
                DownloaderManager.getInstance().deleteTaskByTaskId(taskModel.getTaskId());
            }

            @Override
            public void onError(BaseDownloadTask task, Throwable e) {
                listener.onDownloadError();
            }
        });
    }
}
