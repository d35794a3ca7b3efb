package com.milavia.tv.fsnet.entity.gotyou;

public class SimpleUserInfo {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
