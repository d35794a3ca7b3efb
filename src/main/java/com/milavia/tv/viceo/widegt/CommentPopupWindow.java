/*
 * A bottom popup lists comments for either a video or a topic, loads them page by page through
 * GotYou, and lets a logged-in user post a new comment. The constructor stores ids for the chosen
 * mode, builds the views, wires the listeners and starts the first load. mPage and mComments are
 * shared by the load methods: page 0 shows the full-screen loading and prompt views, and later
 * pages use the last loaded comment's id as the start id. A posted comment is first added to the
 * top of the list, then sent; success posts a CommentResult on EventBus and failure removes the
 * comment again.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.AddCommentResultEntity;
import com.milavia.tv.fsnet.entity.gotyou.VideoCommentItemEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.adapter.CommentItemAdapter;
import com.milavia.tv.viceo.fragment.PersonalVideoFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentPopupWindow extends PopupWindow implements View.OnClickListener {
    private Activity mContext;

    private View mBackgroundView;

    private ImageView mCloseBtn;

    private SmartRefreshLayout mRefreshLayout;

    private RecyclerView mRecyclerView;

    private RelativeLayout mInputLayout;

    private PublishCommentModule mPublishCommentModule;

    private PageLoadingView mLoadingView;

    private CommentItemAdapter mAdapter;

    /**
     * Load-more checks this before it starts a request, and every load callback clears it.
     */
    private boolean mIsRequesting = false;

    /**
     * Backs the adapter and supplies the paging cursor from its last element; after the first page
     * it points to the list the server returned.
     */
    private List<VideoCommentItemEntity.Comment> mComments = new ArrayList<>();

    /**
     * Chooses the topic endpoints and ids, or the video ones with comment and reply ids.
     */
    private boolean mIsTopic = false;

    /**
     * Counts successful non-empty loads; 0 means the first page has not arrived, so errors use the
     * full-screen prompt and the start id stays "0".
     */
    private int mPage = 0;

    private TextView mPromptView;

    private TextView mTotalView;

    private View mTopShadowView;

    private String mTopicId;

    private String mVideoId;

    /**
     * Sent with the first video page only; loadComment resets it and mReplyId to "0" once mPage is
     * above 0, so a value such as "42" affects just that first request.
     */
    private String mCommentId;

    private String mReplyId;

    /**
     * The window height is the screen height minus the status bar, whatever the height argument
     * is; in topic mode videoId is the topic id and the comment and reply ids are ignored.
     */
    public CommentPopupWindow(Activity context, int width, int height, String videoId, String commentId, String replyId, boolean isTopic) {
        super(context);
        setWidth(width);
        setHeight(FSScreen.getScreenHeight(context) - FSScreen.getStatusBarHeight(context));
        if (isTopic) {
            mTopicId = videoId;
        } else {
            mVideoId = videoId;
            mCommentId = commentId;
            mReplyId = replyId;
        }
        mIsTopic = isTopic;

        mContext = context;
        // initView must run before setListener, which attaches to the views it finds, and the
        // first load must come after setListener because its callback uses mAdapter.
        initView(height);
        setListener();

        if (mIsTopic) {
            loadTopicComment();
        } else {
            loadComment();
        }

        // Together with the background drawable set in initView, this lets a tap outside the
        // window dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Passing "0" for both comment and reply id means the first video request targets no
     * particular comment.
     */
    public CommentPopupWindow(Activity context, int width, int height, String id, boolean isTopic) {
        this(context, width, height, id, "0", "0", isTopic);
    }

    private void initView(int height) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_comment_popup_window, null);
        mBackgroundView = contentView.findViewById(R.id.comment_background_view);
        mCloseBtn = contentView.findViewById(R.id.comment_window_close);
        mRefreshLayout = contentView.findViewById(R.id.comment_refresh_layout);
        mRefreshLayout.setHeaderHeight(1);
        mRecyclerView = contentView.findViewById(R.id.comment_recyclerview);
        mInputLayout = contentView.findViewById(R.id.comment_input_layout);
        mLoadingView = contentView.findViewById(R.id.comment_loading);
        mPromptView = contentView.findViewById(R.id.comment_empty_view);
        mTotalView = contentView.findViewById(R.id.comment_total_num);
        mTopShadowView = contentView.findViewById(R.id.top_shadow_view);

        // A PopupWindow needs some background for outside touches to dismiss it; an empty
        // ColorDrawable is transparent.
        setBackgroundDrawable(new ColorDrawable());
        setContentView(contentView);
        setAnimationStyle(R.style.anim_show_popup_window);

        mPublishCommentModule = new PublishCommentModule(mContext);
        // When the publish panel hides, refresh is switched on just long enough for autoRefresh to
        // fire onRefresh, which switches it off again.
        mPublishCommentModule.setmOnHidePublishComment(new PublishCommentModule.OnHidePublishComment() {
            @Override
            public void onHide() {
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.autoRefresh();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void setListener() {
        mCloseBtn.setOnClickListener(this);
        mBackgroundView.setOnClickListener(this);
        mTopShadowView.setOnClickListener(this);
        mInputLayout.setOnClickListener(this);
        // Pull-to-refresh stays off; paging goes through load-more, and the hide callbacks enable
        // refresh only briefly.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!mIsRequesting) {
                    if (mIsTopic) {
                        loadTopicComment();
                    } else {
                        loadComment();
                    }
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Turns refresh off again so that the user cannot pull to refresh after the
                // programmatic pulse.
                mRefreshLayout.setEnableRefresh(false);
                ToastUtils.toast(mContext, "onRefresh");
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new PersonalVideoFragment.SpacesItemDecoration(0, PersonalVideoFragment.SpacesItemDecoration.VERTICAL));
        // The adapter gets the same list object that mComments holds at this point, and the mode
        // flag.
        mAdapter = new CommentItemAdapter(mContext, mComments, mIsTopic);
        mAdapter.setmOnHidePublishComment(new PublishCommentModule.OnHidePublishComment() {
            @Override
            public void onHide() {
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.autoRefresh();
                mRefreshLayout.finishRefresh();
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mPublishCommentModule.setmOnPublishCommentHandler(new PublishCommentModule.OnPublishCommentHandler() {
            @Override
            public void onPublish(String text, final String id, boolean isTemp) {
                final VideoCommentItemEntity.Comment data = new VideoCommentItemEntity.Comment();
                data.setAvatar(FSUser.getInstance().getUserInfo().getData().getAvatar());
                data.setContent(text);
                data.setNickname(FSUser.getInstance().getUserInfo().getData().getNickname());
                data.setReplies_num(0);
                data.setReplies(new ArrayList<VideoCommentItemEntity.Reply>());
                // Integer.parseInt throws NumberFormatException if the stored user id is not a
                // whole number.
                data.setUser_id(Integer.parseInt(FSUser.getInstance().getUserInfo().getUser_id()));
                // Seconds since the epoch, cast to int to fit the entity's fields.
                data.setCreate_time((int) (System.currentTimeMillis() / 1000));
                data.setCurrent_time((int) (System.currentTimeMillis() / 1000));
                // Inserted at the top before the server call, so the comment shows at once; a
                // failed call takes it back.
                mAdapter.addTopData(data);
                mRecyclerView.smoothScrollToPosition(0);

                // The list may still be hidden behind the empty or loading views, so it is
                // revealed to show the new comment.
                if (mRecyclerView.getVisibility() == View.GONE) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                if (mLoadingView.getVisibility() == View.VISIBLE) {
                    mLoadingView.setVisibility(View.GONE);
                }
                if (mPromptView.getVisibility() == View.VISIBLE) {
                    mPromptView.setVisibility(View.GONE);
                }

                if (mIsTopic) {
                    GotYou.instance().addTopicComment(id, text, new FSSubscriber<AddCommentResultEntity>() {
                        @Override
                        public void onSuccess(AddCommentResultEntity addCommentResultEntity) {
                            // The local list is left as it is; other screens learn of the new
                            // comment through this event, which carries its type.
                            EventBus.getDefault().post(new CommentResult(id, CommentResult.ACTION_TYPE_TOPIC_COMMENT));
                        }

                        @Override
                        public void onFailed(Throwable t) {
                            // The comment was not saved: it is taken back and the user is told.
                            mComments.remove(data);
                            // A full refresh is needed because the removed item's position is not
                            // tracked.
                            mAdapter.notifyDataSetChanged();
                            ToastUtils.toast(mContext.getApplicationContext(), R.string.net_error);
                        }
                    });
                } else {
                    GotYou.instance().addComment(id, text, new FSSubscriber<AddCommentResultEntity>() {
                        @Override
                        public void onSuccess(AddCommentResultEntity addCommentResultEntity) {
                            EventBus.getDefault().post(new CommentResult(id, CommentResult.ACTION_TYPE_VIDEO_COMMENT));
                        }

                        @Override
                        public void onFailed(Throwable t) {
                            // The comment was not saved: it is taken back and the user is told.
                            mComments.remove(data);
                            mAdapter.notifyDataSetChanged();
                            ToastUtils.toast(mContext.getApplicationContext(), R.string.net_error);
                        }
                    });
                }
            }
        });
    }

    private void loadComment() {
        // "0" asks for the first page; later pages pass the id of the last comment already held,
        // for example "1057" if that is the last one.
        String startId = "0";
        if (mPage > 0) {
            VideoCommentItemEntity.Comment temp = mComments.get(mComments.size() - 1);
            if (temp != null) {
                startId = "" + temp.getId();
            }
            // After the first page, the server gets no comment or reply target.
            mCommentId = "0";
            mReplyId = "0";
        } else {
            // The first load covers the list with the loading view and blocks load-more until a
            // result arrives.
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.show(PageLoadingView.Type.LOADING);
            mRefreshLayout.setEnableLoadMore(false);
        }

        GotYou.instance().getComments(mVideoId, startId, mCommentId, mReplyId, new FSSubscriber<VideoCommentItemEntity>() {
            @Override
            public void onSuccess(VideoCommentItemEntity mEntityResult) {
                mIsRequesting = false;
                mRefreshLayout.finishLoadMore();
                // Only an empty first page shows the "no data" prompt; an empty later page takes
                // the else branch, appends nothing and still advances mPage.
                if ((mEntityResult == null || mEntityResult.getData().getComments() == null || mEntityResult.getData().getComments().size() == 0) && mPage == 0) {
                    mLoadingView.setVisibility(View.GONE);
                    mPromptView.setVisibility(View.VISIBLE);
                    mPromptView.setText(R.string.comment_no_data);
                    mTotalView.setVisibility(View.VISIBLE);
                    mTotalView.setText("评论");
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                    if (mLoadingView.getVisibility() == View.VISIBLE) {
                        mLoadingView.setVisibility(View.GONE);
                    }
                    if (mPromptView.getVisibility() == View.VISIBLE) {
                        mPromptView.setVisibility(View.GONE);
                    }
                    if (mRecyclerView.getVisibility() == View.GONE) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                    if (mEntityResult != null) {
                        if (mEntityResult.getData().getTotal() > 0) {
                            // With a total of 12 the header reads "全部评论(12)"; a total of 0 or less
                            // gives plain "评论".
                            mTotalView.setText("全部评论(" + mEntityResult.getData().getTotal() + ")");
                        } else {
                            mTotalView.setText("评论");
                        }
                    }
                    mTotalView.setVisibility(View.VISIBLE);
                    mRefreshLayout.setEnableLoadMore(true);
                    // The first page replaces the adapter data, and mComments is pointed at the
                    // same server list so the cursor and failed-post removal work on what is
                    // shown.
                    if (mPage == 0) {
                        mAdapter.setData(mEntityResult.getData().getComments());
                        mComments = mEntityResult.getData().getComments();
                    } else {
                        mAdapter.addData(mEntityResult.getData().getComments());
                    }
                    mPage++;
                }
            }

            @Override
            public void onFailed(Throwable t) {
                mIsRequesting = false;
                mRefreshLayout.finishLoadMore();
                if (mLoadingView.getVisibility() == View.VISIBLE) {
                    mLoadingView.setVisibility(View.GONE);
                }
                // On failure the prompt is made visible; its text is set only for page 0, while a
                // later page gets a toast when the network is down.
                if (mPromptView.getVisibility() == View.GONE) {
                    mPromptView.setVisibility(View.VISIBLE);
                }
                // 0 means no network connection
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    if (mPage == 0) {
                        mPromptView.setText(R.string.comment_net_error);
                    } else {
                        ToastUtils.toast(mContext.getApplicationContext(), R.string.net_error);
                    }
                } else {
                    if (mPage == 0) {
                        mPromptView.setText(R.string.comment_data_error);
                    }
                }
            }
        });
    }

    /**
     * Same flow as loadComment, but for topics the request carries only the topic id and the start
     * id.
     */
    private void loadTopicComment() {
        String startId = "0";
        if (mPage > 0) {
            // The last held comment's id is the cursor for the next page.
            VideoCommentItemEntity.Comment temp = mComments.get(mComments.size() - 1);
            if (temp != null) {
                startId = "" + temp.getId();
            }
        } else {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.show(PageLoadingView.Type.LOADING);
            mRefreshLayout.setEnableLoadMore(false);
        }

        GotYou.instance().getTopicComments(mTopicId, startId, new FSSubscriber<VideoCommentItemEntity>() {
            @Override
            public void onSuccess(VideoCommentItemEntity mEntityResult) {
                mIsRequesting = false;
                mRefreshLayout.finishLoadMore();
                // Empty first page: show the "no data" prompt with a plain header.
                if ((mEntityResult == null || mEntityResult.getData().getComments() == null || mEntityResult.getData().getComments().size() == 0) && mPage == 0) {
                    mLoadingView.setVisibility(View.GONE);
                    mPromptView.setVisibility(View.VISIBLE);
                    mPromptView.setText(R.string.comment_no_data);
                    mTotalView.setVisibility(View.VISIBLE);
                    mTotalView.setText("评论");
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                    if (mLoadingView.getVisibility() == View.VISIBLE) {
                        mLoadingView.setVisibility(View.GONE);
                    }
                    if (mPromptView.getVisibility() == View.VISIBLE) {
                        mPromptView.setVisibility(View.GONE);
                    }
                    if (mRecyclerView.getVisibility() == View.GONE) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                    if (mEntityResult != null) {
                        if (mEntityResult.getData().getTotal() > 0) {
                            mTotalView.setText("全部评论(" + mEntityResult.getData().getTotal() + ")");
                        } else {
                            mTotalView.setText("评论");
                        }
                    }
                    mTotalView.setVisibility(View.VISIBLE);
                    mRefreshLayout.setEnableLoadMore(true);
                    // Replaces the data on the first page and appends on later ones; mComments
                    // follows the first server list.
                    if (mPage == 0) {
                        mAdapter.setData(mEntityResult.getData().getComments());
                        mComments = mEntityResult.getData().getComments();
                    } else {
                        mAdapter.addData(mEntityResult.getData().getComments());
                    }
                    mPage++;
                }
            }

            @Override
            public void onFailed(Throwable t) {
                mIsRequesting = false;
                mRefreshLayout.finishLoadMore();
                if (mLoadingView.getVisibility() == View.VISIBLE) {
                    mLoadingView.setVisibility(View.GONE);
                }
                if (mPromptView.getVisibility() == View.GONE) {
                    mPromptView.setVisibility(View.VISIBLE);
                }
                // 0 means no network connection
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    // The first page uses the in-window prompt, later pages a toast, and neither
                    // appears for a non-network error on a later page.
                    if (mPage == 0) {
                        mPromptView.setText(R.string.comment_net_error);
                    } else {
                        ToastUtils.toast(mContext.getApplicationContext(), R.string.net_error);
                    }
                } else {
                    if (mPage == 0) {
                        mPromptView.setText(R.string.comment_data_error);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The close button, the dimmed background and the top shadow all dismiss; the input bar
        // opens the publish panel for the current video or topic, or starts the login screen.
        switch (v.getId()) {
            case R.id.comment_window_close:
            case R.id.comment_background_view:
            case R.id.top_shadow_view:
                dismiss();
                break;
            case R.id.comment_input_layout:
                if (FSUser.getInstance().isLogin()) {
                    if (mIsTopic) {
                        mPublishCommentModule.show(mTopicId, true, "");
                    } else {
                        mPublishCommentModule.show(mVideoId, true, "");
                    }
                } else {
                    LoginActivity.start(mContext);
                }
                break;

        }
    }

    /**
     * The EventBus payload sent after a successful post: id is the video or topic id, type is one
     * of the two constants below.
     */
    public static class CommentResult {
        public static final int ACTION_TYPE_VIDEO_COMMENT = 1;
        public static final int ACTION_TYPE_TOPIC_COMMENT = 2;

        String id;
        int type;

        public CommentResult(String id, int type) {
            this.id = id;
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
