// Stand-in for the Aliyun short-video SDK (com.aliyun.qupai.import_core.AliyunImportCreator): the import
// keeps the clips it is handed and writes them, with the output size, as a project file (JSON) in a new
// folder under the app's files dir.
package com.aliyun.qupai.import_core;

import android.content.Context;

import com.aliyun.struct.common.AliyunDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.internal.common.project.Clip;
import com.aliyun.svideo.sdk.internal.common.project.Project;

import java.io.File;
import java.io.IOException;

public class AliyunImportCreator {

    public static AliyunIImport getImportInstance(Context context) {
        return new Import(new File(context.getFilesDir(), "AliyunProject"));
    }

    private static class Import implements AliyunIImport {
        private final File mProjectsDir;
        private final Project mProject = new Project();

        Import(File projectsDir) {
            mProjectsDir = projectsDir;
        }

        @Override
        public void setVideoParam(AliyunVideoParam param) {
            mProject.outputWidth = param.getOutputWidth();
            mProject.outputHeight = param.getOutputHeight();
        }

        @Override
        public int addVideo(String path, long startTime, long endTime, EffectBean transition, AliyunDisplayMode displayMode) {
            mProject.clips.add(new Clip(Clip.TYPE_VIDEO, path, startTime, endTime, 0, displayMode.getValue()));
            return 0;
        }

        @Override
        public int addImage(String path, long duration, EffectBean transition, AliyunDisplayMode displayMode) {
            mProject.clips.add(new Clip(Clip.TYPE_IMAGE, path, 0, 0, duration, displayMode.getValue()));
            return 0;
        }

        @Override
        public String generateProjectConfigure() {
            File file = new File(new File(mProjectsDir, String.valueOf(System.currentTimeMillis())), "project.json");
            try {
                mProject.save(file);
            } catch (IOException e) {
                return null;
            }
            return file.getPath();
        }
    }
}
