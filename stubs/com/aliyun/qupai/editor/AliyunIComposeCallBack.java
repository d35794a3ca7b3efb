// Stand-in for the Aliyun short-video editor SDK (com.aliyun.qupai.editor.AliyunIComposeCallBack): the
// progress (0-100), completion or error of a compose.
package com.aliyun.qupai.editor;

public interface AliyunIComposeCallBack {
    void onComposeError(int errorCode);

    void onComposeProgress(int progress);

    void onComposeCompleted();
}
