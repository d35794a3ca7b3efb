package com.milavia.tv.viceo.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.MessageEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageListEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.share.DataUtil;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.MessageCommentActivity;
import com.milavia.tv.viceo.activity.MessageFansActivity;
import com.milavia.tv.viceo.activity.MessageInviteActivity;
import com.milavia.tv.viceo.activity.MessageLikeActivity;
import com.milavia.tv.viceo.activity.MessageOfficialActivity;
import com.milavia.tv.viceo.activity.MessageSystemActivity;
import com.milavia.tv.viceo.activity.MessageTopicActivity;
import com.milavia.tv.viceo.activity.PersonalMessageActivity;
import com.milavia.tv.viceo.adapter.MessageAdapter;
import com.milavia.tv.viceo.base.BaseFragment;
import com.milavia.tv.viceo.inter.OnMessageClickListener;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * The message centre (the message tab, and PersonalMessageActivity from the personal tab): one row
 * per kind of message with its latest subject and unread count, from GotYou.getPersonMessage.
 * A row opens that kind's list; pulling down reloads, and so does coming back to the page.
 */
public class MessageFragment extends BaseFragment implements OnMessageClickListener,
        LoadingExceptionView.ILoadingListener {

    RecyclerView mRecycler;
    RefreshLayout mRefreshLayout;
    ClassicsHeader mRefreshHeader;
    LoadingExceptionView loadingView;
    View mStatusBarBg;
    ImageView mBackImg;

    private MessageAdapter mAdapter;

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        setStatusBarHeight(mStatusBarBg);
        // The back arrow closes the page only where the centre is a page of its own; the tab has
        // none.
        mBackImg.setImageResource(R.drawable.personal_home_page_back);
        mBackImg.setVisibility(mActivity instanceof PersonalMessageActivity ? View.VISIBLE : View.GONE);

        mAdapter = new MessageAdapter(mActivity);
        mAdapter.setOnMessageClickListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);

        mRefreshHeader.setAccentColor(Color.parseColor("#000000"));
        mRefreshHeader.setEnableLastTime(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        loadingView.setLoadingListener(this);
        loadingView.show(LoadingExceptionView.Type.LOADING);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            getData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getData();
        }
    }

    private void getData() {
        GotYou.instance().getPersonMessage(new FSSubscriber<MessageListEntity>() {
            @Override
            public void onSuccess(MessageListEntity entity) {
                if (!isAdded() || mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                if (entity == null || entity.getData() == null || CollectionUtils.isEmpty(entity.getData().getLists())) {
                    mAdapter.setData(new ArrayList<MessageEntity>());
                    loadingView.show(LoadingExceptionView.Type.EMPTY_DATA);
                    return;
                }
                loadingView.show(LoadingExceptionView.Type.GONE);
                mAdapter.setData(new ArrayList<>(entity.getData().getLists()));
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (!isAdded() || mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                // With rows shown a failed reload keeps them; an empty page shows the error.
                if (mAdapter.getItemCount() == 0) {
                    loadingView.show(DataUtil.getErrorCode(throwable) == DataUtil.ERROR_NO_NET
                            ? LoadingExceptionView.Type.ERROR_NO_NET : LoadingExceptionView.Type.ERROR_NO_DATA);
                } else {
                    ToastUtils.toast(mActivity, R.string.net_error);
                }
            }
        });
    }

    @Override
    public void onItemClick(MessageEntity entity) {
        String type = entity.getType();
        if (TextUtils.equals(type, "like")) {
            MessageLikeActivity.start(mActivity);
        } else if (TextUtils.equals(type, "fans")) {
            MessageFansActivity.start(mActivity);
        } else if (TextUtils.equals(type, "comment")) {
            MessageCommentActivity.start(mActivity);
        } else if (TextUtils.equals(type, "system")) {
            MessageSystemActivity.start(mActivity);
        } else if (TextUtils.equals(type, "topic")) {
            MessageTopicActivity.start(mActivity);
        } else if (TextUtils.equals(type, "official")) {
            MessageOfficialActivity.start(mActivity);
        } else if (TextUtils.equals(type, "invite")) {
            MessageInviteActivity.start(mActivity);
        }
    }

    public void OnMessageBackClicked() {
        mActivity.finish();
    }

    @Override
    public void option() {
        loadingView.show(LoadingExceptionView.Type.LOADING);
        getData();
    }

    @Override
    public void checkNet() {
        Common.startNetworkSetting(mActivity);
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected boolean setEnableStatusBarDarkFont() {
        return true;
    }
}
