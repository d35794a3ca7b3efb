/*
 * Shows one tab of an invite feed: a paged list of PersonalDataInfo items, with a horizontal row
 * of title tags and a button that opens a filter screen. onCreate reads the navigation entry from
 * the arguments and seeds selectId and requestId from the first title. makeRequest sends those
 * ids, requestOder and currentPage to GotYou, and onRequestSuccess runs the response through
 * filterData before adding it to the adapter. Tag clicks and filter results reset currentPage to 1
 * and set isSearch, which changes how an empty first page is shown. Like, follow, comment and
 * share counts change locally or through EventBus events, matched to list items by video id or
 * topic id.
 */
package com.milavia.tv.viceo.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.InviteNavigationEntity;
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
import com.milavia.tv.viceo.activity.InvitePhotographerInnerActivity;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.activity.VideoPlayActivity;
import com.milavia.tv.viceo.adapter.DiscoverAdapter;
import com.milavia.tv.viceo.adapter.PhotographerTitleRetrieverAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.inter.DiscoverPagerHolder;
import com.milavia.tv.viceo.inter.OnDiscoverItemClickListener;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.ui.FSViceoApp;
import com.milavia.tv.viceo.utils.CollectVideoUtils;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.LikeUtils;
import com.milavia.tv.viceo.utils.RectItemDecoration;
import com.milavia.tv.viceo.utils.ShareDataBuildHelper;
import com.milavia.tv.viceo.utils.Variable;
import com.milavia.tv.viceo.widegt.CommentPopupWindow;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.milavia.tv.viceo.widegt.SharePopupWindow;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 邀约页面
 */

public class InvitePhotographerFragment extends BaseRecyclerViewFragment<PersonalDataEntity> implements OnDiscoverItemClickListener, LikeCommentView.LikeCommentOptionListener {

    /**
     * Bundle key for the serialized navigation entry, which newInstance writes and onCreate reads
     * back.
     */
    public static final String INVITE_ARGUMENT_NAVIGATION_TITLE = "invite_argument_navigation_title";
    /**
     * Bundle key for the page code, which onCreate stores in pageCode and makeRequest sends
     * unchanged.
     */
    public static final String ARGUMENT_NAVIGATION_PAGE_CODE = "argument_navigation_page_code";
    public static final String ARGUMENT_NAVIGATION_PAGE_INDEX = "argument_navigation_page_index";

    /**
     * Horizontal row of title tags, filled in initRecyclerView only when titles exist.
     */
    @BindView(R.id.inner_photographer_list)
    RecyclerView mTagContainer;
    /**
     * Shown when a tag or filter search returns an empty first page; tapping it reopens the filter
     * screen.
     */
    @BindView(R.id.search_no_data_view)
    TextView mSearchNoDataView;
    /**
     * Opens the filter screen; onResume shows it only when mInnerRetrieve has entries.
     */
    @BindView(R.id.tag_list_bt)
    ImageView mTagListBt;
    /**
     * Wraps the tag row; onResume hides it when there are no titles.
     */
    @BindView(R.id.photographer_top_tag)
    RelativeLayout mTopTagContainer;

    /**
     * Titles shown as tags. The first one's id becomes the initial selectId and requestId.
     */
    protected List<InviteNavigationEntity.InviteNavigationTitle> mTitleRetrieve;
    /**
     * Navigation entry from the arguments. While it is null, makeRequest sends nothing.
     */
    protected InviteNavigationEntity.InviteNavigation mNavigationTitle;

    protected String pageCode;

    /**
     * Output buffer of filterData. onRequestSuccess clears it before each call, then adds its
     * items to the adapter.
     */
    protected List<PersonalDataInfo> filterList = new ArrayList<>();

    /**
     * Set by newInstance straight on the field, not through the arguments bundle. onInnerItemTouch
     * switches its scrolling on and off.
     */
    protected DiscoverPagerHolder mPagerHolder;

    //筛选tag 自定义东西
    private List<InviteNavigationEntity.InviteNavigationRetrieve> mInnerRetrieve;
    /**
     * Filter items picked on the filter screen. It is cleared before each launch, so the screen
     * always opens with an empty selection.
     */
    private List<InviteNavigationEntity.RetrieveItem> intentSelectItem = new ArrayList<>();
    /**
     * Id of the current title tag. onActivityResult puts it first in requestId.
     */
    private String selectId = "";
    /**
     * Comma-terminated order values of the picked filter items that have no id. The default is
     * empty.
     */
    private String requestOder = "";
    /**
     * Id parameter of the request. It is either the title id alone or the title id followed by
     * filter ids, each ending in a comma.
     */
    private String requestId = "";

    protected PersonalDataInfo headerQuickInfo;
    protected PersonalDataInfo headerIndexInfo;
    /**
     * Created lazily by getAdapter, so always reach it through that method.
     */
    protected DiscoverAdapter mAdapter;
    /**
     * True from the start of follow or unFollow until its callback runs. onFollowClick ignores
     * taps while it is set.
     */
    protected boolean isFollowRequesting;
    /**
     * Page number sent with each request, starting at 1. Each successful response advances it.
     * Refresh, tag change and filter result reset it to 1.
     */
    protected int currentPage = 1;
    /**
     * Marks a request started by a tag or filter change. It changes the empty-first-page handling
     * in onRequestSuccess, and every success clears it.
     */
    protected boolean isSearch = false;
    /**
     * Mirrors setUserVisibleHint. onActivityResult applies a filter result only while this is
     * true.
     */
    private boolean isShow = false;


    /**
     * Puts the navigation entry and page code into the arguments. The pager holder is set on the
     * instance directly.
     */
    public static InvitePhotographerFragment newInstance(InviteNavigationEntity.InviteNavigation InviteNavigation, DiscoverPagerHolder mPagerHolder, final String pageCode) {
        InvitePhotographerFragment fragment = new InvitePhotographerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INVITE_ARGUMENT_NAVIGATION_TITLE, InviteNavigation);
        bundle.putString(ARGUMENT_NAVIGATION_PAGE_CODE, pageCode);
        fragment.setPagerHolder(mPagerHolder);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPagerHolder(DiscoverPagerHolder pagerHolder) {
        mPagerHolder = pagerHolder;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_invite_photographer;
    }

    @Override
    public boolean setEnableImmersionBar() {
        return false;
    }

    /**
     * Builds share popups for onShareClick. It is created in onCreate and destroyed in onDestroy.
     */
    protected ShareDataBuildHelper mShareDataBuildHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both values are read before the lists derived from them. When the entry is null, the
            // lists stay null and the tag row and filter button are hidden.
            mNavigationTitle = (InviteNavigationEntity.InviteNavigation) getArguments().getSerializable(INVITE_ARGUMENT_NAVIGATION_TITLE);
            pageCode = getArguments().getString(ARGUMENT_NAVIGATION_PAGE_CODE);
            if (mNavigationTitle != null) {
                mTitleRetrieve = mNavigationTitle.getNavigation();
                mInnerRetrieve = mNavigationTitle.getRetrieve();
                // getNavigation must return a non-null list here, since size() is called without a
                // check. Only the first title seeds the selection.
                if (mTitleRetrieve.size() > 0) {
                    InviteNavigationEntity.InviteNavigationTitle titleTemp = mTitleRetrieve.get(0);
                    selectId = titleTemp.getId();
                    requestId = titleTemp.getId();
                }
            }
        }
        // Registers the @Subscribe handlers below for like, follow, comment and share events.
        // onDestroy unregisters them.
        EventBus.getDefault().register(this);
        mShareDataBuildHelper = new ShareDataBuildHelper(mActivity);
        mShareDataBuildHelper.getBitMap("");
        Log.d("DiscoverFragment", "onCreate--------");
    }

    @OnClick(R.id.tag_list_bt)
    public void OnTagListBtClicked() {
        // Starts from an empty selection each time. The list is recreated only if it has become
        // null.
        if (intentSelectItem != null) {
            intentSelectItem.clear();
        } else {
            intentSelectItem = new ArrayList<>();
        }
        Intent intent = new Intent(mActivity, InvitePhotographerInnerActivity.class);
        // Both lists go as Serializable extras, so the element types must be serializable. The
        // result comes back in onActivityResult.
        intent.putExtra("retrieve_request_code", (Serializable) mInnerRetrieve);
        intent.putExtra("retrieve_select_code", (Serializable) intentSelectItem);
        startActivityForResult(intent, InvitePhotographerInnerActivity.RETRIEVE_SELECT);
    }


    @OnClick(R.id.search_no_data_view)
    public void OnSearchNoDataClick() {
        // Same launch as the tag button, but the selection is cleared without a null check.
        intentSelectItem.clear();
        Intent intent = new Intent(mActivity, InvitePhotographerInnerActivity.class);
        intent.putExtra("retrieve_request_code", (Serializable) mInnerRetrieve);
        intent.putExtra("retrieve_select_code", (Serializable) intentSelectItem);
        startActivityForResult(intent, InvitePhotographerInnerActivity.RETRIEVE_SELECT);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager, only the page the user sees gets true, so only that page consumes filter
        // results.
        if (isVisibleToUser) {
            isShow = true;
        } else {
            isShow = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. The share helper is destroyed after it.
        EventBus.getDefault().unregister(this);
        mShareDataBuildHelper.destroy();
        Log.d("DiscoverFragment", "onDestroy--------");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is worked out again on every resume from the two lists read in onCreate.
        if (mTitleRetrieve != null && mTitleRetrieve.size() > 0) {
            mTopTagContainer.setVisibility(View.VISIBLE);
        } else {
            mTopTagContainer.setVisibility(View.GONE);
        }

        if (mInnerRetrieve != null && mInnerRetrieve.size() > 0) {
            mTagListBt.setVisibility(View.VISIBLE);
        } else {
            mTagListBt.setVisibility(View.GONE);
        }
        // When Variable holds a stored position pair, it is handed to the adapter and the whole
        // list is rebound. The cast relies on getAdapter returning a DiscoverAdapter.
        Pair<Integer, Integer> pair = Variable.getVideoPosition();
        if (pair != null) {
            ((DiscoverAdapter) getAdapter()).setScrollPosition(pair);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter starts with null data. This fragment is passed as both its item listener and
        // its like/comment listener.
        if (mAdapter == null)
            mAdapter = new DiscoverAdapter(getActivity(), null, this, this);
        return mAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // The tag row is built only when titles exist. Otherwise the RecyclerView stays without an
        // adapter.
        if (mTitleRetrieve != null) {
            mTagContainer.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // 10 dp spacing, converted to pixels for the current screen.
            mTagContainer.addItemDecoration(new RectItemDecoration(RectItemDecoration.HORIZONTAL, 0, FSScreen.dip2px(mActivity, 10)));
            PhotographerTitleRetrieverAdapter adapter = new PhotographerTitleRetrieverAdapter(R.layout.photographer_title_retriever, mTitleRetrieve, this,
                    new PhotographerTitleRetrieverAdapter.OnRetrieverItemClicked() {
                        @Override
                        public void onItemClick(InviteNavigationEntity.InviteNavigationTitle titleRetrieve) {
                            // Choosing a tag replaces requestId with the tag id alone, which drops
                            // any filter ids, while requestOder keeps its last value.
                            selectId = titleRetrieve.getId();
                            requestId = titleRetrieve.getId();
                            isSearch = true;
                            currentPage = 1;
                            // The old items are cleared and redrawn before the request, so an
                            // empty answer leaves an empty list with the no-data view.
                            getAdapter().getData().clear();
                            getAdapter().notifyDataSetChanged();
                            makeRequest("first");
                        }
                    }
            );
            mTagContainer.setAdapter(adapter);
        }
    }

    @Override
    protected void makeRequest(String refreshType) {
        super.makeRequest(refreshType);
        if (mNavigationTitle != null) {
            // The no-data view is hidden before each request, so a stale message never sits over
            // new results.
            mSearchNoDataView.setVisibility(View.GONE);
            // The refresh type ("first", "down" or "up") is sent as a parameter along with the
            // current filter, page and device id.
            GotYou.instance().getPhotographerV1Data(
                    mNavigationTitle.getType(),
                    mNavigationTitle.getApi_type(),
                    String.valueOf(mNavigationTitle.getTheme()),
                    refreshType,
                    requestId,
                    requestOder,
                    mNavigationTitle.getCode(),
                    pageCode,
                    currentPage,
                    IMEI_VALUE,
                    getSubscriber());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // A pull-down refresh starts again from page 1 with the current filter.
        currentPage = 1;
        makeRequest("down");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // currentPage is not touched here; it already points to the next page, because the last
        // success advanced it.
        makeRequest("up");
    }

    @Override
    public void onRequestSuccess(PersonalDataEntity response) {
        // Advanced before the data is checked. For example, page 1 succeeds, currentPage becomes
        // 2, and the next load-more asks for page 2.
        currentPage = currentPage + 1;
        mSearchNoDataView.setVisibility(View.GONE);
        // filterData appends to filterList, so it must be emptied first, or the last page's items
        // would be added again.
        filterList.clear();
        List<PersonalDataInfo> data = filterData(response.getData());
        if (!CollectionUtils.isEmpty(data)) {
            // A "first" or "down" response replaces the list, while "up" appends to it.
            if (TextUtils.equals("first", mCurrentRefreshType) || TextUtils.equals("down", mCurrentRefreshType)) {
                getAdapter().getData().clear();
            }
            getAdapter().addData(data);
            getAdapter().notifyDataSetChanged();
        } else {
            // An empty first page after a tag or filter change shows the tappable no-data view.
            // Without a search it shows the error view and resets the page to 1. Any other empty
            // response goes to showNoData.
            if (TextUtils.equals("first", mCurrentRefreshType) && isSearch) {
                mSearchNoDataView.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("first", mCurrentRefreshType) && !isSearch) {
                currentPage = 1;
                mLoadingExceptionView.show(LoadingExceptionView.Type.ERROR_NO_DATA);
            } else {
                mSearchNoDataView.setVisibility(View.GONE);
                showNoData();
            }
        }
        // Cleared on every success, so only the first response after a tag or filter change counts
        // as a search.
        isSearch = false;
    }

    /**
     * Works in two passes over the response list. The first removes, in place, null items, items
     * with an unsupported style and unsupported contents. The second copies the kept items into
     * filterList and merges maker pairs. An empty or null list is returned unchanged.
     */
    protected List<PersonalDataInfo> filterData(final List<PersonalDataInfo> data) {
        if (CollectionUtils.isEmpty(data))
            return data;
        for (final Iterator<PersonalDataInfo> iter = data.iterator(); iter.hasNext(); ) {
            final PersonalDataInfo info = iter.next();
            if (info == null) {
                iter.remove();
                continue;
            }
            if (!isSupport(info)) {
                iter.remove();
                continue;
            }
            if (!CollectionUtils.isEmpty(info.getContents())) {
                for (final Iterator<PersonalDataContentInfo> contentIter = info.getContents().iterator(); contentIter.hasNext(); ) {
                    final PersonalDataContentInfo contentInfo = contentIter.next();
                    // Null content entries are skipped, not removed, so they stay in the list.
                    if (contentInfo == null)
                        continue;
                    if (!contentInfo.isSupport())
                        contentIter.remove();
                }
            }
        }

        // two consecutive "maker" items are merged into one item holding both as contents
        for (int i = 0; i < data.size(); i++) {
            // Example with styles [video, makerA, makerB, makerC, topic]: video is added; A and B
            // merge into A; C is followed by topic, so it is not added; topic is added. The result
            // is [video, A, topic].
            if (!TextUtils.equals(data.get(i).getStyle(), "maker")) {
                filterList.add(data.get(i));
            } else {
                if (i + 1 < data.size() && TextUtils.equals(data.get(i + 1).getStyle(), "maker")) {
                    PersonalDataInfo videoInfo1 = data.get(i);
                    PersonalDataInfo videoInfo2 = data.get(i + 1);
                    // Each maker's avatar, grade, role, name, video count and nickname are copied
                    // into a content entry. The item's own id becomes the entry's user id.
                    PersonalDataContentInfo personalDataContentInfo1 = new PersonalDataContentInfo();
                    personalDataContentInfo1.setAvatar(videoInfo1.getAvatar());
                    personalDataContentInfo1.setGrade(videoInfo1.getGrade());
                    personalDataContentInfo1.setAvatar(videoInfo1.getAvatar());
                    personalDataContentInfo1.setRole(videoInfo1.getRole());
                    personalDataContentInfo1.setName(videoInfo1.getName());
                    personalDataContentInfo1.setVideos_num(videoInfo1.getVideos_num());
                    personalDataContentInfo1.setUser_id(videoInfo1.getId());
                    personalDataContentInfo1.setNickname(videoInfo1.getNickname());

                    PersonalDataContentInfo personalDataContentInfo2 = new PersonalDataContentInfo();
                    personalDataContentInfo2.setAvatar(videoInfo2.getAvatar());
                    personalDataContentInfo2.setGrade(videoInfo2.getGrade());
                    personalDataContentInfo2.setRole(videoInfo2.getRole());
                    personalDataContentInfo2.setName(videoInfo2.getName());
                    personalDataContentInfo2.setVideos_num(videoInfo2.getVideos_num());
                    personalDataContentInfo2.setUser_id(videoInfo2.getId());
                    personalDataContentInfo2.setNickname(videoInfo2.getNickname());

                    // A maker with no contents gets a new list. The two entries go after any
                    // contents already there.
                    if (videoInfo1.getContents() == null) {
                        videoInfo1.setContents(new ArrayList<>());
                    }
                    videoInfo1.getContents().add(personalDataContentInfo1);
                    videoInfo1.getContents().add(personalDataContentInfo2);
                    filterList.add(videoInfo1);
                    // Skips the second maker of the pair, since it now lives inside the first one.
                    i = i + 1;
                }
            }

        }
        return filterList;
    }

    protected boolean isSupport(final PersonalDataInfo info) {
        // Items with a null or empty style are rejected.
        String style = info.getStyle();
        if (TextUtils.isEmpty(style))
            return false;
        // Whitelist of eleven style strings. A style not listed here is dropped by filterData, so
        // a new item style must be added here to appear.
        return TextUtils.equals(style, "zone") || TextUtils.equals(style, "topic") || TextUtils.equals(style, "video")
                || TextUtils.equals(style, "topic_video") || TextUtils.equals(style, "topic_video_new")
                || TextUtils.equals(style, "topic_icon") || TextUtils.equals(style, "zone_list") || TextUtils.equals(style, "video_list")
                || TextUtils.equals(style, "zone_video") || TextUtils.equals(style, "maker") || TextUtils.equals(style, "topic_todo");
    }

    //外部点击事件

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Maps the clicked child view to a screen: planet, theme, video player or personal page.
        // Ids not listed here do nothing.
        super.onItemChildClick(adapter, view, position);
        if (view == null)
            return;
        final PersonalDataInfo info = (PersonalDataInfo) adapter.getItem(position);
        if (info == null)
            return;
        switch (view.getId()) {
            case R.id.discover_zone_list_cover:
            case R.id.discover_zone_list_title:
            case R.id.discover_zone_list_desc:
            case R.id.discover_zone_list_follow_count:
            case R.id.discover_zone_list_video_count:
                // The planet id is sent as a string and the page opens on its video tab.
                PlanetActivity2.start(getActivity(), String.valueOf(info.getPlanet_id()), PersonalHomePageActivity.FragmentType.VIDEO);
                break;
            case R.id.discover_topic_icon_topic_name:
            case R.id.discover_topic_icon_people_avatar:
            case R.id.discover_topic_icon_money:
            case R.id.discover_topic_icon_content:
            case R.id.discover_topic_icon_count:
            case R.id.discover_topic_icon_people_count:
            case R.id.discover_topic_video_topic_name:
            case R.id.discover_topic_video_content:
            case R.id.discover_topic_video_count:
                ThemeActivity.start(getActivity(), String.valueOf(info.getTopic_id()), false);
                break;

            case R.id.discover_video_from:
            case R.id.discover_topic_icon_from:
            case R.id.discover_topic_video_from:
                PlanetActivity2.start(getActivity(), String.valueOf(info.getPlanet_id()), PersonalHomePageActivity.FragmentType.VIDEO);
                break;

            case R.id.discover_video_content:
            case R.id.discover_video_cover:
                // If no video can be built from the item, nothing opens.
                final BaseVideoInfo baseVideoInfo = PlayerUtil.getBaseVideoFromDiscoverInfo(info);
                if (baseVideoInfo == null)
                    break;
                VideoPlayActivity.start(mActivity, baseVideoInfo, false);
                break;
            case R.id.discover_video_avatar:
            case R.id.discover_video_nickname:
            case R.id.discover_topic_icon_avatar:
            case R.id.discover_topic_icon_nickname:
                boolean isPh = false;

                // Role 2 opens PaikePersonalHomePageActivity; any other role opens
                // PersonalHomePageActivity.
                if (info.getRole() == 2) {
                    isPh = true;
                }
                // The last argument is true only when a user is logged in and their id equals the
                // item's user id. With no user it is always false.
                if (FSUser.getInstance().getUserInfo() != null) {
                    if (isPh) {
                        PaikePersonalHomePageActivity.start(mActivity, String.valueOf(info.getUser_id()), TextUtils.equals(FSUser.getInstance().getUserInfo().getUser_id(), String.valueOf(info.getUser_id())));
                    } else {
                        PersonalHomePageActivity.start(mActivity, String.valueOf(info.getUser_id()), TextUtils.equals(FSUser.getInstance().getUserInfo().getUser_id(), String.valueOf(info.getUser_id())));
                    }
                } else {
                    if (isPh) {
                        PaikePersonalHomePageActivity.start(mActivity, String.valueOf(info.getUser_id()), false);
                    } else {
                        PersonalHomePageActivity.start(mActivity, String.valueOf(info.getUser_id()), false);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the source bitmap only when the view holds a RoundedDrawable. Otherwise it returns
     * null, and the callers fall back to the share helper.
     */
    protected Bitmap getBitmapFromRoundedIv(final RoundedImageView iv) {
        if (iv == null)
            return null;
        final Drawable drawable = iv.getDrawable();
        if (drawable != null && drawable instanceof RoundedDrawable)
            return ((RoundedDrawable) drawable).getSourceBitmap();
        return null;
    }

    //外部监听事件

    @Override
    public void onInnerItemClick(View view, int position, TopicInfo info) {

    }

    @Override
    public void onInnerItemClick(View view, int position, PersonalDataInfo info) {
        // Here position indexes the item's contents list, not the adapter. It must be below the
        // contents size.
        final int viewId = view.getId();
        if (info == null)
            return;
        final List<PersonalDataContentInfo> data = info.getContents();
        if (CollectionUtils.isEmpty(data))
            return;
        PersonalDataContentInfo contentInfo = data.get(position);
        if (contentInfo == null)
            return;
        switch (viewId) {
            case R.id.discover_topic_video_inner_layout:
                // THEME_VIDEOS is the default for item types not matched below. Only
                // TYPE_ZONE_VIDEO switches to PLANET_VIDEOS.
                PlayerUtil.VideoTabType videoTabType = PlayerUtil.VideoTabType.THEME_VIDEOS;
                if (info.getItemType() == PersonalDataInfo.TYPE_TOPIC_VIDEO || info.getItemType() == PersonalDataInfo.TYPE_TOPIC_VIDEO_NEW) {
                    videoTabType = PlayerUtil.VideoTabType.THEME_VIDEOS;
                } else if (info.getItemType() == PersonalDataInfo.TYPE_ZONE_VIDEO) {
                    videoTabType = PlayerUtil.VideoTabType.PLANET_VIDEOS;
                }
                // The player gets the whole inner video list and starts at the tapped index,
                // sorted by time.
                List<BaseVideoInfo> baseVideoInfo = PlayerUtil.getBaseVideosFromDiscover(info);
                if (baseVideoInfo != null && baseVideoInfo.size() > 0)
                    VideoPlayActivity.start(getActivity(), position, 0, baseVideoInfo, PersonalHomePageActivity.SortWay.TIME, videoTabType, false);
                break;
            case R.id.discover_zone_inner_title:
            case R.id.discover_zone_inner_image:
            case R.id.discover_zone_inner_count:
                // Planet and theme links use the content entry's id, not the outer item's.
                PlanetActivity2.start(getActivity(), String.valueOf(contentInfo.getId()), PersonalHomePageActivity.FragmentType.VIDEO);
                break;
            case R.id.discover_topic_inner_image:
                ThemeActivity.start(getActivity(), String.valueOf(contentInfo.getId()), false);
                break;
            default:
                break;
        }

    }

    @Override
    public void onInnerItemTouch(View view, MotionEvent event) {
        // While a finger is on an inner list (down or move), scrolling of the pager holder is
        // switched off. It is switched back on at up or cancel.
        if (event == null || mPagerHolder == null)
            return;
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            mPagerHolder.controlScroll(false);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            mPagerHolder.controlScroll(true);
        }
    }

    @Override
    public void onLikeClick(PersonalDataInfo info, int position) {
        // Checks run in order: a video must be built from the item, then the network, then the
        // login, then whether the video is already liked.
        final VideoInfo videoInfo = PlayerUtil.getVideoInfoFromDiscoverInfo(info);
        if (videoInfo == null)
            return;
        // 0: no network
        if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
            ToastUtils.toast(mActivity, R.string.player_no_net_toast);
            return;
        }
        if (!FSUser.getInstance().isLogin()) {
            LoginActivity.start(mActivity);
            return;
        }
        if (!videoInfo.getData().isIs_liked()) {
            // The adapter position goes to LikeUtils. onLikeResultRecv applies the count change
            // when a LikeResult comes back.
            LikeUtils.like(videoInfo, position);
        } else {
            ToastUtils.toast(FSViceoApp.mFSViceoApp, R.string.click_liked_video_desc);
        }
    }

    @Override
    public void onFollowClick(PersonalDataInfo info, int position) {
        // The follow request uses the item's topic id.
        if (info == null)
            return;
        // Optimistic update: the flag and count flip at once, and follow or unFollow restores them
        // on failure. For example, followers 10 show 11 right away and return to 10 if the follow
        // fails. While a request is in flight, a tap is ignored.
        if (FSUser.getInstance().isLogin()) {
            if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                // With no network, the tap only shows a toast and changes nothing.
                ToastUtils.toast(AppContext.getContext(), "网络未连接，请稍后重试");
            } else {
                if (isFollowRequesting)
                    return;
                if (info.isIs_followed()) {
                    info.setIs_followed(false);
                    info.setFollowers_num(info.getFollowers_num() - 1);
                    if (!isFollowRequesting)
                        unFollow(info);
                } else {
                    info.setIs_followed(true);
                    info.setFollowers_num(info.getFollowers_num() + 1);
                    if (!isFollowRequesting)
                        follow(info);
                }
                // Redraws at once so the new flag and count appear before the request returns.
                getAdapter().notifyDataSetChanged();
            }
        } else {
            LoginActivity.start(mActivity);
        }
    }

    @Override
    public void onCommentClick(PersonalDataInfo info, int position) {
        // Video items open the player and topic types open the theme screen, each with a true
        // flag. Other item types ignore the tap.
        if (info.getItemType() == PersonalDataInfo.TYPE_VIDEO) {
            final BaseVideoInfo baseVideoInfo = PlayerUtil.getBaseVideoFromDiscoverInfo(info);
            if (baseVideoInfo == null)
                return;
            VideoPlayActivity.start(mActivity, baseVideoInfo, true);
        } else if (info.getItemType() == PersonalDataInfo.TYPE_TOPIC_VIDEO || info.getItemType() == PersonalDataInfo.TYPE_TOPIC_VIDEO_NEW || info.getItemType() == PersonalDataInfo.TYPE_TOPIC_ICON) {
            ThemeActivity.start(getActivity(), String.valueOf(info.getTopic_id()), true);
        }
    }

    @Override
    public void onShareClick(PersonalDataInfo info, int position) {
        if (info == null)
            return;
        // Only video and topic item types can be shared. Other types ignore the tap.
        switch (info.getItemType()) {
            case PersonalDataInfo.TYPE_VIDEO:
                Bitmap bitmapSource = null;
                // The holder is null when the row is not laid out. bitmapSource then stays null
                // and the share helper is asked for its bitmap instead.
                final BaseViewHolder baseViewHolderSource = (BaseViewHolder) mRecyclerView.findViewHolderForLayoutPosition(position);
                if (baseViewHolderSource != null) {
                    final RoundedImageView ivSource = baseViewHolderSource.getView(R.id.discover_video_cover);
                    bitmapSource = getBitmapFromRoundedIv(ivSource);
                }
                if (bitmapSource != null) {
                    FSShare.getInstance().updateBitmap(bitmapSource);
                } else {
                    mShareDataBuildHelper.getBitMap("");
                }
                mShareDataBuildHelper.shareVideo(String.valueOf(info.getId()), info.getName(), info.getShare_url(),
                        info.getPlayurl(), false, bitmapSource, info.getCover(), mRootView)
                        .setSharePopupWindowCollectVideoCallBack(new SharePopupWindow.SharePopupWindowCollectVideoCallBack() {
                            @Override
                            public void collectVideo(int collectType) {
                                CollectVideoUtils.collectVideo(mActivity, collectType, String.valueOf(info.getId()));
                            }
                        });
                break;
            case PersonalDataInfo.TYPE_TOPIC_VIDEO:
            case PersonalDataInfo.TYPE_TOPIC_VIDEO_NEW:
                Bitmap bitmap1 = null;
                final BaseViewHolder baseViewHolder = (BaseViewHolder) mRecyclerView.findViewHolderForLayoutPosition(position);
                if (baseViewHolder != null) {
                    final RecyclerView recyclerView = baseViewHolder.getView(R.id.discover_topic_video_recycler_view);
                    if (recyclerView != null) {
                        // Takes the image from the first child of the inner list, which is
                        // whichever inner item is laid out first.
                        final ViewGroup layout = (ViewGroup) recyclerView.getChildAt(0);
                        if (layout != null) {
                            final RoundedImageView iv = layout.findViewById(R.id.discover_topic_video_inner_image);
                            bitmap1 = getBitmapFromRoundedIv(iv);
                        }
                    }
                }
                if (bitmap1 != null) {
                    FSShare.getInstance().updateBitmap(bitmap1);
                } else
                    mShareDataBuildHelper.getBitMap("");
                // An empty cover falls back to the item's avatar as the share image.
                String realCover = "";
                if (TextUtils.isEmpty(info.getCover())) {
                    realCover = info.getAvatar();
                } else
                    realCover = info.getCover();
                mShareDataBuildHelper.shareTopic(String.valueOf(info.getTopic_id()), info.getName(), info.getShare_url(), realCover, mRootView);
                break;
            case PersonalDataInfo.TYPE_TOPIC_ICON:
                // Topic-icon items never read a bitmap from the screen and always go through the
                // share helper.
                mShareDataBuildHelper.getBitMap("");
                String realCover1 = "";
                if (TextUtils.isEmpty(info.getCover())) {
                    realCover1 = info.getAvatar();
                } else
                    realCover1 = info.getCover();
                mShareDataBuildHelper.shareTopic(String.valueOf(info.getTopic_id()), info.getName(), info.getShare_url(), realCover1, mRootView);
                break;
            default:
                break;
        }
    }

    //网络请求

    protected void follow(final PersonalDataInfo info) {
        if (info == null)
            return;
        // The flag is set before the request and cleared in both callbacks. A failure undoes the
        // +1 from onFollowClick. For example, 11 followers go back to 10.
        isFollowRequesting = true;
        // The second argument is 1 to follow; unFollow sends 0 for the same topic id.
        GotYou.instance().followTopic(String.valueOf(info.getTopic_id()), 1, new FSSubscriber<EntityBase>() {
            @Override
            public void onSuccess(EntityBase response) {
                isFollowRequesting = false;
                if (response.isOK()) {
                    info.setIs_followed(true);
                } else {
                    ToastUtils.toast(AppContext.getContext(), R.string.follow_failed);
                    info.setIs_followed(false);
                    info.setFollowers_num(info.getFollowers_num() - 1);
                }
                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailed(Throwable t) {
                ToastUtils.toast(AppContext.getContext(), R.string.follow_failed);
                isFollowRequesting = false;
                info.setIs_followed(false);
                info.setFollowers_num(info.getFollowers_num() - 1);
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    protected void unFollow(final PersonalDataInfo info) {
        if (info == null)
            return;
        // Mirrors follow: a failure restores the followed flag and adds back the follower that
        // onFollowClick took away.
        isFollowRequesting = true;
        GotYou.instance().followTopic(String.valueOf(info.getTopic_id()), 0, new FSSubscriber<EntityBase>() {
            @Override
            public void onSuccess(EntityBase response) {
                isFollowRequesting = false;
                if (response.isOK()) {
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
            public void onFailed(Throwable t) {
                ToastUtils.toast(AppContext.getContext(), R.string.unfollow_failed);
                isFollowRequesting = false;
                info.setIs_followed(true);
                info.setFollowers_num(info.getFollowers_num() + 1);
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Linear search by item id. Returns the first match, or null when the list is empty or has no
     * match.
     */
    protected PersonalDataInfo getDiscoverById(final int videoId) {
        final List<PersonalDataInfo> data = getAdapter().getData();
        if (CollectionUtils.isEmpty(data))
            return null;
        for (final Iterator<PersonalDataInfo> iter = data.iterator(); iter.hasNext(); ) {
            final PersonalDataInfo info = iter.next();
            if (info == null)
                continue;
            if (info.getId() == videoId)
                return info;
        }
        return null;
    }

    /**
     * Compares the string form of each topic id, so themeId must be in that exact decimal form.
     * Returns the first match or null.
     */
    protected PersonalDataInfo getDiscoverByThemeId(final String themeId) {
        final List<PersonalDataInfo> data = getAdapter().getData();
        if (CollectionUtils.isEmpty(data))
            return null;
        for (final Iterator<PersonalDataInfo> iter = data.iterator(); iter.hasNext(); ) {
            final PersonalDataInfo info = iter.next();
            if (info == null)
                continue;
            if (TextUtils.equals(themeId, String.valueOf(info.getTopic_id())))
                return info;
        }
        return null;
    }


    @Subscribe
    public void onLikeResultRecv(final LikeUtils.LikeResult result) {
        final int position = result.getPosition();
        PersonalDataInfo discoverInfo = null;
        // Position -1 means the item is looked up by id. Otherwise the item at that position is
        // used, but only after its id is checked against the result.
        if (position == -1) {
            discoverInfo = getDiscoverById(result.getId());
        } else {
            discoverInfo = (PersonalDataInfo) getAdapter().getItem(position);
        }
        if (discoverInfo == null)
            return;
        if (discoverInfo.getId() == result.getId()) {
            // Sets the liked flag and adds one like; the result carries no count of its own.
            discoverInfo.setIs_liked(true);
            discoverInfo.setLiked_num(discoverInfo.getLiked_num() + 1);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onFollowResultRecv(final ThemeActivity.FollowResult result) {
        // Only the first item with that topic id is updated, even if several share it.
        final PersonalDataInfo discoverInfo = getDiscoverByThemeId(result.getId());
        if (discoverInfo == null)
            return;
        if (TextUtils.equals(String.valueOf(discoverInfo.getTopic_id()), result.getId())) {
            final int type = result.getType();
            // 1: followed, 2: unfollowed
            if (type == ThemeActivity.FollowResult.ACTION_TYPE_FOLLOW) {
                discoverInfo.setIs_followed(true);
                discoverInfo.setFollowers_num(discoverInfo.getFollowers_num() + 1);
            } else if (type == ThemeActivity.FollowResult.ACTION_TYPE_UNFOLLOW) {
                discoverInfo.setIs_followed(false);
                discoverInfo.setFollowers_num(discoverInfo.getFollowers_num() - 1);
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onCommentRecv(final CommentPopupWindow.CommentResult result) {
        final int type = result.getType();
        PersonalDataInfo discoverInfo = null;
        // 1: video comment, 2: topic comment
        if (type == CommentPopupWindow.CommentResult.ACTION_TYPE_VIDEO_COMMENT) {
            // For video comments, the id must be a decimal integer, or Integer.parseInt throws
            // NumberFormatException.
            discoverInfo = getDiscoverById(Integer.parseInt(result.getId()));
        } else if (type == CommentPopupWindow.CommentResult.ACTION_TYPE_TOPIC_COMMENT) {
            discoverInfo = getDiscoverByThemeId(result.getId());
        }
        if (discoverInfo == null)
            return;
        // Any other comment type leaves discoverInfo null and returns here.
        discoverInfo.setComment_num(discoverInfo.getComment_num() + 1);
        getAdapter().notifyDataSetChanged();
    }


    @Subscribe
    public void onWXShareSuccess(final ShareConstants.ShareEvent event) {
        String id = event.getId();
        String type = event.getType();
        PersonalDataInfo discoverInfo = null;
        // "video" events look the item up by a numeric id, and "topic" events by topic id. Any
        // other type changes nothing.
        if (TextUtils.equals(type, "video")) {
            discoverInfo = getDiscoverById(Integer.parseInt(id));
        } else if (TextUtils.equals(type, "topic")) {
            discoverInfo = getDiscoverByThemeId(id);
        }
        if (discoverInfo != null) {
            discoverInfo.setShare_num(discoverInfo.getShare_num() + 1);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        // Returned data without a retrieve_result_code list is ignored, and the current filter
        // stays.
        if (isShow) {
            // Filter result from InvitePhotographerInnerActivity. Only the page visible at that
            // moment applies it, and the request code is not checked. Any returned data carrying
            // retrieve_result_code is treated as a filter result; other results keep the filter.
            List<InviteNavigationEntity.RetrieveItem> selectItem = (List<InviteNavigationEntity.RetrieveItem>) data.getSerializableExtra("retrieve_result_code");
            if (selectItem == null) return;
            intentSelectItem = selectItem;
            // These local builders shadow the fields of the same name, which receive the results
            // further down.
            StringBuilder requestId = new StringBuilder();
            // Example: selectId "5" with picked items {id "12"} and {id "", order "o1"} gives
            // requestId "5,12," and requestOder "o1,". An empty selectId adds no prefix.
            if (!TextUtils.isEmpty(selectId)) {
                requestId.append(selectId).append(",");
            }
            StringBuilder requestOder = new StringBuilder();
            for (int i = 0; i < intentSelectItem.size(); i++) {
                if (!TextUtils.isEmpty(intentSelectItem.get(i).getId())) {
                    requestId.append(intentSelectItem.get(i).getId()).append(",");
                } else {
                    requestOder.append(intentSelectItem.get(i).getOrder()).append(",");
                }
            }
            this.requestId = requestId.toString();
            this.requestOder = requestOder.toString();
            isSearch = true;
            // A filter change restarts from page 1 as a search, so an empty result shows the
            // tappable no-data view.
            currentPage = 1;
            makeRequest("first");
        }
    }


}
