package com.milavia.tv.fsnet.entity.gotyou;

public class MusicGroup {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
