/*
 * Wraps an item view in a RecyclerView holder without adding fields or behavior.
 */
package com.milavia.tv.viceo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    public CommonViewHolder(View itemView) {
        super(itemView);
    }
}
