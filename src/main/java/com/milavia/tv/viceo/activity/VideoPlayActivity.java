/*
 * Shows a list of videos as a full-screen horizontal pager, one video per page, that the user can
 * drag down from the top edge to dismiss. The static start overloads put the videos, start
 * position, page, sort way, tab type and a comment entity into the intent extras. initView reads
 * them through getData, builds the snapping RecyclerView and its adapter, and starts play at the
 * start position. When a scroll settles, the listener moves play to the settled page. For any tab
 * type but NONE, landing on the second-to-last video fetches the next page from GotYou and appends
 * it to the list shared with the adapter. isRequseting lets only one such fetch run at a time.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalVideoEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetVideoEntity;
import com.milavia.tv.fsnet.entity.gotyou.ThemeVideoEntity;
import com.milavia.tv.fsnet.entity.gotyou.VoteVideoEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.swipeback.SwipeBackActivity;
import com.milavia.tv.viceo.activity.swipeback.SwipeBackLayout;
import com.milavia.tv.viceo.adapter.HomeTopicVideoPagerAdapter;
import com.milavia.tv.viceo.player.PlayEntity;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.player.PlayerView;
import com.milavia.tv.viceo.player.ctl.IMediaPlayer;
import com.milavia.tv.viceo.player.ctl.PlayerInfoViewCtl;
import com.milavia.tv.viceo.utils.Variable;
import com.milavia.tv.viceo.widegt.FSPlayViewRecyclerView;
import com.milavia.tv.viceo.widegt.PageLoadingView;
import com.milavia.tv.viceo.widegt.home.HomeTopicVideoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.milavia.tv.viceo.player.ctl.PlayerConstants;

public class VideoPlayActivity extends SwipeBackActivity {

    public static final String INTENT_DATA_PLAY_INFO = "intent_data_play_info";
    private static final String BASE_VIDEO_INFO_LIST = "baseVideoInfoList";
    private static final String VIDEO_TAB_TYPE = "mVideoTab";
    private static final String LOCAL_POSITION = "position";
    private static final String LOCAL_PAGE = "page";
    private static final String SORT_WAY = "sortWay";
    private static final String PLAYER_COMMENT_ENTITY = "playerCommentEntity";
    private static final String TAG = "VideoPlayActivity";

    @BindView(R.id.loading)
    PageLoadingView mLoading;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.rv_video_palay)
    FSPlayViewRecyclerView rvVideoPalay;

    /**
     * True while a page request is running. Each load method returns at once while it is set, and
     * both the success and failure callbacks clear it.
     */
    private boolean isRequseting = false;
    /**
     * Index of the page that should be playing. It starts at the intent's position and changes
     * when a scroll settles.
     */
    private int mCurrentPosition = 0;
    /**
     * Last page number loaded. Requests ask for mPage + 1, and it only advances on a non-empty
     * result. For example, opened with page 2, the next request sends "3", and a success makes it
     * 3.
     */
    private int mPage = 0;
    /**
     * The same list object is handed to the adapter, so appends and removals here must be followed
     * by a notify call on the adapter.
     */
    private List<BaseVideoInfo> mBaseVideoInfos = new ArrayList<>();
    private LinearLayoutManager mVideoLinearLayoutManager;
    private HomeTopicVideoPagerAdapter mHomeTopicVideoPagerAdapter;
    private PlayerUtil.VideoTabType mVideoTabType;//设么页面调过来的，通过这个区分
    private PersonalHomePageActivity.SortWay mSortWay;
    /**
     * Comma-joined ids of the videos passed in at start, for example ids 5, 9 and 12 give
     * "5,9,12". The theme and planet requests send it. It is built once in getData and is not
     * extended when pages are appended.
     */
    private String mExcludeVides;

    //是否有评论数据
    private PlayerInfoViewCtl.PlayerCommentEntity mPlayerCommentEntity;

    private boolean mIsCommentShow = false;
    /**
     * Set from isFinish; when true, onPause turns off the transition animation.
     */
    private boolean isBack =false;

    private HomeTopicVideoView.OnVisibleListener mOnVisibleListener;

    /**
     * Set by onPause after every player is stopped, so that the next onResume rebinds the pages
     * once with notifyDataSetChanged.
     */
    boolean stopForActivityOnPause = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets this activity's enter animation and no exit animation for the screen beneath.
        overridePendingTransition(R.anim.activity_player_in_anim, 0);
        super.onCreate(savedInstanceState);
        // Swipe-back reacts to drags that start at the top edge.
        setDragEdge(SwipeBackLayout.DragEdge.TOP);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.acitivity_video_play;
    }


    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (stopForActivityOnPause) {
            if (null != mHomeTopicVideoPagerAdapter) {
                mHomeTopicVideoPagerAdapter.notifyDataSetChanged();
            }
            stopForActivityOnPause = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every player stops whenever this activity leaves the foreground.
        PlayerView.stopAllPlay();
        stopForActivityOnPause = true;
        if (isBack) {
            overridePendingTransition(0, 0);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener that initView added.
        rvVideoPalay.removeOnScrollListener(onScrollListener);
    }


    /**
     * Puts the PlayEntity under INTENT_DATA_PLAY_INFO. Starting an activity from a non-Activity
     * context requires FLAG_ACTIVITY_NEW_TASK, hence the instance check.
     */
    public static void start(Context context, PlayEntity mPlayEntity) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_DATA_PLAY_INFO, mPlayEntity);
        if (!Activity.class.isInstance(context)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * These overloads pass 0, 0 as the comment ids. Only the video-info overloads
     * set tab type NONE.
     */
    public static void start(Context context, int position, int page, List<BaseVideoInfo> videoDatas, PersonalHomePageActivity.SortWay sortWay, PlayerUtil.VideoTabType videoTabType, boolean isCommentShow) {
        start(context, null, position, page, videoDatas, sortWay, videoTabType, isCommentShow, 0, 0);
    }

    //通用基本方法
    public static void start(Context context, BaseVideoInfo baseVideoInfo, boolean isCommentShow) {
        // Single-video form: position, page, list, sort way and tab type are all empty here,
        // because the private start builds the list and tab type itself.
        start(context, baseVideoInfo, -1, -1, null, null, null, isCommentShow, 0, 0);
    }

    //通用基本方法
    public static void start(Context context, BaseVideoInfo baseVideoInfo, boolean isCommentShow, int refCommentID, int refCommentReplyID) {
        start(context, baseVideoInfo, -1, -1, null, null, null, isCommentShow, refCommentID, refCommentReplyID);
    }


    /**
     * position and page are the list index and paging state. refCommentID and refCommentReplyID
     * only go into PlayerCommentEntity. With a single video, position and page are stored as -1,
     * but getData never reads them for tab type NONE.
     */
    private static void start(Context context, BaseVideoInfo baseVideoInfo, int position, int page, List<BaseVideoInfo> videoDatas, PersonalHomePageActivity.SortWay sortWay, PlayerUtil.VideoTabType videoTabType, boolean isCommentShow, int refCommentID, int refCommentReplyID) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(LOCAL_POSITION, position);
        bundle.putInt(LOCAL_PAGE, page);

        // A single video is wrapped in a one-element list and tagged NONE, so getData takes its
        // NONE branch and ignores position, page and sort way.
        if (null != baseVideoInfo) {
            ArrayList<BaseVideoInfo> baseVideoInfos = new ArrayList<>();
            baseVideoInfos.add(baseVideoInfo);
            bundle.putSerializable(BASE_VIDEO_INFO_LIST, baseVideoInfos);
            bundle.putSerializable(VIDEO_TAB_TYPE, PlayerUtil.VideoTabType.NONE);
        } else {
            //数据的操作在页面中进行操作
            bundle.putSerializable(BASE_VIDEO_INFO_LIST, (Serializable) videoDatas);
            // The list goes in as given; the cast throws ClassCastException if the caller's List
            // is not Serializable.
            bundle.putSerializable(VIDEO_TAB_TYPE, videoTabType);
        }

        bundle.putSerializable(SORT_WAY, sortWay);
        // The comment entity is always put, even when isCommentShow is false, so activities opened
        // through these overloads always carry one.
        bundle.putParcelable(PLAYER_COMMENT_ENTITY, new PlayerInfoViewCtl.PlayerCommentEntity(isCommentShow, refCommentID, refCommentReplyID));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        // getData must come first: it may replace the mBaseVideoInfos reference, and the adapter
        // created below keeps whichever list it is given.
        getData();
        mVideoLinearLayoutManager = new LinearLayoutManager(getBaseContext());
        // A horizontal layout plus PagerSnapHelper makes each video one page, and a swipe settles
        // on the nearest page.
        mVideoLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideoPalay.setLayoutManager(mVideoLinearLayoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvVideoPalay);
        mHomeTopicVideoPagerAdapter = new HomeTopicVideoPagerAdapter(mBaseVideoInfos, this, PlayerConstants.VIEW_MODE_PLAY_ACTIVITY, iOnPlayerEndListener);
        //设置不重排
        mHomeTopicVideoPagerAdapter.setHasStableIds(true);
        rvVideoPalay.setAdapter(mHomeTopicVideoPagerAdapter);
        // Jumps to the start page, tells the adapter which page plays and with what comment
        // entity, then marks that page visible. If the page is not laid out yet,
        // findViewByPosition returns null and setPlayState marks nothing.
        rvVideoPalay.scrollToPosition(mCurrentPosition);
        mHomeTopicVideoPagerAdapter.setCurrentPlayPosition(mCurrentPosition, mPlayerCommentEntity);
        setPlayState();//默认当前位置开始播放
        // Added after the initial positioning, so the start scroll only reaches the listener once
        // it is attached.
        rvVideoPalay.addOnScrollListener(onScrollListener);
    }

    @Override
    public void isFinish(boolean isBack) {
        super.isFinish(isBack);
        // Records whether the finish came from swipe-back, which onPause reads.
        this.isBack=isBack;
    }

    @Override
    public void finish() {
        super.finish();
        // Only THEME_VIDEOS stores its current video in Variable. The pair is stored only when
        // both the id and the position are nonzero: id 42 at position 3 stores (42, 3), while any
        // video at position 0 stores nothing.
        if (null != mHomeTopicVideoPagerAdapter && (PlayerUtil.VideoTabType.THEME_VIDEOS == mVideoTabType)) {
            int currentVideoId = mHomeTopicVideoPagerAdapter.getCurrentVideoId();
            int currentVideoPosition = mHomeTopicVideoPagerAdapter.getCurrentVideoPosition();
            if (currentVideoId != 0 && currentVideoPosition != 0) {
                Pair<Integer, Integer> pair = new Pair<>(currentVideoId, currentVideoPosition);
                Variable.setVideoPosition(pair);
            }
        }
    }

    /**
     * 接收传来的信息，如果没有就提示并返回
     */
    private void getData() {
        Bundle fromIntent = getIntent().getExtras();
        // With no extras, only a toast is shown. The list stays empty, the position stays 0, and
        // the tab type and comment entity stay null.
        if (fromIntent == null) {
            ToastUtils.toast(this, R.string.player_no_data);
            return;
        }

        mVideoTabType = (PlayerUtil.VideoTabType) fromIntent.getSerializable(VIDEO_TAB_TYPE);

        // NONE reads only the list. mCurrentPosition keeps its default of 0.
        if (PlayerUtil.VideoTabType.NONE == mVideoTabType) {
            mBaseVideoInfos.clear();
            mBaseVideoInfos = (List<BaseVideoInfo>) fromIntent.getSerializable(BASE_VIDEO_INFO_LIST);
        } else {
            mCurrentPosition = fromIntent.getInt(LOCAL_POSITION);
            mPage = fromIntent.getInt(LOCAL_PAGE);
            mSortWay = (PersonalHomePageActivity.SortWay) fromIntent.getSerializable(SORT_WAY);
            mBaseVideoInfos.clear();
            List<BaseVideoInfo> videoInfos = (List<BaseVideoInfo>) fromIntent.getSerializable(BASE_VIDEO_INFO_LIST);
            // A missing list leaves the just-cleared empty list in place.
            if (null != videoInfos) {
                mBaseVideoInfos = videoInfos;
            }

            // Joins the ids with commas, with no comma before the first.
            StringBuilder stringBuilder = new StringBuilder();
            for (BaseVideoInfo videoInfo : mBaseVideoInfos) {
                if (stringBuilder.length() == 0) {
                    stringBuilder.append(videoInfo.getId());
                } else {
                    stringBuilder.append(",");
                    stringBuilder.append(videoInfo.getId());
                }
            }
            mExcludeVides = stringBuilder.toString();
        }
        // Null if the extra is absent.
        mPlayerCommentEntity = fromIntent.getParcelable(PLAYER_COMMENT_ENTITY);
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
        // The back button finishes with the slide-out exit animation; onKeyDown does the same for
        // the BACK key.
        overridePendingTransition(0, R.anim.activity_player_out_anim);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.anim.activity_player_out_anim);
            // Returning true keeps the default back handling from running as well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 判断是否需要请求
     */
    protected RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }

        // Acts only once scrolling stops. With one snapped page, the last completely visible item
        // is the settled page. If no item is fully visible, this gives RecyclerView.NO_POSITION,
        // and setPlayState then finds no view.
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                int currentPosition = mVideoLinearLayoutManager.findLastCompletelyVisibleItemPosition();
                if (mCurrentPosition != currentPosition) {
                    mCurrentPosition = currentPosition;
                    setPlayState();
                }
                if (PlayerUtil.VideoTabType.NONE == mVideoTabType) {
                    // A NONE list never grows, so no paging request is made.
                    return;//如果是None 当成列表自己播去吧
                }
                // Only an exact match triggers a load. With 10 videos, settling on index 8 starts
                // it; settling straight on index 9 does not.
                if (mCurrentPosition == mBaseVideoInfos.size() - 2) {
                    FSLogcat.e(TAG, "start request-->" + mCurrentPosition);
                    // Tab types without a case here load nothing.
                    switch (mVideoTabType) {
                        case THEME_VIDEOS:
                            loadThemeVideos();
                            break;
                        case PLANET_VIDEOS:
                            loadPlanetVideos();
                            break;
                        case VOTE_VIDEO_VIDEOS:
                            loadVoteVideos();
                            break;
                        case PSERSONAL_HOME_VIDEOS:
                            loadPersonalVideos();
                            break;
                    }
                }
            }
        }
    };

    protected IMediaPlayer.IOnPlayerListener iOnPlayerEndListener = new IMediaPlayer.IOnPlayerListener() {
        @Override
        public void onPlayEnd() {
        }

        @Override
        public void onVideoDelete(int position) {
            // Uses the adapter's current play position, not the position argument. For example,
            // with 5 videos and index 2 playing, index 2 is removed and the scroll lands on index
            // 2, which now holds the former fourth video. Deleting the last video closes the
            // activity instead.
            int currentPlayPosition = mHomeTopicVideoPagerAdapter.getCurrentPlayPosition();
            if (currentPlayPosition == mBaseVideoInfos.size() - 1) {
                finish();
            } else {
                mBaseVideoInfos.remove(currentPlayPosition);
                mHomeTopicVideoPagerAdapter.notifyItemRemoved(currentPlayPosition);
                rvVideoPalay.scrollToPosition(currentPlayPosition);
            }
        }
    };

    /**
     * 请求更多的个人视频//
     */
    private void loadPersonalVideos() {
        if (isRequseting) {
            return;
        } else {
            isRequseting = true;
        }
        // The first video's user id stands for the whole list, and the next page is sent as a
        // string. mSortWay must be non-null for this tab type, since toString is called on it.
        GotYou.instance().getPersonalVideos(mBaseVideoInfos.get(0).getUser_id(), mPage + 1 + "", mSortWay.toString(), new FSSubscriber<PersonalVideoEntity>() {
            @Override
            public void onSuccess(PersonalVideoEntity personalVideoEntity) {
                FSLogcat.e(TAG, "load personal video success -->" + personalVideoEntity.getData().getVideos());
                isRequseting = false;
                // An empty or missing result leaves mPage unchanged, so the next trigger asks for
                // the same page again.
                if (null == personalVideoEntity.getData().getVideos() || 0 == personalVideoEntity.getData().getVideos().size()) {
                    return;//刷新失败，或者没有更多数据了
                }
                // Appended to the shared list, then every page is rebound. The page count advances
                // only here.
                mBaseVideoInfos.addAll(PlayerUtil.getBaseVideosFromPersonalVideos(personalVideoEntity.getData().getVideos(), mBaseVideoInfos.get(0).getUser_id()));
                mHomeTopicVideoPagerAdapter.notifyDataSetChanged();
                mPage++;

            }

            @Override
            public void onFailed(Throwable e) {
                isRequseting = false;
                FSLogcat.e(TAG, "load personal video failed -->" + e.getMessage());

            }
        });
    }

    /**
     * 请求更多的话题视频//
     */
    private void loadThemeVideos() {
        if (isRequseting) {
            return;
        } else {
            isRequseting = true;
        }
        // Sends the first video's topic id, the next page number, the sort way, an empty string
        // and the exclusion ids gathered at start.
        GotYou.instance().getThemeVideos(mBaseVideoInfos.get(0).getTopicID(), mPage + 1 + "", mSortWay.toString(), "", mExcludeVides, new FSSubscriber<ThemeVideoEntity>() {
            @Override
            public void onSuccess(ThemeVideoEntity themeVideoEntity) {
                FSLogcat.e(TAG, "load theme video success -->" + themeVideoEntity.getData().getVideos());
                isRequseting = false;
                if (null == themeVideoEntity.getData().getVideos() || 0 == themeVideoEntity.getData().getVideos().size()) {
                    return;//刷新失败，或者没有更多数据了
                }
                mBaseVideoInfos.addAll(PlayerUtil.getBaseVideosFromThemeVideos(themeVideoEntity.getData().getVideos(), mBaseVideoInfos.get(0).getTopicID()));
                mHomeTopicVideoPagerAdapter.notifyDataSetChanged();
                mPage++;

            }

            @Override
            public void onFailed(Throwable e) {
                isRequseting = false;
                FSLogcat.e(TAG, "load theme video failed -->" + e.getMessage());

            }
        });
    }


    private void loadPlanetVideos() {
        if (isRequseting) {
            return;
        } else {
            isRequseting = true;
        }
        // Paging here uses the last video's publish time rather than mPage, along with the fixed
        // "20" argument and the exclusion ids. mPage still advances on success but is not sent.
        GotYou.instance().getPlanetVideo(mBaseVideoInfos.get(0).getPlanetID(), mBaseVideoInfos.get(mBaseVideoInfos.size() - 1).getPublish_time() + "", "20", mExcludeVides, new FSSubscriber<PlanetVideoEntity>() {
            @Override
            public void onSuccess(PlanetVideoEntity planetVideoEntity) {
                isRequseting = false;
                // Unlike the other loads, a null entity is checked before its data is read.
                if (null == planetVideoEntity) {
                    return; //刷新失败
                }
                if (null == planetVideoEntity.getData().getLists() || 0 == planetVideoEntity.getData().getLists().size()) {
                    return;
                }
                // The converted videos take the first video's topic id.
                mBaseVideoInfos.addAll(PlayerUtil.getBaseVideosFromPlanetVideos(planetVideoEntity.getData().getLists(), mBaseVideoInfos.get(0).getTopicID()));
                mHomeTopicVideoPagerAdapter.notifyDataSetChanged();
                mPage++;
            }

            @Override
            public void onFailed(Throwable e) {
                isRequseting = false;
                FSLogcat.e(TAG, "load theme video failed -->" + e.getMessage());

            }
        });
    }


    /**
     * 请求更多的投票视频//
     */
    private void loadVoteVideos() {
        if (isRequseting) {
            return;
        } else {
            isRequseting = true;
        }
        // The vote request sends only the page number: no sort way and no exclusion ids.
        GotYou.instance().getVoteVideos(mPage + 1 + "", new FSSubscriber<VoteVideoEntity>() {
            @Override
            public void onSuccess(VoteVideoEntity Entity) {
                FSLogcat.e(TAG, "load vote video success -->" + Entity.getData().getVideos());
                isRequseting = false;
                if (null == Entity.getData().getVideos() || 0 == Entity.getData().getVideos().size()) {
                    return;//刷新失败，或者没有更多数据了
                }
                mBaseVideoInfos.addAll(PlayerUtil.getBaseVideosFromVoteVideos(Entity.getData().getVideos()));
                mHomeTopicVideoPagerAdapter.notifyDataSetChanged();
                mPage++;

            }

            @Override
            public void onFailed(Throwable e) {
                isRequseting = false;
                FSLogcat.e(TAG, "load vote video failed -->" + e.getMessage());

            }
        });
    }

    /**
     * Finds the view at mCurrentPosition. The adapter's page views are compared directly with the
     * stored listener, because the listener is the view itself.
     */
    private void setPlayState() {
        View child = rvVideoPalay.getLayoutManager().findViewByPosition(mCurrentPosition);
        // The old page is hidden whenever it differs from the new view, including when the new
        // view is null.
        if (null != mOnVisibleListener && mOnVisibleListener != child) {
            mOnVisibleListener.setUserVisibleHint(false);
        }
        // The instance check is false for null, so a page not yet laid out is never marked
        // visible.
        if (HomeTopicVideoView.OnVisibleListener.class.isInstance(child)) {
            HomeTopicVideoView.OnVisibleListener listener = (HomeTopicVideoView.OnVisibleListener) child;
            listener.setUserVisibleHint(true);
            mOnVisibleListener = listener;
        }

    }
}
