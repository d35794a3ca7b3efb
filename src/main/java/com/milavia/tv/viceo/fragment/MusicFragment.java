/*
 * Shows a paged list of music items for one group. The group id comes from the fragment arguments
 * and is sent to GotYou together with a lastId cursor. onActivityCreated resets the list and
 * cursor, builds the RecyclerView, adapter and refresh layout, then makes the first request.
 * Load-more keeps the cursor, while refresh resets it and empties the adapter's data. Each reply
 * appends items and moves lastId to the last item's id, or shows an empty, no-network or toast
 * state depending on whether items are already listed. Play, pause and use actions go to the host
 * activity, which must be a MusicSelectActivity because every callback casts to it.
 */
package com.milavia.tv.viceo.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.MusicGroupsMaterial;
import com.milavia.tv.fsnet.entity.material.MusicsMaterialEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.MusicSelectActivity;
import com.milavia.tv.viceo.adapter.MusicSelectAdapter;
import com.milavia.tv.viceo.inter.OnMusicClickListener;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.utils.RecyclerViewUtils;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @FileName com.milavia.tv.viceo.fragment.MusicFragment
 * 音乐选择列表
 */

public class MusicFragment extends Fragment implements LoadingExceptionView.ILoadingListener {
    
    /**
     * Bundle key for the group id. newInstance writes it and onCreate reads it back.
     */
    public static final String ARGUMENT_GROUP_ID = "GROUP_ID";
    
    // 刷新类型 无、上提、下拉
    public final static String REFRESH_TYPE_FIRST = "first";
    public final static String REFRESH_TYPE_UP = "up";
    public final static String REFRESH_TYPE_DOWN = "down";
    
    /**
     * Holds one of the REFRESH_TYPE values, and showNoData acts only on REFRESH_TYPE_UP. onRefresh
     * leaves it unchanged.
     */
    private String mCurrentRefreshType;
    private String groupId;
    private Activity mActivity;
    private MusicSelectAdapter adapter;
    
    @BindView(R.id.recycler_view)RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)RefreshLayout mRefreshLayout;
    @BindView(R.id.classics_header)
    ClassicsHeader mRefreshHeader;
    @BindView(R.id.com_fragment_loading)
    LoadingExceptionView mLoadingExceptionView;
    
    private List<MusicsMaterialEntity> musics = new ArrayList<>();
    /**
     * Paging cursor sent with each request: "0" asks for the first page, and later requests send
     * the id of the last loaded item.
     */
    private String lastId = "0";
    /**
     * Copy of the visibility hint. It may be set before the adapter exists, so initView passes it
     * on when the adapter is created.
     */
    private boolean needToPlay = false;
    private Unbinder unbinder;
    
    public static MusicFragment newInstance(String groupId) {
        MusicFragment musicFragment = new MusicFragment();
        Bundle bundle = new Bundle();
        // The id is stored with putSerializable and read with getString under the same key. A
        // String value comes back unchanged.
        bundle.putSerializable(ARGUMENT_GROUP_ID, groupId);
        musicFragment.setArguments(bundle);
        return musicFragment;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupId = getArguments().getString(ARGUMENT_GROUP_ID);
        }
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.music_select_fragment, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        // Clearing musics and resetting lastId means a recreated view starts again from the first
        // page instead of appending to old items.
        musics.clear();
        initView();
        setListener();
        mCurrentRefreshType = REFRESH_TYPE_FIRST;
        lastId = "0";
        getData();
    }
    
    private void initView() {
        LinearLayoutManager mGridLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRefreshLayout.setRefreshHeader(RecyclerViewUtils.getHeaderView(getActivity()));
        mRefreshLayout.setRefreshFooter(RecyclerViewUtils.getFooterView(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.adapter_common_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        
        // The adapter is built over the musics list.
        adapter = new MusicSelectAdapter(R.layout.music_select_item, musics);
        mRecyclerView.setAdapter(adapter);
        
        // Applies any visibility hint that arrived before the adapter existed.
        adapter.needToPlay(needToPlay);
        adapter.setOnMusicClickListener(new OnMusicClickListener() {
            @Override
            public void onPlayClick(String url) {
                ((MusicSelectActivity)mActivity).playMusic(url);
            }
            
            @Override
            public void onUseClick(String id, String name, String path, String pic, String cover_pic) {
                ((MusicSelectActivity)mActivity).setMusicInfo(id, name, path, pic, cover_pic);
                // The host finishes right after the chosen item's details are handed over, so
                // using an item closes the selection screen.
                mActivity.finish();
            }
            
            @Override
            public void onPauseClick() {
                ((MusicSelectActivity)mActivity).pauseMusic();
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more keeps lastId, so the next page starts after the last shown item.
                mCurrentRefreshType = REFRESH_TYPE_UP;
                getData();
            }
    
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts from the first page. The adapter data is emptied first, so
                // getData shows the loading view and the new items are not appended to the old
                // ones.
                lastId = "0";
                adapter.getData().clear();
                getData();
            }
        });
    
        /* 向Header中传递设置好的属性*/
        mRefreshHeader.setAccentColor(Color.parseColor("#000000"));
        mRefreshHeader.setEnableLastTime(false);
        mRefreshHeader.setTextTimeMarginTop(10.0F);
        // The pull-to-refresh gesture is turned off, so the gesture does not reach onRefresh.
        mRefreshLayout.setEnableRefresh(false);
    }
    
    private void setListener() {
        mLoadingExceptionView.setLoadingListener(this);
    }
    
    private void getData() {
        // The full-screen loading view appears only while nothing is listed; paging requests rely
        // on the footer instead.
        if (adapter != null && adapter.getData().size() == 0 ) {
            mLoadingExceptionView.show(LoadingExceptionView.Type.LOADING);
        }
        GotYou.instance().getMusicGroupList(groupId, lastId, new FSSubscriber<MusicGroupsMaterial>() {
            @Override
            public void onSuccess(MusicGroupsMaterial response) {
                // A reply can arrive after onDestroyView has nulled the bound views. A null
                // mRefreshLayout means the view is gone, so the callback returns without touching
                // it.
                if (mRefreshLayout == null) {
                    return;
                }
                // Both finish calls are made on every reply, so whichever of the header or footer
                // started the request stops animating.
                mRefreshLayout.finishRefresh(500, true);
                mRefreshLayout.finishLoadMore();
                mLoadingExceptionView.setVisibility(View.GONE);
                List<MusicsMaterialEntity> list = response.getData().getLists();
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                    adapter.notifyDataSetChanged();
                    // Moves the cursor to the last item's id. For example, if the list now ends
                    // with an item whose id is 15, the next load-more sends 15.
                    lastId = adapter.getData().get(adapter.getData().size() - 1).getId();
                } else if (adapter.getData().size() > 0) {
                    // 没有更多数据但是已经加载了数据
                    showNoData();
                } else {
                    // 没有数据 显示数据为空界面
                    mLoadingExceptionView.show(LoadingExceptionView.Type.ERROR_NO_DATA);
                }
            }
        
            @Override
            public void onFailed(Throwable throwable) {
                if (mRefreshLayout == null) {
                    return;
                }
                mLoadingExceptionView.setVisibility(View.GONE);
                // When items are already shown, a failure only shows a toast and the list stays
                // visible. With an empty list, the loading view shows the no-network or no-data
                // state, chosen from FSNetMonitor's current state.
                if (adapter.getData().size() != 0) {
                    // 没有数据但是已经加载了数据 显示稍后重试
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                        ToastUtils.toast(mActivity, "网络未连接，请稍后重试");
                    } else {
                        ToastUtils.toast(mActivity, "数据走丢了");
                    }
                } else {
                    // 没有数据 显示网络出错
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                        mLoadingExceptionView.show(LoadingExceptionView.Type.ERROR_NO_NET);
                    } else {
                        mLoadingExceptionView.show(LoadingExceptionView.Type.ERROR_NO_DATA);
                    }
                }
                // The finish calls run after the state is chosen, on this path as on success.
                mRefreshLayout.finishRefresh(500, true);
                mRefreshLayout.finishLoadMore();
            }
        });
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void option() {
        // Retry from the loading view. It sends the request again with the current lastId only if
        // the host reports an available network; otherwise it shows a toast.
        if (((MusicSelectActivity)mActivity).getNetState().isAvailable()) {
            getData();
        } else {
            ToastUtils.toast(mActivity, getString(R.string.net_error));
        }
    }
    
    @Override
    public void checkNet() {
        // Opens the system network settings from the loading view's check-network action.
        Common.startNetworkSetting(mActivity);
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onActivityCreated, while adapter is still null. The flag is
        // stored here and applied later in initView.
        this.needToPlay = isVisibleToUser;
        if (adapter != null) {
            adapter.needToPlay(needToPlay);
        }
    }
    
    private void showNoData() {
        // Only a load-more that returned no items marks the footer as having no more data. The
        // first load and refresh fall through and do nothing.
        switch (mCurrentRefreshType) {
            case REFRESH_TYPE_UP:
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                break;
        }
    }
}
