/*
 * Holds one paster item's rounded icon, download badge and progress bar, which ButterKnife binds
 * from the item view when the holder is built.
 */
package com.milavia.tv.viceo.inter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

class PageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.overlayout_image_source)
    RoundedImageView mImageView;
    @BindView(R.id.download_resource_image)
    ImageView mDownloadImage;
    @BindView(R.id.edit_download_progress)
    ProgressBar mDownloadProgress;

    PageViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
