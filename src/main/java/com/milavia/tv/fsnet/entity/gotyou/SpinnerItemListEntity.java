package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class SpinnerItemListEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<SpinnerItemEntity> lists;

        public List<SpinnerItemEntity> getLists() {
            return lists;
        }
    }
}
