package com.milavia.tv.viceo.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class VideoPickActivityPermissionsDispatcher {
    private static final int REQUEST_LOADMEDIAINFO = 2;
    private static final String[] PERMISSION_LOADMEDIAINFO = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private VideoPickActivityPermissionsDispatcher() {
    }

    /**
     * Runs loadMediaInfo at once only when both storage permissions are already held. Otherwise it
     * asks for both, and the answer comes back through onRequestPermissionsResult under
     * REQUEST_LOADMEDIAINFO.
     */
    static void loadMediaInfoWithPermissionCheck(VideoPickActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOADMEDIAINFO)) {
            target.loadMediaInfo();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_LOADMEDIAINFO, REQUEST_LOADMEDIAINFO);
        }
    }

    /**
     * @param target The target of the permission request, usually an Activity or Fragment.
     * @param requestCode The request code associated with the requested permission
     * @param grantResults The requested permission result. Possible values are
     * {@link PackageManager#PERMISSION_DENIED} or {@link PackageManager#PERMISSION_GRANTED}
     */
    static void onRequestPermissionsResult(VideoPickActivity target, int requestCode,
                                           int[] grantResults) {
        // Only the code sent by loadMediaInfoWithPermissionCheck is handled, and other codes are
        // ignored. verifyPermissions needs every result granted, so refusing either storage
        // permission leads to onMediaInfoDenied.
        switch (requestCode) {
            case REQUEST_LOADMEDIAINFO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.loadMediaInfo();
                } else {
                    target.onMediaInfoDenied();
                }
                break;
            default:
                break;
        }
    }
}
