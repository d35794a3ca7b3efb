/*
 * Shows retrieve items in a three-column vertical staggered grid inside a FrameLayout. Every
 * constructor inflates the layout into this view, binds the recycler view through ButterKnife, and
 * then sets the grid and its spacing once. Callers then pass two item lists and a click callback
 * to bindData, which hands them to a new adapter. Taps come back through the nested callback
 * interface.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.InviteNavigationEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.InnerRetrieverItemAdapter;
import com.milavia.tv.viceo.utils.RectItemDecoration;

import java.util.List;

public class InnerRetrieverItemView extends FrameLayout {
    @BindView(R.id.inner_retriever_recycler_view)
    RecyclerView mInnerRetrieverRecyclerView;

    public InnerRetrieverItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public InnerRetrieverItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InnerRetrieverItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * With this view as root, inflate attaches the layout here and returns this view, so the bind
     * call binds this view's own children. The recycler view field stays null until that bind
     * runs, so the configuration calls must come after it.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_inner_retriever_item, this);
        ButterKnife.bind(view, this);
        mInnerRetrieverRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Both spacings are 10 dp converted to pixels for the screen density.
        int leftRight = FSScreen.dip2px(context, 10);
        int top = FSScreen.dip2px(context, 10);
        mInnerRetrieverRecyclerView.addItemDecoration(new RectItemDecoration(RectItemDecoration.VERTICAL, leftRight, top));
    }

    /**
     * Each call replaces any earlier adapter, so the previous lists and callback are dropped, not
     * merged.
     */
    public void bindData(List<InviteNavigationEntity.RetrieveItem> list1, List<InviteNavigationEntity.RetrieveItem> list2, OnInnerRetrieverClicked onInnerRetrieverClicked) {
        InnerRetrieverItemAdapter adapter = new InnerRetrieverItemAdapter(R.layout.view_inner_retriever_list_item, list1, list2, onInnerRetrieverClicked);
        mInnerRetrieverRecyclerView.setAdapter(adapter);
    }

    public interface OnInnerRetrieverClicked {
        void onInnerItemClicked(InviteNavigationEntity.RetrieveItem retrieveItem, InviteNavigationEntity.RetrieveItem second);
    }
}
