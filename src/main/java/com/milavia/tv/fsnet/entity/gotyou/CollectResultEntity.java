package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

public class CollectResultEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String object_id;
        private String status;

        public String getObject_id() {
            return object_id;
        }

        public String getStatus() {
            return status;
        }
    }
}
