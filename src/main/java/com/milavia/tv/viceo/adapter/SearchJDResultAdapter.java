/*
 * Binds search result items into rows whose layout holds a SearchJdGoodView under the id
 * good_view. Each view receives its item, its layout position, the activity and the click
 * listener.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.SearchResultEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.OnSearchItemClickListener;
import com.milavia.tv.viceo.widegt.search.SearchJdGoodView;

import java.util.List;

public class SearchJDResultAdapter extends BaseQuickAdapter<SearchResultEntity.SearchItem, BaseViewHolder> {

    private OnSearchItemClickListener mListener;
    protected Activity mActivity;

    public SearchJDResultAdapter(Activity context, int layoutResId, @Nullable List<SearchResultEntity.SearchItem> data, OnSearchItemClickListener listener) {
        super(layoutResId, data);
        this.mListener = listener;
        this.mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultEntity.SearchItem item) {
        // A null entry returns before the row's view is touched.
        if (item == null) {
            return;
        }
        int position = helper.getLayoutPosition();
        // This cast requires the layout given to the constructor to use a SearchJdGoodView for
        // good_view.
        SearchJdGoodView view = (SearchJdGoodView) helper.getView(R.id.good_view);
        view.bindData(item, position);
        view.bindListener(mActivity, mListener);

    }
}
