package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.FSUserInfoEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageListEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsnet.subscriber.UserSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.share.DataUtil;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.ActivityInputOrder;
import com.milavia.tv.viceo.activity.ActivityInviteOrder;
import com.milavia.tv.viceo.activity.ActivityPersonalCollection;
import com.milavia.tv.viceo.activity.ActivityPersonalInvite;
import com.milavia.tv.viceo.activity.ActivityPersonalOrder;
import com.milavia.tv.viceo.activity.EditDraftsActivity;
import com.milavia.tv.viceo.activity.FeedbackActivity;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalMessageActivity;
import com.milavia.tv.viceo.activity.PersonalWalletActivity;
import com.milavia.tv.viceo.activity.SettingActivity;
import com.milavia.tv.viceo.activity.ShareOrderActivity;
import com.milavia.tv.viceo.activity.ShareToFriendActivity;
import com.milavia.tv.viceo.activity.VDiamondActivity;
import com.milavia.tv.viceo.activity.VoteVideoActivity;
import com.milavia.tv.viceo.base.BaseFragment;
import com.milavia.tv.viceo.base.CommonWebActivity;
import com.milavia.tv.viceo.utils.ClipBoardUtils;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.ImageTextButton;
import com.milavia.tv.viceo.widegt.NormalDialog;
import com.milavia.tv.viceo.widegt.PageLoadingView;
import com.milavia.tv.viceo.widegt.VersionUpdateDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PersonalFragment extends BaseFragment implements PageLoadingView.ILoadingListener {


    private static final String TAG = "PersonalFragment";


    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.loading)
    PageLoadingView loading;


    private String signatureText;

    private FSUserInfoEntity mFsUserInfoEntity;


    private NormalDialog mNormalDialog;

    private VersionUpdateDialog mVersionUpdateDialog;
    @BindView(R.id.tv_signature_text)
    TextView tvSignatureTx;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.iv_vip_type)
    ImageView ivVipType;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_signature_bt)
    TextView tvSignatureBt;
    @BindView(R.id.ll_version_update)
    LinearLayout llVersionUpdate;
    @BindView(R.id.status_bar_view)
    View mStatusBar;
    @BindView(R.id.tv_make_money_value)
    TextView tvMakeMoneyValue;
    @BindView(R.id.tv_make_money)
    TextView tvMakeMoney;
    Unbinder unbinder;
    @BindView(R.id.quan_share)
    TextView quanShare;
    @BindView(R.id.quan_save)
    TextView quanSave;
    @BindView(R.id.quan_rebase)
    TextView quanRebase;


    @BindView(R.id.message_notify_image_view)
    RoundedImageView igMessageNotify;


    @BindView(R.id.iv_share_order)
    ImageTextButton ivShareOrder;

    @BindView(R.id.message_image_view)
    ImageView igMessage;

    @BindView(R.id.ll_share_make_money)
    RelativeLayout llShareMakeMoney;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The status bar placeholder is sized after the activity exists, so the immersive layout
        // leaves room for the system bar.
        setStatusBarHeight(mStatusBar);
    }

    public PersonalFragment() {
    }


    public static PersonalFragment newInstance() {
        Bundle args = new Bundle();
        PersonalFragment fragment = new PersonalFragment();
        // Empty arguments; the fragment reads no arguments.
        fragment.setArguments(args);
        return fragment;
    }

    public void getData() {
        GotYou.instance().getPersonMessage(new FSSubscriber<MessageListEntity>() {
            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onSuccess(MessageListEntity data) {

                // A null or empty list returns without touching the badge, so it keeps its
                // previous visibility.
                if (data.getData().getLists() == null || CollectionUtils.isEmpty(data.getData().getLists())) {

                } else {
                    List<MessageEntity> list = data.getData().getLists();
                    int unReadNum = 0;
                    // Unread counts are summed across all message lists. For example 0 + 2 + 0 =
                    // 2, so the badge is shown. Only a total of 0 hides it.
                    for (int i = 0; i < list.size(); i++) {
                        unReadNum += list.get(i).getUnread_num();
                    }
                    if (unReadNum == 0) {
                        igMessageNotify.setVisibility(View.INVISIBLE);
                    } else {
                        igMessageNotify.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    @Override
    protected void initView() {
        mFsUserInfoEntity = FSUser.getInstance().getUserInfo();
        loading.setLoadingListener(this);
        // With no network the error page covers the screen. onNetAvailable or the retry in option
        // hides it again and reloads user info.
        if (!mNetAction.isAvailable()) {
            loading.setVisibility(View.VISIBLE);
            loading.show(PageLoadingView.Type.ERROR_NO_NET);
        } else {
            loading.setVisibility(View.GONE);
        }
        // The nickname is capped at screen width minus 140dp. On a 1080px screen at density 3 that
        // is 1080 - 420 = 660px.
        tvNickname.setMaxWidth(FSScreen.getScreenWidth(getContext()) - FSScreen.dip2px(getContext(), 140));
        // Fills the views right away from whatever FSUser returns now. getUserInfo in onResume
        // refreshes them later.
        setData();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal;
    }

    @Override
    public boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected void onNetAvailable() {
        super.onNetAvailable();
        loading.setVisibility(View.GONE);
        getUserInfo();
    }

    @Override
    protected void onNetUnavailable() {
        super.onNetUnavailable();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both onResume and onHiddenChanged refresh user info and messages. A fragment switched by
        // hide/show gets onHiddenChanged instead of onResume.
        getUserInfo();
        getData();
    }


    private void getUserInfo() {
        // The user info request is sent only when both the user id and the token are stored.
        // Otherwise the screen keeps the data from setData.
        if (!TextUtils.isEmpty(FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_ID)) &&
                !TextUtils.isEmpty(FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_TOKEN))) {
            getRegisterInfo(FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_ID),
                    FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_TOKEN));
        }
    }

    private void getRegisterInfo(String userId, String token) {
        FSUser.getInstance().getRegistUserInfo(userId, token, new UserSubscriber<FSUserInfoEntity>() {
            @Override
            public void onError(int code, String msg) {
                FSLogcat.e(TAG, "get info error-->" + msg);
            }

            @Override
            public void onSuccess(FSUserInfoEntity entity) {
                FSLogcat.e(TAG, "get info success-->" + entity.toString());
                // The entity is only logged. setData reads the user info again from FSUser, not
                // from this callback argument.
                setData();
            }

            @Override
            public void onFailed(Throwable t) {
                FSLogcat.e(TAG, "get info failed-->" + t.getMessage());
                int code = DataUtil.getErrorCode(t);
                // Only error code 1 shows the error page. Other failures are just logged and the
                // current views stay as they are.
                if (code == DataUtil.ERROR_JSON_ERROR) {
                    //其它错误，显示错误提示
                    loading.show(PageLoadingView.Type.ERROR_HOME_TOPIC_NO_DATA);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUserInfo();
        }
        if (!hidden) {
            getData();
        }
    }

    private void setData() {
        mFsUserInfoEntity = FSUser.getInstance().getUserInfo();
        // Returns before touching any view when there is no user data. The views then keep their
        // layout defaults or their last values.
        if (mFsUserInfoEntity == null || mFsUserInfoEntity.getData() == null) {
            return;
        }
        FSImageLoader.displayHeader(this, mFsUserInfoEntity.getData().getAvatar(), ivHeader);
        // Falls back to the phone number when the nickname is empty.
        if (TextUtils.isEmpty(mFsUserInfoEntity.getData().getNickname())) {
            tvNickname.setText(mFsUserInfoEntity.getData().getPhone());
        } else {
            tvNickname.setText(mFsUserInfoEntity.getData().getNickname());
        }
        // The code field drives the whole signature row. Its three views are shown or hidden
        // together, and the copy button uses the same value.
        signatureText = mFsUserInfoEntity.getData().getCode();
        if (!TextUtils.isEmpty(signatureText)) {
            tvSignature.setText(signatureText);
            tvSignatureBt.setVisibility(View.VISIBLE);
            tvSignature.setVisibility(View.VISIBLE);
            tvSignatureTx.setVisibility(View.VISIBLE);
        } else {
            tvSignatureBt.setVisibility(View.GONE);
            tvSignature.setVisibility(View.GONE);
            tvSignatureTx.setVisibility(View.GONE);
        }
        quanSave.setText(DataUtils.getFormatMoneyEntity(mFsUserInfoEntity.getData().getShare_rebate_rmb()).toString());
        quanRebase.setText(DataUtils.getFormatMoneyEntity(mFsUserInfoEntity.getData().getBuy_rebate_rmb()).toString());
        quanShare.setText(DataUtils.getFormatMoneyEntity(mFsUserInfoEntity.getData().getInvite_rebate_rmb()).toString());
        tvMakeMoneyValue.setText("¥\t" + DataUtils.getFormatMoneyEntity(mFsUserInfoEntity.getData().getTotal_rmb()));
        // The rebate level picks the badge icon in showVipType.
        showVipType(mFsUserInfoEntity.getData().getRebate_level());
    }

    private void showVipType(int type) {
        // Levels 1 to 3 set an icon. Level 0 and any other value leave the image unchanged.
        switch (type) {
            case 0:

                break;
            case 1:
                ivVipType.setImageResource(R.drawable.icon_normal_vip);
                break;
            case 2:
                ivVipType.setImageResource(R.drawable.icon_super_vip);
                break;
            case 3:
                ivVipType.setImageResource(R.drawable.icon_carrieroperator);
                break;
            default:

                break;
        }
    }

    /*****************点击事件 begin******************/
    @OnClick(R.id.iv_header)
    public void onIvHeaderClicked() {
        if (mFsUserInfoEntity != null && !TextUtils.isEmpty(mFsUserInfoEntity.getUser_id())) {
            // Role 2 opens the Paike home page; every other role opens the normal one. Nothing
            // opens until a non-empty user_id is known.
            boolean isPaikeR = mFsUserInfoEntity.getData() != null && mFsUserInfoEntity.getData().getRole() == 2;
            if (isPaikeR) {
                PaikePersonalHomePageActivity.start(getContext(), mFsUserInfoEntity.getUser_id(), true);
            } else {
                PersonalHomePageActivity.start(getContext(), mFsUserInfoEntity.getUser_id(), true);
            }
        }
    }

    @OnClick(R.id.tv_signature_bt)
    public void onSignatureBtClick() {
        // Nothing is copied when the signature code is empty.
        if (TextUtils.isEmpty(signatureText)) {
            return;
        }
        ClipBoardUtils.copyText(mActivity, signatureText);
    }

    @OnClick(R.id.ll_income)
    public void onLlIncomeClicked() {
        ActivityPersonalOrder.start(mActivity);
    }

    @OnClick(R.id.ll_quan_share)
    public void onLLQuanShareClicked() {
        ActivityInviteOrder.start(mActivity);
    }


    @OnClick(R.id.rl_v_diamond)
    public void onDiamondClicked() {
        // Opens only after user info has been loaded at least once.
        if (mFsUserInfoEntity != null) {
            VDiamondActivity.start(mActivity);
        }
    }

    @OnClick(R.id.ll_personal_leader)
    public void onPersonalLeaderClicked() {
        CommonWebActivity.start(mActivity, "http://help.app.example/guide");
    }

    @OnClick(R.id.ll_nor_question)
    public void onNorQuestionClicked() {
        CommonWebActivity.start(mActivity, "http://help.app.example/guide/normal_question");
    }

    @OnClick(R.id.ll_get_money)
    public void onGetMoneyClicked() {
        CommonWebActivity.start(mActivity, "http://help.app.example/guide/popularize");
    }

    @OnClick(R.id.ll_my_order)
    public void onMyOrderClicked() {
        ActivityPersonalOrder.start(mActivity);
    }


    @OnClick(R.id.ll_my_invite_order)
    public void onMyInviteOrderClicked() {
        ActivityInviteOrder.start(mActivity);
    }

    @OnClick(R.id.ll_version_update)
    public void onLlVersionUpdateClicked() {
        // A second tap closes the open dialog. Otherwise a new dialog is created each time.
        if (mVersionUpdateDialog != null && mVersionUpdateDialog.isShowing()) {
            mVersionUpdateDialog.dismiss();
        } else {
            mVersionUpdateDialog = new VersionUpdateDialog(mActivity, R.style.normal_dialog_style);
            mVersionUpdateDialog.show();
        }
    }

    @OnClick(R.id.message_image_view)
    public void onMessageClicked() {
        PersonalMessageActivity.start(mActivity);
    }


    @OnClick(R.id.tv_nickname)
    public void onTvNicknameClicked() {
        if (mFsUserInfoEntity != null && !TextUtils.isEmpty(mFsUserInfoEntity.getUser_id())) {
            // Same routing as the avatar click: role 2 opens the Paike page, and a user_id is
            // required.
            boolean isPaikeR = mFsUserInfoEntity.getData() != null && mFsUserInfoEntity.getData().getRole() == 2;
            if (isPaikeR) {
                PaikePersonalHomePageActivity.start(getContext(), mFsUserInfoEntity.getUser_id(), true);
            } else {
                PersonalHomePageActivity.start(getContext(), mFsUserInfoEntity.getUser_id(), true);
            }
        }
    }

    /*****************点击事件 end*****************/

    @Override
    public void option() {
        // Retry from the loading page hides it and reloads only when the network is up. Otherwise
        // it just shows a toast.
        if (mNetAction.isAvailable()) {
            loading.setVisibility(View.GONE);
            getUserInfo();
        } else {
            ToastUtils.toast(getContext(), getString(R.string.net_error));
        }
    }

    @Override
    public void checkNet() {
        // Opens the system network settings from the loading page.
        Common.startNetworkSetting(mActivity);
    }


    @OnClick(R.id.ll_my_praise)
    public void onLlMyPraiseClicked() {
        VoteVideoActivity.start(mActivity);
    }

    @OnClick(R.id.ll_my_invite)
    public void onMyInviteClicked() {
        ActivityPersonalInvite.start(mActivity);
    }

    @OnClick(R.id.ll_feedback)
    public void onLlFeedbackClicked() {
        FeedbackActivity.start(mActivity);
    }

    @OnClick(R.id.ll_my_drafts)
    public void onMyDraftsClicked() {
        EditDraftsActivity.start(mActivity);
    }


    @OnClick(R.id.ll_my_video_collection)
    public void onMyVideoCollectionClicked() {
        ActivityPersonalCollection.start(mActivity);
    }


    @OnClick(R.id.ll_setting)
    public void onLlSettingClicked() {
        SettingActivity.start(mActivity);
    }

    @OnClick(R.id.ll_my_share)
    public void onMyShareClicked() {
        ShareToFriendActivity.start(mActivity);
    }

    @OnClick(R.id.add_order_container)
    public void onAddOrderContainerClicked() {
        ActivityInputOrder.start(mActivity);
    }

    @OnClick(R.id.tv_make_money_value)
    public void onTvMakeMoneyValueClicked() {
        PersonalWalletActivity.start(mActivity);
    }

    @OnClick(R.id.tv_make_money)
    public void onTvMakeMoneyClicked() {
        PersonalWalletActivity.start(mActivity);
    }

    @OnClick(R.id.ll_share_make_money)
    public void onLlShareMakeMoneyClicked() {
        ShareOrderActivity.start(mActivity);
    }

    @OnClick(R.id.iv_share_order)
    public void onIvShareOrderClicked() {
        ShareOrderActivity.start(getActivity());
    }

}
