package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class VoteVideoEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<VoteVideoEntity.Video> videos;

        public List<VoteVideoEntity.Video> getVideos() {
            return videos;
        }
    }

    public static class Video {
        private String avatar;
        private int coin_num;
        private String cover;
        private int id;
        private int liked_num;
        private String name;
        private String playurl;
        private double rmb_num;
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

        public String getPlayurl() {
            return playurl;
        }

        public double getRmb_num() {
            return rmb_num;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getVideo_id() {
            return video_id;
        }
    }
}
