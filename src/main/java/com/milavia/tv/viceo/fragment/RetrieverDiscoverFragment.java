/*
 * Shows a refreshable, paged list of discover rows fetched through GotYou, drops rows and child
 * items whose style is not supported, and sends taps on each part of a row to profile, topic,
 * planet or playback screens. currentPage is the paging cursor: it returns to 1 on pull-down,
 * advances after every successful response, and the refresh type decides whether the new rows
 * replace or extend the adapter data. Follow taps change the row first and then send the request,
 * with isFollowRequesting blocking overlapping requests and the callbacks undoing the change on
 * failure. Likes, follows, comments and shares done on other screens arrive as EventBus events
 * between onCreate and onDestroy; each is matched to a row by row id or topic id, patched in place
 * and redrawn.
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
import com.milavia.tv.fsnet.entity.gotyou.InviteNavigationEntity;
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

public class RetrieverDiscoverFragment extends BaseRecyclerViewFragment<PersonalDataEntity>
        implements OnDiscoverItemClickListener, LikeCommentView.LikeCommentOptionListener {

    /**
     * Bundle keys read back in onCreate; newInstance writes only the title and page code, so the
     * page index read there falls back to getInt's default of 0.
     */
    public static final String ARGUMENT_NAVIGATION_TITLE = "argument_navigation_title";
    public static final String ARGUMENT_NAVIGATION_PAGE_CODE = "argument_navigation_page_code";
    public static final String ARGUMENT_NAVIGATION_PAGE_INDEX = "argument_navigation_page_index";

    /**
     * Created lazily by getAdapter, and every read or redraw in this class goes through
     * getAdapter, so the adapter exists before its first use.
     */
    protected DiscoverAdapter mAdapter;
    /**
     * Navigation item from the arguments; its type, api type, theme and code go into every
     * request, and while it is null makeRequest sends nothing.
     */
    protected InviteNavigationEntity.InviteNavigation mNavigationTitle;

    /**
     * Outer pager controller, set straight on the instance by newInstance rather than stored in
     * the arguments; onInnerItemTouch uses it to turn pager swiping off and on.
     */
    protected DiscoverPagerHolder mPagerHolder;
    protected int mPageIndex;
    protected String pageCode;
    /**
     * Page number sent with the next request: starts at 1, returns to 1 in onRefresh, and goes up
     * by one in onRequestSuccess, so the first load asks for page 1 and the next load-more asks
     * for page 2.
     */
    protected int currentPage = 1;
    protected ShareDataBuildHelper mShareDataBuildHelper;
    /**
     * True from the moment follow or unFollow sends a request until either of its callbacks runs;
     * onFollowClick ignores taps while it is set, so only one follow request is pending at a time.
     */
    protected boolean isFollowRequesting;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_discover;
    }

    /**
     * The title and page code go into the arguments Bundle, while the pager holder is attached to
     * the new instance directly.
     */
    public static RetrieverDiscoverFragment newInstance(NavigationEntity.NavigationTitle navigationTitle,
                                                        DiscoverPagerHolder DiscoverPagerHolder, String pageCode) {
        RetrieverDiscoverFragment sf = new RetrieverDiscoverFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_NAVIGATION_TITLE, navigationTitle);
        args.putString(ARGUMENT_NAVIGATION_PAGE_CODE, pageCode);
        sf.setPagerHolder(DiscoverPagerHolder);
        sf.setArguments(args);
        return sf;
    }

    public void setPagerHolder(DiscoverPagerHolder pagerHolder) {
        this.mPagerHolder = pagerHolder;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the title stays null, so no data is ever requested, and pageCode and
        // mPageIndex keep their defaults.
        if (getArguments() != null) {
            mNavigationTitle = (InviteNavigationEntity.InviteNavigation) getArguments().getSerializable(ARGUMENT_NAVIGATION_TITLE);
            pageCode = getArguments().getString(ARGUMENT_NAVIGATION_PAGE_CODE);
            mPageIndex = getArguments().getInt(ARGUMENT_NAVIGATION_PAGE_INDEX);
        }

        // Paired with the unregister in onDestroy; the @Subscribe handlers below receive events
        // for the whole time in between, not only while the fragment is on screen.
        EventBus.getDefault().register(this);
        // Built with the host activity; onShareClick uses it for every share, and onDestroy
        // releases it.
        mShareDataBuildHelper = new ShareDataBuildHelper(mActivity);
        mShareDataBuildHelper.getBitMap("");
        Log.d("DiscoverFragment", "onCreate--------");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mShareDataBuildHelper.destroy();
        Log.d("DiscoverFragment", "onDestroy--------");

    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次resume设置一下上次保存的position
        Pair<Integer, Integer> position = Variable.getVideoPosition();
        // When Variable holds a saved pair, it is handed to the adapter and the whole list is
        // redrawn so the visible rows pick it up; with no saved pair nothing changes.
        if (position != null) {
            ((DiscoverAdapter) getAdapter()).setScrollPosition(position);
            getAdapter().notifyDataSetChanged();
        }

    }

    @Override
    public boolean setEnableImmersionBar() {
        return false;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter starts with no data, and the fragment is passed twice, once for each
        // listener interface it implements, so row clicks and the like, comment, share and follow
        // options call back into this class.
        if (mAdapter == null) {
            mAdapter = new DiscoverAdapter(getActivity(), null, this, this);
        }
        return mAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
    }

    @Override
    protected void makeRequest(String refreshType) {
        super.makeRequest(refreshType);
        // The base makeRequest runs first in every case; the refresh type ("first", "down" or
        // "up") and the current page are forwarded, and the reply goes to the base class's
        // subscriber.
        if (mNavigationTitle != null) {
            GotYou.instance().getPhotographerV1Data(mNavigationTitle.getType(), mNavigationTitle.getApi_type(),
                    String.valueOf(mNavigationTitle.getTheme()), refreshType, "",
                    "", mNavigationTitle.getCode(), pageCode, currentPage, IMEI_VALUE,
                    getSubscriber());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Reset before the request so that a pull-down asks again for page 1 rather than the next
        // page.
        currentPage = 1;
        makeRequest("down");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // currentPage is not changed here; onRequestSuccess has already moved it past the last
        // page received.
        makeRequest("up");
    }

    @Override
    public void onRequestSuccess(PersonalDataEntity result) {
        // Advanced before the data is checked, so even a page that comes back empty or is filtered
        // to nothing moves the cursor on; after page 3 arrives empty, the next load-more asks for
        // page 4.
        currentPage++;
        // 过滤所有的数据
        filterData(result.getData());

        // Filtering can remove every row; in that case the no-data state is shown and the adapter
        // data is left as it was.
        if (!CollectionUtils.isEmpty(result.getData())) {
            if (result.getData().size() > 0) {
                CollectionUtils.isEmpty(getAdapter().getData());
            }
            // mCurrentRefreshType is kept by the base class; "first" and "down" replace the
            // current rows with this page, and any other type, such as "up" from load-more,
            // appends to them.
            if (TextUtils.equals("first", mCurrentRefreshType)
                    || TextUtils.equals("down", mCurrentRefreshType)) {
                getAdapter().getData().clear();
            }
            getAdapter().addData(result.getData());
            getAdapter().notifyDataSetChanged();
        } else {
            showNoData();
        }
    }

    /**
     * 过滤数据
     *
     * @param infos data
     */
    protected void filterData(List<PersonalDataInfo> infos) {
        // A null or empty list is returned untouched.
        if (CollectionUtils.isEmpty(infos)) {
            return;
        }

        // Rows are removed from the response list itself through its iterator, so the caller sees
        // the shortened list; null rows are skipped and stay in the list.
        for (Iterator<PersonalDataInfo> iterator = infos.iterator(); iterator.hasNext(); ) {
            PersonalDataInfo info = iterator.next();
            if (info == null) continue;

            if (!isSupport(info)) {
                iterator.remove();
                continue;
            }

            // 子数据也需要过滤
            if (!CollectionUtils.isEmpty(info.getContents())) {
                // A row that passes keeps only the child items that report themselves supported,
                // so its child list can end up empty while the row is still shown.
                List<PersonalDataContentInfo> contents = info.getContents();
                for (Iterator<PersonalDataContentInfo> contentIterator = contents.iterator(); contentIterator.hasNext(); ) {
                    PersonalDataContentInfo contentInfo = contentIterator.next();
                    if (contentInfo == null) continue;
                    if (!contentInfo.isSupport()) {
                        contentIterator.remove();
                    }
                }
            }
        }
    }

    protected boolean isSupport(PersonalDataInfo dataInfo) {
        // Accepts exactly ten style strings, compared exactly and case-sensitively; a null or
        // empty style, or any other value, drops the row.
        String style = dataInfo.getStyle();
        if (TextUtils.isEmpty(style)) {
            return false;
        }
        if (TextUtils.equals(style, "zone") ||
                TextUtils.equals(style, "topic") ||
                TextUtils.equals(style, "video") ||
                TextUtils.equals(style, "topic_video") ||
                TextUtils.equals(style, "topic_video_new") ||

                TextUtils.equals(style, "topic_icon") ||
                TextUtils.equals(style, "zone_list") ||
                TextUtils.equals(style, "video_list") ||
                TextUtils.equals(style, "zone_video") ||
                TextUtils.equals(style, "topic_todo")
        ) {
            return true;
        }
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Rows come from the adapter by position, and a missing view or row stops the handler
        // before anything opens.
        if (view == null) return;

        PersonalDataInfo info = (PersonalDataInfo) adapter.getItem(position);
        if (info == null) return;
        switch (view.getId()) {
            case R.id.discover_video_nickname:
            case R.id.discover_topic_icon_nickname:
            case R.id.discover_topic_icon_avatar:
            case R.id.discover_video_avatar:
                // Role 2 opens the Paike profile screen and any other role opens the regular
                // profile; the flag passed is whether the row's user id equals the signed-in
                // user's id as strings, and it is always false when there is no user info.
                boolean isPaike = info.getRole() == 2;
                if (FSUser.getInstance().getUserInfo() != null) {
                    if (isPaike) {
                        PaikePersonalHomePageActivity.start(mActivity, String.valueOf(info.getUser_id()),
                                TextUtils.equals(FSUser.getInstance().getUserInfo().getUser_id(),
                                        String.valueOf(info.getUser_id())));
                    } else {
                        PersonalHomePageActivity.start(mActivity, String.valueOf(info.getUser_id()),
                                TextUtils.equals(FSUser.getInstance().getUserInfo().getUser_id(),
                                        String.valueOf(info.getUser_id())));
                    }
                } else {
                    if (isPaike) {
                        PaikePersonalHomePageActivity.start(mActivity, String.valueOf(info.getUser_id()), false);
                    } else {
                        PersonalHomePageActivity.start(mActivity, String.valueOf(info.getUser_id()), false);
                    }
                }
                break;
            // All topic parts of a row open the topic screen by the row's topic id with false,
            // whereas onCommentClick opens the same screen with true.
            case R.id.discover_topic_icon_content:
            case R.id.discover_topic_icon_money:
            case R.id.discover_topic_icon_count:
            case R.id.discover_topic_icon_people_avatar:
            case R.id.discover_topic_icon_people_count:
            case R.id.discover_topic_video_topic_name:
            case R.id.discover_topic_video_content:
            case R.id.discover_topic_video_count:
            case R.id.discover_topic_icon_topic_name:
                // 如果是话题，跳转到主题页
                ThemeActivity.start(getActivity(), String.valueOf(info.getTopic_id()), false);
                break;

            // Source labels open the planet screen on its video tab by the row's planet id, just
            // as the zone list views below do.
            case R.id.discover_video_from:
            case R.id.discover_topic_icon_from:
            case R.id.discover_topic_video_from:
                // 跳转到星球
                PlanetActivity2.start(getActivity(), String.valueOf(info.getPlanet_id()), PersonalHomePageActivity.FragmentType.VIDEO);
                break;

            // Cover and text start playback with false; if the row cannot be turned into a video,
            // nothing opens.
            case R.id.discover_video_cover:
            case R.id.discover_video_content:
                BaseVideoInfo baseVideoInfo = PlayerUtil.getBaseVideoFromDiscoverInfo(info);
                if (baseVideoInfo == null) return;
                VideoPlayActivity.start(mActivity, baseVideoInfo, false);
                break;
            case R.id.discover_zone_list_cover:
            case R.id.discover_zone_list_title:
            case R.id.discover_zone_list_desc:
            case R.id.discover_zone_list_video_count:
            case R.id.discover_zone_list_follow_count:
                // 跳转到星球
                PlanetActivity2.start(getActivity(),
                        String.valueOf(info.getPlanet_id()),
                        PersonalHomePageActivity.FragmentType.VIDEO);
                break;

        }
    }

    /**
     * Inner clicks that carry a TopicInfo have no effect in this fragment.
     */
    @Override
    public void onInnerItemClick(View view, int position, TopicInfo info) {

    }

    /**
     * Gives the source bitmap only when the image shows a RoundedDrawable; any other drawable, or
     * no image, returns null, and onShareClick then falls back to its default picture.
     */
    protected Bitmap getBitmapFromRoundedIv(RoundedImageView image) {
        if (image != null && image.getDrawable() != null) {
            Drawable drawable = image.getDrawable();
            if (drawable instanceof RoundedDrawable) {
                return ((RoundedDrawable) drawable).getSourceBitmap();
            }
        }
        return null;
    }

    /**
     * 点赞
     *
     * @param info     info
     * @param position position
     */
    @Override
    public void onLikeClick(PersonalDataInfo info, int position) {
        // Checks run in order: the row must convert to a video, the network must be up, and the
        // user must be signed in, otherwise the login screen opens; only a video not yet liked is
        // sent to LikeUtils.like, together with the row position.
        VideoInfo videoInfo = PlayerUtil.getVideoInfoFromDiscoverInfo(info);
        if (videoInfo == null) return;

        if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
            ToastUtils.toast(mActivity, R.string.player_no_net_toast);
            return;
        }
        if (!FSUser.getInstance().isLogin()) {
            LoginActivity.start(mActivity);
            return;
        }
        // The liked flag is read from the converted video's data, not from the row, and the row's
        // counters are not changed here; onLikeResultRecv updates them.
        if (!videoInfo.getData().isIs_liked()) {
            LikeUtils.like(videoInfo, position);
        } else {
            ToastUtils.toast(FSViceoApp.mFSViceoApp, R.string.click_liked_video_desc);
        }
    }

    /**
     * 关注
     *
     * @param info     info
     * @param position position
     */
    @Override
    public void onFollowClick(PersonalDataInfo info, int position) {
        if (info == null) return;
        // Signed-out users are sent to login and offline users get a toast; in both cases the row
        // stays as it was.
        if (FSUser.getInstance().isLogin()) {
            if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                ToastUtils.toast(AppContext.getContext(), "网络未连接，请稍后重试");
            } else {
                // The follow state and count change locally before any request, so the row updates
                // at once. follow and unFollow undo both if the request fails. A tap while a
                // request is pending is ignored.
                if (isFollowRequesting) return;
                // With 10 followers, a followed row becomes unfollowed with 9 and unFollow is
                // sent; if that request fails, its callback puts the row back to followed with 10.
                if (info.isIs_followed()) {
                    info.setIs_followed(false);
                    info.setFollowers_num(info.getFollowers_num() - 1);
                    if (!isFollowRequesting) {
                        unFollow(info);
                    }
                } else {
                    info.setIs_followed(true);
                    info.setFollowers_num(info.getFollowers_num() + 1);
                    if (!isFollowRequesting) {
                        follow(info);
                    }
                }
                // Redrawn at once so the changed follow state and count appear before the server
                // replies.
                getAdapter().notifyDataSetChanged();
            }
        } else {
            LoginActivity.start(mActivity);
        }
    }

    @Override
    public void onCommentClick(PersonalDataInfo info, int position) {
        // Video rows open playback with true, topic-video and topic-icon rows open the topic
        // screen with true, and every other row type does nothing; info is used without a null
        // check.
        if (info.getItemType() == PersonalDataInfo.TYPE_VIDEO) {
            BaseVideoInfo baseVideoInfo = PlayerUtil.getBaseVideoFromDiscoverInfo(info);
            if (baseVideoInfo == null) return;
            VideoPlayActivity.start(mActivity, baseVideoInfo, true);
        } else if (info.getItemType() == PersonalDataInfo.TYPE_TOPIC_VIDEO ||
                info.getItemType() == PersonalDataInfo.TYPE_TOPIC_VIDEO_NEW ||
                info.getItemType() == PersonalDataInfo.TYPE_TOPIC_ICON) {

            ThemeActivity.start(getActivity(), String.valueOf(info.getTopic_id()), true);
        }
    }

    @Override
    public void onShareClick(PersonalDataInfo info, int position) {
        if (info == null) return;

        // The picture is taken from the row's current view, so a row with no laid-out view shares
        // with the default picture instead.
        int viewType = info.getItemType();
        switch (viewType) {
            case PersonalDataInfo.TYPE_VIDEO:
                Bitmap bitmap = null;
                // findViewHolderForLayoutPosition returns null when the row at this position is
                // not laid out.
                BaseViewHolder vh = (BaseViewHolder) mRecyclerView.findViewHolderForLayoutPosition(position);
                if (vh != null) {
                    RoundedImageView image = vh.getView(R.id.discover_video_cover);
                    bitmap = getBitmapFromRoundedIv(image);
                }

                // A bitmap that was found goes to FSShare and is also passed to shareVideo along
                // with the cover URL; otherwise the helper loads its default picture first.
                if (bitmap != null) {
                    FSShare.getInstance().updateBitmap(bitmap);
                } else {
                    // 默认分享的圖片
                    mShareDataBuildHelper.getBitMap("");
                }
                mShareDataBuildHelper.shareVideo(String.valueOf(info.getId()), info.getName(), info.getShare_url(),
                        info.getPlayurl(), false, bitmap, info.getCover(), mRootView);
                break;
            case PersonalDataInfo.TYPE_TOPIC_VIDEO:
            case PersonalDataInfo.TYPE_TOPIC_VIDEO_NEW:
                Bitmap imageBitmap = null;
                vh = (BaseViewHolder) mRecyclerView.findViewHolderForLayoutPosition(position);
                if (vh != null) {
                    RecyclerView recyclerView = vh.getView(R.id.discover_topic_video_recycler_view);
                    if (recyclerView != null) {
                        // Only the first child view attached to the nested list is used, which is
                        // the first visible inner item and not always the first entry in contents.
                        ViewGroup viewGroup = (ViewGroup) recyclerView.getChildAt(0);
                        if (viewGroup != null) {
                            RoundedImageView image = viewGroup.findViewById(R.id.discover_topic_video_inner_image);
                            imageBitmap = getBitmapFromRoundedIv(image);
                        }
                    }
                }
                if (imageBitmap != null) {
                    FSShare.getInstance().updateBitmap(imageBitmap);
                } else {
                    // 默认分享的圖片
                    mShareDataBuildHelper.getBitMap("");
                }
                // The row's cover is used when it is not empty, otherwise its avatar.
                String pic = TextUtils.isEmpty(info.getCover()) ? info.getAvatar() : info.getCover();
                mShareDataBuildHelper.shareTopic(String.valueOf(info.getTopic_id()), info.getName(), info.getShare_url(),
                        pic, mRootView);

                break;
            case PersonalDataInfo.TYPE_TOPIC_ICON:
                // Topic-icon rows never take a picture from the view; they always load the default
                // picture first, with the same cover-or-avatar choice as above.
                mShareDataBuildHelper.getBitMap("");
                String pic_end = TextUtils.isEmpty(info.getCover()) ? info.getAvatar() : info.getCover();
                mShareDataBuildHelper.shareTopic(String.valueOf(info.getTopic_id()),
                        info.getName(), info.getShare_url(), pic_end,
                        mRootView);
                break;
        }
    }

    // playlist item的点击事件
    @Override
    public void onInnerItemClick(View view, int parentPosition, PersonalDataInfo info) {
        // parentPosition is used as the index into this row's contents, so it must lie within that
        // list; the view must not be null, because its id is read before any check.
        int viewId = view.getId();
        if (info == null) return;

        List<PersonalDataContentInfo> contents = info.getContents();
        if (CollectionUtils.isEmpty(contents)) return;
        PersonalDataContentInfo contentInfo = contents.get(parentPosition);
        if (contentInfo == null) return;
        switch (viewId) {
            case R.id.discover_topic_video_inner_layout:
                // 条目点击事件
                PlayerUtil.VideoTabType type = PlayerUtil.VideoTabType.THEME_VIDEOS;
                // THEME_VIDEOS is the default and is kept for topic-video rows; only zone-video
                // rows switch to PLANET_VIDEOS.
                if (info.getItemType() == PersonalDataInfo.TYPE_TOPIC_VIDEO ||
                        info.getItemType() == PersonalDataInfo.TYPE_TOPIC_VIDEO_NEW) {
                    type = PlayerUtil.VideoTabType.THEME_VIDEOS;
                } else if (info.getItemType() == PersonalDataInfo.TYPE_ZONE_VIDEO) {
                    type = PlayerUtil.VideoTabType.PLANET_VIDEOS;
                }
                List<BaseVideoInfo> videoInfos = PlayerUtil.getBaseVideosFromDiscover(info);
                if (videoInfos == null || videoInfos.size() <= 0) return;
                // Playback gets the whole list converted from this row and starts at the tapped
                // index, using SortWay.TIME and the chosen tab type.
                VideoPlayActivity.start(getActivity(), parentPosition, 0,
                        videoInfos, PersonalHomePageActivity.SortWay.TIME, type, false);
                break;
            case R.id.discover_topic_inner_image:
                // 块点击事件
                ThemeActivity.start(getActivity(), String.valueOf(contentInfo.getId()), false);
                break;
            case R.id.discover_zone_inner_image:
            case R.id.discover_zone_inner_title:
            case R.id.discover_zone_inner_count:
                // 跳转到星球
                PlanetActivity2.start(getActivity(),
                        String.valueOf(contentInfo.getId()),
                        PersonalHomePageActivity.FragmentType.VIDEO);
                break;
        }
    }

    // recyclerview 滑动冲突解决
    @Override
    public void onInnerItemTouch(View view, MotionEvent event) {
        // Does nothing unless both an event and a pager holder are present.
        if (event == null || mPagerHolder == null) return;
        // Down and move turn pager swiping off so a nested horizontal list can scroll; up and
        // cancel turn it back on, and any other action leaves it as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
            // 接管viewpager事件
            mPagerHolder.controlScroll(false);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getAction() == MotionEvent.ACTION_UP) {
            // 不接管viewpager事件
            mPagerHolder.controlScroll(true);
        }
    }

    /**
     * Sends a follow (1) for the row's topic id; onFollowClick has already marked the row followed
     * and added one, so a rejected or failed request sets it unfollowed and takes one away,
     * turning 11 back into 10.
     */
    protected void follow(PersonalDataInfo info) {
        if (info == null) return;

        isFollowRequesting = true;
        GotYou.instance().followTopic(String.valueOf(info.getTopic_id()), 1, new FSSubscriber<EntityBase>() {
            @Override
            public void onSuccess(EntityBase result) {
                isFollowRequesting = false;
                if (result.isOK()) {
                    info.setIs_followed(true);
                } else {
                    ToastUtils.toast(AppContext.getContext(), R.string.follow_failed);
                    info.setIs_followed(false);
                    info.setFollowers_num(info.getFollowers_num() - 1);
                }

                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailed(Throwable e) {
                ToastUtils.toast(AppContext.getContext(), R.string.follow_failed);
                isFollowRequesting = false;
                info.setIs_followed(false);
                info.setFollowers_num(info.getFollowers_num() - 1);
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends an unfollow (0) for the row's topic id; onFollowClick has already cleared the flag and
     * taken one away, so a rejected or failed request restores the flag and adds one back.
     */
    protected void unFollow(PersonalDataInfo info) {
        if (info == null) return;
        isFollowRequesting = true;
        GotYou.instance().followTopic(String.valueOf(info.getTopic_id()), 0, new FSSubscriber<EntityBase>() {
            @Override
            public void onSuccess(EntityBase result) {
                isFollowRequesting = false;
                if (result.isOK()) {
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
            public void onFailed(Throwable e) {
                ToastUtils.toast(AppContext.getContext(), R.string.unfollow_failed);
                isFollowRequesting = false;
                info.setIs_followed(true);
                info.setFollowers_num(info.getFollowers_num() + 1);
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Linear search of the adapter data for the first row whose id equals the given id; returns
     * null when the list is empty or nothing matches.
     */
    protected PersonalDataInfo getDiscoverById(int id) {
        List<PersonalDataInfo> infos = getAdapter().getData();
        if (CollectionUtils.isEmpty(infos)) return null;
        for (PersonalDataInfo info : infos) {
            if (info != null && info.getId() == id) {
                return info;
            }
        }
        return null;
    }

    /**
     * Compares the given string with each row's topic id turned into a string and returns the
     * first match, or null.
     */
    protected PersonalDataInfo getDiscoverByThemeId(String id) {
        List<PersonalDataInfo> infos = getAdapter().getData();
        if (CollectionUtils.isEmpty(infos)) {
            return null;
        }

        for (PersonalDataInfo info : infos) {
            if (info != null) {
                if (TextUtils.equals(id, String.valueOf(info.getTopic_id()))) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Position -1 means the row is found by id; otherwise the row at that position is taken, and
     * the id check below keeps a position that now holds a different row from being updated.
     */
    @Subscribe
    public void onLikeResultRecv(LikeUtils.LikeResult result) {
        int position = result.getPosition();

        PersonalDataInfo info = null;
        if (position == -1) {
            info = getDiscoverById(result.getId());
        } else {
            info = (PersonalDataInfo) getAdapter().getItem(position);
        }
        if (info == null) return;
        if (info.getId() == result.getId()) {
            info.setIs_liked(true);
            info.setLiked_num(info.getLiked_num() + 1);
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Topic follow changes made on the topic screen; a topic not in this list is ignored, a follow
     * adds one follower, an unfollow takes one away, and any other type only redraws.
     */
    @Subscribe
    public void onFollowResultRecv(ThemeActivity.FollowResult result) {
        PersonalDataInfo info = getDiscoverByThemeId(result.getId());
        // 当前没有刷新数据
        if (info == null) return;

        if (!TextUtils.equals(String.valueOf(info.getTopic_id()), result.getId())) return;

        int followResultType = result.getType();
        if (followResultType == ThemeActivity.FollowResult.ACTION_TYPE_FOLLOW) {
            info.setIs_followed(true);
            info.setFollowers_num(info.getFollowers_num() + 1);
        } else if ((followResultType == ThemeActivity.FollowResult.ACTION_TYPE_UNFOLLOW)) {
            info.setIs_followed(false);
            info.setFollowers_num(info.getFollowers_num() - 1);
        }
        getAdapter().notifyDataSetChanged();
    }

    @Subscribe
    public void onCommentRecv(CommentPopupWindow.CommentResult result) {
        PersonalDataInfo info = null;
        int type = result.getType();
        if (type == CommentPopupWindow.CommentResult.ACTION_TYPE_VIDEO_COMMENT) {
            info = getDiscoverById(Integer.parseInt(result.getId()));
        } else if (type == CommentPopupWindow.CommentResult.ACTION_TYPE_TOPIC_COMMENT) {
            info = getDiscoverByThemeId(result.getId());
        }

        if (info == null) return;
        info.setComment_num(info.getComment_num() + 1);
        getAdapter().notifyDataSetChanged();
    }

    @Subscribe
    public void onWXShareSuccess(ShareConstants.ShareEvent event) {
        String id = event.getId();
        PersonalDataInfo info = null;
        if (TextUtils.equals(event.getType(), "video")) {
            info = getDiscoverById(Integer.parseInt(id));
        } else if (TextUtils.equals(event.getType(), "topic")) {
            info = getDiscoverByThemeId(id);
        }
        Log.d("DiscoverFragment", "onWXShareSuccess--------id=" + id + "  " + info);
        if (info != null) {
            info.setShare_num(info.getShare_num() + 1);
            getAdapter().notifyDataSetChanged();
        }
    }
}
