// Stand-in for the Aliyun short-video editor SDK's engine (com.aliyun.qupai.editor.impl.PlayerControl),
// the editor behind AliyunIEditor and the present AliyunPasterRenderToLocal. No decoder or renderer: it
// reads the project file, keeps its clips in the present AliyunClipConstructor and plays their timeline
// through the present NativeControlWrapper, reporting progress and the end to the EditorCallBack on the
// main looper. It keeps the filters, MV, music, pasters, watermark and drawing it is handed, saves them
// into the project file, and composes by copying the first clip's file to the output path on a worker
// thread, reporting progress and completion.
package com.aliyun.qupai.editor.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.aliyun.editor.EditorCallBack;
import com.aliyun.editor.EffectType;
import com.aliyun.qupai.editor.AliyunICanvasController;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.qupai.editor.AliyunPasterManager;
import com.aliyun.qupai.editor.OnAnimationFilterRestored;
import com.aliyun.qupai.editor.OnPasterResumeAndSave;
import com.aliyun.struct.AliyunClipConstructor;
import com.aliyun.struct.AliyunIClipConstructor;
import com.aliyun.struct.common.AliyunClip;
import com.aliyun.struct.common.AliyunImageClip;
import com.aliyun.struct.common.AliyunVideoClip;
import com.aliyun.struct.common.VideoDisplayMode;
import com.aliyun.struct.effect.EffectCaption;
import com.aliyun.struct.effect.EffectImage;
import com.aliyun.struct.effect.EffectPaint;
import com.aliyun.struct.effect.EffectPaster;
import com.aliyun.struct.effect.EffectText;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.internal.common.project.Project;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlayerControl implements AliyunIEditor {
    /** The project file can't be read or has no clip. */
    public static final int ERROR_INVALID_PROJECT = -100016;
    /** No clip has a readable duration. */
    public static final int ERROR_NOT_SUPPORTED_VIDEO = -100002;
    /** A compose is running already, or the first clip's file can't be copied. */
    public static final int ERROR_COMPOSE = -20008001;
    private static final int PROGRESS_INTERVAL_MS = 50;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mProjectPath;
    private final Project mProject;
    private final EditorCallBack mCallBack;
    private final AliyunPasterRenderToLocal mRender = new AliyunPasterRenderToLocal(this);
    private final NativeControlWrapper mPlayer = new NativeControlWrapper();
    private AliyunIClipConstructor mClips;
    private OnAnimationFilterRestored mAnimationRestoredListener;
    private boolean mPlaying;
    private boolean mPaused;

    private EffectBean mFilter;
    private EffectBean mMv;
    private boolean mMvAudio = true;
    private EffectBean mMusic;
    private int mMusicWeight = 100;
    private final List<EffectFilter> mAnimationFilters = new ArrayList<>();
    private final List<EffectPaster> mPasters = new ArrayList<>();
    private final Set<EffectPaster> mHiddenPasters = new HashSet<>();
    private EffectImage mWatermark;
    private EffectPaint mPaint;
    private OnPasterResumeAndSave mOnPasterResumeAndSave;
    private int mPasterWidth, mPasterHeight;
    private VideoDisplayMode mDisplayMode;
    private int mFillBackgroundColor;

    private int mVideoWidth, mVideoHeight;
    private volatile Thread mComposer;

    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            long position = mPlayer.getPlayTime();
            mCallBack.onPlayProgress(position, position);
            if (position >= mPlayer.getDuration()) {
                mPlaying = false;
                mCallBack.onEnd((int) (mPlayer.getDuration() / 1000));
            } else {
                mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    PlayerControl(String projectPath, EditorCallBack callBack) {
        mProjectPath = projectPath;
        mProject = Project.load(projectPath);
        mCallBack = callBack;
    }

    @Override
    public int init(SurfaceView surfaceView, Context context) {
        if (mProject == null || mProject.clips.isEmpty()) {
            return ERROR_INVALID_PROJECT;
        }
        mVideoWidth = mProject.outputWidth;
        mVideoHeight = mProject.outputHeight;
        mFilter = mProject.filter;
        mMv = mProject.mv;
        mMusic = mProject.music;
        mMusicWeight = mProject.musicWeight;
        mClips = new AliyunClipConstructor(mProject.clips);
        mPlayer.init();
        applySourceChange();
        if (!mProject.animationFilters.isEmpty()) {
            mAnimationFilters.addAll(mProject.animationFilters);
            if (mAnimationRestoredListener != null) {
                mAnimationRestoredListener.animationFilterRestored(new ArrayList<>(mAnimationFilters));
            }
        }
        mCallBack.onDataReady();
        return 0;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mProgress);
        cancelCompose();
        if (mClips != null) {
            mPlayer.release();
            mClips = null;
        }
    }

    @Override
    public AliyunPasterManager createPasterManager() {
        return new AliyunPasterManager(mRender);
    }

    @Override
    public AliyunICanvasController obtainCanvasController(Context context, int width, int height) {
        return new CanvasController(context);
    }

    @Override
    public AliyunIClipConstructor getSourcePartManager() {
        return mClips;
    }

    @Override
    public void applySourceChange() {
        mPlayer.resetPlaySource();
        List<AliyunClip> clips = mClips.getAllClips();
        for (int i = 0; i < clips.size(); i++) {
            AliyunClip clip = clips.get(i);
            int mode = mDisplayMode == null ? 0 : mDisplayMode.getDisplayMode();
            if (clip instanceof AliyunVideoClip) {
                AliyunVideoClip video = (AliyunVideoClip) clip;
                mPlayer.addSource(clip.getSource(), video.getStartTime(), video.getEndTime(), clip.getOverlapDuration(), i,
                        clip.getId(), mode, clip.getMediaType(), 0, video.getRotation());
            } else if (clip instanceof AliyunImageClip) {
                mPlayer.addSource(clip.getSource(), 0, 0, clip.getOverlapDuration(), i, clip.getId(), mode,
                        clip.getMediaType(), ((AliyunImageClip) clip).getDuration(), 0);
            }
        }
    }

    @Override
    public void setDisplayMode(VideoDisplayMode mode) {
        mDisplayMode = mode;
    }

    @Override
    public void setFillBackgroundColor(int color) {
        mFillBackgroundColor = color;
    }

    @Override
    public void setAnimationRestoredListener(OnAnimationFilterRestored listener) {
        mAnimationRestoredListener = listener;
    }

    @Override
    public int applyFilter(EffectBean filter) {
        mFilter = filter.getPath() == null ? null : filter;
        return 0;
    }

    @Override
    public int addAnimationFilter(EffectFilter filter) {
        filter.setStartTime(getCurrentStreamPosition());
        mAnimationFilters.add(filter);
        return 0;
    }

    @Override
    public int removeAnimationFilter(EffectFilter filter) {
        return mAnimationFilters.remove(filter) ? 0 : -1;
    }

    @Override
    public int applyMV(EffectBean mv) {
        mMv = mv.getPath() == null ? null : mv;
        mMvAudio = true;
        return 0;
    }

    @Override
    public int applyMusic(EffectBean music) {
        mMusic = music;
        return music.getId();
    }

    @Override
    public int applyMusicMixWeight(int id, int weight) {
        if (mMusic == null || mMusic.getId() != id) {
            return ERROR_COMPOSE;
        }
        mMusicWeight = weight;
        return 0;
    }

    @Override
    public void resetEffect(EffectType type) {
        switch (type) {
            case EFFECT_TYPE_MIX:
                mMusic = null;
                break;
            case EFFECT_TYPE_MV_AUDIO:
                mMvAudio = false;
                break;
        }
    }

    @Override
    public int getFilterLastApplyId() {
        return mFilter == null ? 0 : mFilter.getId();
    }

    @Override
    public int getMVLastApplyId() {
        return mMv == null ? 0 : mMv.getId();
    }

    @Override
    public int getMusicLastApplyId() {
        return mMusic == null ? 0 : mMusic.getId();
    }

    @Override
    public EffectPaint getPaintLastApply() {
        return mPaint;
    }

    @Override
    public void saveEffectToLocal() {
        if (mProject == null) {
            return;
        }
        mProject.filter = mFilter;
        mProject.mv = mMv;
        mProject.music = mMusic;
        mProject.musicWeight = mMusicWeight;
        mProject.animationFilters = new ArrayList<>(mAnimationFilters);
        try {
            mProject.save(new File(mProjectPath));
        } catch (IOException e) {
            mCallBack.onError(ERROR_INVALID_PROJECT);
        }
    }

    @Override
    public int play() {
        if (mClips == null) {
            return ERROR_INVALID_PROJECT;
        }
        if (mPlayer.getDuration() <= 0) {
            mCallBack.onError(ERROR_NOT_SUPPORTED_VIDEO);
            return ERROR_NOT_SUPPORTED_VIDEO;
        }
        mPlayer.startPlaying();
        mPlaying = true;
        mPaused = false;
        mHandler.removeCallbacks(mProgress);
        mHandler.post(mProgress);
        return 0;
    }

    @Override
    public int pause() {
        if (mPlaying) {
            mPlayer.pause(false);
            mHandler.removeCallbacks(mProgress);
            mPlaying = false;
            mPaused = true;
        }
        return 0;
    }

    @Override
    public int resume() {
        if (mPaused) {
            mPlayer.resume();
            mPlaying = true;
            mPaused = false;
            mHandler.removeCallbacks(mProgress);
            mHandler.post(mProgress);
        }
        return 0;
    }

    @Override
    public int seek(long time) {
        if (mClips != null) {
            mPlayer.seek(time);
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public boolean isPaused() {
        return mPaused;
    }

    @Override
    public long getDuration() {
        return mClips == null ? 0 : mPlayer.getDuration();
    }

    @Override
    public long getStreamDuration() {
        return getDuration();
    }

    @Override
    public long getCurrentPlayPosition() {
        return mClips == null ? 0 : mPlayer.getPlayTime();
    }

    @Override
    public long getCurrentStreamPosition() {
        return getCurrentPlayPosition();
    }

    @Override
    public int getVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public int getVideoHeight() {
        return mVideoHeight;
    }

    @Override
    public int compose(AliyunVideoParam param, final String outputPath, final AliyunIComposeCallBack callback) {
        if (mComposer != null || mClips == null || mClips.getMediaPartCount() == 0) {
            return ERROR_COMPOSE;
        }
        mVideoWidth = param.getOutputWidth();
        mVideoHeight = param.getOutputHeight();
        final File input = new File(mClips.getMediaPart(0).getSource());
        final File output = new File(outputPath);
        mComposer = new Thread("compose") {
            @Override
            public void run() {
                long total = input.length();
                long done = 0;
                int reported = -1;
                try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(output)) {
                    byte[] buf = new byte[64 * 1024];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        if (mComposer != this) {
                            throw new IOException("cancelled");
                        }
                        out.write(buf, 0, n);
                        done += n;
                        int progress = (int) (done * 100 / total);
                        if (progress != reported) {
                            callback.onComposeProgress(reported = progress);
                        }
                    }
                } catch (IOException e) {
                    output.delete();
                    if (mComposer == this) {
                        mComposer = null;
                        callback.onComposeError(ERROR_COMPOSE);
                    }
                    return;
                }
                mComposer = null;
                callback.onComposeCompleted();
            }
        };
        mComposer.start();
        return 0;
    }

    @Override
    public int cancelCompose() {
        mComposer = null;
        return 0;
    }

    // The paster render's side (AliyunPasterRenderToLocal): results are 0 for success.

    void setPasterDisplaySize(int width, int height) {
        mPasterWidth = width;
        mPasterHeight = height;
    }

    void setOnPasterResumeAndSave(OnPasterResumeAndSave listener) {
        mOnPasterResumeAndSave = listener;
    }

    int addSubtitle(Bitmap image, EffectText text) {
        mPasters.add(text);
        return 0;
    }

    int addEffectPaster(EffectPaster paster) {
        mPasters.add(paster);
        return 0;
    }

    int addCaptionPaster(Bitmap image, EffectCaption caption) {
        mPasters.add(caption);
        return 0;
    }

    int setEffectWaterMark(EffectImage watermark) {
        mWatermark = watermark;
        return 0;
    }

    void removePaster(EffectPaster paster) {
        mPasters.remove(paster);
        mHiddenPasters.remove(paster);
    }

    void hidePaster(EffectPaster paster) {
        mHiddenPasters.add(paster);
    }

    void showPaster(EffectPaster paster) {
        mHiddenPasters.remove(paster);
    }

    void showTextPaster(Bitmap image, EffectText text) {
        showPaster(text);
    }

    void showCaptionPaster(Bitmap image, EffectCaption caption) {
        showPaster(caption);
    }

    void removeCanvas() {
        mPaint = null;
    }

    int applyPaintCanvas(EffectPaint paint) {
        mPaint = paint;
        return 0;
    }

    /** The doodle canvas: a view keeping the strokes drawn on it. */
    private class CanvasController implements AliyunICanvasController {
        private final List<Path> mStrokes = new ArrayList<>();
        private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final View mView;

        CanvasController(Context context) {
            mStrokePaint.setStyle(Paint.Style.STROKE);
            mStrokePaint.setStrokeWidth(8);
            mStrokePaint.setColor(Color.RED);
            mView = new View(context) {
                @Override
                protected void onDraw(Canvas canvas) {
                    for (Path stroke : mStrokes) {
                        canvas.drawPath(stroke, mStrokePaint);
                    }
                }

                @Override
                public boolean onTouchEvent(MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Path stroke = new Path();
                        stroke.moveTo(event.getX(), event.getY());
                        mStrokes.add(stroke);
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE && !mStrokes.isEmpty()) {
                        mStrokes.get(mStrokes.size() - 1).lineTo(event.getX(), event.getY());
                    }
                    invalidate();
                    return true;
                }
            };
        }

        @Override
        public View getCanvas() {
            return mView;
        }

        @Override
        public boolean hasCanvasPath() {
            return !mStrokes.isEmpty();
        }

        @Override
        public void removeCanvas() {
            mStrokes.clear();
            mView.invalidate();
            mRender.removeCanvas();
        }

        @Override
        public void resetPaintCanvas() {
            mStrokes.clear();
            mView.invalidate();
        }

        @Override
        public int applyPaintCanvas() {
            EffectPaint paint = new EffectPaint();
            if (mView.getWidth() > 0 && mView.getHeight() > 0) {
                paint.bitmap = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.ARGB_8888);
                mView.draw(new Canvas(paint.bitmap));
            }
            return mRender.applyPaintCanvas(paint);
        }

        @Override
        public void release() {
            mStrokes.clear();
        }
    }
}
