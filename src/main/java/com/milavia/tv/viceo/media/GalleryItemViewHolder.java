package com.milavia.tv.viceo.media;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import butterknife.ButterKnife;

/**
 * One local video of the gallery: its frame, its duration (m:ss) and whether it is picked.
 */
public class GalleryItemViewHolder extends RecyclerView.ViewHolder {
    ImageView thumbImage;
    TextView duration;
    View durationLayoput;
    CheckBox thumbnailCheckBox;

    public GalleryItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(MediaInfo info, boolean checked) {
        Bitmap frame = info.filePath == null ? null
                : ThumbnailUtils.createVideoThumbnail(info.filePath, MediaStore.Video.Thumbnails.MINI_KIND);
        thumbImage.setImageBitmap(frame);
        int seconds = info.duration / 1000;
        duration.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        thumbnailCheckBox.setChecked(checked);
    }
}
