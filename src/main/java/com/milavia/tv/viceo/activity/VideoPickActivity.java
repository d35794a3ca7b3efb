package com.milavia.tv.viceo.activity;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.qupai.import_core.AliyunImportCreator;
import com.aliyun.struct.common.AliyunDisplayMode;
import com.aliyun.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.milavia.tv.fscommon.entity.VideoPublishEntity;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.media.GalleryItemViewHolder;
import com.milavia.tv.viceo.media.MediaInfo;
import com.milavia.tv.viceo.utils.VideoRecordAndEditConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Imports local videos for editing: the gallery lists the device's videos (storage permission
 * needed), a tap picks or unpicks one (the picked ones show in order below), add puts them in an
 * editor project at the first one's size and opens the editor. The publish data it was opened with
 * ("publish_data") goes on to the editor.
 */
@RuntimePermissions
public class VideoPickActivity extends Activity {
    @BindView(R.id.gallery_media)
    RecyclerView galleryView;
    @BindView(R.id.tv_video_edit_add)
    TextView tvVideoEditAdd;
    @BindView(R.id.rl_video_edit_error_container)
    RelativeLayout rlErrorView;
    @BindView(R.id.rl_edit_bottom_container)
    RelativeLayout rlEditBottomContainer;
    @BindView(R.id.tv_video_edit_cancel)
    TextView tvVideoEditCancel;
    @BindView(R.id.rv_selected_video)
    RecyclerView mRvSelectedVideo;

    private final List<MediaInfo> mMedias = new ArrayList<>();
    private final List<MediaInfo> mSelected = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final MediaAdapter mGalleryAdapter = new MediaAdapter(mMedias, true);
    private final MediaAdapter mSelectedAdapter = new MediaAdapter(mSelected, false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_pick);
        ButterKnife.bind(this);
        galleryView.setLayoutManager(new GridLayoutManager(this, 4));
        galleryView.setAdapter(mGalleryAdapter);
        mRvSelectedVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvSelectedVideo.setAdapter(mSelectedAdapter);
        tvVideoEditCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvVideoEditAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                importSelected();
            }
        });
        VideoPickActivityPermissionsDispatcher.loadMediaInfoWithPermissionCheck(this);
    }

    /**
     * Reads the device's videos, newest first, off the UI thread; videos whose file is gone are left
     * out. With none, the error view shows.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void loadMediaInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<MediaInfo> medias = new ArrayList<>();
                String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE,
                        MediaStore.Video.Media.DURATION, MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.DATE_ADDED};
                try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                        null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
                    while (cursor != null && cursor.moveToNext()) {
                        MediaInfo info = new MediaInfo();
                        info.id = cursor.getInt(0);
                        info.filePath = cursor.getString(1);
                        info.title = cursor.getString(2);
                        info.duration = cursor.getInt(3);
                        info.mimeType = cursor.getString(4);
                        info.addTime = cursor.getLong(5);
                        if (info.filePath != null && new File(info.filePath).isFile()) {
                            medias.add(info);
                        }
                    }
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mMedias.clear();
                        mMedias.addAll(medias);
                        mGalleryAdapter.notifyDataSetChanged();
                        rlErrorView.setVisibility(medias.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }, "VideoPick").start();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onMediaInfoDenied() {
        rlErrorView.setVisibility(View.VISIBLE);
        ToastUtils.toast(this, R.string.create_pick_denied);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VideoPickActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void toggle(MediaInfo info) {
        if (!mSelected.remove(info)) {
            mSelected.add(info);
        }
        mGalleryAdapter.notifyDataSetChanged();
        mSelectedAdapter.notifyDataSetChanged();
    }

    /**
     * The picked videos, in the order picked, whole, into a project of the first one's size.
     */
    private void importSelected() {
        if (mSelected.isEmpty()) {
            ToastUtils.toast(this, R.string.create_pick_none);
            return;
        }
        AliyunVideoParam param = new AliyunVideoParam.Builder()
                .frameRate(VideoRecordAndEditConstants.DEFAULT_FRAMR_RATE)
                .gop(VideoRecordAndEditConstants.DEFAULT_GOP)
                .bitrate(VideoRecordAndEditConstants.DEFAULT_VIDEO_RATE)
                .videoQuality(VideoQuality.HD)
                .scaleMode(VideoDisplayMode.FILL).build();
        int[] size = videoSize(mSelected.get(0).filePath);
        param.setOutputWidth(size[0]);
        param.setOutputHeight(size[1]);
        AliyunIImport importer = AliyunImportCreator.getImportInstance(this);
        importer.setVideoParam(param);
        ArrayList<String> clips = new ArrayList<>();
        for (MediaInfo info : mSelected) {
            importer.addVideo(info.filePath, 0, info.duration, null, AliyunDisplayMode.DEFAULT);
            clips.add(info.filePath);
        }
        String project = importer.generateProjectConfigure();
        if (project == null) {
            ToastUtils.toast(this, R.string.aliyun_video_error);
            return;
        }
        VideoPublishEntity publishEntity = getIntent().getParcelableExtra("publish_data");
        EditorDetailActivity.start(this, param, project, clips,
                publishEntity != null ? publishEntity : new VideoPublishEntity(), null);
        finish();
    }

    private static int[] videoSize(String path) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return new int[]{Integer.parseInt(retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    Integer.parseInt(retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))};
        } catch (RuntimeException e) {
            return new int[]{0, 0};
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private class MediaAdapter extends RecyclerView.Adapter<GalleryItemViewHolder> {
        private final List<MediaInfo> mList;
        private final boolean mGallery;

        MediaAdapter(List<MediaInfo> list, boolean gallery) {
            mList = list;
            mGallery = gallery;
        }

        @Override
        public GalleryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GalleryItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false));
        }

        @Override
        public void onBindViewHolder(GalleryItemViewHolder holder, int position) {
            final MediaInfo info = mList.get(position);
            holder.bind(info, mGallery && mSelected.contains(info));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(info);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
