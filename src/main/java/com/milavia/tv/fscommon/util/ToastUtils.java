package com.milavia.tv.fscommon.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short messages to the user. Callers on a worker thread get their toast posted to the main
 * thread.
 */
public class ToastUtils {

	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	public static void toast(Context context, int resId) {
		if (context == null) {
			return;
		}
		toast(context, resId, Toast.LENGTH_SHORT);
	}

	public static void toast(Context context, int resId, int duration) {
		if (context == null) {
			return;
		}
		toast(context, context.getString(resId), duration);
	}

	public static void toast(Context context, String text) {
		toast(context, text, Toast.LENGTH_SHORT);
	}

	public static void toast(final Context context, final String text, final int duration) {
		if (context == null || text == null) {
			return;
		}
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(context.getApplicationContext(), text, duration).show();
		} else {
			MAIN.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context.getApplicationContext(), text, duration).show();
				}
			});
		}
	}
}
