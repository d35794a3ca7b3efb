/*
 * Runs the second editing screen: a prepared project is previewed and decorated with filters,
 * animation filters, music, pasters, captions, subtitles, MVs and paint, then composed into one
 * output video. onCreate reads the intent extras and builds the tab and view-stack UI. It then
 * creates the editor from the project file and sets up thumbnails and the timeline. Last, it
 * applies either a template's music or a saved draft's effects. User choices arrive through
 * onEffectChange, the gesture listener on the paster container and EventBus filter events; each is
 * applied to the editor and recorded in EditEffectManager. mCurrentEditEffect is the shared
 * selection, and it is completed before another paster takes its place; the next button composes
 * to mOutputPath and opens VideoPublishActivity on success.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.common.utils.DensityUtil;
import com.aliyun.common.utils.ToastUtil;
import com.aliyun.editor.EditorCallBack;
import com.aliyun.editor.EffectType;
import com.aliyun.qupai.editor.AliyunICanvasController;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.qupai.editor.AliyunPasterController;
import com.aliyun.qupai.editor.AliyunPasterManager;
import com.aliyun.qupai.editor.OnAnimationFilterRestored;
import com.aliyun.qupai.editor.impl.AliyunEditorFactory;
import com.aliyun.struct.AliyunIClipConstructor;
import com.aliyun.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;
import com.milavia.tv.fscommon.entity.VideoPublishEntity;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.MediaFileUtil;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsdb.FSDB;
import com.milavia.tv.fsdb.entity.ColorEffectEntity;
import com.milavia.tv.fsdb.entity.EditFinalEntity;
import com.milavia.tv.fsdb.entity.FilterEffectEntity;
import com.milavia.tv.fsdb.entity.MusicEffectEntity;
import com.milavia.tv.fsdb.entity.PasteEffectEntity;
import com.milavia.tv.fsnet.entity.TemplateMeterialEntity;
import com.milavia.tv.fsnet.entity.material.FontBase;
import com.milavia.tv.fsnet.entity.material.FontMaterialEntity;
import com.milavia.tv.fsnet.entity.material.MusicsBase;
import com.milavia.tv.fsnet.entity.material.MusicsMaterialEntity;
import com.milavia.tv.fsnet.entity.material.MusicsMaterialGroup;
import com.milavia.tv.fsnet.entity.material.PasteMaterialEntity;
import com.milavia.tv.fsnet.entity.material.PasteMaterialGroup;
import com.milavia.tv.fsnet.entity.material.PasterBase;
import com.milavia.tv.fsnet.rest.PDownload;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.ThumbnailAdapter;
import com.milavia.tv.viceo.base.EditBaseActivity;
import com.milavia.tv.viceo.dialog.SynthesisDialog;
import com.milavia.tv.viceo.effects.CutStepEffect;
import com.milavia.tv.viceo.effects.EditEffectManager;
import com.milavia.tv.viceo.effects.EffectInfo;
import com.milavia.tv.viceo.filter.AnimationFilterController;
import com.milavia.tv.viceo.filter.DeleteLastAnimationFilter;
import com.milavia.tv.viceo.filter.FilterTabClick;
import com.milavia.tv.viceo.filter.LongClickAnimationFilter;
import com.milavia.tv.viceo.filter.LongClickUpAnimationFilter;
import com.milavia.tv.viceo.filter.SelectColorFilter;
import com.milavia.tv.viceo.impl.PasteUICaptionImpl;
import com.milavia.tv.viceo.impl.PasteUIGifImpl;
import com.milavia.tv.viceo.impl.PasteUISimpleImpl;
import com.milavia.tv.viceo.impl.PasteUITextImpl;
import com.milavia.tv.viceo.inter.EditorService;
import com.milavia.tv.viceo.inter.OnEffectChangeListener;
import com.milavia.tv.viceo.inter.OnStackViewChangedListener;
import com.milavia.tv.viceo.inter.OnTabChangeListener;
import com.milavia.tv.viceo.inter.SimpleEffectRemoveListener;
import com.milavia.tv.viceo.inter.TabGroup;
import com.milavia.tv.viceo.inter.TabViewStackBinding;
import com.milavia.tv.viceo.inter.TimelineBar;
import com.milavia.tv.viceo.inter.TimelineOverlay;
import com.milavia.tv.viceo.inter.UIEditorPage;
import com.milavia.tv.viceo.inter.ViewStack;
import com.milavia.tv.viceo.msg.Dispatcher;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.utils.CutClipManager;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.FilePathUtils;
import com.milavia.tv.viceo.utils.MissionSaver;
import com.milavia.tv.viceo.widegt.AliyunPasterView;
import com.milavia.tv.viceo.widegt.AutoResizingTextView;
import com.milavia.tv.viceo.widegt.PaintMenuView;
import com.milavia.tv.viceo.widegt.ViceoPasteWithTextView;
import com.milavia.tv.viceo.widegt.ViceoPasterWithImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 贴纸与特效编辑界面
 * <p>
 * 该界面监听贴纸点击事件，点击后添加贴纸，与界面进行联动处理
 */

public class EditorDetailActivity extends EditBaseActivity implements
        OnTabChangeListener, OnEffectChangeListener, View.OnClickListener, OnAnimationFilterRestored {

    private static final String TAG = "EditorDetailActivity";

    /**
     * Extra keys shared by both start overloads and getIntentData; the publish entity travels
     * under the literal key publish_data instead of a constant.
     */
    public static final String KEY_PROJECT_JSON_PATH = "project_json_path";

    public static final String KEY_VIDEO_PARAM = "video_param";

    public static final String KEY_TEMP_FILE_LIST = "temp_file_list";

    public static final String KEY_DRAFT_ENTITY = "draft_entity";

    public static final String KEY_TEMPLATE_ENTITY = "video_template_entity";


    /**
     * Template chosen before this screen, read from KEY_TEMPLATE_ENTITY. When non-null, initEditor
     * appends its end video as an extra clip and onCreate applies its music through
     * loadTemplateEffect.
     */
    private TemplateMeterialEntity meterialEntity;

    /**
     * Source clip manager of the editor. It is fetched when the template end clip is appended and
     * fetched again in clearEnd to remove that clip.
     */
    private AliyunIClipConstructor mClipManager;

    /**
     * Display size taken in onCreate. The width sizes the thumbnail row and timeline, and both
     * values are passed to Common.getMVPath when an MV is chosen.
     */
    private int mScreenHeight;


    private int mScreenWidth;

    /**
     * Decoded from mWatermarkFile in initEditor only when that file exists and no bitmap is loaded
     * yet; otherwise it stays null.
     */
    private Bitmap mWatermarkBitmap;

    private File mWatermarkFile;

    /**
     * Created in initEditor from mUri. It stays null when no project path was passed, and onCreate
     * then stops before the thumbnail and timeline setup.
     */
    private AliyunIEditor mAliyunIEditor;

    /**
     * Output parameters from the intent. getVideoRealSize and initGlSurfaceView overwrite its
     * output width and height, and the same object is later passed to compose.
     */
    private AliyunVideoParam mVideoParam;

    /**
     * 编辑模式/合成模式，当前是否处于合成状态
     */
    private boolean mIsComposing = false;

    /**
     * Preview surface handed to the editor's init and resized in initGlSurfaceView.
     */
    @BindView(R.id.play_view)
    SurfaceView mSurfaceView;

    /**
     * 当前是否全屏
     */
    private boolean isFullScreen = false;


    /**
     * 当前生效的操作集合
     */
    private ViewStack mViewStack;

    /**
     * 当前操作的tab选择器
     */
    private TabGroup mTabGroup;
    /**
     * Created anew for each compose; dismissed by either compose callback or by onPause when a
     * compose is cancelled.
     */
    private SynthesisDialog synthesisDialog;

    /**
     * 特效集合
     */
    private EditorService mEditorService;

    /**
     * 加载进度Dialog
     */
    private ProgressDialog dialog;

    /**
     * File URI of the project JSON. Both the editor and the thumbnail fetcher are built from it,
     * so a null value ends the screen in initEditor.
     */
    private Uri mUri;

    /**
     * 播放按钮
     */
    @BindView(R.id.play_button)
    ImageView mPlayImage;


    /**
     * 播放进度(时间轴)
     */
    private TimelineBar mTimelineBar;


    /**
     * 编辑操作区域界面容器
     */
    @BindView(R.id.ll_editor_detail_container)
    LinearLayout llEditorDetailContainer;

    /**
     * Set while a long press on an animation filter is holding playback. onPlayProgress clears it
     * and pauses once playback nears the end.
     */
    private boolean mUseAnimationFilter = false;


    @BindView(R.id.activity_editor)
    RelativeLayout mEditor;

    @BindView(R.id.pasterView)
    FrameLayout mPasteContainer;

    /**
     * 时间轴底部条目
     */
    @BindView(R.id.thumb_recycle)
    RecyclerView mThumbView;

    @BindView(R.id.thumb_recycle_container)
    FrameLayout mThumbContainer;

    @BindView(R.id.tab_effect_filter)
    TextView tabEffectFilter;

    private AliyunIThumbnailFetcher mThumbnailFetcher;


    /**
     * Set when an animation-filter hold was stopped near the end, so further long presses do not
     * resume playback. onPlayProgress clears it once 100 * 1000 or more remains again.
     */
    private boolean mStopAnimation = false;

    // 控制器


    private AliyunPasterManager mPasterManager;

    private AnimationFilterController mAnimationFilterController;

    /**
     * Paster, caption or subtitle that is currently selected; null when none is selected, or after
     * onDown finds it removed. Handlers complete it through currentEffectComplete before replacing
     * it.
     */
    private PasteUISimpleImpl mCurrentEditEffect;


    @BindView(R.id.iv_right)
    ImageView mIvRight;

    private boolean mIsDelete = false;

    /**
     * True after initEditor appended the template end clip. clearEnd removes the last clip only
     * while this is set, and then resets it.
     */
    private boolean isAddEnd = false;

    @BindView(R.id.tv_right)
    TextView tvEditorDetailNext;
    /**
     * 特效编辑－添加动画滤镜使用
     */
    @BindView(R.id.edit_detail_info_container)
    RelativeLayout editInfoContainer;
    @BindView(R.id.tv_edit_detail_cancel_special)
    TextView editCancelSpecial;
    @BindView(R.id.iv_edit_detail_cancel_special)
    ImageView editCancelSpecialImg;
    @BindView(R.id.tv_edit_detail_info)
    TextView editDetailInfo;

    @BindView(R.id.glsurface_view)
    FrameLayout mGlSurfaceContainer;

    /**
     * Saved draft from KEY_DRAFT_ENTITY. Non-null means this screen reopens a draft: its effects
     * are reloaded, and the publish step reuses its record id.
     */
    private EditFinalEntity editFinalEntity;

    /**
     * Passed on to VideoPublishActivity. For drafts, onCreate rebuilds it from the draft's topic
     * id and topic name.
     */
    private VideoPublishEntity mVideoPublishEntity;


    /**
     * Opens the editor for a fresh recording, with the temp clip list, publish data and template
     * as extras. The empty Bundle passed to putExtras adds nothing. A non-Activity context has no
     * task of its own, so FLAG_ACTIVITY_NEW_TASK is added, as Android requires for startActivity
     * from such a context.
     */
    public static void start(Context context, AliyunVideoParam crop, String projectPath, ArrayList<String> clipList, VideoPublishEntity videoPublishEntity, TemplateMeterialEntity meterialEntity) {
        if (context != null) {
            Intent intent = new Intent(context, EditorDetailActivity.class);
            intent.putExtra(KEY_VIDEO_PARAM, crop);
            intent.putExtra(KEY_PROJECT_JSON_PATH, projectPath);
            intent.putStringArrayListExtra(KEY_TEMP_FILE_LIST, clipList);
            intent.putExtra("publish_data", videoPublishEntity);
            intent.putExtra(KEY_TEMPLATE_ENTITY, meterialEntity);
            Bundle extras = new Bundle();
            intent.putExtras(extras);
            if (!Activity.class.isInstance(context)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Opens the editor for a saved draft. The draft goes in as a Serializable extra and no clip
     * list or template is sent, so getIntentData takes the clips and output path from the draft.
     */
    public static void start(Context context, AliyunVideoParam crop, String projectPath, EditFinalEntity editFinalEntity) {
        if (context != null) {
            Intent intent = new Intent(context, EditorDetailActivity.class);
            intent.putExtra(KEY_VIDEO_PARAM, crop);
            intent.putExtra(KEY_PROJECT_JSON_PATH, projectPath);
            Bundle extras = new Bundle();
            extras.putSerializable(KEY_DRAFT_ENTITY, editFinalEntity);
            intent.putExtras(extras);
            if (!Activity.class.isInstance(context)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 加载资源
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWatermarkFile = new File("/storage/emulated/0/Android/data/com.aliyun.aliyunvideosdkpro/cache/AliyunEditorDemo/tail/logo.png");
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        mScreenWidth = size.x;
        mScreenHeight = size.y;
        setContentView(R.layout.activity_editor_detail);
        // ButterKnife.bind needs the inflated layout, so the @BindView fields are usable only from
        // here on.
        ButterKnife.bind(this);
        // Intent data is read first because initEditor, initThumbView and initGlSurfaceView depend
        // on mUri and mVideoParam.
        getIntentData();
        initView();
        initTabs();
        initListView();
        getMaterial();


        // Tab changes are bound to the view stack only now, because initListView is what creates
        // both mTabGroup and mViewStack.
        add2Control();

        // initEditor closes the screen and leaves the editor null when there is no project path.
        // The rest of the setup dereferences the editor, so it is skipped in that case.
        initEditor();
        if (mAliyunIEditor == null) {
            return;
        }

        initThumbView();
        initTimeLineBar();

        // A template's music replaces any mix and MV audio already set, so it is applied only
        // after the editor exists.
        if(meterialEntity != null){
            loadTemplateEffect(meterialEntity);
        }

        // For drafts, the publish metadata is rebuilt from the draft's topic, all saved effects
        // are replayed, and the draft is handed to saveEntity. Otherwise the incoming publish
        // entity is handed over instead.
        if(editFinalEntity != null){
            mVideoPublishEntity = new VideoPublishEntity(editFinalEntity.getTopicId(),editFinalEntity.getTopicName());
            reloadEffect();
            saveEntity(editFinalEntity);
        } else {
            saveEntity(mVideoPublishEntity);
        }

        // Connection kept open for the activity's lifetime and disconnected in onDestroy.
        mMediaScanner = new MediaScannerConnection(this, null);
        mMediaScanner.connect();
        // Adds this activity to MissionSaver's shared list; onDestroy removes it again.
        MissionSaver.mActivities.add(this);

    }

    /**
     * Fills mTempFilePaths, mOutputPath, meterialEntity, mUri and mVideoParam from the intent. For
     * a draft, the clips come from the draft's file list and its previous output file is deleted.
     * Otherwise the clips come from KEY_TEMP_FILE_LIST and a fresh output path comes from
     * FilePathUtils.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            editFinalEntity = (EditFinalEntity) extras.getSerializable(KEY_DRAFT_ENTITY);
        } else {
            editFinalEntity = null;
        }
        if (editFinalEntity != null) {
            mTempFilePaths = DataUtils.EditListToArr(editFinalEntity.getFileList());
            //删除编排后被压缩的文件
            deleteLastFile(editFinalEntity.getFilePath());
            // The deleted file's path becomes the new output path, so composing the draft again
            // writes to the same location.
            mOutputPath = editFinalEntity.getFilePath();
        } else {
            mTempFilePaths = intent.getStringArrayListExtra(KEY_TEMP_FILE_LIST);
            mOutputPath = FilePathUtils.getFilePath("");
        }

        if (extras != null) {
            meterialEntity = extras.getParcelable(KEY_TEMPLATE_ENTITY);
        }

        if (intent.getStringExtra(KEY_PROJECT_JSON_PATH) != null) {
            mUri = Uri.fromFile(new File(intent.getStringExtra(KEY_PROJECT_JSON_PATH)));
        }
        // getVideoRealSize writes the real clip size into mVideoParam, so it can only run once
        // that object is set.
        if (intent.getSerializableExtra(KEY_VIDEO_PARAM) != null) {
            mVideoParam = (AliyunVideoParam) intent.getSerializableExtra(KEY_VIDEO_PARAM);
            getVideoRealSize();
        }
        mVideoPublishEntity = extras.getParcelable("publish_data");
    }

    /**
     * Gives each of the six bottom tabs its top icon. setCompoundDrawables draws each drawable at
     * its current bounds, and a drawable's default bounds are empty. Each icon therefore gets
     * explicit 56 x 56 pixel bounds first, or it would have no size.
     */
    private void initTabs() {
        tabEffectFilter = (TextView) findViewById(R.id.tab_effect_filter);
        Drawable filterDrawable = getResources()
                .getDrawable(R.drawable.edit_detail_bottom_filter);
        filterDrawable.setBounds(0, 0, 56, 56);
        tabEffectFilter.setCompoundDrawables(null, filterDrawable, null, null);
        TextView tabEffectOverlay = (TextView) findViewById(R.id.tab_effect_overlay);
        Drawable overlayDrawable = getResources().getDrawable(R.drawable.edit_detail_bottom_overlay);
        overlayDrawable.setBounds(0, 0, 56, 56);
        tabEffectOverlay.setCompoundDrawables(null, overlayDrawable, null, null);
        TextView tabEffectSpecial = (TextView) findViewById(R.id.tab_effect_special);
        Drawable specialDrawable = getResources().getDrawable(R.drawable.edit_detail_bottom_special);
        specialDrawable.setBounds(0, 0, 56, 56);
        tabEffectSpecial.setCompoundDrawables(null, specialDrawable, null, null);
        TextView tabEffectAudioMix = (TextView) findViewById(R.id.tab_effect_audio_mix);
        Drawable musicDrawable = getResources().getDrawable(R.drawable.edit_detail_bottom_music);
        musicDrawable.setBounds(0, 0, 56, 56);
        tabEffectAudioMix.setCompoundDrawables(null, musicDrawable, null, null);
        TextView tabEffectCaption = (TextView) findViewById(R.id.tab_effect_caption);
        Drawable captionDrawable = getResources().getDrawable(R.drawable.edit_detail_bottom_caption);
        captionDrawable.setBounds(0, 0, 56, 56);
        tabEffectCaption.setCompoundDrawables(null, captionDrawable, null, null);
        TextView tabEffectCut = (TextView) findViewById(R.id.tab_effect_cut);
        Drawable cutDrawable = getResources().getDrawable(R.drawable.edit_detail_bottom_cut);
        cutDrawable.setBounds(0, 0, 56, 56);
        tabEffectCut.setCompoundDrawables(null, cutDrawable, null, null);
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        /**
         * 编辑操作区域
         */
        mEditor = (RelativeLayout) findViewById(R.id.activity_editor);
        ((LinearLayout) findViewById(R.id.bar_linear)).bringToFront();
        // Title bar setup. The back icon routes to onBackPressed, which asks for confirmation; the
        // right image is hidden, and the visible next action is the text view wired in initEditor.
        ImageView ivLeft = (ImageView) findViewById(R.id.iv_left);
        TextView mTvCenter = (TextView) findViewById(R.id.tv_center);
        ivLeft.setImageResource(R.drawable.video_publish_back_selector);
        mTvCenter.setText(getString(R.string.edit_nav_edit));
        mIvRight.setImageResource(R.mipmap.aliyun_svideo_icon_next);
        ivLeft.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.GONE);
        tvEditorDetailNext.setVisibility(View.VISIBLE);
        mTvCenter.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mPlayImage.setOnClickListener(this);
        // 点击事件处理器
        final GestureDetector mGesture = new GestureDetector(this, new MyOnGestureListener());
        // Every touch on the paster container goes to the gesture detector. Returning true keeps
        // the container as the gesture's target after the down event, so onScroll and
        // onSingleTapConfirmed receive the rest of the sequence.
        mPasteContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGesture.onTouchEvent(event);
                return true;
            }
        });

        // Both the undo text and its icon undo the last animation filter through onClick.
        editCancelSpecial.setOnClickListener(this);
        editCancelSpecialImg.setOnClickListener(this);
    }

    /**
     * Builds the horizontal thumbnail strip from the same project JSON the editor uses. It needs
     * mUri, so onCreate calls it only after the editor exists.
     */
    private void initThumbView() {
        mThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        mThumbnailFetcher.fromConfigJson(mUri.getPath());
        LinearLayoutManager ms = new LinearLayoutManager(EditorDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mThumbView.setLayoutManager(ms);
        mThumbView.setAdapter(new ThumbnailAdapter(10, mThumbnailFetcher, mScreenWidth));
    }

    /**
     * Creates the effect service, the tab group and the view stack that hosts each tab's panel
     * inside llEditorDetailContainer. This activity is the view stack's effect listener, so panel
     * choices arrive at onEffectChange.
     */
    private void initListView() {
        mEditorService = new EditorService();
        mTabGroup = new TabGroup();
        mViewStack = new ViewStack(EditorDetailActivity.this, mThumbView);
        mViewStack.setEditorService(mEditorService);
        mViewStack.setParentContainer(llEditorDetailContainer);
        mViewStack.setEffectChange(this);
        // onTabChange turns the checked index back into a page through UIEditorPage.get, so
        // reordering these calls changes which page each tab maps to.
        mTabGroup.addView(findViewById(R.id.tab_effect_filter));
        mTabGroup.addView(findViewById(R.id.tab_effect_overlay));
        mTabGroup.addView(findViewById(R.id.tab_effect_special));
        mTabGroup.addView(findViewById(R.id.tab_effect_audio_mix));
        mTabGroup.addView(findViewById(R.id.tab_effect_caption));
        mTabGroup.addView(findViewById(R.id.tab_effect_cut));
        // Shows or hides the thumbnail strip, the info bar and the undo controls for each page.
        // Only SPECIAL shows the undo controls, and CAPTION keeps the info bar's space by using
        // INVISIBLE. AUDIO_MIX leaves the undo controls as they were, and other pages change
        // nothing.
        mViewStack.setOnStackViewChangedListener(new OnStackViewChangedListener() {
            @Override
            public void onViewChange(UIEditorPage page) {
                switch (page) {
                    case FILTER_EFFECT:
                        mThumbContainer.setVisibility(View.GONE);
                        editInfoContainer.setVisibility(View.GONE);
                        editCancelSpecial.setVisibility(View.GONE);
                        editCancelSpecialImg.setVisibility(View.GONE);
                        break;
                    case SPECIAL:
                        editInfoContainer.setVisibility(View.VISIBLE);
                        mThumbContainer.setVisibility(View.VISIBLE);
                        editCancelSpecial.setVisibility(View.VISIBLE);
                        editCancelSpecialImg.setVisibility(View.VISIBLE);
                        String description = getResources().getString(R.string.edit_detail_special_filter_view);
                        editDetailInfo.setText(description);
                        break;
                    case OVERLAY:
                        editInfoContainer.setVisibility(View.VISIBLE);
                        mThumbContainer.setVisibility(View.VISIBLE);
                        editCancelSpecial.setVisibility(View.GONE);
                        editCancelSpecialImg.setVisibility(View.GONE);
                        String overlay = getResources().getString(R.string.edit_detail_overlay_view);
                        editDetailInfo.setText(overlay);
                        break;
                    case CAPTION:
                        editInfoContainer.setVisibility(View.INVISIBLE);
                        mThumbContainer.setVisibility(View.VISIBLE);
                        editCancelSpecial.setVisibility(View.GONE);
                        editCancelSpecialImg.setVisibility(View.GONE);
                        break;
                    case AUDIO_MIX:
                        editInfoContainer.setVisibility(View.GONE);
                        mThumbContainer.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
        // Selects the first tab and its panel on entry.
        tabEffectFilter.performClick();// default click first tab
        mViewStack.setActiveIndex(0);
    }


    /**
     * 绑定操作UI和控制器
     */
    private void add2Control() {
        // The binding switches the view stack's visible panel when the checked tab changes, while
        // this activity also receives onTabChange for its own playback handling.
        TabViewStackBinding binding = new TabViewStackBinding();
        binding.setViewStack(mViewStack);
        mTabGroup.setOnCheckedChangeListener(binding);
        mTabGroup.setOnTabChangeListener(this);
    }

    /**
     * 初始化编辑器
     */
    private void initEditor() {
        // Without a project URI nothing can be edited, so the screen shows a toast and closes.
        if (mUri == null) {
            ToastUtils.toast(this, R.string.not_available_project_file);
            finish();
            return;
        }

        // The editor, its paster manager and the animation-filter controller are created together.
        // This activity is registered as the restore listener before init runs.
        mAliyunIEditor = AliyunEditorFactory.creatAliyunEditor(mUri, mEditorCallback);
        mPasterManager = mAliyunIEditor.createPasterManager();
        mAnimationFilterController = new AnimationFilterController(getApplicationContext(), mAliyunIEditor);
        mAliyunIEditor.setAnimationRestoredListener(this);
        VideoDisplayMode scaleMode = mVideoParam.getScaleMode();
        int result = mAliyunIEditor.init(mSurfaceView, getApplicationContext());
        mAliyunIEditor.setDisplayMode(scaleMode);
        mAliyunIEditor.setFillBackgroundColor(Color.BLACK);
        // A non-zero init result stops here, so the preview is not resized, the next button is not
        // wired and playback does not start.
        if (result != 0) {
            return;
        }
        // When the template has an end video, it is appended as one more source clip with start
        // and end 0. isAddEnd records this, so clearEnd can later remove that last clip.
        if(meterialEntity != null){
            if(!TextUtils.isEmpty(meterialEntity.getVideoEndPath())){
                if(meterialEntity != null) {
                    AliyunVideoClip videoClip = new AliyunVideoClip.Builder()
                            .startTime(0)
                            .endTime(0)
                            .source(meterialEntity.getVideoEndPath())
                            .build();
                    mClipManager = mAliyunIEditor.getSourcePartManager();
                    mClipManager.addMediaClip(videoClip);
                    mAliyunIEditor.applySourceChange();
                    isAddEnd = true;
                }
            }

        }

        // The preview is sized first. The service is then seeded with the ids the editor reports
        // as last applied for MV, filter and music, plus the last paint.
        initGlSurfaceView();
        mEditorService.setFullScreen(isFullScreen);
        mEditorService.addTabEffect(UIEditorPage.MV, mAliyunIEditor.getMVLastApplyId());
        mEditorService.addTabEffect(UIEditorPage.FILTER_EFFECT,
                mAliyunIEditor.getFilterLastApplyId());
        mEditorService.addTabEffect(UIEditorPage.AUDIO_MIX, mAliyunIEditor.getMusicLastApplyId());
        mEditorService.setPaint(mAliyunIEditor.getPaintLastApply());
        // While a paster is still open and not removed, a tap only finishes that edit and resumes
        // playback; a later tap composes.
        tvEditorDetailNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mCurrentEditEffect != null && !mCurrentEditEffect.isEditCompleted() && !mCurrentEditEffect.isPasterRemoved()) {
                    //编辑状态时去完成编辑
                    finishVideoEdit();
                } else {
                    //压缩过程中禁止点击
                    mAliyunIEditor.pause();
                    if (mTimelineBar != null) {
                        mTimelineBar.pause();
                    }
                    // The button stays disabled for the whole compose and is re-enabled in both
                    // the error and completion callbacks, so a second compose cannot start
                    // meanwhile.
                    v.setEnabled(false);
                    //显示合成对话框，开始合成
                    synthesisDialog = new SynthesisDialog(EditorDetailActivity.this, R.style.dialog);
                    synthesisDialog.show();
                    mIsComposing = true;
                    // Effects are saved to the project before composing, as onPause also does.
                    mAliyunIEditor.saveEffectToLocal();
                    mAliyunIEditor.compose(mVideoParam, mOutputPath, new AliyunIComposeCallBack() {
                        @Override
                        public void onComposeError(int errorCode) {
                            // Compose callbacks switch to the UI thread before touching views or
                            // the dialog.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    v.setEnabled(true);
                                    if (synthesisDialog != null) {
                                        synthesisDialog.dismiss();
                                    }
                                    mIsComposing = false;
                                    String description = getResources().getString(R.string.edit_detail_compose_failed);
                                    Toast.makeText(EditorDetailActivity.this, description, Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                        @Override
                        public void onComposeProgress(final int progress) {
                            if (synthesisDialog != null) {
                                synthesisDialog.setSynthesisProgress(progress);
                            }
                        }

                        @Override
                        public void onComposeCompleted() {
                            //隐藏进度条，进入发布页
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    v.setEnabled(true);
                                    if (synthesisDialog != null) {
                                        synthesisDialog.dismiss();
                                    }
                                    mIsComposing = false;
                                    // A new recording's record id is parsed from the output file
                                    // name: the text after the last underscore, without .mp4. For
                                    // clip_12345.mp4 this gives 12345. A non-numeric suffix makes
                                    // Long.valueOf throw. Drafts reuse the draft's own record id
                                    // instead.
                                    if (!TextUtils.isEmpty(mOutputPath)) {
                                        if (editFinalEntity == null) {
                                            String[] sz=mOutputPath.split("_");
                                            String time=sz[sz.length - 1].replace(".mp4","");
                                            Long recordId= Long.valueOf(time);
                                            VideoPublishActivity.start(EditorDetailActivity.this, mOutputPath, mAliyunIEditor.getVideoWidth(), mAliyunIEditor.getVideoHeight(), mTempFilePaths, recordId, mVideoPublishEntity);
                                        } else {
                                            VideoPublishActivity.start(EditorDetailActivity.this, mOutputPath, mAliyunIEditor.getVideoWidth(), mAliyunIEditor.getVideoHeight(), mTempFilePaths, editFinalEntity.getRecordId(), mVideoPublishEntity);
                                        }
                                    } else {
                                        ToastUtils.toast(getApplicationContext(), "由于合成后文件路径获取失败，无法进入选择封面界面，请重新编辑试试");
                                    }
                                    // Broadcasts the output file to the media scanner so media
                                    // apps can list it.
                                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    scannerIntent.setData(Uri.parse("file://" + mOutputPath));
                                    sendBroadcast(scannerIntent);
                                }
                            });

                        }
                    });

                }
            }
        });

        // The watermark bitmap is decoded only when the file exists and only once per activity.
        if (mWatermarkFile.exists()) {
            if (mWatermarkBitmap == null) {
                mWatermarkBitmap = BitmapFactory
                        .decodeFile("/storage/emulated/0/Android/data/com.aliyun.aliyunvideosdkpro/cache/AliyunEditorDemo/tail/logo.png");
            }
            mSurfaceView.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
        mAliyunIEditor.play();
    }

    /**
     * Fits the preview to the screen while keeping the output aspect ratio. Landscape or square
     * output takes the full screen width; portrait output takes the height left after 260 dp and
     * the navigation bar. For 1280 x 720 on a 1080-wide screen, the height is 720 * 1080 / 1280 =
     * 607 after truncation. The fitted size is also written into mVideoParam, so compose later
     * receives these display-sized dimensions.
     */
    private void initGlSurfaceView() {
        if (mVideoParam == null) {
            return;
        }
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams)
                mGlSurfaceContainer.getLayoutParams();
        int outputHeight = mVideoParam.getOutputHeight();
        int outputWidth = mVideoParam.getOutputWidth();
        int screenWidth = FSScreen.getScreenWidth(this);

        int screenHeight = FSScreen.getScreenHeight(this) - FSScreen.dip2px(this, 260) - FSScreen.getNavigationBarHeight(this) ;
        // The surface params start from the container's size and are then overwritten by the
        // fitted size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(containerParams.width, containerParams.height);

        if (outputWidth >= outputHeight) {//横向视频
            params.width = screenWidth;
            params.height = (int) ((double) outputHeight * (double) screenWidth / (double) outputWidth);
        } else {//竖向视频
            params.height = screenHeight;
            params.width = (int) ((double) outputWidth * screenHeight / (double) outputHeight);
        }
        params.gravity = Gravity.CENTER;



        containerParams.height = params.height;
        containerParams.width = params.width;
        containerParams.gravity = Gravity.CENTER;
        mVideoParam.setOutputHeight(containerParams.height);
        mVideoParam.setOutputWidth(containerParams.width);

        mGlSurfaceContainer.setLayoutParams(containerParams);
        mSurfaceView.setLayoutParams(params);
    }

    /**
     * 获取视频真实的宽高
     */
    public void getVideoRealSize() {
        // Replaces mVideoParam's output size with the real size of the source, but only when there
        // is exactly one temp file. Images are measured with inJustDecodeBounds, which reads
        // dimensions without allocating pixels. Videos are measured through a temporary
        // MediaPlayer that is released at once. A missing video file gives 0 x 0, and that size is
        // still written.
        if (mTempFilePaths == null || mTempFilePaths.size() != 1) {
            return;
        }
        int width = 0;
        int height = 0;
        String path = mTempFilePaths.get(0);
        if (MediaFileUtil.isImageFileType(path)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            height = options.outHeight;
            width = options.outWidth;
        } else {
            MediaPlayer mediaPlayer = null;
            File file = new File(path);
            if (file.exists()) {
                mediaPlayer = MediaPlayer.create(this, Uri.fromFile(file));
            }
            height = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
            width = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        mVideoParam.setOutputWidth(width);
        mVideoParam.setOutputHeight(height);
    }

    /**
     * While a compose is running, nothing is resumed, so the preview does not restart under the
     * dialog. Otherwise the next button is re-enabled, playback and the timeline resume, and
     * pasters whose editor-side paster no longer exists are removed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mIsComposing) {
            return;
        }
        tvEditorDetailNext.setEnabled(true);
        mAliyunIEditor.play();
        mAliyunIEditor.resume();
        mPlayImage.setSelected(false);
        if (mTimelineBar != null) {
            mTimelineBar.resume();
        }
        checkAndRemovePaste();
    }

    /**
     * Requests the music, paster and font catalogues. Each result lands in its own subscriber
     * below, in whatever order the responses return.
     */
    private void getMaterial() {
        PDownload.instance().getMusicsMaterial(musicsFSSubscriber);

        PDownload.instance().getPasterMaterial(pasterFSSubscriber);

        PDownload.instance().getFontMaterial(fontFSSubscriber);
    }

    private ArrayList<MusicsMaterialEntity> musicsMaterialsList = new ArrayList<>();

    /**
     * Flattens every music group into one list, replacing the previous contents. If the audio
     * chooser panel exists, it gets the list directly; otherwise the view stack keeps the list for
     * when the panel is built. On failure, a toast appears only when the network monitor reports
     * no connection; other failures stay silent.
     */
    private FSSubscriber<MusicsBase> musicsFSSubscriber = new FSSubscriber<MusicsBase>() {
        @Override
        public void onSuccess(MusicsBase response) {
            if (musicsMaterialsList.size() != 0) {
                musicsMaterialsList.clear();
            }

            List<MusicsMaterialGroup> musicsMaterialGroupList = response.getData();

            for (MusicsMaterialGroup musicsMaterialGroup : musicsMaterialGroupList) {
                List<MusicsMaterialEntity> musicsMaterialEntityList = musicsMaterialGroup.getMusics();
                for (MusicsMaterialEntity musicsMaterialEntity : musicsMaterialEntityList) {
                    musicsMaterialsList.add(musicsMaterialEntity);
                }
            }
            if (mViewStack.getAudioMixChooserView() != null) {
                mViewStack.getAudioMixChooserView().setAudioMaterial(musicsMaterialsList);
            } else {
                mViewStack.setMusicsMaterialsList(musicsMaterialsList);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                Toast.makeText(EditorDetailActivity.this, getResources().getString(R.string.download_net_error), Toast.LENGTH_SHORT).show();
            }
        }
    };

    private ArrayList<PasteMaterialEntity> pasterMaterialsList = new ArrayList<>();

    /**
     * Same direct-or-deferred delivery as the music subscriber, applied to the overlay chooser and
     * the paster groups.
     */
    private FSSubscriber<PasterBase> pasterFSSubscriber = new FSSubscriber<PasterBase>() {
        @Override
        public void onSuccess(PasterBase response) {
            if (pasterMaterialsList.size() != 0) {
                pasterMaterialsList.clear();
            }

            List<PasteMaterialGroup> pasteMaterialGroupList = response.getData();

            for (PasteMaterialGroup pasterGroup : pasteMaterialGroupList) {
                List<PasteMaterialEntity> pasteMaterialEntityList = pasterGroup.getPasters();
                for (PasteMaterialEntity pasteMaterialEntity : pasteMaterialEntityList) {
                    pasterMaterialsList.add(pasteMaterialEntity);
                }
            }
            if (mViewStack.getOverlayChooserView() != null) {
                mViewStack.getOverlayChooserView().setPasterList(pasterMaterialsList);
            } else {
                mViewStack.setPasteMaterialsList(pasterMaterialsList);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                Toast.makeText(EditorDetailActivity.this, getResources().getString(R.string.download_net_error), Toast.LENGTH_SHORT).show();
            }
        }
    };

    private ArrayList<FontMaterialEntity> fontMaterialsList = new ArrayList<>();
    /**
     * Fonts arrive as one flat list under the response data, so no group flattening is needed.
     * Delivery to the caption chooser follows the same direct-or-deferred rule.
     */
    private FSSubscriber<FontBase> fontFSSubscriber = new FSSubscriber<FontBase>() {
        @Override
        public void onSuccess(FontBase response) {
            if (fontMaterialsList.size() != 0) {
                fontMaterialsList.clear();
            }

            List<FontMaterialEntity> fontGroupList = response.getData().getLists();
            fontMaterialsList.addAll(fontGroupList);

            if (mViewStack.getCaptionChooserView() != null) {
                mViewStack.getCaptionChooserView().setFontList(fontMaterialsList);
            } else {
                mViewStack.setFontMaterialsList(fontMaterialsList);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                Toast.makeText(EditorDetailActivity.this, getResources().getString(R.string.download_net_error), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Leaving the screen finishes any paster still being edited, cancels an active compose and
     * hides its dialog, then pauses playback and the timeline. Clearing mIsComposing here lets
     * onResume restart playback when the user returns.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (mCurrentEditEffect != null && !mCurrentEditEffect.isEditCompleted()) {
            currentEffectComplete(mCurrentEditEffect);
        }

        if (mIsComposing) {
            mAliyunIEditor.cancelCompose();
            if (synthesisDialog != null && synthesisDialog.isShowing()) {
                synthesisDialog.dismiss();
            }
            mIsComposing = false;

        }
        mAliyunIEditor.pause();
        if (mTimelineBar != null) {
            mTimelineBar.pause();
        }
        mPlayImage.setSelected(true);
        // A showing loading dialog is cancelled as well.
        if (dialog != null && dialog.isShowing()) {
            mIsComposing = false;
            dialog.cancel();
        }

        // Effects are persisted to the project on every pause.
        mAliyunIEditor.saveEffectToLocal();

        // Resets the overlay chooser's selected item.
        if (mViewStack.getOverlayChooserView() != null) {
            mViewStack.getOverlayChooserView().resetSelected();
        }

    }

    private void finishVideoEdit() {
        //1. 完成并保存当前特效
        //2. 恢复播放状态
        if (mCurrentEditEffect != null && !mCurrentEditEffect.isEditCompleted()) {
            currentEffectComplete(mCurrentEditEffect);
        }
        // Resumes the editor unconditionally and leaves the play button's selected state as it is,
        // unlike playingResume.
        mAliyunIEditor.resume();
        if (mTimelineBar != null) {
            mTimelineBar.resume();
        }
    }

    /**
     * Connected in onCreate and disconnected in onDestroy.
     */
    private MediaScannerConnection mMediaScanner;


    /**
     * 释放资源
     */

    @Override
    protected void onDestroy() {
        // Releases the editor, timeline, scanner, thumbnail fetcher and canvas controller. Each
        // release is null-guarded because onCreate may have stopped before creating them.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mAnimationFilterController != null) {
            mAnimationFilterController.destroyController();
        }
        if (mAliyunIEditor != null) {
            mAliyunIEditor.onDestroy();
        }
        if (mTimelineBar != null) {
            mTimelineBar.stop();
        }
        if (mMediaScanner != null) {
            mMediaScanner.disconnect();
        }
        if (mThumbnailFetcher != null) {
            mThumbnailFetcher.release();
        }
        if (mCanvasController != null) {
            mCanvasController.release();
        }

        if (MissionSaver.mActivities.indexOf(this) != -1) {
            MissionSaver.mActivities.remove(this);
        }
    }

    /**
     * Only the filter page acts here: entering it resumes a paused editor. Every other page
     * changes nothing.
     */
    @Override
    public void onTabChange() {
        UIEditorPage page = UIEditorPage.get(mTabGroup.getCheckedIndex());
        switch (page) {
            case FILTER_EFFECT:
                if (mAliyunIEditor != null && mAliyunIEditor.isPaused()) {
                    mAliyunIEditor.resume();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies a choice from a tab panel. Filters, music and MVs go straight to the editor.
     * Pasters, captions and subtitles add an on-screen view that becomes mCurrentEditEffect in
     * time-edit mode, and paint opens a canvas with its menu. Filter and music choices are stored
     * at once through saveCurrentSingleEffect; paster-like choices are stored later, when
     * currentEffectComplete runs.
     */
    @Override
    public void onEffectChange(EffectInfo effectInfo) {
        EffectBean effectBean = new EffectBean();
        effectBean.setId(effectInfo.id);
        effectBean.setPath(effectInfo.getPath());
        // 按页面类型的序号分发
        switch (effectInfo.type.ordinal()) {
            case 0:
                // A path containing Vertigo is applied as an animation filter; any other path is
                // applied as a plain filter.
                if (effectBean.getPath().contains("Vertigo")) {
                    EffectFilter effectFilter = new EffectFilter(effectBean.getPath());
                    mAliyunIEditor.addAnimationFilter(effectFilter);
                } else {
                    mAliyunIEditor.applyFilter(effectBean);
                }
                saveCurrentSingleEffect(effectInfo.type, effectInfo);
                break;
            case 3:
                // A change from the audio mix bar only picks up the editor's last music id, so the
                // new weight is applied to the music already playing. Otherwise the existing mix
                // and MV audio are reset and the new track is applied.
                if (effectInfo.isAudioMixBar) {
                    effectInfo.mixId = mAliyunIEditor.getMusicLastApplyId();
                } else {
                    mAliyunIEditor.resetEffect(EffectType.EFFECT_TYPE_MIX);
                    mAliyunIEditor.resetEffect(EffectType.EFFECT_TYPE_MV_AUDIO);
                    if (effectBean.getPath() != null) {
                        // Times are multiplied by 1000 for the editor. An endTime of 0 means play
                        // to the end and is sent as Integer.MAX_VALUE. Otherwise startTime 2 and
                        // endTime 12 give a duration of (12 - 2) * 1000 = 10000.
                        effectBean.setStartTime(effectInfo.startTime * 1000);
                        effectBean.setDuration(
                                effectInfo.endTime == 0 ? Integer.MAX_VALUE : (effectInfo.endTime
                                        - effectInfo.startTime) * 1000);
                        effectBean.setStreamStartTime(effectInfo.streamStartTime * 1000);
                        effectBean.setStreamDuration((effectInfo.streamEndTime - effectInfo.streamStartTime) * 1000);
                        effectInfo.mixId = mAliyunIEditor.applyMusic(effectBean);
                        mAliyunIEditor.resume();
                    } else {
                        mAliyunIEditor.resume();
                    }

                    mPlayImage.setSelected(false);
                }
                // The weight is applied in both branches. With a null path, mixId keeps whatever
                // value it had before.
                mAliyunIEditor.applyMusicMixWeight(effectInfo.mixId, effectInfo.musicWeight);
                saveCurrentSingleEffect(effectInfo.type, effectInfo);
                break;
            case 1:
                AliyunPasterController aliyunPasterController = mPasterManager
                        .addPaster(effectInfo.getPath());
                // A null controller means the paster could not be added; the method returns and
                // mCurrentEditEffect is left unchanged.
                if (aliyunPasterController == null) {
                    return;
                }
                // The paster starts at the current stream position.
                aliyunPasterController.setPasterStartTime(mAliyunIEditor.getCurrentStreamPosition());
                PasteUIGifImpl resImpl = addPaste(aliyunPasterController);
                // The previous paster is completed, and thereby saved, before the new one replaces
                // it. Playback pauses so time editing starts on a still frame.
                if (mCurrentEditEffect != null && !mCurrentEditEffect.isPasterRemoved()) {
                    currentEffectComplete(mCurrentEditEffect);
                }
                playingPause();
                mCurrentEditEffect = resImpl;
                mCurrentEditEffect.setCreateTime(System.currentTimeMillis());
                mCurrentEditEffect.setCurrentEffectInfo(effectInfo);
                this.currentEffectCreate(mCurrentEditEffect);
                mCurrentEditEffect.showTimeEdit();
                break;
            case 4:
                AliyunPasterController captionPasterController = mPasterManager
                        .addPaster(effectInfo.getPath());
                if (captionPasterController == null) {
                    return;
                }
                captionPasterController.setPasterStartTime(mAliyunIEditor.getCurrentStreamPosition());
                // Same flow as the paster branch, but with the caption layout.
                PasteUICaptionImpl captionImpl = addCaption(captionPasterController);
                if (mCurrentEditEffect != null && !mCurrentEditEffect.isPasterRemoved()) {
                    currentEffectComplete(mCurrentEditEffect);
                }
                playingPause();
                mCurrentEditEffect = captionImpl;
                mCurrentEditEffect.setCreateTime(System.currentTimeMillis());
                mCurrentEditEffect.setCurrentEffectInfo(effectInfo);
                this.currentEffectCreate(mCurrentEditEffect);
                mCurrentEditEffect.showTimeEdit();
                break;
            case 6:
                if (mCurrentEditEffect != null && !mCurrentEditEffect.isPasterRemoved()) {
                    currentEffectComplete(mCurrentEditEffect);
                }
                // The MV path is chosen from effectInfo.list for the screen size. A null list
                // passes a null path to applyMV.
                effectBean.setPath(effectInfo.list != null
                        ? Common.getMVPath(effectInfo.list, mScreenWidth, mScreenHeight)
                        : null);
                mAliyunIEditor.applyMV(effectBean);
                mPlayImage.setSelected(false);
                break;
            case 8:
                // Subtitles start with null text and the font file font.ttf inside
                // effectInfo.fontPath. On success the text editor opens at once; on failure a
                // toast is shown and nothing else changes.
                AliyunPasterController subtitlePasterController = mPasterManager.addSubtitle(null,
                        effectInfo.fontPath + "/font.ttf");
                if (subtitlePasterController != null) {
                    subtitlePasterController.setPasterStartTime(mAliyunIEditor.getCurrentStreamPosition());
                    PasteUITextImpl subtitleImpl = addSubtitle(subtitlePasterController, false);
                    if (mCurrentEditEffect != null && !mCurrentEditEffect.isPasterRemoved()) {
                        currentEffectComplete(mCurrentEditEffect);
                    }
                    playingPause();
                    mCurrentEditEffect = subtitleImpl;
                    mCurrentEditEffect.setCreateTime(System.currentTimeMillis());
                    mCurrentEditEffect.setCurrentEffectInfo(effectInfo);
                    currentEffectCreate(mCurrentEditEffect);
                    mCurrentEditEffect.showTimeEdit();
                    subtitleImpl.showTextEdit();
                } else {
                    ToastUtil.showToast(EditorDetailActivity.this, "添加文字失败");
                }
                break;
            case 7:
                // Unlike the other paster branches, this one tests isEditCompleted rather than
                // isPasterRemoved before completing the current paster.
                if (mCurrentEditEffect != null && !mCurrentEditEffect.isEditCompleted()) {
                    currentEffectComplete(mCurrentEditEffect);
                }
                // Each paint choice obtains a canvas controller sized to the preview container,
                // calls removeCanvas on it, then shows the canvas and its menu.
                mCanvasController = mAliyunIEditor.obtainCanvasController(this, mGlSurfaceContainer.getWidth(), mGlSurfaceContainer.getHeight());
                mCanvasController.removeCanvas();
                addPaint(mCanvasController);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEffectJump() {
        // Opens the music selection screen.
        MusicSelectActivity.start(this);
    }

    /**
     * 去除没有用的贴纸
     */
    private void checkAndRemovePaste() {
        // Walks from the last child down. If removing a paster detaches its view, the indices
        // still to be visited stay valid. Children whose tag is null, such as the paint canvas,
        // are skipped.
        int count = mPasteContainer.getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            PasteUISimpleImpl impl = (PasteUISimpleImpl) mPasteContainer.getChildAt(i).getTag();
            if (impl != null && !impl.isPasterExists()) {
                impl.removePaster();
            }
        }
    }


    /**
     * 界面添加用户点击事件，与逻辑处理
     */
    private class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Decided on each down event. It is true only when the current paster is still being
         * edited, contains the touch point and is visible at the current stream position. It makes
         * a scroll move that paster and a tap open its text editor.
         */
        boolean shouldDrag = true;

        boolean shouldDrag() {
            return shouldDrag;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // With no drag target, a tap searches the pasters from the topmost, last-added child
            // down. It selects the first one that is visible now and contains the point.
            if (!shouldDrag) {
                boolean located = true;
                int len = mPasteContainer.getChildCount();
                for (int i = len - 1; i >= 0; i--) {
                    PasteUISimpleImpl impl = (PasteUISimpleImpl) mPasteContainer.getChildAt(i)
                            .getTag();
                    if (impl != null) {
                        if (impl.isVisibleInTime(mAliyunIEditor.getCurrentStreamPosition())
                                && impl.contentContains(e.getX(), e.getY())) {
                            located = false;
                            //点中
                            if (mCurrentEditEffect != null && mCurrentEditEffect != impl
                                    && !mCurrentEditEffect.isEditCompleted()) {
                                //当前有特效正在编辑
                                currentEffectComplete(mCurrentEditEffect);
                            }
                            mCurrentEditEffect = impl;
                            // Tapping an already completed paster pauses playback and reopens time
                            // editing; a paster that is still open stays as it is.
                            if (mCurrentEditEffect.isEditCompleted()) {
                                //当前特效已编辑完成时，暂停播放并进入时间编辑
                                playingPause();
                                impl.editTimeStart();
                            }
                            break;
                        } else {
                            // Visible pasters passed over during the search leave time editing,
                            // and playback resumes.
                            if (mCurrentEditEffect != impl
                                    && impl.isVisibleInTime(mAliyunIEditor.getCurrentStreamPosition())) {
                                impl.editTimeCompleted();
                                playingResume();
                            }
                        }
                    }
                }
                // A tap on empty space completes the open paster and, when the canvas has a path,
                // clears the paint canvas.
                if (located && mCurrentEditEffect != null
                        && !mCurrentEditEffect.isEditCompleted()) {
                    currentEffectComplete(mCurrentEditEffect);
                    mCanvasController = mAliyunIEditor.obtainCanvasController(getApplicationContext(), mGlSurfaceContainer.getWidth(), mGlSurfaceContainer.getHeight());
                    if (mCanvasController.hasCanvasPath()) {
                        mCanvasController.removeCanvas();
                        mCanvasController.resetPaintCanvas();

                    }
                }
            } else {
                // A tap inside the paster being edited pauses playback and opens its text editor.
                // mCurrentEditEffect is non-null here because onDown sets shouldDrag true only
                // when it exists.
                playingPause();
                mCurrentEditEffect.showTextEdit();
            }


            return super.onSingleTapConfirmed(e);
        }


        @Override
        public void onShowPress(MotionEvent e) {
            Log.d("MOVE", "onShowPress");
        }


        /**
         * Last pointer position of the current drag. 0 means not set yet, so the first scroll
         * seeds it from the down event e1.
         */
        float mPosX;
        float mPosY;

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (shouldDrag()) {
                if (mPosX == 0 || mPosY == 0) {
                    mPosX = e1.getX();
                    mPosY = e1.getY();
                }
                float x2 = e2.getX();
                float y2 = e2.getY();

                // Movement is the step since the previous event, not since the down. A down at
                // (100, 200) and a scroll to (110, 205) move the content by (10, 5), and the next
                // scroll is measured from (110, 205).
                float deltaX = x2 - mPosX;
                float deltaY = y2 - mPosY;

                mCurrentEditEffect.moveContent(deltaX, deltaY);

                mPosX = x2;
                mPosY = y2;
            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // A paster removed since the last gesture is dropped from the selection first.
            if (mCurrentEditEffect != null && mCurrentEditEffect.isPasterRemoved()) {
                mCurrentEditEffect = null;
            }
            if (mCurrentEditEffect != null) {

                shouldDrag = !mCurrentEditEffect.isEditCompleted()
                        && mCurrentEditEffect.contentContains(e.getX(), e.getY())
                        && mCurrentEditEffect.isVisibleInTime(mAliyunIEditor.getCurrentStreamPosition());
                // Records the paster's starting centre once, before any drag. reloadPasteEffect
                // later replays the move as end minus start.
                EditorDetailActivity.this.setDefaultPosition(mCurrentEditEffect);

            } else {

                shouldDrag = false;
            }

            // Resetting to 0 makes the next onScroll reseed from its own down event.
            mPosX = 0;
            mPosY = 0;
            return false;
        }
    }

    /**
     * Pauses only an editor that is playing, so the play button's selected state follows real
     * transitions. The timeline is paused in any case.
     */
    protected void playingPause() {
        if (mAliyunIEditor.isPlaying()) {
            mAliyunIEditor.pause();
            mPlayImage.setSelected(true);
        }
        if (mTimelineBar != null) {
            mTimelineBar.pause();
        }
    }

    /**
     * Mirror of playingPause: it resumes only a stopped editor, and resumes the timeline in any
     * case.
     */
    protected void playingResume() {
        if (!mAliyunIEditor.isPlaying()) {
            mAliyunIEditor.resume();
            mPlayImage.setSelected(false);
        }
        if (mTimelineBar != null) {
            mTimelineBar.resume();
        }
    }

    /**
     * Inflates a paster view and adds it at full size on top of the container. Being last, it is
     * the first one checked by tap selection. The wrapper ties together the view, the paster
     * controller and the timeline.
     */
    private PasteUIGifImpl addPaste(AliyunPasterController controller) {
        ViceoPasterWithImageView pasterWithImageView = (ViceoPasterWithImageView) View
                .inflate(this, R.layout.edit_detail_paster_item, null);
        mPasteContainer.addView(pasterWithImageView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        return new PasteUIGifImpl(pasterWithImageView, controller, mTimelineBar);
    }

    /**
     * Same as addPaste, with the caption layout.
     */
    private PasteUICaptionImpl addCaption(AliyunPasterController controller) {
        ViceoPasterWithImageView pasterWithImageView = (ViceoPasterWithImageView) View
                .inflate(this, R.layout.edit_detail_paster_caption, null);
        mPasteContainer.addView(pasterWithImageView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        return new PasteUICaptionImpl(pasterWithImageView, controller, mTimelineBar);
    }

    /**
     * shouldHide is passed straight to the text wrapper; both callers in this class pass false.
     */
    private PasteUITextImpl addSubtitle(AliyunPasterController controller, boolean shouldHide) {
        ViceoPasteWithTextView subtitleView = (ViceoPasteWithTextView) View.inflate(this, R.layout.edit_detail_paster_text, null);
        mPasteContainer.addView(subtitleView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return new PasteUITextImpl(subtitleView, controller, mTimelineBar, shouldHide);
    }


    /**
     * Pasters rebuilt by reloadPasteEffect. The deferred pass at the end of that method completes
     * their time editing.
     */
    private List<PasteUISimpleImpl> effectList = new ArrayList<>();

    /**
     * -1 marks an unset start. The start is the centre of the paster view's first child: left 100
     * and measured width 200 give x = 100 + 200 / 2 = 200.
     */
    private void setDefaultPosition(PasteUISimpleImpl current) {
        if (current.getStartX() == -1) {
            int startX = ((ViewGroup) current.getPasterView()).getChildAt(0).getLeft() + ((ViewGroup) current.getPasterView()).getChildAt(0).getMeasuredWidth() / 2;
            int startY = ((ViewGroup) current.getPasterView()).getChildAt(0).getTop() + ((ViewGroup) current.getPasterView()).getChildAt(0).getMeasuredHeight() / 2;
            current.setStartX(startX);
            current.setStartY(startY);
        }

    }

    /**
     * Unlike the start, the end centre is recomputed on every completion, so it follows the latest
     * drag.
     */
    private void setEndPosition(PasteUISimpleImpl current) {
        int endX = ((ViewGroup) current.getPasterView()).getChildAt(0).getLeft() + ((ViewGroup) current.getPasterView()).getChildAt(0).getMeasuredWidth() / 2;
        int endY = ((ViewGroup) current.getPasterView()).getChildAt(0).getTop() + ((ViewGroup) current.getPasterView()).getChildAt(0).getMeasuredHeight() / 2;
        current.setEndX(endX);
        current.setEndY(endY);
    }

    /**
     * 涂鸦控制器
     */
    private AliyunICanvasController mCanvasController;

    /**
     * 编辑器播放回调
     */
    private EditorCallBack mEditorCallback = new EditorCallBack() {
        @Override
        public void onDataReady() {
        }

        // When playback reaches the end, the preview plays again and the timeline restarts, which
        // loops the preview; both steps run on the UI thread.
        @Override
        public void onEnd(final int countDuration) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAliyunIEditor.play();
                    if (mTimelineBar != null) {
                        mTimelineBar.restart();
                    }
                }
            });
        }

        // Negative codes -100013, -100002 and -100003 show their matching unsupported message and
        // close the screen. The listed positive codes close it without a message. 268468230
        // restarts the timeline and playback instead. Any other code only shows a generic playback
        // error and keeps the screen open.
        @Override
        public void onError(final int errorCode) {
            Log.e(TAG, "play error " + errorCode);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (errorCode) {
                        case -100013:
                            ToastUtil.showToast(EditorDetailActivity.this,
                                    R.string.not_supported_pixel_format);
                            finish();
                            break;
                        case -100002:
                            ToastUtil.showToast(EditorDetailActivity.this,
                                    R.string.not_supported_video);
                            finish();
                            break;
                        case -100003:
                            ToastUtil.showToast(EditorDetailActivity.this,
                                    R.string.not_supported_audio);
                            finish();
                            break;
                        case 268443649:
                        case 268443650:
                        case 268443651:
                        case 268443652:
                        case 268447747:
                        case 268447748:
                        case 268447749:
                        case 268447750:
                        case 268447751:
                        case 268447752:
                        case 268447753:
                        case 268448512:
                        case 268448513:
                        case 268448514:
                        case 268448515:
                        case 268448516:
                        case 268448517:
                        case 268468224:
                        case 268468225:
                        case 268468226:
                        case 268468227:
                        case 268468228:
                        case 268468229:
                            finish();
                            break;
                        case 268468230:
                            mTimelineBar.restart();
                            mAliyunIEditor.play();
                            break;
                        default:
                            ToastUtil.showToast(EditorDetailActivity.this, R.string.play_video_error);
                            break;
                    }
                }
            });
        }

        // Runs on the UI thread for each progress report. During an animation-filter hold,
        // playback pauses when less than 100 * 1000 remains, and mStopAnimation then blocks new
        // holds. The block clears once 100 * 1000 or more remains again, for example after seeking
        // back. With duration 5,000,000 and position 4,950,000, the remainder is 50,000, so
        // playback pauses.
        @Override
        public void onPlayProgress(long wholePosition, long position) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    long currentPlayTime = mAliyunIEditor.getCurrentPlayPosition();
                    Log.d(TAG, "currentPlayTime is " + currentPlayTime + "duration is " + mAliyunIEditor.getDuration());

                    if (mUseAnimationFilter && mAliyunIEditor.getDuration() - currentPlayTime < 100 * 1000) {
                        playingPause();
                        mUseAnimationFilter = false;
                        mStopAnimation = true;
                    }
                    if (mAliyunIEditor.getDuration() - currentPlayTime >= 100 * 1000) {
                        mStopAnimation = false;
                    }

                }
            });
        }

        // The render hooks change nothing: onCustomRender returns size unchanged and
        // onTextureRender returns 0.
        @Override
        public int onCustomRender(int size, int x, int y) {
            return size;
        }

        @Override
        public int onTextureRender(int textureId, int width, int height) {
            return 0;
        }
    };

    /**
     * 添加涂鸦内容
     *
     * @param canvasController 涂鸦控制器
     */
    private View addPaint(AliyunICanvasController canvasController) {
        // 获取显示视图，需要加到界面上添加触摸监听
        View view = canvasController.getCanvas();
        // 清理之前添加的涂鸦View
        mPasteContainer.removeView(view);
        // 添加当前的涂鸦view
        mPasteContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Removing the canvas before adding it matters: Android throws IllegalStateException when
        // a view that already has a parent is added again. The menu is then added on top, and the
        // canvas view is returned.
        addPaintMenu(canvasController);
        return view;
    }

    /**
     * Callbacks from the paint menu. Closing removes the menu from the root layout and the canvas
     * from the paster container; completing calls applyPaintCanvas.
     */
    private PaintMenuView.OnPaintOpera onPaintOpera = new PaintMenuView.OnPaintOpera() {
        @Override
        public void removeView(View view) {
            mEditor.removeView(view);
            // Uses the mCanvasController field, which holds the controller from the latest paint
            // choice or tap.
            mPasteContainer.removeView(mCanvasController.getCanvas());
        }

        @Override
        public void completeView() {
            mCanvasController.applyPaintCanvas();
        }
    };

    /**
     * 添加涂鸦编辑菜单，菜单主要负责涂鸦笔触设置和退出编辑
     */
    private void addPaintMenu(AliyunICanvasController canvasController) {
        // Builds the menu around the given controller and docks it at full width at the bottom of
        // the root layout. Its background is tinted only when isFullScreen is set.
        PaintMenuView paintMenuView = new PaintMenuView(canvasController);
        paintMenuView.setOnPaintOpera(onPaintOpera);
        paintMenuView.setEditorService(mEditorService);
        View paintMenu = paintMenuView.getPaintMenu(this);
        if (isFullScreen) {
            paintMenu.findViewById(R.id.paint_menu).setBackgroundColor(getResources().
                    getColor(R.color.tab_bg_color_50pct));
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paintMenu.setLayoutParams(layoutParams);
        mEditor.addView(paintMenu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded unchanged to the view stack.
        mViewStack.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-enables the right image each time the screen becomes visible.
        mIvRight.setEnabled(true);

    }

    /**
     * The play button toggles playback. Resuming also completes the open paster and, when the
     * canvas has a path, clears the paint canvas, just as a tap on empty space does.
     */
    @Override
    public void onClick(View v) {
        if (v == mPlayImage) {
            if (mAliyunIEditor.isPlaying()) {
                playingPause();
            } else {
                playingResume();
                if (mCurrentEditEffect != null && !mCurrentEditEffect.isPasterRemoved()) {
                    currentEffectComplete(mCurrentEditEffect);
                    mCanvasController = mAliyunIEditor.obtainCanvasController(this, mGlSurfaceContainer.getWidth(), mGlSurfaceContainer.getHeight());
                    if (mCanvasController.hasCanvasPath()) {
                        mCanvasController.removeCanvas();
                        mCanvasController.resetPaintCanvas();

                    }
                }
            }
        } else if (v == editCancelSpecial || v == editCancelSpecialImg) {
            //撤销上一个动画滤镜
            Dispatcher.getInstance().postMsg(new DeleteLastAnimationFilter());
        }
    }


    /**
     * Restored animation filters are handed to the controller in a runnable posted to the paster
     * container, so the work runs later on the UI thread queue.
     */
    @Override
    public void animationFilterRestored(final List<EffectFilter> animationFilters) {
        mPasteContainer.post(new Runnable() {
            @Override
            public void run() {
                mAnimationFilterController.setTimelineBar(mTimelineBar);
                if (mAnimationFilterController != null) {
                    mAnimationFilterController.restoreAnimationFilters(animationFilters);
                }
            }
        });
    }

    /**
     * EventBus handler that runs on the posting thread. It applies a colour filter the same way as
     * the plain-filter branch of onEffectChange, and stores it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventColorFilterSelected(SelectColorFilter selectColorFilter) {
        EffectInfo info = selectColorFilter.getEffectInfo();
        EffectBean effectBean = new EffectBean();
        effectBean.setId(info.id);
        effectBean.setPath(info.getPath());
        mAliyunIEditor.applyFilter(effectBean);
        saveCurrentSingleEffect(info.type, info);
    }

    /**
     * 动画滤镜功能长按事件
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventAnimationFilterLongClick(LongClickAnimationFilter animationFilter) {
        // Holding an animation filter plays the preview while the press lasts. It does not resume
        // if an earlier hold already ran into the end and set mStopAnimation.
        if (!mAliyunIEditor.isPlaying()) {
            if (!mStopAnimation) {
                playingResume();
                if (!mUseAnimationFilter) {
                    mUseAnimationFilter = true;
                }
            }
        }
    }


    /**
     * Releasing the press pauses playback and clears the hold flag, but only if the editor is
     * still playing.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventAnimationFilterClickUp(LongClickUpAnimationFilter animationFilter) {
        if (mAliyunIEditor.isPlaying()) {
            playingPause();
            if (mUseAnimationFilter) {
                mUseAnimationFilter = false;
            }
        }
    }

    /**
     * Opening the colour-filter tab starts playback and opening the animation-filter tab stops it;
     * other positions do nothing. A null editor is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventFilterTabClick(FilterTabClick click) {
        if (mAliyunIEditor == null) {
            return;
        }
        switch (click.getPosition()) {
            case FilterTabClick.POSITION_COLOR_FILTER:
                if (!mAliyunIEditor.isPlaying()) {
                    playingResume();
                }
                break;
            case FilterTabClick.POSITION_ANIMATION_FILTER:
                if (mAliyunIEditor.isPlaying()) {
                    playingPause();
                }
                break;
        }
    }

    /**
     * Back never closes the screen directly; it shows the discard confirmation.
     */
    @Override
    public void onBackPressed() {
        showCancelTip();
    }


    /**
     * Creates the timeline once, with the editor's stream duration and a 50 dp bar height; the bar
     * reads the current stream position from the editor. A second call stops the existing bar and
     * only rebinds its thumbnail view. Either way, the call then sets the display width, the seek
     * listener, the paster display size and the animation-filter link, starts the bar, and replays
     * overlays saved for the current cut step.
     */
    public void initTimeLineBar() {

        if (mTimelineBar != null) {
            mTimelineBar.stop();
            mTimelineBar.setThumbnailView(new TimelineBar.ThumbnailView() {

                @Override
                public RecyclerView getThumbnailView() {
                    return mThumbView;
                }

                @Override
                public ViewGroup getThumbnailParentView() {
                    return (ViewGroup) mThumbView.getParent();
                }

                @Override
                public void updateDuration(long duration) {

                }
            });
        } else {
            mTimelineBar = new TimelineBar(mAliyunIEditor.getStreamDuration(), DensityUtil.dip2px(this, 50), new TimelineBar.TimelinePlayer() {
                @Override
                public long getCurrDuration() {
                    return mAliyunIEditor.getCurrentStreamPosition();
                }
            });
            mTimelineBar.setThumbnailView(new TimelineBar.ThumbnailView() {
                @Override
                public RecyclerView getThumbnailView() {
                    return mThumbView;
                }

                @Override
                public ViewGroup getThumbnailParentView() {
                    return (ViewGroup) mThumbView.getParent();
                }

                @Override
                public void updateDuration(long duration) {

                }
            });
        }
        // The thumbnail row is set to full screen width, and the timeline is given the same width.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mThumbView.getLayoutParams();
        lp.width = mScreenWidth;
        mTimelineBar.setTimelineBarDisplayWidth(lp.width);
        // Dragging the timeline seeks the editor and pauses the bar, and the play button stays
        // disabled until the seek finishes. The open paster is hidden while the new time is
        // outside its range. A seek started by the user resumes playback afterwards.
        mTimelineBar.setBarSeekListener(new TimelineBar.TimelineBarSeekListener() {
            @Override
            public void onTimelineBarSeek(long nowSeekDuration, boolean isFromUser) {
                mAliyunIEditor.seek(nowSeekDuration);
                mTimelineBar.pause();
                mPlayImage.setSelected(true);
                mPlayImage.setEnabled(false);
                Log.d(TimelineBar.TAG, "OnTimelineSeek duration = " + nowSeekDuration);
                if (mCurrentEditEffect != null && !mCurrentEditEffect.isEditCompleted()) {
                    if (!mCurrentEditEffect.isVisibleInTime(nowSeekDuration)) {
                        mCurrentEditEffect.mPasterView.setVisibility(View.GONE);
                    } else {
                        mCurrentEditEffect.mPasterView.setVisibility(View.VISIBLE);
                    }
                }

                if (isFromUser && !mAliyunIEditor.isPlaying()) {
                    playingResume();
                }
            }

            // On finish, the editor seeks again to the final position and stays paused, and the
            // play button works again.
            @Override
            public void onTimelineBarSeekFinish(long seekDuration) {
                mAliyunIEditor.seek(seekDuration);
                mTimelineBar.pause();
                mPlayImage.setSelected(true);
                mPlayImage.setEnabled(true);
            }
        });

        // The container has no size until it is laid out, so the paster manager gets its display
        // size in a posted runnable.
        mPasteContainer.post(new Runnable() {
            @Override
            public void run() {
                mPasterManager.setDisplaySize(mPasteContainer.getWidth(),
                        mPasteContainer.getHeight());
            }
        });
        mAnimationFilterController.setTimelineBar(mTimelineBar);
        mTimelineBar.start();

        // Overlays recorded for the current cut step are added to the bar in stack order, bottom
        // first. A null cut step adds none.
        CutStepEffect cutEffect = CutClipManager.instance().getCutStepEffect(CutClipManager
                .getCurrentIndex());
        if (cutEffect != null) {
            Stack<TimelineOverlay> mAddedOverlay = cutEffect.getmAddedOverlay();
            for (int i = 0; i < mAddedOverlay.size(); i++) {
                TimelineOverlay timelineOverlay = mAddedOverlay.get(i);
                mTimelineBar.addOverlay(timelineOverlay);
            }
        }
    }

    /**
     * 返回提示
     */
    private void showCancelTip() {
        // Confirming discards the edit: clearSave runs, the appended template end clip is removed,
        // and the screen closes. An exception while building or showing the dialog is logged
        // instead of propagating.
        try {
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.tip)
                    .setMessage(getString(R.string.edit_detail_dialog_message))
                    .setPositiveButton(getString(R.string.edit_detail_dialog_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    clearSave();
                                    clearEnd();
                                    finish();
                                }
                            }).setNegativeButton(getString(R.string.edit_detail_dialog_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();

            if (!dialog.isShowing()) {
                dialog.show();
                // AlertDialog creates its buttons when it is shown, so getButton returns them only
                // after show(), and the colouring must come afterwards.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources()
                        .getColor(R.color.dialog_color));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources()
                        .getColor(R.color.dialog_color));
            }
        } catch (Exception e) {
            FSLogcat.e(TAG, "", e);
        }
    }

    /**
     * Filter, colour and music choices are stored per page type in the shared EditEffectManager.
     */
    public void saveCurrentSingleEffect(UIEditorPage type, EffectInfo effectInfo) {
        EditEffectManager.getInstance().saveSingleEffect(type, effectInfo);
    }

    public void saveCurrentEffect(PasteUISimpleImpl mCurrentEditEffect) {
        EditEffectManager.getInstance().saveEffect(mCurrentEditEffect);
    }

    /**
     * Order matters: the end centre is measured first so the saved record contains it, and only
     * then is time editing closed.
     */
    public void currentEffectComplete(PasteUISimpleImpl mCurrentEditEffect) {
        setEndPosition(mCurrentEditEffect);
        this.saveCurrentEffect(mCurrentEditEffect);
        mCurrentEditEffect.editTimeCompleted();
    }

    /**
     * When this paster is deleted, its record is dropped from EditEffectManager too; the listener
     * captures the final parameter.
     */
    public void currentEffectCreate(final PasteUISimpleImpl mCurrentEditEffect) {


        mCurrentEditEffect.setRemoveListener(new SimpleEffectRemoveListener() {
            @Override
            public void onEffectRemoved(EffectInfo currentEffectInfo) {
                EditEffectManager.getInstance().removeEffect(mCurrentEditEffect);
            }
        });
    }


    /**
     * Replays a draft's saved effects. The draft arrived by deserialising the intent extra, so it
     * is detached from the database; attaching the greenDAO session lets the list getters load
     * their related rows. Colour filter, animation filters, music and pasters are then restored in
     * that order.
     */
    public void reloadEffect() {


        editFinalEntity.__setDaoSession(FSDB.instance().getEditFinalApi().getDaoSession());
        List<ColorEffectEntity> colorEffectEntities = editFinalEntity.getColorEffectList();
        List<FilterEffectEntity> filterEffectEntities = editFinalEntity.getFilterEffectList();
        List<MusicEffectEntity> musicEffectEntities = editFinalEntity.getMusicEffectList();
        List<PasteEffectEntity> pasteEffectEntities = editFinalEntity.getPasterEffectList();

        reloadColorEffect(colorEffectEntities);
        reloadFilterEffect(filterEffectEntities);
        reloadMusicEffect(musicEffectEntities);
        reloadPasteEffect(pasteEffectEntities);

    }

    /**
     * Only the first saved colour filter is applied, and its string id must parse as an int. The
     * view stack also receives its path. An empty list changes nothing.
     */
    public void reloadColorEffect(List<ColorEffectEntity> ColorEffectEntityList) {
        if (ColorEffectEntityList.size() != 0) {
            //颜色滤镜
            EffectBean effectBean = new EffectBean();
            effectBean.setId(Integer.parseInt(ColorEffectEntityList.get(0).getId()));
            effectBean.setPath(ColorEffectEntityList.get(0).getPath());
            mAliyunIEditor.applyFilter(effectBean);
            mViewStack.setCurrentColorEffect(ColorEffectEntityList.get(0).getPath());
        }
    }

    /**
     * Animation filters are rebuilt entirely by the controller.
     */
    public void reloadFilterEffect(List<FilterEffectEntity> filterEffectEntities) {
        mAnimationFilterController.reloadAnimationFilter(filterEffectEntities);
    }

    /**
     * Rebuilds the saved pasters and subtitles as live, editable views.
     */
    public void reloadPasteEffect(final List<PasteEffectEntity> pasteEffectEntities) {
        // Runs 500 ms later on this thread's handler, which gives the paster container time to be
        // laid out, so its real width and height reach the paster manager.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPasterManager.setDisplaySize(mPasteContainer.getWidth(),
                        mPasteContainer.getHeight());
                for (int i = 0; i < pasteEffectEntities.size(); i++) {
                    PasteEffectEntity pasteEffectEntity = pasteEffectEntities.get(i);

                    EffectInfo effectInfo = new EffectInfo();
                    effectInfo.id = Integer.parseInt(pasteEffectEntity.getId());
                    effectInfo.setPath(pasteEffectEntity.getPath());
                    effectInfo.name = pasteEffectEntity.getName();
                    effectInfo.fontPath = pasteEffectEntity.getFontPath();


                    // Entries with text become subtitles with that text and font; the others
                    // become image pasters from their path. Start time and duration come from the
                    // saved record.
                    if (!TextUtils.isEmpty(pasteEffectEntity.getTextContent())) {
                        AliyunPasterController subtitlePasterController = mPasterManager.addSubtitle(pasteEffectEntity.getTextContent(),
                                pasteEffectEntity.getFontPath() + "/font.ttf");
                        // A null controller returns from run, so the remaining entries and the
                        // deferred completion pass are skipped.
                        if (subtitlePasterController == null) {
                            return;
                        }
                        mCurrentEditEffect = addSubtitle(subtitlePasterController, false);
                        mCurrentEditEffect.setCreateTime(pasteEffectEntity.getCreate_time());
                        subtitlePasterController.setPasterStartTime(pasteEffectEntity.getPaste_start_time());
                        subtitlePasterController.setPasterDuration(pasteEffectEntity.getPaste_duration());

                    } else {
                        AliyunPasterController aliyunPasterController = mPasterManager
                                .addPaster(pasteEffectEntity.getPath());
                        if (aliyunPasterController == null) {
                            return;
                        }
                        mCurrentEditEffect = addReloadPaster(aliyunPasterController, pasteEffectEntity);
                        mCurrentEditEffect.setCreateTime(pasteEffectEntity.getCreate_time());
                        aliyunPasterController.setPasterStartTime(pasteEffectEntity.getPaste_start_time());
                        aliyunPasterController.setPasterDuration(pasteEffectEntity.getPaste_duration());
                    }

                    mCurrentEditEffect.setCurrentEffectInfo(effectInfo);
                    currentEffectCreate(mCurrentEditEffect);
                    mCurrentEditEffect.showTimeEdit();

                    // Subtitles get their saved text, font and content size restored, with 10
                    // added to the saved width.
                    if (mCurrentEditEffect instanceof PasteUITextImpl) {
                        ViceoPasteWithTextView pasterWithTextView = (ViceoPasteWithTextView) mCurrentEditEffect.getPasterView();
                        AutoResizingTextView editText = mCurrentEditEffect.getEditText();
                        editText.setEditCompleted(true);
                        pasterWithTextView.setEditCompleted(true);
                        editText.setText(pasteEffectEntity.getTextContent());
                        editText.setFontPath(pasteEffectEntity.getFontPath() + "/font.ttf");
                        pasterWithTextView.setContentWidth(pasteEffectEntity.getWidth() + 10);
                        pasterWithTextView.setContentHeight(pasteEffectEntity.getHeight());
                        editText.setEditCompleted(true);
                        pasterWithTextView.setEditCompleted(true);
                        pasterWithTextView.setVisibility(View.VISIBLE);

                    }

                    // Saved geometry is replayed. Scale is end size over original size, so width
                    // 200 and end width 300 give 1.5. Rotation follows, then a move by end minus
                    // start. A start of -1 marks an unset start, and that axis is not moved.
                    mCurrentEditEffect.setStartX((int) pasteEffectEntity.getStartX());
                    mCurrentEditEffect.setStartY((int) pasteEffectEntity.getStartY());
                    mCurrentEditEffect.setEndX((int) pasteEffectEntity.getEndX());
                    mCurrentEditEffect.setEndY((int) pasteEffectEntity.getEndY());
                    float scaleX = (float) pasteEffectEntity.getEnd_width() / pasteEffectEntity.getWidth();
                    float scaleY = (float) pasteEffectEntity.getEnd_height() / pasteEffectEntity.getHeight();
                    ((AliyunPasterView) mCurrentEditEffect.getPasterView()).scaleContent(scaleX, scaleY, mPasteContainer.getWidth(), mPasteContainer.getHeight());
                    ((AliyunPasterView) mCurrentEditEffect.getPasterView()).rotateContent(pasteEffectEntity.getRotate());
                    float deltaX = 0;
                    float deltaY = 0;
                    if (pasteEffectEntity.getStartX() != -1) {
                        deltaX = pasteEffectEntity.getEndX() - pasteEffectEntity.getStartX();
                    }
                    if (pasteEffectEntity.getStartY() != -1) {
                        deltaY = pasteEffectEntity.getEndY() - pasteEffectEntity.getStartY();
                    }
                    mCurrentEditEffect.moveContent(deltaX, deltaY);

                    effectList.add(mCurrentEditEffect);
                }

                // After another 500 ms, every rebuilt paster leaves time editing, so the draft
                // shows them as finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < effectList.size(); i++) {
                            PasteUISimpleImpl simpleImpl = effectList.get(i);
                            simpleImpl.editTimeCompleted();
                        }
                    }
                }, 500);
            }
        }, 500);
    }

    /**
     * Restores only the first saved music track, with the same apply rules as the music branch of
     * onEffectChange but a fixed mix weight of 80 instead of the saved one. Its material id is
     * handed to the chooser panel, or to the view stack when the panel is not built yet.
     */
    public void reloadMusicEffect(final List<MusicEffectEntity> musicEffectEntityList) {
        if (musicEffectEntityList.size() != 0) {
            //配乐
            EffectInfo effectInfo = DataUtils.MusicToEffectInfo(musicEffectEntityList.get(0));
            EffectBean effectBean = new EffectBean();
            effectBean.setId(effectInfo.id);
            effectBean.setPath(effectInfo.getPath());
            if (effectInfo.isAudioMixBar) {
                effectInfo.mixId = mAliyunIEditor.getMusicLastApplyId();
            } else {
                mAliyunIEditor.resetEffect(EffectType.EFFECT_TYPE_MIX);
                mAliyunIEditor.resetEffect(EffectType.EFFECT_TYPE_MV_AUDIO);
                if (effectBean.getPath() != null) {
                    effectBean.setStartTime(effectInfo.startTime * 1000);
                    effectBean.setDuration(
                            effectInfo.endTime == 0 ? Integer.MAX_VALUE : (effectInfo.endTime
                                    - effectInfo.startTime) * 1000);
                    effectBean.setStreamStartTime(effectInfo.streamStartTime * 1000);
                    effectBean.setStreamDuration((effectInfo.streamEndTime - effectInfo.streamStartTime) * 1000);
                    effectInfo.mixId = mAliyunIEditor.applyMusic(effectBean);
                    FSLogcat.d("paishemusic", "effectInfo.mixId:" + effectInfo.mixId);
                    mAliyunIEditor.resume();
                } else {
                    mAliyunIEditor.resume();
                }

                mPlayImage.setSelected(false);
            }
            mAliyunIEditor.applyMusicMixWeight(effectInfo.mixId, 80);

            MusicsMaterialEntity musicInfo = new MusicsMaterialEntity();
            musicInfo.setId(effectInfo.materialId + "");
            if (mViewStack.getAudioMixChooserView() != null) {
                mViewStack.getAudioMixChooserView().setCurrentEntity(musicInfo);
            } else {
                mViewStack.setCurrentMusic(musicInfo);
            }
        }
    }



    /**
     * Applies a template's music over the whole video: start 0, duration Integer.MAX_VALUE and
     * weight 80. An empty music id skips everything, and the id must parse as an int. With a null
     * music path, index stays 0 and the weight goes to id 0.
     */
    public void loadTemplateEffect(final TemplateMeterialEntity templateMeterialEntity){
        if(TextUtils.isEmpty(templateMeterialEntity.getMusicId())){
            return;
        }
        //配乐
        EffectBean effectBean = new EffectBean();
        effectBean.setId(Integer.parseInt(templateMeterialEntity.getMusicId()));
        effectBean.setPath(templateMeterialEntity.getMusicPath());
        mAliyunIEditor.resetEffect(EffectType.EFFECT_TYPE_MIX);
        mAliyunIEditor.resetEffect(EffectType.EFFECT_TYPE_MV_AUDIO);
        int index = 0;
        if (effectBean.getPath() != null) {
            effectBean.setStartTime(0);
            effectBean.setDuration(Integer.MAX_VALUE);
            effectBean.setStreamStartTime(0);
            effectBean.setStreamDuration(0);
            index = mAliyunIEditor.applyMusic(effectBean);
            mAliyunIEditor.resume();
        } else {
            mAliyunIEditor.resume();
        }

        mPlayImage.setSelected(false);
        mAliyunIEditor.applyMusicMixWeight(index, 80);


    }

    /**
     * Same view setup as addPaste, used when rebuilding pasters from a draft.
     */
    private PasteUIGifImpl addReloadPaster(AliyunPasterController controller, PasteEffectEntity pasteEffectEntity) {
        ViceoPasterWithImageView pasterWithImageView = (ViceoPasterWithImageView) View
                .inflate(this, R.layout.edit_detail_paster_item, null);
        mPasteContainer.addView(pasterWithImageView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        return new PasteUIGifImpl(pasterWithImageView, controller, mTimelineBar);
    }

    /**
     * Wraps the single path in an array for Common.deleteFiles.
     */
    public void deleteLastFile(String path) {
        String files[] = new String[1];
        files[0] = path;
        Common.deleteFiles(files);
    }

    /**
     * Removes the last source clip, which initEditor appended as the template end clip, and
     * applies the change. It does nothing when no end clip was added, the editor is null, or the
     * clip list is empty.
     */
    public void clearEnd() {
        if (isAddEnd && mAliyunIEditor != null) {
            mClipManager = mAliyunIEditor.getSourcePartManager();
            if (mClipManager != null && mClipManager.getAllClips().size() > 0) {
                mClipManager.removeMedia(mClipManager.getAllClips().size() - 1);
                mAliyunIEditor.applySourceChange();
                isAddEnd = false;
            }
        }
    }
}
