/*
 * Loads a planet's videos into a two-column staggered grid and pages them by the publish time of
 * the last video. Each non-empty page that loads raises mPage. Tapping a video turns the loaded
 * videos into a BaseVideoInfo list through PlayerUtil and opens VideoPlayActivity at that
 * position. The host activity must be a PlanetActivity, because loadData and showErrorView cast
 * mActivity to it.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.PlanetVideoEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity;
import com.milavia.tv.viceo.activity.VideoPlayActivity;
import com.milavia.tv.viceo.adapter.PersonalVideoAdapter;
import com.milavia.tv.viceo.adapter.PlanetVideoAdapter;
import com.milavia.tv.viceo.fragment.PersonalVideoFragment.LoadFormat;
import com.milavia.tv.viceo.player.PlayerUtil;

import java.util.ArrayList;
import java.util.List;

//星球视频页面
public class PlanetVideoFragment extends PageTabFragment {
    private PlanetVideoAdapter mVideoAdapter;
    private String          mPlanetId;
    /**
     * Counts successful non-empty loads; setPage can overwrite it from outside.
     */
    private int             mPage       = 0;
    /**
     * Set before a request and cleared in both callbacks, so a loadData call made during a pending
     * request returns at once.
     */
    private boolean         mIsRequesting = false;
    /**
     * Passed to the adapter at creation; FIRST and REFRESH then point this field at the new
     * response list.
     */
    private List<PlanetVideoEntity.Video> mVideos = new ArrayList<>();


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the planet id must be read before loading, and the adapter must exist
        // before setListener and loadData use it.
        getData();
        initView();
        setListener();
        loadData(LoadFormat.FIRST);
    }

    private void getData() {
        Bundle args = getArguments();
        // A missing arguments bundle or key leaves mPlanetId null or mHeight unchanged.
        if (args != null && args.containsKey("planet_id")) {
            mPlanetId = args.getString("planet_id");
        }
        if (args != null && args.containsKey("fragment_height")) {
            mHeight = args.getInt("fragment_height");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_planet_video;
    }

    @Override
    protected void initView() {
        super.initView();
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The spacing comes from a dimension resource and goes to SpacesItemDecoration in its
        // TWO_COL_GRID2 mode.
        int itemDecoration = getResources().getDimensionPixelSize(R.dimen.double_row_video_tab_dis);
        mRecyclerView.addItemDecoration(new PersonalVideoFragment.SpacesItemDecoration(itemDecoration, PersonalVideoFragment.SpacesItemDecoration.TWO_COL_GRID2));
        mVideoAdapter = new PlanetVideoAdapter(mActivity.getApplicationContext(), mVideos, FSScreen.getScreenWidth(getActivity()));
        mRecyclerView.setAdapter(mVideoAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    private void setListener() {
        mVideoAdapter.setmOnItemClickListener(new PersonalVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.personal_item_layout:
                        // Taps whose position is outside mVideos are ignored.
                        if (position >= 0 && position < mVideos.size()) {
                            // Converts every video in mVideos, together with the planet id;
                            // nothing opens if the result is null or empty.
                            List<BaseVideoInfo> ids = PlayerUtil.getBaseVideoFromPlanetVideos(mVideos, mPlanetId);
                            if (ids != null && ids.size() > 0) {
                                // Passes mPage - 1: after two pages have loaded, mPage is 2 and 1
                                // is passed.
                                VideoPlayActivity.start(getActivity(), position, mPage - 1, ids, PersonalHomePageActivity.SortWay.NONE, PlayerUtil.VideoTabType.PLANET_VIDEOS, false);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void setPage(int page) {
        mPage = page;
    }

    @Override
    public void loadData(final LoadFormat loadFormat) {
        if (mIsRequesting) {
            return;
        }
        // FIRST and REFRESH send an empty cursor, and LOAD_MORE sends the last video's publish
        // time as text.
        String publishTime = "";
        if (loadFormat == LoadFormat.FIRST) {
            showErrorView(ErrorType.LOADING);
            ((PlanetActivity) mActivity).enableLoadMore(false);
        } else if (loadFormat == LoadFormat.LOAD_MORE) {
            if (mVideos.size() > 0) {
                PlanetVideoEntity.Video video = mVideos.get(mVideos.size() - 1);
                if (video != null)
                    publishTime = video.getPublish_time()+"";
            }
        }
        mIsRequesting = true;
        GotYou.instance().getPlanetVideo(mPlanetId, publishTime, "20", "",  new FSSubscriber<PlanetVideoEntity>() {
            @Override
            public void onSuccess(PlanetVideoEntity response) {
                mIsRequesting = false;
                ((PlanetActivity) mActivity).finishLoadMore();
                // A response counts as data only when its lists are non-null and hold at least one
                // video.
                if (response != null && response.getData() != null && response.getData().getLists() != null && response.getData().getLists().size() != 0) {
                    ((PlanetActivity) mActivity).enableLoadMore(true);
                    showErrorView(ErrorType.NORMAL);
                    if (loadFormat == LoadFormat.FIRST || loadFormat == LoadFormat.REFRESH) {
                        mVideoAdapter.setData(response.getData().getLists());
                        mVideos = response.getData().getLists();
                    } else {
                        mVideoAdapter.addData(response.getData().getLists());
                    }
                    // Empty and failed loads leave mPage unchanged.
                    mPage++;
                } else {
                    // An empty LOAD_MORE page keeps the current grid and shows no message.
                    if (loadFormat == LoadFormat.FIRST || loadFormat == LoadFormat.REFRESH) {
                        showErrorView(ErrorType.DATAEMPTY);
                    }
                }
            }

            @Override
            public void onFailed(Throwable error) {
                mIsRequesting = false;
                ((PlanetActivity) mActivity).finishLoadMore();
                // With no network, a first load shows NETERROR and other loads toast. Any other
                // failure shows DATAERROR on a first load and a toast otherwise.
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    if (loadFormat == LoadFormat.FIRST) {
                        showErrorView(ErrorType.NETERROR);
                    } else {
                        ToastUtils.toast(mActivity.getApplicationContext(), R.string.net_error);
                    }

                } else {
                    if (loadFormat == LoadFormat.FIRST) {
                        showErrorView(ErrorType.DATAERROR);
                    } else {
                        ToastUtils.toast(mActivity.getApplicationContext(), R.string.error_no_data2);
                    }
                }
            }
        });
    }


    @Override
    protected void showErrorView(ErrorType type) {
        // NORMAL turns paging on and every other state turns it off; the check skips a host that
        // is null or finishing.
        if (type == ErrorType.NORMAL) {
            if (mActivity != null && !mActivity.isFinishing()) {
                ((PlanetActivity) mActivity).enableLoadMore(true);
            }
        } else {
            if (mActivity != null && !mActivity.isFinishing())
                ((PlanetActivity) mActivity).enableLoadMore(false);
        }
        super.showErrorView(type);
    }

    @Override
    public boolean isRecyclerViewFullInParent() {
        // True when the height from the arguments is at most the grid's current height; for
        // example, 800 against 600 gives false.
        int recyclerViewHeight = mRecyclerView.getHeight();
        if (mHeight <= recyclerViewHeight) {
            return true;
        }
        return false;
    }
}
