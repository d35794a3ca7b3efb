/*
 * Callbacks for a music download: percent progress, finish with task id and path, error.
 */
package com.milavia.tv.viceo.inter;

public interface MusicDownloadListener {

    void onDownloadChanged(int percent);

    void onDownloadFinish(int taskId, String path);

    void onDownloadError();

}
