package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class PlanetListEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<PlanetListEntity.Data.Planet> lists;

        public List<PlanetListEntity.Data.Planet> getLists() {
            return lists;
        }

        public static class Planet {
            private String cover;
            private int id;
            private boolean is_owner;
            private String name;
            private int person_num;
            private String template;
            private String time_stamp;
            private int topic_num;
            private int videos_num;

            public String getCover() {
                return cover;
            }

            public int getId() {
                return id;
            }

            public boolean isIs_owner() {
                return is_owner;
            }

            public String getName() {
                return name;
            }

            public int getPerson_num() {
                return person_num;
            }

            public String getTemplate() {
                return template;
            }

            public void setTemplate(String template) {
                this.template = template;
            }

            public String getTime_stamp() {
                return time_stamp;
            }

            public int getTopic_num() {
                return topic_num;
            }

            public int getVideos_num() {
                return videos_num;
            }
        }
    }
}
