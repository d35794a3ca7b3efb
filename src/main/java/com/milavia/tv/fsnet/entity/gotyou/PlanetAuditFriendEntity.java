package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class PlanetAuditFriendEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<PlanetAuditFriend> lists;

        public List<PlanetAuditFriend> getLists() {
            return lists;
        }

        public static class PlanetAuditFriend {
            private String avatar;
            private int create_time;
            private int id;
            private String name;
            private String nickname;
            private String reason;
            private String template;

            public String getAvatar() {
                return avatar;
            }

            public int getCreate_time() {
                return create_time;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNickname() {
                return nickname;
            }

            public String getReason() {
                return reason;
            }

            public String getTemplate() {
                return template;
            }

            public void setTemplate(String template) {
                this.template = template;
            }
        }
    }
}
