package com.milavia.tv.fscommon.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen facts from the context's resources: size in pixels, density, system bar heights.
 */
public class FSScreen {

	private static int sScreenHeight = 0;

	public static DisplayMetrics getDisplayMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	public static int getScreenWidth(Context context) {
		return getDisplayMetrics(context).widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return getDisplayMetrics(context).heightPixels;
	}

	/**
	 * The screen height read on the first call, kept for the callers that ask often (scrolling).
	 */
	public static int getCasheScreenHeight(Context context) {
		if (sScreenHeight <= 0) {
			sScreenHeight = getScreenHeight(context);
		}
		return sScreenHeight;
	}

	/**
	 * dp to pixels, rounded to the nearest pixel.
	 */
	public static int dip2px(Context context, float dp) {
		return (int) (dp * getDisplayMetrics(context).density + 0.5f);
	}

	public static int getStatusBarHeight(Context context) {
		return getSystemDimension(context, "status_bar_height");
	}

	public static int getNavigationBarHeight(Context context) {
		return getSystemDimension(context, "navigation_bar_height");
	}

	/**
	 * A dimension of the platform's resources in pixels, 0 when the platform has none.
	 */
	private static int getSystemDimension(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}
}
