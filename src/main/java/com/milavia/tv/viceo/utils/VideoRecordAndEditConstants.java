/*
 * Shared recording and editing defaults for the Alibaba short video SDK: record length limits in
 * milliseconds, output size, quality, codec, camera, flash, beauty level and frame rate. The
 * fields are public static and not final, so any code can change them, and getAspectRatio reads
 * the current output size.
 */
package com.milavia.tv.viceo.utils;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;

public class VideoRecordAndEditConstants {
    public static int  VIDEO_MAX_HEIGHT = 1920;
    /**
     * Milliseconds: 60,000 ms is a 60 s maximum recording and 3,000 ms a 3 s minimum.
     */
    public static int  MAX_VIDEO_RECORD_LENGTH = 60 * 1000;
    public static int MIN_VIDEO_RECORD_LENGTH = 3 * 1000;
    /**
     * Height over width of the output size: 834 / 750 = 1.112.
     */
    public static float VIDEO_RATIO = 1.112f;
    // 最终输出的视频宽高
    public static int OUTPUT_VIDEO_WIDTH = 750;
    public static int OUTPUT_VIDEO_HEIGHT = 834;
    public static VideoQuality DEFAULT_QUALITY = VideoQuality.HD;
    public static int DEFAULT_BITRATE = 0 ;
    public static int DEFAULT_GOP = 125;
    public static VideoCodecs DEFAULT_CODECS = VideoCodecs.H264_HARDWARE;
    public static int BEAUTY_LEVEL = 80;
    public static CameraType DEFAULT_CAMERA_TYPE = CameraType.BACK;
    public static int DEFAULT_RECORD_MODE = 2;
    public static FlashType DEFAULT_FLASH_TYPE = FlashType.ON;
    public static int DEFAULT_FRAMR_RATE = 25;
    public static int DEFAULT_VIDEO_RATE = 0;

    /**
     * Width over height, the inverse of VIDEO_RATIO: 750 / 834 is about 0.899. The cast to float
     * comes first so integer division does not give 0.
     */
    public static float getAspectRatio() {
        return (float) OUTPUT_VIDEO_WIDTH / OUTPUT_VIDEO_HEIGHT;
    }

}
