package com.milavia.tv.fsdb.entity;

/**
 * A download in progress: the downloader's task id and the file it writes.
 */
public class FileDownloadRecord {
    private Long recordID;
    private int downloadId;
    private String path;

    public FileDownloadRecord(Long recordID, int downloadId, String path) {
        this.recordID = recordID;
        this.downloadId = downloadId;
        this.path = path;
    }

    public FileDownloadRecord() {
    }

    public Long getRecordID() {
        return recordID;
    }

    public void setRecordID(Long recordID) {
        this.recordID = recordID;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
