/*
 * Abstract base for list fragments that show topics in a vertical RecyclerView with
 * pull-to-refresh, a to-top icon, a loading/exception view and a progress bar with text for
 * available space. onActivityCreated runs a fixed setup order (tag, arguments, recycler, views,
 * listeners), then requests the first data and registers a network observer, which onDestroy
 * removes. Subclasses supply the abstract steps and getData. The shared mTopicList backs the
 * adapter and tells the observer whether to reload when the network comes back.
 */
package com.milavia.tv.viceo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.net.FSNetObserver;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.HomeTopic;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.CommonAdapter;
import com.milavia.tv.viceo.base.BaseFragment;
import com.milavia.tv.viceo.widegt.EsaySlideSwipeRefreshLayout;
import com.milavia.tv.viceo.widegt.FSRecyclerView;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonFragment extends BaseFragment {
    public static final String REFRESH_TYPE_UP = "up";
    public static final String REFRESH_TYPE_DOWN = "down";
    public static final String REFRESH_TYPE_FIRST = "first"; //首次加载
    private static final String TAG = CommonFragment.class.getSimpleName();
    @BindView(R.id.com_fragment_rv)
    FSRecyclerView mHomeRecycleView;
    @BindView(R.id.swipe_refresh)
    EsaySlideSwipeRefreshLayout mHomeSwipeRefresh;
    @BindView(R.id.ic_to_top)
    ImageView icToTop;
    @BindView(R.id.com_fragment_loading)
    LoadingExceptionView mHomeLoading;
    @BindView(R.id.available_space_bar)
    ProgressBar availableSpaceBar;
    @BindView(R.id.available_space_tv)
    TextView availableSpaceTv;
    @BindView(R.id.available_space_layout)
    RelativeLayout availableSpaceLayout;
    @BindView(R.id.common_fragment_root)
    RelativeLayout commonFragmentRoot;
    protected LinearLayoutManager mLayoutManager;
    protected CommonAdapter mCommonAdapter;
    /**
     * Whether this list is empty decides if the network observer starts a fresh first load on
     * reconnect.
     */
    protected List<HomeTopic.Data.Topic> mTopicList = new ArrayList<>();
    /**
     * The observer's first notification only flips this to false and takes no other action.
     */
    protected boolean isFirstRequest = true;
    protected Context mContext;
    protected FragmentType mFragmentTag;
    /**
     * Most recent network state delivered to the observer.
     */
    protected FSNetObserver.NetAction mNetAction;
    /***
     * 网络观察者
     */
    protected FSNetObserver mFsNetObserver = new FSNetObserver() {
        @Override
        public void notify(FSNetObserver.NetAction netAction) {
            mNetAction = netAction;
            if (isFirstRequest) {
                isFirstRequest = false;
            } else {
                if (netAction.isAvailable() && mTopicList != null) {
                    if (mTopicList.isEmpty()) {
                        getData(REFRESH_TYPE_FIRST, true);
                    }
                    onNetConnected();
                }
                if (!netAction.isAvailable()) {
                    ToastUtils.toast(getContext(), getContext().getString(R.string.net_error));
                }
            }
        }
    };

    /**
     * The tag and arguments are set before the recycler and views are built, and the observer is
     * added only after the first getData call.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Context is taken from the activity here, when the activity exists.
        mContext = getActivity();
        Bundle bundle = getArguments();
        setFragmentTag();
        getParams(bundle);
        initRecyclerView();
        initViews();
        initListener();
        getData(REFRESH_TYPE_FIRST, true);
        FSNetMonitor.getInstance().addObserver(mFsNetObserver);
    }

    /***
     * set Fragment tag
     */
    protected abstract void setFragmentTag();

    /***
     * get params from bundle
     *
     * @param bundle
     */
    protected abstract void getParams(Bundle bundle);

    /***
     * the method of recyclerview init for home fragment
     */
    public void initRecyclerView() {
        // The adapter receives mTopicList and this fragment, and the layout manager lays items out
        // vertically without reversing them.
        mCommonAdapter = new CommonAdapter(getContext(), mTopicList, this);
        mHomeRecycleView.setAdapter(mCommonAdapter);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mHomeRecycleView.setLayoutManager(mLayoutManager);
    }

    protected abstract void initListener();

    /**
     * Only HOME is handled, by delegating to HomeFragment. An empty Bundle is then attached as the
     * arguments.
     */
    public static Fragment newInstance(FragmentType fragmentType) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        switch (fragmentType) {
            case HOME:
                fragment = HomeFragment.newInstance();
                break;
        }

        fragment.setArguments(bundle);

        return fragment;
    }


    protected abstract void initViews();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the observer added in onActivityCreated so the monitor stops notifying this
        // fragment.
        FSNetMonitor.getInstance().delObserver(mFsNetObserver);
    }

    /***
     * load data
     *
     * @param refreshType one of the REFRESH_TYPE_* values
     */
    protected abstract void getData(String refreshType, boolean isFirst);

    /**
     * Called when a notification after the first one reports the network as available; it does
     * nothing by default.
     */
    protected void onNetConnected() {

    }


    /**
     * Click handler for the to-top icon; it is empty here, and subclasses may override it.
     */
    @OnClick(R.id.ic_to_top)
    public void onIcToTopClicked() {
    }

    /***
     * 首页的fragment分类
     */
    public enum FragmentType {
        HOME;

    }

    /**
     * Click handler for the loading/exception view; it is empty here, and subclasses may override
     * it.
     */
    @OnClick(R.id.com_fragment_loading)
    public void onMHomeLoadingClicked() {
    }
}
