package com.milavia.tv.fsnet.entity.gotyou;

public class GoodsInfo {
    private int base_price;
    private int buy_commission_fen;
    private String coupon_link;
    private String cover;
    private int id;
    private boolean is_collected;
    private boolean is_popup;
    private String name;
    private String num_iid;
    private String page_type;
    private int platform;
    private int price;
    private int promo_price;
    private long quan_price;
    private int share_commission_fen;
    private String url;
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

    public int getId() {
        return id;
    }

    public boolean isIs_collected() {
        return is_collected;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }

    public boolean is_popup() {
        return is_popup;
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

    public int getPrice() {
        return price;
    }

    public int getPromo_price() {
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

    public int getVolume() {
        return volume;
    }
}
