package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.material.MusicsMaterialEntity;

import java.util.List;

public class MusicGroupsMaterial extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<MusicsMaterialEntity> lists;

        public List<MusicsMaterialEntity> getLists() {
            return lists;
        }
    }
}
