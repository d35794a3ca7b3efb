package com.milavia.tv.share;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.milavia.tv.viceo.R;

/** Taps a target in a share sheet's row, as a finger does once the row has laid out its items. */
public final class ShareSheet {
    private ShareSheet() {
    }

    /** Taps the item of row named titleRes. */
    public static void tap(FSShareView row, int titleRes) {
        int position = 0;
        while (row.getShareViewDatas().get(position).getPlatFromName() != titleRes) {
            position++;
        }
        row.scrollToPosition(position);
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        RecyclerView.ViewHolder holder = row.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(R.id.view_share_item_layout).performClick();
    }
}
