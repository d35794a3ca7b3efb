package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class PersonalDiscoverUserEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<DiscoverUserInfo> lists;
        private String sort;
        private int total;

        public List<DiscoverUserInfo> getLists() {
            return lists;
        }

        public String getSort() {
            return sort;
        }

        public int getTotal() {
            return total;
        }
    }
}
