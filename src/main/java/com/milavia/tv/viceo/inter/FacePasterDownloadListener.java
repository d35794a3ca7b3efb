/*
 * Callbacks for a face paster download: finish with path, progress, error.
 */
package com.milavia.tv.viceo.inter;

public interface FacePasterDownloadListener {

    void onDownloadFinish(String path);

    void onDownloadChanged(int progress);

    void onDownloadError();
}
