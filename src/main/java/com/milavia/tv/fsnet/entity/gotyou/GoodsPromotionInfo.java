package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

public class GoodsPromotionInfo extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String note;
        private String url;

        public String getNote() {
            return note;
        }

        public String getUrl() {
            return url;
        }
    }
}
