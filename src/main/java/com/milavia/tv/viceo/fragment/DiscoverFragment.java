/*
 * Shows one navigation tab's discover feed as a paged list, keeps only supported item styles, and
 * sends taps to topic, planet, profile and player screens. Each load calls getPersonalV1Data with
 * the tab's api type and id and a direction string; onRequestSuccess filters the page, then either
 * replaces the list ("first" or "down") or appends to it. Follow taps change the item at once and
 * roll back if the request fails, with isFollowRequesting blocking overlapping requests. EventBus
 * subscribers, registered from onCreate to onDestroy, raise the like, follow, comment and share
 * counts of items found by id or topic id.
 */
package com.milavia.tv.viceo.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.NavigationEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataContentInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.fsnet.entity.gotyou.VideoInfo;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.share.FSShare;
import com.milavia.tv.share.ShareConstants;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.activity.VideoPlayActivity;
import com.milavia.tv.viceo.adapter.DiscoverAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.inter.DiscoverPagerHolder;
import com.milavia.tv.viceo.inter.OnDiscoverItemClickListener;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.ui.FSViceoApp;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.LikeUtils;
import com.milavia.tv.viceo.utils.ShareDataBuildHelper;
import com.milavia.tv.viceo.utils.Variable;
import com.milavia.tv.viceo.widegt.CommentPopupWindow;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发现模块
 */
public class DiscoverFragment extends BaseRecyclerViewFragment<PersonalDataEntity>
        implements OnDiscoverItemClickListener, LikeCommentView.LikeCommentOptionListener {

    /**
     * Bundle key under which newInstance stores the serialized navigation title for onCreate to
     * read back.
     */
    public static final String ARGUMENT_NAVIGATION_TITLE = "argument_navigation_title";

    /**
     * Supplies the api type and id for every feed request; while null, makeRequest sends nothing.
     */
    protected NavigationEntity.NavigationTitle mNavigationTitle;
    /**
     * Created lazily by getAdapter, so go through getAdapter rather than reading this field, which
     * stays null until that first call.
     */
    protected DiscoverAdapter mAdapter;
    protected ShareDataBuildHelper mShareDataBuildHelper;
    /**
     * Set directly by newInstance rather than through the arguments bundle, so it can be null;
     * onInnerItemTouch checks for that.
     */
    protected DiscoverPagerHolder mPagerHolder;
    /**
     * True while a follow or unfollow request is running; onFollowClick ignores taps while it is
     * set, and every callback of follow and unFollow clears it.
     */
    protected boolean isFollowRequesting;

    public static DiscoverFragment newInstance(NavigationEntity.NavigationTitle navigationTitle,
                                               DiscoverPagerHolder pagerHolder) {
        // The title travels in the arguments bundle, but the pager holder is only set on this
        // instance.
        DiscoverFragment fragment = new DiscoverFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_NAVIGATION_TITLE, navigationTitle);
        fragment.setPagerHolder(pagerHolder);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPagerHolder(DiscoverPagerHolder pagerHolder) {
        mPagerHolder = pagerHolder;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_discover;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mNavigationTitle
                    = (NavigationEntity.NavigationTitle) getArguments().getSerializable(ARGUMENT_NAVIGATION_TITLE);
        }
        // The @Subscribe handlers below only receive events between this registration and the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        mShareDataBuildHelper = new ShareDataBuildHelper(mActivity);
        // onShareClick repeats this same call whenever it cannot take a cover bitmap from the
        // list.
        mShareDataBuildHelper.getBitMap("");
        Log.d("DiscoverFragment", "onCreate--------");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the helper built in onCreate; a new helper is only created by the next
        // onCreate.
        mShareDataBuildHelper.destroy();
        Log.d("DiscoverFragment", "onDestroy--------");
    }

    @Override
    public void onResume() {
        super.onResume();
        // When a saved position pair exists, it is handed to the adapter and every row is redrawn
        // so the adapter can apply it; when it is null, nothing changes.
        Pair<Integer, Integer> scrollPosition = Variable.getVideoPosition();
        if (scrollPosition != null) {
            ((DiscoverAdapter) getAdapter()).setScrollPosition(scrollPosition);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public boolean setEnableImmersionBar() {
        return false;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            // Built once with no initial data; rows arrive later through onRequestSuccess.
            mAdapter = new DiscoverAdapter(getActivity(), null, this, this);
        }
        return mAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
    }

    @Override
    protected void makeRequest(String type) {
        // The base class runs first; the response comes back through the subscriber from
        // getSubscriber, and the empty fourth argument is sent as-is on every request.
        super.makeRequest(type);
        if (mNavigationTitle != null) {
            GotYou.instance().getPersonalV1Data(mNavigationTitle.getApi_type(),
                    mNavigationTitle.getId(),
                    type,
                    "",
                    getSubscriber());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // "down" makes onRequestSuccess clear the list before adding the new page.
        makeRequest("down");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // "up" makes onRequestSuccess append the page to the rows already shown.
        makeRequest("up");
    }

    @Override
    public void onRequestSuccess(PersonalDataEntity data) {
        // Filtering changes the list in place before the emptiness check, so a page whose items
        // all have unsupported styles ends in showNoData. Example: styles "zone", "banner",
        // "video" leave two items to add.
        filterData(data.getData());
        if (!CollectionUtils.isEmpty(data.getData())) {
            // The "N items updated" toast appears only when a first or down load replaces a list
            // that already had rows; the very first fill of an empty list shows no toast.
            if (data.getData().size() > 0 && !CollectionUtils.isEmpty(getAdapter().getData())
                    && (TextUtils.equals("first", mCurrentRefreshType)
                    || TextUtils.equals("down", mCurrentRefreshType))) {
                ToastUtils.toast(AppContext.getContext(),
                        getString(R.string.data_updata_hint,
                                String.valueOf(data.getData().size())));
            }
            if (TextUtils.equals("first", mCurrentRefreshType)
                    || TextUtils.equals("down", mCurrentRefreshType)) {
                // Clearing before addData makes a refresh replace the list, while "up" loads fall
                // through and append.
                getAdapter().getData().clear();
            }
            getAdapter().addData(data.getData());
            getAdapter().notifyDataSetChanged();
        } else {
            // Runs for any load type, including an empty load-more page; the existing rows are not
            // cleared here.
            showNoData();
        }
    }

    /**
     * 过滤不支持的样式
     */
    protected void filterData(List<PersonalDataInfo> datas) {
        if (CollectionUtils.isEmpty(datas)) {
            return;
        }
        Iterator<PersonalDataInfo> iterator = datas.iterator();
        PersonalDataInfo info = null;
        while (iterator.hasNext()) {
            info = iterator.next();
            // Null outer entries are skipped but left in the list; only entries with an
            // unsupported style are removed.
            if (info == null) {
                continue;
            }
            if (!isSupport(info)) {
                // Removing through the iterator changes the response list without a
                // ConcurrentModificationException.
                iterator.remove();
                continue;
            }
            if (CollectionUtils.isEmpty(info.getContents())) {
                continue;
            }
            Iterator<PersonalDataContentInfo> innerIterator = info.getContents().iterator();
            PersonalDataContentInfo innerInfo = null;
            while (innerIterator.hasNext()) {
                innerInfo = innerIterator.next();
                if (innerInfo == null) {
                    continue;
                }
                // Inner items go by their own isSupport; an outer item stays even if every inner
                // item is removed.
                if (!innerInfo.isSupport()) {
                    innerIterator.remove();
                }
            }
        }
    }

    /**
     * Accepts exactly ten style strings, compared case-sensitively; a null or empty style is
     * rejected, so such items are dropped by filterData.
     */
    protected boolean isSupport(PersonalDataInfo info) {
        String style = info.getStyle();
        return !TextUtils.isEmpty(style)
                && (TextUtils.equals(style, "zone")
                || TextUtils.equals(style, "topic")
                || TextUtils.equals(style, "video")
                || TextUtils.equals(style, "topic_video")
                || TextUtils.equals(style, "topic_video_new")
                || TextUtils.equals(style, "topic_icon")
                || TextUtils.equals(style, "zone_list")
                || TextUtils.equals(style, "video_list")
                || TextUtils.equals(style, "zone_video")
                || TextUtils.equals(style, "topic_todo"));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if (view == null) {
            return;
        }
        // Assumes every adapter item is a PersonalDataInfo; a tap whose item is null does nothing.
        PersonalDataInfo data = (PersonalDataInfo) adapter.getItem(position);
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            // All topic-related child views open the theme page for the item's topic_id with
            // false.
            case R.id.discover_topic_icon_content:// 主题视频
            case R.id.discover_topic_icon_count:
            case R.id.discover_topic_video_topic_name:
            case R.id.discover_topic_video_count:
            case R.id.discover_topic_video_content:
            case R.id.discover_topic_icon_people_count:
            case R.id.discover_topic_icon_money:
            case R.id.discover_topic_icon_topic_name:
            case R.id.discover_topic_icon_people_avatar: {
                // 跳转主题页面
                ThemeActivity.start(getActivity(),
                        String.valueOf(data.getTopic_id()),
                        false);
                break;
            }
            // Source labels open the planet page from the item's planet_id on the video tab.
            case R.id.discover_topic_icon_from: // 视频来源
            case R.id.discover_topic_video_from:
            case R.id.discover_video_from: {
                PlanetActivity2.start(getActivity(),
                        String.valueOf(data.getPlanet_id()),
                        PersonalHomePageActivity.FragmentType.VIDEO);
                break;
            }
            case R.id.discover_topic_icon_avatar:
            case R.id.discover_topic_icon_nickname:
            case R.id.discover_video_avatar: // 头像
            case R.id.discover_video_nickname: { // 昵称
                // Role 2 selects the Paike home page instead of the plain one. The last argument
                // is true only when a user is logged in and that user's id string equals the
                // item's user_id as a string, e.g. "42" and 42 match; logged out, it is always
                // false.
                boolean isCompanyAccount = data.getRole() == 2;
                if (FSUser.getInstance().getUserInfo() != null) {
                    if (isCompanyAccount) {
                        PaikePersonalHomePageActivity.start(mActivity,
                                String.valueOf(data.getUser_id()),
                                TextUtils.equals(FSUser.getInstance().getUserInfo().getUser_id(),
                                        String.valueOf(data.getUser_id())));
                    } else {
                        PersonalHomePageActivity.start(mActivity,
                                String.valueOf(data.getUser_id()),
                                TextUtils.equals(FSUser.getInstance().getUserInfo().getUser_id(),
                                        String.valueOf(data.getUser_id())));
                    }
                } else {
                    if (isCompanyAccount) {
                        PaikePersonalHomePageActivity.start(mActivity,
                                String.valueOf(data.getUser_id()),
                                false);
                    } else {
                        PersonalHomePageActivity.start(mActivity,
                                String.valueOf(data.getUser_id()),
                                false);
                    }
                }
                break;
            }
            // Zone list parts open the same planet destination as the source labels.
            case R.id.discover_zone_list_cover:
            case R.id.discover_zone_list_desc:
            case R.id.discover_zone_list_follow_count:
            case R.id.discover_zone_list_title:
            case R.id.discover_zone_list_video_count: {
                PlanetActivity2.start(getActivity(),
                        String.valueOf(data.getPlanet_id()),
                        PersonalHomePageActivity.FragmentType.VIDEO);
                break;
            }
            case R.id.discover_video_content: // 视频内容
            case R.id.discover_video_cover:{
                // 视频封面模块
                BaseVideoInfo baseVideoInfo = PlayerUtil.getBaseVideoFromDiscoverInfo(data);
                // Returns from the whole method when the item cannot be turned into a playable
                // video, so nothing opens.
                if (baseVideoInfo == null) {
                    return;
                }
                VideoPlayActivity.start(mActivity,
                        baseVideoInfo,
                        false);
                break;
            }
        }
    }

    /**
     * Gives the source bitmap only when the image view holds a RoundedDrawable; a missing view, no
     * drawable or any other drawable type gives null.
     */
    protected Bitmap getBitmapFromRoundedIv(RoundedImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null && drawable instanceof RoundedDrawable) {
                return ((RoundedDrawable) drawable).getSourceBitmap();
            }
        }
        return null;
    }

    @Override
    public void onInnerItemClick(View view, int position, TopicInfo data) {}

    @Override
    public void onInnerItemClick(View view, int position, PersonalDataInfo data) {
        // The view is read before any check, so callers must pass a non-null view.
        int viewId = view.getId();
        if (data == null) {
            return;
        }
        List<PersonalDataContentInfo> datas = data.getContents();
        if (CollectionUtils.isEmpty(datas)) {
            return;
        }
        // position indexes the item's contents list as left by filterData; a position at or beyond
        // its size makes get throw IndexOutOfBoundsException.
        PersonalDataContentInfo innerInfo = datas.get(position);
        if (innerInfo == null) {
            return;
        }
        switch (viewId) {
            case R.id.discover_zone_inner_image:
            case R.id.discover_zone_inner_count:
            case R.id.discover_zone_inner_title:
                PlanetActivity2.start(getActivity(),
                        String.valueOf(innerInfo.getId()),
                        PersonalHomePageActivity.FragmentType.VIDEO);
                break;
            // The inner item's own id is used as the topic id for the theme page.
            case R.id.discover_topic_inner_image:
                // 跳转页面
                ThemeActivity.start(getActivity(),
                        String.valueOf(innerInfo.getId()),
                        false);
                break;
            case R.id.discover_topic_video_inner_layout:
                // 跳转播放页面
                PlayerUtil.VideoTabType videoTabType = PlayerUtil.VideoTabType.THEME_VIDEOS;
                if (data.getItemType() == PersonalDataInfo.TYPE_TOPIC_VIDEO || data.getItemType() == PersonalDataInfo.TYPE_TOPIC_VIDEO_NEW) {
                    videoTabType = PlayerUtil.VideoTabType.THEME_VIDEOS;
                } else if (data.getItemType() == PersonalDataInfo.TYPE_ZONE_VIDEO) {
                    videoTabType = PlayerUtil.VideoTabType.PLANET_VIDEOS;
                }
                List<BaseVideoInfo> baseVideoInfos = PlayerUtil.getBaseVideosFromDiscover(data);
                // No player is opened when the item yields a null or empty video list.
                if (baseVideoInfos != null && baseVideoInfos.size() > 0) {
                    VideoPlayActivity.start(getActivity(),
                            position,
                            0,
                            baseVideoInfos,
                            PersonalHomePageActivity.SortWay.TIME,
                            videoTabType, false);
                }
                break;
        }
    }

    @Override
    public void onInnerItemTouch(View view, MotionEvent event) {
        if (event == null || mPagerHolder == null) {
            return;
        }
        // DOWN and MOVE stop the outer pager from paging while a row is dragged; UP and CANCEL
        // turn paging back on, and handling CANCEL keeps paging from staying disabled after an
        // interrupted gesture. Other actions are ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            mPagerHolder.controlScroll(false);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            mPagerHolder.controlScroll(true);
        }
    }

    @Override
    public void onLikeClick(PersonalDataInfo data, int position) {
        // Checks run in order: convertible video, network, login, then like state. Already liked
        // items only get a toast, so there is no unlike path.
        VideoInfo videoInfo = PlayerUtil.getVideoInfoFromDiscoverInfo(data);
        if (videoInfo == null) {
            return;
        }
        if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
            ToastUtils.toast(mActivity, R.string.player_no_net_toast);
            return;
        }
        if (!FSUser.getInstance().isLogin()) {
            LoginActivity.start(mActivity);
            return;
        }
        if (!videoInfo.getData().isIs_liked()) {
            // The item is not changed here; its like flag and count change in onLikeResultRecv
            // when a LikeUtils.LikeResult event arrives.
            LikeUtils.like(videoInfo, position);
        } else {
            ToastUtils.toast(FSViceoApp.mFSViceoApp, R.string.click_liked_video_desc);
        }
    }

    @Override
    public void onFollowClick(PersonalDataInfo data, int position) {
        if (data == null) {
            return;
        }
        if (FSUser.getInstance().isLogin()) {
            if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                ToastUtils.toast(AppContext.getContext(), "网络未连接，请稍后重试");
            } else {
                // Taps are dropped while a request is running, so only one follow change is in
                // flight at a time.
                if (isFollowRequesting) {
                    return;
                }
                // The state and count change before the request is sent. Example: followed with 10
                // followers becomes unfollowed with 9, and a failed unFollow brings it back to
                // followed with 10.
                if (data.isIs_followed()) {
                    data.setIs_followed(false);
                    // 同步数量显示
                    data.setFollowers_num(data.getFollowers_num() - 1);
                    if (!isFollowRequesting) {
                        unFollow(data);
                    }
                } else {
                    data.setIs_followed(true);
                    // 同步数量显示
                    data.setFollowers_num(data.getFollowers_num() + 1);
                    if (!isFollowRequesting) {
                        follow(data);
                    }
                }
                // Redraws at once so the change shows before the server answers.
                getAdapter().notifyDataSetChanged();
            }
        } else {
            LoginActivity.start(mActivity);
        }
    }

    @Override
    public void onCommentClick(PersonalDataInfo data, int position) {
        // Plain video items open the player with true, and topic video, new topic video and topic
        // icon items open the theme page with true; other types do nothing. data must be non-null.
        if (data.getItemType() == PersonalDataInfo.TYPE_VIDEO) {
            BaseVideoInfo baseVideoInfo = PlayerUtil.getBaseVideoFromDiscoverInfo(data);
            if (baseVideoInfo == null) {
                return;
            }
            VideoPlayActivity.start(mActivity,
                    baseVideoInfo,
                    true);
        } else if (data.getItemType() == PersonalDataInfo.TYPE_TOPIC_VIDEO
                || data.getItemType() == PersonalDataInfo.TYPE_TOPIC_VIDEO_NEW
                || data.getItemType() == PersonalDataInfo.TYPE_TOPIC_ICON) {
            ThemeActivity.start(getActivity(),
                    String.valueOf(data.getTopic_id()),
                    true);
        }
    }

    @Override
    public void onShareClick(PersonalDataInfo data, int position) {
        if (data == null) {
            return;
        }
        switch (data.getItemType()) {
            case PersonalDataInfo.TYPE_VIDEO: {
                // The holder is null when the row is not laid out, for example off-screen; then no
                // cover bitmap is taken and the fallback below runs.
                BaseViewHolder viewHolder
                        = (BaseViewHolder) mRecyclerView.findViewHolderForLayoutPosition(position);
                RoundedImageView coverImage = null;
                Bitmap coverBitmap = null;
                if (viewHolder != null) {
                    coverImage = viewHolder.getView(R.id.discover_video_cover);
                    coverBitmap = getBitmapFromRoundedIv(coverImage);
                }
                if (coverBitmap != null) {
                    // A bitmap taken from the row is given to FSShare directly, while without one
                    // the helper's getBitMap call is used instead.
                    FSShare.getInstance().updateBitmap(coverBitmap);
                } else {
                    mShareDataBuildHelper.getBitMap("");
                }
                mShareDataBuildHelper.shareVideo(String.valueOf(data.getId()),
                        data.getName(),
                        data.getShare_url(),
                        data.getPlayurl(),
                        false,
                        coverBitmap,
                        data.getCover(),
                        mRootView);
                break;
            }
            case PersonalDataInfo.TYPE_TOPIC_VIDEO:
            case PersonalDataInfo.TYPE_TOPIC_VIDEO_NEW: {
                BaseViewHolder viewHolder
                        = (BaseViewHolder) mRecyclerView.findViewHolderForLayoutPosition(position);
                RoundedImageView coverImage = null;
                Bitmap coverBitmap = null;
                if (viewHolder != null) {
                    RecyclerView recyclerView
                            = viewHolder.getView(R.id.discover_topic_video_recycler_view);
                    if (recyclerView != null) {
                        // Takes the cover from the first attached child of the inner list, which
                        // is the first card currently laid out rather than a chosen data item.
                        ViewGroup viewGroup = (ViewGroup) recyclerView.getChildAt(0);
                        if (viewGroup != null) {
                            coverImage
                                    = viewGroup.findViewById(R.id.discover_topic_video_inner_image);
                            coverBitmap = getBitmapFromRoundedIv(coverImage);
                        }
                    }
                }
                if (coverBitmap != null) {
                    FSShare.getInstance().updateBitmap(coverBitmap);
                } else {
                    mShareDataBuildHelper.getBitMap("");
                }
                // Topic shares use the cover URL and fall back to the avatar when the cover is
                // empty.
                String topicUrl = data.getCover();
                if (TextUtils.isEmpty(topicUrl)) {
                    topicUrl = data.getAvatar();
                }
                mShareDataBuildHelper.shareTopic(String.valueOf(data.getTopic_id()),
                        data.getName(),
                        data.getShare_url(),
                        topicUrl,
                        mRootView);
                break;
            }
            case PersonalDataInfo.TYPE_TOPIC_ICON: {
                // Topic icon rows never read a bitmap from the list and always use the helper's
                // fallback call.
                mShareDataBuildHelper.getBitMap("");
                String topicUrl = data.getCover();
                if (TextUtils.isEmpty(topicUrl)) {
                    topicUrl = data.getAvatar();
                }
                mShareDataBuildHelper.shareTopic(String.valueOf(data.getTopic_id()),
                        data.getName(),
                        data.getShare_url(),
                        topicUrl,
                        mRootView);
                break;
            }
        }
    }

    protected void follow(PersonalDataInfo info) {
        if (info == null) {
            return;
        }
        // Set before the request and cleared in both callbacks, which is what unblocks
        // onFollowClick.
        isFollowRequesting = true;
        GotYou.instance().followTopic(String.valueOf(info.getTopic_id()),
                1,
                new FSSubscriber<EntityBase>() {
                    @Override
                    public void onSuccess(EntityBase entityBase) {
                        isFollowRequesting = false;
                        // A response that is not OK is handled like a failure and undoes the +1
                        // made in onFollowClick.
                        if (entityBase.isOK()) {
                            info.setIs_followed(true);
                        } else {
                            ToastUtils.toast(AppContext.getContext(), R.string.follow_failed);
                            info.setIs_followed(false);
                            info.setFollowers_num(info.getFollowers_num() - 1);
                        }
                        getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        ToastUtils.toast(AppContext.getContext(), R.string.follow_failed);
                        isFollowRequesting = false;
                        // Undoes the optimistic follow: the flag goes back to false and the count
                        // drops by one.
                        info.setIs_followed(false);
                        info.setFollowers_num(info.getFollowers_num() - 1);
                        getAdapter().notifyDataSetChanged();
                    }
                });
    }

    protected void unFollow(PersonalDataInfo info) {
        if (info == null) {
            return;
        }
        // Mirror of follow: sends 0 instead of 1, and on failure restores the followed flag and
        // adds the removed follower back.
        isFollowRequesting = true;
        GotYou.instance().followTopic(String.valueOf(info.getTopic_id()),
                0,
                new FSSubscriber<EntityBase>() {
                    @Override
                    public void onSuccess(EntityBase entityBase) {
                        isFollowRequesting = false;
                        if (entityBase.isOK()) {
                            info.setIs_followed(false);
                        } else {
                            ToastUtils.toast(AppContext.getContext(), R.string.unfollow_failed);
                            isFollowRequesting = false;
                            info.setIs_followed(true);
                            info.setFollowers_num(info.getFollowers_num() + 1);
                        }
                        getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        ToastUtils.toast(AppContext.getContext(), R.string.unfollow_failed);
                        isFollowRequesting = false;
                        info.setIs_followed(true);
                        info.setFollowers_num(info.getFollowers_num() + 1);
                        getAdapter().notifyDataSetChanged();
                    }
                });
    }

    /**
     * Linear scan of the adapter rows that returns the first non-null item with this id, or null
     * when none matches or the list is empty.
     */
    protected PersonalDataInfo getDiscoverById(int id) {
        List<PersonalDataInfo> datas = getAdapter().getData();
        if (CollectionUtils.isEmpty(datas)) {
            return null;
        }
        for (PersonalDataInfo info : datas) {
            if (info == null) {
                continue;
            }
            if (info.getId() == id) {
                return info;
            }
        }
        return null;
    }

    /**
     * Compares the topic id as strings, so a null topicId never matches, and the first match in
     * list order wins.
     */
    protected PersonalDataInfo getDiscoverByThemeId(String topicId) {
        List<PersonalDataInfo> datas = getAdapter().getData();
        if (CollectionUtils.isEmpty(datas)) {
            return null;
        }
        for (PersonalDataInfo info : datas) {
            if (info == null) {
                continue;
            }
            if (TextUtils.equals(topicId, String.valueOf(info.getTopic_id()))) {
                return info;
            }
        }
        return null;
    }

    @Subscribe
    public void onLikeResultRecv(LikeUtils.LikeResult result) {
        PersonalDataInfo info = null;
        int position = result.getPosition();
        // -1 means no row position is known, so the item is found by id; otherwise the row at that
        // position is used.
        if (position == -1) {
            info = getDiscoverById(result.getId());
        } else {
            info = (PersonalDataInfo) getAdapter().getItem(position);
        }
        if (info == null) {
            return;
        }
        // The id check skips the change when the row at the given position holds another item, for
        // example after the list was refreshed. Each matching event adds one like.
        if (info.getId() == result.getId()) {
            info.setIs_liked(true);
            // 同步数量显示
            info.setLiked_num(info.getLiked_num() + 1);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onFollowResultRecv(ThemeActivity.FollowResult result) {
        PersonalDataInfo info = getDiscoverByThemeId(result.getId());
        if (info == null) {
            return;
        }
        if (TextUtils.equals(String.valueOf(info.getTopic_id()), result.getId())) {
            int type = result.getType();
            // Only the two known action types change the item; any other type leaves it unchanged
            // but still redraws the list.
            if (type == ThemeActivity.FollowResult.ACTION_TYPE_FOLLOW) { //follow
                info.setIs_followed(true);
                info.setFollowers_num(info.getFollowers_num() + 1);
            } else if (type == ThemeActivity.FollowResult.ACTION_TYPE_UNFOLLOW) { // unfollow
                info.setIs_followed(false);
                info.setFollowers_num(info.getFollowers_num() - 1);
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onCommentRecv(CommentPopupWindow.CommentResult result) {
        PersonalDataInfo info = null;
        int type = result.getType();
        if (type == CommentPopupWindow.CommentResult.ACTION_TYPE_VIDEO_COMMENT) {
            // Video comment ids are parsed as int, so a non-numeric id throws
            // NumberFormatException.
            info = getDiscoverById(Integer.parseInt(result.getId()));
        } else if (type == CommentPopupWindow.CommentResult.ACTION_TYPE_TOPIC_COMMENT) {
            info = getDiscoverByThemeId(result.getId());
        }
        if (info == null) {
            return;
        }
        // Any matched item gains one comment per event; an id with no matching row is ignored.
        info.setComment_num(info.getComment_num() + 1);
        getAdapter().notifyDataSetChanged();
    }

    @Subscribe
    public void onWXShareSuccess(ShareConstants.ShareEvent event) {
        String id = event.getId();
        String type = event.getType();
        PersonalDataInfo info = null;
        // Only "video" and "topic" events are matched; video ids are parsed as int, and any other
        // type leaves info null so nothing changes.
        if (TextUtils.equals(type, "video")) {
            info = getDiscoverById(Integer.parseInt(id));
        } else if (TextUtils.equals(type, "topic")) {
            info = getDiscoverByThemeId(id);
        }
        Log.d("DiscoverFragment", "onWXShareSuccess--------id=" + id + "  " + info);
        if (info != null) {
            // The share count rises by one for each event that matches a row.
            info.setShare_num(info.getShare_num() + 1);
            getAdapter().notifyDataSetChanged();
        }
    }
}
