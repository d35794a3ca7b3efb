// Stand-in for the Aliyun short-video editor SDK (com.aliyun.qupai.editor.impl.AliyunEditorFactory): makes
// the editor (the stand-in engine PlayerControl) of a project file.
package com.aliyun.qupai.editor.impl;

import android.net.Uri;

import com.aliyun.editor.EditorCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;

public class AliyunEditorFactory {
    public static AliyunIEditor creatAliyunEditor(Uri projectUri, EditorCallBack callBack) {
        return new PlayerControl(projectUri.getPath(), callBack);
    }
}
