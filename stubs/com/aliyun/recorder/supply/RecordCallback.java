// Stand-in for the Aliyun short-video recorder SDK (com.aliyun.recorder.supply.RecordCallback): what
// the recorder tells its screen: a part recorded (valid, its duration in ms), the recording's
// progress (ms of the part), the maximum duration reached, an error.
package com.aliyun.recorder.supply;

public interface RecordCallback {
    void onComplete(boolean validClip, long clipDuration);

    void onProgress(long duration);

    void onMaxDuration();

    void onError(int errorCode);
}
