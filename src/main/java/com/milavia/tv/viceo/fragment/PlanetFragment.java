/*
 * Shows a user's planet list on the personal home page, loading it page by page from GotYou and
 * keeping the host activity's load-more switch in step with the list state. onActivityCreated
 * reads the user id and height from the arguments, builds the RecyclerView, then issues a FIRST
 * load. loadData ignores calls while a request is in flight and sends the last item's time stamp
 * as the cursor for LOAD_MORE. Each reply posts FootRefreshFinished, then either replaces or
 * appends items or shows an empty, network or data error state. showErrorView turns load-more on
 * only for NORMAL.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.PlanetListEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.adapter.PlanetListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlanetFragment extends PageTabFragment {
    private static final String TAG = "PlanetFragment";
    private String mUserId;
    private LinearLayoutManager mLayoutManager;
    private PlanetListAdapter mAdapter;
    /**
     * Set before each request and cleared in both callbacks, so a loadData call made while a
     * request is pending does nothing.
     */
    private boolean mIsRequesting = false;
    /**
     * Supplies the paging cursor: the last element's time stamp is sent with LOAD_MORE requests.
     */
    private List<PlanetListEntity.Data.Planet> mPlanets = new ArrayList<>();
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read before initView and the first load, so mUserId and mHeight are set by
        // the time they are used.
        getData();
        initView();
        loadData(PersonalVideoFragment.LoadFormat.FIRST);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_planet_video;
    }
    /**
     * user_id and fragment_height are both optional; a missing key leaves its field unchanged.
     */
    private void getData(){
        Bundle bundle = getArguments();
        if (bundle.containsKey("user_id")) {
            mUserId = bundle.getString("user_id");
        }
        if (bundle.containsKey("fragment_height")) {
            mHeight = bundle.getInt("fragment_height");
        }
    }
    @Override
    protected void initView() {
        super.initView();
        mLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new PlanetListAdapter(mPlanets,getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Nested scrolling is turned off so the list does not scroll on its own apart from its
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
    }
    @Override
    public void loadData(final PersonalVideoFragment.LoadFormat loadFormat) {
        if (!mIsRequesting) {
            // The cursor stays empty unless this is a LOAD_MORE with at least one item already
            // loaded.
            String latest = "";
            if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                // A first load shows the loading state and disables load-more until data arrives.
                showErrorView(ErrorType.LOADING);
                if (getActivity() != null) {
                    ((PersonalHomePageActivity) getActivity()).enableLoadMore(false);
                }
            } else if (loadFormat == PersonalVideoFragment.LoadFormat.LOAD_MORE && mPlanets.size() > 0) {
                if (mPlanets.size() > 0) {
                    // Example: with three planets whose last time stamp is 1500, latest becomes
                    // "1500" and is sent with a page size of 20.
                    latest = "" + mPlanets.get(mPlanets.size() - 1).getTime_stamp();
                }
            }
            // The flag is set before the asynchronous call and reset in both onSuccess and
            // onFailed.
            mIsRequesting = true;
            GotYou.instance().getPlanetList(String.valueOf(mUserId), latest, 20, new FSSubscriber<PlanetListEntity>() {
                @Override
                public void onSuccess(PlanetListEntity planetListEntity) {
                    FSLogcat.e(TAG, "get planet list success -->" + (planetListEntity != null && planetListEntity.getData() != null ? planetListEntity.getData().getLists() : null));
                    mIsRequesting = false;
                    // Posted on every successful reply, empty or not, so whoever waits for the
                    // footer refresh can stop.
                    EventBus.getDefault().post(new PersonalVideoFragment.FootRefreshFinished());
                    // A missing or empty list shows DATAEMPTY only for FIRST or REFRESH. For
                    // LOAD_MORE nothing changes, so the current items stay on screen.
                    if (planetListEntity == null || planetListEntity.getData() == null || planetListEntity.getData().getLists() == null || planetListEntity.getData().getLists().size() == 0) {
                        if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST || loadFormat == PersonalVideoFragment.LoadFormat.REFRESH) {
                            showErrorView(ErrorType.DATAEMPTY);
                        }
                    } else {
                        if (getActivity() != null) {
                            ((PersonalHomePageActivity) getActivity()).enableLoadMore(true);
                        }
                        showErrorView(ErrorType.NORMAL);
                        // FIRST and REFRESH replace both the adapter contents and mPlanets, while
                        // LOAD_MORE appends to the adapter.
                        if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST || loadFormat == PersonalVideoFragment.LoadFormat.REFRESH) {
                            mAdapter.setData(planetListEntity.getData().getLists());
                            mPlanets = planetListEntity.getData().getLists();
                        } else {
                            mAdapter.addData(planetListEntity.getData().getLists());
                        }
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    FSLogcat.e(TAG, "get planet list failed -->" + e.getMessage());
                    mIsRequesting = false;
                    EventBus.getDefault().post(new PersonalVideoFragment.FootRefreshFinished());
                    // The monitor's current network state decides between the network-error and
                    // data-error responses.
                    int state = FSNetMonitor.mCurrentNetState;
                    if (state == FSNetMonitor.NET_UNAVAILABLE) {
                        // A failed FIRST load swaps the list for an error view. Other formats keep
                        // the list and only show a toast, and only while the activity is attached.
                        if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                            showErrorView(ErrorType.NETERROR);
                        } else if (getActivity() != null) {
                            ToastUtils.toast(getActivity().getApplicationContext(), R.string.net_error);
                        }

                    } else {
                        if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                            showErrorView(ErrorType.DATAERROR);
                        } else if (getActivity() != null) {
                            ToastUtils.toast(getActivity().getApplicationContext(), R.string.error_no_data2);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void showErrorView(ErrorType errorType) {
        // NORMAL enables load-more on the host activity and every other state disables it. The
        // call is skipped when the activity is gone or finishing, and the base class updates the
        // view afterwards.
        if (errorType == ErrorType.NORMAL) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((PersonalHomePageActivity) getActivity()).enableLoadMore(true);
            }
        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((PersonalHomePageActivity) getActivity()).enableLoadMore(false);
            }

        }
        super.showErrorView(errorType);
    }
    /**
     * True when the RecyclerView is at least as tall as the fragment height minus the title
     * height. Example: mHeight 1200 and a title of 100 give 1100, so a list 1100px or taller
     * counts as filling its parent.
     */
    public boolean isRecyclerViewFullInParent() {
        int titleHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.personal_video_task_title_height);
        int contentHeight = mRecyclerView.getHeight();
        return mHeight - titleHeight <= contentHeight;
    }
}
