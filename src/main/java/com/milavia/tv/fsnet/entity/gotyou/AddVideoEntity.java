package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

public class AddVideoEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String cover;
        private String id;

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }
    }
}
