package com.milavia.tv.fsnet.entity;

import java.io.Serializable;

public class FSUserInfoEntity extends FSUserBaseEntity implements Serializable {
    private Data data;
    private String new_token;
    private String nick_name;
    private String token;
    private String user_id;
    private String user_name;

    public Data getData() {
        return data;
    }

    public String getNew_token() {
        return new_token;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public static class Data implements Serializable {
        private String avatar;
        private long buy_rebate_rmb;
        private String code;
        private long invite_rebate_rmb;
        private String nickname;
        private String phone;
        private int rebate_level;
        private int role;
        private long share_rebate_rmb;
        private long total_rmb;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getBuy_rebate_rmb() {
            return buy_rebate_rmb;
        }

        public String getCode() {
            return code;
        }

        public long getInvite_rebate_rmb() {
            return invite_rebate_rmb;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getRebate_level() {
            return rebate_level;
        }

        public int getRole() {
            return role;
        }

        public long getShare_rebate_rmb() {
            return share_rebate_rmb;
        }

        public long getTotal_rmb() {
            return total_rmb;
        }
    }
}
