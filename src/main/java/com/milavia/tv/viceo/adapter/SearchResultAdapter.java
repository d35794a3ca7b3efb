/*
 * Shows search results as two kinds of rows, goods and topics, and each kind has its own layout
 * and custom view. BaseMultiItemQuickAdapter picks the layout from each item's type. convert then
 * hands the item, its position, the activity and the listener to the view found in that layout.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.SearchResultEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.OnSearchItemClickListener;
import com.milavia.tv.viceo.widegt.search.SearchGoodView;
import com.milavia.tv.viceo.widegt.search.SearchTopicView;

import java.util.List;

public class SearchResultAdapter extends BaseMultiItemQuickAdapter<SearchResultEntity.SearchItem, BaseViewHolder> {

    private OnSearchItemClickListener mListener;
    protected Activity mActivity;

    public SearchResultAdapter(Activity context, List<SearchResultEntity.SearchItem> data, OnSearchItemClickListener listener) {
        super(data);
        this.mActivity = context;
        this.mListener = listener;
        // Layouts are registered in the constructor so they exist before the list creates any
        // rows.
        addItemLayouts();
    }

    private void addItemLayouts(){
        // Item type 1 uses the goods layout and type 2 uses the topic layout. These numbers must
        // match the cases in convert.
        addItemType(1, R.layout.item_search_good);
        addItemType(2, R.layout.item_search_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultEntity.SearchItem item) {
        if(item == null){
            return;
        }
        // Any view type other than 1 or 2 falls through the switch and binds nothing.
        int itemType = helper.getItemViewType();
        int position = helper.getLayoutPosition();
        switch (itemType){
            case 1:
                // goods
                SearchGoodView goodView = (SearchGoodView) helper.getView(R.id.good_view);
                goodView.bindData(item, position);
                goodView. bindListener(mActivity, mListener);
                break;
            case 2:
                // topics
                SearchTopicView topicView = (SearchTopicView) helper.getView(R.id.topic_view);
                topicView.bindData(item, position);
                topicView.bindListener(mActivity, mListener);
                break;
        }
    }
}
