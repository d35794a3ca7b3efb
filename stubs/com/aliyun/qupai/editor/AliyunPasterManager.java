// Stand-in for the Aliyun short-video editor SDK (com.aliyun.qupai.editor.AliyunPasterManager): adds
// pasters and subtitles to the video through the editor's paster render and keeps their controllers.
package com.aliyun.qupai.editor;

import com.aliyun.struct.effect.EffectPaster;
import com.aliyun.struct.effect.EffectText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AliyunPasterManager {
    private final AliyunPasterRender mRender;
    private final List<AliyunPasterController> mControllers = new ArrayList<>();

    public AliyunPasterManager(AliyunPasterRender render) {
        mRender = render;
    }

    public void setDisplaySize(int width, int height) {
        mRender.setDisplaySize(width, height);
    }

    /**
     * The paster of this resource folder, or null when there is no such folder or the render refuses
     * it.
     */
    public AliyunPasterController addPaster(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        EffectPaster paster = new EffectPaster();
        paster.path = path;
        return add(paster, mRender.addEffectPaster(paster));
    }

    /**
     * A subtitle with this text (null for none yet) in this font; null when the render refuses it.
     */
    public AliyunPasterController addSubtitle(String text, String fontPath) {
        EffectText subtitle = new EffectText();
        subtitle.text = text;
        subtitle.font = fontPath;
        return add(subtitle, mRender.addSubtitle((android.graphics.Bitmap) null, subtitle));
    }

    private AliyunPasterController add(EffectPaster paster, int result) {
        if (result != 0) {
            return null;
        }
        AliyunPasterController controller = new AliyunPasterController(paster, mRender);
        mControllers.add(controller);
        return controller;
    }
}
