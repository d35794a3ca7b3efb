/*
 * Shows a planet's fan list inside a tab hosted by PlanetActivity2; the casts here require that
 * host. It reads the planet id and a height from the arguments and sets up a vertical list. It
 * then loads pages of 20 through GotYou, using the time stamp of the last stored entry as the
 * cursor. mIsRequesting drops any load that starts while another is in flight. The showErrorView
 * override keeps the host's load-more switch in step with the state shown: it is enabled only for
 * NORMAL.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.PlanetFriendEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.adapter.PlanetFanAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlanetFanFragment extends PageTabFragment {

    private String mPlanetId;
    private boolean mIsRequesting = false;

    @BindView(R.id.planet_fan_number)
    TextView mFanView;

    private PlanetFanAdapter mAdapter;
    private List<PlanetFriendEntity.PlanetFriend> mData = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read before the first load, so mPlanetId is set when the request is built.
        getData();

        initView();
        loadData(PersonalVideoFragment.LoadFormat.FIRST);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_planet_video;
    }

    /**
     * Each key is read only if present; a missing planet_id leaves mPlanetId null, and a missing
     * height leaves mHeight unchanged.
     */
    private void getData() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("planet_id")) {
            mPlanetId = bundle.getString("planet_id");
        }
        if (bundle != null && bundle.containsKey("fragment_height")) {
            mHeight = bundle.getInt("fragment_height");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        mAdapter = new PlanetFanAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // The RecyclerView does not take part in nested scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void loadData(PersonalVideoFragment.LoadFormat loadFormat) {
        // A load started while another is in flight is dropped rather than queued.
        if (mIsRequesting) return;
        // FIRST and REFRESH send an empty cursor. LOAD_MORE sends the time stamp of the last entry
        // in mData; for example, a last entry with time stamp 1500 sends "1500".
        String timeStamp = "";
        if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
            // A first load shows the loading state and turns load-more off until a page arrives.
            showErrorView(PageTabFragment.ErrorType.LOADING);
            ((PlanetActivity2) mActivity).enableLoadMore(false);
        } else if (loadFormat == PersonalVideoFragment.LoadFormat.LOAD_MORE) {
            if (mData.size() > 0) {
                PlanetFriendEntity.PlanetFriend planetFriend = mData.get(mData.size() - 1);
                if (planetFriend != null) {
                    timeStamp = String.valueOf(planetFriend.getTime_stamp());
                }
            }
        }
        mIsRequesting = true;
        int default_planet_friend_count = 20;
        GotYou.instance().getPlanetFriendList(mPlanetId, timeStamp, default_planet_friend_count, new
                FSSubscriber<PlanetFriendEntity>() {
                    @Override
                    public void onSuccess(PlanetFriendEntity planetFriendEntity) {
                        mIsRequesting = false;
                        ((PlanetActivity2) mActivity).finishLoadMore();
                        // A null or empty response shows the empty view only for FIRST or REFRESH.
                        // On LOAD_MORE it returns and leaves the current list as it is.
                        if (planetFriendEntity == null || planetFriendEntity.getData() == null || planetFriendEntity.getData().getLists() == null || planetFriendEntity.getData()
                                .getLists().size() == 0) {
                            //show no data layout
                            if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST || loadFormat == PersonalVideoFragment.LoadFormat.REFRESH) {
                                showErrorView(PageTabFragment.ErrorType.DATAEMPTY);
                            }
                            return;
                        }
                        ((PlanetActivity2) mActivity).enableLoadMore(true);
                        if (mFanView.getVisibility() == View.GONE)
                            mFanView.setVisibility(View.VISIBLE);
                        String strFirst = "共";
                        int total = planetFriendEntity.getData().getTotal();
                        String strTotal = String.valueOf(total);
                        String strLast = "位粉丝";
                        // Builds HTML that colours only the number. For a total of 42 it produces
                        // 共<font color="#FD4250">42</font>位粉丝.
                        String firstColorStr = String.format("%s<font color=\"#FD4250\">%s</font>%s", strFirst, strTotal, strLast);
                        mFanView.setText(Html.fromHtml(firstColorStr));
                        // NORMAL also turns load-more back on through the override below.
                        showErrorView(PageTabFragment.ErrorType.NORMAL);
                        if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST ||
                                loadFormat == PersonalVideoFragment.LoadFormat.REFRESH) {
                            // FIRST and REFRESH replace the adapter data and keep that list in
                            // mData, which the next LOAD_MORE reads its cursor from. Other formats
                            // only append to the adapter.
                            mAdapter.setData(planetFriendEntity.getData().getLists());
                            mData = planetFriendEntity.getData().getLists();
                        } else {
                            mAdapter.addData(planetFriendEntity.getData().getLists());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        mIsRequesting = false;
                        ((PlanetActivity2) mActivity).finishLoadMore();
                        // Failures split on the global network state. On a first load, an offline
                        // failure shows NETERROR and any other failure shows DATAERROR. On other
                        // loads the failure shows a toast and keeps the list.
                        if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                            if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                                showErrorView(PageTabFragment.ErrorType.NETERROR);
                            } else {
                                ToastUtils.toast(mActivity.getApplicationContext(), R.string.net_error);
                            }
                        } else {
                            if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST)
                                showErrorView(PageTabFragment.ErrorType.DATAERROR);
                            else
                                ToastUtils.toast(mActivity.getApplicationContext(), R.string.error_no_data2);
                        }
                    }
                });
    }

    /**
     * Each call first switches the host's load-more on for NORMAL and off for every other type.
     * That step is skipped when the activity is gone or finishing, and the base view update runs
     * in every case.
     */
    @Override
    protected void showErrorView(PageTabFragment.ErrorType errorType) {
        if (errorType == PageTabFragment.ErrorType.NORMAL) {
            if (getActivity() != null && !getActivity().isFinishing())
                ((PlanetActivity2) getActivity()).enableLoadMore(true);
        } else {
            if (getActivity() != null && !getActivity().isFinishing())
                ((PlanetActivity2) getActivity()).enableLoadMore(false);
        }
        super.showErrorView(errorType);
    }
}
