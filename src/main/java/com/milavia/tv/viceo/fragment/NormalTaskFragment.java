/*
 * Form inside TaskPublishActivity for publishing a "normal" task with a title, a description and a
 * participant visibility. initView prefills the title from the argument. A watcher then tracks
 * whether the title is empty or over 15 characters and recolors the activity's publish button.
 * publishTask validates the form, maps the visibility label to a type, joins the invitee ids and
 * posts through addHomeTask. The participant choice round-trips through
 * TaskPublishParticipantActivity and returns through setParticipantResult, which updates the label
 * and the invitee list.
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
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.TaskPublishActivity;
import com.milavia.tv.viceo.activity.TaskPublishParticipantActivity;
import com.milavia.tv.viceo.base.BaseFragment;
import com.milavia.tv.viceo.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class NormalTaskFragment extends BaseFragment {
    private static final String TAG = "NormalTaskFragment";
    @BindView(R.id.et_take_name)
    public EditText etTakeName;
    @BindView(R.id.et_describle)
    EditText etDescrible;
    @BindView(R.id.ll_choose_participant2)
    LinearLayout llChooseParticipant;
    @BindView(R.id.tv_participant2)
    TextView mParticipantView;
    @BindView(R.id.ll_choose_participant_line)
    View mLineView;

    /**
     * Set by the title watcher when the trimmed title exceeds 15 characters; publishTask refuses
     * to publish while it is true.
     */
    private boolean isTitleCountOverrun = false; //主题字数是否超上限

    /**
     * Blocks duplicate publish requests. It is reset on failure, on a 401 and on a response with
     * no created id, and stays true on success because the activity finishes.
     */
    private boolean isRequesting = false;   //是否正在请求发布主题网络
    /**
     * True when the title is empty; initView sets it from the argument and the watcher updates it
     * afterwards.
     */
    public boolean isTitleEmpty = true;

    // 参与人
    private List<InviteSearchEntity> mInviteDataList = new ArrayList<>();

    /**
     * The title is stored under "topic_name", which initView reads with an empty default.
     */
    public static NormalTaskFragment newInstance(String taskName) {
        Bundle args = new Bundle();
        NormalTaskFragment fragment = new NormalTaskFragment();
        args.putString("topic_name", taskName);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_normal_task;
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initView() {
        String taskName = getArguments().getString("topic_name", "");
        // Computed directly because the watcher is added only after setText, so it does not run
        // for the prefilled title.
        isTitleEmpty = TextUtils.isEmpty(taskName);
        etTakeName.setText(taskName);
        etTakeName.addTextChangedListener(mTitleTextWatcher);
        KeyboardUtils.showSoftInput(etTakeName);

        // 显示选择参与人入口
        mLineView.setVisibility(View.VISIBLE);
        llChooseParticipant.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean setEnableImmersionBar() {
        return false;
    }

    protected TextWatcher mTitleTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @SuppressLint({"ResourceAsColor", "ResourceType"})
        @Override
        //限制主题标题字数
        public void afterTextChanged(Editable editable) {
            // Uses the trimmed length, so 16 visible characters sets the flag and 15 clears it.
            // The empty check below uses the untrimmed length, so a title of only spaces whitens
            // the button, but publishTask still rejects it.
            if(editable.toString().trim().length()>15){
                isTitleCountOverrun = true;

            }else {
                isTitleCountOverrun = false;
            }
            if (editable.length() == 0) {
                isTitleEmpty = true;
                ((TaskPublishActivity) mActivity).tvPublish.setTextColor(Color.parseColor(getString(R.color.color_99ffffff)));
            } else {
                isTitleEmpty = false;
                ((TaskPublishActivity) mActivity).tvPublish.setTextColor(Color.WHITE);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // etTakeName may already be null here, which is why both references are checked before
        // removing the watcher.
        if (mTitleTextWatcher != null && etTakeName != null) {
            etTakeName.removeTextChangedListener(mTitleTextWatcher);
        }
    }

    public void publishTask() {
        // The type is taken from the label text. Any label other than the three known ones falls
        // back to IS_PUBLIC, and onChooseParticipant repeats this mapping.
        int participantType = TaskPublishActivity.IS_PUBLIC;
        if (mParticipantView.getText().equals("公开")) {
            participantType = TaskPublishActivity.IS_PUBLIC;
        } else if (mParticipantView.getText().equals("私密")) {
            participantType = TaskPublishActivity.IS_PRIVATE;
        } else if (mParticipantView.getText().equals("部分可参与")) {
            participantType = TaskPublishActivity.IS_PROTECTED;
        }

        // Checks run in order: empty trimmed title, title over 15, description over 80
        // (untrimmed), a protected type with no invitees, then network. Only the first failure
        // shows a toast.
        if (TextUtils.isEmpty(etTakeName.getText().toString().trim())) {
            ToastUtils.toast(getContext(), "名字不能为空哟~");
        } else if(isTitleCountOverrun){
            ToastUtils.toast(getContext(), "主题字数超过15个字哦，请删减后再试试吧");
        }else if(etDescrible.getText().length()>80){
            ToastUtils.toast(getContext(), "描述字数超过80个字哦，请删减后再试试吧");
        }else if(participantType == TaskPublishActivity.IS_PROTECTED && mInviteDataList.size()==0) {
            ToastUtils.toast(getContext(), R.string.protected_task_no_participant);
        }else if(mNetAction.isAvailable()){
            // Sends the trimmed title and description.
            publishTask(etTakeName.getText().toString().trim(), etDescrible.getText().toString().trim(), participantType);
        }else {
            ToastUtils.toast(getContext(), "网络未连接，请稍后重试");
        }

    }

    /**
     * 创建主题
     */
    private void publishTask(String task_name, String description, int participantType) {
        // Ignores a call while a request is in flight.
        if(isRequesting)
            return;
        isRequesting = true;
        // Comma-joins the invitee ids: users 3 and 7 give "3,7", and an empty list gives "".
        String inviteUserIds = "";
        if (mInviteDataList.size() > 0) {
            for(InviteSearchEntity dataEntity : mInviteDataList){
                if(!TextUtils.isEmpty(inviteUserIds)) {
                    inviteUserIds += ",";
                }
                inviteUserIds += dataEntity.getUser_id();
            }
        }

        // Sends the host's planet_id and the type "normal", with empty strings for the unused
        // fields.
        GotYou.instance().addHomeTask(task_name, description, "",
                String.valueOf(((TaskPublishActivity) mActivity).planet_id), "", "","", "normal",
                String.valueOf(participantType), inviteUserIds, new FSSubscriber<RewardTaskEntity>() {
                    @Override
                    public void onSuccess(RewardTaskEntity topicListEntity) {
                        FSLogcat.d(TAG, "load success" + String.valueOf(topicListEntity.getData()));

                        // A 401 code shows the server message and re-enables publishing.
                        if (topicListEntity.getCode() == 401) {
                            isRequesting = false;
                            ToastUtils.toast(getContext(), topicListEntity.getMsg());
                            return;
                        }

                        // Only a non-null data with a non-zero id counts as created; the activity
                        // then sets the publish result and finishes. Any other response just
                        // re-enables publishing without a toast.
                        if(topicListEntity.getData() != null && topicListEntity.getData().getId() != 0){
                            ToastUtils.toast(getContext(), "主题已发起");
                            mActivity.setResult(TaskPublishActivity.RESULT_TOPIC_PUBLISH);
                            mActivity.finish();
                        }else {
                            isRequesting = false;
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        isRequesting = false;
                        ToastUtils.toast(getContext(), "发起失败");
                        FSLogcat.e(TAG, "load failed" + throwable.getMessage());
                    }
                });
    }

    @OnClick(R.id.et_take_name)
    public void onEtTakeNameClicked() {
    }

    @OnClick(R.id.et_describle)
    public void onEtDescribleClicked() {
    }

    // 选择参与人
    @OnClick(R.id.ll_choose_participant2)
    public void onChooseParticipant() {
        // Opens the chooser with the current type and the current invitee list.
        int participantType = TaskPublishActivity.IS_PUBLIC;
        if (mParticipantView.getText().equals("公开")) {
            participantType = TaskPublishActivity.IS_PUBLIC;
        } else if (mParticipantView.getText().equals("私密")) {
            participantType = TaskPublishActivity.IS_PRIVATE;
        } else if (mParticipantView.getText().equals("部分可参与")) {
            participantType = TaskPublishActivity.IS_PROTECTED;
        }

        TaskPublishParticipantActivity.start(getActivity(), "", participantType, false, mInviteDataList);
    }

    public void setParticipantResult(Intent data) {
        if (data != null) {
            // A missing type extra defaults to IS_PROTECTED, and an unknown type leaves the label
            // unchanged.
            int participantType = data.getIntExtra("participants_type", TaskPublishActivity.IS_PROTECTED);
            switch (participantType){
                case TaskPublishActivity.IS_PROTECTED: mParticipantView.setText("部分可参与"); break;
                case TaskPublishActivity.IS_PUBLIC: mParticipantView.setText("公开"); break;
                case TaskPublishActivity.IS_PRIVATE: mParticipantView.setText("私密"); break;
            }

            // Replaces the invitee list with the returned selection. When data is null, only the
            // label resets to public and the list is kept.
            mInviteDataList.clear();
            mInviteDataList.addAll((List<InviteSearchEntity>) data.getSerializableExtra("search_select_list"));
        }else {
            mParticipantView.setText("公开");
        }
    }

}
