// Stand-in for the Aliyun short-video editor SDK (com.aliyun.editor.EditorCallBack): what the editor
// reports while it plays a project. Times are in microseconds.
package com.aliyun.editor;

public interface EditorCallBack {
    void onDataReady();

    void onEnd(int countDuration);

    void onError(int errorCode);

    void onPlayProgress(long wholePosition, long position);

    int onCustomRender(int size, int x, int y);

    int onTextureRender(int textureId, int width, int height);
}
