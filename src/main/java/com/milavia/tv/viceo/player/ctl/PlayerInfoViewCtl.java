/*
 * Drives the text and button overlay drawn over a short-video player. getView inflates a layout
 * chosen by the view mode and binds its views; init registers for like-result events. setData
 * resets the overlay and asks GotYou for the video's details; the success callback fills counts,
 * topic or planet, goods and publisher. Player callbacks show and hide the cover image, and
 * progress updates drive the goods popup. Button taps open popups after pausing the player and
 * recording that in mPauseForWindowOpen, so the dismiss callbacks resume only what this class
 * paused. A double tap on the gesture layer likes the video and blocks the other buttons for 500
 * ms.
 */
package com.milavia.tv.viceo.player.ctl;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fscommon.widget.LottieAnimateButton;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.gotyou.VideoInfo;
import com.milavia.tv.fsnet.rest.FSReport;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.player.PlayEntity;
import com.milavia.tv.viceo.player.PlayerGoodItemViewCtl;
import com.milavia.tv.viceo.player.PlayerMorePopupWindow;
import com.milavia.tv.viceo.ui.FSViceoApp;
import com.milavia.tv.viceo.utils.CollectVideoUtils;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.LikeAnimationUtil;
import com.milavia.tv.viceo.utils.LikeUtils;
import com.milavia.tv.viceo.utils.ShareDataBuildHelper;
import com.milavia.tv.viceo.utils.VideoCoverUtils;
import com.milavia.tv.viceo.widegt.CommentPopupWindow;
import com.milavia.tv.viceo.widegt.GoodsPopupWindow;
import com.milavia.tv.viceo.widegt.NormalDialog;
import com.milavia.tv.viceo.widegt.SharePopupWindow;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the player info interface and the callbacks of the more-menu, delete dialog, cover
 * loader and share popup, plus both dismiss listener types, so all of them report back to this one
 * object.
 */
public class PlayerInfoViewCtl implements IBasePlayerInfoInterface, PlayerMorePopupWindow.PlayerMorePopupWindowCallBack,
        NormalDialog.IOperateCallBack, DialogInterface.OnDismissListener, PopupWindow.OnDismissListener,
        VideoCoverUtils.VideoCoverLoadCallback, SharePopupWindow.SharePopupWindowCallBack,
        SharePopupWindow.SharePopupWindowCollectVideoCallBack {
    /**
     * Shown as a placeholder until playback loads; ViewDelayHandler sets it GONE, and onReset and
     * onVideoDeleted show it again.
     */
    @BindView(R.id.img_cover)
    ImageView mCoverImageView;
    /**
     * Passed as the parent for the heart animation and for the goods item controller.
     */
    @BindView(R.id.info_root)
    ConstraintLayout mInfoRootView;

    @BindView(R.id.like_btn)
    LottieAnimateButton mLikeBtn;
    @BindView(R.id.tv_like_num)
    TextView mLikeNum;
    @BindView(R.id.btn_comment)
    View mComment;
    @BindView(R.id.tv_comment_num)
    TextView mCommentNum;
    @BindView(R.id.btn_share)
    View mShare;
    @BindView(R.id.tv_share_num)
    TextView mShareNum;

    @BindView(R.id.btn_shop_img)
    RoundedImageView mBtnShopImage;
    @BindView(R.id.tv_shop_title)
    TextView mBtnShopTtile;

    /**
     * Created lazily in the success callback when the goods entry is flagged is_popup; while null,
     * checkGoodItemViewState does nothing.
     */
    PlayerGoodItemViewCtl mPlayerGoodItemViewCtl;

    @BindView(R.id.tv_publisher_name)
    TextView mPublisherName;
    @BindView(R.id.tv_video_desc)
    TextView mVideoDesc;
    @BindView(R.id.tv_topic_name)
    TextView mTopicName;
    @BindView(R.id.tv_topic_cash)
    TextView mTopicCash;
    @BindView(R.id.tv_coin)
    TextView mCoin;
    @BindView(R.id.tv_cash)
    TextView mCash;

    Activity mActivity;
    View mRootView;
    @BindView(R.id.ly_topic_area)
    View mTopicArea;

    /**
     * Notified with the video id once a delete request succeeds.
     */
    IMediaPlayer.IOnPlayerListener mIOnPlayerListener;
    /**
     * Created in getView, so any call that posts or removes messages must come after getView.
     */
    ViewDelayHandler mDelayHandler;
    /**
     * Set through setIMediaPlayer; read for the play state and used to pause, resume, toggle pause
     * and mark the video deleted.
     */
    IMediaPlayer mIMediaPlayer;

    /**
     * Entity passed to setData; its id is used for the info, comment and delete requests and to
     * match responses.
     */
    PlayEntity mBaseVideoInfo;
    /**
     * Null until a response whose id matches the current entity arrives, and set back to null on a
     * 401 response; the function buttons do nothing while it is null.
     */
    VideoInfo mVideoInfo;
    /**
     * 250x200 cropped cover bitmap loaded asynchronously and handed to the share helper; it may
     * still be null when sharing starts.
     */
    Bitmap mBitMapToShare;

    /**
     * When isCommentShow is set, the comment popup opens automatically as soon as the video
     * details arrive.
     */
    PlayerCommentEntity mPlayerCommentEntity;

    /**
     * True only while a popup that this class opened has paused the player; the dismiss handlers
     * resume only in that case, so a pause the user made is not undone.
     */
    boolean mPauseForWindowOpen = false;

    /**
     * Replaced on every request, including the retry.
     */
    FSSubscriber mFSSubscriber;
    /**
     * Both flags are cleared at the start of each request and pick which toast
     * isFunctionBtnClickable shows.
     */
    boolean mDeleted = false;
    boolean mRequestError = false;

    /**
     * Non-null while a delete confirmation is pending; the popup dismiss handler uses this to
     * leave playback paused.
     */
    private NormalDialog mNormalDialog;
    /**
     * Must be set through setViewMode before getView, because getView chooses the layout from it.
     */
    private int mViewMode = PlayerConstants.VIEW_MODE_PLAY_ACTIVITY;
    private ShareDataBuildHelper mShareDataBuildHelper;
    private int mTopicClickJump = TOPIC;//点击话题区域的跳转目标: 话题或星球
    private boolean hasRetry = false; //用于进入播放后，动态htpps数据请求，第一次失败，第二次成功/失败

    /**
     * Turned off in the no-info mode, which disables double-tap likes on the gesture layer.
     */
    private boolean mLikeSupport = true;
    /**
     * Created on the first successful response and reused for later videos.
     */
    VideoCoverUtils mVideoCoverUtils;

    /**
     * Parcelable carrier saying whether the comment popup should open on load and which comment
     * and reply it should refer to; both ids are passed on as strings.
     */
    public static class PlayerCommentEntity implements Parcelable {
        private boolean isCommentShow;
        private int refCommentID;
        private int refCommentReplyID;

        public PlayerCommentEntity() {
        }

        public PlayerCommentEntity(boolean isCommentShow, int refCommentID, int refCommentReplyID) {
            this.isCommentShow = isCommentShow;
            this.refCommentID = refCommentID;
            this.refCommentReplyID = refCommentReplyID;
        }

        public boolean isCommentShow() {
            return isCommentShow;
        }

        public void setCommentShow(boolean commentShow) {
            isCommentShow = commentShow;
        }

        public int getRefCommentID() {
            return refCommentID;
        }

        public void setRefCommentID(int refCommentID) {
            this.refCommentID = refCommentID;
        }

        public int getRefCommentReplyID() {
            return refCommentReplyID;
        }

        public void setRefCommentReplyID(int refCommentReplyID) {
            this.refCommentReplyID = refCommentReplyID;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The boolean is written as one byte, and the field order here must match the reading
            // order in the Parcel constructor.
            dest.writeByte(this.isCommentShow ? (byte) 1 : (byte) 0);
            dest.writeInt(this.refCommentID);
            dest.writeInt(this.refCommentReplyID);
        }

        /**
         * Reads fields in the same order writeToParcel wrote them; a non-zero byte means true.
         */
        protected PlayerCommentEntity(Parcel in) {
            this.isCommentShow = in.readByte() != 0;
            this.refCommentID = in.readInt();
            this.refCommentReplyID = in.readInt();
        }

        /**
         * Required by the Parcelable contract so the entity can be rebuilt from a Parcel, for
         * example when passed through an Intent.
         */
        public static final Creator<PlayerCommentEntity> CREATOR = new Creator<PlayerCommentEntity>() {
            @Override
            public PlayerCommentEntity createFromParcel(Parcel source) {
                return new PlayerCommentEntity(source);
            }

            @Override
            public PlayerCommentEntity[] newArray(int size) {
                return new PlayerCommentEntity[size];
            }
        };
    }

    /**
     * Stores the activity for later toasts, popups and navigation, and returns the root view for
     * the caller to attach.
     */
    @Override
    public View getView(Activity a) {
        mActivity = a;
        Log.e("PlayerInfoViewCtl", "Start Inflater view");
        // The play-activity and no-info modes use player_info_view; every other mode uses the home
        // layout.
        if (mViewMode == PlayerConstants.VIEW_MODE_PLAY_ACTIVITY || mViewMode == PlayerConstants.VIEW_MODE_NO_INFO) {
            mRootView = LayoutInflater.from(mActivity).inflate(R.layout.player_info_view, null);
        } else {
            mRootView = LayoutInflater.from(mActivity).inflate(R.layout.player_home_info_view, null);
        }
        // Binding must happen before any view field is touched, since the helper, the width limit
        // and the handler below all read bound views.
        ButterKnife.bind(this, mRootView);
        mShareDataBuildHelper = new ShareDataBuildHelper(mActivity);
        // Integer division runs first: a 1080 px wide screen gives 1080 / 5 = 216, times 3 = 648
        // px as the longest topic label.
        mTopicName.setMaxWidth(FSScreen.getScreenWidth(mActivity) / 5 * 3);
        // The handler keeps weak references to the cover and like button so queued messages do not
        // hold the views alive.
        mDelayHandler = new ViewDelayHandler(mCoverImageView, mLikeBtn);
        return mRootView;
    }

    /**
     * Registers for LikeUtils.LikeResult events; release must unregister this object.
     */
    @Override
    public void init() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void setIOnPlayerListener(IMediaPlayer.IOnPlayerListener listener) {
        mIOnPlayerListener = listener;
    }

    /**
     * Resets the retry flag and the views for the new entity, hides like, share and comment
     * controls in the no-info mode, then starts the details request.
     */
    @Override
    public void setData(PlayEntity baseInfo) {
        // Cleared here so that each new video gets exactly one retry after a failed request.
        hasRetry = false;
        mBaseVideoInfo = baseInfo;
        initViews();
        if (mViewMode == PlayerConstants.VIEW_MODE_NO_INFO) {
            mLikeSupport = false;

            mLikeBtn.setVisibility(View.GONE);
            mLikeNum.setVisibility(View.GONE);

            mShare.setVisibility(View.GONE);
            mShareNum.setVisibility(View.GONE);

            mComment.setVisibility(View.GONE);
            mCommentNum.setVisibility(View.GONE);
        }
        requestExtraVideoData();
    }

    /**
     * Puts the overlay back into its placeholder state before the details arrive; INVISIBLE keeps
     * each view's layout space, so the overlay does not shift when data fills in.
     */
    private void initViews() {
        mCoverImageView.setVisibility(View.VISIBLE);
        mCoverImageView.setImageResource(R.drawable.player_default_bg);

        mTopicArea.setVisibility(View.INVISIBLE);
        mPublisherName.setVisibility(View.INVISIBLE);
        mVideoDesc.setVisibility(View.INVISIBLE);
        mCoin.setVisibility(View.INVISIBLE);
        mCash.setVisibility(View.INVISIBLE);
        mBtnShopImage.setVisibility(View.INVISIBLE);
        mBtnShopTtile.setVisibility(View.INVISIBLE);
        mLikeBtn.setToStart();
        mShareNum.setText(mActivity.getString(R.string.player_share));
        mCommentNum.setText(mActivity.getString(R.string.player_comment));
        // The gesture layer gets the tap listener that tells single taps (pause) from double taps
        // (like).
        mPlayerGesture.setOnTouchListener(mLikedOnTouch);
    }

    @Override
    public void setViewMode(int viewMode) {
        this.mViewMode = viewMode;
    }

    /**
     * Brings back the placeholder image so no frame of the deleted video stays on screen.
     */
    @Override
    public void onVideoDeleted() {
        mCoverImageView.setVisibility(View.VISIBLE);
        mCoverImageView.setImageResource(R.drawable.player_default_bg);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadProgress(int percent) {

    }

    /**
     * Shows the cover only if it is INVISIBLE and the player is missing or not Started; a cover
     * already set GONE after load end stays hidden, so a late cover load cannot cover running
     * video.
     */
    @Override
    public void onLoadCoverSuccess() {
        if (mCoverImageView.getVisibility() == View.INVISIBLE) {
            if (mIMediaPlayer == null ||
                    mIMediaPlayer.getPlayState() != IAliyunVodPlayer.PlayerState.Started) {
                mCoverImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setIMediaPlayer(IMediaPlayer mediaPlayer) {
        this.mIMediaPlayer = mediaPlayer;
    }

    @Override
    public void onPause(boolean pause) {

    }

    /**
     * Shows the cover again only when details were loaded, since only then was a cover image
     * requested.
     */
    @Override
    public void onReset() {
        if (mVideoInfo != null) {
            mCoverImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNoNetNotice() {

    }

    @Override
    public void showMobileDataPlayNotice() {

    }

    @Override
    public void showStopOnPlayFinish(boolean stopOnPlayFinish) {

    }

    @Override
    public void onChangeQualitySuccess(String quality) {

    }

    @Override
    public void onChangeQualityFail(int code, String msg) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoadEnd() {
        onLoadEnd(true);
    }

    /**
     * With auto-hide the cover is hidden 400 ms after load end, which gives the first frames time
     * to draw; otherwise it is hidden on the next message loop pass.
     */
    @Override
    public void onLoadEnd(boolean autoHideCover) {
        if (autoHideCover) {
            mDelayHandler.sendEmptyMessageDelayed(HANDLER_HIDE_COVER, 400);
        } else {
            mDelayHandler.sendEmptyMessage(HANDLER_HIDE_COVER);
        }
    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onError(int code, int extra, String msg) {

    }

    /**
     * Each progress tick feeds the goods popup logic, which throttles itself.
     */
    @Override
    public void onPlayerProgressUpdate(long position, long cacheProgress, boolean isSeeking) {
        checkGoodItemViewState(position, cacheProgress, isSeeking);
    }

    /**
     * Clears the error flags, then fetches the details; the subscriber writes into this object's
     * fields when the response arrives on the callback thread.
     */
    private void requestExtraVideoData() {
        mDeleted = false;
        mRequestError = false;
        mFSSubscriber = new FSSubscriber<VideoInfo>() {
            @Override
            public void onSuccess(VideoInfo videoInfo) {
                // A 401 code is treated as a deleted video: details are dropped, the player is
                // told, and later button taps show the deleted-video notice.
                if (videoInfo.getCode() == 401) {
                    mVideoInfo = null;
                    if (mIMediaPlayer != null) {
                        mIMediaPlayer.markVideoDeleted();
                    }
                    mDeleted = true;
                    return;
                } else if (videoInfo.getCode() != 200) {
                    mRequestError = true;
                    return;
                }

                if (videoInfo.getData() != null) {
                    //校验id
                    if (videoInfo.getData().getId() != mBaseVideoInfo.getId()) {
                        return;
                    }
                    mVideoInfo = videoInfo;

                    if (mVideoCoverUtils == null) {
                        mVideoCoverUtils = new VideoCoverUtils();
                    }
                    // The cover is derived from the play URL and this object is passed as the load
                    // callback.
                    mVideoCoverUtils.displayVideoCover(mCoverImageView, mVideoInfo.getData().getPlayurl(),
                            PlayerInfoViewCtl.this);
                    // The no-info mode stops after the cover; counts, labels and goods stay in
                    // their hidden state.
                    if (mViewMode == PlayerConstants.VIEW_MODE_NO_INFO) {
                        return;
                    }

                    // Opens the comment popup automatically, which goes through the same guards as
                    // a tap.
                    if (mPlayerCommentEntity != null && mPlayerCommentEntity.isCommentShow) {
                        showComment();
                    }
                    // The bitmap arrives later through onResourceReady; an exception while
                    // building the request is only printed, and the share thumbnail is left null.
                    try {
                        Glide.with(mActivity).load(mVideoInfo.getData().getCover()).asBitmap().centerCrop().override
                                (250, 200).into(new SimpleTarget<Bitmap>(250, 200) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                mBitMapToShare = resource;
                            }
                        });
                    } catch (Exception error) {
                        error.printStackTrace();
                    }
                    // A count above zero is shown as a number, for example 12 shows "12"; zero or
                    // below shows the "like" label.
                    if (videoInfo.getData().getLiked_num() > 0) {
                        mLikeNum.setText("" + videoInfo.getData().getLiked_num());
                    } else {
                        mLikeNum.setText(mActivity.getString(R.string.player_like));
                    }

                    // Coin and cash are filled only in the play-activity mode; a zero coin count
                    // keeps its space (INVISIBLE) while zero cash removes it (GONE).
                    if (mViewMode == PlayerConstants.VIEW_MODE_PLAY_ACTIVITY) {
                        if (videoInfo.getData().getCoin_num() == 0) {
                            mCoin.setVisibility(View.INVISIBLE);
                        } else {
                            DataUtils.setDiamond(mCoin, videoInfo.getData().getCoin_num(), 2);
                            mCoin.setVisibility(View.VISIBLE);
                        }

                        if (videoInfo.getData().getRmb_num() == 0) {
                            mCash.setVisibility(View.GONE);
                        } else {
                            mCash.setText("" + videoInfo.getData().getRmb_num());
                            mCash.setVisibility(View.VISIBLE);
                        }
                    }

                    // 点赞按钮使用 mLikeBtn.setEnable(false); 关闭点击, 通过 PlayerInfoViewCtl mLikedOnTouch 纳入.
                    mLikeBtn.setEnable(false);

                    // Restores the liked or unliked icon from the server state without playing the
                    // animation.
                    if (videoInfo.getData().isIs_liked()) {
                        mLikeBtn.setToEnd();
                    } else {
                        mLikeBtn.setToStart();
                    }

                    if (videoInfo.getData().getShare_num() == 0) {
                        mShareNum.setText(mActivity.getString(R.string.player_share));
                    } else {
                        mShareNum.setText("" + videoInfo.getData().getShare_num());
                    }

                    if (videoInfo.getData().getComment_num() == 0) {
                        mCommentNum.setText(mActivity.getString(R.string.player_comment));
                    } else {
                        mCommentNum.setText("" + videoInfo.getData().getComment_num());
                    }

                    // An empty name removes the description line entirely.
                    if (!TextUtils.isEmpty(mVideoInfo.getData().getName())) {
                        mVideoDesc.setText(mVideoInfo.getData().getName());
                        mVideoDesc.setVisibility(View.VISIBLE);
                    } else {
                        mVideoDesc.setVisibility(View.GONE);
                    }

                    // Topic mode shows the topic with its icon and optional prize, zone mode shows
                    // the planet, and the fallback prefers the planet and then the topic; if
                    // neither name exists the area stays INVISIBLE from initViews. mTopicClickJump
                    // records where a tap on the area goes.
                    if (mViewMode == PlayerConstants.VIEW_MODE_TOPIC && !TextUtils.isEmpty(videoInfo.getData().getTopic_name())) {
                        mTopicName.setText(videoInfo.getData().getTopic_name());

                        Drawable drawable = mActivity.getResources().getDrawable(R.drawable.player_ic_topic);
                        mTopicName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        // The topic chip has an icon, so it uses 2 dp on both sides; the planet
                        // chip has no icon and uses 7 dp on the left instead.
                        mTopicName.setPadding(FSScreen.dip2px(mActivity, 2), 0, FSScreen.dip2px(mActivity, 2), 0);

                        mTopicArea.setVisibility(View.VISIBLE);

                        mTopicClickJump = TOPIC;
                        // The prize label shows only when the amount is above zero.
                        if (videoInfo.getData().getTopic_rmb() > 0) {
                            mTopicCash.setVisibility(View.VISIBLE);
                            mTopicCash.setText(DataUtils.formatTopicMoney(videoInfo.getData().getTopic_rmb()));
                        } else {
                            mTopicCash.setVisibility(View.INVISIBLE);
                        }

                        mTopicName.setBackgroundResource(R.drawable.player_bg_topic);
                    } else if (mViewMode == PlayerConstants.VIEW_MODE_ZONE && !TextUtils.isEmpty(videoInfo.getData().getPlanet_name())) {
                        mTopicName.setText(videoInfo.getData().getPlanet_name());
                        mTopicName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        mTopicName.setPadding(FSScreen.dip2px(mActivity, 7), 0, FSScreen.dip2px(mActivity, 2), 0);

                        mTopicArea.setVisibility(View.VISIBLE);

                        mTopicClickJump = PLANET;
                        mTopicCash.setVisibility(View.INVISIBLE);

                        mTopicName.setBackgroundResource(R.drawable.player_bg_topic);
                    } else {
                        if (!TextUtils.isEmpty(videoInfo.getData().getPlanet_name())) {
                            mTopicName.setText(videoInfo.getData().getPlanet_name());
                            mTopicName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            mTopicName.setPadding(FSScreen.dip2px(mActivity, 7), 0, FSScreen.dip2px(mActivity, 2), 0);

                            mTopicArea.setVisibility(View.VISIBLE);

                            mTopicClickJump = PLANET;
                            mTopicCash.setVisibility(View.INVISIBLE);
                        } else if (!TextUtils.isEmpty(videoInfo.getData().getTopic_name())) {
                            mTopicName.setText(videoInfo.getData().getTopic_name());
                            Drawable drawable = mActivity.getResources().getDrawable(R.drawable.player_ic_topic);
                            mTopicName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            mTopicName.setPadding(FSScreen.dip2px(mActivity, 2), 0, FSScreen.dip2px(mActivity, 2), 0);
                            mTopicArea.setVisibility(View.VISIBLE);

                            mTopicClickJump = TOPIC;
                            if (videoInfo.getData().getTopic_rmb() > 0) {
                                mTopicCash.setVisibility(View.VISIBLE);
                                mTopicCash.setText(DataUtils.formatTopicMoney(videoInfo.getData().getTopic_rmb()));
                            } else {
                                mTopicCash.setVisibility(View.INVISIBLE);
                            }
                        }
                        mTopicName.setBackgroundResource(R.drawable.player_bg_topic);
                    }

                    // The shop button appears only when the goods count is positive and a goods
                    // entry exists.
                    if (videoInfo.getData().getGoods_num() <= 0 || videoInfo.getData().getGoods() == null) {
                        mBtnShopImage.setVisibility(View.INVISIBLE);
                        mBtnShopTtile.setVisibility(View.INVISIBLE);
                    } else {
                        FSImageLoader.display(mActivity, videoInfo.getData().getGoods().getCover(), mBtnShopImage);
                        // One item shows its promotional price with a yuan sign, or an info label
                        // when its price is zero; two or more show the count, for example "3" in
                        // the goods-count string.
                        if (videoInfo.getData().getGoods_num() == 1) {
                            if (videoInfo.getData().getGoods().getPrice() == 0) {
                                mBtnShopTtile.setText(R.string.player_goods_info);
                            } else {
                                mBtnShopTtile.setText("¥" + DataUtils.getFormatMoneyEntity(videoInfo.getData()
                                        .getGoods().getPromo_price()));
                            }
                        } else {
                            mBtnShopTtile.setText(mActivity.getString(R.string.player_goods_num_info, String
                                    .valueOf(videoInfo.getData().getGoods_num())));
                        }
                        mBtnShopImage.setVisibility(View.VISIBLE);
                        mBtnShopTtile.setVisibility(View.VISIBLE);
                    }

                    mPublisherName.setVisibility(View.VISIBLE);
                    mPublisherName.setText("@" + videoInfo.getData().getNickname());
                    // Resets the throttle baseline for the new video, so the first goods check
                    // runs once playback reaches 400 ms.
                    lastCheckPos = 0L;
                    // The goods popup controller is set up and enabled only for goods flagged
                    // is_popup; otherwise an existing controller is disabled so the next progress
                    // check hides it.
                    if (videoInfo.getData().getGoods() != null && videoInfo.getData().getGoods().is_popup()) {
                        if (mPlayerGoodItemViewCtl == null) {
                            mPlayerGoodItemViewCtl = new PlayerGoodItemViewCtl();
                        }
                        mPlayerGoodItemViewCtl.init(mActivity, mBtnShopImage, mInfoRootView, videoInfo,
                                onGoodItemDismissListener);
                        mPlayerGoodItemViewCtl.setEnable(true);
                    } else {
                        if (mPlayerGoodItemViewCtl != null) {
                            mPlayerGoodItemViewCtl.setEnable(false);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                mRequestError = true;
                if (!hasRetry) {
                    hasRetry = true;
                    requestExtraVideoData();
                }
            }
        };
        // Asks for the details of the current entity's id; the result arrives in the subscriber
        // above.
        GotYou.instance().getVideoInfo(mBaseVideoInfo.getId(), mFSSubscriber);
    }

    @OnClick(2131297709)
    void jumpToPersonalHomePage() {
        // Ignored during the 500 ms after a double-tap like, so taps in that window only add
        // hearts.
        if (isKeepLiked) {
            return;
        }
        if (mVideoInfo == null) {
            return;
        }

        boolean isPaikeRole = false;
        // Role 2 opens the other home-page activity; all other roles open the regular one.
        if (mVideoInfo.getData().getRole() == 2) {
            isPaikeRole = true;
        }
        // The last argument says whether the page is the viewer's own, and it can only be true
        // when a logged-in user's id equals the publisher's id.
        if (FSUser.getInstance().isLogin() && FSUser.getInstance().getUserInfo() != null) {
            if (isPaikeRole) {
                PaikePersonalHomePageActivity.start(mActivity, mVideoInfo.getData().getUser_id(), TextUtils.equals
                        (FSUser.getInstance().getUserInfo().getUser_id(), mVideoInfo.getData().getUser_id()));
            } else {
                PersonalHomePageActivity.start(mActivity, mVideoInfo.getData().getUser_id(), TextUtils.equals(FSUser
                        .getInstance().getUserInfo().getUser_id(), mVideoInfo.getData().getUser_id()));
            }
        } else {
            if (isPaikeRole) {
                PaikePersonalHomePageActivity.start(mActivity, mVideoInfo.getData().getUser_id(), false);

            } else {
                PersonalHomePageActivity.start(mActivity, mVideoInfo.getData().getUser_id(), false);
            }
        }
    }

    @Override
    public void setPlayerCommentEntity(PlayerCommentEntity playerCommentEntity) {
        this.mPlayerCommentEntity = playerCommentEntity;
    }

    /**
     * Also called from the details callback when a comment entity asks for it; the refs default to
     * 0 when no entity was set.
     */
    @OnClick({R.id.btn_comment, R.id.tv_comment_num})
    void showComment() {
        if (isKeepLiked) {
            return;
        }
        // Cancels a pending single-tap pause so it cannot fire after this tap, then pauses for the
        // popup before the clickability check.
        clearPauseVideo();
        setPauseVideoForFunBtnClick();
        if (!isFunctionBtnClickable()) {
            return;
        }
        if (mVideoInfo == null) {
            return;
        }
        int refCommentID = 0;
        int refCommentReplyID = 0;
        if (mPlayerCommentEntity != null) {
            refCommentID = mPlayerCommentEntity.getRefCommentID();
            refCommentReplyID = mPlayerCommentEntity.getRefCommentReplyID();
        }

        int commentHeight = (int) mActivity.getResources().getDimension(R.dimen.comment_popup_window_height);
        try {
            CommentPopupWindow commentPopupWindow = new CommentPopupWindow(mActivity, FSScreen.getScreenWidth
                    (mActivity), commentHeight, mBaseVideoInfo.getId() + "", refCommentID + "", refCommentReplyID +
                    "", false);
            commentPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
            // Dismissal goes to onDismiss(), which resumes playback if this class paused it and
            // restores the window alpha.
            commentPopupWindow.setOnDismissListener(this);
        } catch (Exception error) {

        }

    }

    @OnClick({R.id.btn_share, R.id.tv_share_num})
    public void shareVideo() {
        if (isKeepLiked) {
            return;
        }
        clearPauseVideo();
        setPauseVideoForFunBtnClick();
        if (!isFunctionBtnClickable()) {
            return;
        }
        if (mVideoInfo == null) {
            return;
        }

        // isMy is true only in the play-activity mode when the logged-in user published the video.
        boolean isMy = false;
        if (mViewMode == PlayerConstants.VIEW_MODE_PLAY_ACTIVITY && FSUser.getInstance().isLogin() && FSUser.getInstance().getUserInfo().getUser_id()
                .equals("" + mVideoInfo.getData().getUser_id())) {
            isMy = true;
        }
        PopupWindow sharePopupWindow = mShareDataBuildHelper.shareVideo(String.valueOf(mVideoInfo.getData().getId()),
                mVideoInfo.getData().getName(), mVideoInfo.getData().getShare_url(),
                mVideoInfo.getData().getPlayurl(), isMy, mBitMapToShare, mVideoInfo.getData().getCover(),
                mRootView);
        // The helper may return null, and only a non-null result is cast and wired to this
        // object's callbacks.
        if (sharePopupWindow != null) {
            SharePopupWindow window = (SharePopupWindow) sharePopupWindow;
            // The collected state is always reset to false before the popup is used.
            window.setVideoCollected(false);
            sharePopupWindow.setOnDismissListener(this);
            window.setSharePopupWindowCallBack(this);
            window.setSharePopupWindowCollectVideoCallBack(this);
        }
    }

    /**
     * Tap on the like button or its count; the tap-disable call below keeps later touches routed
     * through the gesture layer.
     */
    @OnClick({R.id.like_btn, R.id.tv_like_num})
    protected void onLikeBtnClick() {
        if (isKeepLiked) {
            return;
        }
        clearPauseVideo();
        performLikeClicked(true);
        // 关闭原有点击功能
        mLikeBtn.setEnable(false);
    }

    /**
     * hasToast is false on the double-tap path, so repeated taps on a liked video or while offline
     * give no toast and never open the login screen.
     */
    private void performLikeClicked(boolean hasToast) {
        if (!isFunctionBtnClickable()) {
            return;
        }
        if (mVideoInfo == null) {
            return;
        }
        if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
            if (hasToast) {
                ToastUtils.toast(mActivity, R.string.player_no_net_toast);
            }
            return;
        }
        if (FSUser.getInstance().isLogin()) {
            if (!mVideoInfo.getData().isIs_liked()) {
                // Only the request and animation happen here; the count and liked flag change when
                // the LikeResult event arrives in onLikeResultRecv.
                LikeUtils.like(mVideoInfo);
                mLikeBtn.playAnimation();
            } else {
                // 只有需要反馈时才toast
                if (hasToast) {
                    ToastUtils.toast(FSViceoApp.mFSViceoApp, R.string.click_liked_video_desc);
                }
            }
        } else {
            if (hasToast) {
                LoginActivity.start(mActivity);
            }
        }
    }

    /**
     * EventBus delivery of like results; results for other video ids are ignored, and a match
     * marks the video liked and adds one to the count, for example 12 becomes 13.
     */
    @Subscribe
    public void onLikeResultRecv(LikeUtils.LikeResult likeResult) {
        if (mVideoInfo != null && mLikeNum != null && mLikeBtn != null) {
            if (likeResult.getId() == mVideoInfo.getData().getId()) {
                mVideoInfo.getData().setIs_liked(true);
                mVideoInfo.getData().setLiked_num(mVideoInfo.getData().getLiked_num() + 1);
                mLikeNum.setText("" + mVideoInfo.getData().getLiked_num());
            }
        }

    }

    /**
     * Uses the target chosen when the details were filled in; it stays TOPIC by default.
     */
    @OnClick(R.id.ly_topic_area)
    void jumpToTopicActivity() {
        if (isKeepLiked) {
            return;
        }
        setPauseVideoForFunBtnClick();
        if (mVideoInfo == null) {
            return;
        }
        if (mTopicClickJump == TOPIC) {
            ThemeActivity.start(mActivity, mVideoInfo.getData().getTopic_id() + "", false);
        } else {
            PlanetActivity2.start(mActivity, "" + mVideoInfo.getData().getPlanet_id(), PersonalHomePageActivity
                    .FragmentType.VIDEO);
        }
    }

    /**
     * Reports the goods tap with source "play" in the play-activity and no-info modes and
     * "recommend" otherwise, then opens the goods popup from the bottom.
     */
    @OnClick(2131296374)
    void showShopItems() {
        if (isKeepLiked) {
            return;
        }
        if (mVideoInfo.getData().getGoods() == null || mVideoInfo.getData().getGoods_num() == 0) {
            return;
        }
        clearPauseVideo();
        setPauseVideoForFunBtnClick();
        if (mViewMode == PlayerConstants.VIEW_MODE_PLAY_ACTIVITY || mViewMode == PlayerConstants.VIEW_MODE_NO_INFO) {
            FSReport.instance().reportGood("play", "video", mVideoInfo.getData().getId() + "", mVideoInfo.getData()
                    .getGoods().getId() + "", mVideoInfo.getData().getGoods().getNum_iid(), "" + mVideoInfo.getData()
                    .getPlatform(), "window");
        } else {
            FSReport.instance().reportGood("recommend", "video", mVideoInfo.getData().getId() + "", mVideoInfo
                    .getData().getGoods().getId() + "", mVideoInfo.getData().getGoods().getNum_iid(), "" + mVideoInfo
                    .getData().getPlatform(), "window");
        }
        GoodsPopupWindow popupWindow = new GoodsPopupWindow(mActivity, mActivity, mVideoInfo.getData()
                .getGoods_num(), "video", mVideoInfo.getData().getId() + "");
        popupWindow.showFromBottom(mRootView);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the goods popup resumes playback only if this class paused it.
                resumePlayerOnPopupWindowDismiss();
            }
        });
    }

    /**
     * Does nothing when there is no player or it is already paused, so mPauseForWindowOpen stays
     * false and a user's pause survives the popup closing.
     */
    private void setPauseVideoForFunBtnClick() {
        if (mIMediaPlayer == null || mIMediaPlayer.getPlayState() == IAliyunVodPlayer.PlayerState.Paused) {
            return;
        }
        // Removes any queued single-tap toggle so it cannot resume the player right after this
        // pause.
        clearPauseVideo();
        mIMediaPlayer.pause(false);
        this.mPauseForWindowOpen = true;
    }

    /**
     * Clears the flag in every case so a later dismiss cannot resume again.
     */
    private void resumePlayerOnPopupWindowDismiss() {
        if (mPauseForWindowOpen && mIMediaPlayer != null) {
            mIMediaPlayer.resume();
        }
        mPauseForWindowOpen = false;
    }

    /**
     * Drops the subscriber reference, cancels a pending cover hide, unregisters from EventBus and
     * frees the share helper and bitmap.
     */
    @Override
    public void release() {
        if (mFSSubscriber != null) {
            mFSSubscriber = null;
        }
        if (mDelayHandler != null) {
            mDelayHandler.removeMessages(HANDLER_HIDE_COVER);
        }
        EventBus.getDefault().unregister(this);
        mShareDataBuildHelper.destroy();
        mBitMapToShare = null;
    }

    /**
     * Called from the share popup; uses the entity id, so it works even before the details arrive.
     */
    @Override
    public void collectVideo(int type) {
        if (mBaseVideoInfo != null) {
            CollectVideoUtils.collectVideo(mActivity, type, String.valueOf(mBaseVideoInfo.getId()));
        }
    }

    /**
     * Routes to the same path as the share button, including its guards and pause.
     */
    @Override
    public void shareToWechatFriend() {
        shareVideo();
    }

    /**
     * Shows a confirmation dialog that reports back to okay or cancel and resumes playback through
     * onDismiss(DialogInterface).
     */
    @Override
    public void deleteVideo() {
        mNormalDialog = new NormalDialog(mActivity, R.style.normal_dialog_style, this);
        mNormalDialog.setContent(mActivity.getResources().getString(R.string.player_del_video_dialog_content));
        mNormalDialog.setOnDismissListener(this);
        mNormalDialog.show();
    }

    /**
     * With no network the dialog stays open and only a toast is shown; otherwise it is dismissed
     * before the delete request is sent.
     */
    @Override
    public void okay() {
        if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
            ToastUtils.toast(mActivity, R.string.player_toast_no_net);
            return;
        }
        if (mNormalDialog != null && mNormalDialog.isShowing()) {
            mNormalDialog.dismiss();
        }
        GotYou.instance().delVideo(mBaseVideoInfo.getId() + "", new FSSubscriber<EntityBase>() {

            @Override
            public void onSuccess(EntityBase entityBase) {
                // The listener is told only when the server says OK, and the success toast shows
                // only when a listener exists.
                if (entityBase.isOK()) {
                    if (mIOnPlayerListener != null) {
                        mIOnPlayerListener.onVideoDelete(mBaseVideoInfo.getId());
                        ToastUtils.toast(mActivity, R.string.player_del_video_success);
                    }
                } else {
                    ToastUtils.toast(mActivity, R.string.player_del_video_fail);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                ToastUtils.toast(mActivity, R.string.player_del_video_fail);
            }
        });
        // Cleared right after the request is sent, so a later popup dismiss is no longer treated
        // as a pending delete.
        mNormalDialog = null;
    }

    /**
     * Dismissing the dialog triggers onDismiss(DialogInterface), which resumes playback if this
     * class paused it.
     */
    @Override
    public void cancel() {
        if (mNormalDialog != null && mNormalDialog.isShowing()) {
            mNormalDialog.dismiss();
        }
        mNormalDialog = null;
    }

    /**
     * Dialog dismissal; resumes playback only if a popup opened by this class had paused it.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mPauseForWindowOpen && mIMediaPlayer != null) {
            mIMediaPlayer.resume();
        }
        mPauseForWindowOpen = false;
    }

    /**
     * Popup dismissal; while a delete dialog is pending it does not resume, but still clears the
     * flag, and it always resets the window alpha to fully opaque.
     */
    @Override
    public void onDismiss() {
        if (mNormalDialog == null) {
            if (mPauseForWindowOpen && mIMediaPlayer != null) {
                mIMediaPlayer.resume();
            }
        }
        mPauseForWindowOpen = false;

        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 1f;
        mActivity.getWindow().setAttributes(params);
    }

    /**
     * 功能按钮是否可点击
     *
     * @return true 可用
     */
    private boolean isFunctionBtnClickable() {
        // Checks in order: a deleted video shows its notice, a failed request shows the error
        // notice, and missing details while still loading return false with no toast.
        if (mVideoInfo == null && mDeleted) {
            ToastUtils.toast(mActivity, R.string.player_video_del_click_notice);
            return false;
        }
        // 需要处理错误返回的情形
        if (mRequestError) {
            ToastUtils.toast(mActivity, R.string.player_request_info_error);
            return false;
        }

        return mVideoInfo != null;
    }

    /**
     * Message codes for ViewDelayHandler; TOPIC and PLANET below are the values of
     * mTopicClickJump, a separate set even though the numbers repeat.
     */
    private static final int HANDLER_HIDE_COVER = 1;
    private static final int DOUBLE_CLICK_LIKE_STATE = 2;
    private static final int PAUSE_VIDEO = 3;
    private static final int TOPIC = 1;
    private static final int PLANET = 2;
    /**
     * Time of the last ACTION_UP on the gesture layer, used to measure the gap to the next tap.
     */
    private long lastClickTime;
    /**
     * Two taps closer than 200 ms count as a double tap.
     */
    private final int CLICK_INTERVAL = 200;
    @BindView(R.id.player_gesture)
    View mPlayerGesture;
    /**
     * Playback position of the last goods check, used to run the check at most once every 400 ms
     * of playback.
     */
    private long lastCheckPos = 0L;
    /**
     * Views hidden to make room for the goods item; each is shown again and the list cleared when
     * the item hides or is dismissed.
     */
    List<View> mViewsHideForGoodItem = new ArrayList<>();

    /**
     * Handler that does the delayed work: cover hiding through weak references, and through the
     * outer instance, ending the double-tap window and toggling pause.
     */
    private class ViewDelayHandler extends Handler {
        WeakReference<ImageView> mCoverImageViewRef;
        WeakReference<ImageView> mLikeBtnRef;

        public ViewDelayHandler(ImageView v, ImageView likeBtn) {
            mCoverImageViewRef = new WeakReference<>(v);
            mLikeBtnRef = new WeakReference<>(likeBtn);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_HIDE_COVER:
                    ImageView imageView = mCoverImageViewRef.get();
                    if (imageView == null) {
                        return;
                    }
                    // Sets GONE rather than INVISIBLE, which onLoadCoverSuccess reads as a cover
                    // that must stay hidden.
                    if (imageView.getVisibility() != View.GONE) {
                        imageView.setVisibility(View.GONE);
                    }
                    break;
                case DOUBLE_CLICK_LIKE_STATE:
                    isKeepLiked = false;
                    break;
                case PAUSE_VIDEO:
                    mIMediaPlayer.switchPause();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Handles the goods item closing on its own by restoring the overlay views it had hidden.
     */
    PopupWindow.OnDismissListener onGoodItemDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            for (View view : mViewsHideForGoodItem) {
                view.setVisibility(View.VISIBLE);
            }
            mViewsHideForGoodItem.clear();
        }
    };

    /**
     * Example: position 6000 ms with cache at 15000 ms and no seeking shows the item; at 20400 ms,
     * or when the cache is less than 1000 ms ahead, it hides; a disabled controller, seeking or
     * cache under 10000 ms also hides it. After a backward seek the difference is negative, so
     * checks wait until playback passes the last checked position by 400 ms.
     */
    private void checkGoodItemViewState(long position, long cacheProgress, boolean isSeeking) {
        if (position - lastCheckPos < 400) {
            return;
        }
        if (mPlayerGoodItemViewCtl == null) {
            return;
        }
        if (position >= 5000 && position < 20000 && mPlayerGoodItemViewCtl.isEnable() && !mPlayerGoodItemViewCtl
                .isShowing
                        () && cacheProgress > 10000 && !isSeeking) {
            showGoodItemView();
        } else if ((position >= 20000 || cacheProgress - position < 1000) && mPlayerGoodItemViewCtl.isEnable() &&
                mPlayerGoodItemViewCtl.isShowing()) {
            hideGoodItemView();
        } else if (mPlayerGoodItemViewCtl != null && (!mPlayerGoodItemViewCtl.isEnable() || isSeeking || cacheProgress <
                10000) && mPlayerGoodItemViewCtl.isShowing()) {
            hideGoodItemView();
        } else if (mPlayerGoodItemViewCtl != null && !mPlayerGoodItemViewCtl.isEnable() && mPlayerGoodItemViewCtl
                .isShowing()) {
            hideGoodItemView();
        }
        lastCheckPos = position;
    }

    /**
     * Hides only the views that are currently VISIBLE and records them, so hiding the item later
     * does not reveal views hidden for other reasons.
     */
    private void showGoodItemView() {
        mPlayerGoodItemViewCtl.show();
        if (mTopicArea.getVisibility() == View.VISIBLE) {
            mViewsHideForGoodItem.add(mTopicArea);
            mTopicArea.setVisibility(View.INVISIBLE);
        }
        if (mPublisherName.getVisibility() == View.VISIBLE) {
            mViewsHideForGoodItem.add(mPublisherName);
            mPublisherName.setVisibility(View.INVISIBLE);
        }
        if (mVideoDesc.getVisibility() == View.VISIBLE) {
            mViewsHideForGoodItem.add(mVideoDesc);
            mVideoDesc.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Restores exactly the recorded views, then clears the list so they are not restored twice.
     */
    private void hideGoodItemView() {
        mPlayerGoodItemViewCtl.hide();
        for (View view : mViewsHideForGoodItem) {
            view.setVisibility(View.VISIBLE);
        }
        mViewsHideForGoodItem.clear();
    }

    /**
     * True for 500 ms after a double-tap like; button handlers return early while it is set.
     */
    private boolean isKeepLiked = false;
    /**
     * Acts only on ACTION_UP and always returns false, so the touch is not consumed and views
     * under the layer still get it.
     */
    View.OnTouchListener mLikedOnTouch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Inside the like window each further tap adds a heart and restarts the 500 ms
                // timer without sending another like.
                if (isKeepLiked && mLikeSupport) {
                    clearPauseVideo();
                    LikeAnimationUtil likeAnimationUtil = new LikeAnimationUtil();
                    likeAnimationUtil.show(mActivity, mInfoRootView, event.getX(), event.getY());
                    triggerLikedState();
                    return false;
                }
                // Example: a tap at t=1000 queues a pause for t=1250; a second tap at t=1150 gives
                // 150 < 200, so the pause is cancelled and a like is sent; a second tap at t=1300
                // counts as a new single tap.
                long duration = System.currentTimeMillis() - lastClickTime;
                if (duration < CLICK_INTERVAL && mLikeSupport) {
                    clearPauseVideo();
                    performLikeClicked(false);
                    LikeAnimationUtil likeAnimationUtil = new LikeAnimationUtil();
                    likeAnimationUtil.show(mActivity, mInfoRootView, event.getX(), event.getY());
                    triggerLikedState();
                    lastClickTime = System.currentTimeMillis();
                } else {
                    // A single tap, or any tap when likes are disabled, queues a pause toggle
                    // instead of toggling at once.
                    pauseVideo();
                    lastClickTime = System.currentTimeMillis();
                }
            }
            return false;
        }
    };

    /**
     * Removing the message before sending restarts the 500 ms window on every tap instead of
     * ending it early.
     */
    private void triggerLikedState() {
        isKeepLiked = true;
        mDelayHandler.removeMessages(DOUBLE_CLICK_LIKE_STATE);
        mDelayHandler.sendEmptyMessageDelayed(DOUBLE_CLICK_LIKE_STATE, 500);
    }

    /**
     * The 250 ms delay is longer than the 200 ms double-tap gap, so a second tap can cancel the
     * toggle before it runs.
     */
    private void pauseVideo() {
        clearPauseVideo();
        mDelayHandler.sendEmptyMessageDelayed(PAUSE_VIDEO, 250);
    }

    /**
     * Called before every like or popup action so a queued single-tap toggle does not fire
     * afterwards.
     */
    private void clearPauseVideo() {
        mDelayHandler.removeMessages(PAUSE_VIDEO);
    }
}
