// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk.external.struct.common.VideoQuality):
// the output quality of a recorded or composed video.
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoQuality {
    HD
}
