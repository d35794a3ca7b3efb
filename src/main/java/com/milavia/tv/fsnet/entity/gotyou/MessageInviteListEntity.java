package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class MessageInviteListEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<MessageInviteEntity> lists;

        public List<MessageInviteEntity> getLists() {
            return lists;
        }
    }
}
