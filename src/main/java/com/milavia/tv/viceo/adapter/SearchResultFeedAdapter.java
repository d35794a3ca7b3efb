/*
 * Binds feed search results into rows whose layout holds a SearchVideoView under the id
 * video_view. Each bind passes the view its item with the current layout position, then the
 * activity and the click listener, so a recycled row is refreshed for its new item.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.SearchFeedResultEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.OnFeedSearchItemClickListener;
import com.milavia.tv.viceo.widegt.search.SearchVideoView;

import java.util.List;

public class SearchResultFeedAdapter extends BaseQuickAdapter<SearchFeedResultEntity.SearchItem, BaseViewHolder> {

    private OnFeedSearchItemClickListener mListener;
    protected Activity mActivity;

    public SearchResultFeedAdapter(Activity context, int layoutResId, @Nullable List<SearchFeedResultEntity.SearchItem> data, OnFeedSearchItemClickListener listener) {
        super(layoutResId, data);
        this.mListener = listener;
        this.mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchFeedResultEntity.SearchItem item) {
        // This cast requires the constructor's layout to use a SearchVideoView for video_view.
        SearchVideoView view = (SearchVideoView) helper.getView(R.id.video_view);
        view.bindData(item, helper.getLayoutPosition());
        view.bindListener(mActivity, mListener);
    }
}
