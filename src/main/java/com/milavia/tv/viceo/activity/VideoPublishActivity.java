/*
 * Screen where an edited video gets a description and a topic, and is then uploaded, kept only
 * locally or saved as a draft. Launch data comes through the extras written by start and is read
 * once in initData. initView then restores a saved description, applies the 70-character limit,
 * and asks the thumbnail fetcher for the frame at time 0 once the video's size and duration are
 * read. The cover ImageView's tag holds the bitmap last shown, so it can be freed when a new frame
 * or a picked cover replaces it. mVideoPublishEntity is shared state: topic, duration and
 * description are written into it and it is handed to the upload or draft code. A successful
 * upload, the draft button and the local-save button also finish the activities collected in
 * MissionSaver.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.common.media.ShareableBitmap;
import com.aliyun.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;
import com.milavia.tv.fscommon.config.FSDirManager;
import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.entity.VideoPublishEntity;
import com.milavia.tv.fscommon.util.FSDevice;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsdb.FSDB;
import com.milavia.tv.fsdb.entity.EditFinalEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.ILabelDelListener;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.utils.EditDraftsManager;
import com.milavia.tv.viceo.utils.MissionSaver;
import com.milavia.tv.viceo.utils.VideoPublishManager;
import com.milavia.tv.viceo.widegt.BadgeView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class VideoPublishActivity extends Activity implements CompoundButton.OnCheckedChangeListener {
    private final String TAG = VideoPublishActivity.class.getSimpleName();
    @BindView(R.id.video_publish_back)
    ImageView mBackBtn;

    @BindView(R.id.video_upload)
    TextView mUploadBtn;

    @BindView(R.id.video_publish_desc)
    EditText mInputEditView;

    @BindView(R.id.video_publish_save)
    TextView mSaveTextView;

    @BindView(R.id.publish_cover_image)
    ImageView mCoverImage;

    @BindView(R.id.label_name_container)
    LinearLayout mLabelNameContainer;

    @BindView(R.id.label_sorrow)
    ImageView mLabelSorrow;

    @BindView(R.id.Label_name_rl_container)
    RelativeLayout mLabelNameRlContainer;

    @BindView(R.id.cb_copyright)
    CheckBox cbCopyright;

    /**
     * Request and result codes that onActivityResult must both match, together with a
     * KEY_UPLOAD_THUMBNAIL extra, before it accepts a new cover.
     */
    public static final int REQUEST_COVER = 0x01;
    public static final int COVER_RESULT_OK = 0x02;

    /**
     * Extra keys shared with callers; KEY_DRAFT_RECORD has the same value as the literal
     * "draft_record" that initData reads.
     */
    public static final String KEY_UPLOAD_THUMBNAIL = "video_thumbnail";
    public static final String KEY_UPLOAD_VIDEO = "video_path";
    public static final String KEY_PUBLISH_DATA = "publish_data";
    public static final String KEY_DRAFT_RECORD = "draft_record";
    private String mVideoPath;
    @BindView(R.id.publish_save_view)
    TextView mSaveView;

    /**
     * Upper bound on the description; the TextWatcher in initView enforces it by cutting off the
     * excess rather than refusing the input.
     */
    private final int MAX_LENGHT = 70;
    /**
     * Paths of intermediate edit files, passed to the upload and the drafts; the local-save button
     * deletes them when the entity's isDelete is true.
     */
    private ArrayList<String> mTempFilePaths = null;
    /**
     * Draft record id; 0 means there is no stored draft to restore.
     */
    private Long recordId;
    /**
     * Cover JPEG sent with the upload, set by the thumbnail callback or by a cover returned from
     * the picker.
     */
    private String mThumbnailPath;
    /**
     * Starts from the extras, then initCoverParameters overwrites it with the file's own metadata.
     */
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;
    private VideoPublishEntity mVideoPublishEntity;

    /**
     * Whether the upload also saves the video to the media store; read from preferences in
     * initView and flipped by the save button.
     */
    private boolean mIsSaveCompose = true;

    private AliyunIThumbnailFetcher mCoverFetcher;

    private int copyright_type = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);       //无标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);  //全屏

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);        //屏幕常亮

        setContentView(R.layout.activity_video_publish);

        // Views are bound first because initView uses them, and initData must run before initView,
        // which reads recordId, mVideoPath and the publish entity.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        mVideoPath = getIntent().getStringExtra(KEY_UPLOAD_VIDEO);
        mTempFilePaths = getIntent().getStringArrayListExtra("temp_file_list");
        mVideoWidth = getIntent().getIntExtra("video_width", 0);
        mVideoHeight = getIntent().getIntExtra("video_height", 0);
        // A missing extra gives 0, which initView treats as no draft.
        recordId = getIntent().getLongExtra("draft_record", 0);
        mVideoPublishEntity = getIntent().getParcelableExtra(KEY_PUBLISH_DATA);
    }

    private void initView() {
        cbCopyright.setOnCheckedChangeListener(this);

        //限制长度
        mInputEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting text that brings the length to 75 deletes characters 70 to 75,
                // leaving 70, and shows a toast. The delete fires this watcher again, but that
                // second pass sees 70 and does nothing.
                int lenght = s.toString().length();
                if (lenght > MAX_LENGHT) {
                    s.delete(MAX_LENGHT, lenght); // 删除超过最大长度的字符

                    ToastUtils.toast(getApplicationContext(), R.string.publish_title_text_count_too_long);
                }
            }
        });
        // The description is restored only when a draft id was passed and the stored record has
        // non-empty text.
        if (recordId != 0) {
            EditFinalEntity finalEntity = FSDB.instance().getEditFinalApi().findFinalEntity(recordId);
            if (finalEntity != null) {
                if (!TextUtils.isEmpty(finalEntity.getDesc())) {
                    mInputEditView.setText(finalEntity.getDesc());
                }

            }
        }
        //创建视频缩略图获取
        mCoverFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        // Registers the video as the frame source; the frame size is set later in
        // initCoverParameters, before any frame is requested.
        mCoverFetcher.addVideoSource(mVideoPath, 0, Integer.MAX_VALUE, 0);

        // Queued on the UI thread to run after onCreate returns: it reads the metadata and sets
        // the fetcher's parameters, then requests the frame at time 0, which arrives in
        // mThumbnailCallback.
        mCoverImage.post(new Runnable() {
            @Override
            public void run() {
                initCoverParameters();
                mCoverFetcher.requestThumbnailImage(new long[]{0}, mThumbnailCallback);
            }
        });


        //从缓存中获取保存相册标示符
        mIsSaveCompose = FSPreference.instance().getBoolean(FSPreference.PrefID.PREF_SAVE_TO_LOCAL);
        // The drawable mirrors the flag, using the same pair as the save-button toggle in onClick.
        if (mIsSaveCompose) {
            mSaveTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.video_publish_save_checkbox, 0, 0, 0);
        } else {
            mSaveTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.video_publish_no_save_checkbox, 0, 0, 0);
        }
        // A badge is shown only when the incoming entity already carries a topic name.
        if (mVideoPublishEntity != null && !TextUtils.isEmpty(mVideoPublishEntity.getTopicName())) {
            addBadgeView(mVideoPublishEntity.getTopicName(), mVideoPublishEntity.getTopicId());
        }

        mLabelNameRlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the topic picker with the current topic; its answer comes back in
                // onActivityResult under AddThemeLabelActivity.REQUEST_OK.
                AddThemeLabelActivity.start(VideoPublishActivity.this, mVideoPublishEntity.getTopicName(), String.valueOf(mVideoPublishEntity.getTopicId()));
            }
        });

    }

    /**
     * Stores the topic in the entity and in the drafts manager, then rebuilds the badge row. An
     * empty name just clears the row; otherwise it gets one BadgeView.
     */
    private void addBadgeView(String topicName, int topicId) {
        mVideoPublishEntity.setTopicName(topicName);
        mVideoPublishEntity.setTopicId(topicId);
        EditDraftsManager.getInstance().updateFinalEntity(topicName, topicId);
        if (mLabelNameContainer != null){
            mLabelNameContainer.removeAllViews();
        }
        
        if (!TextUtils.isEmpty(topicName)) {
            BadgeView badgeView = new BadgeView(VideoPublishActivity.this, new ILabelDelListener() {
                @Override
                public void onClick() {
                    // Removing the badge resets the entity's topic to an empty name and id 0, so a
                    // later upload or draft carries no topic.
                    if (mLabelNameContainer != null) {
                        mLabelNameContainer.removeAllViews();
                        mVideoPublishEntity.setTopicName("");
                        mVideoPublishEntity.setTopicId(0);
                    }

                }
            });

            badgeView.setText(topicName);
            mLabelNameContainer.addView(badgeView);
        }
    }

    /**
     * 获取视频宽高、时长，设置封面帧参数
     */
    private void initCoverParameters() {
        MediaMetadataRetriever mMediaMetadataRetriever = new MediaMetadataRetriever();
        String width;
        String height;
        String duration;
        try {
            mMediaMetadataRetriever.setDataSource(mVideoPath);
            width = mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            duration = mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (IllegalArgumentException iae) {
            ToastUtils.toast(getApplicationContext(), "视频文件不存在，将退回编辑，请重新编辑试试");
            finish();
            return;
        } finally {
            // Released on both paths, as MediaInfoUtils does.
            try {
                mMediaMetadataRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        mVideoWidth = Integer.parseInt(width);
        mVideoHeight = Integer.parseInt(height);

        // Duration metadata is in milliseconds, and integer division gives whole seconds; for
        // example, "12345" becomes 12.
        int videoDuration = Integer.parseInt(duration) / 1000;
        mVideoPublishEntity.setVideoDuration(videoDuration);
        // Gives the fetcher the real video size just read. This must happen before
        // requestThumbnailImage, which is why the post runs this first.
        mCoverFetcher.setParameters(mVideoWidth, mVideoHeight, AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.FILL, 2);
    }

    /**
     * Writes every extra that initData reads back; the record id is stored under KEY_DRAFT_RECORD.
     */
    public static void start(Context context, String uploadFilePath, int width, int height, ArrayList<String> tempFilePaths, Long recordId, VideoPublishEntity videoPublishEntity) {
        Intent intent = new Intent(context, VideoPublishActivity.class);
        intent.putExtra(KEY_UPLOAD_VIDEO, uploadFilePath);
        intent.putExtra("video_width", width);
        intent.putExtra("video_height", height);

        intent.putStringArrayListExtra("temp_file_list", tempFilePaths);
        intent.putExtra(KEY_DRAFT_RECORD, recordId);
        intent.putExtra(KEY_PUBLISH_DATA, videoPublishEntity);
        context.startActivity(intent);
    }


    /**
     * A single handler serves all seven views; the binding class routes each of their clicks here.
     */
    @OnClick({R.id.video_publish_back, R.id.video_upload, R.id.video_publish_save, R.id.publish_cover_select, R.id.publish_cover_image, R.id.publish_draft_view, R.id.publish_save_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_publish_back:
                finish();

                break;
            case R.id.video_publish_save:
                // The toggle changes only this screen's flag; the preference read in initView is
                // not written back.
                mIsSaveCompose = !mIsSaveCompose;
                if (mIsSaveCompose) {
                    mSaveTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.video_publish_save_checkbox, 0, 0, 0);
                } else {
                    mSaveTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.video_publish_no_save_checkbox, 0, 0, 0);
                }
                break;
            case R.id.video_upload:
                // With no detectable network, the screen shows a toast and stays open, so the
                // description and cover remain on screen.
                if (FSDevice.Network.getType(this) == FSDevice.Network.Type.UNKNOWN) {
                    ToastUtils.toast(getApplicationContext(), R.string.publish_net_disabled);
                } else {
                    if (mIsSaveCompose) {
                        FSDirManager.instance().saveMediaToDB(getApplicationContext(), mVideoPath);
                    }
                    // The text is copied into the entity before startUpload, so the text argument
                    // and the entity carry the same description.
                    mVideoPublishEntity.setVideoDescription(mInputEditView.getText().toString());
                    VideoPublishManager.getmInstance().startUpload(mInputEditView.getText().toString(), mThumbnailPath, mVideoPath,
                            mVideoWidth, mVideoHeight, recordId, mVideoPublishEntity, mIsSaveCompose, copyright_type, mTempFilePaths, mVideoPublishEntity.isDelete());

                    // The draft is saved after the upload is handed off. Then the editing
                    // activities in MissionSaver are finished and the list is cleared, so it
                    // starts empty next time.
                    saveDraft();
                    if (MissionSaver.mActivities.size() > 0) {
                        for (Activity a : MissionSaver.mActivities) {
                            a.finish();
                        }
                        MissionSaver.mActivities.clear();
                    }
                    finish();
                }

                break;
            case R.id.publish_save_view:
                if (MissionSaver.mActivities.size() > 0) {
                    for (Activity a : MissionSaver.mActivities) {
                        a.finish();
                    }
                    MissionSaver.mActivities.clear();
                }

                // Each intermediate file is deleted only when the list is non-empty and the entity
                // marks the files as deletable; mVideoPath itself is not passed for deletion.
                if (mTempFilePaths != null && mTempFilePaths.size() > 0 && mVideoPublishEntity.isDelete()) {
                    Iterator<String> iterator = mTempFilePaths.iterator();
                    while (iterator.hasNext()) {
                        Common.deleteFiles(new String[]{iterator.next()});
                    }
                }
                // This path uploads nothing and saves no draft; it only toasts and closes.
                ToastUtils.toast(this, R.string.video_save_local);
                finish();
                break;
            case R.id.publish_draft_view:
                saveDraft();
                if (MissionSaver.mActivities.size() > 0) {
                    for (Activity a : MissionSaver.mActivities) {
                        a.finish();
                    }
                    MissionSaver.mActivities.clear();
                }
                finish();
                break;
            case R.id.publish_cover_select:
            case R.id.publish_cover_image:
                // Both ids share this case: the cover-select button opens the cover editor, while
                // tapping the cover image plays the video.
                if (v.getId() == R.id.publish_cover_select) {
                    CoverEditActivity.start(this, mVideoPath, mVideoWidth, mVideoHeight);
                } else {
                    VideoSimplePlayActivity.start(this,mVideoPath);
                }

                break;
        }
    }

    /**
     * The topic is read back from the entity, so a badge changed or removed on this screen is what
     * gets stored; editRelease is called only after saveDrafts.
     */
    private void saveDraft() {
        int topicId = mVideoPublishEntity.getTopicId();
        String topicName = mVideoPublishEntity.getTopicName();
        EditDraftsManager.getInstance()
                .saveDrafts(mVideoPath, mInputEditView.getText().toString(), mTempFilePaths, topicName,topicId);
        EditDraftsManager.getInstance().editRelease();
    }

    /**
     * 接受返回信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request and result codes must match and the extra must be present, so unrelated
        // results leave the cover unchanged.
        if (requestCode == REQUEST_COVER && resultCode == COVER_RESULT_OK && data != null && data.hasExtra(KEY_UPLOAD_THUMBNAIL)) {
            mThumbnailPath = data.getStringExtra(KEY_UPLOAD_THUMBNAIL);       //封面
            Bitmap bitmap = BitmapFactory.decodeFile(mThumbnailPath);
            mCoverImage.setImageBitmap(bitmap);

            //更新TAG
            if (mCoverImage.getTag() instanceof ShareableBitmap) {
                ShareableBitmap oldBitmap = (ShareableBitmap) mCoverImage.getTag();
                if (oldBitmap != null) {
                    oldBitmap.release();
                }
            } else if (mCoverImage.getTag() instanceof Bitmap) {
                Bitmap oldBitmap = (Bitmap) mCoverImage.getTag();
                if (oldBitmap != null) {
                    oldBitmap.recycle();
                }
            }
            mCoverImage.setTag(bitmap);
        }

        // 话题标签选择结果
        if (requestCode == AddThemeLabelActivity.REQUEST_OK && resultCode == AddThemeLabelActivity.RESULT_OK && data != null && data.hasExtra("theme_label")) {
            // The id arrives as a string: an empty or missing id gives topic id 0, while for
            // example "12" parses to 12.
            if (!TextUtils.isEmpty(data.getStringExtra("theme_label_id"))) {
                addBadgeView(data.getStringExtra("theme_label"), Integer.parseInt(data.getStringExtra("theme_label_id")));
            } else {
                addBadgeView(data.getStringExtra("theme_label"), 0);
            }
        }
    }


    /**
     * 缩略图提取回调
     */
    private final AliyunIThumbnailFetcher.OnThumbnailCompletion mThumbnailCallback = new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
        @Override
        public void onThumbnailReady(Bitmap frameBitmap, long pts) {
            //释放前一个bitmap
            if (mCoverImage.getTag() instanceof ShareableBitmap) {
                ShareableBitmap oldBitmap = (ShareableBitmap) mCoverImage.getTag();
                if (oldBitmap != null) {
                    oldBitmap.release();
                }
            } else if (mCoverImage.getTag() instanceof Bitmap) {
                Bitmap oldBitmap = (Bitmap) mCoverImage.getTag();
                if (oldBitmap != null) {
                    oldBitmap.recycle();
                }
            }
            if (frameBitmap != null) {
                // Writes the frame to one fixed file in the app's external files directory at JPEG
                // quality 100, overwriting any earlier frame. mThumbnailPath changes only when a
                // frame actually arrived.
                mThumbnailPath = getExternalFilesDir(null) + "//thumbnail.jpeg";
                try {
                    FileOutputStream fos = new FileOutputStream(mThumbnailPath);
                    frameBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A null frame still replaces the image and the tag, leaving the cover empty.
            mCoverImage.setImageBitmap(frameBitmap);
            mCoverImage.setTag(frameBitmap);
        }

        // Errors are ignored: the cover stays as it was and mThumbnailPath keeps its previous
        // value.
        @Override
        public void onError(int i) {

        }

    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        copyright_type = isChecked ? 2 : 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fetcher is created in initView, so a screen closed before then has none to release.
        if (mCoverFetcher != null) {
            mCoverFetcher.release();
        }
    }


}
