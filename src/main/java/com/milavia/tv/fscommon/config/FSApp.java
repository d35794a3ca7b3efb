package com.milavia.tv.fscommon.config;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand. The Application calls init
 * first thing in its onCreate.
 */
public class FSApp {

	private static FSApp instance;

	private Context context;

	public static synchronized FSApp getInstance() {
		if (instance == null) {
			instance = new FSApp();
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context.getApplicationContext();
	}

	public Context getContext() {
		return context;
	}
}
