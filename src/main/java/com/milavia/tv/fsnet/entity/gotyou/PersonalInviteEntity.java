package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class PersonalInviteEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<InviteItem> lists;

        public List<InviteItem> getLists() {
            return lists;
        }
    }

    public static class InviteItem {
        private String avatar;
        private String nickname;
        private String phone;
        private int register_time;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public int getRegister_time() {
            return register_time;
        }
    }
}
