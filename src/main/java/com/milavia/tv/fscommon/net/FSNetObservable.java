package com.milavia.tv.fscommon.net;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The observers of FSNetMonitor. Each is told on the main thread, in the order they were added;
 * an observer added twice is told once. An observer added after a state was told gets that state
 * at once, so its first callback comes when it is added.
 */
public class FSNetObservable {

	private final List<FSNetObserver> observers = new ArrayList<FSNetObserver>();
	private final Handler mainHandler;
	private FSNetObserver.NetAction lastAction;

	public FSNetObservable(Context context) {
		mainHandler = new Handler(context.getMainLooper());
	}

	public void addObserver(FSNetObserver observer) {
		synchronized (this) {
			if (observer == null || observers.contains(observer)) {
				return;
			}
			observers.add(observer);
		}
		if (lastAction != null) {
			tell(Collections.singletonList(observer), lastAction);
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
			lastAction = action;
		}
		tell(copy, action);
	}

	private void tell(final List<FSNetObserver> copy, final FSNetObserver.NetAction action) {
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
