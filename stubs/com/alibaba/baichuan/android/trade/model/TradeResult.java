// Stand-in for com.alibaba.baichuan.android.trade.model.TradeResult of the Alibaba Baichuan trade
// SDK: the result of a Taobao trade. The stand-in never trades, so it never makes one; the type is
// here for AlibcTradeCallback.onTradeSuccess.
package com.alibaba.baichuan.android.trade.model;

public class TradeResult {
}
