// Stand-in for the Aliyun short-video recorder SDK (com.aliyun.svideo.sdk.external.struct.recorder):
// the camera flash mode.
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum FlashType {
    ON,
    OFF
}
