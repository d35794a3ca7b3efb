package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * An image with rounded corners: the planet card's cover. The corner radius comes from the layout.
 */
public class RoundRectImageView extends RoundedImageView {

    public RoundRectImageView(Context context) {
        super(context);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
