// Stand-in for the Aliyun short-video editor SDK (com.aliyun.qupai.editor.AliyunPasterController): one
// paster or subtitle on the video and the time span it shows in (microseconds).
package com.aliyun.qupai.editor;

import com.aliyun.struct.effect.EffectPaster;

public class AliyunPasterController {
    private final EffectPaster mPaster;
    private long mStartTime;
    private long mDuration = Long.MAX_VALUE;
    private float mRotation;

    public AliyunPasterController(EffectPaster paster) {
        mPaster = paster;
    }

    public void setPasterStartTime(long startTime) {
        mStartTime = startTime;
    }

    public void setPasterDuration(long duration) {
        mDuration = duration;
    }

    public float getPasterRotation() {
        return mRotation;
    }
}
