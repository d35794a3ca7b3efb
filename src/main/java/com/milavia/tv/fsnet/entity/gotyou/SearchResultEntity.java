package com.milavia.tv.fsnet.entity.gotyou;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class SearchResultEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<SearchResultEntity.SearchItem> lists;

        public List<SearchResultEntity.SearchItem> getLists() {
            return lists;
        }
    }

    public static class SearchItem implements MultiItemEntity {
        private int base_price;
        private int buy_commission_fen;
        private String coupon_link;
        private String cover;
        private long current_time;
        private long deadline;
        private int followers_num;
        private String id;
        private String jd_owner;
        private String name;
        private String num_iid;
        private String page_type;
        private int person_num;
        private int platform;
        private long price;
        private long promo_price;
        private long quan_price;
        private double rmb_num;
        private int share_commission_fen;
        private int share_num;
        private String shop_title;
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

        public long getCurrent_time() {
            return current_time;
        }

        public long getDeadline() {
            return deadline;
        }

        public int getFollowers_num() {
            return followers_num;
        }

        public String getId() {
            return id;
        }

        public String getJd_owner() {
            return jd_owner;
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

        public int getPerson_num() {
            return person_num;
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

        public double getRmb_num() {
            return rmb_num;
        }

        public int getShare_commission_fen() {
            return share_commission_fen;
        }

        public int getShare_num() {
            return share_num;
        }

        public String getShop_title() {
            return shop_title;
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

        /**
         * Goods (type 1) carry their item id; topics (type 2) do not.
         */
        @Override
        public int getItemType() {
            return TextUtils.isEmpty(num_iid) ? 2 : 1;
        }
    }
}
