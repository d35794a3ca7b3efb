// Stand-in for the Aliyun short-video editor SDK (com.aliyun.struct.effect.EffectPaster): a paster (an animated image) placed on the video,
// given by its resource folder.
package com.aliyun.struct.effect;

public class EffectPaster {
    public String path;
}
