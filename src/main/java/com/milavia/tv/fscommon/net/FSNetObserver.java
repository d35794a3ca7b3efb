package com.milavia.tv.fscommon.net;

/**
 * Told by FSNetMonitor (through FSNetObservable) of each change of the network state.
 */
public abstract class FSNetObserver {

	public abstract void notify(NetAction action);

	/**
	 * One network state: whether any network is usable, whether it is Wi-Fi, and whether it is
	 * unmetered (Wi-Fi, as FSNetMonitor reports it).
	 */
	public static class NetAction {
		private final boolean available;
		private final boolean wifi;
		private final boolean unmetered;

		public NetAction(boolean available, boolean wifi, boolean unmetered) {
			this.available = available;
			this.wifi = wifi;
			this.unmetered = unmetered;
		}

		public boolean isAvailable() {
			return available;
		}

		public boolean isWifi() {
			return wifi;
		}

		@Override
		public String toString() {
			return "NetAction{available=" + available + ", wifi=" + wifi + ", unmetered=" + unmetered + "}";
		}
	}
}
