package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class SearchFeedResultEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<SearchFeedResultEntity.SearchItem> lists;

        public List<SearchFeedResultEntity.SearchItem> getLists() {
            return lists;
        }
    }

    public static class GoodItem {
        private int base_price;
        private String name;
        private long price;
        private long promo_price;
        private long quan_price;
        private int volume;

        public int getBase_price() {
            return base_price;
        }

        public String getName() {
            return name;
        }

        public long getPrice() {
            return price;
        }

        public long getPromo_price() {
            return promo_price;
        }

        public long getQuan_price() {
            return quan_price;
        }

        public int getVolume() {
            return volume;
        }
    }

    public static class SearchItem {
        private String cover;
        private long duration;
        private List<SearchFeedResultEntity.GoodItem> goods;
        private String id;
        private String name;
        private String playurl;
        private float ratio;

        public String getCover() {
            return cover;
        }

        public long getDuration() {
            return duration;
        }

        public List<SearchFeedResultEntity.GoodItem> getGoods() {
            return goods;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPlayurl() {
            return playurl;
        }

        public float getRatio() {
            return ratio;
        }
    }
}
