// Stand-in for the Aliyun short-video editor SDK (com.aliyun.qupai.editor.AliyunICanvasController): the
// doodle canvas laid over the video: the view to draw on, and applying or dropping what was drawn.
package com.aliyun.qupai.editor;

import android.view.View;

public interface AliyunICanvasController {
    View getCanvas();

    boolean hasCanvasPath();

    void removeCanvas();

    void resetPaintCanvas();

    int applyPaintCanvas();

    void release();
}
