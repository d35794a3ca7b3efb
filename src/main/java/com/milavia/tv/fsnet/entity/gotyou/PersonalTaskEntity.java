package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class PersonalTaskEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<TopicInfo> topics;
        private int total;

        public List<TopicInfo> getTopics() {
            return topics;
        }

        public int getTotal() {
            return total;
        }
    }
}
