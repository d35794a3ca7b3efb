/*
 * Lists music materials with play/pause and download-or-use controls, deciding each row's state
 * from its local FSDB record and whether that record's file exists. Three click handlers chain
 * into one another. The icon plays or pauses a downloaded track, the button hands it to the
 * listener for use, and the container either delegates to the icon or starts a download. When no
 * record exists, the icon and button fall back to clicking the container. playId and clickId are
 * shared by all rows, and setOnMusicClickListener must be called before any tap reaches the
 * listener.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsdb.FSDB;
import com.milavia.tv.fsdb.entity.MusicsMaterial;
import com.milavia.tv.fsnet.entity.material.MusicsMaterialEntity;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.MusicDownloadListener;
import com.milavia.tv.viceo.inter.OnMusicClickListener;
import com.milavia.tv.viceo.utils.FileDownloadUtils;
import com.milavia.tv.viceo.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicSelectAdapter extends BaseQuickAdapter<MusicsMaterialEntity,BaseViewHolder> {
    /**
     * Items whose download is in progress; each is added when its download starts and removed by
     * id when it finishes.
     */
    private ArrayList<MusicsMaterialEntity> downloadList = new ArrayList<>();
    private OnMusicClickListener mListener;
    /**
     * While false, an icon tap only records clickId; it defaults to false.
     */
    private boolean mNeed;
    /**
     * Id of the playing item as an int, or -1 when nothing plays; it is compared with each row's
     * string id during binding.
     */
    private int playId = -1;
    /**
     * Id of the row tapped last, checked after a download finishes to decide whether to start
     * playing it.
     */
    private String clickId;

    public MusicSelectAdapter(@LayoutRes int layoutResId, @Nullable List<MusicsMaterialEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MusicsMaterialEntity musicsMaterial) {
        helper.setText(R.id.music_name, musicsMaterial.getName());
        // Tags the row view with the bound id, so a download callback can tell whether this holder
        // still shows the same item after recycling.
        helper.itemView.setTag(R.id.music_container, musicsMaterial.getId());
        // The database lookup runs on every bind, on the calling thread.
        final MusicsMaterial materialDb = FSDB.instance().getMusicsMaterialAPI().getMusicsMaterial(musicsMaterial.getId());
        if (!TextUtils.isEmpty(musicsMaterial.getDuration())) {
            helper.setText(R.id.music_time, StringUtils.getPlayTime(musicsMaterial.getDuration()));
        }
        if (materialDb != null) {
            File file = new File(materialDb.getPath());
            if (file.exists()) {
                helper.setText(R.id.music_download, mContext.getResources().getString(R.string.music_select_use));
                helper.getView(R.id.music_download).setBackground(mContext.getResources().getDrawable(R.drawable.downloaded_oval_transparent_black_border));
                ((TextView) helper.getView(R.id.music_download)).setTextColor(mContext.getResources().getColor(R.color.music_downloaded_color));
            }
            else {
                helper.setText(R.id.music_download, mContext.getResources().getString(R.string.music_select_download));
                helper.getView(R.id.music_download).setBackground(mContext.getResources().getDrawable(R.drawable.download_oval_transparent_black_border));
                ((TextView) helper.getView(R.id.music_download)).setTextColor(mContext.getResources().getColor(R.color.music_download_color));
                // A record whose file is missing is deleted during binding, so later binds and
                // clicks treat the item as not downloaded.
                FSDB.instance().getMusicsMaterialAPI().deleteMusicMaterial(materialDb);
            }
        }
        else {
            helper.setText(R.id.music_download, mContext.getResources().getString(R.string.music_select_download));
            helper.getView(R.id.music_download).setBackground(mContext.getResources().getDrawable(R.drawable.download_oval_transparent_black_border));
            ((TextView) helper.getView(R.id.music_download)).setTextColor(mContext.getResources().getColor(R.color.music_download_color));
        }
        // Compared as strings because playId is an int; only the playing row gets the pause image.
        if (TextUtils.equals(musicsMaterial.getId(), "" + playId)) {
            ((ImageView)helper.getView(R.id.music_play)).setImageResource(R.drawable.music_pause_img);
        }
        else {
            ((ImageView)helper.getView(R.id.music_play)).setImageResource(R.drawable.music_play_img);
        }

        helper.getView(R.id.music_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickId is recorded even when playback is disabled.
                clickId = musicsMaterial.getId();
                if (!mNeed)
                    return;
                // For a downloaded item, tapping the playing row pauses it and resets playId to
                // -1, while tapping any other row plays it and replaces playId.
                // notifyDataSetChanged then rebinds every row, so at most one row shows the pause
                // image.
                if (FSDB.instance().getMusicsMaterialAPI().getMusicsMaterial(musicsMaterial.getId()) != null) {
                    String path = FSDB.instance().getMusicsMaterialAPI().getMusicsMaterial(musicsMaterial.getId()).getPath();
                    if (playId == Integer.parseInt(musicsMaterial.getId())) {
                        mListener.onPauseClick();
                        playId = -1;
                    }
                    else {
                        playId = Integer.parseInt(musicsMaterial.getId());
                        mListener.onPlayClick(path);
                    }
                    notifyDataSetChanged();
                }
                else {
                    // The item is not in the database, so the container handler is run instead,
                    // which starts a download.
                    helper.getView(R.id.music_container).performClick();
                }
            }
        });

        helper.getView(R.id.music_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickId = musicsMaterial.getId();
                MusicsMaterial musicDb = FSDB.instance().getMusicsMaterialAPI().getMusicsMaterial(musicsMaterial.getId());
                // Passes the stored path, id, md5, name and icon from the database record rather
                // than the list item's fields.
                if (musicDb != null) {
                    mListener.onUseClick(musicDb.getPath(), musicDb.getId(), musicDb.getMd5(), musicDb.getName(), musicDb.getIcon());
                }
                else {
                    helper.getView(R.id.music_container).performClick();
                }
            }
        });

        helper.getView(R.id.music_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickId = musicsMaterial.getId();
                MusicsMaterial musicDb = FSDB.instance().getMusicsMaterialAPI().getMusicsMaterial(musicsMaterial.getId());
                // Already downloaded, so the icon handler plays or pauses it.
                if (musicDb != null) {
                    helper.getView(R.id.music_icon).performClick();
                }
                else {
                    // The play controls are hidden and the progress view is shown while the
                    // download runs; progress updates are not handled.
                    downloadList.add(musicsMaterial);
                    helper.getView(R.id.music_play_bg).setVisibility(View.GONE);
                    helper.getView(R.id.music_play).setVisibility(View.GONE);
                    helper.getView(R.id.music_download_progress).setVisibility(View.VISIBLE);
                    FileDownloadUtils.downloadMusic(musicsMaterial, new MusicDownloadListener() {
                        @Override
                        public void onDownloadChanged(int progress) {

                        }

                        @Override
                        public void onDownloadFinish(int downloadId, String fileName) {
                            // Updates this holder's views directly, and the full refresh below
                            // then rebinds every row from the database.
                            helper.getView(R.id.music_download_progress).setVisibility(View.GONE);
                            helper.setText(R.id.music_download, mContext.getResources().getString(R.string.music_select_use));
                            helper.getView(R.id.music_play_bg).setVisibility(View.VISIBLE);
                            helper.getView(R.id.music_play).setVisibility(View.VISIBLE);
                            MusicsMaterialEntity entity = new MusicsMaterialEntity();
                            entity.setId(downloadId+"");
                            downloadList.remove(entity);
                            // Playback starts automatically only if the finished item is still the
                            // last one tapped and the holder's tag still holds its id, meaning the
                            // holder was not rebound to another item.
                            if (TextUtils.equals(clickId, musicsMaterial.getId())
                                    && TextUtils.equals((String) helper.itemView.getTag(R.id.music_container), musicsMaterial.getId())) {
                                helper.getView(R.id.music_icon).performClick();
                            }
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onDownloadError() {
                            // On error the progress view is hidden and the play controls are shown
                            // again; the button keeps its download text.
                            helper.getView(R.id.music_download_progress).setVisibility(View.GONE);
                            helper.getView(R.id.music_play_bg).setVisibility(View.VISIBLE);
                            helper.getView(R.id.music_play).setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
        // The cover is loaded into the same view that serves as the play/pause tap target.
        FSImageLoader.displayCover(mContext, musicsMaterial.getIcon(), (ImageView)helper.getView(R.id.music_icon));
    }

    public void setOnMusicClickListener(OnMusicClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Turns the icon's play/pause handling on or off.
     */
    public void needToPlay(boolean need) {
        mNeed = need;
    }
}
