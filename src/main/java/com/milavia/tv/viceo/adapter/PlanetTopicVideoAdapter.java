/*
 * Fills a horizontal-style strip of topic video covers through the base quick adapter's convert
 * callback. Each bind loads the vertical cover image, sets the row's end padding, registers the
 * layout for child-click callbacks and forwards raw touch events to the discover listener. The
 * listener given at construction may be null, in which case touches are simply not forwarded.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.TopicVideoInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.OnDiscoverItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PlanetTopicVideoAdapter extends BaseQuickAdapter<TopicVideoInfo, BaseViewHolder> {
    private OnDiscoverItemClickListener mListener;
    public PlanetTopicVideoAdapter(int layoutResId, @Nullable List<TopicVideoInfo> data, OnDiscoverItemClickListener listener) {
        super(layoutResId, data);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicVideoInfo item) {
        helper.addOnClickListener(R.id.discover_topic_video_inner_layout);
        // The cover image is loaded from the item's cover field into this rounded view on every
        // bind.
        RoundedImageView iv =  helper.getView(R.id.discover_topic_video_inner_image);

        FSImageLoader.displayVerticalCover(mContext, item.getCover(), iv);

        // Every row gets an 8dp end gap except the last, which gets 15dp: with 5 items, only
        // layout position 4 gets the wider padding.
        int end = FSScreen.dip2px(mContext, 8);
        if(helper.getLayoutPosition() == getItemCount() -1){
            end = FSScreen.dip2px(mContext, 15);
        }
        helper.itemView.setPadding(0,0,end, 0);

        // A new touch listener replaces the previous one on each bind.
        helper.getView(R.id.discover_topic_video_inner_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(mListener != null){
                    mListener.onInnerItemTouch(view, motionEvent);
                }
                // Returning false leaves the touch unconsumed, so the layout's own handling still
                // runs and the registered click callback can still fire.
                return false;
            }
        });
    }
}
