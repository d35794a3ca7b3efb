package com.milavia.tv.viceo.activity.swipeback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milavia.tv.viceo.base.BaseActivity;

/**
 * A screen the user closes by dragging its content away from an edge (setDragEdge, from the top
 * unless set). The layout of getLayoutResId is put inside swipeBackLayout; subclasses switch the
 * gesture off with swipeBackLayout.setEnabled(false). When the content has been dragged out,
 * isFinish(true) is called and the screen finishes without a transition.
 */
public abstract class SwipeBackActivity extends BaseActivity implements SwipeBackLayout.SwipeBackListener {

    protected SwipeBackLayout swipeBackLayout;

    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.setSwipeBackListener(this);
        swipeBackLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(swipeBackLayout);
    }

    public void setDragEdge(SwipeBackLayout.DragEdge dragEdge) {
        swipeBackLayout.setDragEdge(dragEdge);
    }

    @Override
    public void isFinish(boolean isBack) {
        if (isBack && !isFinishing()) {
            finish();
            overridePendingTransition(0, 0);
        }
    }
}
