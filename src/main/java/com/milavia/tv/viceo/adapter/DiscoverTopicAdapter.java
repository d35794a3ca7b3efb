/*
 * Fills a horizontal strip of topic cells with a title and cover image for each
 * PersonalDataContentInfo. Taps on the image go through the library's child-click mechanism, while
 * every touch on it is also forwarded to the discover listener.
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

public class DiscoverTopicAdapter extends BaseQuickAdapter<PersonalDataContentInfo, BaseViewHolder> {

    private OnDiscoverItemClickListener mListener;

    public DiscoverTopicAdapter(int layoutResId, @Nullable List<PersonalDataContentInfo> data, OnDiscoverItemClickListener listener) {
        super(layoutResId, data);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalDataContentInfo item) {
        // Registering the image as a child click target lets the library's item-child-click
        // callback receive taps on it.
        helper.setText(R.id.discover_topic_inner_title, item.getName())
                .addOnClickListener(R.id.discover_topic_inner_image);

        RoundedImageView iconView = (RoundedImageView) helper.getView(R.id.discover_topic_inner_image);
        FSImageLoader.displayCover(mContext, item.getCover(), iconView);

        // The last cell gets 13dp of right padding and every other cell 8dp. Example: with 5
        // items, the cell at position 4 gets 13dp and positions 0 to 3 get 8dp.
        int right = helper.getLayoutPosition() == getItemCount() - 1 ? FSScreen.dip2px(mContext, 13) : FSScreen.dip2px(mContext, 8);
        helper.itemView.setPadding(0, 0, right, 0);

        // The listener sees every touch event first; returning false leaves the event unconsumed,
        // so the child click registered above still fires.
        helper.getView(R.id.discover_topic_inner_image).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A null listener is allowed and simply skips forwarding.
                if (null != mListener) {
                    mListener.onInnerItemTouch(v, event);
                }
                return false;
            }
        });
    }
}
