/*
 * Shows one topic on the discover page: a title plus a horizontal strip of the topic's content
 * items. A caller hands in a click listener with bindListener, then calls bindData for each item.
 * bindData passes the listener to the new adapter and also reads it again when an image is tapped.
 * Null info, or an empty content list, leaves whatever the view showed before in place.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.DiscoverTopicAdapter;
import com.milavia.tv.viceo.inter.OnDiscoverItemClickListener;
import com.milavia.tv.viceo.utils.CollectionUtils;

/**
 * 发现页面话题展示
 */
public class DiscoverTopicView extends PersonalDataBaseView<PersonalDataInfo>{

    /**
     * Filled by DiscoverTopicView_ViewBinding from R.id.discover_topic_recycler_view and set back
     * to null by its unbind.
     */
    @BindView(R.id.discover_topic_recycler_view)
    RecyclerView mDiscoverTopicRecyclerView;
    @BindView(R.id.discover_topic_title)
    TextView mDiscoverTopicTitle;

    /**
     * Receives taps on inner images; while it is null, those taps do nothing.
     */
    private OnDiscoverItemClickListener mOnInnerItemClick;

    public DiscoverTopicView(@NonNull Context context) {
        super(context);
    }

    public DiscoverTopicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverTopicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoverTopicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_discover_topic;
    }

    @Override
    public void bindData(final PersonalDataInfo info, int position){
        // With null info nothing changes, so the title and strip keep their earlier contents.
        if (info == null){
            return;
        }
        mDiscoverTopicTitle.setText(info.getName());
        // Only a non-empty content list rebuilds the strip, and each bind creates a new horizontal
        // layout manager and adapter.
        if (!CollectionUtils.isEmpty(info.getContents())){
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            mDiscoverTopicRecyclerView.setLayoutManager(horizontalLayoutManager);
            // The adapter gets the listener value current at this moment, so a listener set later
            // reaches only the child-click path below.
            DiscoverTopicAdapter adapter = new DiscoverTopicAdapter(R.layout.item_discover_topic_inner, info.getContents(), mOnInnerItemClick);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the inner image id reacts. The position is the index within this
                    // topic's contents, and the whole topic info goes along so the listener knows
                    // which topic was tapped.
                    switch (view.getId()){
                        case R.id.discover_topic_inner_image:
                            if (mOnInnerItemClick != null){
                                mOnInnerItemClick.onInnerItemClick(view, position, info);
                            }
                            break;
                    }
                }
            });
            mDiscoverTopicRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Call before bindData so the adapter receives the listener too.
     */
    public void bindListener(OnDiscoverItemClickListener onInnerItemClick){
        this.mOnInnerItemClick = onInnerItemClick;
    }

}
