package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.io.Serializable;
import java.util.List;

public class PersonalUserEntity extends EntityBase implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String avatar;
        private String fans_num;
        private int followers_num;
        private int get_total_coin;
        private int get_total_rmb;
        private int grade;
        private boolean is_followed;
        private String nickname;
        private String personal_data;
        private List<String> pic_links;
        private int role;
        private float score;
        private String share_url;
        private String signature;
        private String skilled_data;
        private List<PersonalUserEntity.TopicEntity> topic_list;
        private int topic_num;
        private int total_liked_num;
        private int user_id;
        private String xianpai_id;

        public String getAvatar() {
            return avatar;
        }

        public String getFans_num() {
            return fans_num;
        }

        public int getFollowers_num() {
            return followers_num;
        }

        public int getGet_total_coin() {
            return get_total_coin;
        }

        public int getGet_total_rmb() {
            return get_total_rmb;
        }

        public int getGrade() {
            return grade;
        }

        public boolean isIs_followed() {
            return is_followed;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPersonal_data() {
            return personal_data;
        }

        public List<String> getPic_links() {
            return pic_links;
        }

        public int getRole() {
            return role;
        }

        public float getScore() {
            return score;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getSignature() {
            return signature;
        }

        public String getSkilled_data() {
            return skilled_data;
        }

        public List<PersonalUserEntity.TopicEntity> getTopic_list() {
            return topic_list;
        }

        public int getTopic_num() {
            return topic_num;
        }

        public int getTotal_liked_num() {
            return total_liked_num;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getXianpai_id() {
            return xianpai_id;
        }
    }

    public static class TopicEntity implements Serializable {
        private int comment_num;
        private String cover;
        private int followers_num;
        private String id;
        private String name;
        private int videos_num;

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getFollowers_num() {
            return followers_num;
        }

        public void setFollowers_num(int followers_num) {
            this.followers_num = followers_num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getVideos_num() {
            return videos_num;
        }

        public void setVideos_num(int videos_num) {
            this.videos_num = videos_num;
        }
    }
}
