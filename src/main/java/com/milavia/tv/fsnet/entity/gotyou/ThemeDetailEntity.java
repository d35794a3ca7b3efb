package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class ThemeDetailEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String avatar;
        private String cover;
        private int current_time;
        private int deadline;
        private List<GoodsInfo> goods;
        private int id;
        private boolean is_allowed;
        private boolean is_followed;
        private String name;
        private String nickname;
        private List<ThemeDetailEntity.Planet> planets;
        private int publish_time;
        private String requirement;
        private String reward_rules;
        private List<Rewarder> rewarders;
        private String rewarders_num;
        private double rmb_num;
        private int role;
        private String share_url;
        private int template_num;
        private List<ThemeDetailEntity.Template> templates;
        private String topic_type;
        private String user_id;
        private int user_rmb_num;
        private int videos_num;

        public String getAvatar() {
            return avatar;
        }

        public String getCover() {
            return cover;
        }

        public int getCurrent_time() {
            return current_time;
        }

        public int getDeadline() {
            return deadline;
        }

        public List<GoodsInfo> getGoods() {
            return goods;
        }

        public int getId() {
            return id;
        }

        public boolean isIs_allowed() {
            return is_allowed;
        }

        public boolean getIs_followed() {
            return is_followed;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public List<ThemeDetailEntity.Planet> getPlanets() {
            return planets;
        }

        public int getPublish_time() {
            return publish_time;
        }

        public String getRequirement() {
            return requirement;
        }

        public String getReward_rules() {
            return reward_rules;
        }

        public List<Rewarder> getRewarders() {
            return rewarders;
        }

        public String getRewarders_num() {
            return rewarders_num;
        }

        public double getRmb_num() {
            return rmb_num;
        }

        public int getRole() {
            return role;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getTemplate_num() {
            return template_num;
        }

        public List<ThemeDetailEntity.Template> getTemplates() {
            return templates;
        }

        public String getTopic_type() {
            return topic_type;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getUser_rmb_num() {
            return user_rmb_num;
        }

        public int getVideos_num() {
            return videos_num;
        }

        public static class Rewarder {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }
    }

    public static class Planet {
        private String cover;
        private int good_num;
        private int id;
        private String name;
        private int topic_num;
        private int video_num;

        public String getCover() {
            return cover;
        }

        public int getGood_num() {
            return good_num;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTopic_num() {
            return topic_num;
        }

        public int getVideo_num() {
            return video_num;
        }
    }

    public static class Template {
        private String cover;
        private String filter_name;
        private int id;
        private String music_name;
        private String name;

        public String getCover() {
            return cover;
        }

        public String getFilter_name() {
            return filter_name;
        }

        public int getId() {
            return id;
        }

        public String getMusic_name() {
            return music_name;
        }

        public String getName() {
            return name;
        }
    }
}
