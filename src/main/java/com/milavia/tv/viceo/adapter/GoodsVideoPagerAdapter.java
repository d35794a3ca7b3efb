/*
 * Pages through videos in a RecyclerView where each item is a PlayerView built and initialised
 * with the adapter's view mode. Binding tags the player with its video, gives it the shared player
 * listener, loads the entry converted by PlayerUtil, and resets its visibility hint and comment
 * entity. Each bind also records that video's id and position, and setCurrentPlayPosition stores a
 * position and comment entity and rebinds that single item; the getters return these stored
 * values.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.player.PlayerView;
import com.milavia.tv.viceo.player.ctl.IMediaPlayer;
import com.milavia.tv.viceo.player.ctl.PlayerInfoViewCtl;

import java.util.List;

public class GoodsVideoPagerAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private List<BaseVideoInfo> mBaseVideoInfos;
    private Context mContext;
    private int viewMode;
    private IMediaPlayer.IOnPlayerListener mIOnPlayerListener;

    public GoodsVideoPagerAdapter(List<BaseVideoInfo> baseVideoInfos, Context context, int viewMode, IMediaPlayer.IOnPlayerListener iOnPlayerListener) {
        mBaseVideoInfos = baseVideoInfos;
        mContext = context;
        this.viewMode = viewMode;
        this.mIOnPlayerListener = iOnPlayerListener;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same kind of player, built here; onBindViewHolder applies
        // viewMode again on each reuse.
        PlayerView playerView = new PlayerView(mContext);
        playerView.init(viewMode);
        return new CommonViewHolder(playerView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        BaseVideoInfo videoInfo = mBaseVideoInfos.get(position);
        PlayerView playerView = (PlayerView) holder.itemView;

        playerView.setTag(videoInfo);
        playerView.setViewMode(viewMode);
        playerView.setIOnPlayerEndListener(mIOnPlayerListener);

        if (playerView.getTag() == videoInfo) {
            playerView.initData(PlayerUtil.convertBaseVideoInfo2PlayEntity(videoInfo, videoInfo.getTopicID()));
        }

        // Resetting the hint and clearing the comment entity on each bind keeps a recycled player
        // from carrying the previous page's state.
        playerView.setUserVisibleHint(false);
        playerView.setPlayerCommentEntity(null);

        // Overwritten on every bind, so these fields hold whichever item was bound last, which
        // need not be the page on screen.
        if (videoInfo != null) {
            mCurrentVideoId = videoInfo.getId();
            mCurrentVideoPosition = position;
        }
    }

    public void setData(List<BaseVideoInfo> baseVideoInfos) {
        mBaseVideoInfos = baseVideoInfos;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mBaseVideoInfos.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the video ids; RecyclerView relies on them only when stable ids are turned
        // on through setHasStableIds.
        return mBaseVideoInfos.get(position).getId();
    }

    private PlayerInfoViewCtl.PlayerCommentEntity mPlayerCommentEntity;

    private int mCurrentPlayPosition = 0;

    /**
     * Records the playing position and its comment entity, then has RecyclerView rebind only that
     * one item.
     */
    public void setCurrentPlayPosition(int position,PlayerInfoViewCtl.PlayerCommentEntity playerCommentEntity) {
        mCurrentPlayPosition = position;
        mPlayerCommentEntity = playerCommentEntity;
        notifyItemChanged(position);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    private int mCurrentVideoId;
    public int getCurrentVideoId(){
        return mCurrentVideoId;
    }


    private int mCurrentVideoPosition;
    public int getCurrentVideoPosition(){
        return mCurrentVideoPosition;
    }

    public int getCurrentPlayPosition(){
        return mCurrentPlayPosition;
    }

}
