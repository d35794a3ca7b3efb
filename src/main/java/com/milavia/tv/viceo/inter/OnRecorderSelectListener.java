/*
 * Callback that receives the path of the selected recorder.
 */
package com.milavia.tv.viceo.inter;

public interface OnRecorderSelectListener {
    public void onRecorderSelect(String recorderPath);
}
