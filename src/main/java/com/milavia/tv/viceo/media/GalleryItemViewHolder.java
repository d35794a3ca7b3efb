package com.milavia.tv.viceo.media;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavia.tv.viceo.R;

import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * One local video of the gallery: its frame, its duration (m:ss) and whether it is picked.
 */
public class GalleryItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.aliyun_draft_thumbnail)
    ImageView thumbImage;
    @BindView(R.id.aliyun_draft_duration)
    TextView duration;
    @BindView(R.id.aliyun_duration_layoput)
    View durationLayoput;
    @BindView(R.id.cb_video_edit_media)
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
