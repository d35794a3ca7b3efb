/*
 * Shows one home topic with its title, an optional reward amount and three tap targets. The
 * constructor inflates the layout into this view and binds its children, and setData must then
 * supply the topic, which every handler reads from mTopic. Tapping the task row opens the topic
 * screen, the option image starts recording through takeVideo, and the invitation image builds a
 * WeiXin share.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.HomeTopic;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.activity.VideoRecorderActivity;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.MissionSaver;
import com.milavia.tv.viceo.utils.ShareDataBuildHelper;
import com.milavia.tv.viceo.utils.VideoUploadManager;
import com.milavia.tv.share.FSShare;
import com.milavia.tv.share.FSShareView;
import com.milavia.tv.share.ShareConstants;
import com.milavia.tv.share.bll.FSShareWeiXin;

public class HomeTopicEmptyView extends LinearLayout {

    @BindView(R.id.tv_home_topic_title)
    TextView tvHomeTopicTitle;
    @BindView(R.id.tv_reward_money)
    TextView tvRewardMoney;
    @BindView(R.id.rl_task_name)
    LinearLayout rlTaskName;
    @BindView(R.id.error_text_home)
    TextView errorTextHome;
    @BindView(R.id.image_option)
    ImageView imageOption;
    @BindView(R.id.image_invitition)
    ImageView imageInvitition;
    private Context mContext;
    private HomeTopic.Data.Topic mTopic;
    private ShareDataBuildHelper mShareDataBuildHelper;

    public HomeTopicEmptyView(Context context) {
        super(context);
        mContext = context;
        initView();

    }

    private void initView() {

        // With this view passed as root, the layout is attached here and this view is returned, so
        // the binding and the layout params below act on it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_topic_empty_view_layout, this);
        ButterKnife.bind(this, view);
        // The inflated content fills this view in both directions.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
    }

    public void setData(HomeTopic.Data.Topic topic) {
        mTopic = topic;
        // A reward of zero hides the amount; any other value is formatted into the view by
        // DataUtils.
        if (mTopic.getRmb() == 0) {
            tvRewardMoney.setVisibility(GONE);

        } else {
            tvRewardMoney.setVisibility(VISIBLE);
            DataUtils.setHomeMoney(tvRewardMoney, mTopic.getRmb());
        }

        //动态设置宽度

        if (!TextUtils.isEmpty(topic.getName())) {

            // Caps the title at screen width minus 40dp minus 14dp per reward character. For
            // example, a 1080px screen at density 3 with a 3-character reward gives 1080 - 120 -
            // 126 = 834px. The reward text is counted even when that view is hidden.
            tvHomeTopicTitle.setMaxWidth(FSScreen.getScreenWidth(mContext) - FSScreen.dip2px(mContext
                    , 40) - tvRewardMoney.getText().length() * FSScreen.dip2px(mContext
                    , 14));
            tvHomeTopicTitle.setText(topic.getName());
        }
    }

    @OnClick(R.id.rl_task_name)
    public void onRlTaskNameClicked() {
        ThemeActivity.start(getContext(), String.valueOf(mTopic.getId()), false);
    }

    @OnClick(R.id.image_option)
    public void onImageOptionClicked() {
        takeVideo();
    }

    @OnClick(R.id.image_invitition)
    public void onImageInvititionClicked() {
        // The fixed description is the fallback used when there is no topic or the topic has no
        // name.
        String shareDesc = "【有人@你】我发现了1个有奖主题，快来看看";
        if (mTopic != null && !TextUtils.isEmpty(mTopic.getName())) {
            shareDesc = "【有人@你】" + mTopic.getName();
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decodes the share logo at half width and half height, which is a quarter of the pixels,
        // before handing it to FSShare.
        opts.inSampleSize = 2;
        Bitmap bitMap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_share_logo, opts);
        FSShare.getInstance().updateBitmap(bitMap);
        // The context must be an Activity; with any other context this cast throws.
        FSShare.getInstance().init((Activity) getContext());
        // The helper is created on the first tap and reused on later ones.
        if (mShareDataBuildHelper == null) {
            mShareDataBuildHelper = new ShareDataBuildHelper((Activity) getContext());
        }
        // Share params are set and the share is sent only when WeiXin is installed; otherwise the
        // tap stops after preparing FSShare.
        if (mShareDataBuildHelper.isInstalledWeiXin()) {
            mShareDataBuildHelper.initShareParam(ShareConstants.ShareType.TOPIC, mTopic.getId() + "", "", "", shareDesc, "");
            FSShareWeiXin weixin = new FSShareWeiXin();
            weixin.clickShareViewItem(FSShare.getInstance().getProgramParam(), FSShareView.PlatFormType.WEIXIN);
        }
    }

    /**
     * If not logged in, this opens login. If an upload is still running, it only shows a toast.
     * Otherwise it opens the recorder for this topic.
     */
    public void takeVideo() {
        if (FSUser.getInstance().isLogin()) {
            if (!VideoUploadManager.getmInstance().isUploading()) {

                VideoRecorderActivity.start(mContext, new com.milavia.tv.fscommon.entity.VideoPublishEntity(mTopic.getId(), mTopic.getName()));

            } else {
                ToastUtils.toast(getContext(), R.string.upload_task_not_finished);
            }
        } else {
            LoginActivity.start(getContext());
        }
    }
}
