package com.milavia.tv.viceo.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.qupai.import_core.AliyunImportCreator;
import com.aliyun.recorder.AliyunRecorderCreator;
import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.struct.common.AliyunDisplayMode;
import com.aliyun.struct.common.VideoDisplayMode;
import com.aliyun.struct.effect.EffectPaster;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.milavia.tv.fscommon.entity.VideoPublishEntity;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.TemplateMeterialEntity;
import com.milavia.tv.fsnet.entity.gotyou.TopicTemplateInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.VideoRecordAndEditConstants;
import com.milavia.tv.viceo.widegt.PromptDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Records a video in parts (camera, microphone and storage permissions needed): the button starts
 * and pauses a part, delete takes the last part off (after asking), next puts the parts (after a
 * topic template's opening video) in an editor project at the output size and opens the editor
 * with the publish data and the template. At least MIN_VIDEO_RECORD_LENGTH and at most
 * MAX_VIDEO_RECORD_LENGTH are recorded. A template's face paster is put on the camera.
 */
@RuntimePermissions
public class VideoRecorderActivity extends Activity implements View.OnClickListener {
    private static final String KEY_PUBLISH = "publish_data";
    private static final String KEY_TEMPLATE = "template_entity";
    private static final String KEY_FACE_PASTER = "face_paster_path";

    private AliyunIRecorder mRecorder;
    private AliyunIClipManager mClipManager;
    private final List<Long> mPartDurations = new ArrayList<>();
    private ProgressBar mProgressBar;
    private TextView mTimeView;
    private TextView mRecordButton;
    private boolean mFlashOn;

    public static void start(Context context, VideoPublishEntity publishEntity) {
        start(context, null, publishEntity);
    }

    public static void start(Context context, TopicTemplateInfo template, VideoPublishEntity publishEntity) {
        Intent intent = new Intent(context, VideoRecorderActivity.class);
        intent.putExtra(KEY_PUBLISH, publishEntity);
        if (template != null) {
            intent.putExtra(KEY_TEMPLATE, new TemplateMeterialEntity(template));
            intent.putExtra(KEY_FACE_PASTER, template.getFacePasterPath());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_activity_video_recorder);
        mProgressBar = (ProgressBar) findViewById(R.id.create_record_progress);
        mProgressBar.setMax(VideoRecordAndEditConstants.MAX_VIDEO_RECORD_LENGTH);
        mTimeView = (TextView) findViewById(R.id.create_record_time);
        mRecordButton = (TextView) findViewById(R.id.create_record_button);
        int[] buttons = {R.id.create_record_close, R.id.create_record_switch, R.id.create_record_flash,
                R.id.create_record_import, R.id.create_record_delete, R.id.create_record_button, R.id.create_record_done};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
        VideoRecorderActivityPermissionsDispatcher.callMediaPermissionWithPermissionCheck(this);
    }

    /**
     * With the permissions: the recorder starts its preview.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void callMediaPermission() {
        mRecorder = AliyunRecorderCreator.getRecorderInstance(this);
        mRecorder.setDisplayView((SurfaceView) findViewById(R.id.create_record_preview));
        mRecorder.setCamera(VideoRecordAndEditConstants.DEFAULT_CAMERA_TYPE);
        mRecorder.setBeautyLevel(VideoRecordAndEditConstants.BEAUTY_LEVEL);
        mClipManager = mRecorder.getClipManager();
        mClipManager.setMaxDuration(VideoRecordAndEditConstants.MAX_VIDEO_RECORD_LENGTH);
        mClipManager.setMinDuration(VideoRecordAndEditConstants.MIN_VIDEO_RECORD_LENGTH);
        String facePaster = getIntent().getStringExtra(KEY_FACE_PASTER);
        if (!TextUtils.isEmpty(facePaster)) {
            EffectPaster paster = new EffectPaster();
            paster.path = facePaster;
            mRecorder.addPaster(paster);
        }
        mRecorder.setRecordCallback(new RecordCallback() {
            @Override
            public void onComplete(boolean validClip, long clipDuration) {
                if (validClip) {
                    mPartDurations.add(clipDuration);
                }
                showRecording(false);
                showDuration(0);
            }

            @Override
            public void onProgress(long duration) {
                showDuration(duration);
            }

            @Override
            public void onMaxDuration() {
                showRecording(false);
            }

            @Override
            public void onError(int errorCode) {
                showRecording(false);
                ToastUtils.toast(VideoRecorderActivity.this, R.string.aliyun_video_error);
            }
        });
        mRecorder.startPreview();
        showDuration(0);
    }

    /**
     * Without them nothing can be recorded: the screen says so and closes.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void callPermissionDenied() {
        ToastUtils.toast(this, R.string.create_record_denied);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VideoRecorderActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.create_record_close) {
            onBackPressed();
            return;
        }
        if (mRecorder == null) {
            return;
        }
        if (id == R.id.create_record_button) {
            if (mRecorder.isRecording()) {
                mRecorder.stopRecording();
            } else {
                File part = new File(getExternalFilesDir("record"), "part_" + System.currentTimeMillis() + ".mp4");
                mRecorder.setOutputPath(part.getPath());
                mRecorder.startRecording();
                showRecording(mRecorder.isRecording());
            }
        } else if (mRecorder.isRecording()) {
            // While a part records, only the record button answers.
            return;
        } else if (id == R.id.create_record_switch) {
            mRecorder.switchCamera();
        } else if (id == R.id.create_record_flash) {
            mFlashOn = !mFlashOn;
            mRecorder.setLight(mFlashOn ? FlashType.ON : FlashType.OFF);
        } else if (id == R.id.create_record_delete) {
            if (mClipManager.getPartCount() > 0) {
                ask(PromptDialog.ShowType.videoRecorderLastDelete, new Runnable() {
                    @Override
                    public void run() {
                        mClipManager.deletePart();
                        mPartDurations.remove(mPartDurations.size() - 1);
                        showDuration(0);
                    }
                });
            }
        } else if (id == R.id.create_record_import) {
            Intent intent = new Intent(this, VideoPickActivity.class);
            intent.putExtra(KEY_PUBLISH, (VideoPublishEntity) getIntent().getParcelableExtra(KEY_PUBLISH));
            startActivity(intent);
        } else if (id == R.id.create_record_done) {
            finishRecording();
        }
    }

    /**
     * The parts, after the template's opening video if there is one, into a project at the output
     * size, then the editor. Too short a recording stays here.
     */
    private void finishRecording() {
        if (mClipManager.getDuration() < mClipManager.getMinDuration()) {
            ToastUtils.toast(this, getString(R.string.create_record_too_short, mClipManager.getMinDuration() / 1000));
            return;
        }
        AliyunVideoParam param = new AliyunVideoParam.Builder()
                .frameRate(VideoRecordAndEditConstants.DEFAULT_FRAMR_RATE)
                .gop(VideoRecordAndEditConstants.DEFAULT_GOP)
                .bitrate(VideoRecordAndEditConstants.DEFAULT_BITRATE)
                .videoQuality(VideoRecordAndEditConstants.DEFAULT_QUALITY)
                .scaleMode(VideoDisplayMode.FILL).build();
        param.setOutputWidth(VideoRecordAndEditConstants.OUTPUT_VIDEO_WIDTH);
        param.setOutputHeight(VideoRecordAndEditConstants.OUTPUT_VIDEO_HEIGHT);
        AliyunIImport importer = AliyunImportCreator.getImportInstance(this);
        importer.setVideoParam(param);
        TemplateMeterialEntity template = getIntent().getParcelableExtra(KEY_TEMPLATE);
        ArrayList<String> clips = new ArrayList<>();
        if (template != null && !TextUtils.isEmpty(template.getVideoStartPath())) {
            importer.addVideo(template.getVideoStartPath(), 0, 0, null, AliyunDisplayMode.DEFAULT);
        }
        List<String> parts = mClipManager.getVideoPathList();
        for (int i = 0; i < parts.size(); i++) {
            importer.addVideo(parts.get(i), 0, mPartDurations.get(i), null, AliyunDisplayMode.DEFAULT);
            clips.add(parts.get(i));
        }
        String project = importer.generateProjectConfigure();
        if (project == null) {
            ToastUtils.toast(this, R.string.aliyun_video_error);
            return;
        }
        EditorDetailActivity.start(this, param, project, clips,
                (VideoPublishEntity) getIntent().getParcelableExtra(KEY_PUBLISH), template);
    }

    /**
     * With parts recorded, leaving asks first and then deletes them.
     */
    @Override
    public void onBackPressed() {
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.stopRecording();
        }
        if (mClipManager == null || mClipManager.getPartCount() == 0) {
            super.onBackPressed();
            return;
        }
        ask(PromptDialog.ShowType.videoRecorderBack, new Runnable() {
            @Override
            public void run() {
                mClipManager.deleteAllPart();
                finish();
            }
        });
    }

    private void ask(PromptDialog.ShowType type, final Runnable onOk) {
        PromptDialog dialog = new PromptDialog(this, type);
        dialog.setmDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(DialogInterface dialog, View v) {
                if (v.getId() == R.id.back_ok_btn) {
                    onOk.run();
                }
            }
        });
        dialog.show();
    }

    private void showRecording(boolean recording) {
        mRecordButton.setText(recording ? R.string.create_record_stop : R.string.create_record_start);
    }

    /**
     * The total so far with the running part's duration added.
     */
    private void showDuration(long running) {
        long total = (mClipManager == null ? 0 : mClipManager.getDuration()) + running;
        mProgressBar.setProgress((int) total);
        mTimeView.setText(String.format(Locale.US, "%d.%ds", total / 1000, total % 1000 / 100));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mRecorder != null) {
            if (mRecorder.isRecording()) {
                mRecorder.stopRecording();
            }
            mRecorder.stopPreview();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mRecorder != null) {
            mRecorder.startPreview();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRecorder != null) {
            mRecorder.destroy();
        }
    }
}
