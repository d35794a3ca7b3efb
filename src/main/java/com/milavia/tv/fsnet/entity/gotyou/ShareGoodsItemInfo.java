/*
 * Holds the data for one shared goods item as plain string, long and int fields and lets it travel
 * between Android components as a Parcelable. writeToParcel writes the sixteen fields in a fixed
 * order and the private Parcel constructor reads them back in exactly that order. CREATOR is the
 * entry point used to rebuild objects from a Parcel, and the public no-argument constructor is for
 * building one by hand through the setters.
 */
package com.milavia.tv.fsnet.entity.gotyou;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description ：用户分享商品数据
 */
public class ShareGoodsItemInfo implements Parcelable {
    private String from;
    private String share_user_id;
    private String num_iid;
    private String action;
    private String name;
    private String url;
    private String coupon_link;
    private String cover;
    private long base_price;
    private long price;
    private long promo_price;
    private long quan_price;
    /**
     * volume is an int, so it is written with writeInt and read with readInt; changing its type
     * means changing both calls together, or every field after it is read from the wrong bytes.
     */
    private int volume;
    private long share_commission_fen;
    private String note;
    private String code_url;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getShare_user_id() {
        return share_user_id;
    }

    public void setShare_user_id(String share_user_id) {
        this.share_user_id = share_user_id;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoupon_link() {
        return coupon_link;
    }

    public void setCoupon_link(String coupon_link) {
        this.coupon_link = coupon_link;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getBase_price() {
        return base_price;
    }

    public void setBase_price(long base_price) {
        this.base_price = base_price;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getPromo_price() {
        return promo_price;
    }

    public void setPromo_price(long promo_price) {
        this.promo_price = promo_price;
    }

    public long getQuan_price() {
        return quan_price;
    }

    public void setQuan_price(long quan_price) {
        this.quan_price = quan_price;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public long getShare_commission_fen() {
        return share_commission_fen;
    }

    public void setShare_commission_fen(long share_commission_fen) {
        this.share_commission_fen = share_commission_fen;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCode_url() {
        return code_url;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors, which fits since
     * only strings and numbers are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor: eight strings, then the four
        // prices, volume, the commission and two more strings. Adding a field means inserting its
        // write and its read at the same position on both sides.
        dest.writeString(this.from);
        dest.writeString(this.share_user_id);
        dest.writeString(this.num_iid);
        dest.writeString(this.action);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.coupon_link);
        dest.writeString(this.cover);
        dest.writeLong(this.base_price);
        dest.writeLong(this.price);
        dest.writeLong(this.promo_price);
        dest.writeLong(this.quan_price);
        dest.writeInt(this.volume);
        dest.writeLong(this.share_commission_fen);
        dest.writeString(this.note);
        dest.writeString(this.code_url);
    }

    public ShareGoodsItemInfo() {
    }

    /**
     * Private so that objects are rebuilt from a Parcel only through CREATOR; each read must match
     * the type and position of the write in writeToParcel, since a Parcel carries no field names
     * to check against.
     */
    private ShareGoodsItemInfo(Parcel in) {
        this.from = in.readString();
        this.share_user_id = in.readString();
        this.num_iid = in.readString();
        this.action = in.readString();
        this.name = in.readString();
        this.url = in.readString();
        this.coupon_link = in.readString();
        this.cover = in.readString();
        this.base_price = in.readLong();
        this.price = in.readLong();
        this.promo_price = in.readLong();
        this.quan_price = in.readLong();
        this.volume = in.readInt();
        this.share_commission_fen = in.readLong();
        this.note = in.readString();
        this.code_url = in.readString();
    }

    public static final Parcelable.Creator<ShareGoodsItemInfo> CREATOR = new Parcelable.Creator<ShareGoodsItemInfo>() {
        @Override
        public ShareGoodsItemInfo createFromParcel(Parcel source) {
            return new ShareGoodsItemInfo(source);
        }

        // Returns an array of the requested size with every slot null.
        @Override
        public ShareGoodsItemInfo[] newArray(int size) {
            return new ShareGoodsItemInfo[size];
        }
    };
}
