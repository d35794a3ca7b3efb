/*
 * A pull-to-refresh container that installs a MaterialHeader from each of its constructors and
 * returns that same header from getHeader().
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

/**
 * Pull-to-refresh layout using a Material header.
 */
public class FunPtrFrameLayout extends PtrFrameLayout {

    private MaterialHeader mMaterialHeader;

    public FunPtrFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public FunPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FunPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        mMaterialHeader = new MaterialHeader(getContext());
        // The header is both the visible header view and a registered UI handler, so it receives
        // the pull and refresh callbacks that drive its drawing. Horizontal drags are kept from
        // starting a pull.
        setHeaderView(mMaterialHeader);
        addPtrUIHandler(mMaterialHeader);
        disableWhenHorizontalMove(true);
    }

    public MaterialHeader getHeader() {
        return mMaterialHeader;
    }

}
