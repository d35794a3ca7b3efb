/*
 * Shows music choices for audio mixing and turns taps into selections or downloads. After
 * setDataList, row 0 shows the empty-music entry, row 1 shows the more-music entry, and later rows
 * are tracks. A track counts as downloaded when the music table holds its record and that file
 * exists. Tapping a downloaded track sends an EffectInfo to the OnItemClickListener and highlights
 * it. Tapping a missing track starts a download that downloadList tracks by row index. On success
 * the record is saved and, if that row was the last one tapped, the selection is reported.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.milavia.tv.fsdb.entity.MusicsMaterial;
import com.milavia.tv.fsnet.entity.material.MusicsMaterialEntity;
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
import java.util.List;

/**
 * The adapter is the click listener of every row; onBindViewHolder stores each holder as its item
 * view's tag, so onClick can find the row's current position.
 */
public class AudioMixAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View
        .OnClickListener{
    private OnItemClickListener mItemClick;
    /**
     * Effect type given to every music download model this adapter creates.
     */
    private static final int MUSIC_TYPE = 5 ;

    private Context mContext;

    /**
     * Fields are package-visible so the binding class can assign them; ButterKnife.bind fills all
     * six from the row layout in the constructor.
     */
    static class MusicViewHolder extends RecyclerView.ViewHolder {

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


        MusicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Backing list; after setDataList its first two entries are blank placeholders and track data
     * starts at index 2.
     */
    private List<MusicsMaterialEntity> mMusicList = new ArrayList<>();

    /**
     * -1 means no row is highlighted.
     */
    private int mEffectPos = -1;//item 被选中的 位置
    /**
     * Set on every tap, even one that is then ignored. onEffectActive copies it into mEffectPos,
     * and a finished download compares against it.
     */
    private int mClickPos = -1;// item 点击的 位置

    /**
     * Row indices with a running download, kept as decimal strings (row 3 is stored as "3") and
     * matched with contains and remove. They name positions, not materials.
     */
    private ArrayList<String> downloadList = new ArrayList<>();

    public AudioMixAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.edit_detai_bottom_item_view,
                parent, false);
        return new MusicViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MusicViewHolder mHolder = (MusicViewHolder) holder;
        final MusicsMaterialEntity item = mMusicList.get(position);
        switch (position) {
            case 0:
                // Rows 0 and 1 set both download widgets to GONE explicitly, because a recycled
                // holder may still carry a track row's visibilities.
                mHolder.mName.setText(R.string.edit_detail_empty_music);
                Glide.with(mContext).load(R.drawable.recoder_text).into(mHolder.mImage);
                mHolder.mDownloadImage.setVisibility(View.GONE);
                mHolder.mDownloadProgress.setVisibility(View.GONE);
                break;
            case 1:
                if (TextUtils.isEmpty(item.getName())) {
                    mHolder.mName.setText(R.string.edit_detail_more_music);
                } else {
                    mHolder.mName.setText(item.getName());
                }
                Glide.with(mContext).load(R.drawable.recoder_more).into(mHolder.mImage);
                mHolder.mDownloadImage.setVisibility(View.GONE);
                mHolder.mDownloadProgress.setVisibility(View.GONE);
                break;
            default:
                Glide.with(mContext).load(item.getIcon()).into(mHolder.mImage);
                mHolder.mName.setText(item.getName());
                // One database lookup per bind. The download icon is hidden only when a record
                // exists and its file is still on disk, so a deleted file brings the icon back.
                MusicsMaterial musicsMaterial = FSDB.instance().getMusicsMaterialAPI()
                        .getMusicsMaterial(item.getId());
                if (musicsMaterial!=null) {
                    File file = new File(musicsMaterial.getPath());
                    if (file.exists()) {
                        mHolder.mDownloadImage.setVisibility(View.GONE);
                    }else{
                        mHolder.mDownloadImage.setVisibility(View.VISIBLE);
                    }
                }else{
                    mHolder.mDownloadImage.setVisibility(View.VISIBLE);
                }
                // A running download overrides that result, showing the spinner instead of the
                // icon.
                if (downloadList.contains(position+"")){
                    mHolder.mDownloadProgress.setVisibility(View.VISIBLE);
                    mHolder.mDownloadImage.setVisibility(View.GONE);
                }else{
                    mHolder.mDownloadProgress.setVisibility(View.GONE);
                }
                break;
        }

        // Only the selected row is highlighted, and never row 0 or 1: choosing row 0 sets
        // mEffectPos to 0 yet leaves it unhighlighted.
        boolean needShowAnim = position != 0;
        needShowAnim = needShowAnim & (mEffectPos == position);
        needShowAnim = needShowAnim & (position != 1);
        if (needShowAnim) {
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
        return mMusicList.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClick) {
        this.mItemClick = itemClick;
    }

    @Override
    public void onClick(View v) {
        if (mItemClick != null) {
            final MusicViewHolder mHolder = (MusicViewHolder) v.getTag();
            // Position is read at click time rather than captured at bind, so it follows any shift
            // in the list since the row was bound.
            int position = mHolder.getAdapterPosition();
            EffectInfo effectInfo;
            // Recorded before the early returns, so tapping a row that is still downloading makes
            // it the row that onFinish will report.
            mClickPos = position;
            // A tap on a downloading row or on the already selected row does nothing further.
            if (downloadList.contains(position+""))
                return;
            if (mEffectPos == position)
                return;
            switch (position) {
                case 0:
                    // Row 0 reports an AUDIO_MIX choice with id 0 and no path, and becomes the
                    // selected row.
                    effectInfo = new EffectInfo();
                    effectInfo.type = UIEditorPage.AUDIO_MIX;
                    effectInfo.isLocalMusic = true;
                    effectInfo.id = 0;
                    mItemClick.onItemClick(effectInfo, position);
                    mEffectPos = position;
                    break;
                case 1:
                    // Row 1 reports an EffectInfo without a type and leaves mEffectPos unchanged,
                    // so the current highlight stays.
                    effectInfo = new EffectInfo();
                    effectInfo.isLocalMusic = true;
                    effectInfo.id = 0;
                    mItemClick.onItemClick(effectInfo, position);
                    break;
                default:
                    final MusicsMaterialEntity  item = mMusicList.get(position);
                    final MusicsMaterial materialEntity = FSDB.instance().getMusicsMaterialAPI()
                            .getMusicsMaterial(item.getId());
                    if (materialEntity!=null){
                        File file = new File(materialEntity.getPath());
                        if (file.exists()) {
                            effectInfo = new EffectInfo();
                            effectInfo.type = UIEditorPage.AUDIO_MIX;
                            effectInfo.setPath(materialEntity.getPath());
                            effectInfo.isLocalMusic = true;
                            // The id comes from the name's hashCode, or 0 when the name is null.
                            // materialId parses the stored string id, which throws
                            // NumberFormatException if that id is not numeric.
                            effectInfo.id = materialEntity.getName() != null ? materialEntity.getName().hashCode() : 0;
                            effectInfo.materialId = Integer.parseInt(materialEntity.getId());
                            mItemClick.onItemClick(effectInfo,position);
                            mEffectPos = position;
                        } else {
                            //文件被删除
                            FSDB.instance().getMusicsMaterialAPI().deleteMusicMaterial(materialEntity);
                            // The stale record is dropped first, so later binds treat the row as
                            // not downloaded. The spinner is shown on this holder at once, and the
                            // refresh below keeps it visible through downloadList.
                            downloadMusic(item,position);
                            mHolder.mDownloadProgress.setVisibility(View.VISIBLE);
                            mHolder.mDownloadImage.setVisibility(View.GONE);
                            downloadList.add(position+"");
                        }
                    }else{
                        downloadMusic(item,position);
                        mHolder.mDownloadProgress.setVisibility(View.VISIBLE);
                        mHolder.mDownloadImage.setVisibility(View.GONE);
                        downloadList.add(position+"");
                    }
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Queues a download of the track into the music cache directory, using its md5 as the file
     * name (md5 "abc" gives "<music cache>/abc"). addTask returns the model whose task id is
     * started, and the callbacks use the entity and position captured here.
     */
    private void downloadMusic(final MusicsMaterialEntity musicsMaterial,final int position) {
        FileDownloaderModel fileDownloaderModel = new FileDownloaderModel();
        fileDownloaderModel.setUrl(musicsMaterial.getUrl());
        fileDownloaderModel.setName(musicsMaterial.getName());
        // The string id must parse as an int, or NumberFormatException is thrown before any task
        // is added.
        fileDownloaderModel.setId(Integer.parseInt(musicsMaterial.getId()));
        fileDownloaderModel.setPath(FSDirManager.instance().getCachePath(FSDirManager.CacheDir
                .MUSIC_ASSETS) +
                "/" +
                musicsMaterial.getMd5());
        fileDownloaderModel.setEffectType(MUSIC_TYPE);
        FileDownloaderModel fileDownloaderModel1 = DownloaderManager.getInstance().addTask
                (fileDownloaderModel, fileDownloaderModel.getUrl());
        DownloaderManager.getInstance().startTask(fileDownloaderModel1.getTaskId(), new FileDownloaderCallback() {

            @Override
            public void onFinish(int effect, String path) {

                // The saved record takes its path from the downloader's callback, not from the
                // path set on the model above.
                MusicsMaterial material = new MusicsMaterial();
                material.setIcon(musicsMaterial.getIcon());
                material.setName(musicsMaterial.getName());
                material.setId(musicsMaterial.getId());
                material.setMd5(musicsMaterial.getMd5());
                material.setUrl(musicsMaterial.getUrl());
                material.setPath(path);

                FSDB.instance().getMusicsMaterialAPI().addMusicsMaterial(material);
                downloadList.remove(position+"");//将下载项目删除

                // Only the last tapped row is reported, so tapping another row during the download
                // leaves this one unselected. mEffectPos is not set here; the highlight follows
                // only through onEffectActive or setReloadSelect.
                if (mClickPos==position) {
                    EffectInfo effectInfo = new EffectInfo();
                    effectInfo.type = UIEditorPage.AUDIO_MIX;
                    effectInfo.setPath(path);
                    effectInfo.isLocalMusic = true;
                    effectInfo.id = musicsMaterial.getName() != null ? musicsMaterial.getName().hashCode() : 0;
                    effectInfo.materialId = Integer.parseInt(musicsMaterial.getId());

                    mItemClick.onItemClick(effectInfo,position);
                }
                notifyDataSetChanged();
            }

            @Override
            public void onError(BaseDownloadTask task,Throwable e) {
                // Clearing the mark lets the row show its download icon again and accept a new
                // tap.
                downloadList.remove(position+"");
                Toast.makeText(mContext,mContext.getResources().getString(R.string.edit_detail_download_failed),Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
            }
            // Progress is ignored; the row only switches between spinner and icon.
            @Override
            public void onProgress(int resourceId, long sofar, long total, long speed, int precent) {
            }
        });

    }

    /**
     * Keeps the caller's list object and inserts two blank entries at index 0, so a list of 3
     * tracks becomes 5 rows with tracks at 2 to 4. The list must support add, and each call on the
     * same list prepends two more.
     */
    public void setDataList(List<MusicsMaterialEntity> list) {
        mMusicList = list;
        mMusicList.add(0, new MusicsMaterialEntity());
        mMusicList.add(0, new MusicsMaterialEntity());
        notifyDataSetChanged();
    }

    /**
     * Promotes the last tapped row to the selected one and redraws.
     */
    public void onEffectActive() {
        mEffectPos = mClickPos;
        notifyDataSetChanged();
    }

    public void setReloadSelect(int position) {
        mEffectPos = position;
        notifyDataSetChanged();
    }

    /**
     * Clears the selection without notifying, so a visible highlight stays until the rows are
     * bound again.
     */
    public void resetEffect(){
        mEffectPos = -1;
    }
}
