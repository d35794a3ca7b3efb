// Stand-in for the Aliyun short-video editor SDK (com.aliyun.qupai.editor.AliyunIEditor): plays a project
// (its clips and the effects, music, pasters and drawing applied to it) and composes it to a file.
// Stream times are in microseconds.
package com.aliyun.qupai.editor;

import android.content.Context;
import android.view.SurfaceView;

import com.aliyun.editor.EffectType;
import com.aliyun.struct.AliyunIClipConstructor;
import com.aliyun.struct.common.VideoDisplayMode;
import com.aliyun.struct.effect.EffectPaint;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;

public interface AliyunIEditor {
    int init(SurfaceView surfaceView, Context context);

    void onDestroy();

    AliyunPasterManager createPasterManager();

    AliyunICanvasController obtainCanvasController(Context context, int width, int height);

    AliyunIClipConstructor getSourcePartManager();

    void applySourceChange();

    void setDisplayMode(VideoDisplayMode mode);

    void setFillBackgroundColor(int color);

    void setAnimationRestoredListener(OnAnimationFilterRestored listener);

    int applyFilter(EffectBean filter);

    int addAnimationFilter(EffectFilter filter);

    int removeAnimationFilter(EffectFilter filter);

    int applyMV(EffectBean mv);

    int applyMusic(EffectBean music);

    int applyMusicMixWeight(int id, int weight);

    void resetEffect(EffectType type);

    int getFilterLastApplyId();

    int getMVLastApplyId();

    int getMusicLastApplyId();

    EffectPaint getPaintLastApply();

    void saveEffectToLocal();

    int play();

    int pause();

    int resume();

    int seek(long time);

    boolean isPlaying();

    boolean isPaused();

    long getDuration();

    long getStreamDuration();

    long getCurrentPlayPosition();

    long getCurrentStreamPosition();

    int getVideoWidth();

    int getVideoHeight();

    int compose(AliyunVideoParam param, String outputPath, AliyunIComposeCallBack callback);

    int cancelCompose();
}
