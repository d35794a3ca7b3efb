/*
 * Gives each BaseVideoInfo its own PlayerView page, created in code with the adapter's view mode.
 * Binding converts the entry into a play entity through PlayerUtil. mCurrentPlayPosition marks the
 * one page told that it is visible to the user; only that page receives the comment entity, and
 * all others get false and null. setCurrentPlayPosition changes the mark and rebinds only the new
 * position. Item ids come from video ids.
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

public class HomeTopicVideoPagerAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private List<BaseVideoInfo> mBaseVideoInfos;
    private Context mContext;
    /**
     * Id and position of the most recently bound entry, updated on every bind, so they follow
     * binding order and not necessarily the playing page.
     */
    private int mCurrentVideoId;
    private int mCurrentVideoPosition;
    private PlayerInfoViewCtl.PlayerCommentEntity mPlayerCommentEntity;
    /**
     * Page treated as visible and given the comment entity; starts at the first page.
     */
    private int mCurrentPlayPosition = 0;
    private int viewMode;
    private IMediaPlayer.IOnPlayerListener mIOnPlayerListener;

    public HomeTopicVideoPagerAdapter(List<BaseVideoInfo> data, Context context, int viewMode, IMediaPlayer.IOnPlayerListener iOnPlayerListener) {
        this.mBaseVideoInfos = data;
        this.mContext = context;
        this.viewMode = viewMode;
        this.mIOnPlayerListener = iOnPlayerListener;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PlayerView playerView = new PlayerView(mContext);
        // The view mode is applied at creation and again on each bind, via setViewMode.
        playerView.init(viewMode);
        return new CommonViewHolder(playerView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        BaseVideoInfo baseVideoInfo = mBaseVideoInfos.get(position);
        PlayerView playerView = (PlayerView) holder.itemView;
        playerView.setTag(baseVideoInfo);
        playerView.setViewMode(viewMode);
        playerView.setIOnPlayerEndListener(mIOnPlayerListener);
        if(holder.itemView.getTag() == baseVideoInfo){
            playerView.initData(PlayerUtil.convertBaseVideoInfo2PlayEntity(baseVideoInfo, baseVideoInfo.getTopicID()));
        }
        // Pages other than the marked one get a false hint and no comment entity, so a recycled
        // page does not keep the previous page's state.
        if (mCurrentPlayPosition == position) {
            playerView.setUserVisibleHint(true);
            playerView.setPlayerCommentEntity(mPlayerCommentEntity);
        } else {
            playerView.setUserVisibleHint(false);
            playerView.setPlayerCommentEntity(null);
        }
        if (baseVideoInfo != null) {
            mCurrentVideoId = baseVideoInfo.getId();
            mCurrentVideoPosition = position;
        }
    }

    public void setData(List<BaseVideoInfo> list){
        this.mBaseVideoInfos = list;
        notifyDataSetChanged();
    }

    public void setCurrentPlayPosition(int position, PlayerInfoViewCtl.PlayerCommentEntity playerCommentEntity) {
        mCurrentPlayPosition = position;
        mPlayerCommentEntity = playerCommentEntity;
        // Only the new position is rebound here; the previously marked page is not notified by
        // this call.
        notifyItemChanged(position);
    }

    public int getCurrentVideoId() {
        return mCurrentVideoId;
    }

    public int getCurrentVideoPosition() {
        return mCurrentVideoPosition;
    }

    public int getCurrentPlayPosition() {
        return mCurrentPlayPosition;
    }

    @Override
    public int getItemCount() {
        return mBaseVideoInfos.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the entries' video ids, which a RecyclerView uses only when stable ids are
        // turned on; the override below only passes the flag to the base class.
        return mBaseVideoInfos.get(position).getId();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }
}
