/*
 * Lets a newly registered user choose a nickname and an avatar, then finishes registration.
 * Tapping the avatar or the upload label opens an image picker. LoginActivity hands crop results
 * to iCropOperateCallBack, which initView registers; it crops the image to a 200x200 square PNG
 * and uploads it, and a successful upload sets hasUploadAvatar. The login button goes on only when
 * the name is non-empty, within 20 by DataUtils.checkTextLength, and an avatar has been uploaded.
 * It then calls updateNickName, then fetches the user info, and registerSuccess dismisses the
 * dialog and asks the LoginActivity host, which is cast in several places, to close.
 */
package com.milavia.tv.viceo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.FSUserInfoEntity;
import com.milavia.tv.fsnet.entity.header.HeaderEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.rest.PUSER;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsnet.subscriber.UserSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.base.BaseFragment;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.FSDir;
import com.milavia.tv.viceo.widegt.CleanableEditText;
import com.milavia.tv.viceo.widegt.VipPromptDialog;
import com.milavia.tv.viceo.widegt.cropImageView.Crop;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

public class NickNameFragment extends BaseFragment {
    /**
     * Bundle key for the serialized user entity: newInstance writes it and initView reads it back.
     */
    public static final String FSUSERINFOENTIY = "FSUserInfoEntity";
    private static final String TAG = "NickNameFragment";

    @BindView(R.id.et_nick_name)
    CleanableEditText etNickName;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_header)
    public RoundedImageView ivHeader;
    @BindView(R.id.tv_upload_header)
    public TextView tvUploadHeader;
    /**
     * Holds the user id and token from the argument; the avatar upload, the nickname update and
     * the info fetch all use them.
     */
    private FSUserInfoEntity fsUserInfoEntity;
    /**
     * Loading dialog shown from the login tap. A failure callback or registerSuccess dismisses it.
     */
    VipPromptDialog vipPromptDialog;
    // 是否上传过头像
    boolean hasUploadAvatar = false;

    /**
     * Registered with LoginActivity in initView. beginCrop starts cropping a picked image, and
     * handleCrop receives the crop outcome.
     */
    protected LoginActivity.ICropOperateCallBack iCropOperateCallBack = new LoginActivity.ICropOperateCallBack() {
        @Override
        public void beginCrop(Uri data_uri) {
            // Every crop writes to the same "cropped" file in the cache dir, capped at 200x200,
            // square, as PNG. The crop is started on the host activity rather than on the
            // fragment.
            Crop.of(data_uri, Uri.fromFile(new File(getActivity().getCacheDir(), "cropped")))
                    .withMaxSize(200, 200)
                    .asSquare()
                    .asPng(true)
                    .start(getActivity());

        }

        @Override
        public void handleCrop(int resultCode, Intent result) {
            // Result codes other than OK and Crop.RESULT_ERROR, such as a cancel, do nothing, so
            // hasUploadAvatar keeps its value.
            if (resultCode == Activity.RESULT_OK) {
                Uri selectedUri = Crop.getOutput(result);
                //上传头像
                uploadHeader(selectedUri);
            } else if (resultCode == Crop.RESULT_ERROR) {
                // 裁剪返回的图片格式错误
                ToastUtils.toast(getContext(), "不支持的图片格式");
            }
        }
    };

    /**
     * initView dereferences the stored entity at once, so a null argument fails there when the
     * user id is logged.
     */
    public static NickNameFragment newInstance(FSUserInfoEntity fsUserInfoEntity) {
        NickNameFragment nickNameFragment = new NickNameFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FSUSERINFOENTIY, fsUserInfoEntity);
        nickNameFragment.setArguments(bundle);
        return nickNameFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_nick_name;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // ADJUST_RESIZE applies to the whole activity window, so the layout shrinks rather than
        // being covered when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        fsUserInfoEntity = (FSUserInfoEntity) bundle.getSerializable(FSUSERINFOENTIY);
        FSLogcat.e(TAG, "id-->" + fsUserInfoEntity.getUser_id());
        vipPromptDialog = new VipPromptDialog(getContext(), VipPromptDialog.VipDialogType.LOGINING);
        ((LoginActivity) getActivity()).setCropOperateCallBack(iCropOperateCallBack);

        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Chooses the disabled look when the name is empty or no avatar has been uploaded,
                // and the enabled look otherwise. Only raw length is checked here;
                // afterTextChanged enforces the limit.
                if (charSequence.length() == 0 || !hasUploadAvatar)
                    btnLogin.setBackgroundResource(R.drawable.theme_activity_invalid_take_video_bg);
                else
                    btnLogin.setBackgroundResource(R.drawable.login_btn_bg);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String result = editable.toString();
                if (result == null)
                    return;
                // Measured by DataUtils.checkTextLength, not by the char count. When the value
                // passes 20, deleteText trims the Editable to the limit. Editing the Editable
                // inside afterTextChanged runs the watchers again on the shortened text.
                final int nameMaxLength = 20;
                final int checkTextLength = DataUtils.checkTextLength(result);
                if (checkTextLength > nameMaxLength) {
                    DataUtils.deleteText(editable, nameMaxLength);
                    ToastUtils.toast(mActivity, R.string.tv_name_too_long);
                }
            }
        });
    }

    @Override
    public boolean setEnableImmersionBar() {
        return false;
    }

    @OnClick(R.id.et_nick_name)
    public void onEtNickNameClicked() {
    }

    @OnClick(R.id.btn_login)
    public void onBtnLoginClicked() {
        //检测nickname是否为空
        if (TextUtils.isEmpty(etNickName.getText().toString().trim())) {
            // Checks run in order: trimmed name empty, over-length name, missing avatar, then
            // network. Only the first failure shows a toast.
            ToastUtils.toast(getContext(), "昵称不能为空");
            return;
        }
        // Repeats the 20 limit as a guard at submit time, using the untrimmed text.
        if(DataUtils.checkTextLength(etNickName.getText().toString())>20){
            ToastUtils.toast(getContext(),"昵称过长哦，请删减后再试试吧");
            return;
        }
        if (!hasUploadAvatar) {
            ToastUtils.toast(getContext(), "需要上传头像哦");
            return;
        }
        // The dialog is shown before the network check, so the offline branch must dismiss it
        // again.
        vipPromptDialog.show();
        if (mNetAction.isAvailable()) {
            // Sends the untrimmed name, so surrounding spaces are kept, and passes an empty user
            // level.
            setNickName(fsUserInfoEntity.getUser_id(), fsUserInfoEntity.getToken(), etNickName.getText().toString(), "");
        } else {
            ToastUtils.toast(getContext(), "网络未连接，请稍后重试");
            vipPromptDialog.dismiss();
        }

    }

    //选取图片
    @OnClick(R.id.iv_header)
    public void onIvHeaderClicked() {
        // The avatar image and the upload label both open the same picker.
        Crop.pickImage(getActivity());
    }

    @OnClick(R.id.tv_upload_header)
    public void onTvUploadHeaderClicked() {
        Crop.pickImage(getActivity());
    }

    /**
     * 上传头像
     */
    private void uploadHeader(final Uri uri) {
        // The content Uri is turned into a file path before upload. The avatar is shown locally
        // only after the server reports success.
        GotYou.instance().uploadHeader(fsUserInfoEntity.getUser_id(),
                fsUserInfoEntity.getToken()
                , FSDir.getRealPathFromUri(getContext(), uri)
                , new FSSubscriber<HeaderEntity>() {
                    @Override
                    public void onSuccess(HeaderEntity headerEntity) {
                        ToastUtils.toast(getContext(), "上传成功");
                        FSLogcat.e(TAG, headerEntity.getData().getAvatar());
                        // 前置占位头像+本地头像
                        ivHeader.setImageResource(R.drawable.personal_home_page_header);
                        ivHeader.setImageURI(uri);
                        hasUploadAvatar=true;
                        // This switches to the enabled look only for a non-empty name within the
                        // checkTextLength limit of 20. It never sets the disabled look.
                        if(etNickName.getText().toString().length()>0&&DataUtils.checkTextLength(etNickName.getText().toString())<=20){
                            btnLogin.setBackgroundResource(R.drawable.login_btn_bg);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // A failed upload leaves hasUploadAvatar unchanged, so an earlier
                        // successful upload still counts.
                        ToastUtils.toast(getContext(), "上传失败");
                    }
                });
    }


    /**
     * 设置昵称
     */
    private void setNickName(String userid, String user_token, String name, String user_level) {
        // First step of the submit chain. Success keeps the dialog open for getRegisterInfo, and
        // both error paths dismiss it here.
        PUSER.instance().updateNickName(userid, user_token, name, user_level, new UserSubscriber<FSUserInfoEntity>() {
            @Override
            public void onError(int errorCode, String loggedinMessage) {
                FSLogcat.e(TAG, "set nick name error-->" + loggedinMessage);
                vipPromptDialog.dismiss();
                ToastUtils.toast(getContext(), "数据请求失败了，请稍后重试”");
            }

            @Override
            public void onSuccess(FSUserInfoEntity fsUserInfoEntity) {
                // The returned entity is only logged. The info fetch uses the id and token from
                // the outer field, reached through NickNameFragment.this.
                FSLogcat.e(TAG, "set nick name success-->" + fsUserInfoEntity.toString());
                // 获取基本信息、
                getRegisterInfo(NickNameFragment.this.fsUserInfoEntity.getUser_id(), NickNameFragment.this.fsUserInfoEntity.getToken());
            }

            @Override
            public void onFailed(Throwable error) {
                FSLogcat.e(TAG, "set nick name failed-->" + error.getMessage());
                vipPromptDialog.dismiss();
                ToastUtils.toast(getContext(), "数据请求失败了，请稍后重试”");
            }
        });
    }

    /**
     * 获取基本信息
     */
    private void getRegisterInfo(String user_id, String token) {
        // All three callbacks end in registerSuccess, with true only from onSuccess.
        FSUser.getInstance().getRegistUserInfo(user_id, token, new UserSubscriber<FSUserInfoEntity>() {
            @Override
            public void onError(int errorCode, String loggedinMessage) {
                FSLogcat.e(TAG, "get info error-->" + loggedinMessage);
                registerSuccess(false);
            }

            @Override
            public void onSuccess(FSUserInfoEntity fsUserInfoEntity) {
                FSLogcat.e(TAG, "get info success-->" + fsUserInfoEntity.toString());
                registerSuccess(true);
            }

            @Override
            public void onFailed(Throwable error) {
                FSLogcat.e(TAG, "get info failed-->" + error.getMessage());
                registerSuccess(false);
            }
        });
    }

    /**
     * 提示结果并关闭页面
     */
    private void registerSuccess(boolean success) {
        // Dismisses the dialog, shows a success or failure message, then passes the same flag to
        // LoginActivity.close.
        vipPromptDialog.dismiss();
        FSLogcat.d(TAG, "registerSuccess " + success);
        if (!success) {
            ((LoginActivity) getActivity()).showMsg(R.string.get_userinfo_fail);
        } else {
            ((LoginActivity) getActivity()).showMsg(R.string.register_success);
        }
        ((LoginActivity) getActivity()).close(success);


    }


}
