/*
 * Shows a user's paged list of topics in a RecyclerView inside a tab of the personal home page,
 * with a popup for choosing the sort order. onActivityCreated reads the arguments, builds the list
 * and popup, wires the sort toggle, then fetches the first page. loadData calls
 * GotYou.getPersonalTasks with the current page and sort, and its callbacks replace or append
 * adapter data and advance mPage. mIsRequesting and mRequestSeq are shared by loadData, the sort
 * popup and the callbacks, so results from superseded requests are dropped. Item clicks open
 * either a video player or a theme page, depending on the click type.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalTaskEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalUserEntity;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.fsnet.entity.gotyou.TopicVideoInfo;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.activity.VideoPlayActivity;
import com.milavia.tv.viceo.adapter.TrackTopicFragmentAdapter;
import com.milavia.tv.viceo.inter.ITrackClickListener;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.widegt.SortPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalTaskFragment extends PageTabFragment {
    @BindView(R.id.personal_video_number) TextView mTaskNumer;
    @BindView(R.id.personal_video_sort) TextView mTaskSort;
    /**
     * Set while a request is in flight; loadData does nothing until a callback or a sort change
     * clears it.
     */
    private boolean mIsRequesting = false;
    /**
     * Id of the latest request; callbacks of older requests are ignored.
     */
    private int mRequestSeq = 0;
    /**
     * Next page to request, starting at 1. It is incremented only after a non-empty page arrives,
     * and a sort change or setPage resets it.
     */
    private int mPage = 1;
    private PersonalHomePageActivity.SortWay mSortWay = PersonalHomePageActivity.SortWay.TIME;
    private List<TopicInfo> mVideos = new ArrayList<>();
    private String mUserId;
    private SortPopupWindow mSortPopupWindow;
    /**
     * Lets the sort label toggle the popup. The dismiss listener clears it whenever the popup
     * closes.
     */
    private boolean mIsShowSortPopWindow = false;
    private TrackTopicFragmentAdapter mTaskAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getData runs first so mUserId and mHeight are set and the adapter already holds the user
        // entity before initView attaches it. setListener must follow initView because it uses
        // mSortPopupWindow.
        getData();
        initView();
        setListener();
        loadData(PersonalVideoFragment.LoadFormat.FIRST);
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);// 设置分隔线
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.adapter_track_divider));// 设置分隔线样式
        mRecyclerView.addItemDecoration(dividerItemDecoration);// 给 RecyclerView 添加分隔线
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.setNestedScrollingEnabled(false);
        //弹出框
        int width = FSScreen.getScreenWidth(mActivity);
        int height = mActivity.getResources().getDimensionPixelOffset(R.dimen.personal_sort_popwindow_height);
        // The popup spans the full screen width, and its height comes from a dimension resource.
        // Each option sets mSortWay and the label text.
        mSortPopupWindow = new SortPopupWindow(mActivity.getApplicationContext(), new SortPopupWindow.OnSortItemClickListener() {
            @Override
            public void onClick(View view) {
                // A view id outside these three cases keeps the current sort but still reloads
                // from page 1.
                switch (view.getId()) {
                    case R.id.sort_public_date: mSortWay = PersonalHomePageActivity.SortWay.TIME;
                        mTaskSort.setText(R.string.personal_video_sort_time);
                        break;
                    case R.id.sort_like_num: mSortWay = PersonalHomePageActivity.SortWay.V_NUM;
                        mTaskSort.setText(R.string.personal_video_sort_num);
                        break;
                    case R.id.sort_coin_num: mSortWay = PersonalHomePageActivity.SortWay.RMB;
                        mTaskSort.setText(R.string.personal_video_sort_money);
                        break;
                }
                // Resets paging before the reload and drops any running request, so this order is
                // fetched at once.
                mPage = 1;
                mIsRequesting = false;
                loadData(PersonalVideoFragment.LoadFormat.FIRST);
                mSortPopupWindow.dismiss();
            }
        }, width, height, true);
    }

    /**
     * Created lazily on the first call, whether from getData or initView. Every later caller
     * shares this one adapter instance.
     */
    private TrackTopicFragmentAdapter getAdapter() {
        if (mTaskAdapter == null) {
            mTaskAdapter = new TrackTopicFragmentAdapter(mActivity.getApplicationContext(), new ITrackClickListener() {
                @Override
                public void onClick(View view, TopicVideoInfo topicVideoInfo, TopicInfo topicInfo, int type) {
                    switch (type) {
                        case ITrackClickListener.TRACK_VIDEO_SINGLE_ITEM:
                            if (topicInfo != null) {
                                // A single-item click plays one video built from the whole topic.
                                BaseVideoInfo baseVideoInfo = PlayerUtil.getBaseVideoFromTrackMultiItem(topicInfo);
                                VideoPlayActivity.start(mActivity, baseVideoInfo, false);
                            }
                            break;
                        case ITrackClickListener.TRACK_VIDEO_JUMP:
                        case ITrackClickListener.TRACK_VIDEO_NUM:
                            if (topicInfo != null) {
                                // Both the jump and count clicks open the theme page, with the
                                // topic id passed as a string.
                                ThemeActivity.start(mActivity, String.valueOf(topicInfo.getId()), false);
                            }
                            break;
                        case ITrackClickListener.TRACK_VIDEO_ITEM:
                            if (topicInfo != null) {
                                List<BaseVideoInfo> videos = PlayerUtil.getBaseVideosFromTopic(topicInfo.getCovers());
                                if (videos != null && videos.size() > 0) {
                                    // The tapped cover's position in the topic's covers becomes
                                    // the start index. If the cover is not found, indexOf yields
                                    // -1 and that value is passed on unchanged.
                                    int index = topicInfo.getCovers().indexOf(topicVideoInfo);
                                    // The sort passed to the player is always TIME, whatever
                                    // mSortWay holds.
                                    VideoPlayActivity.start(mActivity, index, 0, videos, PersonalHomePageActivity.SortWay.TIME, PlayerUtil.VideoTabType.THEME_VIDEOS, false);
                                }
                            }
                            break;
                    }
                }
            });
        }
        return mTaskAdapter;
    }

    private void getData() {
        Bundle bundle = getArguments();
        // Each key is optional; an absent key leaves its field at its current value. The bundle
        // itself must not be null, or this call throws.
        if (bundle.containsKey("user_id")) {
            mUserId = bundle.getString("user_id");
        }
        if (bundle.containsKey("fragment_height")) {
            // mHeight is inherited and is read by isRecyclerViewFullInParent.
            mHeight = bundle.getInt("fragment_height");
        }
        if (bundle.containsKey("user_entity")) {
            PersonalUserEntity userEntity = (PersonalUserEntity) bundle.getSerializable("user_entity");
            getAdapter().setUserEntity(userEntity);
        }
    }

    private void setListener() {
        mTaskSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right-hand arrow icon points down while the popup is hidden and up while it
                // is shown.
                if (mIsShowSortPopWindow) { //隐藏弹出框
                    mSortPopupWindow.dismiss();
                    mTaskSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.personal_home_page_down, 0);
                    mIsShowSortPopWindow = false;
                } else { //显示弹出框
                    mSortPopupWindow.showAsDropDown(mTaskSort, 0, 0);
                    mTaskSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.personal_home_page_up, 0);
                    mIsShowSortPopWindow = true;
                }
            }
        });
        // Also covers dismissals not made through the label, such as after picking a sort option,
        // so the arrow and the flag stay in step.
        mSortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                mTaskSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.personal_home_page_down, 0);
                mIsShowSortPopWindow = false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_video;
    }

    /**
     * Lets a caller choose which page the next loadData fetches.
     */
    public void setPage(int page) {
        mPage = page;
    }

    @Override
    public void loadData(final PersonalVideoFragment.LoadFormat loadFormat) {
        // A second call while a request is running is dropped rather than queued.
        if (mIsRequesting) {
            return;
        }
        // Only FIRST shows the loading view and disables load-more. REFRESH and load-more keep the
        // current content visible.
        if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
            showErrorView(ErrorType.LOADING);
            if (mActivity != null) {
                ((PersonalHomePageActivity)mActivity).enableLoadMore(false);
            }
        }
        mIsRequesting = true;
        // Example: the sort changes while request 3 is running, so a new request 4 starts. When
        // request 3 returns, 3 != 4, so its result is ignored.
        final int requestSeq = ++mRequestSeq;
        // The page and sort are sent as strings, with the sort taken from the enum's toString.
        GotYou.instance().getPersonalTasks(mUserId, mPage + "", "" + mSortWay.toString(), new FSSubscriber<PersonalTaskEntity>() {
            @Override
            public void onSuccess(final PersonalTaskEntity video_entity) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mIsRequesting = false;
                // Posted on success and on failure, so the footer always stops loading.
                EventBus.getDefault().post(new PersonalVideoFragment.FootRefreshFinished());
                // For an empty or missing result, FIRST and REFRESH show the empty view. A
                // load-more changes nothing, and mPage stays the same, so the next load-more asks
                // for the same page again.
                if (video_entity == null || video_entity.getData() == null || video_entity.getData().getTopics() == null || video_entity.getData().getTopics().size() == 0) {
                    if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST || loadFormat == PersonalVideoFragment.LoadFormat.REFRESH) {
                        showErrorView(ErrorType.DATAEMPTY);
                    }
                } else {
                    showErrorView(ErrorType.NORMAL);
                    if (mActivity != null) {
                        ((PersonalHomePageActivity)mActivity).enableLoadMore(true);
                    }
                    // Shows the server's total count, not the number of items loaded so far.
                    mTaskNumer.setText("全部" + video_entity.getData().getTotal() + "条");
                    // FIRST and REFRESH replace the list; any other load format appends to it.
                    if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST || loadFormat == PersonalVideoFragment.LoadFormat.REFRESH) {
                        getAdapter().setData(video_entity.getData().getTopics());
                        mVideos = video_entity.getData().getTopics();
                    } else {
                        getAdapter().addData(video_entity.getData().getTopics());
                    }
                    // Example: after page 1 loads, mPage becomes 2, so the next load-more requests
                    // page 2.
                    mPage++;
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mIsRequesting = false;
                EventBus.getDefault().post(new PersonalVideoFragment.FootRefreshFinished());
                // The branch depends on the current network state. FIRST replaces the screen with
                // an error view, while other load formats, REFRESH included, only show a toast so
                // the existing list stays visible.
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                        showErrorView(ErrorType.NETERROR);
                    } else {
                        ToastUtils.toast(mActivity.getApplicationContext(), R.string.net_error);
                    }
                } else {
                    if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                        showErrorView(ErrorType.DATAERROR);
                    } else {
                        ToastUtils.toast(mActivity.getApplicationContext(), R.string.error_no_data2);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isRecyclerViewFullInParent() {
        // Example: mHeight 1000, title 100, list 800 gives 900 > 800, so the list is not full and
        // this returns false. If the list height equals the space left, it counts as full.
        int titleHeight = mActivity.getResources().getDimensionPixelSize(R.dimen.personal_video_task_title_height);
        int recyclerHeight = mRecyclerView.getHeight();
        if ((mHeight - titleHeight) > recyclerHeight) {
            return false;
        } else {
            return true;
        }
    }
}
