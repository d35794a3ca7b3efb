// Stand-in for com.kepler.jd.Listener of the JD Kepler SDK: the SDK's listener types.
package com.kepler.jd;

public interface Listener {

    /**
     * Hears how opening a JD page went: 0 the JD client opened it, 3 the JD client is not
     * installed, 4 the app is not on JD's list, 2 a protocol error, -1100 a network error.
     */
    interface OpenAppAction {
        void onStatus(int status, String url);
    }
}
