/*
 * Shows child filter items as clickable titles, with at most one of them highlighted through
 * position. Selection is kept in the shared mSelectItemList. convert marks a row selected when
 * that list contains its item, then colours every row by comparing position with the row's own
 * position. A click either clears the current choice or swaps it for the clicked item, updates the
 * shared list, reports the select and remove pair to mListener, and rebinds all rows.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.InviteNavigationEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.discover.InnerRetrieverItemView;

import java.util.List;

public class InnerRetrieverItemAdapter extends BaseQuickAdapter<InviteNavigationEntity.RetrieveItem, BaseViewHolder> {

    /**
     * Holds the instance stored in the shared list, not the row item, once convert matches them.
     */
    private InviteNavigationEntity.RetrieveItem selectItem;/*用户要选择的最终的的二级*/
    private InviteNavigationEntity.RetrieveItem removeItem;/*要删除的二级*/
    private InnerRetrieverItemView.OnInnerRetrieverClicked mListener;
    /**
     * Adapter position of the highlighted row; -1 means none.
     */
    private int position = -1;/*哪一个item是选中的*/
    private List<InviteNavigationEntity.RetrieveItem> mSelectItemList;

    public InnerRetrieverItemAdapter(int layoutResId, @Nullable List<InviteNavigationEntity.RetrieveItem> data,
                                     List<InviteNavigationEntity.RetrieveItem> selectItemList, InnerRetrieverItemView.OnInnerRetrieverClicked listener) {
        super(layoutResId, data);
        mListener = listener;
        mSelectItemList = selectItemList;
    }



    @Override
    protected void convert(BaseViewHolder helper, InviteNavigationEntity.RetrieveItem item) {
        // Captured at bind time; the click handler uses this value to set position.
        final int adapterPosition = helper.getAdapterPosition();

        if(mSelectItemList.contains(item)){
            position = adapterPosition;
            // contains and indexOf match by equals, but the instance taken from the list is kept,
            // which is then compared by reference at click time.
            selectItem = mSelectItemList.get(mSelectItemList.indexOf(item));
        }

        helper.setText(R.id.view_inner_retriever_list_item_title, item.getName());


        TextView titleTv = helper.getView(R.id.view_inner_retriever_list_item_title);
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reference comparison. With A selected, clicking B removes A, adds B and reports
                // (B, A); clicking B again removes it and reports (null, B).
                if(selectItem == item){
                    position = -1;
                    removeItem = selectItem;
                    mSelectItemList.remove(removeItem);
                    selectItem = null;
                }else{
                    removeItem = selectItem;
                    selectItem = item;
                    // When nothing was selected before, only the new item is added to the list.
                    if(removeItem != null){
                        mSelectItemList.remove(removeItem);
                    }
                    mSelectItemList.add(selectItem);
                    position = adapterPosition;
                }

                mListener.onInnerItemClicked(selectItem, removeItem);
                // Every row is rebound so the old highlight is cleared and the new one drawn.
                notifyDataSetChanged();
            }
        });

        // position may have been set earlier in this same call by the list check, so a row found
        // in the list is highlighted on its first bind.
        if(position == adapterPosition){
            titleTv.setTextColor(mContext.getResources().getColor(R.color.view_inner_retriever_list_item_selected_text));
            titleTv.setBackground(mContext.getResources().getDrawable(R.drawable.view_inner_retriever_item_select_bg));
        }else{
            titleTv.setTextColor(mContext.getResources().getColor(R.color.view_inner_retriever_list_item_un_selected_text));
            titleTv.setBackground(mContext.getResources().getDrawable(R.drawable.view_inner_retriever_item_un_select_bg));
        }
    }
}
