/*
 * Shows one topic row of the home list as two linked horizontal lists: a header strip of videos
 * and a snapping pager that plays them. bindData turns the topic contents into a BaseVideoInfo
 * list and builds both adapters on first use or swaps their data later. A header click or a pager
 * settle updates mCurrentPosition, records it in HomeAdapter.mViewIndex and moves the visible hint
 * to the page now shown. Scrolling the header to the right near its end fetches more videos, which
 * showData appends. A bind counter makes replies from an earlier binding do nothing.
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
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataContentInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.fsnet.entity.gotyou.PlanetVideoEntity;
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
import com.milavia.tv.viceo.widegt.FSHomeHeaderRecyclerView;
import com.milavia.tv.viceo.widegt.HomeTopicVideoHeaderView;
import com.milavia.tv.viceo.widegt.discover.PersonalDataBaseView;

import java.util.ArrayList;
import java.util.List;
import com.milavia.tv.viceo.player.ctl.PlayerConstants;

public class HomeZoneVideoView extends PersonalDataBaseView<PersonalDataInfo> implements HomeFragment.OnVisibleListener {

  private static final String TAG                   = "HomeTopicView";
  /**
   * Index of the selected video, shared by both lists. bindData does not reset it, so a rebound
   * row keeps its old index unless setCurrentPosition is called.
   */
  private              int    mCurrentPosition      = 0;
  /**
   * This row's position in the outer home list, used as the key under which the selected index is
   * stored in HomeAdapter.mViewIndex.
   */
  private              int    mLocalPosition        = 0;
  /**
   * Set by the header's last onScrolled call: true when dx was positive, meaning the header moved
   * toward its end.
   */
  private              boolean isSlidingToLast      = false;
  /**
   * Blocks a second getData while one is pending. It is cleared by bindData and by a reply
   * belonging to the current binding.
   */
  private              boolean isRequesting         = false;
  public static final String  REFRESH_TYPE_FIRST    = "first";
  private static final String REFRESH_TYPE_RIGHT    = "right";
  private              String requestType;
  private              List<BaseVideoInfo>         mBaseVideoInfos               = new ArrayList<>();
  private              LinearLayoutManager         mVideoLinearLayoutManager;

  public HomeZoneVideoView(@NonNull Context context) {
    super(context);
  }

  public HomeZoneVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public HomeZoneVideoView(@NonNull Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public HomeZoneVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                           int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * The pool is only applied when the adapters are first created, so it must be set before the
   * first bindData that has contents.
   */
  public void setRecycledViewPool(RecyclerView.RecycledViewPool mRecycledViewPool) {
    this.mRecycledViewPool = mRecycledViewPool;
  }

  private RecyclerView.RecycledViewPool mRecycledViewPool;

  @BindView(R.id.tv_reward_money)
  TextView tvRewardMoney;

  /**
   * Static counter shared by all instances, so each init gives the header list a fresh id. For
   * example, at 65531 the counter resets to 10, the list gets id 10 and the counter moves to 11.
   */
  private static int              VIEWPAGER_ID = 10;
  private        LinearLayoutManager mLinearLayoutManager;

  @BindView(R.id.rl_task_name)
  LinearLayout rlTaskName;

  @BindView(R.id.tv_home_topic_title)
  TextView tvHomeTopicTitle;

  @BindView(R.id.rv_home_header_view)
  public FSHomeHeaderRecyclerView rvHomeHeaderVideo;

  @BindView(R.id.rv_home_page)
  public RecyclerView rvHomePagerVideo;

  @Override
  public void init(Context context) {
    super.init(context);
    reloadPlayView();
  }

  private void reloadPlayView() {
    if (VIEWPAGER_ID > 65530) {
      VIEWPAGER_ID = 10;
    }
    rvHomeHeaderVideo.setId(VIEWPAGER_ID++);
  }

  @Override
  protected void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    FSLogcat.e(TAG, mPersonalDataInfo.getName() + "visibility-->" + visibility);
    switch (visibility) {
      case VISIBLE:
        // Listeners are attached only while the window is visible. Both lists are then put back at
        // the saved index. INVISIBLE falls to default and leaves the listeners in place.
        rvHomePagerVideo.addOnScrollListener(mVideoScrollListener);
        rvHomeHeaderVideo.addOnScrollListener(mOnScrollListener);
        rvHomePagerVideo.scrollToPosition(mCurrentPosition);
        rvHomeHeaderVideo.scrollToPosition(mCurrentPosition);
        break;

      case View.GONE:
        // 移除滚动监听
        rvHomePagerVideo.removeOnScrollListener(mVideoScrollListener);
        rvHomeHeaderVideo.removeOnScrollListener(mOnScrollListener);
      default:
        break;
    }
  }

  /**
   * Reacts to the pager settling. It picks the page with the widest visible part and syncs the
   * header and playback only when that page differs from mCurrentPosition.
   */
  private RecyclerView.OnScrollListener mVideoScrollListener =
      new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
          super.onScrollStateChanged(recyclerView, newState);
          FSLogcat.e(TAG, "当前状态为-->" + newState);
          switch (newState) {
            // 停止滑动状态
            case RecyclerView.SCROLL_STATE_IDLE:
              // Runs on every idle state, even when the page has not changed.
              PlayerUtil.clearPauseStatus();
              int currentItem = getCurrentViewIndex();
              FSLogcat.e(TAG, "current position -->" + currentItem);
              // 当前位置没变则不进行更新
              if (mCurrentPosition != currentItem) {
                checkPlayPosition(currentItem);
                refreshPlayState();
              }
              break;
            default:
              break;
          }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
          super.onScrolled(recyclerView, dx, dy);
          FSLogcat.e(TAG, "dx-->" + dx);
          // Child 0 is the leftmost view laid out, so this check only passes when the first item
          // is fully back at the start.
          View child = recyclerView.getLayoutManager().getChildAt(0);
          int firstLeft = child.getLeft();
          int paddingLeft = recyclerView.getPaddingLeft();
          int position = recyclerView.getLayoutManager().getPosition(child);
          // Halts scrolling once item 0's left edge lands on the list's left padding edge.
          if (firstLeft == paddingLeft && position == 0) {
            recyclerView.stopScroll();
          }
        }
      };


  public interface OnVisibleListener {
    void setUserVisibleHint(boolean isVisibleToUser);
  }

  private boolean mVisibility = true;

  /**
   * Pages the header list. With 20 items and getVideos_num 30, stopping with item 17 as the last
   * fully visible one after a rightward scroll requests more. Stopping on item 19 requests more
   * whatever getVideos_num is. Extra calls are dropped by isRequesting.
   */
  private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      FSLogcat.e(TAG, "current state -->" + newState);
      switch (newState) {
        case RecyclerView.SCROLL_STATE_IDLE:
          int itemCount = mLinearLayoutManager.getItemCount();
          int lastVisiblePosition = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
          FSLogcat.d(TAG, mPersonalDataInfo.getName() + "current location-->" + lastVisiblePosition);
          if (lastVisiblePosition == itemCount - 3 && isSlidingToLast
              && itemCount <= mPersonalDataInfo.getVideos_num()) {
            getData(REFRESH_TYPE_RIGHT);
          }
          if (lastVisiblePosition == itemCount - 1 && isSlidingToLast) {
            FSLogcat.d(TAG, "lastVisiblePosition-->start-->" + lastVisiblePosition);
            getData(REFRESH_TYPE_RIGHT);
          }
          break;
      }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      isSlidingToLast = (dx > 0);
    }
  };
  /**
   * A header tap jumps the pager straight to the tapped video and marks it in both adapters.
   * Playback is only refreshed here if the pager is idle.
   */
  private HomeTopicVideoHeaderView.IOnHeaderClick iOnHeaderClick = new HomeTopicVideoHeaderView.IOnHeaderClick() {
    @Override
    public void click(View view, final int position) {
      if (mCurrentPosition != position) {
        HomeAdapter.mViewIndex.put(mLocalPosition, position);
        mCurrentPosition = position;
        rvHomePagerVideo.scrollToPosition(mCurrentPosition);
        mHomeTopicVideoPagerAdapter.setCurrentPlayPosition(mCurrentPosition, null);
        if (rvHomePagerVideo.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
          refreshPlayState();
        }

        mHomeTopicHeaderAdapter.setCurrentPosition(mCurrentPosition);
      }
      FSLogcat.e(TAG, mPersonalDataInfo.getName() + "iOnHeaderClick setCurrentItem-->" + mCurrentPosition);
      }
    };
  private HomeTopicVideoPagerAdapter mHomeTopicVideoPagerAdapter;

  /**
   * Both player callbacks are empty, so an end of play or a deletion has no effect on this row.
   */
  private IMediaPlayer.IOnPlayerListener iOnPlayerEndListener = new IMediaPlayer.IOnPlayerListener() {
    @Override
    public void onPlayEnd() {
    }

    @Override
    public void onVideoDelete(int currentPosition) {
    }
  };

  /**
   * The first call creates the layout manager and adapter and attaches the shared pool. Later
   * calls only hand the current list to the adapter. Both paths then reapply the selected index.
   * During bindData the pager adapter is still null on first use, so it is only told the index on
   * later binds.
   */
  private void initHomeHeaderVideoAdapter() {
    if (mHomeTopicHeaderAdapter == null) {
      mLinearLayoutManager = new LinearLayoutManager(getContext());
      mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      mLinearLayoutManager.setRecycleChildrenOnDetach(true);
      rvHomeHeaderVideo.setLayoutManager(mLinearLayoutManager);
      //2. 设置适配器
      mHomeTopicHeaderAdapter = new HomeTopicVideoCommonAdapter(getContext(),
          mBaseVideoInfos, iOnHeaderClick);
      rvHomeHeaderVideo.setRecycledViewPool(mRecycledViewPool);
      // 关闭动画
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

  private HomeTopicVideoCommonAdapter  mHomeTopicHeaderAdapter;

  /**
   * Builds the pager once, with a PagerSnapHelper so a fling settles on one full page. Later calls
   * swap the data and jump to mCurrentPosition.
   */
  private void initHomePagerVideoAdapter() {
    if (mHomeTopicVideoPagerAdapter == null) {
      //1. 设置布局管理器
      mVideoLinearLayoutManager = new LinearLayoutManager(getContext());
      mVideoLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      mVideoLinearLayoutManager.setRecycleChildrenOnDetach(true);
      rvHomePagerVideo.setLayoutManager(mVideoLinearLayoutManager);
      PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
      pagerSnapHelper.attachToRecyclerView(rvHomePagerVideo);
      //2. 设置适配器
      mHomeTopicVideoPagerAdapter = new HomeTopicVideoPagerAdapter(mBaseVideoInfos,
          getContext(), PlayerConstants.VIEW_MODE_ZONE, iOnPlayerEndListener);
      // Must come before setAdapter, because RecyclerView rejects changing stable ids once the
      // adapter has observers.
      mHomeTopicVideoPagerAdapter.setHasStableIds(true);
      rvHomePagerVideo.setRecycledViewPool(mRecycledViewPool);
      rvHomePagerVideo.setAdapter(mHomeTopicVideoPagerAdapter);
      ((DefaultItemAnimator) rvHomePagerVideo.getItemAnimator()).setSupportsChangeAnimations(false);
    } else {
      mHomeTopicVideoPagerAdapter.setData(mBaseVideoInfos);
      rvHomePagerVideo.scrollToPosition(mCurrentPosition);

    }
  }

  private PersonalDataInfo mPersonalDataInfo;

  /**
   * Paging cursor. It is empty after each bind and then holds the publish time of the last video
   * of the latest page that was not empty.
   */
  private String timeStamp = "";

  /**
   * Incremented on each bind. Replies whose captured value differs are ignored, so a recycled row
   * never shows another topic's videos.
   */
  private int mBindGeneration = 0;

  @Override
  public void bindData(PersonalDataInfo personalDataInfo, int position) {
    mPersonalDataInfo = personalDataInfo;
    mLocalPosition = position;
    timeStamp = "";
    mBindGeneration++;
    isRequesting = false;
    // With null or empty contents a row already built empties its lists.
    if (mPersonalDataInfo.getContents() != null && !mPersonalDataInfo.getContents().isEmpty()) {
      mBaseVideoInfos = PlayerUtil.getBaseVideosFromPersonalDataContentVideos(mPersonalDataInfo.getContents(),
          String.valueOf(mPersonalDataInfo.getTopic_id()), mPersonalDataInfo.getAvatar(),
          String.valueOf(mPersonalDataInfo.getUser_id()), mPersonalDataInfo.getNickname());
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

  private void getData(String type) {
    // 正在请求中,直接放弃
    if (isRequesting) {
      return;
    }
    requestType = type;
    isRequesting = true;
    final int requestGeneration = mBindGeneration;
    // Sends the planet id, the cursor, a page size of "20" and the ids of the topic's own contents
    // to exclude.
    GotYou.instance().getPlanetVideo(String.valueOf(mPersonalDataInfo.getPlanet_id()), timeStamp, "20",
        getExcludeVids(mPersonalDataInfo.getContents()),
        new FSSubscriber<PlanetVideoEntity>() {
          @Override
          public void onSuccess(PlanetVideoEntity topicTaskEntity) {
            FSLogcat.d(TAG, "load success" + topicTaskEntity.toString());
            if (requestGeneration != mBindGeneration) {
              return;
            }
            isRequesting = false;
            // An empty page leaves timeStamp as it was, so the next request repeats the same
            // cursor.
            if (topicTaskEntity.getData().getLists() == null || topicTaskEntity.getData().getLists().isEmpty()) {
              return;
            }
            showData(topicTaskEntity.getData().getLists());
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
   * Joins the content ids with a comma after each one: ids 5 and 9 give "5,9,", and an empty list
   * gives "".
   */
  private String getExcludeVids(List<PersonalDataContentInfo> mPersonalDataContentInfos) {
    StringBuilder exlcude = new StringBuilder();
    for (int i = 0; i < mPersonalDataContentInfos.size(); i++) {
      exlcude.append(mPersonalDataContentInfos.get(i).getId()).append(",");
    }
    return exlcude.toString();
  }

  /**
   * Measures each visible child by the width of its visible part and returns the widest. With
   * 300px and 420px showing, it picks the second. With no children, both positions are -1, the
   * single child lookup returns null and the method returns 0.
   */
  private int getCurrentViewIndex() {

    int firstVisiblePos = mVideoLinearLayoutManager.findFirstVisibleItemPosition();

    int lastVisiblePos = mVideoLinearLayoutManager.findLastVisibleItemPosition();

    int maxArea = 0;

    int position = firstVisiblePos;

    for (int i = firstVisiblePos; i <= lastVisiblePos; i++) { //遍历子view，找到面积最大的
      View item = mVideoLinearLayoutManager.getChildAt(i - firstVisiblePos);
      if (item == null) {
        continue;
      }
      int[] location = new int[2];
      item.getLocationOnScreen(location);
      Rect rect = new Rect();
      item.getLocalVisibleRect(rect);
      int area = (rect.right - rect.left);
      if (area > maxArea) {
        position = i;
        maxArea = area;
      }
    }
    return position >= 0 ? position : 0;
  }


  /**
   * 处理数据
   */
  private void showData(List<PlanetVideoEntity.Video> objectList) {
    if (objectList.size() > 0 || !objectList.isEmpty()) {
      timeStamp = objectList.get(objectList.size() - 1).getPublish_time() + "";
    }
    if (TextUtils.equals(REFRESH_TYPE_RIGHT, requestType)) {
      mBaseVideoInfos.addAll( PlayerUtil.getBaseVideoFromPlanetVideos(objectList, String.valueOf(mPersonalDataInfo.getPlanet_id())) );
    }
    mHomeTopicHeaderAdapter.notifyDataSetChanged();
    mHomeTopicVideoPagerAdapter.notifyDataSetChanged();
  }

  /**
   * Only stores the index. Nothing scrolls or refreshes until the next bind or visibility change.
   */
  public void setCurrentPosition(int position) {
    mCurrentPosition = position;
  }

  /**
   * Scrolls the header one item past the new page in the direction of travel so a neighbour stays
   * visible. Going from 3 to 4 with 10 videos scrolls to 5, going from 3 to 2 scrolls to 1, and
   * the ends scroll to the page itself.
   */
  private void checkPlayPosition(int position) {

    if (0 != position && mCurrentPosition > position)
      rvHomeHeaderVideo.scrollToPosition(position - 1);
    else if (position != (mBaseVideoInfos.size() - 1) && mCurrentPosition < position)
      rvHomeHeaderVideo.scrollToPosition(position + 1);
    else
      rvHomeHeaderVideo.scrollToPosition(position);

    HomeAdapter.mViewIndex.put(mLocalPosition, position);
    mCurrentPosition = position;
    mHomeTopicHeaderAdapter.setCurrentPosition(mCurrentPosition);
  }

  /**
   * The page view most recently told it is visible, so it can be switched off when another page
   * takes over.
   */
  private OnVisibleListener mOnVisibleListener;

  /**
   * Turns off the previous page unless it is still the current one, then passes mVisibility to the
   * page at mCurrentPosition. If that page is not laid out, findViewByPosition gives null, the old
   * page is still switched off and no page is switched on.
   */
  private void refreshPlayState() {
    View currentView = rvHomePagerVideo.getLayoutManager().
        findViewByPosition(mCurrentPosition);
    if (mOnVisibleListener != null && mOnVisibleListener != currentView) {
      mOnVisibleListener.setUserVisibleHint(false);
    }
    boolean isInstance = OnVisibleListener.class.isInstance(currentView);
    if (isInstance) {
      OnVisibleListener mCurrentOnVisibleListener = (OnVisibleListener) currentView;
      mCurrentOnVisibleListener.setUserVisibleHint(mVisibility);
      mOnVisibleListener = mCurrentOnVisibleListener;
    }
  }

  @OnClick(R.id.rl_task_name)
  public void onRlTaskNameClicked() {
    ThemeActivity.start(getContext(), String.valueOf(mPersonalDataInfo.getId()), false);
  }

  /**
   * Called by the outer fragment. It stores the flag so later page changes use it, and applies it
   * to the current page straight away.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    mVisibility = isVisibleToUser;
    refreshPlayState();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.homo_video_item_layout;
  }

  private float startX;

  /**
   * During a move, the row takes the gesture from its child lists only for a rightward drag while
   * on the first video. A press at 100 and a move to 130 at index 0 give a distance of 30, so the
   * row takes the gesture; at index 1 it does not.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        startX = motionEvent.getX();
        FSLogcat.e(TAG, "startX-->" + startX);
        break;

      case MotionEvent.ACTION_MOVE:
        float endX = motionEvent.getX();
        float distanceX = endX - startX;
        FSLogcat.e(TAG, "endX-->" + endX);
        FSLogcat.e(TAG, "distanceX-->" + distanceX);
        return distanceX > 0 && mCurrentPosition == 0;
    }
    return super.onInterceptTouchEvent(motionEvent);
  }
}
