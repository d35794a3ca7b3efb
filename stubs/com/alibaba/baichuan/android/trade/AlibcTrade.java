// Stand-in for com.alibaba.baichuan.android.trade.AlibcTrade of the Alibaba Baichuan trade SDK:
// showing a Taobao goods page. Taobao is another company's service and is not rebuilt: this answers
// as the SDK does on a phone without the Taobao client. The page's URL is opened with a VIEW intent
// (a browser shows it) and the callback hears that the native page failed ("Taobao is not
// installed"); it never reports a trade or a payment as done.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;

import java.util.Map;

public class AlibcTrade {

    private static final int ERROR_NOT_INSTALLED = -1;

    /**
     * taokeParams is the promotion set-up, which the code passes as null. exParams (the app's
     * tracking values for Taobao) has no one to go to without the client.
     */
    public static void show(Activity activity, AlibcBasePage page, AlibcShowParams showParams, Object taokeParams,
                            Map exParams, AlibcTradeCallback callback) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page.getUrl())));
            callback.onFailure(ERROR_NOT_INSTALLED, "Taobao is not installed; the page was opened in the browser");
        } catch (RuntimeException e) {
            callback.onFailure(ERROR_NOT_INSTALLED, "Taobao is not installed; the page could not be opened: " + e);
        }
    }
}
