// Stand-in for the Aliyun short-video SDK's project file (com.aliyun.svideo.sdk.internal.common.project):
// the JSON file that the import writes and the editor and thumbnail fetcher read: output size, clips and
// the effects the editor saved.
package com.aliyun.svideo.sdk.internal.common.project;

import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class Project {
    public int outputWidth;
    public int outputHeight;
    public List<Clip> clips = new ArrayList<>();
    public EffectBean filter;
    public EffectBean mv;
    public EffectBean music;
    public int musicWeight;
    public List<EffectFilter> animationFilters = new ArrayList<>();

    /**
     * The project in this file, or null when it can't be read.
     */
    public static Project load(String path) {
        try (Reader in = new InputStreamReader(new FileInputStream(path), "UTF-8")) {
            return new Gson().fromJson(in, Project.class);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            new Gson().toJson(this, out);
        }
    }
}
