// Stand-in for the Aliyun short-video SDK (com.aliyun.struct.AliyunIClipConstructor): the clip list of a
// project, as the present AliyunClipConstructor implements it and the editor hands it out.
package com.aliyun.struct;

import com.aliyun.struct.common.AliyunClip;
import com.aliyun.struct.common.AliyunDisplayMode;

import java.io.IOException;
import java.util.List;

public interface AliyunIClipConstructor {
    int addMediaClip(AliyunClip clip);

    int addMediaClip(int index, AliyunClip clip);

    int updateMediaClip(int index, AliyunClip clip);

    int deleteMediaClip();

    int deleteMediaClip(int index);

    AliyunClip getMediaPart(int index);

    int getMediaPartCount();

    List<AliyunClip> getAllClips();

    void updateAllClips(List<AliyunClip> clips);

    void swap(int pos1, int pos2);

    int addVideo(String source, long inDuration, long outDuration, long overlapDuration,
                 AliyunDisplayMode displayMode) throws IOException;

    int addVideo(String source, long startTime, long endTime, long inDuration, long outDuration,
                 long overlapDuration, AliyunDisplayMode displayMode);

    int addImage(String source, long inDuration, long outDuration, long overlapDuration,
                 long duration, AliyunDisplayMode displayMode);

    void removeMedia(int index);

    void removeVideo(String mediaId) throws IllegalAccessException;
}
