package com.milavia.tv.fsnet.entity;

public class CRStrategyEntity extends EntityBase {
    private String uc;

    public String getUc() {
        return uc;
    }
}
