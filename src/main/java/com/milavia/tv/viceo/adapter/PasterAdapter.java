/*
 * Shows a row of face-material icons, marks the selected one, and downloads a material the first
 * time it is clicked. Whether a material is ready depends on two things: it must have a record in
 * FSDB, and the file at that record's path must exist. Positions with a download in progress are
 * kept as strings in downloadList; bind and click both check them to show a spinner and block
 * repeat clicks. When a download finishes, a record is saved, and the listener is told only if
 * that position is still the last one clicked. onEffectActive later turns the last click into the
 * highlighted selection.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.milavia.tv.fscommon.config.FSDirManager;
import com.milavia.tv.fsdb.FSDB;
import com.milavia.tv.fsdb.entity.FaceMaterial;
import com.milavia.tv.fsnet.entity.material.FaceMaterialEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.download.DownloaderManager;
import com.milavia.tv.viceo.download.FileDownloaderCallback;
import com.milavia.tv.viceo.download.FileDownloaderModel;
import com.milavia.tv.viceo.widegt.CircularImageView;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PasterAdapter extends RecyclerView.Adapter<PasterAdapter.AssetInfoViewHolder> {

	private List<FaceMaterialEntity> data;
	private Context context;
	/**
	 * Positions with a running download, stored as decimal strings; for example, position 3 is
	 * stored as "3".
	 */
	private List<String> downloadList = new ArrayList<String>();
	/**
	 * Highlighted position; it starts at 0, so the first item is highlighted before any click.
	 */
	private int mSelectedPos = 0;
	/**
	 * Last clicked position; -1 means there has been no click yet.
	 */
	private int mClickPos = -1;

	private OnItemClickListener listener;

	public PasterAdapter (Context context, List<FaceMaterialEntity> data, int itemWidth) {
		this.context = context;
		this.data = data;
	}

	public void setOnitemClickListener (OnItemClickListener l) {
		listener = l;
	}

	@Override
	public AssetInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.video_poster_item_asset, parent, false);
		return new AssetInfoViewHolder(view, listener);
	}
	
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public void onBindViewHolder(final AssetInfoViewHolder holder, final int position) {
		// An entry with no icon shows the empty placeholder and no download controls. Only its
		// background depends on selection.
		if (TextUtils.isEmpty(data.get(position).getIcon())) {
			holder.itemView.setVisibility(View.VISIBLE);
			holder.imageView.setImageResource(R.drawable.video_recorder_paster_empty);
			holder.downloadProgress.setVisibility(View.GONE);
			holder.downloadResource.setVisibility(View.GONE);
			holder.rootView.setBackgroundDrawable(context.getResources().getDrawable(
					position == mSelectedPos ? R.drawable.video_recorder_paster_selected_bg
							: R.drawable.video_recorder_paster_background));
			// The holder is stored as the view's tag so onClick can get it back from the clicked
			// view.
			holder.itemView.setTag(holder);
		} else {
			// The default background is set first and then replaced with the selected one below if
			// this is the selected position.
			holder.rootView.setBackgroundResource(R.drawable.video_recorder_paster_background);
			holder.itemView.setVisibility(View.VISIBLE);
			// The icon is loaded with the application context and the transformed result is cached
			// on disk. The target puts the drawable straight into the image view.
			Glide.with(context.getApplicationContext())
					.load(data.get(position).getIcon())
					.diskCacheStrategy(DiskCacheStrategy.RESULT)
					.into(new ViewTarget<CircularImageView, GlideDrawable>(holder.imageView) {
						@Override
						public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
							holder.imageView.setImageDrawable(glideDrawable);
						}
					});
			holder.itemView.setTag(holder);

			// The download icon is hidden only when a database record exists and its file is still
			// on disk.
			FaceMaterial faceMaterial = FSDB.instance().getFaceMaterialAPI()
					.getFaceMaterial(data.get(position).getId());
			if (faceMaterial != null) {
				File faceFile = new File(faceMaterial.getPath());
				if (faceFile.exists()) {
					holder.downloadResource.setVisibility(View.GONE);
				} else {
					holder.downloadResource.setVisibility(View.VISIBLE);
				}
			} else {
				holder.downloadResource.setVisibility(View.VISIBLE);
			}

			// A running download overrides the check above: the spinner shows and the download
			// icon is hidden.
			if (downloadList.contains(position + "")) {
				holder.downloadProgress.setVisibility(View.VISIBLE);
				holder.downloadResource.setVisibility(View.GONE);
			} else {
				holder.downloadProgress.setVisibility(View.GONE);
			}

			if (position == mSelectedPos) {
				holder.rootView.setBackgroundDrawable(context.getResources().getDrawable(
						R.drawable.video_recorder_paster_selected_bg));
			} else {
				holder.rootView.setBackgroundDrawable(context.getResources().getDrawable(
						R.drawable.video_recorder_paster_background));
			}
		}
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	public void setData (List<FaceMaterialEntity> data) {
		this.data = data;
	}

	public static interface OnItemClickListener {
		public void onItemClick(int position, FaceMaterial faceMaterial);

	}

	public class AssetInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public CircularImageView imageView;
		public FrameLayout rootView;
		public ProgressBar downloadProgress;
		public ImageView downloadResource;

		public OnItemClickListener listener;

		public AssetInfoViewHolder(View itemView, OnItemClickListener listener) {
			super(itemView);
			this.listener = listener;
			imageView = (CircularImageView) itemView.findViewById(R.id.resource_image_view);
			rootView = (FrameLayout) itemView.findViewById(R.id.resource_image);
			downloadProgress = (ProgressBar) itemView.findViewById(R.id.edit_download_progress);
			downloadResource = (ImageView) itemView.findViewById(R.id.download_resource_image);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Clicks do nothing without a listener. They are also ignored on a position that is
			// downloading or already selected.
			if (listener != null) {
				AssetInfoViewHolder viewHolder = (AssetInfoViewHolder) v.getTag();
				final int position = viewHolder.getAdapterPosition();
				// The click is recorded even when it is ignored, so a finished download only
				// reaches the listener if it belongs to the latest click. For example, if you
				// click 3, which starts a download, and then click 5, the download for 3 finishes
				// with mClickPos at 5. The record for 3 is saved, but the listener is not called.
				mClickPos = position;
				if (!downloadList.contains(position + "") && mSelectedPos != position) {
					// Position 0 selects with a null material and never touches the database.
					if (position == 0) {
						listener.onItemClick(getAdapterPosition(), null);
						mSelectedPos = position;
						notifyDataSetChanged();
					} else {
						final FaceMaterialEntity materialEntity = data.get(position);
						FaceMaterial faceMaterial = FSDB.instance().getFaceMaterialAPI()
								.getFaceMaterial(materialEntity.getId());
						if (faceMaterial != null) {
							File faceFile = new File(faceMaterial.getPath());
							if (faceFile.exists()) {
								listener.onItemClick(getAdapterPosition(), faceMaterial);
								mSelectedPos = position;
								notifyDataSetChanged();
							} else {
								// The record points to a missing file, so it is deleted before
								// downloading again.
								FSDB.instance().getFaceMaterialAPI().deleteFaceMaterial(faceMaterial);
								downloadList.add(position + "");
								downloadMaterial(materialEntity, position);
								// The spinner is set on the clicked holder right away, without
								// waiting for a rebind.
								viewHolder.downloadProgress.setVisibility(View.VISIBLE);
								viewHolder.downloadResource.setVisibility(View.GONE);
							}
						} else {
							downloadList.add(position + "");
							downloadMaterial(materialEntity, position);
							viewHolder.downloadProgress.setVisibility(View.VISIBLE);
							viewHolder.downloadResource.setVisibility(View.GONE);
						}
					}
				}
			}
		}
	}

	/**
	 * The target path is the face-asset cache directory plus the material's md5, so the same md5
	 * always maps to the same path. position is captured when the call is made, and the callbacks
	 * use it to clear downloadList and to match mClickPos. If the manager reports the task as
	 * already downloading, no callback is attached; the position is just removed, which clears its
	 * spinner.
	 */
	public void downloadMaterial (final FaceMaterialEntity faceMaterial, final int position) {
		FileDownloaderModel fileDownloaderModel = new FileDownloaderModel();
		fileDownloaderModel.setUrl(faceMaterial.getUrl());
		fileDownloaderModel.setId(fileDownloaderModel.getId());
		String facePath = FSDirManager.instance().getCachePath(FSDirManager.CacheDir.FACE_ASSETS);
		fileDownloaderModel.setPath(facePath + "/" + faceMaterial.getMd5());
		fileDownloaderModel.setIsunzip(1);
		final FileDownloaderModel model = DownloaderManager.getInstance().addTask(fileDownloaderModel, faceMaterial.getUrl());
		if (!DownloaderManager.getInstance().isDownloading(model.getTaskId(), model.getPath())) {
			DownloaderManager.getInstance().startTask(model.getTaskId(), new FileDownloaderCallback() {
				@Override
				public void onProgress(int id, long soFarBytes, long totalBytes, long speed, int progress) {

				}

				@Override
				public void onFinish(int id, String path) {
					// The new record takes the path the downloader reports, not the path set on
					// the model.
					FaceMaterial material = new FaceMaterial();
					material.setIcon(faceMaterial.getIcon());
					material.setName(faceMaterial.getName());
					material.setId(faceMaterial.getId());
					material.setMd5(faceMaterial.getMd5());
					material.setUrl(faceMaterial.getUrl());
					material.setPath(path);
					FSDB.instance().getFaceMaterialAPI().addFaceMaterial(material);
					downloadList.remove(position + "");
					if (mClickPos == position) {
						// mSelectedPos is not changed here; onEffectActive copies mClickPos into
						// it.
						listener.onItemClick(position, material);
					}
					notifyDataSetChanged();
				}

				@Override
				public void onError(final BaseDownloadTask task, Throwable e) {
					// On failure the position is freed so it can be clicked again, and a toast
					// reports the error.
					downloadList.remove(position + "");
					Toast.makeText(context, context.getResources().getString(R.string.edit_detail_download_failed), Toast.LENGTH_SHORT).show();
					notifyDataSetChanged();
				}
			});
		} else {
			downloadList.remove(position + "");
			notifyDataSetChanged();
		}

	}

	/**
	 * Highlights the last clicked position and redraws every row.
	 */
	public void onEffectActive () {
		mSelectedPos = mClickPos;
		notifyDataSetChanged();
	}
}
