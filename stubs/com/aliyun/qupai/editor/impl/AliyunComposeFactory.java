// Stand-in for the Aliyun short-video editor SDK (com.aliyun.qupai.editor.impl.AliyunComposeFactory): makes
// the composer that the app's ComposeFactory holds; the app composes through the editor, and only
// releases this one.
package com.aliyun.qupai.editor.impl;

import com.aliyun.qupai.editor.AliyunICompose;

public class AliyunComposeFactory {
    public static AliyunICompose createAliyunCompose() {
        return new AliyunICompose() {
            @Override
            public void release() {
            }
        };
    }
}
