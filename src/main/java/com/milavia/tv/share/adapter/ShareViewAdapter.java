/*
 * Feeds a multi-type list of share platforms, where each item's type picks either a
 * caller-supplied platform row layout or a blank spacer layout. convert binds only platform rows,
 * filling the name and icon from resource ids the item holds; spacer rows get no binding.
 */
package com.milavia.tv.share.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fssharesdk.R;
import com.milavia.tv.share.ShareProgramParam;

import java.util.List;

public class ShareViewAdapter extends BaseMultiItemQuickAdapter<ShareProgramParam.ShareViewItemData, BaseViewHolder> {

    public static final int SPACER = 1;
    public static final int ITEM = 2;


    /**
     * The given layoutResId is used for every ITEM row, and SPACER rows always use the blank
     * header and footer layout; each type must be registered here before rows are bound.
     */
    public ShareViewAdapter(int layoutResId, @Nullable List<ShareProgramParam.ShareViewItemData> data) {
        super(data);
        addItemType(ITEM, layoutResId);
        addItemType(SPACER, R.layout.blank_header_and_footer);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShareProgramParam.ShareViewItemData item) {
        if(item.getItemType() == ITEM){
            // Registering the whole row as a child-click target routes taps to the adapter's
            // item-child click listener, so callers learn which platform row was chosen.
            helper.addOnClickListener(R.id.view_share_item_layout);
            int nameId       = item.getPlatFromName();
            int iconId       = item.getPlatFormIcon();

            // Both values are resource ids, so a row shows the localized string and matching
            // drawable; an id with no resource throws Resources.NotFoundException.
            String name = mContext.getResources().getString(nameId);
            Drawable icon = mContext.getResources().getDrawable(iconId);

            TextView nameTv  = (TextView) helper.getView(R.id.view_share_item_name);
            ImageView iconIV = (ImageView)helper.getView(R.id.view_share_item_icon);
            nameTv.setText(name);
            // The icon is set as the background rather than the image, so it is stretched to the
            // ImageView's bounds.
            iconIV.setBackgroundDrawable(icon);
        }
    }

}
