/*
 * Runs startPickPhoto only once both storage permissions are held: at once if already granted,
 * otherwise after the system prompt, whose answer arrives through onRequestPermissionsResult under
 * request code 0. A denial calls showPermissionDenied instead, and any other request code is
 * ignored.
 */
package com.milavia.tv.viceo.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class UpdateUserInfoActivityPermissionsDispatcher {
	
	private static final int REQUEST_STARTPICKPHOTO = 0;
	
	private static final String[] PERMISSION_STARTPICKPHOTO = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
	
	private UpdateUserInfoActivityPermissionsDispatcher() {
	}
	
	static void startPickPhotoWithPermissionCheck(UpdateUserInfoActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTPICKPHOTO)) {
			target.startPickPhoto();
		} else {
			ActivityCompat.requestPermissions(target, PERMISSION_STARTPICKPHOTO, REQUEST_STARTPICKPHOTO);
		}
	}
	
	static void onRequestPermissionsResult(UpdateUserInfoActivity target, int requestCode, int[] grantResults) {
		switch (requestCode) {
			case REQUEST_STARTPICKPHOTO:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.startPickPhoto();
				} else {
					target.showPermissionDenied();
				}
				break;
			default:
				break;
		}
	}
}
