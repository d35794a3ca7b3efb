// Stand-in for the Aliyun short-video editor SDK (com.aliyun.qupai.editor.AliyunPasterController): one
// paster or subtitle on the video and the time span it shows in (microseconds).
package com.aliyun.qupai.editor;

import com.aliyun.struct.effect.EffectPaster;
import com.aliyun.struct.effect.EffectText;

public class AliyunPasterController {
    private final EffectPaster mPaster;
    private final AliyunPasterRender mRender;
    private boolean mRemoved;
    private long mStartTime;
    private long mDuration = Long.MAX_VALUE;
    private float mRotation;
    private int mTextColor = android.graphics.Color.WHITE;

    public AliyunPasterController(EffectPaster paster, AliyunPasterRender render) {
        mPaster = paster;
        mRender = render;
    }

    public long getPasterStartTime() {
        return mStartTime;
    }

    public long getPasterDuration() {
        return mDuration;
    }

    /**
     * A subtitle's text (null for a paster).
     */
    public String getText() {
        return mPaster instanceof EffectText ? ((EffectText) mPaster).text : null;
    }

    public void setText(String text) {
        if (mPaster instanceof EffectText) {
            ((EffectText) mPaster).text = text;
        }
    }

    public int getTextColor() {
        return mTextColor;
    }

    /**
     * Takes the paster off the video; the controller then no longer exists in the editor.
     */
    public void removePaster() {
        if (!mRemoved) {
            mRender.removePaster(mPaster);
            mRemoved = true;
        }
    }

    public boolean isPasterExists() {
        return !mRemoved;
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
