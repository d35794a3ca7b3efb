/*
 * Fills a horizontal strip of topic-video cells with a vertical cover image for each
 * PersonalDataContentInfo; no title is set. The whole cell layout is the click target, and its
 * touches are forwarded to the discover listener as well.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataContentInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.OnDiscoverItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DiscoverTopicVideoAdapter extends BaseQuickAdapter<PersonalDataContentInfo, BaseViewHolder> {

    private OnDiscoverItemClickListener mListener;

    public DiscoverTopicVideoAdapter(int layoutResId, @Nullable List<PersonalDataContentInfo> data, OnDiscoverItemClickListener listener) {
        super(layoutResId, data);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalDataContentInfo item) {

        // The inner layout, not the image, receives child clicks, so a tap anywhere on the cell
        // reports it.
        helper.addOnClickListener(R.id.discover_topic_video_inner_layout);

        RoundedImageView discoverView = (RoundedImageView) helper.getView(R.id.discover_topic_video_inner_image);
        FSImageLoader.displayVerticalCover(mContext, item.getCover(), discoverView);

        // The last cell gets 15dp of right padding and every other cell 8dp. Example: with 3
        // items, position 2 gets 15dp, positions 0 and 1 get 8dp.
        int right = helper.getLayoutPosition() == getItemCount() - 1 ? FSScreen.dip2px(mContext, 15) : FSScreen.dip2px(mContext, 8);
        helper.itemView.setPadding(0, 0, right, 0);

        // Returning false keeps the event unconsumed, so the child click on the same layout still
        // fires after the listener sees the touch.
        helper.getView(R.id.discover_topic_video_inner_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != mListener) {
                    mListener.onInnerItemTouch(v, event);
                }
                return false;
            }
        });
    }
}
