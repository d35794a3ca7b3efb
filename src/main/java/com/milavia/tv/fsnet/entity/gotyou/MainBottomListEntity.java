package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class MainBottomListEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<MainBottomItem> lists;

        public List<MainBottomItem> getLists() {
            return lists;
        }

        public void setLists(List<MainBottomItem> lists) {
            this.lists = lists;
        }
    }
}
