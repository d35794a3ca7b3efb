/*
 * Lists a planet's track topics inside PlanetActivity, paging them from GotYou.getTrackTopic and
 * sending item clicks to the player, profile pages or ThemeActivity. Setup in onActivityCreated
 * reads the planet id and expected height, builds the adapter and vertical list, then issues the
 * FIRST load. loadData allows one request at a time through mIsRequesting and pages with the last
 * publish time held in mData; its callbacks fill the adapter and pick a view state. showErrorView
 * copies that state onto the host's load-more switch, so the host must be a PlanetActivity.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.fsnet.entity.gotyou.TopicVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.TrackTopicEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.activity.VideoPlayActivity;
import com.milavia.tv.viceo.adapter.TrackTopicFragmentAdapter;
import com.milavia.tv.viceo.inter.ITrackClickListener;
import com.milavia.tv.viceo.player.PlayerUtil;

import java.util.ArrayList;
import java.util.List;

public class TrackTopicFragment extends PageTabFragment {
    private final static String TAG = "TrackTopicFragment";

    /**
     * Sent unchanged as the planet of every request; null when the arguments carry no "planet_id".
     */
    private String mPlanetId;
    private TrackTopicFragmentAdapter mAdapter;

    /**
     * True from just before a request goes out until either callback runs; loadData returns at
     * once while it is set.
     */
    private boolean mIsRequesting = false;
    private int mPage = 0;

    /**
     * Replaced only by FIRST or REFRESH results, never appended to, and read only for the
     * LOAD_MORE cursor.
     */
    private List<TopicInfo> mData = new ArrayList<>();
    public final static String TRACK_TOPIC_ID = "track_topic_id";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read before the request needs mPlanetId, and initView runs before the
        // response fills mAdapter.
        getData();
        initView();
        loadData(PersonalVideoFragment.LoadFormat.FIRST);
    }

    /**
     * Both lookups are skipped when there are no arguments, leaving mPlanetId null and mHeight at
     * its inherited value.
     */
    private void getData() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("planet_id")) {
            mPlanetId = args.getString("planet_id");
        }
        if (args != null && args.containsKey("fragment_height")) {
            mHeight = args.getInt("fragment_height");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Routes each click type from the adapter to its screen, doing nothing when topicInfo is
        // null.
        mAdapter = new TrackTopicFragmentAdapter(getActivity(), new ITrackClickListener() {
            @Override
            public void onClick(View view, TopicVideoInfo videoInfo, TopicInfo topicInfo, int clickType) {
                switch (clickType) {
                    case ITrackClickListener.TRACK_VIDEO_ITEM:
                        // 博客视频点击
                        if (topicInfo != null) {
                            List<BaseVideoInfo> videos = PlayerUtil.getBaseVideosFromTopic(topicInfo.getCovers());
                            if (videos != null && videos.size() > 0) {
                                // The clicked cover's index in the covers list becomes the start
                                // position, for example 0 for the first cover.
                                int pos = topicInfo.getCovers().indexOf(videoInfo);
                                VideoPlayActivity.start(getActivity(),
                                        pos,
                                        0,
                                        videos,
                                        PersonalHomePageActivity.SortWay.TIME,
                                        PlayerUtil.VideoTabType.THEME_VIDEOS,
                                        false);
                            }
                        }
                        break;
                    case ITrackClickListener.TRACK_VIDEO_TITLE:
                        if (topicInfo != null) {
                            // The flag is true when the topic's user id equals the logged-in
                            // user's id, and TextUtils.equals treats two null ids as equal.
                            boolean isCurrentUser = TextUtils.equals(topicInfo.getUser_id(), FSUser.getInstance().getUserInfo().getUser_id());
                            // Role 2 selects PaikePersonalHomePageActivity; every other role uses
                            // PersonalHomePageActivity.
                            if (topicInfo.getRole() == 2) {
                                PaikePersonalHomePageActivity.start(getActivity(), topicInfo.getUser_id(), isCurrentUser);
                            } else {
                                PersonalHomePageActivity.start(getActivity(), topicInfo.getUser_id(), isCurrentUser);
                            }
                        }
                        // 博客头像点击
                        break;
                    case ITrackClickListener.TRACK_VIDEO_JUMP:
                        // 博客视频下话题点击
                        if (topicInfo != null) {
                            // Here the theme always opens by the numeric id as a string, whatever
                            // the topic type, so id 42 opens "42".
                            ThemeActivity.start(getActivity(), String.valueOf(topicInfo.getId()), false);
                        }
                        break;
                    case ITrackClickListener.TRACK_VIDEO_NUM:
                        // 博客视频下文字点击
                        if (topicInfo != null) {
                            ThemeActivity.start(getActivity(), String.valueOf(topicInfo.getId()), false);
                        }
                        break;
                    case ITrackClickListener.TRACK_VIDEO_SINGLE_ITEM:
                        // 底部视频播放video
                        if (topicInfo != null) {
                            // A single video is built from the topic itself rather than from its
                            // covers.
                            BaseVideoInfo bottomVideo = PlayerUtil.getBaseVideoFromTrackMultiItem(topicInfo);
                            VideoPlayActivity.start(getActivity(),
                                    bottomVideo,
                                    false);
                        }
                        break;
                }
            }
        });
        // Rows are laid out vertically with the track divider drawable between them.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.adapter_track_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setAdapter(mAdapter);
        // The list opts out of nested scrolling with its parent.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Loads one page of topics. FIRST and REFRESH start from an empty timestamp; LOAD_MORE
     * continues from the last held item's publish time, so publish_time 1500 sends "1500", and an
     * empty list or null last item sends the empty timestamp instead.
     */
    @Override
    public void loadData(final PersonalVideoFragment.LoadFormat loadFormat) {
        if (mIsRequesting)
            return;
        String timestamp = "";
        if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
            // Shows the loading view, which through the override below also turns load-more off.
            showErrorView(ErrorType.LOADING);
            ((PlanetActivity) getActivity()).enableLoadMore(false);
        } else if (loadFormat == PersonalVideoFragment.LoadFormat.LOAD_MORE) {
            if (mData.size() > 0) {
                TopicInfo info = mData.get(mData.size() - 1);
                if (info != null) {
                    timestamp = String.valueOf(info.getPublish_time());
                }
            }
        }
        mIsRequesting = true;
        GotYou.instance().getTrackTopic(mPlanetId, timestamp, "0", new FSSubscriber<TrackTopicEntity>() {
            @Override
            public void onSuccess(TrackTopicEntity entity) {
                // Cleared before any early return so the next loadData is not blocked.
                mIsRequesting = false;
                // Skips all UI work when the response arrives after the fragment has left its
                // activity.
                if (getActivity() == null) {
                    return;
                }
                ((PlanetActivity) getActivity()).finishLoadMore();
                // An empty result shows the empty view for FIRST and REFRESH only; an empty
                // LOAD_MORE page keeps the list and only ends load-more.
                if (entity == null || entity.getData() == null || entity.getData().getLists() == null || entity.getData().getLists().size() == 0) {
                    if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST || loadFormat == PersonalVideoFragment.LoadFormat.REFRESH) {
                        showErrorView(ErrorType.DATAEMPTY);
                    }
                    return;
                }
                ((PlanetActivity) getActivity()).enableLoadMore(true);
                showErrorView(ErrorType.NORMAL);
                // FIRST and REFRESH replace the adapter data and mData; LOAD_MORE appends to the
                // adapter alone.
                if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST || loadFormat == PersonalVideoFragment.LoadFormat.REFRESH) {
                    mAdapter.setData(entity.getData().getLists());
                    mData = entity.getData().getLists();
                } else {
                    mAdapter.addData(entity.getData().getLists());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                mIsRequesting = false;
                if (getActivity() == null) {
                    return;
                }
                ((PlanetActivity) getActivity()).finishLoadMore();
                // Offline, only a FIRST load shows the network-error view; REFRESH and LOAD_MORE
                // leave the list on screen and toast instead.
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                        showErrorView(ErrorType.NETERROR);
                    } else {
                        ToastUtils.toast(getActivity().getApplicationContext(), R.string.net_error);
                    }
                    return;
                }
                // Other failures: the data-error view for FIRST, a no-data toast otherwise.
                if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                    showErrorView(ErrorType.DATAERROR);
                } else {
                    ToastUtils.toast(getActivity().getApplicationContext(), R.string.error_no_data2);
                }
            }
        });
    }

    /**
     * Load-more is turned on only for the NORMAL state and off for every other state, and only
     * while the host exists and is not finishing; the base view is updated either way.
     */
    @Override
    protected void showErrorView(ErrorType type) {
        if (type == ErrorType.NORMAL) {
            if (getActivity() != null && !getActivity().isFinishing())
                ((PlanetActivity) getActivity()).enableLoadMore(true);
        } else {
            if (getActivity() != null && !getActivity().isFinishing())
                ((PlanetActivity) getActivity()).enableLoadMore(false);
        }
        super.showErrorView(type);
    }

    /**
     * Compares the list's current height with the height from the arguments: mHeight 800 against a
     * 900 tall list gives true, against 600 gives false, and before layout the height is 0.
     */
    @Override
    public boolean isRecyclerViewFullInParent() {
        int height = mRecyclerView.getHeight();
        return mHeight <= height;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_planet_video;
    }
}
