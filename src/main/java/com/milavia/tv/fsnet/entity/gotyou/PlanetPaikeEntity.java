package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class PlanetPaikeEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<PlanetPaikeEntity.Paike> lists;
        private int total;

        public List<PlanetPaikeEntity.Paike> getLists() {
            return lists;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class Paike {
        private String avatar;
        private int id;
        private boolean is_followed;
        private String nickname;
        private int role;
        private String user_id;
        private int video_num;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public boolean isIs_followed() {
            return is_followed;
        }

        public void setIs_followed(boolean is_followed) {
            this.is_followed = is_followed;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRole() {
            return role;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getVideo_num() {
            return video_num;
        }
    }
}
