package com.milavia.tv.fscommon.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StatFs;
import android.telephony.TelephonyManager;

/**
 * Device facts grouped by subject, read from the Android APIs. Where FSDeviceInfo already reads a
 * fact, it is asked.
 */
public class FSDevice {

	public static class ApplicationInfos {

		public static String getCurrentVersionName(Context context) {
			return FSDeviceInfo.getAppVersionName(context);
		}

		public static int getCurrentVersionCode(Context context) {
			return FSDeviceInfo.getAppVersionCode(context);
		}
	}

	public static class OS {

		public static String getVersion() {
			return FSDeviceInfo.getOSVersion();
		}

		public static String getModel() {
			return Build.MODEL;
		}

		public static String getAndroidID(Context context) {
			return FSDeviceInfo.getAndroidID(context);
		}
	}

	public static class Wifi {

		public static String getMacAddress(Context context) {
			return FSDeviceInfo.getMacAddress(context);
		}
	}

	public static class Dev {

		/**
		 * The IMEI, or "" when the app may not read it or the device has none.
		 */
		public static String getDeviceID(Context context) {
			try {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				String id = tm == null ? null : tm.getDeviceId();
				return id == null ? "" : id;
			} catch (Exception e) {
				return "";
			}
		}
	}

	public static class FileSystem {

		/**
		 * Free bytes of the file system that holds path, 0 when it can't be read.
		 */
		public static long getAvailableSize(String path) {
			try {
				return new StatFs(path).getAvailableBytes();
			} catch (Exception e) {
				return 0;
			}
		}

		public static long getTotalSize(String path) {
			try {
				return new StatFs(path).getTotalBytes();
			} catch (Exception e) {
				return 0;
			}
		}
	}

	public static class Network {

		public enum Type {
			WIFI, MOBILE, OTHER, UNKNOWN
		}

		public static NetworkInfo getCurrentActiveNetwork(Context context) {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			return cm == null ? null : cm.getActiveNetworkInfo();
		}

		public static boolean isAvailable(Context context) {
			NetworkInfo info = getCurrentActiveNetwork(context);
			return info != null && info.isAvailable() && info.isConnected();
		}

		/**
		 * UNKNOWN when there is no usable network.
		 */
		public static Type getType(Context context) {
			NetworkInfo info = getCurrentActiveNetwork(context);
			if (info == null || !info.isConnected()) {
				return Type.UNKNOWN;
			}
			switch (info.getType()) {
			case ConnectivityManager.TYPE_WIFI:
				return Type.WIFI;
			case ConnectivityManager.TYPE_MOBILE:
				return Type.MOBILE;
			default:
				return Type.OTHER;
			}
		}

		/**
		 * The active network's type name ("WIFI", "MOBILE" ...), null when there is none.
		 */
		public static String getTypeName(Context context) {
			NetworkInfo info = getCurrentActiveNetwork(context);
			return info == null ? null : info.getTypeName();
		}
	}
}
