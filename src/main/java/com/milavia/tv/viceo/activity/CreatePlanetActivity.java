/*
 * Lets the user create a planet from a title typed into etTvTitle, an uploaded cover image, a
 * public or private mode and an optional label picked in ChooseLabelActivity. Picking a cover goes
 * through requestPermission and Crop.pickImage; onActivityResult then sends the picked image to
 * beginCrop and the crop result to handleCrop. handleCrop uploads the file and keeps the server
 * reply in mPlanetCoverEntity. The text watcher turns the create button on or off, and a click
 * re-checks the title, the uploaded cover and the network before createPlanet sends everything and
 * opens the new planet. width and height are set in initView and size both the cover view and the
 * crop, so initView must run before any crop starts.
 */
package com.milavia.tv.viceo.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.FSUserInfoEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetCoverEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetEntity;
import com.milavia.tv.fsnet.entity.gotyou.SiteEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.utils.FSDir;
import com.milavia.tv.viceo.utils.KeyboardUtils;
import com.milavia.tv.viceo.widegt.cropImageView.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.milavia.tv.fsuser.UserConstants;

public class CreatePlanetActivity extends BaseActivity {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_CODES = 1001;
    /**
     * Storage permissions checked before a cover is picked; only those not yet granted are
     * requested.
     */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
            ,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_create_planet)
    TextView tvCreateplanet;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.et_tv_title)
    EditText etTvTitle;
    @BindView(R.id.iv_back_ground)
    ImageView ivBackGround;
    @BindView(R.id.rl_add_back_ground_photo)
    RelativeLayout rlAddBackGroundPhoto;
    @BindView(R.id.iv_public)
    ImageView ivPublic;
    @BindView(R.id.rl_public_setting)
    RelativeLayout rlPublicSetting;
    @BindView(R.id.iv_private)
    ImageView ivPrivate;
    @BindView(R.id.rl_private_setting)
    RelativeLayout rlPrivateSetting;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.ll_choose_label)
    LinearLayout llChooseLabel;
    /**
     * Upload reply for the cover; it stays null until an upload succeeds. onTvCreatePlanetClicked
     * refuses to create while it is null, because createPlanet reads its image URL.
     */
    private PlanetCoverEntity mPlanetCoverEntity;
    /**
     * Cover size in pixels, set in initView and reused as the crop's maximum size and aspect.
     */
    private int width = 0;
    private int height = 0;
    private FSUserInfoEntity fsUserInfoEntity;
    /**
     * Visibility sent to createPlanet as text: 1 goes with the public row, 2 with the private row,
     * starting at 1.
     */
    private int mode = 1;
    /**
     * Label returned by ChooseLabelActivity; null or an id of 0 means no label.
     */
    private SiteEntity.Site mSite = null;
    public static final String LABEL = "label";
    public static final String LABEL_ID = "label_id";

    /**
     * Enables the create button only while there is text, and trims input that goes past 15
     * characters.
     */
    protected TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            FSLogcat.e(TAG, "beforeTextChanged-->s,"+s+";start,"+start+";count,"+count+";after,"+after);
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            FSLogcat.e(TAG, "onTextChanged-->s,"+s+";start,"+start+";count,"+count+";before,"+before);
        }

        @SuppressLint("ResourceType")
        @Override
        public void afterTextChanged(Editable s) {
            FSLogcat.e(TAG, "afterTextChanged-->s,"+s);
            // The cursor position is kept so the character just typed can be removed when the
            // limit is passed.
            editStart = etTvTitle.getSelectionStart();
            editEnd = etTvTitle.getSelectionEnd();
            // An empty title greys out and disables the button, and any text enables it again.
            // Whitespace-only text still enables it, which is why onTvCreatePlanetClicked trims
            // the title again.
            if (s.length() == 0) {
                tvCreateplanet.setEnabled(false);
                tvCreateplanet.setTextColor(Color.parseColor(getString(R.color.color_99ffffff)));
            } else {
                tvCreateplanet.setEnabled(true);
                tvCreateplanet.setTextColor(Color.WHITE);
            }

            // Past the limit, measured on trimmed text, a toast is shown and the character before
            // the cursor is deleted; for example, a 16th character typed at the end is removed.
            // The selection is then put back at the end of the rewritten text.
            if (temp.toString().trim().length() > 15) {
                ToastUtils.toast(CreatePlanetActivity.this,"主题字数超过15个字哦，请删减后再试试吧");
                s.delete(editStart - 1, editEnd);
                etTvTitle.setText(s);
                CharSequence charSequence = etTvTitle.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            }
        }
    };
    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.main_theme_color;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the watcher that initView registered.
        etTvTitle.removeTextChangedListener(mTextWatcher);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_planet;
    }

    @Override
    protected void initView() {
        // Cover width is the screen width less FSScreen.dip2px(this,50), and height keeps a 1.83:1
        // ratio; for example, width 930 gives (int)(930/1.83) = 508.
        width = FSScreen.getScreenWidth(this) - FSScreen.dip2px(this,50);
        height = (int) (width/1.83);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,height);
        ivBackGround.setLayoutParams(layoutParams);
        // The button starts disabled until the watcher sees text.
        tvCreateplanet.setEnabled(false);
        etTvTitle.addTextChangedListener(mTextWatcher);
        KeyboardUtils.showSoftInput(etTvTitle);
        // The user id and token read here are sent with the cover upload.
        fsUserInfoEntity = FSUser.getInstance().getUserInfo();
    }

    /**
     * Opens this screen with no extras.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity,CreatePlanetActivity.class);
        activity.startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermission(){
        // Collects the permissions still missing. If none are missing, the picker opens at once;
        // otherwise it waits for onRequestPermissionsResult.
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this,permission) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(permission);
            }
        }
        //申请权限
        if (needRequestPermissionList.size() > 0) {
            requestPermissions(needRequestPermissionList
                    .toArray(new String[needRequestPermissionList.size()]), PERMISSION_CODES);
        }else {
            Crop.pickImage(this);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CODES){

            boolean hasPermissionDismiss = false;//有权限没有通过
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED){
                    hasPermissionDismiss =  true;
                }
            }

            //如果有权限没有被允许
            if (hasPermissionDismiss) {
                ToastUtil.showToast(this, getString(R.string.need_permission));
            } else {
                onIvBackGroundClicked();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9162: image picked, 6709: crop finished
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, data);
        }

        // For a label result, the Site is read from the extras under LABEL, and a null Site clears
        // the label text.
        if (requestCode == UserConstants.CHOOSE_LABEL_REQUEST_CODE_OK && resultCode == UserConstants.CHOOSE_LABEL_RESULT_CODE_OK){
            mSite = (SiteEntity.Site) data.getExtras().getSerializable(LABEL);
            if (mSite != null){
                tvLabel.setText(mSite.getName());
            }else {
                tvLabel.setText("");
            }
        }

    }
    public void beginCrop(Uri source) {
        // The crop always writes to the same cache file, so each new crop replaces the last one.
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));

        // Crop output is capped at width by height and kept to the cover view's aspect.
        Crop.of(source, outputUri).withMaxSize(width,height).withAspect(width, height).start(this);
    }

    public void handleCrop(int resultCode, Intent result) {
        // On success the cropped file is uploaded; on Crop.RESULT_ERROR an unsupported-format
        // toast is shown; a cancelled crop does nothing.
        if (resultCode == RESULT_OK) {
            KeyboardUtils.hideSoftInput(etTvTitle);
            uploadPlanetCover(Crop.getOutput(result));
        } else if (resultCode == Crop.RESULT_ERROR) {
            ToastUtils.toast(this,"不支持的图片格式");
        }
    }

    private void createPlanet(){
        // The label id is sent as "" when there is no label or its id is 0, otherwise as its
        // decimal text (7 becomes "7"), and mode goes as "1" or "2". On success the new planet
        // opens in PlanetActivity2 on the VIDEO tab and this screen closes.
        GotYou.instance().createPlanet(etTvTitle.getText().toString(),mSite == null ||mSite.getId() == 0 ? "":mSite.getId()+"",mPlanetCoverEntity.getData().getImage_url(), mode + "", "", new FSSubscriber<PlanetEntity>() {
            @Override
            public void onSuccess(PlanetEntity data) {
                FSLogcat.e(TAG, "create success-->" + data.getData().getId());
                PlanetActivity2.start(CreatePlanetActivity.this,data.getData().getId()+"", PersonalHomePageActivity.FragmentType.VIDEO);
                finish();
            }

            @Override
            public void onFailed(Throwable e) {
                FSLogcat.e(TAG, "create failed-->" + e.getMessage());
                // Only a failure whose message contains "401" gets a toast saying the name is
                // taken; any other failure is just logged.
                if (e.getMessage() != null && e.getMessage().contains("401")) {
                    ToastUtils.toast(getBaseContext(),"该圈子已存在，换个名称吧");
                }
            }
        });
    }

    private void uploadPlanetCover(Uri uri) {
        // The URI is turned into a file path by FSDir.getRealPathFromUri before the upload.
        GotYou.instance().uploadPlanetCover(fsUserInfoEntity.getUser_id(),fsUserInfoEntity.getToken(),
                FSDir.getRealPathFromUri(this,uri), new FSSubscriber<PlanetCoverEntity>() {
                    @Override
                    public void onSuccess(PlanetCoverEntity data) {
                        ToastUtils.toast(getBaseContext(),"上传成功");
                        FSLogcat.e(TAG, "load success-->" + data.getData().getImage_url());
                        // Stores the reply that allows creation, then shows the local cropped
                        // image. The default drawable is set first because the crop URI never
                        // changes, and ImageView skips reloading a URI equal to the current one.
                        mPlanetCoverEntity = data;
                        ivBackGround.setImageResource(R.drawable.collection_themecover_default_photo);
                        ivBackGround.setImageURI(uri);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        ToastUtils.toast(getBaseContext(),"上传失败");
                        FSLogcat.e(TAG, "load failed-->" + e.getMessage());
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }
    @OnClick(R.id.tv_create_planet)
    public void onTvCreatePlanetClicked() {
        KeyboardUtils.hideSoftInput(etTvTitle);
        // Checks run in order: the trimmed title must not be empty, the cover must have an
        // uploaded image URL, and the network must be available. Only then does createPlanet run.
        if (TextUtils.isEmpty(etTvTitle.getText().toString().trim())) {
            ToastUtils.toast(getBaseContext(),"圈子名字不能为空哟~");
        }else if (mPlanetCoverEntity == null || TextUtils.isEmpty(mPlanetCoverEntity.getData().getImage_url())) {
            ToastUtils.toast(getBaseContext(),"封面还没有上传成功哟~");
        }else if (mNetAction.isAvailable()) {
           createPlanet();
        } else  {
            ToastUtils.toast(getBaseContext(),"网络未连接，请稍后重试");
        }
    }

    @OnClick(R.id.iv_back_ground)
    public void onIvBackGroundClicked() {
        requestPermission();

    }

    @OnClick(R.id.rl_public_setting)
    public void onRlPublicSettingClicked() {
        // The mode only switches from the other value, so tapping the current row again changes
        // nothing.
        if(mode == 2){
            mode = 1;
            ivPublic.setVisibility(View.VISIBLE);
            ivPrivate.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_private_setting)
    public void onRlPrivateSettingClicked() {
        if(mode == 1){
            mode = 2;
            ivPublic.setVisibility(View.GONE);
            ivPrivate.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_choose_label)
    public void onLlChooseLabelClicked() {
        // Passes the current label id, or 0 when there is none; the choice comes back through
        // onActivityResult.
        ChooseLabelActivity.start(this,mSite == null ? 0:mSite.getId());
    }

}
