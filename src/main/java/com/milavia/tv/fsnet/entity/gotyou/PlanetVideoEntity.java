package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class PlanetVideoEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<PlanetVideoEntity.Video> lists;

        public List<PlanetVideoEntity.Video> getLists() {
            return lists;
        }
    }

    public static class Video {
        private String avatar;
        private int coin_num;
        private String cover;
        private int id;
        private int liked_num;
        private String name;
        private String nickname;
        private String playurl;
        private int publish_time;
        private double rmb_num;
        private int topic_id;
        private int user_id;
        private String video_id;

        public String getAvatar() {
            return avatar;
        }

        public int getCoin_num() {
            return coin_num;
        }

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public int getLiked_num() {
            return liked_num;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPlayurl() {
            return playurl;
        }

        public int getPublish_time() {
            return publish_time;
        }

        public double getRmb_num() {
            return rmb_num;
        }

        public int getTopic_id() {
            return topic_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getVideo_id() {
            return video_id;
        }
    }
}
