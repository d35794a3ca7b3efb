package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class ThemeRewarderEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<ThemeRewarderEntity.Rewarder> lists;

        public List<ThemeRewarderEntity.Rewarder> getLists() {
            return lists;
        }
    }

    public static class Rewarder {
        private String avatar;
        private String nickname;
        private String rmb;
        private int role;
        private String user_id;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRmb() {
            return rmb;
        }

        public int getRole() {
            return role;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
