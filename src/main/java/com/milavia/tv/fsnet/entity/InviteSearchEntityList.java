package com.milavia.tv.fsnet.entity;

import java.util.List;

public class InviteSearchEntityList extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<InviteSearchEntity> lists;
        private String q;
        private int total;

        public List<InviteSearchEntity> getLists() {
            return lists;
        }

        public String getQ() {
            return q;
        }

        public int getTotal() {
            return total;
        }
    }
}
