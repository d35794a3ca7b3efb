/*
 * Shows a planet's topics as a vertical list that pages by publish time, and keeps each row's
 * follow, comment and share counts in step with taps here and with results posted on the EventBus.
 * onActivityCreated reads the planet id and height from the arguments, builds the list, then
 * starts the label load and the first topic load. loadData's callbacks fill PlanetTopicAdapter and
 * turn paging on or off on the host activity. A follow tap changes the row at once, then calls
 * followTopic and rolls the change back if that call is refused or fails. The @Subscribe handlers
 * find a topic in mData by id, bump a counter and redraw its row.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.fsnet.entity.gotyou.TrackTopicEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.share.ShareConstants;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.adapter.PlanetTopicAdapter;
import com.milavia.tv.viceo.fragment.PersonalVideoFragment.LoadFormat;
import com.milavia.tv.viceo.utils.ShareDataBuildHelper;
import com.milavia.tv.viceo.widegt.CommentPopupWindow;
import com.milavia.tv.viceo.widegt.LikeCommentView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The host activity must be a PlanetActivity2, because loadData and showErrorView cast mActivity
 * to it.
 */
public class PlanetTopicFragment extends PageTabFragment implements LikeCommentView.LikeCommentOptionListener2 {
    private PlanetTopicAdapter  mAdapter;
    private String              mPlanetId;
    /**
     * Set just before a topic request and cleared in its callbacks, so a loadData call made while
     * a request is pending does nothing.
     */
    private boolean             mIsRequesting        = false;
    /**
     * Holds the list stored by the last FIRST or REFRESH load; LOAD_MORE pages go only to the
     * adapter. Its last item gives the paging cursor, and getTopicInfoById searches it.
     */
    private List<TopicInfo>     mData                = new ArrayList<>();
    private ShareDataBuildHelper mShareDataBuildHelper;
    /**
     * True from the start of follow or unFollow until that request's callback clears it;
     * onFollowClick ignores taps while it is set.
     */
    private boolean             isFollowRequesting=false;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mLabelRecyclerView = (RecyclerView) getView().findViewById(R.id.label_recyclerview);
        // Must run first, because loadLabel and loadData both use mPlanetId.
        getData();
        // Runs before loadData, so mAdapter exists when the response arrives.
        initView();
        loadLabel(mPlanetId, PlanetTabType.TOPIC);
        loadData(LoadFormat.FIRST);
        mShareDataBuildHelper = new ShareDataBuildHelper(mActivity);
        mShareDataBuildHelper.getBitMap("");
        // Registered last and unregistered in onDestroy; the @Subscribe handlers below receive
        // events only in between.
        EventBus.getDefault().register(this);
    }

    private void getData() {
        // getArguments() must not be null here, since containsKey is called on it directly. A
        // missing key leaves mPlanetId null or mHeight unchanged.
        Bundle args = getArguments();

        if (args.containsKey("planet_id")) {
            mPlanetId = args.getString("planet_id");
        }
        if (args.containsKey("fragment_height")) {
            mHeight = args.getInt("fragment_height");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_planet_video;
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerTrack = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        dividerTrack.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.adapter_track_divider));
        mRecyclerView.addItemDecoration(dividerTrack);
        mAdapter = new PlanetTopicAdapter(mActivity, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void loadData(final LoadFormat loadFormat) {
        if (mIsRequesting) {
            return;
        }
        // FIRST and REFRESH send an empty cursor. LOAD_MORE sends the last topic's publish time as
        // text, so a publish time of 1500 is sent as "1500".
        String publish_time = "";
        if (loadFormat == LoadFormat.FIRST) {
            // The loading view, together with paging turned off, stops the user from scrolling for
            // more while the first page is pending.
            showErrorView(ErrorType.LOADING);
            ((PlanetActivity2) mActivity).enableLoadMore(false);
        } else if (loadFormat == LoadFormat.LOAD_MORE) {
            if (mData.size() > 0) {
                TopicInfo trackEntity = mData.get(mData.size() - 1);
                if (trackEntity != null)
                    publish_time =  String.valueOf(trackEntity.getPublish_time());
            }
        }
        mIsRequesting = true;
        GotYou.instance().getTrackTopic(mPlanetId, publish_time, "0", new FSSubscriber<TrackTopicEntity>() {
            @Override
            public void onSuccess(TrackTopicEntity response) {
                // Once the activity is finishing, the callback returns before touching any views.
                if(mActivity.isFinishing()){
                    return;
                }
                mIsRequesting = false;
                ((PlanetActivity2) mActivity).finishLoadMore();
                // A response counts as data only when its lists are non-null and hold at least one
                // topic.
                if (response != null && response.getData() != null && response.getData().getLists() != null && response.getData().getLists().size() != 0) {
                    ((PlanetActivity2) mActivity).enableLoadMore(true);
                    showErrorView(ErrorType.NORMAL);
                    // FIRST and REFRESH replace both the adapter contents and mData; LOAD_MORE
                    // appends the new page to the adapter.
                    if (loadFormat == LoadFormat.FIRST || loadFormat == LoadFormat.REFRESH) {
                        mAdapter.setData(response.getData().getLists());
                        mData = response.getData().getLists();
                    } else {
                        mAdapter.addData(response.getData().getLists());

                    }
                } else {
                    // An empty LOAD_MORE result leaves the list as it was, apart from the
                    // finishLoadMore call above.
                    if (loadFormat == LoadFormat.FIRST || loadFormat == LoadFormat.REFRESH) {
                        showErrorView(ErrorType.DATAEMPTY);
                    }
                }
            }

            @Override
            public void onFailed(Throwable error) {
                if(mActivity.isFinishing()){
                    return;
                }
                mIsRequesting = false;
                ((PlanetActivity2) mActivity).finishLoadMore();
                // The message depends on network state. With no network, a first load shows
                // NETERROR and other loads toast net_error. Otherwise a first load shows DATAERROR
                // and other loads toast error_no_data2, so a failed REFRESH only toasts.
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    if (loadFormat == LoadFormat.FIRST) {
                        showErrorView(ErrorType.NETERROR);
                    } else {
                        ToastUtils.toast(mActivity.getApplicationContext(), R.string.net_error);
                    }

                } else {
                    if (loadFormat == LoadFormat.FIRST) {
                        showErrorView(ErrorType.DATAERROR);
                    } else {
                        ToastUtils.toast(mActivity.getApplicationContext(), R.string.error_no_data2);
                    }
                }
            }
        });
    }


    @Override
    protected void showErrorView(ErrorType type) {
        // NORMAL turns paging on and every other state turns it off. The finishing check avoids
        // calling into a host that is closing.
        if (type == ErrorType.NORMAL) {
            if (mActivity != null && !mActivity.isFinishing()) {
                ((PlanetActivity2) mActivity).enableLoadMore(true);
            }
        } else {
            if (mActivity != null && !mActivity.isFinishing())
                ((PlanetActivity2) mActivity).enableLoadMore(false);
        }
        super.showErrorView(type);
    }

    @Override
    public boolean isRecyclerViewFullInParent() {
        // Returns true when the height from the arguments is no larger than the list's current
        // height. For example, mHeight 800 with a list 1200 pixels high gives true, and with a
        // list 600 pixels high gives false.
        int recyclerViewHeight = mRecyclerView.getHeight();
        if (mHeight <= recyclerViewHeight) {
            return true;
        }
        return false;
    }


    @Override
    public void onLikeClick(TopicInfo topicInfo, int position) {

    }

    @Override
    public void onFollowClick(TopicInfo topicInfo, int position) {
        if (topicInfo == null) return;

        // Users who are not logged in are sent to LoginActivity, and the row is left unchanged.
        if (FSUser.getInstance().isLogin()) {
            if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                ToastUtils.toast(AppContext.getContext(), "网络未连接，请稍后重试");
            } else {
                if (isFollowRequesting) return;
                // The row is updated before the server answers: the toast, the flag and the count
                // all change first. For example, 10 followers shows 9 on unfollow, and the
                // callback puts back 10 and the followed state if the call is refused or fails.
                if (topicInfo.isIs_followed()) {
                    ToastUtils.toast(getContext(),R.string.follow_cancel_sucess);
                    topicInfo.setIs_followed(false);
                    topicInfo.setFollowers_num(topicInfo.getFollowers_num() - 1);
                    if (!isFollowRequesting) {
                        unFollow(topicInfo, position);
                    }
                } else{//未关注状态
                    ToastUtils.toast(getContext(),R.string.follow_sucess);
                    topicInfo.setIs_followed(true);
                    topicInfo.setFollowers_num(topicInfo.getFollowers_num() + 1);
                    if (!isFollowRequesting) {
                        follow(topicInfo, position);
                    }
                }

                // Redraws only the tapped row, using the state just changed.
                mAdapter.notifyItemChanged(position);
            }
        } else {
            LoginActivity.start(mActivity);
        }

    }

    protected void follow(final TopicInfo topicInfo, final int position) {
        if (topicInfo == null) return;
        isFollowRequesting = true;
        // followTopic is sent 1 here and 0 in unFollow. Both callbacks clear isFollowRequesting so
        // the next tap can go through.
        GotYou.instance().followTopic(String.valueOf(topicInfo.getId()), 1, new FSSubscriber<EntityBase>() {
            @Override
            public void onSuccess(EntityBase baseEntity) {
                if(mActivity.isFinishing()){
                    return;
                }
                isFollowRequesting = false;
                // On success only the flag is set again; the count already raised in onFollowClick
                // stays.
                if(baseEntity.isOK()){
                    topicInfo.setIs_followed(true);
                }else{
                    ToastUtils.toast(AppContext.getContext(),R.string.follow_failed);
                    // Undoes the +1 that onFollowClick applied.
                    topicInfo.setIs_followed(false);
                    topicInfo.setFollowers_num(topicInfo.getFollowers_num() - 1);
                }
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailed(Throwable error) {
                if(mActivity.isFinishing()){
                    return;
                }
                ToastUtils.toast(AppContext.getContext(),R.string.follow_failed);
                isFollowRequesting = false;
                topicInfo.setIs_followed(false);
                // Undoes onFollowClick's +1, just as a refused request does.
                topicInfo.setFollowers_num(topicInfo.getFollowers_num() - 1);
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    protected void unFollow(final TopicInfo topicInfo, final int position) {
        if (topicInfo == null) return;
        isFollowRequesting = true;
        GotYou.instance().followTopic(String.valueOf(topicInfo.getId()), 0, new FSSubscriber<EntityBase>() {
            @Override
            public void onSuccess(EntityBase baseEntity) {
                if(mActivity.isFinishing()){
                    return;
                }
                isFollowRequesting = false;
                // On success the flag is confirmed; the -1 from onFollowClick stays.
                if (baseEntity.isOK()) {
                    topicInfo.setIs_followed(false);
                } else {
                    ToastUtils.toast(AppContext.getContext(), R.string.unfollow_failed);
                    isFollowRequesting = false;
                    topicInfo.setIs_followed(true);
                    // Restores the follower that onFollowClick subtracted.
                    topicInfo.setFollowers_num(topicInfo.getFollowers_num() + 1);
                }
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailed(Throwable error) {
                if(mActivity.isFinishing()){
                    return;
                }
                ToastUtils.toast(AppContext.getContext(), R.string.unfollow_failed);
                isFollowRequesting = false;
                topicInfo.setIs_followed(true);
                topicInfo.setFollowers_num(topicInfo.getFollowers_num() + 1);
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onCommentClick(TopicInfo topicInfo, int position) {
        // Opens ThemeActivity for this topic's id. A comment posted there comes back through
        // onCommentRecv, which raises the count.
        ThemeActivity.start(mActivity, String.valueOf(topicInfo.getId()), true);
    }

    @Override
    public void onShareClick(TopicInfo topicInfo, int position) {
        if (topicInfo == null) return;
        mShareDataBuildHelper.getBitMap("");

        String cover = topicInfo.getCover();
        // The topic's avatar is shared as the picture when the cover is null or empty.
        if (TextUtils.isEmpty(cover)) {
            cover = topicInfo.getAvatar();
        }

        mShareDataBuildHelper.shareTopic(String.valueOf(topicInfo.getId()), topicInfo.getName(), topicInfo.getShare_url(), cover, mRootView);
    }

    /**
     * A linear search comparing each id's string form with the given id. It returns the first
     * match, or null; for example, a topic with id 42 matches "42".
     */
    private TopicInfo getTopicInfoById(String id){
        for(TopicInfo info: mData){
            if(String.valueOf(info.getId()).equals(id)){
                return info;
            }
        }
        return null;
    }

    @Subscribe
    public void onFollowResultRecv(ThemeActivity.FollowResult event){
        // Topics not in mData, such as those only on load-more pages, are ignored.
        TopicInfo topicInfo = getTopicInfoById(event.getId());
        if(topicInfo==null){//列表中找不到该话题，无法更新，直接返回
            return;
        }

        if(TextUtils.equals(String.valueOf(topicInfo.getId()),event.getId())){
            int type = event.getType();
            // The follower count moves by one in the direction the event reports; any other action
            // type changes neither the flag nor the count.
            if(type==ThemeActivity.FollowResult.ACTION_TYPE_FOLLOW){
                topicInfo.setIs_followed(true);
                topicInfo.setFollowers_num(topicInfo.getFollowers_num()+1);
            }else if(type==ThemeActivity.FollowResult.ACTION_TYPE_UNFOLLOW){
                topicInfo.setIs_followed(false);
                topicInfo.setFollowers_num(topicInfo.getFollowers_num()-1);
            }

            // Redraws just that row when its index in mData is found, and otherwise redraws the
            // whole list.
            int indexOfItem = mData.indexOf(topicInfo);
            if (indexOfItem != -1) {
                mAdapter.notifyItemChanged(indexOfItem);
            } else {
                mAdapter.notifyDataSetChanged(); // 刷新整个列表
            }
        }

    }

    @Subscribe
    public void onCommentRecv(CommentPopupWindow.CommentResult result){
        TopicInfo topicInfo = null;
        // Only topic comment results are counted. Any other type leaves topicInfo null, so the
        // method returns.
        if(result.getType() == CommentPopupWindow.CommentResult.ACTION_TYPE_TOPIC_COMMENT){
            topicInfo = getTopicInfoById(result.getId());
        }

        if(topicInfo==null)return;

            topicInfo.setComment_num(topicInfo.getComment_num() + 1);
            int indexOfItem = mData.indexOf(topicInfo);
            if (indexOfItem != -1) {
                mAdapter.notifyItemChanged(indexOfItem);
            } else {
                mAdapter.notifyDataSetChanged(); // 刷新整个列表

            }
    }


    @Subscribe
    public void onShareRecv(ThemeActivity.ShareResult result){
        TopicInfo topicInfo = null;
        // Only topic share results are counted; other types return without a change.
        if(result.getType() == ThemeActivity.ShareResult.ACTION_TYPE_TOPIC_SHARE){
            topicInfo = getTopicInfoById(result.getId());
        }

        if(topicInfo==null)return;

                topicInfo.setShare_num(topicInfo.getShare_num() + 1);
                int indexOfItem = mData.indexOf(topicInfo);
                if (indexOfItem != -1) {
                    mAdapter.notifyItemChanged(indexOfItem);
                } else {
                    mAdapter.notifyDataSetChanged(); // 刷新整个列表
                }
    }

    @Subscribe
    public void handleWXShareSucess(ShareConstants.ShareEvent event) {
        String id = event.getId();
        TopicInfo topicInfo = null;
        // Share events are counted only when their type is "topic", adding one to that topic's
        // share count.
        if (TextUtils.equals(event.getType(), "topic")) {
            topicInfo =  getTopicInfoById(id);
        }

        if (topicInfo != null) {
            topicInfo.setShare_num(topicInfo.getShare_num() + 1);
            int indexOfItem = mData.indexOf(topicInfo);
            if (indexOfItem != -1) {
                mAdapter.notifyItemChanged(indexOfItem);
            } else {
                mAdapter.notifyDataSetChanged(); // 刷新整个列表
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share helper and stops the EventBus deliveries that were started in
        // onActivityCreated.
        mShareDataBuildHelper.destroy();
        EventBus.getDefault().unregister(this);
    }
}
