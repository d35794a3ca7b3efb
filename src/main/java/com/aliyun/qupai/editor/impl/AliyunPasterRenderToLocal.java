/*
 * Forwards paster, subtitle, caption, watermark and paint-canvas operations to the PlayerControl
 * supplied at construction, and keeps no paster state of its own. The Bitmap-based add calls and
 * setEffectWaterMark return the player's native status after translation by
 * AliyunErrorCodeInternal.getErrorByNative. applyPaintCanvas returns the player's value unchanged.
 * The show, hide and remove calls return nothing.
 */
package com.aliyun.qupai.editor.impl;

import android.graphics.Bitmap;

import com.aliyun.nativerender.BitmapGenerator;
import com.aliyun.querrorcode.AliyunErrorCodeInternal;
import com.aliyun.qupai.editor.AliyunPasterRender;
import com.aliyun.qupai.editor.OnPasterResumeAndSave;
import com.aliyun.struct.effect.EffectCaption;
import com.aliyun.struct.effect.EffectImage;
import com.aliyun.struct.effect.EffectPaint;
import com.aliyun.struct.effect.EffectPaster;
import com.aliyun.struct.effect.EffectText;

class AliyunPasterRenderToLocal implements AliyunPasterRender {

    /**
     * All paster, canvas and display-size state lives in this player; each method here is a single
     * call on it.
     */
    private final PlayerControl player;

    AliyunPasterRenderToLocal(PlayerControl editor) {
        this.player = editor;
    }
    @Override
    public void setDisplaySize(int width, int height) {
        player.setPasterDisplaySize(width, height);
    }

    @Override
    public void setOnPasterResumeAndSave(OnPasterResumeAndSave listener) {
        player.setOnPasterResumeAndSave(listener);
    }

    @Override
    public int addSubtitle(Bitmap subtitleImage,
                           EffectText textInfo) {
        // The player's raw native result is mapped into the SDK error code space, so callers
        // compare the return against SDK error codes rather than native values.
        return AliyunErrorCodeInternal.getErrorByNative(player.addSubtitle(subtitleImage, textInfo));
    }

    @Override
    public int addSubtitle(BitmapGenerator generator, EffectText subtitlePiece) {
        return 0;
    }

    @Override
    public int addEffectPaster(EffectPaster piece) {
        // Uses the same native-to-SDK code translation as addSubtitle, so every add path reports
        // errors the same way.
        return AliyunErrorCodeInternal.getErrorByNative(player.addEffectPaster(piece));
    }

    @Override
    public int setEffectWaterMark(EffectImage watermarkInfo) {
        // The watermark goes through the player like any other effect, and its native status is
        // translated the same way.
        return AliyunErrorCodeInternal.getErrorByNative(player.setEffectWaterMark(watermarkInfo));
    }

    @Override
    public int addCaptionPaster(Bitmap image, EffectCaption piece) {
        return AliyunErrorCodeInternal.getErrorByNative(this.player.addCaptionPaster(image, piece));
    }

    @Override
    public int addCaptionPaster(BitmapGenerator generator, EffectCaption piece) {
        return 0;
    }

    @Override
    public void removePaster(EffectPaster piece) {
        this.player.removePaster(piece);
    }

    @Override
    public void hidePaster(EffectPaster piece) {
        this.player.hidePaster(piece);
    }

    @Override
    public void showPaster(EffectPaster piece) {
        this.player.showPaster(piece);
    }

    @Override
    public void showTextPaster(Bitmap image, EffectText piece) {
        this.player.showTextPaster(image, piece);
    }

    @Override
    public void showTextPaster(BitmapGenerator bitmapGenerator, EffectText info) {

    }

    @Override
    public void showCaptionPaster(Bitmap image, EffectCaption piece) {
        this.player.showCaptionPaster(image, piece);
    }

    @Override
    public void showCaptionPaster(BitmapGenerator bitmapGenerator, EffectCaption info) {

    }

    @Override
    public void removeCanvas() {
        this.player.removeCanvas();
    }

    @Override
    public int applyPaintCanvas(EffectPaint piece) {
        // Unlike the add methods, the result skips getErrorByNative, so callers receive the
        // player's own value.
        return this.player.applyPaintCanvas(piece);
    }
}
