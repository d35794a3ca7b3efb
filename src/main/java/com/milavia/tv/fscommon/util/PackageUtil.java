package com.milavia.tv.fscommon.util;

import android.content.Context;

/**
 * Facts about the app's own package.
 */
public class PackageUtil {

	/**
	 * The version name, "" when the package manager can't tell it.
	 */
	public static String getVersionName(Context context) {
		String name = FSDeviceInfo.getAppVersionName(context);
		return name == null ? "" : name;
	}
}
