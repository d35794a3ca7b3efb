/*
 * Binds each collected good to a CollectionGoodFeedView by passing the item with its adapter
 * position, then the activity to bindListener.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.PersonCollectionGood;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.CollectionGoodFeedView;

import java.util.List;

public class PersonCollectionGoodAdapter extends BaseQuickAdapter<PersonCollectionGood.Data.CollectionGood,
        BaseViewHolder> {

    protected Activity mActivity;

    public PersonCollectionGoodAdapter(Activity context, int layoutResId, @Nullable List<PersonCollectionGood.Data.CollectionGood> data) {
        super(layoutResId, data);
        mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonCollectionGood.Data.CollectionGood item) {
        // A null item returns at once, so the row keeps whatever it showed before.
        if (item == null) return;

        CollectionGoodFeedView feedView = (CollectionGoodFeedView) helper.getView(R.id.collect_good_video_feed_view);
        // Data is bound before the listener, and the position passed is the holder's current
        // adapter position.
        feedView.bindData(item, helper.getAdapterPosition());
        feedView.bindListener(mActivity);
    }
}
