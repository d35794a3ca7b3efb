/*
 * Lists face materials as selectable tiles and downloads a material before it can be chosen.
 * Binding draws each tile from the data, the local database and two pieces of shared state: the
 * positions currently downloading and the selected position. A click reports a material to the
 * listener at once when its database record points to a file that exists, and otherwise starts a
 * download. When that download finishes, the record is saved, and the listener is called only if
 * the same tile was the last one clicked. Position 0 is reported with a null material and needs no
 * download.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.milavia.tv.fscommon.config.FSDirManager;
import com.milavia.tv.fsdb.FSDB;
import com.milavia.tv.fsdb.entity.FaceMaterial;
import com.milavia.tv.fsnet.entity.material.FaceMaterialEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.download.DownloaderManager;
import com.milavia.tv.viceo.download.FileDownloaderCallback;
import com.milavia.tv.viceo.download.FileDownloaderModel;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PasteAdapter extends RecyclerView.Adapter<PasteAdapter.AssetInfoViewHolder> {

    private OnItemClickListener listener;
    private Context context;
    private List<FaceMaterialEntity> data;
    /**
     * Positions with a download in flight, stored as decimal strings, so position 3 is kept as
     * "3", and contains and remove compare those strings. A position is added before its download
     * starts and removed on finish, on error, or when the task is already running.
     */
    private List<String> downloadList = new ArrayList<>();
    /**
     * Tile drawn with the selected background; it starts at 0.
     */
    private int mSelectedPos = 0;
    /**
     * Last tile clicked, -1 until the first click. It is written before the click's other checks,
     * so even an ignored click changes it, and onEffectActive copies it into the selection.
     */
    private int mClickPos = -1;

    public PasteAdapter(Context context, List<FaceMaterialEntity> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public AssetInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_poster_item_asset, parent, false);
        return new AssetInfoViewHolder(view, listener);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull AssetInfoViewHolder holder, int position) {
        // An empty icon gets the empty-paster image and no download indicators.
        if (TextUtils.isEmpty(data.get(position).getIcon())) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.video_recorder_paster_empty);
            holder.downloadProgress.setVisibility(View.GONE);
            holder.downloadResource.setVisibility(View.GONE);
            holder.rootView.setBackgroundDrawable(context.getResources().getDrawable(position == mSelectedPos
                    ? R.drawable.video_recorder_paster_selected_bg : R.drawable.video_recorder_paster_background));
            // The click handler recovers the holder from this tag, so both branches must set it.
            holder.itemView.setTag(holder);
        } else {
            holder.rootView.setBackgroundResource(R.drawable.video_recorder_paster_background);
            holder.itemView.setVisibility(View.VISIBLE);
            // Loading through the application context ties the request to the application's
            // lifecycle rather than to that of the adapter's context.
            Glide.with(context.getApplicationContext()).load(data.get(position).getIcon()).diskCacheStrategy(DiskCacheStrategy.RESULT).into(holder.imageView);
            holder.itemView.setTag(holder);

            // The download icon shows unless a database record exists and its file is on disk; a
            // record whose file is gone counts as not downloaded.
            FaceMaterial entity = FSDB.instance().getFaceMaterialAPI().getFaceMaterial(data.get(position).getId());
            if (entity != null) {//是否已经下载
                if (new File(entity.getPath()).exists()) {
                    holder.downloadResource.setVisibility(View.GONE);
                } else {
                    holder.downloadResource.setVisibility(View.VISIBLE);
                }
            } else {
                holder.downloadResource.setVisibility(View.VISIBLE);
            }
            //是否正在下载
            if (downloadList.contains("" + position)) {
                holder.downloadProgress.setVisibility(View.VISIBLE);
                holder.downloadResource.setVisibility(View.GONE);
            } else {
                holder.downloadProgress.setVisibility(View.GONE);
            }
            if (position == mSelectedPos) {
                holder.rootView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.video_recorder_paster_selected_bg));
            } else {
                holder.rootView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.video_recorder_paster_background));
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Only swaps the list reference; the view reflects it on the next notify call.
     */
    public void setData(List<FaceMaterialEntity> data) {
        this.data = data;
    }

    /**
     * Queues the material's file with DownloaderManager and, once the download finishes, records
     * the material in the database. The caller has already added the position to downloadList and
     * shown the progress bar.
     */
    private void downloadMaterial(FaceMaterialEntity faceMaterial, final int position) {
        FileDownloaderModel model = new FileDownloaderModel();
        model.setUrl(faceMaterial.getUrl());
        model.setId(model.getId());
        // Each material's file is named by its md5 inside the face-asset cache directory.
        model.setPath(FSDirManager.instance().getCachePath(FSDirManager.CacheDir.FACE_ASSETS) + "/" + faceMaterial.getMd5());
        model.setIsunzip(1);
        // The model returned by addTask is used from here on; its task id and path drive the
        // running check and the start below.
        model = DownloaderManager.getInstance().addTask(model, faceMaterial.getUrl());
        // If this task is already running, the tile's in-flight mark is dropped and the list is
        // redrawn without starting the task again.
        if (DownloaderManager.getInstance().isDownloading(model.getTaskId(),
                model.getPath())) {
            downloadList.remove("" + position);
            notifyDataSetChanged();
            return;
        }
        DownloaderManager.getInstance().startTask(model.getTaskId(), new FileDownloaderCallback() {
            @Override
            public void onProgress(int id, long precent, long fileSize, long speeds, int taskState) {

            }

            @Override
            public void onFinish(int id, String path) {
                // The database record is built from the material plus the path the downloader
                // reports, so later binds and clicks find the file.
                FaceMaterial entity = new FaceMaterial();
                entity.setIcon(faceMaterial.getIcon());
                entity.setName(faceMaterial.getName());
                entity.setId(faceMaterial.getId());
                entity.setMd5(faceMaterial.getMd5());
                entity.setUrl(faceMaterial.getUrl());
                entity.setPath(path);
                FSDB.instance().getFaceMaterialAPI().addFaceMaterial(entity);

                downloadList.remove("" + position);
                // The listener is told only if no other tile was clicked since: after clicks on 4
                // and then 6 while 4 downloads, the finish for 4 saves its record but reports
                // nothing.
                if (mClickPos == position) {
                    listener.onItemClick(position, entity);
                }
                notifyDataSetChanged();
            }

            @Override
            public void onError(BaseDownloadTask task, Throwable e) {
                // On failure the tile leaves the in-flight set, so the next bind shows the
                // download icon again, and a toast reports the failure.
                downloadList.remove("" + position);
                Toast.makeText(context, context.getResources().getString(R.string.edit_detail_download_failed), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Makes the last clicked tile the selected one and redraws every tile; before any click this
     * sets -1, so no tile gets the selected background.
     */
    public void onEffectActive() {
        mSelectedPos = mClickPos;
        notifyDataSetChanged();
    }

    /**
     * Selects a position directly and redraws every tile.
     */
    public void setCurPosition(int position) {
        mSelectedPos = position;
        notifyDataSetChanged();
    }

    class AssetInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.resource_image_view)
        RoundedImageView imageView;
        @BindView(R.id.download_resource_image)
        ImageView downloadResource;
        @BindView(R.id.edit_download_progress)
        ProgressBar downloadProgress;
        @BindView(R.id.resource_image)
        FrameLayout rootView;
        /**
         * Holds the adapter's listener as it was when the holder was created; if that is null,
         * every click on this holder does nothing.
         */
        public OnItemClickListener listener;

        AssetInfoViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Reads back the holder that onBindViewHolder stored as the view's tag.
                AssetInfoViewHolder holder = (AssetInfoViewHolder) v.getTag();
                int position = holder.getAdapterPosition();
                mClickPos = position;
                if (downloadList.contains("" + position)) {//正在下载中
                    return;
                }

                if (mSelectedPos == position) {
                    return;
                }
                // Position 0 needs no file, so it is reported with a null material and selected at
                // once.
                if (position == 0) {
                    listener.onItemClick(getAdapterPosition(), null);
                    mSelectedPos = position;
                    notifyDataSetChanged();
                } else {
                    FaceMaterialEntity faceMaterial = data.get(position);
                    FaceMaterial entity = FSDB.instance().getFaceMaterialAPI().getFaceMaterial(faceMaterial.getId());
                    if (entity != null) { //素材已存在
                        if (new File(entity.getPath()).exists()) {//文件存在
                            listener.onItemClick(getAdapterPosition(), entity);
                            mSelectedPos = position;
                            notifyDataSetChanged();
                        } else { //文件不存在  删除数据库 重新下载
                            FSDB.instance().getFaceMaterialAPI().deleteFaceMaterial(entity);
                            downloadList.add("" + position);
                            downloadMaterial(faceMaterial, position);
                            // The indicators are set on this holder directly instead of waiting
                            // for a redraw.
                            holder.downloadProgress.setVisibility(View.VISIBLE);
                            holder.downloadResource.setVisibility(View.GONE);
                        }
                    } else {//素材不存在
                        downloadList.add("" + position);
                        downloadMaterial(faceMaterial, position);
                        holder.downloadProgress.setVisibility(View.VISIBLE);
                        holder.downloadResource.setVisibility(View.GONE);
                    }
                }
            }
        }


    }

    /**
     * Receives the clicked position and its stored material record, or null for position 0.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, FaceMaterial entity);
    }
}
