package com.milavia.tv.fsnet.entity.header;

import com.milavia.tv.fsnet.entity.EntityBase;

public class HeaderEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
