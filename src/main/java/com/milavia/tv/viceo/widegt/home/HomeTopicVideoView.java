/*
 * A home-feed item that shows one topic's videos in two horizontal lists kept in step: a header
 * strip of thumbnails and a pager list that snaps one page at a time. bindData turns the topic's
 * contents into mBaseVideoInfos and creates or refreshes both adapters. The shared
 * mCurrentPosition links the header highlight, the pager scroll and the pager child that receives
 * the play hint in refreshPlayState. Reaching the end of the header strip loads further pages
 * through getData, whose answers are dropped if bindData ran again meanwhile. Scroll listeners are
 * attached when the window turns visible and removed when it is gone.
 */
package com.milavia.tv.viceo.widegt.home;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataContentInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.fsnet.entity.gotyou.ThemeVideoEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.adapter.HomeAdapter;
import com.milavia.tv.viceo.adapter.HomeTopicVideoCommonAdapter;
import com.milavia.tv.viceo.adapter.HomeTopicVideoPagerAdapter;
import com.milavia.tv.viceo.fragment.HomeFragment;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.player.ctl.IMediaPlayer;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.widegt.FSHomeHeaderRecyclerView;
import com.milavia.tv.viceo.widegt.HomeTopicVideoHeaderView;
import com.milavia.tv.viceo.widegt.discover.PersonalDataBaseView;

import java.util.ArrayList;
import java.util.List;
import com.milavia.tv.viceo.player.ctl.PlayerConstants;

public class HomeTopicVideoView extends PersonalDataBaseView<PersonalDataInfo> implements HomeFragment.OnVisibleListener {
    private static final String TAG = "HomeTopicView";
    public static final String REFRESH_TYPE_FIRST = "first";
    /**
     * Request type for loading more after the header strip reaches its end; showData appends the
     * new videos only when the pending request has this type.
     */
    public static final String REFRESH_TYPE_RIGHT = "right";
    @BindView(R.id.status_bar_view)
    View mStatusBar;
    @BindView(R.id.rv_home_header_view)
    public FSHomeHeaderRecyclerView rvHomeHeaderVideo;
    @BindView(R.id.rv_home_page)
    public RecyclerView rvHomePagerVideo;
    @BindView(R.id.rl_task_name)
    LinearLayout rlTaskName;
    @BindView(R.id.tv_home_topic_title)
    TextView tvHomeTopicTitle;
    @BindView(R.id.tv_reward_money)
    TextView tvRewardMoney;
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayoutManager mVideoLinearLayoutManager;
    private HomeTopicVideoCommonAdapter mHomeTopicHeaderAdapter;
    private HomeTopicVideoPagerAdapter mHomeTopicVideoPagerAdapter;
    /**
     * Static, so one counter is shared by every instance and each header list gets a different id
     * until the counter wraps.
     */
    private static int VIEWPAGER_ID = 10;
    /**
     * Page number for the next theme-video request; reset to 1 in bindData and raised by one after
     * each non-empty successful load.
     */
    private int mCurrentPage = 1;
    /**
     * Index into mBaseVideoInfos of the selected video, used by both lists and the header
     * highlight; bindData does not reset it, callers set it through setCurrentPosition.
     */
    private int mCurrentPosition = 0;
    /**
     * This item's position in the home list, used as the key when the selected index is stored in
     * HomeAdapter.mViewIndex.
     */
    private int mLocalPosition = 0;
    /**
     * True when the latest header scroll moved with dx > 0; read by the header idle check.
     */
    private boolean isSlidingToLast = false;
    /**
     * Set while a getData request is in flight so a second trigger returns at once.
     */
    private boolean isRequesting = false;
    /**
     * Raised by each bindData; a request remembers the value it started with, and its callbacks do
     * nothing if the two differ.
     */
    private int mBindGeneration = 0;
    private PersonalDataInfo mPersonalDataInfo;
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    private List<BaseVideoInfo> mBaseVideoInfos = new ArrayList<>();
    private String requestType;
    /**
     * Last hint from the fragment, applied to whichever pager child becomes current in
     * refreshPlayState.
     */
    private boolean mVisibility = true;
    /**
     * The pager child that last received a hint, kept so it can be switched off when another child
     * takes over.
     */
    private OnVisibleListener mOnVisibleListener;

    public HomeTopicVideoView(@NonNull Context context) {
        super(context);
    }

    public HomeTopicVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTopicVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeTopicVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        reloadPlayView();
        // Sizes the status-bar spacer to the system status bar height; mStatusBar must be non-null
        // at this point.
        mStatusBar.getLayoutParams().height = FSScreen.getStatusBarHeight(getContext());
    }

    /**
     * Gives the header list the next id from the shared counter, using values 10 to 65530: with
     * the counter at 65530 that id is used and the counter becomes 65531, so the following call
     * resets it and uses 10.
     */
    private void reloadPlayView() {
        if (VIEWPAGER_ID > 65530) {
            VIEWPAGER_ID = 10;
        }
        rvHomeHeaderVideo.setId(VIEWPAGER_ID++);
    }

    /**
     * Only read when the adapters are first created, so it must be set before the first bindData
     * with non-empty contents.
     */
    public void setRecycledViewPool(RecyclerView.RecycledViewPool recycledViewPool) {
        this.mRecycledViewPool = recycledViewPool;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // mPersonalDataInfo must already be set by bindData before the window becomes visible,
        // since this line reads it.
        FSLogcat.e(TAG, "" + mPersonalDataInfo.getName() + "visibility-->" + visibility);
        switch (visibility) {
            case VISIBLE:
                // On VISIBLE the listeners are attached and both lists are moved back to
                // mCurrentPosition; INVISIBLE keeps them attached, and GONE removes them.
                rvHomePagerVideo.addOnScrollListener(mVideoScrollListener);
                rvHomeHeaderVideo.addOnScrollListener(mOnScrollListener);
                rvHomePagerVideo.scrollToPosition(mCurrentPosition);
                rvHomeHeaderVideo.scrollToPosition(mCurrentPosition);
                break;
            case INVISIBLE:
                break;
            case GONE:
                rvHomePagerVideo.removeOnScrollListener(mVideoScrollListener);
                rvHomeHeaderVideo.removeOnScrollListener(mOnScrollListener);
                break;

        }
    }

    /**
     * Pager listener: when scrolling stops, the page showing the most width is taken as current,
     * and if it differs from mCurrentPosition the header and the play hint move to it.
     */
    protected RecyclerView.OnScrollListener mVideoScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            FSLogcat.e(TAG, "当前状态为-->" + newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    PlayerUtil.clearPauseStatus();
                    int index = getCurrentViewIndex();
                    //当前滑动位置
                    FSLogcat.e(TAG, "current position -->" + index);
                    if (mCurrentPosition != index) {
                        checkPlayPosition(index);
                        refreshPlayState();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
            }
        }


        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            FSLogcat.e(TAG, "dx-->" + dx);
            // Halts scrolling once position 0 is the first child and its left edge sits at the
            // list's left padding edge.
            View view = recyclerView.getLayoutManager().getChildAt(0);
            // getChildAt(0) is the first attached child, not necessarily adapter position 0, so
            // the position is checked as well as the edge.
            int left = view.getLeft();
            int leftFarLeft = recyclerView.getPaddingLeft();
            int index = recyclerView.getLayoutManager().getPosition(view);
            if (left == leftFarLeft && index == 0) {
                recyclerView.stopScroll();
            }

        }
    };
    /**
     * Header listener: when scrolling stops after a rightward move, it asks for the next page
     * either early or at the very end.
     */
    protected RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            FSLogcat.e(TAG, "current state -->" + newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    int lastVisiblePosition = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
                    FSLogcat.d(TAG, mPersonalDataInfo.getName() + "current location-->" + lastVisiblePosition);
                    // Early trigger, e.g. 10 items with videos_num 20: the last fully visible
                    // thumbnail at position 7 equals 10 - 3, so a load starts while three items
                    // remain.
                    if (lastVisiblePosition == totalItemCount - 3 &&
                            isSlidingToLast &&
                            totalItemCount <= mPersonalDataInfo.getVideos_num()) {
                        getData(mCurrentPage, REFRESH_TYPE_RIGHT);
                    }
                    // Fallback trigger once the last item is fully visible; isRequesting keeps
                    // this from doubling a load already in flight.
                    if (lastVisiblePosition == totalItemCount - 1 && isSlidingToLast) {
                        FSLogcat.d(TAG, "lastVisiblePosition-->start-->" + lastVisiblePosition);
                        getData(mCurrentPage, REFRESH_TYPE_RIGHT);
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // A dx of 0 counts as not moving right.
            isSlidingToLast = dx > 0;
        }
    };

    /**
     * Joins each content id followed by a comma, so ids 5 and 7 give "5,7,".
     */
    private String getExcludeVids(List<PersonalDataContentInfo> mList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            sb.append(mList.get(i).getId());
            sb.append(",");
        }
        return sb.toString();
    }

    private void initHomeHeaderVideoAdapter() {
        // First call builds the layout manager and adapter; later calls only hand over the new
        // list. Either way the highlight then moves to mCurrentPosition.
        if (null == mHomeTopicHeaderAdapter) {
            mLinearLayoutManager = new LinearLayoutManager(getContext());
            mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mLinearLayoutManager.setRecycleChildrenOnDetach(true);
            rvHomeHeaderVideo.setLayoutManager(mLinearLayoutManager);
            mHomeTopicHeaderAdapter = new HomeTopicVideoCommonAdapter(getContext(), mBaseVideoInfos, iOnHeaderClick);
            // Uses the pool from setRecycledViewPool, which is only read here on creation.
            rvHomeHeaderVideo.setRecycledViewPool(mRecycledViewPool);
            ((DefaultItemAnimator) rvHomeHeaderVideo.getItemAnimator()).setSupportsChangeAnimations(false);
            rvHomeHeaderVideo.setAdapter(mHomeTopicHeaderAdapter);
        } else {
            mHomeTopicHeaderAdapter.setData(mBaseVideoInfos);
        }
        mHomeTopicHeaderAdapter.setCurrentPosition(mCurrentPosition);
        // On the first bind the pager adapter does not exist yet, because bindData initialises the
        // header first, so this step is skipped.
        if (null != mHomeTopicVideoPagerAdapter) {
            mHomeTopicVideoPagerAdapter.setCurrentPlayPosition(mCurrentPosition, null);
        }
    }


    private void initHomePagerVideoAdapter() {
        if (null == mHomeTopicVideoPagerAdapter) {
            mVideoLinearLayoutManager = new LinearLayoutManager(getContext());
            mVideoLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mVideoLinearLayoutManager.setRecycleChildrenOnDetach(true);
            rvHomePagerVideo.setLayoutManager(mVideoLinearLayoutManager);
            // The snap helper makes each fling settle on a single page, which getCurrentViewIndex
            // then reads back.
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(rvHomePagerVideo);
            mHomeTopicVideoPagerAdapter = new HomeTopicVideoPagerAdapter(mBaseVideoInfos, getContext(), PlayerConstants.VIEW_MODE_TOPIC, iOnPlayerEndListener);
            // Set before setAdapter, since RecyclerView rejects changing stable ids once the
            // adapter has observers.
            mHomeTopicVideoPagerAdapter.setHasStableIds(true);
            rvHomePagerVideo.setRecycledViewPool(mRecycledViewPool);
            rvHomePagerVideo.setAdapter(mHomeTopicVideoPagerAdapter);
            ((DefaultItemAnimator) rvHomePagerVideo.getItemAnimator()).setSupportsChangeAnimations(false);
        } else {
            // On later binds the new list replaces the old one and the pager jumps to the kept
            // mCurrentPosition.
            mHomeTopicVideoPagerAdapter.setData(mBaseVideoInfos);
            rvHomePagerVideo.scrollToPosition(mCurrentPosition);
        }
    }

    private void getData(int mCurrentPage, String mEventFname) {
        // Only one request may be in flight; later triggers are dropped rather than queued.
        if (isRequesting) {
            return;
        }
        // Stored for showData, which decides from it whether to append.
        requestType = mEventFname;
        isRequesting = true;
        final int requestGeneration = mBindGeneration;
        // The exclude list comes from the topic's bound contents only, not from videos added by
        // earlier loads.
        GotYou.instance().getThemeVideos(
                String.valueOf(mPersonalDataInfo.getTopic_id()),
                String.valueOf(mCurrentPage),
                "",
                "",
                getExcludeVids(mPersonalDataInfo.getContents()), new FSSubscriber<ThemeVideoEntity>() {
                    @Override
                    public void onSuccess(ThemeVideoEntity entity) {
                        FSLogcat.d(TAG, "load success" + entity.toString());
                        // A stale answer returns without touching isRequesting, because bindData
                        // has already reset it for the new data. For example, a request started at
                        // generation 3 is ignored after a rebind raises it to 4.
                        if (requestGeneration != mBindGeneration) {
                            return;
                        }
                        isRequesting = false;
                        // An empty or null video list leaves mCurrentPage unchanged, so the next
                        // trigger asks for the same page again.
                        if (null != entity.getData().getVideos() && !entity.getData().getVideos().isEmpty()) {
                            showData(entity.getData().getVideos());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        FSLogcat.d(TAG, "load failed" + e.getMessage());
                        if (requestGeneration != mBindGeneration) {
                            return;
                        }
                        isRequesting = false;
                    }
                });
    }

    /**
     * Picks the visible pager child with the widest visible rectangle; ties keep the earlier one.
     * With first 3 and last 4 showing 300 and 780 pixels, the result is 4.
     */
    public int getCurrentViewIndex() {
        int resultIndex = 0;
        int position = 0;
        int w = 0;
        int first = mVideoLinearLayoutManager.findFirstVisibleItemPosition();
        int last = mVideoLinearLayoutManager.findLastVisibleItemPosition();
        resultIndex = first;
        for (position = first; position <= last; position++) {
            // Child index is the adapter position minus first, since attached children follow the
            // visible positions in order.
            View view = mVideoLinearLayoutManager.getChildAt(position - first);
            if (view != null) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                Rect bounds = new Rect();
                view.getLocalVisibleRect(bounds);

                int w2 = bounds.right - bounds.left;

                if (w2 > w) {
                    w = w2;
                    resultIndex = position;
                }
            }
        }
        // A negative result, as when no item is visible and first is -1, becomes 0.
        return resultIndex >= 0 ? resultIndex : 0;
    }

    /**
     * Advances the page after each successful non-empty load, then refreshes both adapters as a
     * whole.
     */
    private void showData(List<ThemeVideoEntity.Video> mVideoList) {
        mCurrentPage++;
        if (TextUtils.equals(REFRESH_TYPE_RIGHT, requestType)) {
            mBaseVideoInfos.addAll(PlayerUtil.getBaseVideosFromThemeVideos(mVideoList, String.valueOf(mPersonalDataInfo.getTopic_id())));
        }
        mHomeTopicHeaderAdapter.notifyDataSetChanged();
        mHomeTopicVideoPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Tapping a different thumbnail stores it for this item, jumps the pager there, tells the
     * pager adapter, and moves the highlight.
     */
    protected HomeTopicVideoHeaderView.IOnHeaderClick iOnHeaderClick = new HomeTopicVideoHeaderView.IOnHeaderClick() {
        @Override
        public void click(View view, int position) {
            if (mCurrentPosition != position) {
                HomeAdapter.mViewIndex.put(mLocalPosition, position);
                mCurrentPosition = position;
                rvHomePagerVideo.scrollToPosition(mCurrentPosition);
                mHomeTopicVideoPagerAdapter.setCurrentPlayPosition(mCurrentPosition, null);
                // The play hint moves right away only if the pager is idle.
                if (rvHomePagerVideo.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshPlayState();
                }
                mHomeTopicHeaderAdapter.setCurrentPosition(mCurrentPosition);
            }
            FSLogcat.e(TAG, mPersonalDataInfo.getName() + "iOnHeaderClick setCurrentItem-->" + mCurrentPosition);
        }
    };

    protected IMediaPlayer.IOnPlayerListener iOnPlayerEndListener = new IMediaPlayer.IOnPlayerListener() {
        @Override
        public void onPlayEnd() {
        }

        @Override
        public void onVideoDelete(int nextPosition) {

        }
    };


    /**
     * Scrolls the header so the neighbour in the direction of travel shows: going from 5 back to 4
     * scrolls to 3, going from 4 to 5 scrolls to 6, and at either end the item itself is used.
     * This must run before mCurrentPosition changes, since it compares against the old value.
     */
    private void checkPlayPosition(int currentItem) {
        if (currentItem != 0 && mCurrentPosition > currentItem) {
            rvHomeHeaderVideo.scrollToPosition(currentItem - 1);
        } else if (currentItem != mBaseVideoInfos.size() - 1 && mCurrentPosition < currentItem) {
            rvHomeHeaderVideo.scrollToPosition(currentItem + 1);
        } else {
            rvHomeHeaderVideo.scrollToPosition(currentItem);
        }
        HomeAdapter.mViewIndex.put(mLocalPosition, currentItem);
        mCurrentPosition = currentItem;
        mHomeTopicHeaderAdapter.setCurrentPosition(mCurrentPosition);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.homo_video_item_layout;
    }

    /**
     * Resets paging and request state and raises the generation so answers to earlier requests are
     * ignored.
     */
    @Override
    public void bindData(PersonalDataInfo data, int position) {
        mPersonalDataInfo = data;
        mLocalPosition = position;
        mCurrentPage = 1;
        mBindGeneration++;
        isRequesting = false;
        // Adapters are only created once contents exist; empty contents clear existing adapters to
        // an empty list, and on a first bind leave them uncreated.
        if (!CollectionUtils.isEmpty(mPersonalDataInfo.getContents())) {
            mBaseVideoInfos = PlayerUtil.getBaseVideosFromPersonalDataContentVideos(mPersonalDataInfo.getContents(),
                    String.valueOf(mPersonalDataInfo.getTopic_id()),
                    mPersonalDataInfo.getAvatar(),
                    String.valueOf(mPersonalDataInfo.getUser_id()),
                    mPersonalDataInfo.getNickname());
            initHomeHeaderVideoAdapter();
            initHomePagerVideoAdapter();
        } else {
            mBaseVideoInfos = new ArrayList<>();
            if (null != mHomeTopicHeaderAdapter) {
                initHomeHeaderVideoAdapter();
                initHomePagerVideoAdapter();
            }
        }
        FSLogcat.e(TAG, mPersonalDataInfo.getName() + "setdata-->" + mCurrentPosition);
    }

    /**
     * Only stores the index; the lists follow on the next adapter init or when the window becomes
     * visible.
     */
    public void setCurrentPosition(int index) {
        this.mCurrentPosition = index;
    }

    /**
     * Finds the pager child at mCurrentPosition, switches off the previous listener if it is
     * another view, and gives the new child the current mVisibility. If no view is laid out there,
     * the old listener is switched off but stays stored.
     */
    public void refreshPlayState() {
        View pager = rvHomePagerVideo.getLayoutManager().findViewByPosition(mCurrentPosition);
        if (null != mOnVisibleListener && mOnVisibleListener != pager) {
            mOnVisibleListener.setUserVisibleHint(false);
        }
        // Only children that implement this class's OnVisibleListener take the hint.
        if (OnVisibleListener.class.isInstance(pager)) {
            mOnVisibleListener = (OnVisibleListener) pager;
            mOnVisibleListener.setUserVisibleHint(mVisibility);
        }

    }

    /**
     * Opens the theme screen with the item's id rather than its topic id.
     */
    @OnClick(R.id.rl_task_name)
    public void onRlTaskNameClicked() {
        ThemeActivity.start(getContext(), String.valueOf(mPersonalDataInfo.getId()), false);
    }


    /**
     * Stores the hint and reapplies it at once to the current pager child.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.mVisibility = isVisibleToUser;
        refreshPlayState();
    }

    /**
     * X of the last ACTION_DOWN, the reference point for the move distance.
     */
    private float startX;

    /**
     * On a move the result is returned directly without calling super. For example, down at 100
     * and a move to 130 gives 30, which is intercepted only when mCurrentPosition is 0.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                FSLogcat.e(TAG, "startX-->" + startX);
                break;
            case MotionEvent.ACTION_MOVE:
                float endX = ev.getX();
                float distanceX = endX - startX;
                FSLogcat.e(TAG, "endX-->" + endX);
                FSLogcat.e(TAG, "distanceX-->" + distanceX);
                // Only steal a rightward drag while the first video is showing
                return distanceX > 0 && mCurrentPosition == 0;
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Contract that refreshPlayState looks for on pager children to pass play hints.
     */
    public interface OnVisibleListener {
        void setUserVisibleHint(boolean isVisibleToUser);
    }

}
