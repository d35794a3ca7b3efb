/*
 * Builds a MediaInfo for a local file. Images get a fixed display time without being opened. Audio
 * and video files are read with MediaMetadataRetriever for their title, duration in milliseconds
 * and mime type.
 */
package com.milavia.tv.viceo.utils;

import android.media.MediaMetadataRetriever;

import com.milavia.tv.fscommon.util.MediaFileUtil;
import com.milavia.tv.viceo.media.MediaInfo;

public class MediaInfoUtils {
    /**
     * 利用MediaMetadataRetriever获取音频/视频文件信息（不用解码）
     *
     * @param filePath 音频/视频文件路径
     * @return MediaInfo音频/视频文件信息类
     */
    public static MediaInfo createVideoInfo(String filePath) {
        MediaInfo myMediaInfo = new MediaInfo();

        // Images have no duration of their own, so they are given 4000 ms (four seconds), and
        // their title stays unset.
        if (MediaFileUtil.isImageFileType(filePath)){
            myMediaInfo.duration = 4000;
            myMediaInfo.filePath = filePath;
            myMediaInfo.mimeType = MediaFileUtil.getFileType(filePath).mimeType;

            return myMediaInfo;
        }

        MediaMetadataRetriever myMediaMetadataRetriever = new MediaMetadataRetriever();

        String duration;
        String mime;
        String title;
        try {
            myMediaMetadataRetriever.setDataSource(filePath);
            title = myMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            duration = myMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            mime = myMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            myMediaInfo.filePath = filePath;
            // The duration metadata is a string of milliseconds, e.g. "12500" for 12.5 s.
            myMediaInfo.duration = Integer.parseInt(duration);
            myMediaInfo.mimeType = mime;
            myMediaInfo.title = title;

        } catch (IllegalArgumentException ex){
            ex.printStackTrace();
            // A path that the retriever rejects yields null, so callers must handle a null result.
            return null;
        }finally {
            try {
                // Runs on every path, including the early null return, so the retriever is
                // released each time. A failure to release is only printed.
                myMediaMetadataRetriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return myMediaInfo;
    }
}
