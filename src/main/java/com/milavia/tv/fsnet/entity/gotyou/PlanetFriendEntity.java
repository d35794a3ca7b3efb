package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class PlanetFriendEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<PlanetFriendEntity.PlanetFriend> lists;
        private int total;

        public List<PlanetFriendEntity.PlanetFriend> getLists() {
            return lists;
        }

        public int getTotal() {
            return total;
        }

        /**
         * The placeholder rows of HomeTopicInfoFactory, which go into the same lists as the
         * server's rows.
         */
        public static class PlanetFriend extends PlanetFriendEntity.PlanetFriend {
        }
    }

    public static class PlanetFriend {
        private String avatar;
        private long current_time;
        private int get_total_rmb;
        private boolean is_followed;
        private boolean is_owner;
        private String name;
        private String nickname;
        private int role;
        private String template;
        private int time_stamp;
        private int topic_num;
        private double total_coin;
        private int user_id;
        private int video_num;

        public String getAvatar() {
            return avatar;
        }

        public long getCurrent_time() {
            return current_time;
        }

        public int getGet_total_rmb() {
            return get_total_rmb;
        }

        public boolean isIs_followed() {
            return is_followed;
        }

        public void setIs_followed(boolean is_followed) {
            this.is_followed = is_followed;
        }

        public boolean isIs_owner() {
            return is_owner;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRole() {
            return role;
        }

        public String getTemplate() {
            return template;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public int getTime_stamp() {
            return time_stamp;
        }

        public int getTopic_num() {
            return topic_num;
        }

        public double getTotal_coin() {
            return total_coin;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getVideo_num() {
            return video_num;
        }
    }
}
