package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class PlanetLabelEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Item> lists;

        public List<Item> getLists() {
            return lists;
        }

        public static class Item {
            private int id;

            public int getId() {
                return id;
            }
        }
    }

    public static class Label {
        private String name;

        public String getName() {
            return name;
        }
    }
}
