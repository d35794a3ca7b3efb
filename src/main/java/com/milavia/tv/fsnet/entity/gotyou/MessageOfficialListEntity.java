package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class MessageOfficialListEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<MessageOfficialEntity> lists;

        public List<MessageOfficialEntity> getLists() {
            return lists;
        }
    }
}
