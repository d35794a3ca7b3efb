// Stand-in for com.kepler.jd.login.KeplerApiManager of the JD Kepler SDK: opening a JD goods page in
// the JD client. JD is another company's service and is not rebuilt: this answers as the SDK does
// on a phone without the JD client, status 3 (not installed), and leaves the page to the caller.
package com.kepler.jd.login;

import android.content.Context;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {

    private static final int STATUS_NOT_INSTALLED = 3;

    private static final KeplerApiManager sWebViewService = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return sWebViewService;
    }

    public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
        action.onStatus(STATUS_NOT_INSTALLED, url);
    }
}
