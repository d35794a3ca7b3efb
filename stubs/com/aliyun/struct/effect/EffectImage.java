// Stand-in for the Aliyun short-video editor SDK (com.aliyun.struct.effect.EffectImage): an image drawn over the video (the watermark).
// The app only passes it between the editor's parts; it carries nothing they read.
package com.aliyun.struct.effect;

public class EffectImage {
}
