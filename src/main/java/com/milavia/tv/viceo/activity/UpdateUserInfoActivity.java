/*
 * Lets the signed-in user set an avatar and a nickname, working on the user-info entity read from
 * FSUser when the screen opens. Tapping the header runs a storage-permission check, then an image
 * pick, a 200x200 square PNG crop into the cache dir, and an upload; the returned avatar URL is
 * written into the entity and the whole entity is saved as JSON to preferences. Saving checks for
 * an avatar and a valid nickname, sends the changed nickname, re-fetches user info and then closes
 * with result 2. The progress dialog shown before the nickname request is dismissed on the offline
 * path, on each request failure and once the re-fetch ends. The save button's background only
 * reflects readiness; onBtnSaveClicked repeats every check itself.
 */
package com.milavia.tv.viceo.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.FSUserInfoEntity;
import com.milavia.tv.fsnet.entity.header.HeaderEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.rest.PUSER;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsnet.subscriber.UserSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.FSDir;
import com.milavia.tv.viceo.utils.KeyboardUtils;
import com.milavia.tv.viceo.widegt.VipPromptDialog;
import com.milavia.tv.viceo.widegt.cropImageView.Crop;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class UpdateUserInfoActivity extends BaseActivity {
    private static final String TAG = "UpdateUserInfoActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_upload_header)
    TextView tvUploadHeader;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Only used to serialize fsUserInfoEntity into the PREF_USER_INFO preference after an upload.
     */
    private Gson gson = new Gson();
    /**
     * Read once in initView; the upload callback overwrites its avatar in place, and the save
     * checks read that avatar, so an upload made on this screen counts at once.
     */
    private FSUserInfoEntity fsUserInfoEntity;
    /**
     * Shown just before the nickname request; each outcome path through setNickName,
     * getRegisterInfo and registerSuccess dismisses it.
     */
    private VipPromptDialog vipPromptDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_update_user_info;
    }

    @Override
    protected void initView() {
        vipPromptDialog = new VipPromptDialog(this, VipPromptDialog.VipDialogType.DEALING);

        // Must be set before setData, which reads getData() from it right away without a null
        // check.
        fsUserInfoEntity = FSUser.getInstance().getUserInfo();

        setData();

        /**
         * EditText 字符长度限制在20
         */
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //检查控件状态
                if (s.length() == 0 || TextUtils.isEmpty(fsUserInfoEntity.getData().getAvatar())) {
                    btnSave.setBackgroundResource(R.drawable.theme_activity_invalid_take_video_bg);
                } else {
                    btnSave.setBackgroundResource(R.drawable.login_btn_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }

                // Length is measured by DataUtils' own rule, not String.length; when it passes 20,
                // deleteText trims s in place, and that edit fires this watcher again, so the
                // check repeats on the trimmed text.
                int edit_size = DataUtils.checkTextLength(s.toString());
                if (edit_size > 20) {
                    DataUtils.deleteText(s, 20);
                    ToastUtils.toast(UpdateUserInfoActivity.this, R.string.tv_name_too_long);
                }
            }
        });
    }

    /**
     * Fills the views from fsUserInfoEntity: the avatar is loaded from its stored URL and the
     * button shown active only when that URL is present; an empty nickname leaves the field blank.
     */
    public void setData() {
        FSLogcat.e(TAG, "header icon -->" + fsUserInfoEntity.getData().getAvatar());

        if (TextUtils.isEmpty(fsUserInfoEntity.getData().getAvatar())) {
            btnSave.setBackgroundResource(R.drawable.theme_activity_invalid_take_video_bg);
        } else {
            FSImageLoader.displayHeader(UpdateUserInfoActivity.this, fsUserInfoEntity.getData().getAvatar(), ivHeader);

            //按钮初始值
            btnSave.setBackgroundResource(R.drawable.login_btn_bg);
        }

        if (!TextUtils.isEmpty(fsUserInfoEntity.getData().getNickname())) {
            etNickName.setText(fsUserInfoEntity.getData().getNickname());
        }

        // Runs 500 ms later on this thread's looper; it focuses the field, forces the keyboard and
        // puts the cursor after any prefilled nickname.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                etNickName.setFocusable(true);
                etNickName.setFocusableInTouchMode(true);
                etNickName.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etNickName, InputMethodManager.SHOW_FORCED);
                etNickName.setSelection(etNickName.getText().length());
            }
        }, 500);
    }

    @Override
    protected boolean setEnableStatusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.white;
    }

    /**
     * Opens with request code 1; each close through finishActivity reports result code 2 to the
     * caller.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UpdateUserInfoActivity.class), 1);
    }

    @Override
    protected void onNetUnavailable() {
        super.onNetUnavailable();
        ToastUtils.toast(UpdateUserInfoActivity.this.getBaseContext(), getString(R.string.net_error));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled or failed pick is ignored; a crop result is passed on with any result code,
        // since handleCrop reads the intent only on success.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(intent.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, intent);
        }
    }

    public void beginCrop(Uri source) {
        // A fixed file name in the cache dir, so each new crop overwrites the previous one.
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, outputUri).withMaxSize(200, 200).asSquare().asPng(true).start(this);
    }

    public void handleCrop(int resultCode, Intent result) {
        //resultCode = 404 不支持的图片格式裁剪失败， -1 裁剪成功
        if (resultCode == RESULT_OK) {
            Uri uri = Crop.getOutput(result);
            uploadHeader(uri);
        } else if (resultCode == Crop.RESULT_ERROR) {
            ToastUtils.toast(UpdateUserInfoActivity.this, "不支持的图片格式");
        }
    }

    private void uploadHeader(final Uri uri) {
        // Sends the file path resolved from the cropped uri, with the user id and token taken from
        // the stored entity.
        GotYou.instance().uploadHeader(fsUserInfoEntity.getUser_id(), fsUserInfoEntity.getToken(), FSDir.getRealPathFromUri(UpdateUserInfoActivity.this, uri), new FSSubscriber<HeaderEntity>() {
            @Override
            public void onSuccess(HeaderEntity headerEntity) {
                FSLogcat.e(TAG, "upload success -->" + headerEntity.getData().getAvatar());
                FSLogcat.e(TAG, "intent result uri-->" + String.valueOf(uri));

                // ImageView skips setImageURI when given the same uri it already shows; setting a
                // resource first clears it, so the overwritten "cropped" file is reloaded.
                ivHeader.setImageResource(R.drawable.personal_home_page_header);
                ivHeader.setImageURI(uri);

                ToastUtils.toast(UpdateUserInfoActivity.this.getBaseContext(), "上传成功");

                //保存头像URL
                fsUserInfoEntity.getData().setAvatar(headerEntity.getData().getAvatar());

                //检查按钮状态
                if (etNickName.getText().toString().length() != 0 && DataUtils.checkTextLength(etNickName.getText().toString()) <= 20) {
                    btnSave.setBackgroundResource(R.drawable.login_btn_bg);
                }

                // Persists the entire entity, with its new avatar URL, as JSON.
                FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_INFO, gson.toJson(fsUserInfoEntity));
            }

            @Override
            public void onFailed(Throwable e) {
                FSLogcat.e(TAG, "upload failed -->" + e.getMessage());

                ToastUtils.toast(UpdateUserInfoActivity.this.getBaseContext(), "上传失败");
            }
        });
    }

    /**
     * The only caller passes an empty capacity and the untrimmed field text.
     */
    private void setNickName(String user_id, String token, String nick_name, String capacity) {
        PUSER.instance().updateNickName(user_id, token, nick_name, capacity, new UserSubscriber<FSUserInfoEntity>() {
            @Override
            public void onSuccess(FSUserInfoEntity entity) {
                FSLogcat.e(TAG, "set nick name success-->" + entity.toString());
                // The returned entity is only logged; the outcome depends on re-fetching user info
                // with the stored id and token.
                getRegisterInfo(fsUserInfoEntity.getUser_id(), fsUserInfoEntity.getToken());
            }

            @Override
            public void onError(int code, String exception) {
                FSLogcat.e(TAG, "set nick name error-->" + exception);
                vipPromptDialog.dismiss();

                ToastUtils.toast(UpdateUserInfoActivity.this.getBaseContext(), "数据请求失败了，请稍后重试”");
            }

            @Override
            public void onFailed(Throwable e) {
                FSLogcat.e(TAG, "set nick name failed-->" + e.getMessage());
                vipPromptDialog.dismiss();

                ToastUtils.toast(UpdateUserInfoActivity.this.getBaseContext(), "数据请求失败了，请稍后重试”");
            }
        });
    }

    private void getRegisterInfo(String user_id, String token) {
        FSUser.getInstance().getRegistUserInfo(user_id, token, new UserSubscriber<FSUserInfoEntity>() {
            @Override
            public void onSuccess(FSUserInfoEntity userInfoEntity) {
                FSLogcat.e(TAG, "get info success-->" + userInfoEntity.toString());
                registerSuccess(true);
            }

            @Override
            public void onError(int code, String exception) {
                FSLogcat.e(TAG, "get info error-->" + exception);
                registerSuccess(false);
            }

            @Override
            public void onFailed(Throwable e) {
                FSLogcat.e(TAG, "get info failed-->" + e.getMessage());
                registerSuccess(false);
            }
        });
    }

    /**
     * Success closes the screen; failure leaves it open with the dialog gone so the user can try
     * again.
     */
    private void registerSuccess(boolean success) {
        vipPromptDialog.dismiss();
        if (success) {
            FSLogcat.d(TAG, "registerSuccess " + success);
            finishActivity();
        } else {
            ToastUtils.toast(UpdateUserInfoActivity.this.getBaseContext(), "数据请求失败了，请稍后重试”");
        }
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finishActivity();
    }

    private void finishActivity() {
        // Set before finish so the caller's onActivityResult sees result code 2, the same code on
        // save and on back.
        setResult(2);
        KeyboardUtils.hideSoftInput(etNickName);
        this.finish();
    }

    @OnClick(R.id.iv_header)
    public void onIvHeaderClicked() {
        KeyboardUtils.hideSoftInput(etNickName);
        // Either picks at once when both permissions are held or asks for them, continuing in
        // onRequestPermissionsResult.
        UpdateUserInfoActivityPermissionsDispatcher.startPickPhotoWithPermissionCheck(UpdateUserInfoActivity.this);
    }

    @OnClick(R.id.btn_save)
    public void onBtnSaveClicked() {
        // An avatar is required first; without one no nickname check runs.
        if (TextUtils.isEmpty(fsUserInfoEntity.getData().getAvatar())) {
            ToastUtils.toast(UpdateUserInfoActivity.this, "需要上传头像哦");
            return;
        }

        // Emptiness and equality use trimmed text but length and the sent value do not; with "Tom"
        // stored, "Tom " closes without a request, while " Ann" is sent with its leading space.
        if (TextUtils.isEmpty(etNickName.getText().toString().trim())) {
            ToastUtils.toast(UpdateUserInfoActivity.this.getBaseContext(), "昵称不能为空");
        } else if (DataUtils.checkTextLength(etNickName.getText().toString()) > 20) {
            ToastUtils.toast(UpdateUserInfoActivity.this.getBaseContext(), "昵称输入过长");
        } else if (TextUtils.equals(fsUserInfoEntity.getData().getNickname(), etNickName.getText().toString().trim())) {
            finishActivity();
        } else {
            KeyboardUtils.hideSoftInput(etNickName);
            // The dialog goes up before the network check, so the offline branch must dismiss it
            // again.
            vipPromptDialog.show();
            if (mNetAction.isAvailable()) {
                setNickName(fsUserInfoEntity.getUser_id(), fsUserInfoEntity.getToken(), etNickName.getText().toString(), "");
            } else {
                ToastUtils.toast(UpdateUserInfoActivity.this.getBaseContext(), "网络未连接，请稍后重试");
                vipPromptDialog.dismiss();
            }
        }

    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startPickPhoto() {
        // The picked image comes back through onActivityResult under Crop.REQUEST_PICK, which
        // starts the crop.
        Crop.pickImage(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        UpdateUserInfoActivityPermissionsDispatcher.onRequestPermissionsResult(UpdateUserInfoActivity.this, requestCode, grantResults);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPermissionDenied() {
        ToastUtil.showToast(UpdateUserInfoActivity.this, getString(R.string.need_permission));
    }

}
