/*
 * Holds the shared state of one update session: the context, DownloadManager, save directory,
 * callbacks, a checking flag, the last check result, and the id, version, APK path and MD5 of the
 * last download. The four last-download values are kept across runs as one JSON object in a
 * preference entry, written by saveLastDownloadInfo and read back by loadLastDownloadInfo.
 * getLastDownloadStatus asks the DownloadManager about the stored id and maps its status.
 * deleteLastDownload removes that download and the plain files in the save directory. Both rely on
 * setDownloadManager and setSavePath having been called first.
 */
package com.milavia.tv.fupdater;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fsnet.entity.FSUpdateEntity;

import java.io.File;

import org.json.JSONObject;

public class UpdaterContext {
    private static final String TAG = "UpdaterContext";

    private Context context;

    private DownloadManager downloadManager;

    /**
     * Starts empty; deleteLastDownload lists this directory, so it must name a real directory
     * before that call.
     */
    private String savePath = "";

    private UpdaterCallback.DownloadCallback downloadCallback;

    // Status of checking update.
    //  false - no checking
    //  true  - under checking
    private boolean checking = false;

    // The callback to use to report check update result.
    private UpdaterCallback.CheckUpdateCallback checkCallback;

    // Update information from last checking.
    private FSUpdateEntity lastEntity;

    // Information of last downloading.
    private long lastDownloadID = -1L;
    private String lastVersion = "";
    private String lastApkPath = "";
    private String lastApkMD5 = "";

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public void setDownloadManager(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    public UpdaterCallback.CheckUpdateCallback getCheckCallback() { return checkCallback; }

    public void setCheckCallback(UpdaterCallback.CheckUpdateCallback callback) { this.checkCallback = callback; }

    public UpdaterCallback.DownloadCallback getDownloadCallback() {
        return downloadCallback;
    }

    public void setDownloadCallback(UpdaterCallback.DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    public boolean isChecking() {
        return checking;
    }

    public void setChecking(boolean checking) {
        this.checking = checking;
    }

    public long getLastDownloadID() {
        return lastDownloadID;
    }

    public void setLastDownloadID(long lastDownloadID) {
        this.lastDownloadID = lastDownloadID;
    }

    public FSUpdateEntity getLastEntity() {
        return lastEntity;
    }

    public void setLastEntity(FSUpdateEntity lastEntity) { this.lastEntity = lastEntity; }

    public String getLastVersion() { return lastVersion; }

    public void setLastVersion(String lastVersion) { this.lastVersion = lastVersion; }

    public String getLastApkPath() {
        return lastApkPath;
    }

    public void setLastApkPath(String lastApkPath) {
        this.lastApkPath = lastApkPath;
    }

    public String getLastApkMD5() {
        return lastApkMD5;
    }

    public void setLastApkMD5(String lastApkMD5) {
        this.lastApkMD5 = lastApkMD5;
    }

    /**
     * Load the information of last downloading from preference if there is.
     */
    public void loadLastDownloadInfo() {
        // A missing or empty entry leaves the in-memory values at their defaults.
        String strInfo = FSPreference.instance().getString(FSPreference.PrefID.PREF_UPDATE_INFO);
        if (strInfo != null && !strInfo.isEmpty()) {
            try {
                JSONObject jsonInfo = new JSONObject(strInfo);
                // getLong and getString throw JSONException when a key is absent; the catch below
                // logs it and no field changes.
                long id = jsonInfo.getLong("id");
                String version = jsonInfo.getString("version");
                String path = jsonInfo.getString("path");
                String md5 = jsonInfo.getString("md5");
                // Fields are assigned only after all four checks pass, so a partial or invalid
                // record never replaces the current values.
                if (id < 0) return;
                if (version == null || version.isEmpty()) return;
                if (path == null || path.isEmpty()) return;
                if (md5 == null || md5.isEmpty()) return;
                lastDownloadID = id;
                lastVersion = version;
                lastApkPath = path;
                lastApkMD5 = md5;
            } catch (Exception e) {
                FSLogcat.e(TAG, "" + e.getMessage());
            }
        }
    }

    /**
     * Store the information of last downloading to preference.
     */
    public void saveLastDownloadInfo() {
        try {
            JSONObject jsonInfo = new JSONObject();
            // All four keys are written even at their defaults (id -1, empty strings);
            // loadLastDownloadInfo rejects such a record at its id check.
            jsonInfo.put("id", lastDownloadID);
            jsonInfo.put("version", lastVersion);
            jsonInfo.put("path", lastApkPath);
            jsonInfo.put("md5", lastApkMD5);
            FSPreference.instance().putString(FSPreference.PrefID.PREF_UPDATE_INFO,
                    jsonInfo.toString());
        } catch (Exception e) {
            FSLogcat.e(TAG, "" + e.getMessage());
        }
    }

    /**
     * Delete the last downloading and the files in the save path.
     */
    public void deleteLastDownload() {
        try {
            // Only positive ids are removed. The id is reset to 0, not -1, so a later
            // getLastDownloadStatus still queries the manager for id 0 rather than returning NULL
            // at once. The preference copy is unchanged until saveLastDownloadInfo runs.
            if (lastDownloadID > 0) {
                downloadManager.remove(lastDownloadID);
                lastDownloadID = 0;
                lastVersion = "";
                lastApkPath = "";
                lastApkMD5 = "";
            }
            // listFiles returns null when the path is not a readable directory; the loop then
            // throws NullPointerException, which is caught and logged. Only plain files are
            // deleted, and delete results are ignored.
            File saveDir = new File(savePath);
            File[] files = saveDir.listFiles();
            for (File file : files) {
                if (file.isFile()) file.delete();
            }
        } catch (Exception e) {
            FSLogcat.e(TAG, "" + e.getMessage());
        }
    }

    /**
     * To get the download status of the last downloading.
     */
    public UpdaterCallback.DownloadStatus getLastDownloadStatus() {
        // A negative id, such as the initial -1, means no download has been recorded.
        if (lastDownloadID < 0) return UpdaterCallback.DownloadStatus.NULL;

        DownloadManager.Query query = new DownloadManager.Query();
        UpdaterCallback.DownloadStatus status = UpdaterCallback.DownloadStatus.NULL;
        Cursor cursor = null;
        try {
            query.setFilterById(lastDownloadID);
            cursor = downloadManager.query(query);
            // An empty cursor, for example after the download was removed from the manager, leaves
            // the result as NULL.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
                int s = cursor.getInt(index);
                switch (s) {
                // Paused, pending and running all report DOWNLOADING.
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    status = UpdaterCallback.DownloadStatus.DOWNLOADING;
                    break;

                case DownloadManager.STATUS_SUCCESSFUL:
                    // A successful download still reports ERROR if the file at lastApkPath no
                    // longer exists.
                    File file = new File(lastApkPath);
                    if (file != null && file.exists())
                        status = UpdaterCallback.DownloadStatus.DOWNLOAD_COMPLETE;
                    else status = UpdaterCallback.DownloadStatus.ERROR;
                    break;

                case DownloadManager.STATUS_FAILED:
                    status = UpdaterCallback.DownloadStatus.ERROR;
                    break;

                // Any other status value keeps NULL.
                default:
                    break;
                }
            }
        } catch (Exception e) {
            FSLogcat.e(TAG, "" + e.getMessage());
        } finally {
            // The cursor is closed here even when the query or a column lookup throws.
            if (cursor != null) cursor.close();
        }
        return status;
    }
}
