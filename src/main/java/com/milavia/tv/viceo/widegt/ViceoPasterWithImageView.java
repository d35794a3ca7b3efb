package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * A paster or caption frame whose content is the paster's image.
 */
public class ViceoPasterWithImageView extends AliyunPasterView {

    public ViceoPasterWithImageView(Context context) {
        super(context);
    }

    public ViceoPasterWithImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createContent(Context context) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return image;
    }

    public ImageView getImageView() {
        return (ImageView) getContentView();
    }
}
