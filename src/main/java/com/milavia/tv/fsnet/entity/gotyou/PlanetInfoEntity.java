package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class PlanetInfoEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String cover;
        private String description;
        private int id;
        private boolean is_joined;
        private boolean is_owner;
        private List<Item> lists;
        private String name;
        private int person_num;
        private int review;
        private int review_wait_num;
        private String share_url;
        private int topic_num;
        private int type;
        private int user_id;
        private int videos_num;

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public boolean isIs_joined() {
            return is_joined;
        }

        public boolean isIs_owner() {
            return is_owner;
        }

        public List<Item> getLists() {
            return lists;
        }

        public String getName() {
            return name;
        }

        public int getPerson_num() {
            return person_num;
        }

        public int getReview() {
            return review;
        }

        public int getReview_wait_num() {
            return review_wait_num;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getTopic_num() {
            return topic_num;
        }

        public int getType() {
            return type;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getVideos_num() {
            return videos_num;
        }

        public static class Item {
            private String avatar;
            private boolean is_owner;

            public String getAvatar() {
                return avatar;
            }

            public boolean isIs_owner() {
                return is_owner;
            }
        }
    }
}
