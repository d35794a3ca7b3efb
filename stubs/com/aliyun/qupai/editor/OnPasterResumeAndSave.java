// Stand-in for the Aliyun short-video editor SDK (com.aliyun.qupai.editor.OnPasterResumeAndSave): the
// listener a paster render keeps for restoring and saving pasters. The app only passes it along.
package com.aliyun.qupai.editor;

public interface OnPasterResumeAndSave {
}
