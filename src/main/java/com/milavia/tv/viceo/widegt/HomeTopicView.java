/*
 * Shows one topic row on the home screen: a title, an optional reward amount, a horizontal header
 * strip and a snapping video pager, both backed by the same list mBaseVideoInfos. setData must run
 * first, because the visibility and scroll callbacks read mTopic and the layout managers created
 * there. Tapping a header item scrolls the pager, and settling the pager on a new page moves the
 * header highlight through checkPlayPosition. Both paths end in refreshPlayState, which switches
 * the page view at mCurrentPosition on and the previous one off. Scrolling the header near its end
 * loads the next page of videos, which showData appends.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.HomeTopic;
import com.milavia.tv.fsnet.entity.gotyou.HomeTopicVideo;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.adapter.HomeTopicVideoCommonAdapter;
import com.milavia.tv.viceo.adapter.HomeTopicVideoPagerAdapter;
import com.milavia.tv.viceo.fragment.HomeFragment;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.player.ctl.IMediaPlayer;
import com.milavia.tv.viceo.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;
import com.milavia.tv.viceo.player.ctl.PlayerConstants;

public class HomeTopicView extends LinearLayout implements HomeFragment.OnVisibleListener {
    private static final String TAG = "HomeTopicView";
    @BindView(R.id.tv_home_topic_title)
    TextView tvHomeTopicTitle;
    @BindView(R.id.tv_reward_money)
    TextView tvRewardMoney;
    @BindView(R.id.rv_home_page)
    public RecyclerView rvHomePagerVideo;
    @BindView(R.id.rv_home_header_view)
    public RecyclerView rvHomeHeaderVideo;
    @BindView(R.id.rl_task_name)
    LinearLayout rlTaskName;
    private Context mContext;
    /**
     * mCurrentPage is the next page index to request; setData replaces it from the topic and
     * showData advances it after each successful load.
     */
    private int mCurrentPage = 2, mCurrentPosition = 0;
    private boolean mIsScrolled = false;
    /**
     * Set by the header's onScrolled: true only when the last horizontal delta was rightward.
     */
    private boolean isSlidingToLast = false;
    /**
     * Allows one page request at a time; both success and failure clear it.
     */
    private boolean isRequesting = false;
    private HomeTopic.Data.Topic mTopic;
    private List<BaseVideoInfo> mBaseVideoInfos = new ArrayList<>();
    private HomeTopicVideoPagerAdapter mHomeTopicVideoPagerAdapter;
    private HomeTopicVideoCommonAdapter mHomeTopicHeaderAdapter;
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    /**
     * Static, so the id counter is shared by every HomeTopicView and header ids stay distinct
     * across rows until the counter wraps.
     */
    private static int VIEWPAGER_ID = 10;
    private LinearLayoutManager mLinearLayoutManager;
    private String requestType;
    private int mLastRequestPosition;
    public static final String REFRESH_TYPE_FIRST = "first";
    public static final String REFRESH_TYPE_RIGHT = "right";

    /**
     * The pool is handed to both lists, so their item views can be reused between them.
     */
    public HomeTopicView(Context context, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context);
        mContext = context;
        mRecycledViewPool = recycledViewPool;
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout and returns this view itself, so the
        // params set below apply to the HomeTopicView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.homo_video_item_layout, this);
        ButterKnife.bind(this, view);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        // Must follow the bind call, since it uses rvHomeHeaderVideo.
        reloadPlayView();
    }

    // Gives each header list its own view id, wrapping around before the id range runs out
    private void reloadPlayView() {
        if (VIEWPAGER_ID > 65530) {
            VIEWPAGER_ID = 10;
        }
        // Post-increment gives this list the current value and leaves the next one for the
        // following instance.
        rvHomeHeaderVideo.setId(VIEWPAGER_ID++);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Reads mTopic, so setData must have been called before the window visibility changes.
        FSLogcat.e(TAG, mTopic.getName() + "visibility-->" + visibility);
        switch (visibility) {
            case VISIBLE:
                rvHomePagerVideo.scrollToPosition(mCurrentPosition);
                rvHomeHeaderVideo.scrollToPosition(mCurrentPosition);
                // Removing before adding keeps each listener registered once even if VISIBLE
                // arrives repeatedly; INVISIBLE falls to default and leaves them attached.
                rvHomeHeaderVideo.removeOnScrollListener(mOnScrollListener);
                rvHomePagerVideo.removeOnScrollListener(mVideoScrollListener);
                rvHomeHeaderVideo.addOnScrollListener(mOnScrollListener);
                rvHomePagerVideo.addOnScrollListener(mVideoScrollListener);
                break;
            case GONE:
                rvHomeHeaderVideo.removeOnScrollListener(mOnScrollListener);
                rvHomePagerVideo.removeOnScrollListener(mVideoScrollListener);
                break;
            default:
                break;
        }
    }

    /**
     * lastPosition restores the selected video when a recycled row is bound to a topic again.
     */
    public void setData(HomeTopic.Data.Topic topic, int lastPosition) {
        mCurrentPosition = lastPosition;
        if (topic.getVideos() != null) {
            for (BaseVideoInfo baseVideoInfo : topic.getVideos()) {
                baseVideoInfo.setTopicID("" + topic.getId());
            }
        }
        mTopic = topic;
        // The page index lives on the topic, and showData writes it back there, so rebinding the
        // same topic resumes paging where it stopped.
        mCurrentPage = mTopic.getmRequestIndex();
        // Clearing the text matters because the title width below subtracts space per reward
        // character.
        if (mTopic.getRmb() == 0) {
            tvRewardMoney.setVisibility(GONE);
            tvRewardMoney.setText("");
        } else {
            tvRewardMoney.setVisibility(VISIBLE);
            DataUtils.setHomeMoney(tvRewardMoney, mTopic.getRmb());
        }
        if (!TextUtils.isEmpty(topic.getName())) {
            // If the screen is 1080 px and dip2px gives 120 for 40 and 42 for 14, a four-character
            // reward leaves 1080 − 120 − 4×42 = 792 px for the title.
            tvHomeTopicTitle.setMaxWidth(FSScreen.getScreenWidth(mContext) - FSScreen.dip2px(mContext, 40) - tvRewardMoney.getText().length() * FSScreen.dip2px(mContext, 14));
            tvHomeTopicTitle.setText(topic.getName());
        }
        // With a null or empty video list the adapters and mBaseVideoInfos keep whatever they held
        // before.
        if (topic.getVideos() != null && !topic.getVideos().isEmpty()) {
            // This is the topic's own list, so showData's addAll also grows the topic's videos.
            mBaseVideoInfos = topic.getVideos();
            // Header first: its setup syncs the pager's play position only when a pager adapter
            // already exists; on first setup the pager sets it itself.
            initHomeHeaderVideoAdapter();
            initHomePagerVideoAdapter();
        }
        FSLogcat.e(TAG, mTopic.getName() + "setdata-->" + mCurrentPosition);
    }


    private void initHomeHeaderVideoAdapter() {
        if (mHomeTopicHeaderAdapter == null) {
            mLinearLayoutManager = new LinearLayoutManager(mContext);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Detached children go back to the shared pool instead of staying with this layout
            // manager.
            mLinearLayoutManager.setRecycleChildrenOnDetach(true);
            rvHomeHeaderVideo.setLayoutManager(mLinearLayoutManager);
            mHomeTopicHeaderAdapter = new HomeTopicVideoCommonAdapter(mContext, mBaseVideoInfos, iOnHeaderClick);
            rvHomeHeaderVideo.setRecycledViewPool(mRecycledViewPool);
            ((DefaultItemAnimator) rvHomeHeaderVideo.getItemAnimator()).setSupportsChangeAnimations(false);
            rvHomeHeaderVideo.setAdapter(mHomeTopicHeaderAdapter);
        } else {
            mHomeTopicHeaderAdapter.setData(mBaseVideoInfos);
        }
        mHomeTopicHeaderAdapter.setCurrentPosition(mCurrentPosition);
        if (mHomeTopicVideoPagerAdapter != null) {
            mHomeTopicVideoPagerAdapter.setCurrentPlayPosition(mCurrentPosition, null);
        }
    }

    private void initHomePagerVideoAdapter() {
        if (mHomeTopicVideoPagerAdapter == null) {
            mVideoLinearLayoutManager = new LinearLayoutManager(mContext);
            mVideoLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mVideoLinearLayoutManager.setRecycleChildrenOnDetach(true);
            rvHomePagerVideo.setLayoutManager(mVideoLinearLayoutManager);
            // The snap helper settles the pager on one item, and getCurrentViewIndex then picks
            // the most visible one.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(rvHomePagerVideo);
            mHomeTopicVideoPagerAdapter = new HomeTopicVideoPagerAdapter(mBaseVideoInfos, mContext, PlayerConstants.VIEW_MODE_VIDEO, iOnPlayerEndListener);
            mHomeTopicVideoPagerAdapter.setCurrentPlayPosition(mCurrentPosition, null);
            mHomeTopicVideoPagerAdapter.setHasStableIds(true);
            rvHomePagerVideo.setRecycledViewPool(mRecycledViewPool);
            rvHomePagerVideo.setAdapter(mHomeTopicVideoPagerAdapter);
            ((DefaultItemAnimator) rvHomePagerVideo.getItemAnimator()).setSupportsChangeAnimations(false);
        } else {
            mHomeTopicVideoPagerAdapter.setData(mBaseVideoInfos);
            // On rebind the pager is moved to the restored position here; the first-time path
            // relies on the scroll done when the window becomes visible.
            rvHomePagerVideo.scrollToPosition(mCurrentPosition);
        }
    }

    protected RecyclerView.OnScrollListener mVideoScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                PlayerUtil.clearPauseStatus();
                // Acts only when the pager settles on a page other than the current one, so a
                // settle on the same page keeps playback as it is.
                if (mCurrentPosition != getCurrentViewIndex()) {
                    checkPlayPosition(getCurrentViewIndex());
                    FSLogcat.d(TAG, mTopic.getName() + "current location-->" + getCurrentViewIndex());
                    refreshPlayState();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    protected RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int totalItemCount = mLinearLayoutManager.getItemCount();
                int lastVisiblePosition = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
                FSLogcat.d(TAG, mTopic.getName() + "current location-->" + lastVisiblePosition);
                // Two triggers while scrolling right: third-from-last fully visible, only while
                // loaded items do not exceed videos_num, and last item fully visible regardless.
                // With 20 items, settling on 17 requests if 20 ≤ videos_num; settling on 19 always
                // requests, and isRequesting drops a duplicate.
                if (lastVisiblePosition == totalItemCount - 3 && isSlidingToLast) {
                    mLastRequestPosition = lastVisiblePosition;
                    if (totalItemCount <= mTopic.getVideos_num()) {
                        getData(mCurrentPage, REFRESH_TYPE_RIGHT, String.valueOf(mTopic.getId()));
                    }
                }
                if (lastVisiblePosition == totalItemCount - 1 && isSlidingToLast) {
                    mLastRequestPosition = lastVisiblePosition;
                    FSLogcat.d(TAG, "lastVisiblePosition-->start-->" + lastVisiblePosition);
                    getData(mCurrentPage, REFRESH_TYPE_RIGHT, String.valueOf(mTopic.getId()));
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // A zero dx counts as not moving toward the end.
            if (dx > 0) {
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }
        }

    };

    protected HomeTopicVideoHeaderView.IOnHeaderClick iOnHeaderClick = new HomeTopicVideoHeaderView.IOnHeaderClick() {

        @Override
        public void click(View view, int pos) {
            // Re-tapping the current item changes nothing.
            if (mCurrentPosition != pos) {
                mCurrentPosition = pos;
                rvHomePagerVideo.scrollToPosition(mCurrentPosition);
                mHomeTopicVideoPagerAdapter.setCurrentPlayPosition(mCurrentPosition, null);
                // The play state is only refreshed when the pager is not mid-scroll.
                if (rvHomePagerVideo.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshPlayState();
                }
                mHomeTopicHeaderAdapter.setCurrentPosition(mCurrentPosition);
            }
            FSLogcat.e(TAG, mTopic.getName() + "iOnHeaderClick setCurrentItem-->" + mCurrentPosition);
        }
    };


    protected IMediaPlayer.IOnPlayerListener iOnPlayerEndListener = new IMediaPlayer.IOnPlayerListener() {

        @Override
        public void onPlayEnd() {
        }

        @Override
        public void onVideoDelete(int videoId) {
        }
    };


    private void getData(int index, final String type, String topic_id) {
        if (index == 2) {
            mLastRequestPosition = -1;
        }
        if (!isRequesting) {
            requestType = type;
            isRequesting = true;
            // The topic is captured so a response that arrives after setData bound another topic
            // is dropped by the identity check below.
            final HomeTopic.Data.Topic requestTopic = mTopic;
            GotYou.instance().getHomeTopicVideos(index, type, topic_id, new FSSubscriber<HomeTopicVideo>() {
                @Override
                public void onSuccess(HomeTopicVideo entity) {
                    FSLogcat.d(TAG, "load success" + entity.toString());
                    isRequesting = false;
                    // A null or empty result leaves the data and the page counter unchanged.
                    if (requestTopic == mTopic && (entity.getData().getVideos() != null && !entity.getData().getVideos().isEmpty())) {
                        showData(entity.getData().getVideos());
                    }

                }

                @Override
                public void onFailed(Throwable e) {
                    FSLogcat.d(TAG, "load failed" + e.getMessage());
                    // Failure only clears the flag; a later idle scroll at a trigger position
                    // retries the same page.
                    isRequesting = false;
                }
            });
        }
    }

    /**
     * Picks the visible child with the widest visible width, keeping the earlier one on ties. If
     * items 3 and 4 show 300 and 780 px, it returns 4. With nothing laid out, the positions are -1
     * and the clamp returns 0.
     */
    public int getCurrentViewIndex() {
        int firstVisibleItem = mVideoLinearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = mVideoLinearLayoutManager.findLastVisibleItemPosition();
        int currentIndex = firstVisibleItem;
        int lastWidth = 0;
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            View view = mVideoLinearLayoutManager.getChildAt(i - firstVisibleItem);
            if (view != null) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                Rect localRect = new Rect();
                view.getLocalVisibleRect(localRect);
                int showWidth = localRect.right - localRect.left;
                if (showWidth > lastWidth) {
                    currentIndex = i;
                    lastWidth = showWidth;
                }
            }
        }
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        return currentIndex;
    }

    /**
     * The page counter advances for any request type, but items are appended and the index saved
     * only for the rightward type.
     */
    private void showData(List<BaseVideoInfo> mList) {
        mCurrentPage++;
        if (TextUtils.equals(REFRESH_TYPE_RIGHT, requestType)) {
            mBaseVideoInfos.addAll(mList);
            mTopic.setmRequestIndex(mCurrentPage);
        }
        // Both adapters show the same list, so both are refreshed.
        mHomeTopicHeaderAdapter.notifyDataSetChanged();
        mHomeTopicVideoPagerAdapter.notifyDataSetChanged();
    }


    /**
     * Scrolls the header one item past the new position in the direction of travel so the next
     * neighbour shows. Moving 3→4 scrolls to 5, 4→3 scrolls to 2, and at either end it scrolls to
     * the position itself. The comparison needs the old mCurrentPosition, so it is updated only
     * afterwards.
     */
    private void checkPlayPosition(int position) {
        if (position != 0 && mCurrentPosition > position) {
            rvHomeHeaderVideo.smoothScrollToPosition(position - 1);
        } else if (position != mBaseVideoInfos.size() - 1 && mCurrentPosition < position) {
            rvHomeHeaderVideo.smoothScrollToPosition(position + 1);
        } else {
            rvHomeHeaderVideo.smoothScrollToPosition(position);
        }
        mCurrentPosition = position;
        mHomeTopicHeaderAdapter.setCurrentPosition(mCurrentPosition);
    }

    public void refreshPlayState() {
        // This is null when the page is not laid out; then the old page is still switched off, but
        // no new one is switched on.
        View itemView = rvHomePagerVideo.getLayoutManager().findViewByPosition(mCurrentPosition);
        if (mOnVisibleListener != null && mOnVisibleListener != itemView) {
            mOnVisibleListener.setUserVisibleHint(false);
        }
        if (OnVisibleListener.class.isInstance(itemView)) {
            OnVisibleListener onVisibleListener = (OnVisibleListener) itemView;
            // The row's own visibility is passed down, so a hidden row does not turn its page
            // visible.
            onVisibleListener.setUserVisibleHint(mVisibility);
            mOnVisibleListener = onVisibleListener;
        }
    }


    @OnClick(R.id.rl_task_name)
    public void onRlTaskNameClicked() {
        ThemeActivity.start(getContext(), String.valueOf(mTopic.getId()), false);
    }

    public interface OnVisibleListener {
        void setUserVisibleHint(boolean visibility);
    }

    private OnVisibleListener mOnVisibleListener;
    private LinearLayoutManager mVideoLinearLayoutManager;
    private boolean mVisibility = true;

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public HomeTopic.Data.Topic getTopic() {
        return mTopic;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        mVisibility = isVisibleToUser;
        refreshPlayState();
    }
}
