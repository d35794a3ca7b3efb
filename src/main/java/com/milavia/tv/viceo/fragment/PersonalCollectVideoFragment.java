package com.milavia.tv.viceo.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.VoteVideoEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.VideoPlayActivity;
import com.milavia.tv.viceo.adapter.PersonCollectionVideoAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class PersonalCollectVideoFragment extends BaseRecyclerViewFragment<VoteVideoEntity>
        implements PersonCollectionVideoAdapter.VoteOnItemClickListener {
    private PersonCollectionVideoAdapter mAdapter;
    private int currentPage = 1;
    @BindView(R.id.videos_empty_view)
    TextView videosEmpty;

    public static PersonalCollectVideoFragment newInstance() {
        return new PersonalCollectVideoFragment();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter is built once and reused, since onRequestSuccess calls getAdapter several
        // times per response.
        if(mAdapter == null) {
            mAdapter = new PersonCollectionVideoAdapter(getActivity(),
                    R.layout.vote_video_item,
                    null,
                    this,
                    FSScreen.getScreenWidth(mActivity));
        }
        return mAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        StaggeredGridLayoutManager layoutManager;
        // Two vertical staggered columns. The spacing decoration below is shared with
        // PersonalVideoFragment.
        layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        int space = getResources().getDimensionPixelSize(R.dimen.double_row_video_tab_dis);
        mRecyclerView.addItemDecoration(new PersonalVideoFragment.SpacesItemDecoration(space, PersonalVideoFragment.SpacesItemDecoration.TWO_COL_GRID2));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The page must be reset before makeRequest, because the request reads currentPage.
        currentPage = 1;
        makeRequest("down");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        makeRequest("up");
    }

    @Override
    protected void makeRequest(String refreshType) {
        super.makeRequest(refreshType);
        GotYou.instance().getVideoCollection(currentPage, getSubscriber());
    }

    @Override
    public void onRequestSuccess(VoteVideoEntity data) {
        // currentPage advances on every successful response, even an empty one, so the next
        // load-more asks for the following page. Only onRefresh sets it back to 1.
        currentPage++;

        if (!CollectionUtils.isEmpty(data.getData().getVideos())) {

            // The update toast needs items already on screen, so the very first load of an empty
            // list shows no toast. The count is the size of the fetched page, for example 8.
            if(data.getData().getVideos().size() > 0
                    && !CollectionUtils.isEmpty(getAdapter().getData())
                    && (TextUtils.equals("first",mCurrentRefreshType) || TextUtils.equals("down",mCurrentRefreshType))){
                ToastUtils.toast(AppContext.getContext(), getString(R.string.data_updata_hint,String.valueOf(data.getData().getVideos().size())));
            }
            // On "first" or "down" the fetched page replaces the list. On "up" it is appended
            // after the items already shown.
            if (TextUtils.equals("first",mCurrentRefreshType) || TextUtils.equals("down",mCurrentRefreshType)) {
                getAdapter().getData().clear();
            }
            getAdapter().addData(data.getData().getVideos());
            getAdapter().notifyDataSetChanged();
            videosEmpty.setVisibility(View.GONE);
        } else if (getAdapter().getData().size() > 0 && TextUtils.equals("up",mCurrentRefreshType)){
            showNoData();

        } else {
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            videosEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(VoteVideoEntity.Video item, int position) {
        // The whole adapter list is converted so the player can move through every collected
        // video. The clicked position is passed as both start and current index.
        List<BaseVideoInfo> list = PlayerUtil.getBaseVideosFromVoteVideos(mAdapter.getData());

        if (list != null && list.size() > 0) {
            VideoPlayActivity.start(
                    mActivity,
                    position,
                    position,
                    list,
                    PersonalHomePageActivity.SortWay.NONE,
                    PlayerUtil.VideoTabType.VOTE_VIDEO_VIDEOS,
                    false);
        }
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_person_collect_video_view;
    }
}
