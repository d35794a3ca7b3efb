/*
 * Shows the signed-in user's saved edit drafts in a list, deletes one after a confirmation dialog,
 * and reopens a draft in the editor. Opening a draft passes each of its files to a Transcoder. The
 * Transcoder's completion callback then measures the first result, builds an AliyunVideoParam,
 * adds every clip to an AliyunIImport project and starts EditorDetailActivity with the generated
 * project file. JumpEdit and the callbacks share the clicked flag, the entity field and
 * mOutputResolution, so only one open runs at a time. The list is reloaded from the database on
 * every resume, and again after an upload-success event removes a draft.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.common.utils.ToastUtil;
import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.qupai.import_core.AliyunImportCreator;
import com.aliyun.struct.common.AliyunDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.milavia.tv.fscommon.util.MediaFileUtil;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsdb.FSDB;
import com.milavia.tv.fsdb.entity.EditFinalEntity;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.DraftsActivityAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.inter.OnDraftsClickListener;
import com.milavia.tv.viceo.media.MediaInfo;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.utils.EditDraftsManager;
import com.milavia.tv.viceo.utils.MediaInfoUtils;
import com.milavia.tv.viceo.utils.Transcoder;
import com.milavia.tv.viceo.utils.VideoPublishManager;
import com.milavia.tv.viceo.utils.VideoRecordAndEditConstants;
import com.milavia.tv.viceo.widegt.NormalDialog;
import com.milavia.tv.viceo.widegt.UploadVideoViewWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.milavia.tv.fsuser.UserConstants;

public class EditDraftsActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.classics_header)
    ClassicsHeader mRefreshHeader;
    @BindView(R.id.toolbar_title)
    TextView mToolTitle;
    @BindView(R.id.home_page_back)
    ImageView mHomeBack;
    @BindView(R.id.title_bar)
    RelativeLayout mTitlebarLayout;
    @BindView(R.id.error_info)
    TextView mErrorInfo;
    /**
     * Root view that the upload progress widget attaches its own view to in initUplodaWedget.
     */
    @BindView(R.id.root)
    ViewGroup mRoot;

    private DraftsActivityAdapter mAdapter;
    /**
     * Transcode output sizes as {width, height} pairs, chosen by index in setTransCoderSize.
     */
    private static final int[][] resolutions = new int[][]{
            {540, 720}, // 3:4
            {540, 540}, // 1:1
            {540, 960}  // 9:16
    };

    /**
     * A {width, height} pair taken from resolutions by setTransCoderSize and handed to the
     * transcoder in JumpEdit; it stays null until setTransCoderSize first runs.
     */
    private int[] mOutputResolution = null;
    private AliyunVideoParam mVideoParam;
    private AliyunIImport mImport;
    /**
     * Transcode quality and scale mode, which JumpEdit passes to the transcoder; the editor
     * parameters built in getMediaSize use FILL instead.
     */
    private VideoQuality quality = VideoQuality.HD;
    private VideoDisplayMode scaleMode = VideoDisplayMode.SCALE;
    private Transcoder mTransCoder;
    private ArrayList<EditFinalEntity> mAdapterData = new ArrayList<>();
    private NormalDialog mNormalDialog;
    /**
     * Set while a draft is being opened so that repeated taps start no second transcode; every
     * exit path of JumpEdit and of the callbacks sets it back to false.
     */
    private boolean clicked = false;
    /**
     * The draft currently being opened, kept so that onComplete can hand it to
     * EditorDetailActivity.
     */
    private EditFinalEntity entity;
    /**
     * Started in onResume and released in onDestroy.
     */
    private UploadVideoViewWidget mUploadVideoViewWidget = new UploadVideoViewWidget();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_drafts;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.main_theme_color;
    }

    @Override
    protected void initView() {
        setToolTitle();
        // Must run before setAdapterListener, because mAdapter is created here.
        initRecyclerView();
        setListener();
        setAdapterListener();
        buildParams();
        // Creates mTransCoder, which JumpEdit needs before any draft can be opened.
        transCoderInit();
        initUplodaWedget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUploadVideoViewWidget.start();
        // Reloads from the database each time the screen returns, so drafts changed elsewhere show
        // up in the list.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUploadVideoViewWidget.release();
    }

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, EditDraftsActivity.class);
        activity.startActivity(starter);
    }

    public static void startForResult(Activity activity) {
        Intent starter = new Intent(activity, EditDraftsActivity.class);
        // The caller receives UserConstants.DRAFT_CODE both as the request code and, from finish,
        // as the result code.
        activity.startActivityForResult(starter, UserConstants.DRAFT_CODE);
    }

    private void buildParams() {

    }

    /**
     * Builds mVideoParam with the default frame rate, GOP and bitrate, then sets its output size
     * to the media's own pixel size and recomputes mOutputResolution from that size. A missing or
     * unreadable video gives 0x0, which setTransCoderSize maps to 540x960.
     */
    private void getMediaSize(MediaInfo mediaInfo) {
        mVideoParam = new AliyunVideoParam.Builder()
                .frameRate(VideoRecordAndEditConstants.DEFAULT_FRAMR_RATE)
                .gop(VideoRecordAndEditConstants.DEFAULT_GOP)
                .bitrate(VideoRecordAndEditConstants.DEFAULT_VIDEO_RATE)
                .videoQuality(VideoQuality.HD)
                .scaleMode(VideoDisplayMode.FILL).build();
        int height = 0, width = 0;
        if (MediaFileUtil.isImageFileType(mediaInfo.filePath)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes only the header to read the dimensions; no pixel buffer is allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mediaInfo.filePath, options);
            height = options.outHeight;
            width = options.outWidth;
        } else {
            File file = new File(mediaInfo.filePath);
            MediaPlayer mediaPlayer = null;
            if (file.exists()) {
                Uri uri = Uri.fromFile(new File(mediaInfo.filePath));
                // MediaPlayer.create returns null if the file cannot be opened, and the code below
                // treats that as size 0.
                mediaPlayer = MediaPlayer.create(this, uri);
            }
            height = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
            width = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
            // Releases the player straight away, because it is used only to read the size.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }

        mVideoParam.setOutputHeight(height);
        mVideoParam.setOutputWidth(width);
        setTransCoderSize(width, height);
    }

    /**
     * Picks one of the three resolutions from the height/width ratio. Example: 1920x1080 gives
     * 0.5625, under 1, so 540x720. 720x1280 gives about 1.778, so 540x960. 1080x1080 gives 1.0,
     * which is 0.333 from 4:3 and 0.778 from 16:9, so 540x720.
     */
    public void setTransCoderSize(int width, int height) {

        // A zero width with a nonzero height does not return here. It gives an infinite ratio,
        // both distances below become infinite, the tie picks resolutions[2], and the result is
        // 540x960.
        if (width == 0) {
            mOutputResolution = resolutions[2];
        }
        if (height == 0) {
            mOutputResolution = resolutions[2];
            return;
        }
        double rate = height / (double) width;
        if (rate < 1) {// 横屏
            mOutputResolution = resolutions[0];
            return;
        }
        // Exact floating-point matches are rare; most ratios reach the nearest-match comparison
        // below.
        if (rate == 4.0 / 3) {
            mOutputResolution = resolutions[0];
        } else if (rate == 16.0 / 9) {
            mOutputResolution = resolutions[2];
        } else {
            // On a tie the 9:16 output wins.
            if (Math.abs(rate - 16.0 / 9) <= Math.abs(rate - 4.0 / 3)) {
                mOutputResolution = resolutions[2];
            } else {
                mOutputResolution = resolutions[0];
            }
        }
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.adapter_common_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new DraftsActivityAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mRefreshHeader.setAccentColor(Color.parseColor("#000000"));
        mRefreshHeader.setEnableLastTime(false);
        mRefreshHeader.setTextTimeMarginTop(10);
        // Pull-to-refresh and load-more are both off; the list changes only through getData and
        // deletions.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        mHomeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads all drafts for the current user's id. With no user, or a null result, the list is
     * treated as empty and the no-content message is shown.
     */
    private void getData() {
        mAdapterData.clear();
        List<EditFinalEntity> editFinalEntities = null;
        if (FSUser.getInstance().getUserInfo() != null) {
            editFinalEntities = FSDB.instance().getEditFinalApi().getAllEntity(FSUser.getInstance().getUserInfo().getUser_id());
        }
        if (editFinalEntities == null) {
            editFinalEntities = new ArrayList<>();
        }
        if (editFinalEntities.size() != 0) {
            mAdapterData.addAll(editFinalEntities);
            mAdapter.setData(mAdapterData);
            mErrorInfo.setVisibility(View.GONE);
        } else {
            // mAdapterData was cleared above, so the adapter is only told to redraw and setData is
            // not called.
            mAdapter.notifyDataSetChanged();
            mErrorInfo.setVisibility(View.VISIBLE);
            mErrorInfo.setText(getResources().getString(R.string.edit_drafts_no_content));
        }
    }

    private void setAdapterListener() {
        // ITEM_JUMP opens the draft and ITEM_DELETE asks before deleting; any other type is
        // ignored.
        mAdapter.setOnItemClickListener(new OnDraftsClickListener() {
            @Override
            public void onItemClick(EditFinalEntity entity, int type) {
                switch (type) {
                    case OnDraftsClickListener.ITEM_JUMP:
                        JumpEdit(entity);
                        break;
                    case OnDraftsClickListener.ITEM_DELETE:
                        showDialog(entity);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Creates a new dialog on every call and keeps it in mNormalDialog so that both callbacks can
     * dismiss it.
     */
    public void showDialog(EditFinalEntity entity) {
        mNormalDialog = new NormalDialog(this, R.style.normal_dialog_style, new NormalDialog.IOperateCallBack() {
            @Override
            public void okay() {
                // Removes the draft in three places, in this order: the in-memory list, the draft
                // store, and the draft's file on disk.
                mAdapterData.remove(entity);
                EditDraftsManager.getInstance().removeEditFinal(entity);
                Common.deleteFiles(new String[]{entity.getFilePath()});
                // Shows the empty-state text once the last draft is gone.
                if (mAdapterData.size() == 0) {
                    mErrorInfo.setVisibility(View.VISIBLE);
                    mErrorInfo.setText(getResources().getString(R.string.edit_drafts_no_content));
                }
                mAdapter.notifyDataSetChanged();
                mNormalDialog.dismiss();
            }

            @Override
            public void cancel() {
                if (mNormalDialog != null && mNormalDialog.isShowing()) {
                    mNormalDialog.dismiss();
                }
            }
        });
        mNormalDialog.setContent("是否删除草稿？");
        mNormalDialog.show();
    }

    /**
     * Converts every file path of the draft to a MediaInfo and queues it on the transcoder. The
     * result arrives later through the callbacks set in transCoderInit, not through a return
     * value.
     */
    public void JumpEdit(final EditFinalEntity e) {

        if (!clicked) {
            clicked = true;
            entity = e;
            // Each path must give a MediaInfo. The first missing one shows a toast, clears clicked
            // and abandons the open before any transcode starts.
            List<String> videoPaths = e.getFileList();
            for (int i = 0; i < videoPaths.size(); i++) {
                MediaInfo mediaInfo = MediaInfoUtils.createVideoInfo(videoPaths.get(i));
                if (mediaInfo != null) {
                    mTransCoder.addMedia(mediaInfo);
                } else {
                    ToastUtils.toast(EditDraftsActivity.this, "原视频不存在");
                    clicked = false;
                    return;
                }
            }
            //设置转码尺寸
            mTransCoder.setTransResolution(0, 0);
            mTransCoder.transcode(mOutputResolution, quality, scaleMode);
        }
    }

    /**
     * Registers the callbacks that finish the open: onError and onComplete both clear clicked.
     * onComplete builds the editor project and starts the editor.
     */
    public void transCoderInit() {
        mTransCoder = new Transcoder();
        mTransCoder.init(this);
        mTransCoder.setTransCallback(new Transcoder.TransCallback() {
            @Override
            public void onError(Throwable e, final int errorCode) {

                // Posts to the UI thread before it resets clicked and shows the toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clicked = false;
                        switch (errorCode) {
                            // The code -100003 is mapped to the unsupported-audio message,
                            // ERROR_CLIP to the crop error, and every other code to a general
                            // video error.
                            case -100003:
                                ToastUtil.showToast(EditDraftsActivity.this, R.string.aliyun_not_supported_audio);
                                break;
                            case Transcoder.ERROR_CLIP:
                                ToastUtil.showToast(EditDraftsActivity.this, R.string.aliyun_video_crop_error);
                                break;
                            default:
                                ToastUtil.showToast(EditDraftsActivity.this, R.string.aliyun_video_error);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete(List<MediaInfo> mediaInfos) {
                mImport = AliyunImportCreator.getImportInstance(EditDraftsActivity.this);
                // An empty result ends the open with no editor launch.
                if (mediaInfos.size() == 0) {
                    clicked = false;
                    return;
                }
                // The output size for the whole project comes from the first transcoded item only.
                getMediaSize(mediaInfos.get(0));
                mImport.setVideoParam(mVideoParam);

                // Whatever its position in the list, a video is added over startTime to startTime
                // + duration and an image is added for 5000 ms. Items whose mime type starts with
                // neither "video" nor "image" are skipped.
                for (int i = 0; i < mediaInfos.size(); i++) {
                    MediaInfo mediaInfo = mediaInfos.get(i);
                    if (i == 0 && mediaInfos.size() > 1) {
                        if (mediaInfo.mimeType.startsWith("video"))
                            mImport.addVideo(mediaInfo.filePath, mediaInfo.startTime,
                                    mediaInfo.startTime + mediaInfo.duration, null, AliyunDisplayMode.DEFAULT);
                        else if (mediaInfo.mimeType.startsWith("image"))
                            mImport.addImage(mediaInfo.filePath, 5000L, null, AliyunDisplayMode.DEFAULT);
                    } else if (mediaInfos.size() > 1 && i == mediaInfos.size() - 1) {
                        if (mediaInfo.mimeType.startsWith("video"))
                            mImport.addVideo(mediaInfo.filePath, mediaInfo.startTime,
                                    mediaInfo.startTime + mediaInfo.duration, null, AliyunDisplayMode.DEFAULT);
                        else if (mediaInfo.mimeType.startsWith("image"))
                            mImport.addImage(mediaInfo.filePath, 5000L, null, AliyunDisplayMode.DEFAULT);
                    } else {
                        if (mediaInfos.size() > 1) {
                            if (mediaInfo.mimeType.startsWith("video"))
                                mImport.addVideo(mediaInfo.filePath, mediaInfo.startTime,
                                        mediaInfo.startTime + mediaInfo.duration, null, AliyunDisplayMode.DEFAULT);
                            else if (mediaInfo.mimeType.startsWith("image"))
                                mImport.addImage(mediaInfo.filePath, 5000L, null, AliyunDisplayMode.DEFAULT);
                        } else {
                            if (mediaInfo.mimeType.startsWith("video"))
                                mImport.addVideo(mediaInfo.filePath, mediaInfo.startTime,
                                        mediaInfo.startTime + mediaInfo.duration, null, AliyunDisplayMode.DEFAULT);
                            else if (mediaInfo.mimeType.startsWith("image"))
                                mImport.addImage(mediaInfo.filePath, 5000L, null, AliyunDisplayMode.DEFAULT);
                        }
                    }
                }
                // Writes the project configuration. The editor is started only if a non-empty path
                // comes back.
                String projectJsonPath = mImport.generateProjectConfigure();
                if (projectJsonPath != null && !TextUtils.isEmpty(projectJsonPath)) {
                    // Passes the draft entity on so that the editor can work on this existing
                    // draft.
                    EditorDetailActivity.start(EditDraftsActivity.this, mVideoParam, projectJsonPath, entity);
                    clicked = false;
                } else {
                    clicked = false;
                }
            }

            @Override
            public void onCancelComplete() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }

    /**
     * 上传进度控件
     */
    private void initUplodaWedget() {
        // Adds the upload progress view into mRoot.
        mUploadVideoViewWidget.initAndGetView(mRoot);
    }


    private void setToolTitle() {
        mToolTitle.setText(getResources().getString(R.string.edit_drafts_title));
    }

    @Override
    public void finish() {
        // Sets DRAFT_CODE as the result on every exit, including the back button, which calls
        // finish.
        setResult(UserConstants.DRAFT_CODE);
        super.finish();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadSuccess(VideoPublishManager.UploadResult mUploadResult) {
        // A zero record id is treated as no draft and is ignored. Any other id removes that draft
        // and reloads the list.
        long id = mUploadResult.getmResultRecordId();
        if (id != 0) {
            EditDraftsManager.getInstance().removeEditFinal(id);
            getData();
        }
    }
}
