// Stand-in for the Aliyun short-video editor SDK (com.aliyun.struct.effect.EffectText): a text subtitle placed on the video: its text and
// font file.
package com.aliyun.struct.effect;

public class EffectText extends EffectPaster {
    public String text;
    public String font;
}
