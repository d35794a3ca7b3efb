// Stand-in for the Aliyun short-video recorder SDK (com.aliyun.recorder.supply.AliyunIClipManager):
// the parts recorded so far (files and durations in ms) and the minimum and maximum total.
package com.aliyun.recorder.supply;

import java.util.List;

public interface AliyunIClipManager {
    void setMaxDuration(int maxDuration);

    void setMinDuration(int minDuration);

    int getMinDuration();

    int getDuration();

    int getPartCount();

    void deletePart();

    void deleteAllPart();

    List<String> getVideoPathList();
}
