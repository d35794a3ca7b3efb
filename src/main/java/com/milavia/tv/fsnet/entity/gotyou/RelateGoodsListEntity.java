package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class RelateGoodsListEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Item> lists;

        public List<Item> getLists() {
            return lists;
        }

        public static class Item {
        }
    }
}
