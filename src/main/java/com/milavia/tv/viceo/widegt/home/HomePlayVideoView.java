/*
 * A home-list item that shows one video in a PlayerView set to video mode. Every constructor calls
 * initPlayerView after the superclass constructor. bindData wraps the item's ids and play URL in a
 * PlayEntity for the player, and visibility hints from the home fragment are passed straight to
 * the player.
 */
package com.milavia.tv.viceo.widegt.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import butterknife.BindView;

import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.fragment.HomeFragment;
import com.milavia.tv.viceo.player.PlayEntity;
import com.milavia.tv.viceo.player.PlayerView;
import com.milavia.tv.viceo.widegt.discover.PersonalDataBaseView;
import com.milavia.tv.viceo.player.ctl.PlayerConstants;

public class HomePlayVideoView extends PersonalDataBaseView<PersonalDataInfo> implements HomeFragment.OnVisibleListener {
    @BindView(R.id.play_view)
    PlayerView mPlayerView;
    public HomePlayVideoView(@NonNull Context context) {
        super(context);
        initPlayerView();
    }

    public HomePlayVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPlayerView();
    }

    public HomePlayVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayerView();
    }

    public HomePlayVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPlayerView();
    }

    /**
     * Called from each constructor right after super(...), so mPlayerView must already be bound by
     * then; a null field here throws NullPointerException.
     */
    private void initPlayerView() {
        mPlayerView.init(PlayerConstants.VIEW_MODE_VIDEO);
    }

    @Override
    public void bindData(PersonalDataInfo personalDataInfo, int mLocalPosition) {
        // The video and topic ids become their decimal text through String.valueOf, while the item
        // id and play URL are passed in unchanged.
        mPlayerView.initData(new PlayEntity(personalDataInfo.getId(), String.valueOf(personalDataInfo.getVideo_id()),
                personalDataInfo.getPlayurl(), String.valueOf(personalDataInfo.getTopic_id())));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.home_play_video_view_layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        mPlayerView.setUserVisibleHint(isVisibleToUser);
    }
}
