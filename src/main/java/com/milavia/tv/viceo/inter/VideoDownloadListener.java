package com.milavia.tv.viceo.inter;

/**
 * Receives a segment's finished path, a download failure, or size-based progress.
 */
public interface VideoDownloadListener {
    /**
     * 下载完成
     *
     * @param index
     * @param segPath
     */
    void onDownloadFinish(int index, String segPath);

    /**
     * 下载失败
     */
    void onDownloadError();

    /**
     * 下载进度
     *
     * @param downsize
     * @param allsize
     */
    void onDownloadChanged(int downsize, int allsize);

}
