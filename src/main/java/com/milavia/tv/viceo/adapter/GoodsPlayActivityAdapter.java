/*
 * Binds each play entry by handing it, with a weak reference to the activity, to the row's root
 * view, which is cast to GoodsPlayVideoView.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.GoodsPlayerInfoEntity;
import com.milavia.tv.viceo.widegt.goodsplay.GoodsPlayVideoView;

import java.lang.ref.WeakReference;
import java.util.List;

public class GoodsPlayActivityAdapter extends BaseQuickAdapter<GoodsPlayerInfoEntity, BaseViewHolder> {

    /**
     * A weak reference does not keep the activity alive; every row receives this same reference
     * object.
     */
    WeakReference<Activity> mActivityWeakReference;

    public GoodsPlayActivityAdapter(int layoutResId, @Nullable List<GoodsPlayerInfoEntity> data, WeakReference<Activity> activityWeakReference) {
        super(layoutResId, data);
        mActivityWeakReference = activityWeakReference;

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPlayerInfoEntity item) {
        GoodsPlayVideoView videoView = (GoodsPlayVideoView)helper.itemView;
        videoView.initData(item,mActivityWeakReference);
    }

}
