// Stand-in for the Aliyun short-video SDK (com.aliyun.qupai.import_core.AliyunIImport): gathers videos and
// images into a project file for the editor. Times are in milliseconds.
package com.aliyun.qupai.import_core;

import com.aliyun.struct.common.AliyunDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;

public interface AliyunIImport {
    void setVideoParam(AliyunVideoParam param);

    int addVideo(String path, long startTime, long endTime, EffectBean transition, AliyunDisplayMode displayMode);

    int addImage(String path, long duration, EffectBean transition, AliyunDisplayMode displayMode);

    /**
     * Writes the project file and returns its path, or null when it can't be written.
     */
    String generateProjectConfigure();
}
