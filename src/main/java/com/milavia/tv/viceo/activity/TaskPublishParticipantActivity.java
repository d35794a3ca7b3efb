/*
 * Lets the user choose who may take part in a topic: public, protected with an invited list, or
 * private to the current user. The mode is held only in which of the three check icons is visible.
 * initView sets the mode from the IS_OPEN extra, onClick switches it, and finish reads it back to
 * build the result. Invited users arrive through the start extras and are replaced by whatever
 * UserInviteActivity returns. Every finish sets PARTICIPANT_RESULT, which TaskPublishActivity
 * routes to the fragment on its current page.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.InviteSearchEntity;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskPublishParticipantActivity extends BaseActivity {
    @BindView(R.id.task_public_layout)
    RelativeLayout mPublicLayout;
    @BindView(R.id.task_public_select)
    ImageView mPublicSelect;
    @BindView(R.id.task_private_layout)
    RelativeLayout mPrivateLayout;
    @BindView(R.id.task_private_select)
    ImageView mPrivateSelect;
    @BindView(R.id.task_protected_layout)
    RelativeLayout mProtectedLayout;
    @BindView(R.id.task_protected_select)
    ImageView mProtectedSelect;
    @BindView(R.id.task_get_participant)
    TextView mSelectParticipant;
    /**
     * Replaced by the intent's list in getDataFromIntent; onClick, onActivityResult and finish
     * then clear and refill it in place.
     */
    private List<InviteSearchEntity> mInviteDataList = new ArrayList<>();
    /**
     * Result extra carrying IS_PRIVATE or IS_PROTECTED; it is not set in public mode.
     */
    public static final String PARTICIPANTS_TYPY = "participants_type";
    public static final int PARTICIPANT_RESULT = 1;
    private String mTopicId;
    private int mIsOpen;
    private boolean mIsReward = false;

    public static final int PARTICIPANTS = 0;
    private static final String TOPIC_ID = "topic_id";
    private static final String INVITED_LIST = "invited_list";
    private static final String IS_OPEN = "is_open";//0:protected 1:public 2:private
    private static final String IS_REWARD = "is_reward";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_task_publish_participant;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.main_theme_color;
    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable list type such as
     * ArrayList or the cast throws. The result comes back under request code PARTICIPANTS.
     */
    public static void start(Activity activity, String topicId, int isOpen, boolean isReward, List<InviteSearchEntity> inviteDataList) {
        Intent intent = new Intent(activity, TaskPublishParticipantActivity.class);
        intent.putExtra(TOPIC_ID, topicId);
        intent.putExtra(IS_OPEN, isOpen);
        intent.putExtra(IS_REWARD, isReward);
        intent.putExtra(INVITED_LIST, (Serializable) inviteDataList);

        activity.startActivityForResult(intent, PARTICIPANTS);
    }

    @Override
    protected void getDataFromIntent() {
        if (getIntent() == null) return;
        mTopicId = getIntent().getStringExtra(TOPIC_ID);
        // A missing mode extra defaults to public.
        mIsOpen = getIntent().getIntExtra(IS_OPEN, TaskPublishActivity.IS_PUBLIC);
        mInviteDataList = (List<InviteSearchEntity>) getIntent().getSerializableExtra(INVITED_LIST);
        mIsReward = getIntent().getBooleanExtra(IS_REWARD, false);
    }

    @Override
    protected void initView() {
        // Only the chosen mode's icon is switched on, and protected also shows the
        // pick-participants entry. Public hides nothing else, and a value other than 0, 1 or 2
        // leaves every icon as the layout defines it.
        switch (mIsOpen) {
            case TaskPublishActivity.IS_PROTECTED:
                mProtectedSelect.setVisibility(View.VISIBLE);
                mSelectParticipant.setVisibility(View.VISIBLE);
                mPublicSelect.setVisibility(View.GONE);
                break;
            case TaskPublishActivity.IS_PUBLIC:
                mPublicSelect.setVisibility(View.VISIBLE);
                break;
            case TaskPublishActivity.IS_PRIVATE:
                mPrivateSelect.setVisibility(View.VISIBLE);
                mPublicSelect.setVisibility(View.GONE);
                break;
        }
        // For reward topics the private row is hidden, so private cannot be picked.
        if (mIsReward) {
            mPrivateLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.task_participant_back, R.id.task_public_layout, R.id.task_private_layout, R.id.task_protected_layout, R.id.task_get_participant})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.task_participant_back:
                // Back is refused with a toast while protected mode has no invitees. Switching
                // into protected clears the list, so at least one person must be picked before
                // leaving.
                if (mInviteDataList.size() == 0 && mProtectedSelect.getVisibility() == View.VISIBLE) {
                    ToastUtils.toast(getApplicationContext(), R.string.protected_task_no_participant);
                    return;
                }
                finish();
                break;
            case R.id.task_get_participant:
                // Opens the invite search with the current list; the picks come back in
                // onActivityResult.
                UserInviteActivity.start(this, mTopicId, mInviteDataList);
                break;
            case R.id.task_public_layout:
                // Tapping the mode that is already selected returns early, so its list is not
                // cleared again.
                if (mPublicSelect.getVisibility() == View.VISIBLE) {
                    return;
                }
                mPublicSelect.setVisibility(View.VISIBLE);
                mProtectedSelect.setVisibility(View.GONE);
                mPrivateSelect.setVisibility(View.GONE);
                // Public hides the picker but keeps the list; finish ignores the list in public
                // mode.
                mSelectParticipant.setVisibility(View.GONE);
                break;
            case R.id.task_private_layout:
                if (mPrivateSelect.getVisibility() == View.VISIBLE) {
                    return;
                }
                mPrivateSelect.setVisibility(View.VISIBLE);
                mProtectedSelect.setVisibility(View.GONE);
                mSelectParticipant.setVisibility(View.GONE);
                mPublicSelect.setVisibility(View.GONE);
                // Private and protected each start from an empty invite list.
                mInviteDataList.clear();
                break;
            case R.id.task_protected_layout:
                if (mProtectedSelect.getVisibility() == View.VISIBLE) {
                    return;
                }
                mProtectedSelect.setVisibility(View.VISIBLE);
                mPrivateSelect.setVisibility(View.GONE);
                mPublicSelect.setVisibility(View.GONE);
                mSelectParticipant.setVisibility(View.VISIBLE);
                mInviteDataList.clear();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UserInviteActivity.SEARCH_SELECT && resultCode == UserInviteActivity.SEARCH_SELECT_RESULT) {
            // A null data intent keeps the current list; otherwise the returned list replaces it
            // wholesale.
            if (data == null) return;
            mInviteDataList.clear();
            mInviteDataList.addAll((List<InviteSearchEntity>) data.getSerializableExtra("search_select_list"));
        }
    }

    /**
     * Every exit path, including the back row, passes through here, so a result is always set; the
     * mode is read from whichever icon is visible.
     */
    public void finish() {
        if (mPrivateSelect.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent();
            // In private mode the list is reduced to a single entry for the current user, built
            // from FSUser's user info.
            mInviteDataList.clear();
            InviteSearchEntity inviteSearchEntity = new InviteSearchEntity();
            inviteSearchEntity.setUser_id(FSUser.getInstance().getUserInfo().getUser_id());
            inviteSearchEntity.setNickname(FSUser.getInstance().getUserInfo().getNick_name());
            inviteSearchEntity.setName(FSUser.getInstance().getUserInfo().getUser_name());
            mInviteDataList.add(inviteSearchEntity);
            intent.putExtra("search_select_list", (Serializable) mInviteDataList);
            intent.putExtra(PARTICIPANTS_TYPY, TaskPublishActivity.IS_PRIVATE);
            setResult(PARTICIPANT_RESULT, intent);
        } else if (mProtectedSelect.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent();
            // In protected mode the invited list is returned as chosen.
            intent.putExtra("search_select_list", (Serializable) mInviteDataList);
            intent.putExtra(PARTICIPANTS_TYPY, TaskPublishActivity.IS_PROTECTED);
            setResult(PARTICIPANT_RESULT, intent);
        } else {
            // In public mode the result code is sent with no data, so the receiving fragment gets
            // a null intent.
            setResult(PARTICIPANT_RESULT, null);
        }
        // setResult runs before super.finish so the result is already recorded when the activity
        // closes.
        super.finish();
    }
}
