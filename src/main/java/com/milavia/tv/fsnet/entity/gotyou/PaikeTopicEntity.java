package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class PaikeTopicEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<PaikeTopicEntity.Topic> topics;
        private int total;

        public List<PaikeTopicEntity.Topic> getTopics() {
            return topics;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class Topic {
        private int comment_num;
        private String cover;
        private int followers_num;
        private String id;
        private String name;
        private int videos_num;

        public int getComment_num() {
            return comment_num;
        }

        public String getCover() {
            return cover;
        }

        public int getFollowers_num() {
            return followers_num;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getVideos_num() {
            return videos_num;
        }
    }
}
