package com.milavia.tv.viceo.impl;

import com.aliyun.qupai.editor.AliyunPasterController;
import com.milavia.tv.viceo.inter.TimelineBar;
import com.milavia.tv.viceo.widegt.ViceoPasterWithImageView;

/**
 * A caption: a paster (its image from the resource folder) that the editor keeps as a caption.
 */
public class PasteUICaptionImpl extends PasteUIGifImpl {

    public PasteUICaptionImpl(ViceoPasterWithImageView pasterView, AliyunPasterController controller, TimelineBar timelineBar) {
        super(pasterView, controller, timelineBar);
    }
}
