// Stand-in for com.alibaba.baichuan.android.trade.page.AlibcPage of the Alibaba Baichuan trade SDK:
// a Taobao page given by its URL.
package com.alibaba.baichuan.android.trade.page;

public class AlibcPage extends AlibcBasePage {

    private final String mUrl;

    public AlibcPage(String url) {
        mUrl = url;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }
}
