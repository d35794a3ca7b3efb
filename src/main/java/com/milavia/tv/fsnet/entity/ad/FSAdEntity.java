package com.milavia.tv.fsnet.entity.ad;

public class FSAdEntity {
    public static class AD {
    }
}
