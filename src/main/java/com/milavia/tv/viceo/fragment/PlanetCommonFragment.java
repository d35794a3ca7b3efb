/*
 * Abstract base for the planet member list screens. onActivityCreated runs the hooks in a fixed
 * order: setFragmentTag, getParams, initRecyclerView, initViews, initListener, then the first
 * getData call. After that it registers a network observer, which onDestroy removes. The tag a
 * subclass sets decides which adapter initRecyclerView builds over the shared lists. The paging
 * cursor, the in-flight flag and the last network state are kept here for subclasses to read and
 * update. newInstance picks the subclass from a FragmentType and puts the user id and owner flag
 * into the arguments that getParams later reads.
 */
package com.milavia.tv.viceo.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.net.FSNetObserver;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.PlanetAuditFriendEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetFriendEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.PlanetAuditFriendAdapter;
import com.milavia.tv.viceo.adapter.PlanetFriendListAdapter;
import com.milavia.tv.viceo.base.BaseFragment;
import com.milavia.tv.viceo.utils.RecyclerViewUtils;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public abstract class PlanetCommonFragment extends BaseFragment {
    private static final String TAG = "PlanetCommonFragment";

    @BindView(R.id.classics_header)
    ClassicsHeader mClassicsHeader;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.com_fragment_loading)
    LoadingExceptionView mLoading;
    @BindView(R.id.common_fragment_root)
    RelativeLayout mRoot;

    //刷新时的类型
    protected String mRefreshType;
    protected RecyclerView.Adapter mCommonAdapter;

    /**
     * Argument keys written by newInstance and read back by subclasses in getParams; both sides
     * must use the same constants.
     */
    public static final String OUSER_ID = "ouser_id";
    public static final String IS_OWNER = "is_owner";

    // 刷新类型
    protected static final String REFRESH_TYPE_DOWN = "down";
    protected static final String REFRESH_TYPE_UP = "up";
    protected static final String REFRESH_TYPE_FIRST = "first";

    // 星球广场的类型
    public enum FragmentType {
        PLANET_LIST, PLANET_FRIEND_LIST, AUDIT_PLANET_FRIEND;
    }

    /**
     * Must be set by setFragmentTag before initRecyclerView runs, because a switch on a null enum
     * throws.
     */
    protected FragmentType mFragmentTag;
    //星球广场数据
    protected List<PlanetFriendEntity.PlanetFriend> mPlanetFriendList = new ArrayList<>();
    protected List<PlanetAuditFriendEntity.Data.PlanetAuditFriend> mPlanetAuditFriendList = new ArrayList<>();

    protected LinearLayoutManager mLayoutManager;

    protected Context mContext;

    /**
     * Last state reported by the observer; it stays null until the first notification arrives.
     */
    protected FSNetObserver.NetAction mNetAction;
    /**
     * Paging cursor sent with each request; the empty string asks for the first page.
     */
    protected String mLastTimeStamp = "";
    protected int last_id = 0;
    /**
     * Lets the observer ignore the first notification after registration, so opening the screen
     * while offline shows no toast from here.
     */
    protected boolean isFirstRequest = true;
    /**
     * Set while a request is in flight, so subclasses can drop overlapping getData calls.
     */
    protected boolean isRequesting = false;

    protected int id;
    protected boolean isOwner = false;

    /**
     * Records every reported network state. Apart from the first notification, it shows a toast
     * whenever the network is reported unavailable.
     */
    protected FSNetObserver mFsNetObserver = new FSNetObserver() {
        @Override
        public void notify(FSNetObserver.NetAction mCurrentNetAction) {
            mNetAction = mCurrentNetAction;
            if (isFirstRequest) {
                isFirstRequest = false;
            } else {
                if (!mCurrentNetAction.isAvailable()) {
                    ToastUtils.toast(getContext(),getContext().getString(R.string.net_error));
                }
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        Bundle arguments = getArguments();
        // getParams must run before initRecyclerView, because the adapters copy id and isOwner
        // when they are built. Since these are primitives, later changes to the fields do not
        // reach an adapter that already exists.
        setFragmentTag();
        getParams(arguments);
        initRecyclerView();
        initViews();
        initListener();
        getData(REFRESH_TYPE_FIRST);
        // The observer is added after the first request is sent.
        FSNetMonitor.getInstance().addObserver(mFsNetObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FSNetMonitor.getInstance().delObserver(mFsNetObserver);
    }

    /**
     * init recycler view
     */
    public void initRecyclerView() {
        // mCommonAdapter is assigned only for PLANET_FRIEND_LIST and AUDIT_PLANET_FRIEND; each
        // adapter shares the list object that the subclass later fills.
        switch (mFragmentTag) {
            case PLANET_FRIEND_LIST:
                mCommonAdapter = new PlanetFriendListAdapter(mPlanetFriendList, mContext, isOwner, id);
                break;
            case AUDIT_PLANET_FRIEND:
                mCommonAdapter = new PlanetAuditFriendAdapter(mPlanetAuditFriendList, mContext, id);
            default:
                break;
        }
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mCommonAdapter);
        // The footer and header come from RecyclerViewUtils, so every subclass gets the same pull
        // indicators.
        mRefreshLayout.setRefreshFooter(RecyclerViewUtils.getFooterView(mContext));
        mRefreshLayout.setRefreshHeader(RecyclerViewUtils.getHeaderView(mContext));
    }

    /**
     * PLANET_FRIEND_LIST builds a PlanetFriendFragment and AUDIT_PLANET_FRIEND builds a
     * PlanetAuditFriendFragment. Both argument keys are always written, so getParams can read
     * them.
     */
    public static PlanetCommonFragment newInstance(FragmentType fragmentType, int ouser_id, boolean isOwner) {
        PlanetCommonFragment fragment = null;
        Bundle bundle = new Bundle();
        switch (fragmentType) {
            case PLANET_FRIEND_LIST:
                fragment = new PlanetFriendFragment();
                break;
            case AUDIT_PLANET_FRIEND:
                fragment = new PlanetAuditFriendFragment();
                break;
            default:
                break;
        }
        bundle.putInt(OUSER_ID, ouser_id);
        bundle.putBoolean(IS_OWNER, isOwner);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Sets a black accent on the pull header and hides its last-updated time.
        mClassicsHeader.setAccentColor(Color.parseColor("#000000"));
        mClassicsHeader.setEnableLastTime(false);
        mClassicsHeader.setTextTimeMarginTop(10);
    }

    protected abstract void setFragmentTag();

    protected abstract void getParams(Bundle arguments);

    protected abstract void initViews();

    protected abstract void initListener();

    protected abstract void getData(String mRefreshType);
}
