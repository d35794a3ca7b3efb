/*
 * Lists the planets followed by the user whose id is passed to newInstance, using a time-stamp
 * cursor instead of page numbers. An empty cursor requests from the start; each non-empty reply
 * stores its last item's time stamp so the next load-more continues from there. Refresh and a
 * follow-change result from the planet screen clear the cursor and reload, replacing the list.
 */
package com.milavia.tv.viceo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fsnet.entity.gotyou.PlanetListEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.adapter.FollowPlanetAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import com.milavia.tv.viceo.activity.MyFollowActivity;

public class FollowPlanetFragment extends BaseRecyclerViewFragment<PlanetListEntity> {
    private static final String TAG = "FollowPlanetFragment";
    private FollowPlanetAdapter mAdapter;
    /**
     * Paging cursor sent to getPlanetList; empty means the newest entries.
     */
    private String time_stamp = "";
    /**
     * Handed to the adapter when it is created; onItemClick reads it by the tapped position.
     */
    private List<PlanetListEntity.Data.Planet> mPlanets = new ArrayList<>();

    public static FollowPlanetFragment newInstance(String uid) {
        Bundle args = new Bundle();
        // makeRequest reads the uid back from the arguments under this same key.
        args.putString("", uid);
        FollowPlanetFragment fragment = new FollowPlanetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new FollowPlanetAdapter(getContext(),R.layout.follow_planet_view_layout, mPlanets);
        }
        return mAdapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The planet screen is started with FOLLOW_REQUEST_CODE; when it returns
        // FOLLOW_RESULT_CODE the list reloads from the start, since follows may have changed.
        if (requestCode == MyFollowActivity.FOLLOW_REQUEST_CODE && resultCode == MyFollowActivity.FOLLOW_RESULT_CODE) {
            time_stamp = "";
            makeRequest("first");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Passing the request code sends the planet screen's result back to onActivityResult.
        PlanetActivity2.start(getActivity(), String.valueOf(mPlanets.get(position).getId()), PersonalHomePageActivity.FragmentType.VIDEO, MyFollowActivity.FOLLOW_REQUEST_CODE);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        time_stamp = "";
        makeRequest("down");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        makeRequest("up");
    }

    @Override
    public void onRequestSuccess(PlanetListEntity date) {
        // An empty reply shows the no-data view whatever the refresh type and leaves the cursor
        // unchanged.
        if (!CollectionUtils.isEmpty(date.getData().getLists())) {
            if (TextUtils.equals("first", mCurrentRefreshType) ||
                    TextUtils.equals("down", mCurrentRefreshType)) {
                getAdapter().getData().clear();
            }
            // The last item's time stamp becomes the cursor; if it is 1500, the next "up" request
            // sends "1500".
            time_stamp = "" + date.getData().getLists().get(date.getData().getLists().size() - 1).getTime_stamp();
            getAdapter().addData(date.getData().getLists());
            getAdapter().notifyDataSetChanged();
        } else {
            showNoData();
        }
    }

    @Override
    protected void makeRequest(String refreshType) {
        // Base request handling runs first, then the list is asked for from the current cursor, 20
        // items at a time.
        super.makeRequest(refreshType);
        String uid = getArguments().getString("");
        GotYou.instance().getPlanetList(uid, time_stamp, 20, getSubscriber());
    }

    @Override
    protected void onRequestFail(String error) {
        super.onRequestFail(error);
    }


}
