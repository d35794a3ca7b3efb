/*
 * Callbacks for a normal paster download: finish with path, progress, error.
 */
package com.milavia.tv.viceo.inter;

public interface NormalPasterDownloadListener {

    void onDownloadFinish(String path);

    void onDownloadChanged(int progress);

    void onDownloadError();

}
