package com.milavia.tv.fscommon.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Small helpers over the Android APIs: manifest meta-data, location, soft keyboard, and
 * "k=v&k=v" text.
 */
public class Utils {

	/**
	 * The channel id of the manifest's "ire_channel" meta-data, "" when it is absent.
	 */
	public static String getChannel(Context context) {
		return findMetaAppString(context, "ire_channel", true);
	}

	/**
	 * A meta-data value of the manifest as text, "" when it is absent. application selects the
	 * application's meta-data; otherwise context must be an Activity and its own meta-data is
	 * read. aapt stores a number-like value (an app id, a channel) as a number, so any value
	 * type is turned into text.
	 */
	public static String findMetaAppString(Context context, String key, boolean application) {
		try {
			PackageManager pm = context.getPackageManager();
			Bundle metaData;
			if (application) {
				metaData = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			} else {
				metaData = pm.getActivityInfo(new ComponentName(context, context.getClass()),
						PackageManager.GET_META_DATA).metaData;
			}
			Object value = metaData == null ? null : metaData.get(key);
			return value == null ? "" : String.valueOf(value);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The newest last known location of any enabled provider, null when there is none or the app
	 * may not read it.
	 */
	public static Location getLocation(Context context) {
		try {
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			Location best = null;
			for (String provider : lm.getProviders(true)) {
				Location loc = lm.getLastKnownLocation(provider);
				if (loc != null && (best == null || loc.getTime() > best.getTime())) {
					best = loc;
				}
			}
			return best;
		} catch (Exception e) {
			return null;
		}
	}

	public static void hideSoftInputWindow(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view == null) {
			view = activity.getWindow().getDecorView();
		}
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * True for a non-empty run of decimal digits.
	 */
	public static boolean isNumeric(String text) {
		if (text == null || text.isEmpty()) {
			return false;
		}
		for (int i = 0; i < text.length(); i++) {
			if (!Character.isDigit(text.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Builds an object of cls from text such as "a=1&b=2": each pair (split at itemSeparator, then
	 * at the first keySeparator) sets the field of that name. Pairs naming no field are skipped;
	 * null when cls can't be made.
	 */
	public static <T> T parseObject(String text, Class<T> cls, char itemSeparator, char keySeparator) {
		T obj;
		try {
			obj = cls.newInstance();
		} catch (Exception e) {
			return null;
		}
		if (text == null) {
			return obj;
		}
		for (String item : text.split(java.util.regex.Pattern.quote(String.valueOf(itemSeparator)))) {
			int at = item.indexOf(keySeparator);
			if (at <= 0) {
				continue;
			}
			String name = item.substring(0, at);
			String value = item.substring(at + 1);
			try {
				Field field = findField(cls, name);
				if (field == null) {
					continue;
				}
				field.setAccessible(true);
				Class<?> type = field.getType();
				if (type == String.class) {
					field.set(obj, value);
				} else if (type == int.class || type == Integer.class) {
					field.set(obj, Integer.valueOf(value));
				} else if (type == long.class || type == Long.class) {
					field.set(obj, Long.valueOf(value));
				} else if (type == boolean.class || type == Boolean.class) {
					field.set(obj, Boolean.valueOf(value));
				}
			} catch (Exception e) {
				// a value of the wrong form leaves the field unset
			}
		}
		return obj;
	}

	private static Field findField(Class<?> cls, String name) {
		for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return null;
	}
}
