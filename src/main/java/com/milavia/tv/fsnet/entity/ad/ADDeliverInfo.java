package com.milavia.tv.fsnet.entity.ad;

import java.io.Serializable;

public class ADDeliverInfo implements Serializable {
    private String clickUrl;
    private String id;
    private int index;
    private ADDeliverEntity.Monitor report;

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ADDeliverEntity.Monitor getReport() {
        return report;
    }

    public void setReport(ADDeliverEntity.Monitor report) {
        this.report = report;
    }
}
