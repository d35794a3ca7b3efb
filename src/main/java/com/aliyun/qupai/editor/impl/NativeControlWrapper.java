/*
 * Wraps the static NativePlayerControl functions around one native control handle, which init()
 * obtains and every other call passes along. Callers run init first, then add sources, attach the
 * callback and terminals, start in playing or recording mode, and drive pause, resume, seek and
 * cancel. Times passed to addSource are converted from milliseconds to the microseconds the native
 * side uses. release frees the native control.
 */
package com.aliyun.qupai.editor.impl;

import com.aliyun.svideo.sdk.external.struct.MediaType;
import com.duanqu.qupai.player.NativePlayerControl;

//播放控制器（当前暂同时支持播放和导出）
class NativeControlWrapper {
    /**
     * This stays -1 until init() runs, so every other method depends on init having been called
     * first.
     */
    private long mControlId = -1;

    //初始化播放器
    public void init() {
        mControlId = NativePlayerControl.init();
    }
    //设置回调
    public void setCallBack(NativePlayerControl.CallBack cb) {
        NativePlayerControl.setCallBack(mControlId, cb);
    }

    /**
     * For images, startTime, endTime and rotation are ignored, and imageDuration sets how long the
     * image plays. A null mediaType throws NullPointerException from the switch, and any other
     * media type adds nothing.
     */
    public void addSource(String path, long startTime, long endTime, long animation_duration, long clip_num, long id, int scaleMode, MediaType mediaType, long imageDuration, int rotation) {
        switch (mediaType) {
            case ANY_IMAGE_TYPE:
                // imageDuration, animation_duration 单位毫秒，内部需要转换成微秒
                NativePlayerControl.addImageSource(mControlId, path, imageDuration * 1000, animation_duration * 1000, 0, 0, scaleMode);
                break;
            case ANY_VIDEO_TYPE:
                // startTime, endTime, animation_duration 单位毫秒，内部需要转换成微秒
                NativePlayerControl.addVideoSource(mControlId, path, startTime * 1000, (endTime - startTime) * 1000, rotation, animation_duration * 1000, 0, 0, scaleMode);
                break;
        }
    }

    //暂停
    public void pause(boolean ifback) {
        NativePlayerControl.pause(mControlId, ifback);
    }
    //恢复
    public void resume() {
        NativePlayerControl.resume(mControlId);
    }
    //用于非录制方式
    public void startPlaying() {
        NativePlayerControl.start(mControlId, 0);
    }
    //用于录制方式
    public void startRecording() {
        NativePlayerControl.start(mControlId, 1);
    }
    //终止播放
    public void cancel(boolean isCancel) {
        NativePlayerControl.cancel(mControlId, isCancel);
    }
    //重新开始播放
    public void restart() {
        NativePlayerControl.restart(mControlId);
    }
    //seek到某个时间点进行播放，单位： 微秒
    public void seek(long ts) {
        NativePlayerControl.seek(mControlId, ts);
    }
    //获取当前时长，单位： 微秒
    public long getDuration () {
        return NativePlayerControl.getDuration(mControlId);
    }
    //获取播放进度，单位： 微秒
    public long getPlayTime () {
        return NativePlayerControl.getPlayTime(mControlId);
    }
    public void setAudioTerminal(long target_handle) {
        NativePlayerControl.setAudioTerminal(mControlId, target_handle);
    }
    public void setVideoTerminal(long target_handle) {
        NativePlayerControl.setVideoTerminal(mControlId, target_handle);
    }
    public void release() {
        NativePlayerControl.release(mControlId);
    }
    public void resetPlaySource() {
        NativePlayerControl.resetSource(mControlId);
    }

}
