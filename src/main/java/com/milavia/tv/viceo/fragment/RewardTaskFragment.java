/*
 * Runs a form for publishing a reward task: the user sets a title, description, winning ranks,
 * reward amount, duration and participant scope, and publishTask checks them before sending. A
 * valid form shows a waiting dialog and calls addHomeTask; a response code of 200 leads to a
 * payment request for the returned topic id, whose code 200 finishes at once and whose code 201
 * opens a pay dialog that launches WeiXinPay on confirm. Both success paths end in publishSuccess,
 * which sets a result on the host and finishes it. The fields money, rankNum, defaultDay,
 * defaultHour and mInviteDataList are written by dialog, popup and participant callbacks and read
 * only when the request is built. The isRequesting flag is shared by these callbacks to stop a
 * second submission while one is pending, and mActivity is cast to TaskPublishActivity, so the
 * host must be that activity.
 */
package com.milavia.tv.viceo.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.InviteSearchEntity;
import com.milavia.tv.fsnet.entity.gotyou.RewardTaskEntity;
import com.milavia.tv.fsnet.entity.gotyou.WeiXinPayEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.CoinAndHashRateWebActivity;
import com.milavia.tv.viceo.activity.TaskPublishActivity;
import com.milavia.tv.viceo.activity.TaskPublishParticipantActivity;
import com.milavia.tv.viceo.base.BaseFragment;
import com.milavia.tv.viceo.pay.ViceoPay;
import com.milavia.tv.viceo.pay.WeiXinPay;
import com.milavia.tv.viceo.utils.KeyboardUtils;
import com.milavia.tv.viceo.widegt.InputDialog;
import com.milavia.tv.viceo.widegt.VipPromptDialog;
import com.milavia.tv.viceo.widegt.WeiXinPayDialog;
import com.milavia.tv.viceo.widegt.WheelPopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RewardTaskFragment extends BaseFragment {
    private static final String TAG = "RewardTaskFragment";

    /**
     * Labels shown in mParticipantView; publishTask and onChooseParticipant turn the displayed
     * text back into a TaskPublishActivity type by comparing it with these, so the text view
     * itself holds the participant scope.
     */
    public static final String PUBLIC = "公开";
    public static final String PRIVATE = "私密";
    public static final String PROTECTED = "部分可参与";
    /**
     * Type tags given to InputDialog and passed back in okay(), where they decide whether the
     * entered number becomes rankNum or money.
     */
    public static final int RANKING_NUM = 0;
    public static final int MONEY_NUM = 1;
    private WheelPopupWindow mWheelPopupWindow;
    private InputDialog mInputDialog;
    @BindView(R.id.et_take_name)
    public EditText etTakeName;
    @BindView(R.id.et_describle)
    EditText etDescrible;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_reward_time)
    TextView tvRewardTime;
    @BindView(R.id.tv_reward_date)
    TextView tvRewardDate;
    @BindView(R.id.ll_choose_ranking)
    LinearLayout llChooseRanking;
    @BindView(R.id.ll_choose_money)
    LinearLayout llChooseMoney;
    @BindView(R.id.ll_choose_reward_time)
    LinearLayout llChooseRewardTime;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.tv_participant)
    TextView mParticipantView;
    @BindView(R.id.ll_choose_participant)
    LinearLayout llChooseParticipant;

    /**
     * A money of 0 blocks publishing until an amount is entered through the dialog; rankNum starts
     * at 3 but is forced to 1 in the paike flow when the request is built.
     */
    private int money = 0;
    private int rankNum = 3;
    /**
     * Set before the first request and cleared on failure and completion paths; while true, a
     * second publishTask call returns without sending.
     */
    private  boolean isRequesting = false;
    public boolean isTitleEmpty = true; //标题是否为空
    /**
     * Written by mTitleTextWatcher on each edit and read by publishTask instead of recounting the
     * title.
     */
    public boolean isTitleCountOverrun = false; //标题是否超过15个字
    /**
     * The duration is sent as a day count and an hour count; an hour of 0 means the duration is
     * expressed in days, which is how the picker and label choose their mode.
     */
    private int  defaultDay = 1; //默认天数
    private int  defaultHour = 0; //默认小时
    private String topic_id;
    private WeiXinPayDialog mWeiXinPayDialog;
    private WeiXinPayEntity mWeiXinPayEntity;
    private VipPromptDialog vipPromptDialog;

    @BindView(R.id.ll_reward_rule)
    LinearLayout llRewardRule;

    /**
     * Invitees whose user ids are joined into the request; seeded from the arguments and replaced
     * wholesale by setParticipantResult.
     */
    private List<InviteSearchEntity> mInviteDataList = new ArrayList<>();
    private boolean mIsFromPaikeInvite = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reward;
    }

    @SuppressLint({"ResourceType"})
    @Override
    protected void initView() {
        // Arguments come from newInstance; topic_name defaults to an empty string so the emptiness
        // check below also covers a missing key.
        String topic_name = getArguments().getString("topic_name","");
        mIsFromPaikeInvite = getArguments().getBoolean("is_from_paike",false);
        InviteSearchEntity info = (InviteSearchEntity) getArguments().getSerializable("paike_info");
        if (info != null) {
            mInviteDataList.add(info);
        }

        // In the paike flow the scope is fixed to the protected label and both the ranking and
        // participant pickers are hidden, so the invitee from the arguments is the only
        // participant source.
        if (mIsFromPaikeInvite) {
            mParticipantView.setText(PROTECTED);
            llChooseRanking.setVisibility(View.GONE);
            llChooseParticipant.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(topic_name)) {
            etTakeName.setText(topic_name);
            etTakeName.setSelection(topic_name.length());
            // The title flag is set by hand here because the watcher is attached only afterwards
            // and does not see this prefilled text.
            isTitleEmpty = false;
        } else {
            isTitleEmpty = true;
        }

        vipPromptDialog = new VipPromptDialog(getContext(), VipPromptDialog.VipDialogType.PAY_FAIL_ALI_WAIT);
        etTakeName.addTextChangedListener(mTitleTextWatcher);
        etDescrible.setBackground(null);
        // Initial end date is now plus 24*60*60*1000 = 86,400,000 ms, one day, matching defaultDay
        // 1 and defaultHour 0.
        tvRewardDate.setText(getFormatedDateTime("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()+24*60*60*1000));

    }

    /**
     * Packs the values that initView reads back; when info is null nothing is added to the invite
     * list.
     */
    public static RewardTaskFragment newInstance(String topic_name,boolean is_from_paike, InviteSearchEntity info) {
        Bundle bundle = new Bundle();
        RewardTaskFragment rewardTaskFragment = new RewardTaskFragment();
        bundle.putString("topic_name", topic_name);
        bundle.putBoolean("is_from_paike",is_from_paike);
        bundle.putSerializable("paike_info", info);
        rewardTaskFragment.setArguments(bundle);
        return rewardTaskFragment;
    }

    @Override
    public boolean setEnableImmersionBar() {
        return false;
    }



    /**
     * 发起任务
     */
    public void publishTask() {
        // Starts from IS_PUBLIC, so label text matching none of the three constants also yields a
        // public task.
        int participants_type = TaskPublishActivity.IS_PUBLIC;
        if (mParticipantView.getText().equals(PUBLIC)) {
            participants_type = TaskPublishActivity.IS_PUBLIC;
        } else if (mParticipantView.getText().equals(PRIVATE)) {
            participants_type = TaskPublishActivity.IS_PRIVATE;
        } else if (mParticipantView.getText().equals(PROTECTED)) {
            participants_type = TaskPublishActivity.IS_PROTECTED;
        }

        // Checks run in order and only the first failing one shows a toast; for example a valid
        // title with a 90-character description stops at the description check and nothing is
        // sent. The network check comes last, so the waiting dialog appears only when every field
        // passes.
        if (TextUtils.isEmpty(etTakeName.getText().toString().trim())) {
            ToastUtils.toast(getContext(), "名字不能为空哟~");
        } else if (isTitleCountOverrun) {
            ToastUtils.toast(getContext(), "主题字数超过15个字哦，请删减后再试试吧");
        } else if (etDescrible.getText().length()  > 80) {
            ToastUtils.toast(getContext(), "描述字数超过80个字哦，请删减后再试试吧");
        } else if (rankNum == 0) {
            ToastUtils.toast(getContext(), "别忘了去设置获奖名次哦");
        } else if (money == 0) {
            ToastUtils.toast(getContext(), "奖励金额不能为0哦~");
        } else if (participants_type == TaskPublishActivity.IS_PROTECTED && mInviteDataList.size() == 0) {
            ToastUtils.toast(getContext(), R.string.protected_task_no_participant);
        } else if (mNetAction.isAvailable()) {
            vipPromptDialog.show();
            publishTask(etTakeName.getText().toString().trim(), etDescrible.getText().toString().trim(), participants_type);
        } else {
            ToastUtils.toast(getContext(), "网络未连接，请稍后重试");
        }

    }


    /**
     * Builds the request from the field values; the isRequesting guard means repeated taps while a
     * request is pending are ignored.
     */
    private void publishTask(String topic_name, String desc, int participants_type) {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        // Joins invitee ids with commas: ids 7 and 9 give "7,9", and an empty list sends an empty
        // string.
        String selectString ="";
        if (mInviteDataList.size() > 0) {
            for (InviteSearchEntity entity : mInviteDataList) {
                if (!TextUtils.isEmpty(selectString)) {
                    selectString += ",";
                }
                selectString += entity.getUser_id();
            }
        } else {
            selectString = "";
        }

        // This assignment stays in the field, so in the paike flow every later request also sends
        // rank 1.
        if (mIsFromPaikeInvite) {
            rankNum = 1;
        }
        // Every numeric value is sent as a string; planet_id comes from the host activity, and the
        // task type is a fixed literal.
        GotYou.instance().addHomeTask(topic_name, desc, String.valueOf(money), String.valueOf(((TaskPublishActivity) mActivity).planet_id),
                String.valueOf(rankNum), String.valueOf(defaultDay), String.valueOf(defaultHour), "reward_rmb_topn",
                String.valueOf(participants_type), selectString,
                new FSSubscriber<RewardTaskEntity>() {
                    @Override
                    public void onSuccess(RewardTaskEntity rewardTaskEntity) {
                        FSLogcat.d(TAG, "load success-->" + rewardTaskEntity.getData().toString());
                        // Code 401 ends the attempt with the server message; code 200 keeps the
                        // waiting dialog and the flag set and moves to payment with the returned
                        // id; any other code only closes the dialog and clears the flag.
                        if (rewardTaskEntity.getCode() == 401) {
                            vipPromptDialog.dismiss();
                            isRequesting = false;
                            ToastUtils.toast(getContext(),rewardTaskEntity.getMsg());
                        } else if (rewardTaskEntity.getCode() == 200) {
                            topic_id = String.valueOf(rewardTaskEntity.getData().getId());
                            weiXinPay(topic_id);
                        } else {
                            vipPromptDialog.dismiss();
                            isRequesting = false;
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        vipPromptDialog.dismiss();
                        isRequesting = false;
                        ToastUtils.toast(getContext(), "发起失败");
                        FSLogcat.e(TAG, "load failed-->" + throwable.getMessage());
                    }
                });
    }

    /**
     * Launches the payment with the wxpay string from the server; success closes the pay dialog
     * and publishes, while an exception clears the flag so the user can try again, with code 801
     * also showing a toast.
     */
    private void pullUpWeiXinPay(String wxpay) {
        WeiXinPay.getInstance().pay(mActivity, wxpay, new ViceoPay.PayCallback() {
            @Override
            public void onPaySuccess() {
                FSLogcat.e(TAG, "pay success-->" + topic_id);
                if (mWeiXinPayDialog != null && mWeiXinPayDialog.isShowing()) {
                    mWeiXinPayDialog.dismiss();
                }
                publishSuccess();
            }

            @Override
            public void onPayException(int code) {
                FSLogcat.e(TAG, "pay failed-->" + code);
                if (code == 801) {
                    ToastUtils.toast(getContext(), R.string.weixin_not_install);
                }
                isRequesting = false;
                if (mWeiXinPayDialog != null && mWeiXinPayDialog.isShowing()) {
                    mWeiXinPayDialog.dismiss();
                }
            }
        });
    }


    /**
     * Second step after the task is created: asks the server for payment of this topic. Code 200
     * goes straight to publishSuccess, and code 201 shows the pay dialog carrying the chosen
     * amount.
     */
    private void weiXinPay(String topic_id){
        GotYou.instance().weiXinPay(topic_id,new FSSubscriber<WeiXinPayEntity>() {
            @Override
            public void onSuccess(WeiXinPayEntity weiXinPayEntity) {
                FSLogcat.e(TAG, "wei xin pay load success-->" + weiXinPayEntity.getData().getWxpay());
                vipPromptDialog.dismiss();
                if (weiXinPayEntity.getCode() == 200) {
                     publishSuccess();
                } else if (weiXinPayEntity.getCode() == 201) {
                    // 拉起微信支付
                    mWeiXinPayEntity = weiXinPayEntity;
                    if (mWeiXinPayDialog != null && mWeiXinPayDialog.isShowing()) {
                        mWeiXinPayDialog.dismiss();
                    } else {
                        mWeiXinPayDialog = new WeiXinPayDialog(mActivity,R.style.normal_dialog_style, weiXinIOperateCallBack);
                        mWeiXinPayDialog.setMoney(money);
                        mWeiXinPayDialog.show();
                        // Cleared once the pay dialog is up, so the request guard no longer blocks
                        // while the dialog waits for the user.
                        isRequesting = false;
                    }
                }

            }

            @Override
            public void onFailed(Throwable throwable) {
                vipPromptDialog.dismiss();
                isRequesting = false;
                FSLogcat.e(TAG, "wei xin pay load failed-->" + throwable.getMessage());
            }
        });
    }

    /**
     * Shared end of both success paths; the result code lets the launching screen react before the
     * host activity closes.
     */
    private void publishSuccess() {
        isRequesting = false;
        ToastUtils.toast(getContext(), "主题已发起");
        mActivity.setResult(TaskPublishActivity.RESULT_TOPIC_PUBLISH);
        mActivity.finish();
    }


    /**
     * Toggles the duration picker; the keyboard is hidden first, and the picker opens on the day
     * count or the hour count depending on which mode was last chosen.
     */
    @OnClick(R.id.ll_choose_reward_time)
    public void onLlChooseRewardTimeClicked() {
        if (mWheelPopupWindow != null && mWheelPopupWindow.isShowing()) {
            mWheelPopupWindow.dismiss();
        } else {
            KeyboardUtils.hideSoftInput(mActivity.getCurrentFocus());
            mWheelPopupWindow = new WheelPopupWindow(mActivity, rootView,System.currentTimeMillis(),mOnDismissListener);
            if (defaultHour == 0) {
                mWheelPopupWindow.setDateNum(defaultDay);
            } else {
                mWheelPopupWindow.setHourNum(defaultHour);
            }
        }
    }

    /**
     * Opens the shared InputDialog in ranking mode, prefilled with the current rankNum; a second
     * tap while it shows closes it.
     */
    @OnClick(R.id.ll_choose_ranking)
    public void onLlChooseRankingClicked() {
        if (mInputDialog != null && mInputDialog.isShowing()) {
            mInputDialog.dismiss();
        } else {
            mInputDialog = new InputDialog(mActivity, R.style.normal_dialog_style, iOperateCallBack);
            mInputDialog.setTitle(getString(R.string.tv_set_ranking));
            mInputDialog.setType(RANKING_NUM);
            mInputDialog.setEtNum(rankNum);
            mInputDialog.setTvNumHint(getString(R.string.tv_ranking_hint));
            mInputDialog.show();
        }
    }

    /**
     * Formats epoch milliseconds with the given pattern using a new SimpleDateFormat each call, so
     * the result follows the device's default locale and time zone.
     */
    public static String getFormatedDateTime(String pattern, long dateTime) {
        FSLogcat.e(TAG, "dateTime-->" + dateTime);
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);
        return sDateFormat.format(new Date(dateTime));
    }

    /**
     * Same dialog in money mode, prefilled with the current amount; the entered value returns
     * through iOperateCallBack.
     */
    @OnClick(R.id.rb_other)
    public void onRbOtherClicked() {
        if (mInputDialog != null && mInputDialog.isShowing()) {
            mInputDialog.dismiss();
        } else {
            mInputDialog = new InputDialog(mActivity, R.style.normal_dialog_style, iOperateCallBack);
            mInputDialog.setTitle(getString(R.string.tv_set_money));
            mInputDialog.setType(MONEY_NUM);
            mInputDialog.setEtMoney(money);
            mInputDialog.setTvNumHint(getString(R.string.tv_money_hint));
            mInputDialog.show();
        }
    }

    /**
     * Passes the current scope and invitee list to the participant screen; the choice made there
     * is applied through setParticipantResult.
     */
    @OnClick(R.id.ll_choose_participant)
    public void onChooseParticipant() {
        /**
         *  选择参与者
         */
        int participants_type = TaskPublishActivity.IS_PUBLIC;
        if (mParticipantView.getText().equals(PUBLIC)) {
            participants_type = TaskPublishActivity.IS_PUBLIC;
        } else if (mParticipantView.getText().equals(PRIVATE)) {
            participants_type = TaskPublishActivity.IS_PRIVATE;
        } else if (mParticipantView.getText().equals(PROTECTED)) {
            participants_type = TaskPublishActivity.IS_PROTECTED;
        }

        TaskPublishParticipantActivity.start(mActivity,"",participants_type,true,mInviteDataList);
    }


    @OnClick(R.id.ll_reward_rule)
    public void onLlRewardRuleClicked() {
        CoinAndHashRateWebActivity.start(getContext(), "https://info.example/help/vcore_subject");
    }

    /**
     * Confirm button of the pay dialog; relies on mWeiXinPayEntity having been stored in the code
     * 201 branch.
     */
    protected WeiXinPayDialog.IOperateCallBack weiXinIOperateCallBack = new WeiXinPayDialog.IOperateCallBack() {
        @Override
        public void okay() {
            pullUpWeiXinPay(mWeiXinPayEntity.getData().getWxpay());
        }
    };

    protected TextWatcher mTitleTextWatcher = new TextWatcher() {
        @SuppressLint({"ResourceAsColor","ResourceType"})
        @Override
        public void afterTextChanged(Editable s) {
            // The length limit uses the trimmed text while the empty test uses the raw length, so
            // a title of only spaces is not flagged empty here and is rejected later by the
            // trimmed check in publishTask. The publish button is dimmed while the field is empty.
            isTitleCountOverrun = s.toString().trim().length() > 15 ? true : false;
            if (s.length() == 0) {
                isTitleEmpty = true;
                ((TaskPublishActivity) mActivity).tvPublish.setTextColor(Color.parseColor(getString(R.color.color_99ffffff)));
            } else {
                isTitleEmpty = false;
                ((TaskPublishActivity) mActivity).tvPublish.setTextColor(Color.WHITE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };


    protected InputDialog.IOperateCallBack iOperateCallBack = new InputDialog.IOperateCallBack() {
        @SuppressLint("ResourceType")
        @Override
        public void okay(int data, int type) {
            // Any type other than RANKING_NUM is treated as money; for example data 5 with
            // RANKING_NUM sets rankNum to 5 and shows it through the ranking format string.
            if (type == RANKING_NUM) {
                rankNum = data;
                tvRanking.setText(getContext().getString(R.string.reward_task_default_ranking,
                        String.valueOf(rankNum)));
            } else {
                money = data;
                tvMoney.setText(String.valueOf(data)+"元");
            }
        }

        @Override
        public void cancel() {
        }
    };

    protected WheelPopupWindow.IPopupWindowDismiss mOnDismissListener = new WheelPopupWindow.IPopupWindowDismiss(){
        @Override
        public void onDismiss(int num, int hour, String time) {
            defaultDay = num;
            defaultHour = hour;
            if (defaultHour == 0) {
                tvRewardTime.setText(num + "天");
            } else {
                tvRewardTime.setText(hour + "小时");
            }

            tvRewardDate.setText(time);
        }
    };

    /**
     * A missing type extra defaults to IS_PROTECTED; a type that is neither public nor protected
     * leaves the label as it was. The invitee list is replaced by the returned list, and a null
     * intent resets the label to public but keeps the list.
     */
    public void setParticipantResult(Intent data) {
        if (data != null) {
            int participants_type = data.getIntExtra("participants_type",TaskPublishActivity.IS_PROTECTED);
            if (participants_type == TaskPublishActivity.IS_PUBLIC) {
                mParticipantView.setText(PUBLIC);
            } else if (participants_type == TaskPublishActivity.IS_PROTECTED) {
                mParticipantView.setText(PROTECTED);
            }
            mInviteDataList.clear();
            mInviteDataList.addAll((List<InviteSearchEntity>) data.getSerializableExtra("search_select_list"));
        } else {
            mParticipantView.setText(PUBLIC);
        }
    }

    /**
     * The lifecycle overrides below only log, apart from onDestroy, which also detaches the title
     * watcher.
     */
    @Override
    public void onResume() {
        super.onResume();
        FSLogcat.d(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        FSLogcat.d(TAG, "onPause");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FSLogcat.d(TAG, "onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        FSLogcat.d(TAG, "onDetach");
    }

    @Override
    public void onStop() {
        super.onStop();
        FSLogcat.d(TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view field is checked because it may already be unbound at this point; removing the
        // watcher stops later edits from reaching this fragment.
        if (mTitleTextWatcher != null && etTakeName != null) {
            etTakeName.removeTextChangedListener(mTitleTextWatcher);
        }
        FSLogcat.d(TAG, "onDestroy");
    }
}
