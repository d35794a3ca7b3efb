// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk.external.struct.MediaType): the kind
// of media a clip holds.
package com.aliyun.svideo.sdk.external.struct;

public enum MediaType {
    ANY_VIDEO_TYPE,
    ANY_IMAGE_TYPE
}
