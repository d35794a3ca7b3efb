/*
 * Gates VideoDownloadActivity.download behind external-storage read and write permissions.
 * download runs at once if both are already granted. Otherwise both are requested with code
 * REQUEST_DOWNLOAD, and the activity must forward its result to onRequestPermissionsResult, which
 * calls download or onDenied.
 */
package com.milavia.tv.viceo.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class VideoDownloadActivityPermissionsDispatcher {
  private static final int REQUEST_DOWNLOAD = 1;

  private static final String[] PERMISSION_DOWNLOAD = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private VideoDownloadActivityPermissionsDispatcher() {
  }

  static void downloadWithPermissionCheck(VideoDownloadActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOAD)) {
      target.download();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOAD, REQUEST_DOWNLOAD);
    }
  }

  static void onRequestPermissionsResult(VideoDownloadActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      // Only this request code is handled; any other code is ignored.
      case REQUEST_DOWNLOAD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.download();
      } else {
        target.onDenied();
      }
      break;
      default:
      break;
     }
  }
}
