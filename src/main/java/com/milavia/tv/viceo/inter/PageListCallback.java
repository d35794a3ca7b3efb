/*
 * Drives a paged RecyclerView of paster materials that can be downloaded. Binding loads each icon
 * with Glide and shows a download badge unless FSDB has a record whose file exists, or a progress
 * bar while that position is downloading. A click either reports the local path through
 * notifySelected or starts a download with DownloaderManager and TasksManager and marks the
 * position in downloadList. When the download finishes, the material is saved to FSDB, the mark is
 * cleared and the click is replayed so the new file gets selected. If it fails, the mark is
 * cleared and a toast is shown. Subclasses supply notifyItemChange and notifySelected. setData
 * must come before any click.
 */
package com.milavia.tv.viceo.inter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.milavia.tv.fscommon.config.FSDirManager;
import com.milavia.tv.fsdb.FSDB;
import com.milavia.tv.fsdb.entity.PasterMaterial;
import com.milavia.tv.fsnet.entity.material.PasteMaterialEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.download.DownloaderManager;
import com.milavia.tv.viceo.download.FileDownloaderCallback;
import com.milavia.tv.viceo.download.FileDownloaderModel;
import com.milavia.tv.viceo.utils.TasksManager;
import com.milavia.tv.viceo.widegt.PageRecyclerView;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class PageListCallback implements PageRecyclerView.CallBack<PageViewHolder> {

    /**
     * Sentinel for mCurrSelectedPos meaning nothing is selected.
     */
    private static final int NO_SELECTED = -1;
    private List<PasteMaterialEntity> mListData = new ArrayList<>();
    private int mCurrSelectedPos = NO_SELECTED;
    private Context mContext;
    /**
     * Positions with a download in progress, stored as decimal strings ("3" for position 3), so
     * contains and remove(Object) match by value, never by list index.
     */
    private ArrayList<String> downloadList = new ArrayList<>();
    /**
     * Last holder made by onCreateViewHolder; its itemView is passed when a finished download
     * replays the click.
     */
    private PageViewHolder holder;

    protected PageListCallback(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_detail_overlay_item, parent, false);

        holder = new PageViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, final int currPosition) {
        //holder.mImageView只绑定了mListData中的data数据或是默认数据,并不作他用哈
        if (null != mListData && currPosition < mListData.size() && currPosition >= 0) {

            final PasteMaterialEntity entity = mListData.get(currPosition);
            Glide.with(mContext).load(entity.getIcon()).into(holder.mImageView);
            PasterMaterial pasterMaterial = FSDB.instance().getPasterMaterialAPI().getPasterMaterial(entity.getId());
            // The badge shows when there is no record, or when the recorded file is no longer on
            // disk.
            if (pasterMaterial != null) {

                if (new File(pasterMaterial.getPath()).exists()) {
                    holder.mDownloadImage.setVisibility(View.GONE);
                } else {
                    holder.mDownloadImage.setVisibility(View.VISIBLE);
                }
            } else {
                holder.mDownloadImage.setVisibility(View.VISIBLE);
            }

            // An active download wins: the progress bar shows and the badge is hidden even if the
            // file exists.
            if (downloadList.contains("" + currPosition)) {
                holder.mDownloadProgress.setVisibility(View.VISIBLE);
                holder.mDownloadImage.setVisibility(View.GONE);
            } else {
                holder.mDownloadProgress.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onItemClickListener(View view, int position) {
        // Both branches store the clicked position, so the selection always moves to it.
        if (mCurrSelectedPos == NO_SELECTED) {
            //首次点击进入选中状态
            mCurrSelectedPos = position;
        } else {
            //更新选中状态
            mCurrSelectedPos = position;
        }

        // A position that is already downloading is ignored, so a second task is never started for
        // it; the selection has still moved.
        if (downloadList.contains("" + mCurrSelectedPos)) {
            return;
        }


        // The position must lie inside the list from setData, otherwise get throws
        // IndexOutOfBoundsException.
        PasteMaterialEntity entity = mListData.get(mCurrSelectedPos);
        PasterMaterial pasterMaterial = FSDB.instance().getPasterMaterialAPI().getPasterMaterial(entity.getId());
        if (pasterMaterial != null) {
            if (new File(pasterMaterial.getPath()).exists()) {
                notifySelected(mCurrSelectedPos, pasterMaterial.getPath());
            } else {
                // The stale record whose file is gone is deleted, so the record written in
                // onFinish replaces it.
                FSDB.instance().getPasterMaterialAPI().deletePaster(pasterMaterial);
                downloadPaster(entity, mCurrSelectedPos);
                // The mark makes binding show the progress bar and blocks repeated clicks until
                // onFinish or onError removes it.
                downloadList.add("" + mCurrSelectedPos);
            }
        } else {
            downloadPaster(entity, mCurrSelectedPos);
            downloadList.add("" + mCurrSelectedPos);
        }

        // Refreshes the list so the badge and progress states are bound again.
        notifyItemChange();
    }

    public abstract void notifyItemChange();

    public abstract void notifySelected(int selectedPosition, String path);

    @Override
    public void onItemLongClickListener(View view, int position) {
    }

    /**
     * Clears the selection only; downloads and their marks are untouched.
     */
    public void resetSelected() {
        mCurrSelectedPos = NO_SELECTED;
    }

    /**
     * @param data 数据接口
     */
    public void setData(List<PasteMaterialEntity> data) {
        // Keeps the given reference and triggers no refresh; the caller must notify the view.
        mListData = data;
    }

    /**
     * Builds a download model from the entity. The target path is the paster cache directory plus
     * "/" plus the md5, and the id must parse as an int or parseInt throws NumberFormatException.
     * postion is captured for the callback.
     */
    private void downloadPaster(PasteMaterialEntity materialEntity, final int postion) {
        final FileDownloaderModel model = new FileDownloaderModel();
        model.setEffectType(2);
        model.setName(materialEntity.getName());
        model.setIcon(materialEntity.getIcon());
        model.setId(Integer.parseInt(materialEntity.getId()));
        model.setPreview(materialEntity.getPreview());
        model.setSubname(materialEntity.getName());
        model.setSubicon(materialEntity.getIcon());
        model.setUrl(materialEntity.getUrl());
        model.setMd5(materialEntity.getMd5());
        model.setPath(FSDirManager.instance().getCachePath(FSDirManager.CacheDir.PASTER_ASSETS) + "/" + materialEntity.getMd5());
        model.setIsunzip(1);


        // The returned model carries the task id under which the callback is registered.
        FileDownloaderModel fileDownloaderModel = DownloaderManager
                .getInstance().addTask(model, model.getUrl());
        // A new TasksManager for each download; the callback is registered before startTask.
        TasksManager tasksManager = new TasksManager();
        tasksManager.addTask(fileDownloaderModel.getTaskId(),
                new FileDownloaderCallback() {
                    @Override
                    public void onStart(int id, long soFarBytes, long totalBytes, int status) {
                        super.onStart(id, soFarBytes, totalBytes, status);
                    }

                    @Override
                    public void onFinish(int id, String path) {
                        super.onFinish(id, path);
                        // The record stores the downloaded path, so later binds and clicks find
                        // the file and select it directly.
                        PasterMaterial pasterMaterial = new PasterMaterial();
                        pasterMaterial.setId(materialEntity.getId());
                        pasterMaterial.setUrl(materialEntity.getUrl());
                        pasterMaterial.setMd5(materialEntity.getMd5());
                        pasterMaterial.setIcon(materialEntity.getIcon());
                        pasterMaterial.setName(materialEntity.getName());
                        pasterMaterial.setPreview(materialEntity.getPreview());
                        pasterMaterial.setPath(path);
                        FSDB.instance().getPasterMaterialAPI().addPasterMaterial(pasterMaterial);
                        // Removes the string mark by value, not the element at index postion.
                        downloadList.remove("" + postion);
                        if (mCurrSelectedPos == postion) {
                            mCurrSelectedPos = NO_SELECTED;
                        }
                        notifyItemChange();
                        // Replays the click for this position. The view argument goes unused, and
                        // with the record now saved the click selects this item through
                        // notifySelected if the file exists, even if another item was picked
                        // meanwhile.
                        onItemClickListener(holder.itemView, postion);
                    }

                    @Override
                    public void onProgress(int id, long soFarBytes, long totalBytes, long sec, int status) {
                        super.onProgress(id, soFarBytes, totalBytes, sec, status);

                    }

                    @Override
                    public void onError(BaseDownloadTask task, Throwable throwable) {
                        // No record is written, so a later click on this position downloads again.
                        downloadList.remove("" + postion);
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.edit_detail_download_failed), Toast.LENGTH_SHORT).show();
                        notifyItemChange();
                    }
                }

        );
        tasksManager.startTask();
    }
}
