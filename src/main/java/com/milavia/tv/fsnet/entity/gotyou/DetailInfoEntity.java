/*
 * Models a detail response: the EntityBase status fields plus one nested Data object with item
 * fields such as URL, name, several prices, volume, shop title, two commission values, num_iid,
 * platform, page type, the main_pics string list, a coupon link and jd_owner. getData returns null
 * when the response carries no data object, and the Data getters return the raw values without any
 * conversion.
 */
package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class DetailInfoEntity extends EntityBase {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String url;
        private String name;
        /**
         * base_price, price and promo_price are ints while quan_price is a long, so arithmetic
         * mixing them widens to long; any price missing from the JSON reads as 0, not null.
         */
        private int base_price;
        private int price;
        private long quan_price;
        private int promo_price;
        private int volume;
        private String shop_title;
        /**
         * Both commission fields are plain ints, so a missing value reads as 0 and cannot be told
         * apart from a real zero.
         */
        private int buy_commission_fen;
        private int share_commission_fen;
        private String num_iid;
        /**
         * platform is an int while page_type is a string; no mapping of their values is made here.
         */
        private int platform;
        private String page_type;
        /**
         * Null when absent, and otherwise handed out as the same list instance, so changes made
         * through getMain_pics are seen by every holder of this Data.
         */
        private List<String> main_pics;
        private String coupon_link;
        private String jd_owner;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBase_price() {
            return base_price;
        }

        public void setBase_price(int base_price) {
            this.base_price = base_price;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public long getQuan_price() {
            return quan_price;
        }

        public void setQuan_price(long quan_price) {
            this.quan_price = quan_price;
        }

        public int getPromo_price() {
            return promo_price;
        }

        public void setPromo_price(int promo_price) {
            this.promo_price = promo_price;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public String getShop_title() {
            return shop_title;
        }

        public void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }

        public int getBuy_commission_fen() {
            return buy_commission_fen;
        }

        public void setBuy_commission_fen(int buy_commission_fen) {
            this.buy_commission_fen = buy_commission_fen;
        }

        public int getShare_commission_fen() {
            return share_commission_fen;
        }

        public void setShare_commission_fen(int share_commission_fen) {
            this.share_commission_fen = share_commission_fen;
        }

        public String getNum_iid() {
            return num_iid;
        }

        public void setNum_iid(String num_iid) {
            this.num_iid = num_iid;
        }

        public int getPlatform() {
            return platform;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public String getPage_type() {
            return page_type;
        }

        public void setPage_type(String page_type) {
            this.page_type = page_type;
        }

        public List<String> getMain_pics() {
            return main_pics;
        }

        public void setMain_pics(List<String> main_pics) {
            this.main_pics = main_pics;
        }

        public String getCoupon_link() {
            return coupon_link;
        }

        public void setCoupon_link(String coupon_link) {
            this.coupon_link = coupon_link;
        }

        public String getJd_owner() {
            return jd_owner;
        }

        public void setJd_owner(String jd_owner) {
            this.jd_owner = jd_owner;
        }
    }

}
