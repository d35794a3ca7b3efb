package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class PersonCollectionGood extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<CollectionGood> lists;

        public List<CollectionGood> getLists() {
            return lists;
        }

        public static class CollectionGood {
            private int base_price;
            private int buy_commission_fen;
            private String coupon_link;
            private String cover;
            private String goods_video_cover;
            private int id;
            private String name;
            private String num_iid;
            private String page_type;
            private int platform;
            private long price;
            private long promo_price;
            private long quan_price;
            private int share_commission_fen;
            private String url;
            private int videos_num;
            private int volume;

            public int getBase_price() {
                return base_price;
            }

            public int getBuy_commission_fen() {
                return buy_commission_fen;
            }

            public String getCoupon_link() {
                return coupon_link;
            }

            public String getCover() {
                return cover;
            }

            public String getGoods_video_cover() {
                return goods_video_cover;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNum_iid() {
                return num_iid;
            }

            public String getPage_type() {
                return page_type;
            }

            public int getPlatform() {
                return platform;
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

            public int getShare_commission_fen() {
                return share_commission_fen;
            }

            public String getUrl() {
                return url;
            }

            public int getVideos_num() {
                return videos_num;
            }

            public int getVolume() {
                return volume;
            }
        }
    }
}
