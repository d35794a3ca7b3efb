package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class CollectionTheme extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<TopicInfo> follows;

        public List<TopicInfo> getFollows() {
            return follows;
        }
    }
}
