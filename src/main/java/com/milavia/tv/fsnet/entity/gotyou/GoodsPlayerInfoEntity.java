/*
 * Response for a goods play page: EntityBase status plus one GoodsInfo and a list of
 * BaseVideoInfo, each null when the response omits it.
 */
package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

/**
 * 商品播放页信息
 */
public class GoodsPlayerInfoEntity extends EntityBase {

    private GoodsInfo goods;
    private List<BaseVideoInfo> lists;

    public GoodsInfo getGoods() {
        return goods;
    }

    public void setGoods(GoodsInfo goods) {
        this.goods = goods;
    }

    public List<BaseVideoInfo> getLists() {
        return lists;
    }

    public void setLists(List<BaseVideoInfo> lists) {
        this.lists = lists;
    }
}
