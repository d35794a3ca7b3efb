package com.milavia.tv.fsdb.entity;

/**
 * How far a local file was played, and when.
 */
public class PlayRecord {
    private Long recordID;
    private String type;
    private String fileName;
    private String infoHash;
    private int playPosition;
    private int mediaDuration;
    private boolean isPlayed;
    private long createTime;
    private long playTime;

    public PlayRecord(Long recordID, String type, String fileName, String infoHash,
            int playPosition, int mediaDuration, boolean isPlayed, long createTime, long playTime) {
        this.recordID = recordID;
        this.type = type;
        this.fileName = fileName;
        this.infoHash = infoHash;
        this.playPosition = playPosition;
        this.mediaDuration = mediaDuration;
        this.isPlayed = isPlayed;
        this.createTime = createTime;
        this.playTime = playTime;
    }

    public Long getRecordID() {
        return recordID;
    }

    public void setRecordID(Long recordID) {
        this.recordID = recordID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getInfoHash() {
        return infoHash;
    }

    public void setInfoHash(String infoHash) {
        this.infoHash = infoHash;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(int mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public boolean getIsPlayed() {
        return isPlayed;
    }

    public void setIsPlayed(boolean isPlayed) {
        this.isPlayed = isPlayed;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }
}
