/*
 * Shows plain search words as rows and passes a tapped word to the listener given at construction.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.viceo.R;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class SearchHotHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private OnItemClickListener mListener;

    public SearchHotHistoryAdapter(@LayoutRes int layoutResId, @Nullable List<String> data, OnItemClickListener listener) {
        super(layoutResId, data);
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.hot_history_text, item);
        ViewGroup.LayoutParams params = helper.getView(R.id.hot_history_text).getLayoutParams();
        // Under a FlexboxLayoutManager the text grows to fill the leftover space on its line. With
        // any other layout manager the params are left alone.
        if(params instanceof FlexboxLayoutManager.LayoutParams){
            ((FlexboxLayoutManager.LayoutParams) params).setFlexGrow(1.0f);
        }
        // A new click listener is set on every bind so that a recycled row reports its current
        // word, not the one it first showed.
        helper.getView(R.id.history_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(item);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(String word);
    }
}
