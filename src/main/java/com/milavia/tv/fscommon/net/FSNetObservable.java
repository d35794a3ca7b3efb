package com.milavia.tv.fscommon.net;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * The observers of FSNetMonitor. Each is told on the main thread, in the order they were added;
 * an observer added twice is told once.
 */
public class FSNetObservable {

	private final List<FSNetObserver> observers = new ArrayList<FSNetObserver>();
	private final Handler mainHandler;

	public FSNetObservable(Context context) {
		mainHandler = new Handler(context.getMainLooper());
	}

	public synchronized void addObserver(FSNetObserver observer) {
		if (observer != null && !observers.contains(observer)) {
			observers.add(observer);
		}
	}

	public synchronized void deleteObserver(FSNetObserver observer) {
		observers.remove(observer);
	}

	public synchronized void deleteObservers() {
		observers.clear();
	}

	public void notifyObservers(final FSNetObserver.NetAction action) {
		final List<FSNetObserver> copy;
		synchronized (this) {
			copy = new ArrayList<FSNetObserver>(observers);
		}
		Runnable task = new Runnable() {
			@Override
			public void run() {
				for (FSNetObserver observer : copy) {
					observer.notify(action);
				}
			}
		};
		if (mainHandler.getLooper().isCurrentThread()) {
			task.run();
		} else {
			mainHandler.post(task);
		}
	}
}
