package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A subtitle frame whose content is the subtitle's text.
 */
public class ViceoPasteWithTextView extends AliyunPasterView {

    public ViceoPasteWithTextView(Context context) {
        super(context);
    }

    public ViceoPasteWithTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createContent(Context context) {
        return new AutoResizingTextView(context);
    }

    public AutoResizingTextView getTextView() {
        return (AutoResizingTextView) getContentView();
    }
}
