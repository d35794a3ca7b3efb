package com.milavia.tv.fsnet.entity.gotyou;

public class MainBottomItem {
    private String code;
    private String name;
    private boolean support;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSupport() {
        return support;
    }
}
