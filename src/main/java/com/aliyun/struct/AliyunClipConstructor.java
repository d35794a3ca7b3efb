/*
 * Keeps an ordered, mutable list of AliyunClip entries, built from project Clips at construction
 * and then edited by index. The addVideo and addImage helpers build clips with the builders and
 * append them through addMediaClip, which returns the new index or a negative code. Index-based
 * methods check bounds against getMediaPartCount and return negative codes instead of throwing.
 * getMediaPart returns null when the index is out of range. getAllClips hands out a separate list,
 * and updateAllClips replaces the whole contents.
 */
package com.aliyun.struct;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.struct.common.AliyunClip;
import com.aliyun.struct.common.AliyunDisplayMode;
import com.aliyun.struct.common.AliyunImageClip;
import com.aliyun.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.internal.common.project.Clip;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AliyunClipConstructor implements AliyunIClipConstructor {
    /**
     * Positions in this list are the indices that every method here returns and accepts.
     */
    private List<AliyunClip> mMediaClips = new ArrayList<>();

    /**
     * A null list leaves the constructor empty. Video clips copy trim times, overlap, rotation and
     * animations, while image clips take a duration instead and get no rotation or overlap. The
     * stored display-mode value is mapped through AliyunDisplayMode.getInstanceByValue.
     */
    public AliyunClipConstructor(List<Clip> clipList){
        AliyunClip aliyunClip = null;
        if(clipList != null) {
            for (Clip clip : clipList) {
                if (clip.isVideo()) {
                    aliyunClip =
                        new AliyunVideoClip.Builder()
                            .overlapDuration(clip.getOverlapDuration())
                            .source(clip.getSrc())
                            .startTime(clip.getStartTime())
                            .endTime(clip.getEndTime())
                            .displayMode(
                                AliyunDisplayMode.getInstanceByValue(clip.getDisplayMode()))
                            .startTime(clip.getStartTime())
                            .endTime(clip.getEndTime())
                            .rotation(clip.getRotation())
                            .inAnimation(clip.getInAnimation())
                            .outAnimation(clip.getOutAnimation())
                            .inDuration(clip.getInDuration())
                            .outDuration(clip.getOutDuration())
                            .id(clip.getId())
                            .build();
                } else if (clip.isImage()) {
                    aliyunClip =
                        new AliyunImageClip.Builder()
                            .displayMode(
                                AliyunDisplayMode.getInstanceByValue(clip.getDisplayMode()))
                            .duration(clip.getDuration())
                            .id(clip.getId())
                            .inAnimation(clip.getInAnimation())
                            .inDuration(clip.getInDuration())
                            .outAnimation(clip.getOutAnimation())
                            .outDuration(clip.getOutDuration())
                            .source(clip.getSrc())
                            .build();
                }
                mMediaClips.add(aliyunClip);
            }
        }
    }

    @Override
    public int addMediaClip(AliyunClip clip) {
        int res = 0;
        if (clip == null) {
            res = -700026;
        } else {
            mMediaClips.add(clip);
            res = getMediaPartCount() - 1;
        }
        return res;
    }

    @Override
    public int addMediaClip(int index, AliyunClip clip) {
        int res = 0;
        if (clip == null) {
            res = -700026;
        } else if (index < 0 || index >= getMediaPartCount()) {
            res = -700025;
        }else {
            mMediaClips.add(index, clip);
            res = index;
        }
        return res;
    }

    @Override
    public int updateMediaClip(int index, AliyunClip clip) {
        int res = 0;
        if(clip == null){
            res = -700026;
        }else if(index < 0 || index >= getMediaPartCount()){
            res = -700025;
        }else{
            mMediaClips.set(index, clip);
            res = index;
        }
        return res;
    }

    @Override
    public int deleteMediaClip() {
        int result;
        if (getMediaPartCount() == 0) {
            // empty clip,not need to delete
            result = -700027;
        } else {
            mMediaClips.remove(getMediaPartCount()-1);
            result = 0;
        }
        return result;
    }

    @Override
    public int deleteMediaClip(int index) {
        int result;
        if (index < 0 || index >= getMediaPartCount()) {
            result = -700025;
        } else {
            mMediaClips.remove(index);
            result = 0;
        }
        return result;
    }

    @Override
    public AliyunClip getMediaPart(int index) {
        AliyunClip AliyunClip = null;
        if (index >= 0 && index < getMediaPartCount()) {
            AliyunClip = mMediaClips.get(index);
        }
        return AliyunClip;
    }

    @Override
    public int getMediaPartCount() {
        return mMediaClips.size();
    }

    @Override
    public List<AliyunClip> getAllClips() {
        // The list is pre-filled with count nulls because Collections.copy needs a destination at
        // least as long as the source. The result is a shallow copy: reordering it does not touch
        // this list, but the clip objects are shared.
        List<AliyunClip> mList = new ArrayList<>(Arrays.asList(new AliyunClip[getMediaPartCount()]));
        Collections.copy(mList, mMediaClips);
        return mList;
    }

    @Override
    public void updateAllClips(List<AliyunClip> clips) {
        // The list is cleared, padded with nulls to clips.size(), then copied element by element,
        // so it ends up holding the same references in the same order. A null argument throws
        // NullPointerException at clips.size() after the clear, which leaves this list empty.
        mMediaClips.clear();
        Collections.addAll(mMediaClips, new AliyunClip[clips.size()]);
        Collections.copy(mMediaClips, clips);
    }

    @Override
    public void swap(int pos1, int pos2) {
        // Equal positions, or either position outside 0..count-1, do nothing. No status is
        // returned, so callers can't tell whether a swap happened.
        if(pos1 != pos2
            && pos1 < getMediaPartCount()
            && pos2 < getMediaPartCount()
            && (pos1 >= 0 && pos1 < getMediaPartCount())
            && (pos2 >= 0 && pos2 < getMediaPartCount())){
            Collections.swap(mMediaClips, pos1, pos2);
        }
    }

    @Override
    public int addVideo(String source, long inDuration,long outDuration, long overlapDuration,
                        AliyunDisplayMode displayMode) throws IOException {
        // Reads the duration metadata, which is in milliseconds, and adds the whole file from 0 to
        // that duration. Any failure is logged and turns into -100002, including a missing
        // duration making parseLong throw. The retriever is released in finally on both paths.
        MediaMetadataRetriever mediaRetriever = new MediaMetadataRetriever();
        try {
            mediaRetriever.setDataSource(source);
            String durationStr = mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return addVideo(source,0,Long.parseLong(durationStr),inDuration,outDuration,overlapDuration,displayMode);
        } catch (Exception ex) {
            Log.e("AliYunLog", "Imported video file is invalid!");
        } finally {
            mediaRetriever.release();
        }
        return -100002;
    }

    @Override
    public int addVideo(String source, long startTime, long endTime,long inDuration,long outDuration,
                        long overlapDuration,AliyunDisplayMode displayMode) {
        // A reversed range throws instead of returning a code, while equal start and end pass.
        // Both animations are set to 0, and no id or rotation is passed to the builder.
        if (endTime < startTime) {
            throw new RuntimeException("video duration invalid");
        }
        AliyunVideoClip AliyunVideoClip = new AliyunVideoClip.Builder()
            .source(source)
            .overlapDuration(overlapDuration)
            .startTime(startTime)
            .endTime(endTime)
            .displayMode(displayMode)
            .inDuration(inDuration)
            .inAnimation(0)
            .outDuration(outDuration)
            .outAnimation(0)
            .build();
        return addMediaClip(AliyunVideoClip);
    }

    @Override
    public int addImage(String source, long inDuration,long outDuration, long overlapDuration,
                        long duration, AliyunDisplayMode displayMode) {
        // With inJustDecodeBounds set, only the header is read, so the size and MIME type are
        // filled in without allocating pixels.
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, bmOptions);
        int width = bmOptions.outWidth;
        int height = bmOptions.outHeight;
        // Images narrower or shorter than 2 pixels are rejected, and so are images with an empty
        // or non-"image" MIME type. For example, a 1x500 file returns -100004 and nothing is
        // added.
        if (width<2||height<2|| TextUtils.isEmpty(bmOptions.outMimeType) || !bmOptions.outMimeType.startsWith("image")) {
            Log.e("AliYunLog", "Not supported image for path '" + source + "'");
            return -100004;
        }
        AliyunClip AliyunImageClip = new AliyunImageClip.Builder()
            .source(source)
            .overlapDuration(overlapDuration)
            .duration(duration)
            .displayMode(displayMode)
            .inAnimation(0)
            .outAnimation(0)
            .inDuration(inDuration)
            .outDuration(outDuration)
            .build();
        return addMediaClip(AliyunImageClip);
    }

    @Override
    public void removeMedia(int index) {
        // The status of deleteMediaClip is discarded, so an out-of-range index is ignored
        // silently.
        deleteMediaClip(index);
    }

    @Override
    public void removeVideo(String mediaId) throws IllegalAccessException {
        // Every call throws, so callers remove clips by index through removeMedia or
        // deleteMediaClip.
        throw new IllegalAccessException("This function is deprecated");
    }
}
