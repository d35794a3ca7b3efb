/*
 * Checks a server for a newer build of the app, downloads it through the Android DownloadManager
 * and launches the system installer. init puts the save path, callbacks and DownloadManager into
 * one UpdaterContext, registers a receiver for download-complete broadcasts and reloads the last
 * saved download record, and destroy unregisters the receiver. check maps the app type to a
 * numeric id, allows one request at a time, and hands the check callback the saved APK path when
 * that same version has already finished downloading. startDownLoad enqueues the request and saves
 * its id, version, path and MD5. The receiver matches the broadcast against that saved id, and
 * install checks the MD5 before it opens the APK.
 */
package com.milavia.tv.fupdater;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.milavia.tv.fscommon.appinfo.FSAppInfo;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSDevice;
import com.milavia.tv.fscommon.util.FSDigest;
import com.milavia.tv.fsnet.entity.FSUpdateEntity;
import com.milavia.tv.fsnet.rest.FSUpdate;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

import retrofit2.Response;

/**
 * All check and download state lives in mUpdaterContext, and init fills in its callbacks and
 * context, so init must run before check, download or install.
 */
public class UpdaterImpl extends Updater {

    public static final String TAG = "UpdaterImpl";

    /**
     * Numeric client ids sent to the update service in place of the app type string; check picks
     * one for each matching APP_TYPE_ or VSMART_ name.
     */
    public final static int VSMART_ID = 41;
    public final static int VLIFE_ID = 42;
    public final static int VSPORT_ID = 43;
    public final static int VPOPULAR_ID = 47;
    public final static int VGAME_ID = 49;
    public final static int VCAR_ID = 50;
    public final static int VVICEO_ID = 53;

    public final static String APP_TYPE_GAME = "aphone_v_game";
    public final static String APP_TYPE_POPULAR = "aphone_v_popular";
    public final static String APP_TYPE_CAR = "aphone_v_car";
    public final static String APP_TYPE_VICEO = "aphone_v_viceo";
    public final static String VSMART_APHONE = "aphone_v_smart";
    public final static String VSMART_ALIFE   = "aphone_v_life";
    public final static String VSMART_ASOPRT  = "aphone_v_sport";
    public final static int APAD_ID           = 5;
    public final static int APHONE_ID         = 7;
    public final static int KUAIKAN_ID        = 31;

    /**
     * Set by init and cleared by destroy; destroy unregisters the receiver only while it is
     * non-null, and isDownLoadMgrAvailable reads it.
     */
    private Context mContext;

    /**
     * Shared with UpdateBroadcastReceiver, so the download id that startDownLoad records is the
     * one the receiver compares against.
     */
    private UpdaterContext mUpdaterContext = new UpdaterContext();
    private BroadcastReceiver mReceiver;

    public UpdaterImpl() {

    }

    @Override
    public void init(Context context,
                     String savePath,
                     UpdaterCallback.CheckUpdateCallback checkCallback,
                     UpdaterCallback.DownloadCallback downloadCallback) {
        mContext = context;

        mUpdaterContext.setSavePath(savePath);
        mUpdaterContext.setContext(context);
        mUpdaterContext.setCheckCallback(checkCallback);
        mUpdaterContext.setDownloadCallback(downloadCallback);
        mUpdaterContext.setDownloadManager((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        mReceiver = new UpdateBroadcastReceiver(mUpdaterContext);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The receiver is registered on this context, which is why mContext is kept: destroy must
        // unregister it on the same object.
        context.registerReceiver(mReceiver, filter);
        // Reads back the record that startDownLoad saves, so the comparisons in check, download
        // and the receiver also see values from an earlier session.
        mUpdaterContext.loadLastDownloadInfo();
    }

    @Override
    public void destroy() {
        if(null != mContext){
            try{
                // Unregistering throws if the receiver isn't registered; the error is only logged.
                mContext.unregisterReceiver(mReceiver);
            }catch (Exception e){
                FSLogcat.e(TAG, "error: " + e.getMessage());
            }
        }
        // Clearing mContext makes a repeated destroy skip the unregister call.
        mContext = null;
    }

    @Override
    public void check(String appId,
                      String appType,
                      String channel,
                      String packageName) {
        // Only one check runs at a time; a call made while a request is outstanding is dropped
        // without any callback.
        if (mUpdaterContext.isChecking()) {
            return;
        }
        // Maps the app type, ignoring case, to its client id; for example "APHONE_V_GAME" gives
        // 49. An unknown type returns before the checking flag is set, so no callback fires, and a
        // null appType throws from equalsIgnoreCase.
        int index = 0;
        if(appType.equalsIgnoreCase(VSMART_APHONE)) {
            index = VSMART_ID;
        } else if (appType.equalsIgnoreCase(VSMART_ALIFE)){
            index = VLIFE_ID;
        } else if (appType.equalsIgnoreCase(VSMART_ASOPRT)){
            index = VSPORT_ID;
        } else if (appType.equalsIgnoreCase(APP_TYPE_POPULAR)) {
            index = VPOPULAR_ID;
        } else if (appType.equalsIgnoreCase(APP_TYPE_GAME)) {
            index = VGAME_ID;
        } else if (appType.equalsIgnoreCase(APP_TYPE_CAR)) {
            index = VCAR_ID;
        } else if (appType.equalsIgnoreCase(APP_TYPE_VICEO)) {
            index = VVICEO_ID;
        } else{
            FSLogcat.e(TAG, "check unknown client:" + appType);
            return;
        }

        // Cleared in the finally blocks of onNext and onError, so either outcome lets check run
        // again.
        mUpdaterContext.setChecking(true);

        Observer<Response<FSUpdateEntity>> observer = new Observer<Response<FSUpdateEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(Response<FSUpdateEntity> response) {
                try {
                    FSUpdateEntity entity = response.body();
                    FSLogcat.i(TAG, "onSuccess:" + entity.getFlag() + "-->" + entity.getVersion());
                    // A saved path is passed only when the server version is non-empty, equals the
                    // last downloaded version and that download completed. With server 2.1, saved
                    // 2.1 and DOWNLOAD_COMPLETE the caller gets the APK path; with saved 2.0 it
                    // gets "" and must download.
                    if(TextUtils.isEmpty(entity.getVersion())
                            || !entity.getVersion().equals(mUpdaterContext.getLastVersion())
                            || mUpdaterContext.getLastDownloadStatus() != UpdaterCallback.DownloadStatus.DOWNLOAD_COMPLETE ) {
                        mUpdaterContext.getCheckCallback().onSuccess(entity, "");
                    }else {
                        mUpdaterContext.getCheckCallback().onSuccess(entity, mUpdaterContext.getLastApkPath());
                    }
                } catch (Exception e) {
                    FSLogcat.e(TAG, "onSuccess:" + e.getMessage());
                    // e.g. an error status, which has no body: a failed check, not one left running
                    mUpdaterContext.getCheckCallback().onError();
                } finally {
                    mUpdaterContext.setChecking(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                FSLogcat.e(TAG, "onError:" + e.toString());
                try {
                    mUpdaterContext.getCheckCallback().onError();
                } catch (Exception exception) {
                    FSLogcat.e(TAG, "onFailed:" + exception.getMessage());
                } finally {
                    mUpdaterContext.setChecking(false);
                }
            }

            @Override
            public void onComplete() {}
        };
        // The result arrives through the observer above. Along with the client id, the request
        // carries the installed version name, the channel, the Wi-Fi MAC address and the package
        // name.
        FSUpdate.instance().checkAppUpdate(String.valueOf(index),
                FSAppInfo.VERISON_NAME,
                channel, FSDevice.Wifi.getMacAddress(mUpdaterContext.getContext()), packageName, observer);
    }

    @Override
    public void download(FSUpdateEntity entity, boolean allowMobile, boolean notify) {
        try {
            FSLogcat.i(TAG, "entry version :" + entity.getVersion() + " =!= module version :" + mUpdaterContext.getLastVersion());

            // Enqueues again unless this exact version is currently DOWNLOADING; a completed or
            // failed download of the same version, or any other version, starts afresh.
            if (entity.getVersion().equals(mUpdaterContext.getLastVersion())) {
                UpdaterCallback.DownloadStatus status = mUpdaterContext.getLastDownloadStatus();
                FSLogcat.i(TAG, "status is :" + status);
                if (status == UpdaterCallback.DownloadStatus.DOWNLOAD_COMPLETE) {
                    startDownLoad(entity, allowMobile, notify);
                } else if (status != UpdaterCallback.DownloadStatus.DOWNLOADING) {
                    startDownLoad(entity, allowMobile, notify);
                }
            } else {
                startDownLoad(entity, allowMobile, notify);
            }
        } catch (Exception e) {
            // Failures here, such as a null version, are only logged and the download callback is
            // not told.
            FSLogcat.e(TAG, "download:" + e.getMessage());
        }
    }

    private void startDownLoad(FSUpdateEntity entity, boolean allowMobile, boolean notify) {
        try {

            FSLogcat.i(TAG, "startDownLoad lastDownloadID is :" + mUpdaterContext.getLastDownloadID());
            // The previous download is cleared before its id is overwritten below; the receiver
            // only reacts to the newest id.
            mUpdaterContext.deleteLastDownload();

            File apk = new File(mUpdaterContext.getSavePath() + "/" + entity.getName());
            // The server-supplied name is checked after canonicalising, so a name like "../x.apk"
            // that resolves outside the save directory is refused with onError(0).
            if (!isInsideDir(new File(mUpdaterContext.getSavePath() + "/"), apk)) {
                FSLogcat.e(TAG, "startDownLoad invalid name:" + entity.getName());
                mUpdaterContext.getDownloadCallback().onError(0);
                return;
            }
            // The URL is decoded once before parsing, so percent-escapes sent by the server become
            // literal characters.
            Uri uri = Uri.parse(URLDecoder.decode(entity.getUrl()));
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setDestinationUri(Uri.fromFile(apk));
            request.setTitle(entity.getName());
            request.setMimeType("application/vnd.android.package-archive");
            if (!allowMobile)
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);

            long downloadId = mUpdaterContext.getDownloadManager().enqueue(request);
            FSLogcat.i(TAG, "startDownLoad downloadId is :" + downloadId);
            //set up last saved download info
            mUpdaterContext.setLastDownloadID(downloadId);
            mUpdaterContext.setLastVersion(entity.getVersion());
            mUpdaterContext.setLastApkPath(apk.getAbsolutePath());
            mUpdaterContext.setLastApkMD5(entity.getMd5());
            // Persisted so the receiver, and a later session, can match the completion broadcast
            // by this id and verify the file by its MD5.
            mUpdaterContext.saveLastDownloadInfo();
        }catch (IllegalArgumentException e){
            e.printStackTrace();
            // An IllegalArgumentException is reported as -3 when the system download provider is
            // disabled and as 0 otherwise, so the caller can tell the two apart.
            if (isDownLoadMgrAvailable()) {
                mUpdaterContext.getDownloadCallback().onError(0);
            } else {
                mUpdaterContext.getDownloadCallback().onError(-3);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FSLogcat.e(TAG, "startDownLoad Exception:" + e.getMessage());
            mUpdaterContext.getDownloadCallback().onError(0);
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
     * trailing separator stops a sibling such as /data/apks2/x.apk from passing for the base
     * /data/apks. The file need not exist yet.
     */
    private static boolean isInsideDir(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    @Override
    public boolean install(String version, String path) {
        try {
            String md5String = FSDigest.md5(new File(path));
            // The file must match the MD5 saved with the download, ignoring case; a null digest
            // skips the comparison and the install goes ahead.
            if (md5String != null && !md5String.equalsIgnoreCase(mUpdaterContext.getLastApkMD5())) {
                FSLogcat.e(TAG, "pass md5String: " + md5String);
                FSLogcat.e(TAG, "Last md5String: " + mUpdaterContext.getLastApkMD5());
                return false;
            }
            String cmd = "chmod 755 " + path;
            Runtime.getRuntime().exec(cmd);

            // The file is shared through this app's FileProvider under the authority
            // "<package>.provider". If its paths don't cover the file, getUriForFile throws and
            // install returns false.
            Uri uri = FileProvider.getUriForFile(mUpdaterContext.getContext(),
                    mUpdaterContext.getContext().getPackageName() + ".provider",
                    new File(path));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK is needed because the stored context may not be an Activity; the read grant
            // lets the installer open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mUpdaterContext.getContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            FSLogcat.e(TAG, "install:" + e.getMessage());
            return false;
        }
    }

    @Override
    public void resume() {
        // statusListener comes from Updater; resume reports the current download status to it only
        // when one is set.
        if (statusListener != null) {
            statusListener.onStatus(mUpdaterContext.getLastDownloadStatus());
        }
    }

    /**
     * Static, so it holds no reference to the updater; it reads the id, version, path and MD5 to
     * check against from the shared UpdaterContext.
     */
    private static class UpdateBroadcastReceiver extends BroadcastReceiver {
        UpdaterContext mContext;

        UpdateBroadcastReceiver(UpdaterContext context) {
            mContext = context;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    // Broadcasts for any other download, including earlier ones from this updater,
                    // are only logged; -1 means the id extra was missing.
                    if (downloadId == mContext.getLastDownloadID() && downloadId != -1) {
                        DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(downloadId);
                        Cursor c = dManager.query(query);
                        String localName = null;
                        try {
                            // If the query returns no row, localName stays null and onError(0) is
                            // reported.
                            if (c.moveToFirst()) {
                                String path = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                                localName = path;
                            }
                        } finally {
                            c.close();
                        }

                        if (localName != null) {
                            // The version reported is the one saved with the download, not one
                            // read from the file.
                            mContext.getDownloadCallback().onComplete(mContext.getLastVersion(), localName);
                        } else {
                            mContext.getDownloadCallback().onError(0);
                        }
                    } else {
                        FSLogcat.e(TAG, "extra downloadId:" + downloadId);
                        FSLogcat.e(TAG, "LastDownloadID  :" + mContext.getLastDownloadID());
                    }
                }
            } catch (Exception e) {
                // Any failure above falls back to the saved APK path: a matching MD5 reports
                // completion with that path, otherwise onError(0).
                String md5String = FSDigest.md5(new File(mContext.getLastApkPath()));
                if (md5String != null && md5String.equalsIgnoreCase(mContext.getLastApkMD5())) {
                    mContext.getDownloadCallback().onComplete(mContext.getLastVersion(), mContext.getLastApkPath());
                } else {
                    mContext.getDownloadCallback().onError(0);
                }
            }
        }
    }

    // The system download provider counts as unavailable when it has been disabled in any way
    private boolean isDownLoadMgrAvailable(){
        // Uses mContext, so it relies on init having run and destroy not yet having cleared it.
        PackageManager pm = mContext.getPackageManager();
        int state = pm.getApplicationEnabledSetting("com.android.providers.downloads");
        FSLogcat.i(TAG, "isDownLoadMgrAvailable:" + state);
        // DEFAULT and ENABLED count as available; every disabled state counts as unavailable.
        return !(state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED ||
                state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER);
    }


}
