/*
 * Fills a horizontal strip of zone cells with a name, cover and new-activity count for each
 * PersonalDataContentInfo. Four child views report clicks through the library, and touches on the
 * layout and image are also forwarded to the discover listener.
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

public class DiscoverZoneAdapter extends BaseQuickAdapter<PersonalDataContentInfo, BaseViewHolder> {

    private OnDiscoverItemClickListener mListener;

    public DiscoverZoneAdapter(int layoutResId, @Nullable List<PersonalDataContentInfo> data, OnDiscoverItemClickListener listener) {
        super(layoutResId, data);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalDataContentInfo item) {
        // The image, title, layout and count all report child clicks, so any of them reaches the
        // item-child-click callback.
        helper.setText(R.id.discover_zone_inner_title, item.getName())
                .addOnClickListener(R.id.discover_zone_inner_image)
                .addOnClickListener(R.id.discover_zone_inner_title)
                .addOnClickListener(R.id.discover_zone_inner_layout)
                .addOnClickListener(R.id.discover_zone_inner_count)
                .setGone(R.id.discover_zone_inner_count, item.getDynamic_num() != 0)
                .setText(R.id.discover_zone_inner_count, mContext.getString(R.string.discover_new_dynamic, String.valueOf(item.getDynamic_num())));

        RoundedImageView iconView = (RoundedImageView) helper.getView(R.id.discover_zone_inner_image);
        FSImageLoader.displayCover(mContext, item.getCover(), iconView);

        int right = helper.getLayoutPosition() == getItemCount() - 1 ? FSScreen.dip2px(mContext, 13) : FSScreen.dip2px(mContext, 8);
        // The bottom padding is always 14dp; the right padding is 13dp on the last cell and 8dp
        // elsewhere, so with 4 items only position 3 gets 13dp.
        helper.itemView.setPadding(0, 0, right, FSScreen.dip2px(mContext, 14));

        // The forwarder is attached to both the layout and the image, since either may receive the
        // touch; returning false in each lets the child clicks still fire.
        helper.getView(R.id.discover_zone_inner_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != mListener) {
                    mListener.onInnerItemTouch(v, event);
                }
                return false;
            }
        });

        helper.getView(R.id.discover_zone_inner_image).setOnTouchListener(new View.OnTouchListener() {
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
