/*
 * Shows invite images side by side in a strip, with a progress spinner in place of each image
 * until its bitmap exists. The constructor works out the spacing once from the screen width. Each
 * bind then sets left and right padding on the row's root view, so that items are 24 dp apart and
 * the first and last items carry extra space that centers a 300 dp item on the screen.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.InviteToFriendImageGenerator;

import java.util.List;

public class ShareToFriendAdapter extends BaseQuickAdapter<InviteToFriendImageGenerator.BitmapEntity, BaseViewHolder> {
    int screenWidth;
    int itemContentWidth;
    int itemSpace;
    int extraMargin;

    public ShareToFriendAdapter(int layoutResId, Context context, @Nullable List<InviteToFriendImageGenerator.BitmapEntity> data) {
        super(layoutResId, data);
        screenWidth = FSScreen.getScreenWidth(context);
        itemContentWidth = FSScreen.dip2px(context, 300);
        itemSpace = FSScreen.dip2px(context, 24);
        // The extra space puts a 300 dp item in the middle of the screen. With a width of 1080 px
        // and a density of 3, the content is 900 px and the space is 72 px, so extraMargin = (1080
        // - 900 - 72) / 2 = 54. The first item's left padding is then 36 + 54 = 90, which is (1080
        // - 900) / 2.
        extraMargin = (screenWidth - itemContentWidth - itemSpace) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteToFriendImageGenerator.BitmapEntity item) {
        ImageView imageView = helper.getView(R.id.invite_image);
        View root_view = helper.getView(R.id.root_view);
        ProgressBar loading_progressbar = helper.getView(R.id.loading_progressbar);
        if (item.bitmap != null) {
            imageView.setImageBitmap(item.bitmap);
            loading_progressbar.setVisibility(View.INVISIBLE);
        } else {
            // The image is cleared while loading, so a recycled row does not show a bitmap from
            // another item.
            imageView.setImageDrawable(null);
            loading_progressbar.setVisibility(View.VISIBLE);
        }

        // Padding depends on whether this row is first or last, so it is recomputed on every bind
        // from the current position and item count.
        onBindViewHolder(root_view, helper.getPosition(), getItemCount());
    }


    /**
     * Half the gap goes on each side of every item, giving 24 dp between neighbours. Only the
     * first and last items add extraMargin on their outer side, and a single item gets it on both
     * sides.
     */
    public void onBindViewHolder(View convertView, int position, int maxCount) {
        int space = itemSpace / 2;
        convertView.setPadding(position == 0 ? space + extraMargin : space, 0, position == maxCount - 1 ? space + extraMargin : space, 0);
    }


    private void setViewMargin(View convertView, int l, int t, int r, int b) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) convertView.getLayoutParams();
        if (layoutParams.leftMargin != l || layoutParams.topMargin != t || layoutParams.rightMargin != r || layoutParams.bottomMargin != b) {
            layoutParams.setMargins(l, t, r, b);
            convertView.setLayoutParams(layoutParams);
        }
    }
}
