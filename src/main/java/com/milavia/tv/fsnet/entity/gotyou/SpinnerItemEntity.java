package com.milavia.tv.fsnet.entity.gotyou;

public class SpinnerItemEntity {
    private String name;
    private String sort;

    public String getName() {
        return name;
    }

    public String getSort() {
        return sort;
    }

    public SpinnerItemEntity(String name, String sort) {
        this.name = name;
        this.sort = sort;
    }
}
