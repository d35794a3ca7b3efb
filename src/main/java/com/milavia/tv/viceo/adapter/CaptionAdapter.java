/*
 * Lists downloadable caption fonts and turns taps into font selections or downloads. A font counts
 * as downloaded when the font table holds its record and that file exists. Tapping such a row
 * highlights it and sends an EffectInfo of type FONT with the font path to the
 * OnItemClickListener. Tapping any other row starts a download and keeps the row index in
 * downloadList, so the row shows a spinner and ignores taps. On success the record is saved and
 * the rows are redrawn, but no selection is reported.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milavia.tv.fscommon.config.FSDirManager;
import com.milavia.tv.fsdb.FSDB;
import com.milavia.tv.fsdb.entity.FontMaterial;
import com.milavia.tv.fsnet.entity.material.FontMaterialEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.download.DownloaderManager;
import com.milavia.tv.viceo.download.FileDownloaderCallback;
import com.milavia.tv.viceo.download.FileDownloaderModel;
import com.milavia.tv.viceo.effects.EffectInfo;
import com.milavia.tv.viceo.inter.OnItemClickListener;
import com.milavia.tv.viceo.inter.UIEditorPage;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * The adapter is its own row click listener; each item view's tag holds its holder.
 */
public class CaptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>implements View
        .OnClickListener {

    private OnItemClickListener mItemClick;
    private Context mContext;

    /**
     * Filled by ButterKnife.bind through the binding class, from a layout that must contain all
     * six ids.
     */
    static class CaptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.resource_image_view)
        RoundedImageView mImage;

        @BindView(R.id.resource_name)
        TextView mName;

        @BindView(R.id.download_resource_image)
        ImageView mDownloadImage;

        @BindView(R.id.edit_download_progress)
        ProgressBar mDownloadProgress;

        @BindView(R.id.img_select_bg)
        ImageView mImageSelect;

        @BindView(R.id.audio_select_img_container)
        RelativeLayout mSourceContainer;

        CaptionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Highlighted row index, -1 for none; set only when a downloaded font is tapped.
     */
    private int mEffectPos = -1;

    /**
     * Effect type given to every font download model.
     */
    private static final int FONT_TYPE = 8;
    private ArrayList<FontMaterialEntity> dataList = new ArrayList<>();
    /**
     * Row indices with a running download, kept as decimal strings such as "4".
     */
    private ArrayList<String> downloadList = new ArrayList<>();

    public CaptionAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.edit_detai_caption_item_view,
                parent, false);
        return new CaptionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CaptionViewHolder mHolder = (CaptionViewHolder) holder;

        // There are no placeholder rows here: every position is a font entry.
        final FontMaterialEntity item = dataList.get(position);

        Glide.with(mContext).load(item.getIcon()).into(mHolder.mImage);
        mHolder.mName.setText(item.getName());

        FontMaterial fontMaterial = FSDB.instance().getmFontMaterialApi().getFontMaterial
                (dataList.get(position).getId());

        // The download icon is hidden only when a record exists and its file is on disk; a running
        // download then swaps it for the spinner.
        if (fontMaterial != null) {
            File file = new File(fontMaterial.getPath());
            if (file.exists()) {
                mHolder.mDownloadImage.setVisibility(View.GONE);
            } else {
                mHolder.mDownloadImage.setVisibility(View.VISIBLE);
            }
        } else {
            mHolder.mDownloadImage.setVisibility(View.VISIBLE);
        }
        if (downloadList.contains(position + "")) {
            mHolder.mDownloadProgress.setVisibility(View.VISIBLE);
            mHolder.mDownloadImage.setVisibility(View.GONE);
        } else {
            mHolder.mDownloadProgress.setVisibility(View.GONE);
        }

        // Any row, including row 0, can be highlighted.
        if (mEffectPos == position) {
            mHolder.mImageSelect.setVisibility(View.VISIBLE);
            mHolder.mSourceContainer.setVisibility(View.VISIBLE);
        } else {
            mHolder.mImageSelect.setVisibility(View.GONE);
            mHolder.mSourceContainer.setVisibility(View.GONE);
        }
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The given list is kept, not copied.
     */
    public void setDataList(ArrayList<FontMaterialEntity> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClick) {
        this.mItemClick = itemClick;
    }

    @Override
    public void onClick(View view) {
        // mItemClick is used without a null check, so a listener must be set before a downloaded
        // font is tapped.
        final CaptionViewHolder holder = (CaptionViewHolder) view.getTag();
        final int position = holder.getAdapterPosition();
        // Only a running download blocks the tap; tapping the selected row again reports it once
        // more.
        if (downloadList.contains(position + ""))
            return;
        EffectInfo effectInfo = new EffectInfo();
        FontMaterial fontMaterial = FSDB.instance().getmFontMaterialApi().getFontMaterial
                (dataList.get(position).getId());
        // With a stored record the font is selected and reported at once, using the stored path.
        // If that file is gone, the record is dropped and a fresh download is queued instead.
        if (fontMaterial != null) {
            if (!new File(fontMaterial.getPath()).exists()) {
                //文件被删除
                FSDB.instance().getmFontMaterialApi().deleteFont(fontMaterial);
                // Here the spinner is not set on the holder directly; the refresh just below
                // redraws it from downloadList.
                downloadFont(dataList.get(position), position);
                downloadList.add(position + "");
                notifyDataSetChanged();
                return;
            }
            effectInfo.type = UIEditorPage.FONT;
            // The font goes in fontPath while the general path is set to null.
            effectInfo.setPath(null);
            effectInfo.fontPath = fontMaterial.getPath();
            effectInfo.name = dataList.get(position).getName();
            mEffectPos = position;
            mItemClick.onItemClick(effectInfo, position);
        } else {
            // No stored record: start the download, show the spinner at once and mark the row.
            downloadFont(dataList.get(position), position);
            holder.mDownloadProgress.setVisibility(View.VISIBLE);
            holder.mDownloadImage.setVisibility(View.GONE);
            downloadList.add(position + "");
        }
        notifyDataSetChanged();
    }

    /**
     * Queues a font download into the font cache directory named by md5, also passing the md5 and
     * an unzip flag of 1 to the model; the string id must parse as an int. The finish callback
     * stores the record with the downloader's path and clears the mark but reports nothing, so the
     * user taps again to select the font.
     */
    private void downloadFont(final FontMaterialEntity fontMaterial, final int position) {
        FileDownloaderModel fileDownloaderModel = new FileDownloaderModel();
        fileDownloaderModel.setUrl(fontMaterial.getUrl());
        fileDownloaderModel.setName(fontMaterial.getName());
        fileDownloaderModel.setId(Integer.parseInt(fontMaterial.getId()));
        fileDownloaderModel.setPath(FSDirManager.instance().getCachePath(FSDirManager.CacheDir
                .FONT_ASSETS) +
                "/" +
                fontMaterial.getMd5());
        fileDownloaderModel.setEffectType(FONT_TYPE);
        fileDownloaderModel.setMd5(fontMaterial.getMd5());
        fileDownloaderModel.setIsunzip(1);
        FileDownloaderModel fileDownloaderModel1 = DownloaderManager.getInstance().addTask
                (fileDownloaderModel, fileDownloaderModel.getUrl());
        DownloaderManager.getInstance().startTask(fileDownloaderModel1.getTaskId(), new FileDownloaderCallback() {

            @Override
            public void onFinish(int effect, String path) {

                FontMaterial material = new FontMaterial();
                material.setIcon(fontMaterial.getIcon());
                material.setName(fontMaterial.getName());
                material.setId(fontMaterial.getId());
                material.setMd5(fontMaterial.getMd5());
                material.setUrl(fontMaterial.getUrl());
                material.setPath(path);

                FSDB.instance().getmFontMaterialApi().addFontMaterial(material);
                downloadList.remove(position + "");

                notifyDataSetChanged();
            }

            @Override
            public void onError(BaseDownloadTask task,Throwable e) {
                // On failure the mark is cleared so the row can be tapped again, and a toast shows
                // the failure.
                downloadList.remove(position + "");

                Toast.makeText(mContext,mContext.getResources().getString(R.string.edit_detail_download_failed),Toast
                        .LENGTH_SHORT).show();
                notifyDataSetChanged();
            }

            @Override
            public void onProgress(int resourceId, long sofar, long total, long speed, int precent) {
            }
        });

    }

}
