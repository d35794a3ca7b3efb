/*
 * Carries the start and end video paths plus the music path, id and MD5 of a topic template,
 * copied from a TopicTemplateInfo, and implements Parcelable so it can be passed between Android
 * components. The Parcel constructor reads the five strings in exactly the order writeToParcel
 * writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.milavia.tv.fsnet.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.milavia.tv.fsnet.entity.gotyou.TopicTemplateInfo;

public class TemplateMeterialEntity implements Parcelable {

    private String videoStartPath;
    private String videoEndPath;
    private String musicPath;
    private String musicId;
    private String musicMd5;

    public String getVideoStartPath() {
        return videoStartPath;
    }

    public void setVideoStartPath(String videoStartPath) {
        this.videoStartPath = videoStartPath;
    }

    public String getVideoEndPath() {
        return videoEndPath;
    }

    public void setVideoEndPath(String videoEndPath) {
        this.videoEndPath = videoEndPath;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getMusicMd5() {
        return musicMd5;
    }

    public void setMusicMd5(String musicMd5) {
        this.musicMd5 = musicMd5;
    }

    /**
     * When info has no music, the three music fields stay null while the video paths are still
     * copied; info itself must not be null, since getMusic is called on it at once.
     */
    public TemplateMeterialEntity(TopicTemplateInfo info) {
        if (info.getMusic() != null) {
            musicPath = info.getMusicPath();
            musicId = info.getMusic().getId();
            musicMd5 = info.getMusic().getMd5();
        }
        videoStartPath = info.getVideoStartPath();
        videoEndPath = info.getVideoEndPath();
    }

    public TemplateMeterialEntity() {
    }

    protected TemplateMeterialEntity(Parcel in) {
        // The end path comes before the start path, matching writeToParcel; changing the order on
        // only one side would put each path into the other field.
        videoEndPath = in.readString();
        videoStartPath = in.readString();
        musicPath = in.readString();
        musicId = in.readString();
        musicMd5 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoEndPath);
        dest.writeString(videoStartPath);
        dest.writeString(musicPath);
        dest.writeString(musicId);
        dest.writeString(musicMd5);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<TemplateMeterialEntity> CREATOR = new Creator<TemplateMeterialEntity>() {
        @Override
        public TemplateMeterialEntity createFromParcel(Parcel in) {
            return new TemplateMeterialEntity(in);
        }

        @Override
        public TemplateMeterialEntity[] newArray(int size) {
            return new TemplateMeterialEntity[size];
        }
    };

}
