/*
 * Shows one pending request to join a planet as a row with avatar, nickname, optional reason and
 * request time, and lets the viewer approve or refuse it. setData stores the planet id and request
 * id that apply later sends. Refusing goes through a confirmation dialog whose okay callback
 * switches the buttons to their refused look and then calls apply(0). Approving switches to the
 * passed look and calls apply(1) with no dialog. apply reports the decision to the server: success
 * posts a RefreshEvent over EventBus, and failure restores both buttons.
 */
package com.milavia.tv.viceo.widegt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.PlanetAuditFriendEntity;
import com.milavia.tv.fsnet.entity.gotyou.ProcessPlanetFriend;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PlanetActivity;
import com.milavia.tv.viceo.utils.DateUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class PlanetAuditFriendView extends LinearLayout {

    private static final String TAG = "PlanetAuditFriendView";
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    private Context mContext;

    /**
     * Confirmation dialog for refusing; a new one is built on each refuse tap that finds no dialog
     * showing.
     */
    private NormalDialog mNormalDialog;
    @BindView(R.id.tv_apply_reason)
    TextView tvApplyReason;
    @BindView(R.id.ll_apply_reason)
    LinearLayout llApplyReason;

    /**
     * Planet id sent with the decision; stays 0 until setData runs.
     */
    private int mPlanetId = 0;
    private int mApplyID = 0;//申请id
    private int agree = 0;//是否通过审核 0:不同意，1:同意
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;

    public PlanetAuditFriendView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout to this view and returns this view, so
        // the bindings search this view's own children.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.planet_audit_friend_view_layout, this);
        ButterKnife.bind(this, inflate);
    }

    /**
     * Must run before either button is tapped, because apply reads the ids stored here.
     */
    public void setData(PlanetAuditFriendEntity.Data.PlanetAuditFriend planetFriend, int planetId) {
        mPlanetId = planetId;
        mApplyID = planetFriend.getId();

        FSImageLoader.displayHeader(mContext, planetFriend.getAvatar(), ivHeader);
        // An empty nickname leaves the text view unchanged.
        if (!TextUtils.isEmpty(planetFriend.getNickname())) {
            tvNickName.setText(planetFriend.getNickname());
        }

        // A reason that is blank after trimming hides the whole reason row; otherwise the
        // untrimmed reason is shown.
        if (TextUtils.isEmpty(planetFriend.getReason().trim())) {
            llApplyReason.setVisibility(GONE);
        } else {
            llApplyReason.setVisibility(VISIBLE);
            tvApplyReason.setText(planetFriend.getReason());
        }

        // A create time of 0 skips formatting and leaves the time view as it was; other values go
        // to DateUtils as a count of seconds in string form.
        if (planetFriend.getCreate_time() != 0) {
            tvApplyTime.setText(DateUtils.getDateFromSecondsByPlanet(String.valueOf(planetFriend.getCreate_time())));
        }

    }

    @OnClick(R.id.tv_refuse)
    public void onTvRefuseClicked() {
        // A tap while the dialog is open only dismisses it; otherwise a fresh dialog wired to
        // iOperateCallBack is shown.
        if (mNormalDialog != null && mNormalDialog.isShowing()) {
            mNormalDialog.dismiss();
        } else {
            mNormalDialog = new NormalDialog(mContext, R.style.normal_dialog_style, iOperateCallBack);
            mNormalDialog.setContent("确定拒绝该用户？");
            mNormalDialog.show();
        }
    }

    /**
     * Handles the refuse confirmation; cancel does nothing.
     */
    protected NormalDialog.IOperateCallBack iOperateCallBack = new NormalDialog.IOperateCallBack() {
        @SuppressLint("ResourceType")
        @Override
        public void okay() {
            // The UI changes before the request is sent, and onFailed in apply puts it back if the
            // request fails.
            tvRefuse.setVisibility(GONE);
            tvPass.setText(mContext.getString(R.string.planet_audit_friend_view_tv_refused));
            tvPass.setBackgroundResource(R.drawable.planet_audit_friend_view_passed_layout);
            // The color resource is read as its text value so Color.parseColor can parse it; the
            // ResourceType suppression covers passing a color id to getString.
            tvPass.setTextColor(Color.parseColor(mContext.getString(R.color.color_999999)));
            tvPass.setEnabled(false);
            apply(0);
        }

        @Override
        public void cancel() {

        }
    };

    @SuppressLint("ResourceType")
    @OnClick(R.id.tv_pass)
    public void onTvPassClicked() {
        // Approving needs no confirmation; the pass button is disabled at once, so a second tap
        // cannot send another request while this one runs.
        tvRefuse.setVisibility(GONE);
        tvPass.setText(mContext.getString(R.string.planet_audit_friend_view_tv_passed));
        tvPass.setBackgroundResource(R.drawable.planet_audit_friend_view_passed_layout);
        tvPass.setTextColor(Color.parseColor(mContext.getString(R.color.color_999999)));
        tvPass.setEnabled(false);
        apply(1);
    }

    /**
     * isPass is 1 for approve and 0 for refuse, and it is sent along with the planet id and
     * request id as strings.
     */
    private void apply(int isPass ) {
        GotYou.instance().applyJoinPlanetFriend(String.valueOf(mPlanetId), String.valueOf(mApplyID), isPass,
                new FSSubscriber<ProcessPlanetFriend>() {
                    @Override
                    public void onSuccess(ProcessPlanetFriend applyEntity) {
                        FSLogcat.e(TAG, "operate success -->" + applyEntity.getData().getId());
                        // Keeps the button disabled and posts a RefreshEvent so the host screen
                        // reloads.
                        tvPass.setEnabled(false);
                        EventBus.getDefault().post(new PlanetActivity.RefreshEvent());
                    }

                    @SuppressLint("ResourceType")
                    @Override
                    public void onFailed(Throwable e) {
                        FSLogcat.e(TAG, "operate failed -->" + e.getMessage());
                        ToastUtils.toast(mContext, mContext.getString(R.string.planet_audit_friend_view_audit_default));
                        // Restores the undecided state: refuse is visible again and pass is
                        // enabled with its original text, background and white text.
                        tvRefuse.setVisibility(VISIBLE);
                        tvPass.setEnabled(true);
                        tvPass.setText(mContext.getString(R.string.planet_audit_friend_view_tv_pass));
                        tvPass.setBackgroundResource(R.drawable.planet_audit_friend_view_pass_layout);
                        tvPass.setTextColor(Color.parseColor(mContext.getString(R.color.color_white)));
                    }
                });
    }
}
