// Stand-in for the Aliyun short-video recorder SDK (com.aliyun.recorder.supply.AliyunIRecorder):
// records the camera in parts. The stand-in has no camera or encoder: a part lasts as long as the
// recording ran (on the clock) and its file holds no frames.
package com.aliyun.recorder.supply;

import android.view.SurfaceView;

import com.aliyun.struct.effect.EffectPaster;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;

public interface AliyunIRecorder {
    void setDisplayView(SurfaceView view);

    void setRecordCallback(RecordCallback callback);

    /**
     * The file the next part is written to.
     */
    void setOutputPath(String path);

    void setCamera(CameraType type);

    /**
     * Switches to the other camera and returns it (as the camera index, 0 back, 1 front).
     */
    int switchCamera();

    boolean setLight(FlashType type);

    void setBeautyLevel(int level);

    int addPaster(EffectPaster paster);

    void startPreview();

    void stopPreview();

    void startRecording();

    void stopRecording();

    boolean isRecording();

    AliyunIClipManager getClipManager();

    void destroy();
}
