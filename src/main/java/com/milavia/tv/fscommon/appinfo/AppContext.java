package com.milavia.tv.fscommon.appinfo;

import android.content.Context;

import com.milavia.tv.fscommon.config.FSApp;

/**
 * The application context, as set by FSApp.init.
 */
public class AppContext {

	public static Context getContext() {
		return FSApp.getInstance().getContext();
	}
}
