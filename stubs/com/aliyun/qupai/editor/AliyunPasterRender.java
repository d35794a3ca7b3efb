// Stand-in for the Aliyun short-video editor SDK (com.aliyun.qupai.editor.AliyunPasterRender): renders
// pasters, subtitles, captions, the watermark and the drawing over the video; the present
// AliyunPasterRenderToLocal implements it on the editor (PlayerControl).
package com.aliyun.qupai.editor;

import android.graphics.Bitmap;

import com.aliyun.nativerender.BitmapGenerator;
import com.aliyun.struct.effect.EffectCaption;
import com.aliyun.struct.effect.EffectImage;
import com.aliyun.struct.effect.EffectPaint;
import com.aliyun.struct.effect.EffectPaster;
import com.aliyun.struct.effect.EffectText;

public interface AliyunPasterRender {
    void setDisplaySize(int width, int height);

    void setOnPasterResumeAndSave(OnPasterResumeAndSave listener);

    int addSubtitle(Bitmap subtitleImage, EffectText textInfo);

    int addSubtitle(BitmapGenerator generator, EffectText subtitlePiece);

    int addEffectPaster(EffectPaster piece);

    int setEffectWaterMark(EffectImage watermarkInfo);

    int addCaptionPaster(Bitmap image, EffectCaption piece);

    int addCaptionPaster(BitmapGenerator generator, EffectCaption piece);

    void removePaster(EffectPaster piece);

    void hidePaster(EffectPaster piece);

    void showPaster(EffectPaster piece);

    void showTextPaster(Bitmap image, EffectText piece);

    void showTextPaster(BitmapGenerator bitmapGenerator, EffectText info);

    void showCaptionPaster(Bitmap image, EffectCaption piece);

    void showCaptionPaster(BitmapGenerator bitmapGenerator, EffectCaption info);

    void removeCanvas();

    int applyPaintCanvas(EffectPaint piece);
}
