// Stand-in for the Aliyun short-video editor SDK (com.aliyun.qupai.editor.AliyunICompose): a composer
// held by the app's ComposeFactory, which only ever releases it.
package com.aliyun.qupai.editor;

public interface AliyunICompose {
    void release();
}
