// Stand-in for the Aliyun short-video editor SDK (com.aliyun.editor.EffectType): the kinds of effect the
// editor can reset.
package com.aliyun.editor;

public enum EffectType {
    EFFECT_TYPE_MIX,
    EFFECT_TYPE_MV_AUDIO
}
