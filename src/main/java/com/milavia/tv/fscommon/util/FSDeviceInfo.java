/*
 * Gathers device, build, app, network, display, time and SIM or cell details from Android system
 * services, package data and static build fields, returning them as plain strings and numbers. The
 * class keeps no state, and each getter works on its own. Many lookups catch their exceptions and
 * return null, zero, "UNKNOWN" or a fixed placeholder instead of throwing. getMacAddress feeds
 * getMacAddressNoFormat, getDisplayMetrics feeds getResoluton, and getSIMInfo hands the telephony
 * service to the nested SIMInfo builder. TestAllFunction calls most of the getters in turn to
 * build one labelled string.
 */
package com.milavia.tv.fscommon.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.milavia.tv.fscommon.appinfo.FSAppInfo;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class FSDeviceInfo {

	/**
	 * 获取Android ID
	 * 
	 * @param context
	 * @return
	 */
	public static String getAndroidID(Context context) {
		// Nothing is caught here, so a null context throws instead of returning a fallback.
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/**
	 * 获取硬件地址
	 * 
	 * @param context
	 * @return
	 */
	public static String getMacAddress(Context context) {
		// Any exception is printed and swallowed. The method always returns a string: the address
		// lower-cased in the default locale, or the all-zero placeholder when there is no Wi-Fi
		// info or no address.
		try {
			WifiInfo wInfo = getWifiInfo(context);
			if (wInfo != null) {
				String mac = wInfo.getMacAddress();
				if (mac != null) {
					return mac.toLowerCase(Locale.getDefault());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "00:00:00:00:00:00";
	}

	public static String getMacAddressNoFormat(Context context) {
		// Strips the colons from getMacAddress, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff" and
		// the fallback becomes twelve zeros.
		return getMacAddress(context).replace(":", "");
	}

	/**
	 * 获取WIFI设备信息
	 * 
	 * @param context
	 * @return
	 */
	private static WifiInfo getWifiInfo(Context context) {
		// Null when the context, the Wi-Fi service or its connection info is missing, so callers
		// must null-check.
		if (context != null) {
			WifiManager mWifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			if (mWifiManager != null) {
				WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
				if (wifiInfo != null) {
					return wifiInfo;
				}
			}
		}
		return null;
	}

	/**
	 * This and the other Build getters below ignore their Context argument and return the static
	 * build field directly.
	 */
	public static String getBuildBOARD(Context context) {
		return android.os.Build.BOARD;
	}

	public static String getBuildBRAND(Context context) {
		return android.os.Build.BRAND;
	}

	public static String getBuildCPUABI(Context context) {
		return android.os.Build.CPU_ABI;
	}

	public static String getBuildDEVICE(Context context) {
		return android.os.Build.DEVICE;
	}

	public static String getBuildDISPLAY(Context context) {
		return android.os.Build.DISPLAY;
	}

	public static String getBuildFINGERPRINT(Context context) {
		return android.os.Build.FINGERPRINT;
	}

	public static String getBuildHOST(Context context) {
		return android.os.Build.HOST;
	}

	public static String getBuildID(Context context) {
		return android.os.Build.ID;
	}

	public static String getBuildMANUFACTURER(Context context) {
		return android.os.Build.MANUFACTURER;
	}

	@SuppressWarnings("deprecation")
	public static String getBuildMODEL(Context context) {
		return android.os.Build.MODEL;
	}

	public static String getBuildPRODUCT(Context context) {
		return android.os.Build.PRODUCT;
	}

	public static String getBuildTAGS(Context context) {
		return android.os.Build.TAGS;
	}

	public static long getBuildTIME(Context context) {
		return android.os.Build.TIME;
	}

	public static String getBuildTYPE(Context context) {
		return android.os.Build.TYPE;
	}

	public static String getBuildUSER(Context context) {
		return android.os.Build.USER;
	}

	/**
	 * 获取fudid
	 * 
	 * @return
	 */
	public static String getFUUID() {
		// Returns the static FUDID field of FSAppInfo as it stands at call time; no device source
		// is read.
		return FSAppInfo.FUDID;
	}

	/**
	 * 获取应用包名
	 * 
	 * @param context
	 * @return
	 */
	public static String getPackageName(Context context) {
		// With a null context, getPackageName throws inside the try, so the result is null rather
		// than a crash.
		String packageName = null;
		try {
			packageName = context.getPackageName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return packageName;
	}

	/**
	 * 获取当前运行的Activity
	 * 
	 * @param context
	 * @return
	 */
	public static String getRunningActivityName(Context context) {
		// "UNKNOWN" comes back only for a null context. Otherwise the result is the top activity
		// class of the first running task, or null when the activity service is missing or the
		// lookup throws, for example when an empty task list makes get(0) fail.
		if (context != null) {
			String activityName = null;
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			if (activityManager != null) {
				try {
					List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
							.getRunningTasks(1);
					activityName = runningTaskInfos.get(0).topActivity
							.getClassName();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return activityName;
		}
		return "UNKNOWN";
	}

	/**
	 * 获取应用版本
	 * 
	 * @param context
	 * @return
	 */
	public static String getAppVersionName(Context context) {
		String appVersion = null;
		try {
			appVersion = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appVersion;
	}

	/**
	 * 获取应用版本
	 * 
	 * @param context
	 * @return
	 */
	public static int getAppVersionCode(Context context) {
		// Zero is returned when the package lookup fails, the same value a real versionCode of 0
		// would give.
		int appVersion = 0;
		try {
			appVersion = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appVersion;
	}

	/**
	 * OSName "Android"
	 * 
	 * @return
	 */
	public static String getOSName() {
		return "Android";
	}

	/**
	 * IRSDK版本
	 * 
	 * @return
	 */
	public static String getIRSDKVersion() {
		return "2.3.1";
	}

	/**
	 * 获取网络类型
	 * 
	 * @param context
	 * @return
	 */
	public static String getNetworkType(Context context) {
		// Only two connection types are mapped: Wi-Fi gives "WIFI" and every mobile connection
		// gives "3G". Other types, no active network, a null context or any exception all give
		// "UNKNOWN".
		if (context != null) {
			try {
				ConnectivityManager manager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (manager != null) {
					NetworkInfo networkInfo = manager.getActiveNetworkInfo();
					if (networkInfo != null) {
						if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
							return "WIFI";
						} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
							return "3G";
						}
					}
				}
			} catch (Exception e) {

			}

		}
		return "UNKNOWN";
	}

	/**
	 * 获取屏幕尺寸
	 * 
	 * @param context
	 * @return
	 */
	public static DisplayMetrics getDisplayMetrics(Context context) {
		// Only NullPointerException is caught, for example from a null context or a missing window
		// service, and then null is returned; other exceptions propagate.
		try {
			DisplayMetrics metrics = new DisplayMetrics();
			((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(metrics);
			return metrics;
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 设备分辨率
	 * 
	 * @param context
	 * @return
	 */
	public static String getResoluton(Context context) {
		// Width comes first, then height, joined by an asterisk, so 1080 by 1920 pixels gives
		// "1080*1920"; null when no metrics were obtained.
		DisplayMetrics metrics = getDisplayMetrics(context);
		if (metrics != null) {
			return "" + metrics.widthPixels + "*" + metrics.heightPixels;
		}
		return null;
	}

	/**
	 * 获取设备时区相差时间
	 * 
	 * @param context
	 * @return
	 */
	public static int getTimeZoneOffset(Context context) {
		try {
			TimeZone timeZone = TimeZone.getDefault();
			// The result is the offset from UTC in milliseconds at the current instant, so
			// daylight saving is included; a zone at UTC+8 gives 28800000. The context argument is
			// unused, and failure returns 0.
			return timeZone.getOffset(GregorianCalendar.getInstance(timeZone)
					.getTimeInMillis());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 获取设备系统版本
	 * 
	 * @return
	 */
	public static String getOSVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * 获取Targetsdk版本
	 * 
	 * @param context
	 * @return
	 */
	public static int getTargetSDKVersion(Context context) {
		int version = 0;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			version = info.applicationInfo.targetSdkVersion;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 获取渠道
	 * 
	 * @param context
	 * @return
	 */
	public static String getChannel(Context context) {
		// The empty string is returned if the lookup throws, for example when the app has no
		// meta-data and metaData is null. If the bundle exists but lacks "ire_channel", getString
		// yields null instead.
		String channel = "";
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(FSDeviceInfo.getPackageName(context),
							PackageManager.GET_META_DATA);
			channel = appInfo.metaData.getString("ire_channel");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return channel;
	}

	/**
	 * 获取日期信息
	 * 
	 * @return
	 */
	public static String getDate(String dateFormate) {
		// Formats the current time with the given pattern in the default locale and time zone, so
		// "yyyyMMdd" gives eight digits. A null or invalid pattern throws inside the try, and the
		// method returns null.
		String Date = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(dateFormate,
					Locale.getDefault());
			Date = sdf.format(new java.util.Date(System.currentTimeMillis()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Date;
	}

	/**
	 * SIM ID
	 * 
	 * @param context
	 * @return
	 */

	public static SIMInfo getSIMInfo(Context context) {
		// Null when the context or the telephony service is missing; otherwise SIMInfo.build fills
		// what it can.
		if (context != null) {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null) {
				return SIMInfo.build(telephonyManager);
			}
		}
		return null;
	}

	public static String getSystemUA() {
		return System.getProperty("http.agent");
	}

	
	public static String TestAllFunction(Context pContext) {
		// Each entry is two spaces, a label and the getter's value, so failing getters show their
		// fallbacks and a null SIMInfo appears as "null".
		StringBuffer sb = new StringBuffer();
		sb.append("  androidId:"+ getAndroidID(pContext));
		sb.append("  MAC:"+ getMacAddress(pContext));
		sb.append("  MAC:"+ getMacAddressNoFormat(pContext));
		
		sb.append("  FUDID:"+ getFUUID());
		sb.append("  AppPackageName:"+ getPackageName(pContext));
		sb.append("  AppRunningActivityName:"+ getRunningActivityName(pContext));
		sb.append("  AppVersionName:"+ getAppVersionName(pContext));
		sb.append("  AppVersionCode:"+ getAppVersionCode(pContext));
		sb.append("  NetworkType:"+ getNetworkType(pContext));
		sb.append("  Resolution:"+ getResoluton(pContext));
		
		sb.append("  TimeZone:"+ getTimeZoneOffset(pContext));
		sb.append("  OSName:"+ getOSName());
		sb.append("  OSVersion:"+ getOSVersion());
		sb.append("  SDKVersion:" + getTargetSDKVersion(pContext));
		sb.append("  Channel:"+ getChannel(pContext));
		sb.append("  Date:" + getDate("yyyyMMdd"));
		sb.append("  " + getSIMInfo(pContext));
		
		sb.append("  Build.Board:" + getBuildBOARD(pContext));
		sb.append("  Build.Brand:" + getBuildBRAND(pContext));
		sb.append("  Build.CPU_ABI:" + getBuildCPUABI(pContext));
		sb.append("  Build.DEVICE:" + getBuildDEVICE(pContext));
		sb.append("  Build.DISPLAY:" + getBuildDISPLAY(pContext));
		sb.append("  Build.FINGERPRINT:" + getBuildFINGERPRINT(pContext));
		sb.append("  Build.HOST:" + getBuildHOST(pContext));
		sb.append("  Build.ID:" + getBuildID(pContext));
		sb.append("  Build.MANUFUACTURER:" + getBuildMANUFACTURER(pContext));
		sb.append("  Build.MODEL:" + getBuildMODEL(pContext));
		sb.append("  Build.PRODUCT:" + getBuildPRODUCT(pContext));
		sb.append("  Build.TAGS:" + getBuildTAGS(pContext));
		sb.append("  Build.TIME:" + getBuildTIME(pContext));
		sb.append("  Build.TYPE:" + getBuildTYPE(pContext));
		sb.append("  Build.USER:" + getBuildUSER(pContext));

		return sb.toString();
	}

	/**
	 * Fields the builder cannot read stay null, or 0 for LAC and CID.
	 */
	public static class SIMInfo {
		public String imei;
		public String imsi;
		public String phoneNumber;
		public String SimOperator;
		public String MNC;
		public String MCC;
		public int LAC;
		public int CID;

		public static SIMInfo build(TelephonyManager telephonyManager) {
			if (telephonyManager == null) {
				return null;
			}
			// Two separate try blocks keep a failure reading the identifiers, such as a
			// SecurityException, from also skipping the cell location read, and the reverse.
			SIMInfo simInfo = new SIMInfo();
			// 取出IMEI和IMSI
			try {
				simInfo.imei = telephonyManager.getDeviceId();
				simInfo.SimOperator = telephonyManager.getSimOperator();
				simInfo.phoneNumber = telephonyManager.getLine1Number();
				simInfo.imsi = telephonyManager.getSubscriberId();
				// The operator string is split as its first three characters for MCC and the rest
				// for MNC, so "12345" gives MCC "123" and MNC "45". Strings shorter than four
				// characters leave both null.
				if (simInfo.SimOperator != null
						&& simInfo.SimOperator.length() >= 4) {
					simInfo.MCC = simInfo.SimOperator.substring(0, 3);
					simInfo.MNC = simInfo.SimOperator.substring(3,
							simInfo.SimOperator.length());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 取出LAC和CID
			try {
				Class<CdmaCellLocation> clazz = CdmaCellLocation.class;

				CellLocation location = telephonyManager.getCellLocation();
				// For CDMA, the network ID is stored as LAC and the base station ID as CID. GSM
				// uses its own LAC and cell ID. A null or other location type leaves both at 0.
				if (clazz.isInstance(location))// 判断如果是CDMA的方式
				{
					CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) location;
					simInfo.LAC = cdmaCellLocation.getNetworkId();
					simInfo.CID = cdmaCellLocation.getBaseStationId();
				} else if (GsmCellLocation.class.isInstance(location))// 判断是否GSM的方式
				{
					GsmCellLocation gsmCellLocation = (GsmCellLocation) location;
					simInfo.LAC = gsmCellLocation.getLac();
					simInfo.CID = gsmCellLocation.getCid();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return simInfo;
		}

		@Override
		public String toString() {
			// imsi and phoneNumber are not part of this text; null fields print as "null".
			return "SIMInfo [imei=" + imei + ", SimOperator=" + SimOperator
					+ ", MNC=" + MNC + ", MCC=" + MCC + ", LAC=" + LAC
					+ ", CID=" + CID + "]";
		}
	}

}
