package com.milavia.tv.viceo.impl;

import android.graphics.BitmapFactory;

import com.aliyun.qupai.editor.AliyunPasterController;
import com.milavia.tv.viceo.inter.TimelineBar;
import com.milavia.tv.viceo.widegt.ViceoPasterWithImageView;

import java.io.File;
import java.util.Arrays;

/**
 * An animated paster: its frame shows the first image of the paster's resource folder.
 */
public class PasteUIGifImpl extends PasteUISimpleImpl {

    public PasteUIGifImpl(ViceoPasterWithImageView pasterView, AliyunPasterController controller, TimelineBar timelineBar) {
        super(pasterView, controller, timelineBar);
    }

    @Override
    public void setCurrentEffectInfo(com.milavia.tv.viceo.effects.EffectInfo effectInfo) {
        super.setCurrentEffectInfo(effectInfo);
        File[] files = effectInfo.getPath() == null ? null : new File(effectInfo.getPath()).listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".webp") || name.endsWith(".gif")) {
                ((ViceoPasterWithImageView) mPasterView).getImageView().setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                return;
            }
        }
    }
}
