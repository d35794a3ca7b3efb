package com.milavia.tv.fscommon.net;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * The observers of FSNetMonitor. Each is told on the main thread, in the order they were added;
 * an observer added twice is told once. An observer added after a state is known is told that
 * state, so the screens that read their last NetAction have one.
 */
public class FSNetObservable {

	private final List<FSNetObserver> observers = new ArrayList<FSNetObserver>();
	private final Handler mainHandler;
	private FSNetObserver.NetAction last;

	public FSNetObservable(Context context) {
		mainHandler = new Handler(context.getMainLooper());
	}

	public synchronized void addObserver(final FSNetObserver observer) {
		if (observer != null && !observers.contains(observer)) {
			observers.add(observer);
			if (last != null) {
				final FSNetObserver.NetAction action = last;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (observers.contains(observer)) {
							observer.notify(action);
						}
					}
				});
			}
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
			last = action;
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
