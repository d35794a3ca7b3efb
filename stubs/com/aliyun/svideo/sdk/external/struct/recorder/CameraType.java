// Stand-in for the Aliyun short-video recorder SDK (com.aliyun.svideo.sdk.external.struct.recorder):
// which camera records.
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum CameraType {
    BACK,
    FRONT
}
