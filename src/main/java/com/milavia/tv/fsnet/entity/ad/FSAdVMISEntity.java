/*
 * Wraps a single FSAdEntity.AD reference, set at construction and replaceable through setAd.
 */
package com.milavia.tv.fsnet.entity.ad;

public class FSAdVMISEntity {

    private FSAdEntity.AD mAd;

    public FSAdVMISEntity(FSAdEntity.AD ad) {
        mAd = ad;
    }

    public FSAdEntity.AD getAd() {
        return mAd;
    }

    public void setAd(FSAdEntity.AD ad) {
        mAd = ad;
    }

}
