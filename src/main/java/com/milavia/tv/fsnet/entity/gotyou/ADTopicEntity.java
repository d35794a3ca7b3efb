package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class ADTopicEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<PersonalDataInfo> lists;

        public List<PersonalDataInfo> getLists() {
            return lists;
        }
    }
}
