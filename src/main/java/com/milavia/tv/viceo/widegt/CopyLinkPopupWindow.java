/*
 * Shows a full-screen popup for a copied link in one of three layouts, chosen by the open-type
 * string: an order confirmation, a search prompt, or a card previewing a topic, video, planet or
 * user. Each constructor stores the activity, the type and one payload, then initView inflates the
 * matching layout, fills it from that payload and registers this class as the click listener.
 * onClick then does one of three things: it dismisses, it submits the order through the GotYou
 * service, or it opens the matching activity and then dismisses. The type and payload fields are
 * set once in a constructor and are only read after that.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.gotyou.PersonalUserEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetInfoEntity;
import com.milavia.tv.fsnet.entity.gotyou.ThemeDetailEntity;
import com.milavia.tv.fsnet.entity.gotyou.VideoInfo;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.activity.SearchActivity;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.activity.VideoPlayActivity;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.utils.DataUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class CopyLinkPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * These values are compared against mOpenType. ORDER and SEARCH each get their own layout and
     * use mOtherContent, while the other four share the card layout and each needs the payload
     * from its matching constructor.
     */
    public static final String OPEN_TYPE_TOPIC = "TOPIC";
    public static final String OPEN_TYPE_VIDEO = "VIDEO";
    public static final String OPEN_TYPE_PLANET = "PLANET";
    public static final String OPEN_TYPE_PERSONAL = "PERSONAL";
    public static final String OPEN_TYPE_SEARCH = "SEARCH";
    public static final String OPEN_TYPE_ORDER = "ORDER";

    private String mOpenType;
    private Activity mActivity;
    private ThemeDetailEntity mTopicInfo;
    private VideoInfo mVideoInfo;
    private PlanetInfoEntity mPlanetInfo;
    private PersonalUserEntity mPersonalInfo;
    /**
     * Used only by ORDER and SEARCH: it is shown in the popup, sent as the order payload on
     * submit, and passed as the search keyword.
     */
    private String mOtherContent;

    /**
     * 显示订单或搜索内容的浮窗
     */
    public CopyLinkPopupWindow(Activity activity, String type, String content) {
        super(activity);
        mActivity = activity;
        mOpenType = type;
        mOtherContent = content;
        // Each constructor fills only its own payload field before initView, so a card type paired
        // with another constructor's payload stays blank.
        initView();
    }

    /**
     * 显示跳转至 专题主页 的浮窗
     */
    public CopyLinkPopupWindow(Activity activity, String type, ThemeDetailEntity topicInfo) {
        super(activity);
        mActivity = activity;
        mOpenType = type;
        mTopicInfo = topicInfo;
        initView();
    }

    /**
     * 显示跳转至 视频详情页 的浮窗
     */
    public CopyLinkPopupWindow(Activity activity, String type, VideoInfo videoInfo) {
        super(activity);
        mActivity = activity;
        mOpenType = type;
        mVideoInfo = videoInfo;
        initView();
    }

    /**
     * 显示跳转至 星球 的浮窗
     */
    public CopyLinkPopupWindow(Activity activity, String type, PlanetInfoEntity planetInfo) {
        super(activity);
        mActivity = activity;
        mOpenType = type;
        mPlanetInfo = planetInfo;
        initView();
    }
    /**
     * 显示跳转至 个人主页 的浮窗
     */
    public CopyLinkPopupWindow(Activity activity, String type, PersonalUserEntity personalInfo) {
        super(activity);
        mActivity = activity;
        mOpenType = type;
        mPersonalInfo = personalInfo;
        initView();
    }

    private void initView() {
        // Turning clipping off lets the full-screen window extend past the screen bounds, for
        // example over the status bar.
        setClippingEnabled(false);
        View mainView;
        // TextUtils.equals accepts a null type, but a null type then reaches the string switch
        // below, which throws NullPointerException.
        if (TextUtils.equals(OPEN_TYPE_ORDER, mOpenType)) {
            mainView = LayoutInflater.from(mActivity).inflate(R.layout.view_order_copy_link, null);
            TextView textView = mainView.findViewById(R.id.order_text);
            TextView cancelBtn = mainView.findViewById(R.id.order_cancel);
            TextView submitBtn = mainView.findViewById(R.id.order_submit);
            cancelBtn.setOnClickListener(this);
            submitBtn.setOnClickListener(this);
            textView.setText(mOtherContent);
        } else if (TextUtils.equals(OPEN_TYPE_SEARCH, mOpenType)) {
            mainView = LayoutInflater.from(mActivity).inflate(R.layout.view_other_copy_link, null);
            TextView textView = mainView.findViewById(R.id.content_desc);
            textView.setText(mOtherContent);
            // Tapping the content row opens the search page with mOtherContent as the keyword (see
            // onClick).
            mainView.findViewById(R.id.copy_link_content_layout).setOnClickListener(this);
            mainView.findViewById(R.id.copy_link_close).setOnClickListener(this);
        } else {
            // PLANET, PERSONAL, TOPIC and VIDEO share this card layout. Views keep their layout
            // defaults, and each case below only reveals and fills the ones it uses, so any other
            // type gets the card with nothing filled in.
            mainView = LayoutInflater.from(mActivity).inflate(R.layout.view_copy_link, null);
            RelativeLayout linkLayout = mainView.findViewById(R.id.copy_link_content_layout);
            linkLayout.setOnClickListener(this);
            RoundedImageView headIv = mainView.findViewById(R.id.copy_link_head);
            TextView topicTitleTv = mainView.findViewById(R.id.copy_link_topic_title);
            LinearLayout moneyLayout = mainView.findViewById(R.id.copy_link_money_layout);
            TextView topicMoneyNum = mainView.findViewById(R.id.copy_link_topic_money_num);
            TextView topicVideoNum = mainView.findViewById(R.id.copy_link_topic_video_num);
            TextView titleTv = mainView.findViewById(R.id.copy_link_title);
            TextView detailTv = mainView.findViewById(R.id.copy_link_detail);
            ImageView closeBtn = mainView.findViewById(R.id.copy_link_close);
            ImageView videoPlayIcon = mainView.findViewById(R.id.copy_link_video_play);
            View headShadeView = mainView.findViewById(R.id.copy_link_head_shade);
            TextView subscribeTv = mainView.findViewById(R.id.personal_subscribe_num);
            TextView fansTv = mainView.findViewById(R.id.personal_fans_num);
            TextView likeTv = mainView.findViewById(R.id.personal_like_num);
            LinearLayout personalLayout = mainView.findViewById(R.id.copy_link_personal_info_layout);
            TextView levelTv = mainView.findViewById(R.id.personal_level);
            ConstraintLayout titleLayout = mainView.findViewById(R.id.copy_link_title_layout);


            closeBtn.setOnClickListener(this);
            // The layout parameters below are changed in place without setLayoutParams. This works
            // because the view is not attached yet, so its first layout reads the new values.
            switch (mOpenType) {
                case OPEN_TYPE_PLANET:
                    if (null != mPlanetInfo) {
                        // getData() is read without a null check, so a non-null entity must carry
                        // data.
                        if (!TextUtils.isEmpty(mPlanetInfo.getData().getName())) {
                            titleLayout.setVisibility(View.VISIBLE);
                            titleTv.setVisibility(View.VISIBLE);
                            titleTv.setText(mPlanetInfo.getData().getName());
                        } else {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) detailTv.getLayoutParams();
                            params.topMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.copy_link_detail_margin_top);
                        }
                        FSImageLoader.displayCover(CopyLinkPopupWindow.this, mPlanetInfo.getData().getCover(), headIv);
                    }
                    break;

                case OPEN_TYPE_PERSONAL:
                    // The stats row is shown for PERSONAL even when there is no entity.
                    personalLayout.setVisibility(View.VISIBLE);
                    if (null != mPersonalInfo) {
                        titleLayout.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(mPersonalInfo.getData().getNickname())) {
                            titleTv.setText(mPersonalInfo.getData().getNickname());
                        } else {
                            // An empty nickname falls back to a fixed placeholder name.
                            titleTv.setText("现拍用户");
                        }
                        subscribeTv.setText(String.valueOf(mPersonalInfo.getData().getFollowers_num()));
                        fansTv.setText(String.valueOf(mPersonalInfo.getData().getFans_num()));
                        likeTv.setText(String.valueOf(mPersonalInfo.getData().getTotal_liked_num()));
                        // A grade of 0 or below hides the level badge; grade 3 is shown as "
                        // LV.3", with three leading spaces.
                        if (mPersonalInfo.getData().getGrade() > 0) {
                            levelTv.setVisibility(View.VISIBLE);
                            levelTv.setText("   LV." + mPersonalInfo.getData().getGrade());
                        } else {
                            levelTv.setVisibility(View.GONE);
                        }
                        // User cards get a taller content row and their own detail margin.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linkLayout.getLayoutParams();
                        params.height = mActivity.getResources().getDimensionPixelSize(R.dimen.copy_link_detail_height2);
                        params = (RelativeLayout.LayoutParams) detailTv.getLayoutParams();
                        params.topMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.copy_link_detail_margin_top2);
                    }
                    if (null != mPersonalInfo) {
                        FSImageLoader.displayCover(CopyLinkPopupWindow.this, mPersonalInfo.getData().getAvatar(), headIv);
                    }
                    // The shade over the head image is hidden for users and is turned on only in
                    // the topic case.
                    headShadeView.setVisibility(View.GONE);
                    break;

                case OPEN_TYPE_TOPIC:
                    if (null != mTopicInfo) {
                        // 奖励金额不为 0 时才显示
                        if (Math.abs(mTopicInfo.getData().getRmb_num() - 0.00) > 0.00001) {
                            moneyLayout.setVisibility(View.VISIBLE);
                            topicMoneyNum.setVisibility(View.VISIBLE);
                            topicMoneyNum.setText(Html.fromHtml(String.format("<font color=\"#fff000\">%s</font>%s", DataUtils.formatTopicMoney(mTopicInfo.getData().getRmb_num()), "奖励")));
                        }
                        // The count line appears only when the count is positive; a count of 12 is
                        // placed between a fixed prefix and suffix.
                        if (mTopicInfo.getData().getVideos_num() > 0) {
                            topicVideoNum.setVisibility(View.VISIBLE);
                            topicVideoNum.setText("共" + mTopicInfo.getData().getVideos_num() + "个视频");
                        }
                        if (!TextUtils.isEmpty(mTopicInfo.getData().getName())) {
                            topicTitleTv.setVisibility(View.VISIBLE);
                            topicTitleTv.setText(mTopicInfo.getData().getName());
                        }
                        // Topic cards use the same row height as an unnamed video but a third
                        // detail margin, and they always show the head shade.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)linkLayout.getLayoutParams();
                        params.height = mActivity.getResources().getDimensionPixelSize(R.dimen.copy_link_detail_height);
                        params = (RelativeLayout.LayoutParams) detailTv.getLayoutParams();
                        params.topMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.copy_link_detail_margin_top3);
                        FSImageLoader.displayCover(CopyLinkPopupWindow.this, mTopicInfo.getData().getAvatar(), headIv);
                        headShadeView.setVisibility(View.VISIBLE);
                    }
                    break;

                case OPEN_TYPE_VIDEO:
                    // The play icon is shown for VIDEO even when there is no entity.
                    videoPlayIcon.setVisibility(View.VISIBLE);
                    if (null != mVideoInfo) {
                        if (!TextUtils.isEmpty(mVideoInfo.getData().getName())) {
                            titleLayout.setVisibility(View.VISIBLE);
                            titleTv.setVisibility(View.VISIBLE);
                            titleTv.setText(mVideoInfo.getData().getName());
                        } else {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)linkLayout.getLayoutParams();
                            params.height = mActivity.getResources().getDimensionPixelSize(R.dimen.copy_link_detail_height);

                            params = (RelativeLayout.LayoutParams) detailTv.getLayoutParams();
                            params.topMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.copy_link_detail_margin_top);
                        }
                        FSImageLoader.displayCover(CopyLinkPopupWindow.this, mVideoInfo.getData().getCover(), headIv);
                    }
                    break;
            }
        }
        // All three layouts must contain this id, because the lookup result is used without a null
        // check. Tapping this view dismisses the popup.
        mainView.findViewById(R.id.copy_link_background_view).setOnClickListener(this);
        // The full-screen size and a transparent ColorDrawable background make the whole screen
        // the popup's surface, and the background view catches taps around the content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable());
        setContentView(mainView);
        setAnimationStyle(R.style.anim_show_popup_window);
    }

    @Override
    public void onClick(View view) {
        // Clicks from all three layouts arrive here; any id not listed is ignored.
        switch (view.getId()) {
            // Cancel, background and close all just dismiss the popup.
            case R.id.order_cancel:
            case R.id.copy_link_background_view:
            case R.id.copy_link_close:
                dismiss();
                break;
            case R.id.order_submit:
                // Submitting needs a logged-in user. Otherwise the login page opens and the popup
                // stays up.
                if (!FSUser.getInstance().isLogin()) {
                    LoginActivity.start(mActivity);
                } else {
                    // Network state is read from the monitor's static field. When it is
                    // unavailable, a toast is shown, nothing is sent and the popup stays open.
                    boolean isNetOk = FSNetMonitor.mCurrentNetState != FSNetMonitor.NET_UNAVAILABLE;
                    if(isNetOk) {
                        // mOtherContent is sent as the order. The popup closes only after the
                        // request reports back, whether it succeeds or fails.
                        GotYou.instance().submitOrderInfo(mOtherContent, new FSSubscriber<EntityBase>() {
                            @Override
                            public void onSuccess(EntityBase entity) {
                                ToastUtils.toast(mActivity, "提交成功 订单正在匹配");
                                dismiss();
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                // 错误信息中 [] 内为状态码，400 时 {} 内为提示文字
                                if (e.getMessage() != null && !TextUtils.isEmpty(e.getMessage().trim())) {
                                    if (e.getMessage().contains("[") && e.getMessage().contains("]")) {
                                        // Only the text between the first "[" and the first "]" is
                                        // compared. For example, "error [400] {Order taken}"
                                        // yields 400 and toasts "Order taken". A 400 without
                                        // braces toasts nothing. Any other code, a message without
                                        // brackets, or an empty message toasts the generic
                                        // failure.
                                        if (e.getMessage().substring(e.getMessage().indexOf("[") + 1, e.getMessage().indexOf("]")).equals("400")) {
                                            if (e.getMessage().contains("{") && e.getMessage().contains("}")) {
                                                ToastUtils.toast(mActivity, e.getMessage().substring(e.getMessage().indexOf("{") + 1, e.getMessage().indexOf("}")));
                                            }
                                        } else {
                                            ToastUtils.toast(mActivity, "提交失败，请重试");
                                        }
                                    } else {
                                        ToastUtils.toast(mActivity, "提交失败，请重试");
                                    }
                                } else {
                                    ToastUtils.toast(mActivity, "提交失败，请重试");
                                }
                                // The popup is dismissed whichever failure branch ran.
                                dismiss();
                            }
                        });
                    }else{
                        ToastUtils.toast(mActivity, R.string.net_error);
                    }
                }
                break;
            case R.id.copy_link_content_layout:
                boolean isSelf = false;
                switch (mOpenType) {
                    case OPEN_TYPE_PERSONAL:
                        if (null != mPersonalInfo) {
                            // isSelf becomes true only for a logged-in user whose id string equals
                            // the shown user's id converted to a string.
                            if (FSUser.getInstance().isLogin()
                                && FSUser.getInstance().getUserInfo().getUser_id().equals(String.valueOf(mPersonalInfo.getData().getUser_id()))) {
                                isSelf = true;
                            }
                            // Role 2 opens PaikePersonalHomePageActivity and every other role
                            // opens PersonalHomePageActivity; both receive the id as a string.
                            if (mPersonalInfo.getData().getRole() == 2) {
                                PaikePersonalHomePageActivity.start(mActivity, String.valueOf(mPersonalInfo.getData().getUser_id()), isSelf);
                            } else {
                                PersonalHomePageActivity.start(mActivity, String.valueOf(mPersonalInfo.getData().getUser_id()), isSelf);
                            }
                        }
                        break;
                    case OPEN_TYPE_PLANET:
                        // PLANET, TOPIC and VIDEO read their payload without a null check, so the
                        // non-null entity must come in through the matching constructor.
                        PlanetActivity2.start(mActivity, String.valueOf(mPlanetInfo.getData().getId()), PersonalHomePageActivity.FragmentType.VIDEO);
                        break;
                    case OPEN_TYPE_TOPIC:
                        ThemeActivity.start(mActivity, String.valueOf(mTopicInfo.getData().getId()), false);
                        break;
                    case OPEN_TYPE_VIDEO:
                        VideoPlayActivity.start(mActivity, PlayerUtil.getBaseVideoFromVideoInfo(mVideoInfo), false);
                        break;
                    case OPEN_TYPE_SEARCH:
                        SearchActivity.start(mActivity, mOtherContent);
                        break;
                }
                // The popup closes after any content tap, including a PERSONAL tap with no entity,
                // which opens nothing.
                dismiss();
                break;
        }
    }

}
