// Stand-in for com.alibaba.baichuan.android.trade.page.AlibcBasePage of the Alibaba Baichuan trade
// SDK: a Taobao page that AlibcTrade can show.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {

    public abstract String getUrl();
}
