/*
 * Lists the users followed by the user whose id is passed to newInstance, paging through
 * getPersonFollow with a time-stamp cursor. Each non-empty reply stores its last entry's time
 * stamp for the next load-more; refresh and a follow-change result clear the cursor and reload.
 * Tapping an entry opens a home page picked by the entry's role, flagged as the viewer's own when
 * the ids match.
 */
package com.milavia.tv.viceo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fsnet.entity.gotyou.FollowEntity;
import com.milavia.tv.fsnet.entity.gotyou.FollowListEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.adapter.FollowUserAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import com.milavia.tv.viceo.activity.MyFollowActivity;

public class FollowUserFragment extends BaseRecyclerViewFragment<FollowListEntity> {
    private static final String TAG = "FollowUserFragment";
    private FollowUserAdapter mAdapter;
    /**
     * Cursor for getPersonFollow; empty requests from the newest entries.
     */
    private String time_stamp = "";
    /**
     * Handed to the adapter when it is created; onItemClick reads the tapped entry from it by
     * position.
     */
    private List<FollowEntity> mFollows = new ArrayList<>();

    public static FollowUserFragment newInstance(String uid) {
        Bundle args = new Bundle();
        args.putString("", uid);
        FollowUserFragment fragment = new FollowUserFragment();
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
            mAdapter = new FollowUserAdapter(getContext(),R.layout.follow_user_view_layout, mFollows);
        }

        return mAdapter;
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // True only when someone is logged in and the tapped user's id, as a string, equals the
        // logged-in user's id.
        boolean ism = FSUser.getInstance().getUserInfo() != null
                && TextUtils.equals(String.valueOf(mFollows.get(position).getUser_id()), FSUser.getInstance().getUserInfo().getUser_id());
        // Role 2 selects the PaikePersonalHomePageActivity page; only the other branch passes
        // FOLLOW_REQUEST_CODE.
        boolean isPaike = mFollows.get(position).getRole() == 2;
        if (isPaike) {
            PaikePersonalHomePageActivity.start(getActivity(), String.valueOf(mFollows.get(position).getUser_id()), ism);
        } else {
            PersonalHomePageActivity.start(getActivity(), "" + mFollows.get(position).getUser_id(), ism, MyFollowActivity.FOLLOW_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the home page returns FOLLOW_RESULT_CODE the cursor is cleared and the list reloads
        // as "first", replacing its rows.
        if (requestCode == MyFollowActivity.FOLLOW_REQUEST_CODE && resultCode == MyFollowActivity.FOLLOW_RESULT_CODE) {
            time_stamp = "";
            makeRequest("first");
        }
    }

    @Override
    public void onRequestSuccess(FollowListEntity date) {
        // An empty reply shows the no-data view whatever the refresh type and leaves the cursor
        // unchanged.
        if (!CollectionUtils.isEmpty(date.getData().getFollows())) {
            if (TextUtils.equals("first", mCurrentRefreshType) ||
                    TextUtils.equals("down", mCurrentRefreshType)) {
                getAdapter().getData().clear();
            }
            // The last entry's time stamp becomes the cursor, so the next "up" request continues
            // after it.
            time_stamp = "" + date.getData().getFollows().get(date.getData().getFollows().size() - 1).getTime_stamp();
            getAdapter().addData(date.getData().getFollows());
            getAdapter().notifyDataSetChanged();
        } else {
            showNoData();
        }
    }

    @Override
    protected void makeRequest(String refreshType) {
        super.makeRequest(refreshType);
        String uid = getArguments().getString("");
        // Unlike the planet list, no page size is sent; only the cursor and the uid read back from
        // the arguments.
        GotYou.instance().getPersonFollow(time_stamp, uid, getSubscriber());
    }

    @Override
    protected void onRequestFail(String error) {
        super.onRequestFail(error);
    }
}
