package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

public class VideoInfo extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String avatar;
        private int coin_num;
        private int comment_num;
        private String cover;
        private GoodsInfo goods;
        private int goods_num;
        private int id;
        private boolean is_liked;
        private int liked_num;
        private String name;
        private String nickname;
        private String planet_id;
        private String planet_name;
        private int platform;
        private String playurl;
        private double rmb_num;
        private int role;
        private int share_num;
        private String share_url;
        private int topic_id;
        private String topic_name;
        private int topic_rmb;
        private String user_id;
        private String video_id;

        public String getAvatar() {
            return avatar;
        }

        public int getCoin_num() {
            return coin_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public String getCover() {
            return cover;
        }

        public GoodsInfo getGoods() {
            return goods;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIs_liked() {
            return is_liked;
        }

        public void setIs_liked(boolean is_liked) {
            this.is_liked = is_liked;
        }

        public int getLiked_num() {
            return liked_num;
        }

        public void setLiked_num(int liked_num) {
            this.liked_num = liked_num;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPlanet_id() {
            return planet_id;
        }

        public String getPlanet_name() {
            return planet_name;
        }

        public int getPlatform() {
            return platform;
        }

        public String getPlayurl() {
            return playurl;
        }

        public double getRmb_num() {
            return rmb_num;
        }

        public int getRole() {
            return role;
        }

        public int getShare_num() {
            return share_num;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getTopic_id() {
            return topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public int getTopic_rmb() {
            return topic_rmb;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getVideo_id() {
            return video_id;
        }
    }
}
