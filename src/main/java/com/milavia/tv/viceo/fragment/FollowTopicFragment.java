/*
 * Lists the topics followed by the user whose id is passed to newInstance, fetched 20 per page
 * through getCollocationThemes. mCurrentPage starts at 1, advances only after a non-empty reply,
 * and goes back to 1 on refresh or when the topic screen returns a follow-change result. "first"
 * and "down" replies replace the list and "up" replies append to it.
 */
package com.milavia.tv.viceo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fsnet.entity.gotyou.CollectionTheme;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.adapter.FollowTopicAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import com.milavia.tv.viceo.activity.MyFollowActivity;

public class FollowTopicFragment extends BaseRecyclerViewFragment<CollectionTheme> {
    private static final String TAG = "FollowTopicFragment";

    private FollowTopicAdapter mAdapter;
    /**
     * Handed to the adapter when it is created; onItemClick looks up the tapped topic in it by
     * position.
     */
    private List<TopicInfo> mTopicInfos = new ArrayList<>();
    /**
     * Page to request next; after page 1 returns rows it becomes 2 for the following load-more.
     */
    private int mCurrentPage = 1;

    public static FollowTopicFragment newInstance(String uid) {
        Bundle args = new Bundle();
        args.putString("", uid);
        FollowTopicFragment fragment = new FollowTopicFragment();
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
            mAdapter = new FollowTopicAdapter(getContext(),R.layout.follow_topic_view_layout, mTopicInfos);
        }

        return mAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The topic screen is started with FOLLOW_REQUEST_CODE so its result comes back to
        // onActivityResult.
        ThemeActivity.start(getActivity(), mTopicInfos.get(position).getId() + "", false, MyFollowActivity.FOLLOW_REQUEST_CODE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mCurrentPage = 1;
        makeRequest("down");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        makeRequest("up");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A follow change on the topic screen restarts from page 1 and replaces the list.
        if (requestCode == MyFollowActivity.FOLLOW_REQUEST_CODE && resultCode == MyFollowActivity.FOLLOW_RESULT_CODE) {
            mCurrentPage = 1;
            makeRequest("first");
        }
    }

    @Override
    public void onRequestSuccess(CollectionTheme date) {
        // An empty reply shows the no-data view and does not advance the page, so a later
        // load-more asks for the same page again.
        if (!CollectionUtils.isEmpty(date.getData().getFollows())) {
            if (TextUtils.equals("first", mCurrentRefreshType) ||
                    TextUtils.equals("down", mCurrentRefreshType)) {
                getAdapter().getData().clear();
            }
            mCurrentPage++;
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
        // Sends the page, a page size of 20 and the uid read back from the arguments.
        GotYou.instance().getCollocationThemes(mCurrentPage, 20, uid,getSubscriber());
    }

    @Override
    protected void onRequestFail(String error) {
        super.onRequestFail(error);
    }
}
