/*
 * Shows a planet's dynamics feed, a paged list of topics and videos fetched with
 * GotYou.getTrackDynamics and drawn by PlanetVideoAdapter2, and handles the like, follow, comment
 * and share actions on its rows. onActivityCreated reads the arguments, builds the list, loads the
 * labels and the first page, then registers with EventBus, and onDestroy unregisters. mData holds
 * the entries that the EventBus handlers search by id to update counters and refresh one row.
 * mIsRequesting lets only one feed request run at a time, and isFollowRequesting does the same for
 * follow requests. The host activity must be PlanetActivity2, because load-more state is switched
 * through casts to it.
 */
package com.milavia.tv.viceo.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.fsnet.entity.gotyou.TopicVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.TrackTopicEntity;
import com.milavia.tv.fsnet.entity.gotyou.VideoInfo;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.share.FSShare;
import com.milavia.tv.share.ShareConstants;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.activity.VideoPlayActivity;
import com.milavia.tv.viceo.adapter.PlanetVideoAdapter2;
import com.milavia.tv.viceo.inter.OnDiscoverItemClickListener;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.ui.FSViceoApp;
import com.milavia.tv.viceo.utils.CollectVideoUtils;
import com.milavia.tv.viceo.utils.LikeUtils;
import com.milavia.tv.viceo.utils.ShareDataBuildHelper;
import com.milavia.tv.viceo.widegt.CommentPopupWindow;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.SharePopupWindow;
import com.milavia.tv.viceo.widegt.planet.PlanetEmptyTopicView;
import com.milavia.tv.viceo.widegt.planet.PlanetTopicWithVideoView;
import com.milavia.tv.viceo.widegt.planet.PlanetVideoView;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Passed twice to the adapter in initView, once as the row action listener and once as the item
 * click listener, so every row callback below arrives here.
 */
public class PlanetVideoFragment2 extends PageTabFragment implements LikeCommentView.LikeCommentOptionListener2, OnDiscoverItemClickListener {


    private final static String TAG = "PlanetVideoFragment2";

    /**
     * Read from the "planet_id" argument and left null if that key is absent; it is sent with both
     * the label request and the feed request.
     */
    private String mPlanetId;
    private PlanetVideoAdapter2 mAdapter;
    /**
     * Set just before a feed request is sent and cleared in both callbacks; while it is true,
     * loadData drops a new call instead of queuing it.
     */
    private boolean mIsRequesting = false;

    /**
     * Created in onActivityCreated and released in onDestroy, so share clicks are only handled
     * between those two calls.
     */
    private ShareDataBuildHelper mShareDataBuildHelper;

    /**
     * Replaced by the server list after each FIRST or REFRESH success; the EventBus handlers
     * search it, and LOAD_MORE takes its cursor from its last entry.
     */
    private List<TopicInfo> mData = new ArrayList<>();

    /**
     * True while a follow or unfollow request is pending; onFollowClick ignores taps until the
     * callback clears it.
     */
    private boolean isFollowRequesting = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_planet_video;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mLabelRecyclerView= (RecyclerView) getView().findViewById(R.id.label_recyclerview);
        // This order is required: getData sets mPlanetId before loadLabel and loadData send it,
        // and initView creates mAdapter before the feed callback can use it.
        getData();
        initView();
        loadLabel(mPlanetId, PlanetTabType.DYNAMIC);
        loadData(PersonalVideoFragment.LoadFormat.FIRST);
        mShareDataBuildHelper = new ShareDataBuildHelper(getActivity());
        mShareDataBuildHelper.getBitMap("");
        // Enables the @Subscribe handlers below; onDestroy unregisters to balance this call.
        EventBus.getDefault().register(this);
    }

    /**
     * Expects the fragment to have an arguments bundle; each key is optional, and a missing key
     * leaves its field unchanged.
     */
    private void getData() {
        Bundle bundle = getArguments();
        if (bundle.containsKey("planet_id")) {
            mPlanetId = bundle.getString("planet_id");
        }
        if (bundle.containsKey("fragment_height")) {
            mHeight = bundle.getInt("fragment_height");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.adapter_track_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new PlanetVideoAdapter2(getActivity(), this, this);
        mRecyclerView.setAdapter(mAdapter);
        // Turns off the list's own nested scrolling, so scrolling is left to the enclosing layout,
        // which also owns load-more through PlanetActivity2.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * FIRST shows the loading view and turns off load-more, LOAD_MORE sends the publish_time of
     * the last mData entry as lastTime, and any other format sends an empty lastTime. For example,
     * if the last topic has publish_time 1500, the request carries "1500". The label filter is
     * mLabelId as a string.
     */
    @Override
    public void loadData(final PersonalVideoFragment.LoadFormat loadFormat) {

        if (mIsRequesting)
            return;

        String lastTime = "";

        if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
            showErrorView(ErrorType.LOADING);
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((PlanetActivity2) getActivity()).enableLoadMore(false);
            }

        } else if (loadFormat == PersonalVideoFragment.LoadFormat.LOAD_MORE) {
            // With an empty mData, LOAD_MORE falls back to the same empty cursor as a first load.
            if (mData != null && mData.size() > 0) {
                TopicInfo info = mData.get(mData.size() - 1);
                if (info != null) {
                    lastTime = String.valueOf(info.getPublish_time());
                }
            }
        }

        mIsRequesting = true;



        GotYou.instance().getTrackDynamics(mPlanetId, lastTime, ""+mLabelId, new FSSubscriber<TrackTopicEntity>() {
            @Override
            public void onSuccess(TrackTopicEntity entity) {
                mIsRequesting = false;
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ((PlanetActivity2) getActivity()).finishLoadMore();
                }
                // An empty page shows the empty view only for FIRST or REFRESH; an empty LOAD_MORE
                // page returns and keeps the rows already shown.
                if (entity == null || entity.getData() == null || entity.getData().getLists() == null
                        || entity.getData().getLists().size() == 0) {
                    if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST || loadFormat == PersonalVideoFragment.LoadFormat.REFRESH) {
                        showErrorView(ErrorType.DATAEMPTY);
                    }
                    return;
                } else {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        ((PlanetActivity2) getActivity()).enableLoadMore(true);
                    }
                    // showErrorView(NORMAL) also enables load-more, so the list can page further
                    // after any page that was not empty.
                    showErrorView(ErrorType.NORMAL);
                    if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST || loadFormat == PersonalVideoFragment.LoadFormat.REFRESH) {

                        // The adapter and mData are given the same list object, so the EventBus
                        // handlers edit the items the adapter draws.
                        mAdapter.setData(entity.getData().getLists());
                        mData = entity.getData().getLists();

                    } else {
                        // LOAD_MORE rows go to the adapter; mData is not reassigned here.
                        mAdapter.addData(entity.getData().getLists());
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                mIsRequesting = false;
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ((PlanetActivity2) getActivity()).finishLoadMore();
                }

                // Failures are split by network state: with no network the message says so,
                // otherwise it reports a data error. Only FIRST gets the full-page error view;
                // REFRESH and LOAD_MORE get a toast and keep the current list.
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE){

                    if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                        showErrorView(ErrorType.NETERROR);
                    }else if (getActivity() != null){
                        ToastUtils.toast(getActivity().getApplicationContext(),R.string.net_error);
                    }

                }else{

                    if (loadFormat == PersonalVideoFragment.LoadFormat.FIRST) {
                        showErrorView(ErrorType.DATAERROR);
                    }else if (getActivity() != null){
                        ToastUtils.toast(getActivity().getApplicationContext(),R.string.error_no_data2);
                    }

                }
            }
        });
    }

    /**
     * Load-more is on only in the NORMAL state, so the loading, empty and error views all stop
     * paging before the base class switches the view.
     */
    @Override
    protected void showErrorView(ErrorType type) {
        if (type == ErrorType.NORMAL) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((PlanetActivity2) getActivity()).enableLoadMore(true);
            }
        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((PlanetActivity2) getActivity()).enableLoadMore(false);
            }
        }
        super.showErrorView(type);
    }


    @Override
    public void onInnerItemClick(View view, int position, PersonalDataInfo data) {

    }

    @Override
    public void onInnerItemClick(View view, int position, TopicInfo topicInfo) {
        // Opens the player with false as the last argument, while onCommentClick passes true for
        // the same activity.
        if (topicInfo != null) {
            // position indexes the topic's covers, not the list row.
            TopicVideoInfo videoInfo = topicInfo.getCovers().get(position);
            BaseVideoInfo baseVideoInfo = PlayerUtil.getBaseVideoFromTopicVideoInfo(videoInfo);
            VideoPlayActivity.start(getActivity(), baseVideoInfo, false);
        }
    }

    @Override
    public void onInnerItemTouch(View view, MotionEvent event) {

    }

    /**
     * Checks run in this order: the topic must convert to a video, the network must be up, and the
     * user must be logged in; a video already liked gets only a toast. The local count is not
     * changed here, because onLikeResultRecv updates it when a LikeUtils.LikeResult event arrives.
     */
    @Override
    public void onLikeClick(TopicInfo info, int position) {
        VideoInfo videoInfo = PlayerUtil.getVideoInfoFromTopicInfo(info);
        if (videoInfo == null) {
            return;
        }
        if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
            ToastUtils.toast(getActivity().getApplicationContext(), R.string.player_no_net_toast);
            return;
        }
        if (!FSUser.getInstance().isLogin()) {
            LoginActivity.start(getActivity());
            return;
        }
        if (!videoInfo.getData().isIs_liked()) {
            LikeUtils.like(videoInfo, position);
        } else {
            ToastUtils.toast(FSViceoApp.mFSViceoApp,R.string.click_liked_video_desc);
        }
    }

    @Override
    public void onFollowClick(TopicInfo info, int position) {
        if (info == null)
            return;
        // Follow is optimistic: the flag, the count and the toast change before the server
        // answers, and follow/unFollow undo them on a rejected or failed request. While a request
        // is pending, a further tap is ignored.
        if (FSUser.getInstance().isLogin()) {
            if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                ToastUtils.toast(AppContext.getContext(), "网络未连接，请稍后重试");
            } else {
                if (isFollowRequesting)
                    return;
                if (info.isIs_followed()) {
                    info.setIs_followed(false);
                    ToastUtils.toast(getContext(), R.string.follow_cancel_sucess);
                    // For example, 10 followers shows 9 at once; if unFollow's request fails, it
                    // adds one back to 10.
                    info.setFollowers_num(info.getFollowers_num() - 1);
                    if (!isFollowRequesting)
                        unFollow(info, position);
                } else {
                    info.setIs_followed(true);
                    ToastUtils.toast(getContext(), R.string.follow_sucess);
                    // For example, 10 followers shows 11 at once; if the server rejects the
                    // follow, follow() subtracts one to return to 10.
                    info.setFollowers_num(info.getFollowers_num() + 1);
                    if (!isFollowRequesting)
                        follow(info, position);
                }
                // Redraws the row at once so the optimistic state is visible before any reply.
                mAdapter.notifyItemChanged(position);
            }
        } else {
            LoginActivity.start(getActivity());
        }
    }

    /**
     * follow a topic.
     *
     * @param info the data.
     */
    protected void follow(final TopicInfo info, final int position) {
        if (info == null)
            return;

        isFollowRequesting = true;

        GotYou.instance().followTopic(String.valueOf(info.getId()), 1, new FSSubscriber<EntityBase>() {
            @Override
            public void onSuccess(EntityBase entity) {
                isFollowRequesting = false;
                // The reply entity is read without a null check, so onSuccess assumes a non-null
                // body.
                if (entity.isOK()) {
                    info.setIs_followed(true);
                } else {
                    ToastUtils.toast(AppContext.getContext(), R.string.follow_failed);
                    info.setIs_followed(false);
                    info.setFollowers_num(info.getFollowers_num() - 1);
                }
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailed(Throwable e) {
                ToastUtils.toast(AppContext.getContext(), R.string.follow_failed);
                isFollowRequesting = false;
                info.setIs_followed(false);
                info.setFollowers_num(info.getFollowers_num() - 1);
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * unfollow a topic.
     *
     * @param info the data.
     */
    protected void unFollow(final TopicInfo info, final int position) {
        if (info == null)
            return;

        isFollowRequesting = true;

        GotYou.instance().followTopic(String.valueOf(info.getId()), 0, new FSSubscriber<EntityBase>() {
            @Override
            public void onSuccess(EntityBase entity) {
                isFollowRequesting = false;
                if (entity.isOK()) {
                    info.setIs_followed(false);
                } else {
                    ToastUtils.toast(AppContext.getContext(), R.string.unfollow_failed);
                    isFollowRequesting = false;
                    info.setIs_followed(true);
                    info.setFollowers_num(info.getFollowers_num() + 1);
                }
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailed(Throwable e) {
                ToastUtils.toast(AppContext.getContext(), R.string.unfollow_failed);
                isFollowRequesting = false;
                info.setIs_followed(true);
                info.setFollowers_num(info.getFollowers_num() + 1);
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * 评论
     */
    @Override
    public void onCommentClick(TopicInfo info, int position) {
        // Type 2 entries are handled as videos and opened in the player with true; type 1 entries
        // are opened in ThemeActivity. Any other type is ignored.
        if (info.getType() == 2) {
            BaseVideoInfo videoInfo = PlayerUtil.getBaseVideoFromTrackMultiItem(info);
            if (videoInfo == null) {
                return;
            }
            VideoPlayActivity.start(getActivity(), videoInfo, true);
        } else if (info.getType() == 1) {
            ThemeActivity.start(getActivity(), String.valueOf(info.getId()), true);
        }
    }

    @Override
    public void onShareClick(final TopicInfo info, int position) {

        // Video shares take their image from the cover of the visible row, which is null when that
        // row is not laid out; the share popup's collect callback saves the video through
        // CollectVideoUtils.
        if (info.getType() == 2) {
            if (info == null) {
                return;
            }

            Bitmap mBitMap = getShareBitmap(position);
            mShareDataBuildHelper.shareVideo(String.valueOf(info.getId()), info.getName(),
                    info.getShare_url(), info.getPlayurl(),
                    false,
                    mBitMap,
                    info.getCover(), mRootView)
                    .setSharePopupWindowCollectVideoCallBack(new SharePopupWindow.SharePopupWindowCollectVideoCallBack() {
                        @Override
                        public void collectVideo(int type) {
                            CollectVideoUtils.collectVideo(mActivity, type, String.valueOf(info.getId()));
                        }
                    });

        } else if (info.getType() == 1) {
            // Topic shares pass a bitmap to FSShare only when one was found, then build the share
            // from cover or avatar URLs in shareTheme.
            Bitmap bitmap = getShareBitmap(position);
            if (bitmap != null) {
                FSShare.getInstance().updateBitmap(bitmap);
            }
            shareTheme(info);
        }
    }


    /**
     * findViewHolderForLayoutPosition returns null for a row that is not laid out, and then this
     * returns null too; the cast assumes every holder is the adapter's AdapterViewHolder.
     */
    private View getViewByPosition(RecyclerView rvTrack, int position) {
        if (rvTrack == null) {
            return null;
        }
        View result = null;
        PlanetVideoAdapter2.AdapterViewHolder viewHolder = (PlanetVideoAdapter2.AdapterViewHolder) rvTrack.findViewHolderForLayoutPosition(position);
        if (viewHolder != null) {
            result = viewHolder.getItemView();
        }
        return result;
    }

    /**
     * Reads the loaded cover bitmap from the row view, and only when the image drawable is a
     * RoundedDrawable. Empty topic rows, missing views, images not yet loaded and other row types
     * all give null.
     */
    private Bitmap getShareBitmap(int position) {

        View view = getViewByPosition(mRecyclerView, position);
        if (view == null) {
            return null;
        }
        if (view instanceof PlanetVideoView) {
            Drawable drawable = ((PlanetVideoView) view).getmDiscoverVideoCover().getDrawable();
            if (drawable != null && drawable instanceof RoundedDrawable) {
                return ((RoundedDrawable) drawable).getSourceBitmap();
            }

            return null;
        }
        if (view instanceof PlanetTopicWithVideoView) {
            View first = ((PlanetTopicWithVideoView) view).getTopicFirstVideoView();
            if (first == null) {
                return null;
            }
            // The first video view is cast to RoundedImageView, so that view must be one.
            Drawable drawable = ((RoundedImageView) first).getDrawable();
            if (drawable != null && drawable instanceof RoundedDrawable) {
                return ((RoundedDrawable) drawable).getSourceBitmap();
            }

            return null;
        }
        if (view instanceof PlanetEmptyTopicView) {
            return null;
        }

        return null;
    }

    /**
     * 分享话题
     *
     * @param info 数据实体
     */
    void shareTheme(TopicInfo info) {
        if ((info == null)) {
            return;
        }
        // An empty cover falls back to the topic avatar, so the share still has an image URL.
        String cover = info.getCover();
        if (TextUtils.isEmpty(cover)) {
            cover = info.getAvatar();
        }
        mShareDataBuildHelper.shareTopic(String.valueOf(info.getId()), info.getName(),
                info.getShare_url(),
                cover, mRootView);
    }

    /**
     * Linear scan that returns the first type 2 entry with this numeric id, or null.
     */
    private TopicInfo getTopicVideoInfoById(int id) {
        for (TopicInfo info : mData) {
            if (info.getId() == id && info.getType() == 2) {
                return info;
            }
        }
        return null;
    }

    private TopicInfo getTopicInfoById(String id) {
        for (TopicInfo info : mData) {
            // Compares the decimal text of the int id with the event's id string: id 42 matches
            // "42" but not "042". Only type 1 entries match.
            if (String.valueOf(info.getId()).equals(id) && info.getType() == 1) {
                return info;
            }
        }
        return null;
    }

    /**
     * A position of -1 means "find by id"; any other value indexes mData directly, so it must be
     * within mData's range.
     */
    @Subscribe
    public void onLikeResultRecv(LikeUtils.LikeResult result) {

        int likeId = result.getId();
        int position = result.getPosition();
        TopicInfo info;
        if (position == -1) {
            info = getTopicVideoInfoById(likeId);
        } else {
            info = mData.get(position);
        }
        if (info == null) {
            return;
        }
        int index = mData.indexOf(info);

        // The entry at a given position can be a different item if the list has changed since the
        // like was sent, and then the event is dropped rather than crediting the wrong row.
        if (info.getId()!= result.getId()) {
            return;
        }

        // Marks the entry liked and adds one to its count, so a repeated event would add again.
        info.setIs_liked(true);

        info.setLiked_num(info.getLiked_num() + 1);
        // An index of -1 means the entry is not in mData, so the whole adapter is redrawn instead
        // of one row.
        if (index != -1) {
            mAdapter.notifyItemChanged(index);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onFollowResultRecv(ThemeActivity.FollowResult result) {
        TopicInfo info = getTopicInfoById(result.getId());
        if(info==null){
            return;
        }
        if (!TextUtils.equals(String.valueOf(info.getId()), result.getId())) {
            return;
        }
        int type = result.getType();
        if (type == ThemeActivity.FollowResult.ACTION_TYPE_FOLLOW) {
            info.setIs_followed(true);
            info.setFollowers_num(info.getFollowers_num() + 1);
        } else if (type == ThemeActivity.FollowResult.ACTION_TYPE_UNFOLLOW) {
            info.setIs_followed(false);
            info.setFollowers_num(info.getFollowers_num() - 1);
        }
        int index = mData.indexOf(info);
        if (index != -1) {
            mAdapter.notifyItemChanged(index);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Video comment ids go through Integer.parseInt, so they must be decimal integer strings or a
     * NumberFormatException is thrown; topic comment ids are matched as text.
     */
    @Subscribe
    public void onCommentRecv(CommentPopupWindow.CommentResult result) {

        int type = result.getType();
        TopicInfo info = null;
        if (type == CommentPopupWindow.CommentResult.ACTION_TYPE_VIDEO_COMMENT) {
            info = getTopicVideoInfoById(Integer.parseInt(result.getId()));
        } else if (type == CommentPopupWindow.CommentResult.ACTION_TYPE_TOPIC_COMMENT) {
            info = getTopicInfoById(result.getId());
        }
        if(info==null){
            return;
        }
        info.setComment_num(info.getComment_num() + 1);
        int index = mData.indexOf(info);
        if (index != -1) {
            mAdapter.notifyItemChanged(index);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds one share to the matching video or topic entry, looked up the same way as in
     * onCommentRecv.
     */
    @Subscribe
    public void onShareRecv(ThemeActivity.ShareResult result) {
        TopicInfo info = null;
        int type = result.getType();
        if (type == ThemeActivity.ShareResult.ACTION_TYPE_VIDEO_SHARE) {
            info = getTopicVideoInfoById(Integer.parseInt(result.getId()));
        } else if (type == ThemeActivity.ShareResult.ACTION_TYPE_TOPIC_SHARE) {
            info = getTopicInfoById(result.getId());
        }
        if(info==null){
            return;
        }
        info.setShare_num(info.getShare_num() + 1);
        int index = mData.indexOf(info);
        if (index != -1) {
            mAdapter.notifyItemChanged(index);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void handleWXShareSucess(ShareConstants.ShareEvent event) {
        String id = event.getId();
        String type = event.getType();
        TopicInfo info = null;
        if (TextUtils.equals(type, "video")) {
            info = getTopicVideoInfoById(Integer.parseInt(id));

        } else if (TextUtils.equals(type, "topic")) {
            info = getTopicInfoById(id);
        }
        if (info == null) {
            return;
        }
        info.setShare_num(info.getShare_num() + 1);
        int index = mData.indexOf(info);
        if (index != -1) {
            mAdapter.notifyItemChanged(index);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the share helper and stops event delivery, so no handler above runs after the
        // fragment is destroyed.
        super.onDestroy();
        mShareDataBuildHelper.destroy();
        EventBus.getDefault().unregister(this);
    }
}
