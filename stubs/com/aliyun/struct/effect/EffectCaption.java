// Stand-in for the Aliyun short-video editor SDK (com.aliyun.struct.effect.EffectCaption): a caption (a paster with text) placed on the video.
// The app only passes it between the editor's parts; it carries nothing they read.
package com.aliyun.struct.effect;

public class EffectCaption extends EffectPaster {
}
