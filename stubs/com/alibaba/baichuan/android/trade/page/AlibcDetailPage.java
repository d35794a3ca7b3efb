// Stand-in for com.alibaba.baichuan.android.trade.page.AlibcDetailPage of the Alibaba Baichuan trade
// SDK: a Taobao item's detail page, given by the item id.
package com.alibaba.baichuan.android.trade.page;

import android.net.Uri;

public class AlibcDetailPage extends AlibcBasePage {

    private final String mItemId;

    public AlibcDetailPage(String itemId) {
        mItemId = itemId;
    }

    @Override
    public String getUrl() {
        return "https://item.taobao.com/item.htm?id=" + Uri.encode(mItemId);
    }
}
