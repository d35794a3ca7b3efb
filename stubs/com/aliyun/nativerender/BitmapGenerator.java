// Stand-in for the Aliyun short-video SDK's native renderer (com.aliyun.nativerender.BitmapGenerator): a
// source of text or caption bitmaps for the renderer. The app only passes it along.
package com.aliyun.nativerender;

public interface BitmapGenerator {
}
