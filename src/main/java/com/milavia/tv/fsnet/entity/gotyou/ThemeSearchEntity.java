package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class ThemeSearchEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<ThemeSearchEntity.Data.SearchEntity> lists;

        public List<ThemeSearchEntity.Data.SearchEntity> getLists() {
            return lists;
        }

        public static class SearchEntity {
            private int id;
            private String name;
            private boolean non_existent;
            private int person_num;
            private int videos_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isNon_existent() {
                return non_existent;
            }

            public void setNon_existent(boolean non_existent) {
                this.non_existent = non_existent;
            }

            public int getPerson_num() {
                return person_num;
            }

            public int getVideos_num() {
                return videos_num;
            }
        }
    }
}
