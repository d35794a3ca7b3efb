package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

public class BindUserInfo extends EntityBase {
    private BindUserInfo.Data data;

    public BindUserInfo.Data getData() {
        return data;
    }

    public static class Data {
        private boolean can_change;
        private boolean is_bind;
        private String nickname;
        private String openid;
        private String rmb;

        public boolean isCan_change() {
            return can_change;
        }

        public boolean is_bind() {
            return is_bind;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOpenid() {
            return openid;
        }

        public String getRmb() {
            return rmb;
        }
    }
}
