// Stand-in for com.alibaba.baichuan.android.trade.model.AlibcShowParams of the Alibaba Baichuan
// trade SDK: how a goods page is shown. It keeps what it is given.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    private final OpenType mOpenType;
    private final boolean mOption;

    public AlibcShowParams(OpenType openType, boolean option) {
        mOpenType = openType;
        mOption = option;
    }
}
