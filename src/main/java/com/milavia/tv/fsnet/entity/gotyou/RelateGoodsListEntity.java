package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class RelateGoodsListEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<GoodsPlayerInfoEntity> lists;

        public List<GoodsPlayerInfoEntity> getLists() {
            return lists;
        }
    }
}
