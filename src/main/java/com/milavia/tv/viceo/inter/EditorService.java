package com.milavia.tv.viceo.inter;

import com.aliyun.struct.effect.EffectPaint;

import java.util.HashMap;
import java.util.Map;

/**
 * What the editor has applied, for its pages to show: the id of the effect last applied on each
 * page, the drawing, and whether the preview is full screen.
 */
public class EditorService {
    private final Map<UIEditorPage, Integer> mTabEffects = new HashMap<>();
    private EffectPaint mPaint;
    private boolean mFullScreen;

    public void addTabEffect(UIEditorPage page, int id) {
        mTabEffects.put(page, id);
    }

    public void setPaint(EffectPaint paint) {
        mPaint = paint;
    }

    public void setFullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
    }
}
