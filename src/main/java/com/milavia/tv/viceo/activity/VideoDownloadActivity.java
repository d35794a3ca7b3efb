package com.milavia.tv.viceo.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.inter.VideoDownloadListener;
import com.milavia.tv.viceo.utils.FileDownloadUtils;
import com.milavia.tv.viceo.widegt.PercentProgressView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Downloads a shared video into the camera folder (FileDownloadUtils.shareDownloadVideo) while a
 * ring shows the progress, after the storage permissions are granted. It closes when the file is
 * saved (and handed to the media scanner), when the download fails, when the permission is
 * refused, and on back, which cancels the download.
 */
@RuntimePermissions
public class VideoDownloadActivity extends BaseActivity {

    public static final String INTENT_VIDEO_URL = "intent_video_url";

    @BindView(R.id.download_progress)
    PercentProgressView circleProgressBar;
    @BindView(R.id.progress_container)
    LinearLayout circleContainer;

    private String mVideoUrl;
    private boolean mDone = false;

    public static void start(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoDownloadActivity.class);
        intent.putExtra(INTENT_VIDEO_URL, videoUrl);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.jobs_activity_video_download;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }

    @Override
    protected void getDataFromIntent() {
        mVideoUrl = getIntent().getStringExtra(INTENT_VIDEO_URL);
    }

    @Override
    protected void initView() {
        // No clipboard popup over the progress.
        mShowCopyWindow = false;
        if (TextUtils.isEmpty(mVideoUrl)) {
            ToastUtils.toast(this, R.string.download_failed);
            finish();
            return;
        }
        circleProgressBar.setPercent(0);
        VideoDownloadActivityPermissionsDispatcher.downloadWithPermissionCheck(this);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void download() {
        FileDownloadUtils.shareDownloadVideo(mVideoUrl, new VideoDownloadListener() {
            @Override
            public void onDownloadFinish(int index, String segPath) {
                mDone = true;
                circleProgressBar.setPercent(100);
                // The gallery shows the video once the scanner has read it.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{segPath}, null, null);
                ToastUtils.toast(getApplicationContext(), getString(R.string.jobs_video_download_saved));
                finish();
            }

            @Override
            public void onDownloadError() {
                mDone = true;
                ToastUtils.toast(getApplicationContext(), R.string.download_failed);
                finish();
            }

            /**
             * shareDownloadVideo passes the task id and the percentage.
             */
            @Override
            public void onDownloadChanged(int id, int progress) {
                circleProgressBar.setPercent(progress);
            }
        });
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onDenied() {
        ToastUtils.toast(this, getString(R.string.need_permission));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VideoDownloadActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onBackPressed() {
        if (!mDone) {
            FileDownloadUtils.cancelDownload(mVideoUrl);
        }
        super.onBackPressed();
    }
}
