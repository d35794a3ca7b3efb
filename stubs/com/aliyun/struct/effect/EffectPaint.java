// Stand-in for the Aliyun short-video editor SDK (com.aliyun.struct.effect.EffectPaint): a drawing
// (doodle) applied over the video, as a bitmap of the canvas.
package com.aliyun.struct.effect;

import android.graphics.Bitmap;

public class EffectPaint {
    public Bitmap bitmap;
}
