package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

public class BindUserInfo extends EntityBase {
    private BindUserInfo.Data data;

    public BindUserInfo.Data getData() {
        return data;
    }

    public static class Data {
        private boolean _bind;
        private boolean can_change;
        private String nickname;
        private String openid;
        private String rmb;

        public boolean is_bind() {
            return _bind;
        }

        public boolean isCan_change() {
            return can_change;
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
