// Stand-in for com.alibaba.baichuan.android.trade.model.OpenType of the Alibaba Baichuan trade SDK:
// where a goods page is shown. Native asks for the Taobao client.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
