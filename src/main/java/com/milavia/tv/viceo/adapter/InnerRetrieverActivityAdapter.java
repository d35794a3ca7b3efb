/*
 * Lays out the parent groups of a search filter, one row per InviteNavigationRetrieve with its
 * name and an InnerRetrieverItemView of child items. Every row receives the same selected-items
 * list, so all groups see one shared selection. A click inside a row reaches mListener as a pair
 * of the item to select and the item to remove.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.InviteNavigationEntity.InviteNavigationRetrieve;
import com.milavia.tv.fsnet.entity.gotyou.InviteNavigationEntity.RetrieveItem;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.discover.InnerRetrieverItemView;

import java.util.List;

/**
 * des   :搜索枚举二级父类布局
 */


public class InnerRetrieverActivityAdapter extends BaseQuickAdapter<InviteNavigationRetrieve, BaseViewHolder> {

    /**
     * The same list instance is passed to every row's item view, so the rows share it.
     */
    private List<RetrieveItem> mSelectList;/*已经被选中的 二级list*/
    /**
     * Called without a null check on every inner click, so a listener must be supplied.
     */
    private OnInviteNavigationClicked mListener;


    public interface OnInviteNavigationClicked{
        public void onInviteNavigationClicked(RetrieveItem selectItem, RetrieveItem removeItem);
    }

    public InnerRetrieverActivityAdapter(int layoutResId, @Nullable List<InviteNavigationRetrieve> data,
                                         List<RetrieveItem> selectIds, OnInviteNavigationClicked listener) {
        super(layoutResId, data);
        mListener = listener;
        mSelectList = selectIds;
    }

    /**
     * Replaces the list without notifying, so only rows bound afterwards use the new list.
     */
    public void setSelectId(List<RetrieveItem> selectIds) {
        mSelectList = selectIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteNavigationRetrieve item) {
        helper.setText(R.id.inner_retriever_title, item.getName());
        InnerRetrieverItemView itemView = helper.getView(R.id.inner_retriever_item_view);
        // A new callback is created on each bind; it only forwards the inner view's pair to
        // mListener unchanged.
        itemView.bindData(item.getLists(), mSelectList, new InnerRetrieverItemView.OnInnerRetrieverClicked() {
            @Override
            public void onInnerItemClicked(RetrieveItem selectItem, RetrieveItem removeItem) {
                mListener.onInviteNavigationClicked(selectItem, removeItem);
            }
        });
    }
}
