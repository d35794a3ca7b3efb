/*
 * Listens for connectivity broadcasts and reports each network change to observers. init registers
 * this receiver and creates the FSNetObservable that holds the observers, so init must run before
 * any observer is added. On each broadcast, notifyNetState reads the active network, stores its
 * kind in the static mCurrentNetState, and sends the matching NetAction to every observer.
 */
package com.milavia.tv.fscommon.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSDevice;

public class FSNetMonitor extends BroadcastReceiver {
	private static final String TAG = "NetMonitor";

	public static final int NET_UNINIT = -1;
	public static final int NET_UNAVAILABLE = 0;
	public static final int NET_WIFI = 1;
	public static final int NET_MOBILE = 2;
	/**
	 * Holds NET_UNINIT until the first broadcast is handled. After that it holds NET_UNAVAILABLE,
	 * NET_WIFI or NET_MOBILE.
	 */
	public static int mCurrentNetState = NET_UNINIT;
	private FSNetObservable observable = null;
	private static FSNetMonitor instance;

	/**
	 * Lazily creates one shared monitor on the first call and returns that same object on later
	 * calls.
	 */
	public static FSNetMonitor getInstance() {
		if (instance == null) {
			instance = new FSNetMonitor();
		}
		return instance;
	}

	/**
	 * Each call builds a new observable, so observers added before a repeated call stop receiving
	 * notifications.
	 */
	public void init(Context ctx) {
		observable = new FSNetObservable(ctx);
		IntentFilter filter = new IntentFilter();
		filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
		ctx.registerReceiver(this, filter);
	}

	public void addObserver(FSNetObserver observer) {
		if (observable != null) {
			observable.addObserver(observer);
		}
	}

	public void delObserver(FSNetObserver observer) {
		observable.deleteObserver(observer);
	}

	@Override
	public void onReceive(Context reciverContext, Intent intent) {
		notifyNetState(reciverContext);
	}

	/**
	 * Wi-Fi maps to NetAction(true, true, true). Any other available type maps to NET_MOBILE with
	 * (true, false, false). A missing or unavailable network maps to all false. Exceptions are
	 * only logged.
	 */
	private void notifyNetState(Context ctx) {
		try {
			NetworkInfo activeNet = FSDevice.Network.getCurrentActiveNetwork(ctx);

			if (activeNet != null) {
				if (activeNet.isAvailable() == false) {
					mCurrentNetState = NET_UNAVAILABLE;
					observable.notifyObservers(new FSNetObserver.NetAction(
							false, false, false));
				} else {
					int nType = activeNet.getType();
					if (nType == ConnectivityManager.TYPE_WIFI) {
						mCurrentNetState = NET_WIFI;
						observable.notifyObservers(new FSNetObserver.NetAction(
								true, true, true));
					} else {
						mCurrentNetState = NET_MOBILE;
						observable.notifyObservers(new FSNetObserver.NetAction(
								true, false, false));
					}
				}
			} else {// no active network
				mCurrentNetState = NET_UNAVAILABLE;
				observable.notifyObservers(new FSNetObserver.NetAction(false,
						false, false));
			}
		} catch (Exception e) {
			FSLogcat.e(TAG, e.getMessage());
		}
	}

	/**
	 * Removes every observer from the current observable.
	 */
	public void destory() {
		observable.deleteObservers();
	}

}
