/*
 * Shows one user's videos as a two-column staggered grid, loading them page by page from GotYou in
 * the chosen sort order. When the logged-in user views their own page, the grid starts with a
 * draft item. onActivityCreated reads the arguments, builds the grid, the adapter and the sort
 * popup, wires the listeners, and then requests the first page. mPage, mIsRequesting and
 * mRequestId are shared by loadData, the sort popup and the item click handler. mPage must track
 * the last loaded page, because the player is started with mPage - 1.
 */
package com.milavia.tv.viceo.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.MediaFileUtil;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsdb.FSDB;
import com.milavia.tv.fsdb.entity.EditFinalEntity;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalVideoEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.EditDraftsActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.VideoPlayActivity;
import com.milavia.tv.viceo.adapter.PersonalVideoAdapter;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.widegt.SortPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalVideoFragment extends PageTabFragment {
    /**
     * FIRST shows the loading view and turns off the host's load-more before the request. FIRST
     * and REFRESH replace the adapter data on success, while LOAD_MORE appends it. A failure
     * changes the page view only for FIRST; other modes just show a toast.
     */
    public enum LoadFormat{
        REFRESH,
        LOAD_MORE,
        FIRST
    }
    @BindView(R.id.personal_video_number)
    TextView mVideoNumber;
    @BindView(R.id.personal_video_sort)
    TextView mVideoSort;
    /**
     * Page to request next. It rises only after a non-empty response, so an empty page leaves it
     * unchanged and the next load asks for the same page again.
     */
    private int mPage = 1;
    private boolean mIsRequesting = false;
    /**
     * Each request captures ++mRequestId, and a callback whose captured id no longer matches is
     * dropped. For example, if request 3 is in flight and a sort change starts request 4, then 3's
     * response fails the 3 != 4 check and returns without touching the views or mPage.
     */
    private int mRequestId = 0;
    /**
     * Sent to the server as its toString() value; the default is TIME.
     */
    private PersonalHomePageActivity.SortWay mSortWay = PersonalHomePageActivity.SortWay.TIME;
    private PersonalVideoAdapter mVideoAdapter;
    /**
     * Used by the click handler to map positions to videos. It is replaced by the response list on
     * FIRST or REFRESH.
     */
    private List<PersonalVideoEntity.Video> mVideos = new ArrayList<>();
    private String mUserId;
    private SortPopupWindow mSortPopupWindow;
    /**
     * Mirrors whether the sort popup is showing, so one tap on the label can toggle it.
     */
    private boolean mIsShowSortPopWindow = false;
    /**
     * Set once the draft item has been removed, so that updateDraftData never calls
     * notifyItemRemoved(0) a second time.
     */
    private boolean mDraftAlreadyZero = false;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_video;
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here. getData must set mUserId before initView, because getFirstDraftData
        // compares against it. initView creates mVideoAdapter and mSortPopupWindow, which
        // setListener then uses.
        getData();
        initView();
        setListener();
        loadData(LoadFormat.FIRST);
    }

    private void getData(){
        //需要判断传递进来的数据是否正确
        Bundle data = getArguments();
        // If a key is missing, mUserId stays null and mHeight keeps its inherited value.
        if(data != null && data.containsKey("user_id")){
            mUserId = data.getString("user_id");
        }

        if(data != null && data.containsKey("fragment_height")){
            // mHeight is an inherited field, and isRecyclerViewFullInParent measures against it.
            mHeight = data.getInt("fragment_height");
        }
    }
    @Override
    protected void initView(){
        super.initView();
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        int space = getResources().getDimensionPixelSize(R.dimen.double_row_video_tab_dis);
        // In TWO_COL_GRID mode the gap is split between the columns and every item gets a bottom
        // gap of size space.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(space, SpacesItemDecoration.TWO_COL_GRID));
        mVideoAdapter = new PersonalVideoAdapter(mActivity.getApplicationContext(), mVideos, FSScreen.getScreenWidth(getActivity()));
        //添加第一个草稿item应该放在数据放在初始化之后
        mVideoAdapter.setmDraftEntity(getFirstDraftData());
        // The draft entity is null unless the logged-in user is viewing their own page and has
        // drafts. The count is the number of drafts stored for the logged-in user.
        mVideoAdapter.setmDraftCount(getDraftCount());
        mRecyclerView.setAdapter(mVideoAdapter);
        // The RecyclerView takes no part in nested scrolling, so the enclosing scroll container
        // does the scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        int screen_width = FSScreen.getScreenWidth(getActivity());
        // The popup is as wide as the screen, and its height comes from a dimension resource.
        int screen_height = mActivity.getResources().getDimensionPixelOffset(R.dimen.personal_sort_popwindow_height);
        mSortPopupWindow = new SortPopupWindow(mActivity.getApplicationContext(), new SortPopupWindow.OnSortItemClickListener() {
            @Override
            public void onClick(View view) {
                // An id not listed here leaves the sort as it is, but page 1 is still reloaded.
                switch (view.getId()){
                    case R.id.sort_public_date:
                        mSortWay = PersonalHomePageActivity.SortWay.TIME;
                        mVideoSort.setText(R.string.personal_video_sort_time);
                        break;
                    case R.id.sort_coin_num:
                        mSortWay = PersonalHomePageActivity.SortWay.COIN;
                        mVideoSort.setText(R.string.personal_video_sort_coin);
                        break;
                    case R.id.sort_like_num:
                        mSortWay = PersonalHomePageActivity.SortWay.LIKE;
                        mVideoSort.setText(R.string.personal_video_sort_vote);
                        break;
                }
                // Changing the sort restarts from page 1. A request still in flight is
                // superseded, and its response is ignored.
                mPage = 1;
                mIsRequesting = false;
                loadData(LoadFormat.FIRST);
                mSortPopupWindow.dismiss();
            }
        }, screen_width, screen_height, false);
    }

    private void setListener(){
        mVideoSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mIsShowSortPopWindow){
                    mSortPopupWindow.dismiss();
                    mVideoSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.personal_home_page_down, 0);
                    mIsShowSortPopWindow = false;
                }else {
                    // The popup drops down under the sort label, and the label's arrow turns to
                    // point up.
                    mSortPopupWindow.showAsDropDown(mVideoSort, 0, 0);
                    mVideoSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.personal_home_page_up, 0);
                    mIsShowSortPopWindow = true;
                }
            }
        });
        mVideoAdapter.setmOnItemClickListener(new PersonalVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // When a draft item is shown it takes adapter position 0, so the index shifts down
                // by one. For example, tapping adapter position 3 opens mVideos index 2.
                if(view.getId() == R.id.personal_item_layout){
                    if(getFirstDraftData() != null){
                        position--;
                    }
                    if(position >= 0 && position < mVideos.size()){
                        // The whole list goes to the player. mPage already points at the next
                        // page, so mPage - 1 is the last page loaded: after two successful loads
                        // mPage is 3 and the player gets 2.
                        List<BaseVideoInfo> baseVideoInfos = PlayerUtil.getBaseVideosFromPersonalVideos(mVideos, mUserId);
                        if (baseVideoInfos != null && baseVideoInfos.size() > 0) {
                            VideoPlayActivity.start(getActivity(),
                                    position,
                                    mPage - 1,
                                    baseVideoInfos,
                                    mSortWay, PlayerUtil.VideoTabType.PSERSONAL_HOME_VIDEOS,
                                    false);
                        }
                    }
                }else if(view.getId() == R.id.personal_draft_item_layout){
                    //点击草稿视频，进入草稿列表
                    EditDraftsActivity.startForResult(getActivity());
                }
            }
        });
        // This runs on every dismissal, including the one after a sort item is picked, so the
        // arrow and the flag are always reset.
        mSortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mVideoSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.personal_home_page_down, 0);
                mIsShowSortPopWindow = false;
            }
        });
    }

    /**
     * Sets the page that the next loadData call will request.
     */
    public void setPage(int page){
        mPage = page;
    }

    /**
     * Reads the database on every call. It returns the logged-in user's first draft only when
     * mUserId matches that user; otherwise it returns null.
     */
    private EditFinalEntity getFirstDraftData(){
        if(!FSUser.getInstance().isLogin()){
            return null;
        }
        List<EditFinalEntity> mEditFinalEntityList = FSDB.instance().getEditFinalApi().getAllEntity(FSUser.getInstance().getUserInfo().getUser_id());
        if(mEditFinalEntityList == null || mEditFinalEntityList.size() == 0){
            return null;
        }else {
            // mUserId is dereferenced here, so getData must have set it whenever drafts exist.
            if(mUserId.equals(FSUser.getInstance().getUserInfo().getUser_id())){
                return mEditFinalEntityList.get(0);
            }else {
                return null;
            }
        }
    }

    /**
     * Counts the logged-in user's drafts without comparing against mUserId, and returns 0 for a
     * null or empty list.
     */
    private int getDraftCount(){
        List<EditFinalEntity> mEditFinalEntityList = FSDB.instance().getEditFinalApi().getAllEntity(FSUser.getInstance().getUserInfo().getUser_id());
        if(mEditFinalEntityList != null && mEditFinalEntityList.size() != 0){
            return mEditFinalEntityList.size();
        }else {
            return 0;
        }
    }

    /**
     * Re-reads the drafts. If none remain, the draft slot is removed; otherwise the count text and
     * cover of the draft holder on screen are refreshed.
     */
    public void updateDraftData(){
        if(mDraftAlreadyZero){
            return;
        }
        mVideoAdapter.setmDraftEntity(getFirstDraftData());
        mVideoAdapter.setmDraftCount(getDraftCount());
        // Either test triggers removal. On another user's page the first draft is null, so the
        // slot is removed even when the count is above zero.
        if(getFirstDraftData() == null || getDraftCount() == 0){
            mDraftAlreadyZero = true;
            mVideoAdapter.notifyItemRemoved(0);
            //数据为空的状态
            if(mVideos.size() == 0){
                showErrorView(ErrorType.DATAEMPTY);
            }
            return;
        }
        // The cast relies on position 0 being the draft holder, which holds while a draft entity
        // exists.
        PersonalVideoAdapter.PersonalDraftHolder holder = (PersonalVideoAdapter.PersonalDraftHolder) mRecyclerView.findViewHolderForAdapterPosition(0);
        if(holder != null){
            holder.mVideoCount.setText("共" + getDraftCount() + "个视频");
        }
        // 草稿项不在屏幕上时没有可更新的封面
        if(holder == null){
            return;
        }

        Bitmap bitmap = null;
        // Only the first file is used. An image path is decoded directly, and anything else gets a
        // thumbnail made from the local video.
        if (MediaFileUtil.isImageFileType(getFirstDraftData().getFileList().get(0))) {
            bitmap = BitmapFactory.decodeFile(getFirstDraftData().getFileList().get(0));
        } else {
            bitmap = PlayerUtil.createLocalVideoThumbnail(getFirstDraftData().getFileList().get(0));
        }
        if(bitmap != null){
            holder.mDraftVideoImage.setImageBitmap(bitmap);
            holder.mDefaultView.setVisibility(View.GONE);
        }else {
            holder.mDefaultView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData(LoadFormat loadFormat) {
        // Only one request runs at a time, unless a sort change supersedes it. Both onSuccess and
        // onFailed clear the flag.
        if(mIsRequesting){
            return;
        }
        //数据加载过不再显示
        if(loadFormat == LoadFormat.FIRST){
            showErrorView(ErrorType.LOADING);
            if(getActivity() != null){
                ((PersonalHomePageActivity)getActivity()).enableLoadMore(false);
            }
        }
        mIsRequesting = true;
        final int requestId = ++mRequestId;
        // The page number and sort order are sent as strings; page 2, for example, becomes "2".
        GotYou.instance().getPersonalVideos(mUserId, "" + mPage, "" + mSortWay.toString(),
                new FSSubscriber<PersonalVideoEntity>() {
            @Override
            public void onSuccess(PersonalVideoEntity data) {
                if(requestId != mRequestId){
                    return;
                }
                mIsRequesting = false;
                // Posted before the response is checked, so the footer finishes whatever the
                // result.
                EventBus.getDefault().post(new FootRefreshFinished());
                if(data != null && data.getData() != null && data.getData().getVideos() != null && data.getData().getVideos().size() != 0){
                    showErrorView(ErrorType.NORMAL);
                    if(getActivity() != null){
                        ((PersonalHomePageActivity)getActivity()).enableLoadMore(true);
                    }
                    // The count label shows the server's total, not the number of items loaded.
                    mVideoNumber.setText("全部" + data.getData().getTotal() + "条");
                    if(loadFormat == LoadFormat.FIRST || loadFormat == LoadFormat.REFRESH){
                        mVideoAdapter.setData(data.getData().getVideos());
                        // mVideos now points at the response list, which the click handler indexes
                        // into.
                        mVideos = data.getData().getVideos();
                    }else {
                        mVideoAdapter.addData(data.getData().getVideos());
                    }
                    mPage++;
                }else {
                    // An empty LOAD_MORE page changes nothing, and mPage stays where it is.
                    if(loadFormat == LoadFormat.FIRST || loadFormat == LoadFormat.REFRESH){
                        // When a draft item exists, the page stays visible with a count of 0
                        // rather than showing the empty view.
                        if(getFirstDraftData() != null){
                            mVideoNumber.setText("全部0条");
                            showErrorView(ErrorType.NORMAL);
                        }else {
                            showErrorView(ErrorType.DATAEMPTY);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if(requestId != mRequestId){
                    return;
                }
                mIsRequesting = false;
                EventBus.getDefault().post(new FootRefreshFinished());
                // Reads a static network state to choose between the no-network message and the
                // data-error message.
                if(FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE){
                    if(loadFormat == LoadFormat.FIRST){//这里显示的是没有网络的提示语
                        if(getFirstDraftData() != null){
                            showErrorView(ErrorType.NORMAL);
                        }else {
                            showErrorView(ErrorType.NETERROR);
                        }
                    }else {//如果已经有数据的情况下，只是提示没有网络
                        ToastUtils.toast(mActivity.getApplicationContext(), R.string.net_error);
                    }
                }else {
                    if(loadFormat == LoadFormat.FIRST){//第一次加载失败，页面显示错误页面
                        if(getFirstDraftData() != null){
                            showErrorView(ErrorType.NORMAL);
                        }else {
                            showErrorView(ErrorType.DATAERROR);
                        }
                    }else {//如果已经有数据的情况下，只是提示数据加载失败
                        if(getActivity() != null){
                            ToastUtils.toast(getActivity().getApplicationContext(), R.string.error_no_data2);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isRecyclerViewFullInParent() {
        // The grid counts as full when it is at least as tall as mHeight minus the title height.
        // For example, with mHeight 1200 and a title of 100, it is full at 1100 or more.
        int otherHeight = mActivity.getResources().getDimensionPixelSize(R.dimen.personal_video_task_title_height);
        int recycleHeight = mRecyclerView.getHeight();
        return (mHeight - otherHeight) <= recycleHeight;
    }

    /**
     * Posted on EventBus after every response, failed or not, whether or not the page was empty.
     */
    public static class FootRefreshFinished{}

    /**
     * Sets each item's offsets from its adapter position according to the display mode given to
     * the constructor.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        public static final int HORIZONTAL = 0;
        public static final int VERTICAL = 1;
        public static final int TWO_COL_GRID = 2;
        public static final int VERTICAL2 = 3;
        public static final int TWO_COL_GRID2 = 4;
        public static final int FOUR_COL_GRID = 5;

        private int space;
        private int mDisplayMode;

        public SpacesItemDecoration(int space, int displayMode) {
            this.space = space;
            this.mDisplayMode = displayMode;
        }


        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            //figure out the index of this item in whole items.
            int index = parent.getChildViewHolder(view).getAdapterPosition();
            // itemCount includes the draft item when it is shown, so "last item" checks count it
            // too.
            int itemCount = state.getItemCount();
            setSpacingForDirection(outRect, parent.getLayoutManager(), index, itemCount);
        }

        private void setSpacingForDirection(Rect outRect, RecyclerView.LayoutManager layoutManager, int position, int itemCount) {
            switch (mDisplayMode) {
                case HORIZONTAL:
                    outRect.left = space;
                    // Every item gets a left gap, and only the last item also gets a right gap.
                    outRect.right = position == itemCount - 1 ? space : 0;
                    outRect.top = outRect.bottom = space;
                    break;
                case VERTICAL2:
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = position == 0 ? 0 : space;
                    outRect.bottom = position == itemCount - 1 ? space : 0;
                    break;
                case TWO_COL_GRID2:
                    // Even positions get a right margin of space/2 and odd positions a left margin
                    // of space/2. With space 20, neighbouring cells end up 10 + 10 = 20 apart.
                    if (position % 2 == 0) {
                        outRect.left = 0;
                        outRect.right = space / 2;
                    } else {
                        outRect.left = space / 2;
                        outRect.right = 0;
                    }
                    outRect.top = 0;
                    // Only the first two positions get a top gap in this mode.
                    if (position == 0 || position == 1) {
                        outRect.top = space;
                    }
                    outRect.bottom = space;
                    break;
                case FOUR_COL_GRID:
                    // All offsets are zero in this mode, so items sit flush against each other.
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = 0;
                    outRect.bottom = 0;
                    break;
                case TWO_COL_GRID:
                    if (position % 2 == 0) {
                        outRect.left = 0;
                        outRect.right = space / 2;
                    } else {
                        outRect.left = space / 2;
                        outRect.right = 0;
                    }
                    outRect.top = 0;
                    outRect.bottom = space;
                    break;
                case VERTICAL:
                    outRect.left = space;
                    outRect.right = space;
                    // The first item has no top gap, and only the last item has a bottom gap.
                    outRect.top = position == 0 ? 0 : space;
                    outRect.bottom = position == itemCount - 1 ? space : 0;
                    break;
                // An unknown mode leaves outRect as it was passed in.
                default:
                    break;
            }
        }
    }
}
