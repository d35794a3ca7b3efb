// Stand-in for the Aliyun short-video editor SDK (com.aliyun.qupai.editor.OnAnimationFilterRestored):
// told of the animation filters a project had saved, once the editor has read them back.
package com.aliyun.qupai.editor;

import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;

import java.util.List;

public interface OnAnimationFilterRestored {
    void animationFilterRestored(List<EffectFilter> animationFilters);
}
