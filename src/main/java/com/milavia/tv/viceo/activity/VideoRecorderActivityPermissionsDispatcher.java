/*
 * Runs VideoRecorderActivity's media setup only once camera, microphone and external storage read
 * and write access are all granted. callMediaPermissionWithPermissionCheck either calls
 * callMediaPermission at once or requests the four permissions under request code 3. The activity
 * must forward its permission result to onRequestPermissionsResult, which then calls
 * callMediaPermission or callPermissionDenied.
 */
package com.milavia.tv.viceo.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class VideoRecorderActivityPermissionsDispatcher {
    private static final int REQUEST_CALLMEDIAPERMISSION = 3;

    private static final String[] PERMISSION_CALLMEDIAPERMISSION = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private VideoRecorderActivityPermissionsDispatcher() {
    }

    static void callMediaPermissionWithPermissionCheck(VideoRecorderActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLMEDIAPERMISSION)) {
            target.callMediaPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CALLMEDIAPERMISSION, REQUEST_CALLMEDIAPERMISSION);
        }
    }

    /**
     * Other request codes are ignored, so the activity can forward every permission result here.
     */
    static void onRequestPermissionsResult(VideoRecorderActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLMEDIAPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callMediaPermission();
                } else {
                    target.callPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
