package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fsnet.entity.gotyou.PersonalInviteEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.PersonalInviteAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 我的邀请: the users I invited, one page of GotYou.getPersonalInvite per request, for the invite
 * type of the tab ("1" direct, "2" indirect, see PersonInvitePagerAdapter).
 */
public class PersonalInviteFragment extends BaseRecyclerViewFragment<PersonalInviteEntity> {

    public static final String PERSONAL_INVITE_TYPE = "personal_invite_type";

    private PersonalInviteAdapter mAdapter;
    private String mInviteType = "1";
    /**
     * Next page to fetch: back to 1 on pull-down, one further after every answer.
     */
    private int currentPage = 1;

    public static PersonalInviteFragment newInstance(String inviteType) {
        PersonalInviteFragment fragment = new PersonalInviteFragment();
        Bundle args = new Bundle();
        args.putString(PERSONAL_INVITE_TYPE, inviteType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mInviteType = getArguments().getString(PERSONAL_INVITE_TYPE);
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new PersonalInviteAdapter(getActivity(), R.layout.jobs_item_personal_invite, null);
        }
        return mAdapter;
    }

    @Override
    protected void makeRequest(String type) {
        super.makeRequest(type);
        GotYou.instance().getPersonalInvite(mInviteType, currentPage, getSubscriber());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        currentPage = 1;
        makeRequest(REFRESH_TYPE_DOWN);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        makeRequest(REFRESH_TYPE_UP);
    }

    /**
     * A first load or a pull-down replaces the list, a load-more extends it; an empty answer shows
     * the empty state (first load), a toast (pull-down) or the end of the list (load-more).
     */
    @Override
    public void onRequestSuccess(PersonalInviteEntity bean) {
        currentPage++;
        if (bean.getData() == null || CollectionUtils.isEmpty(bean.getData().getLists())) {
            if (!TextUtils.equals(REFRESH_TYPE_UP, mCurrentRefreshType)) {
                getAdapter().getData().clear();
                getAdapter().notifyDataSetChanged();
            }
            showNoData();
            return;
        }
        if (!TextUtils.equals(REFRESH_TYPE_UP, mCurrentRefreshType)) {
            getAdapter().getData().clear();
        }
        getAdapter().addData(bean.getData().getLists());
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }
}
