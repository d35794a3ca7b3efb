// Part of the SmartRefreshLayout 1.1 stand-in (com.scwang.smartrefresh.layout.api): what a header and a footer
// have in common: the calls that SmartRefreshLayout makes on them (as the app's HomeClassicsFooter overrides
// them); the ones a part may ignore do nothing by default.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshPart {

    View getView();

    default SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    default void setPrimaryColors(int... colors) {
    }

    /** Added to a layout; height is its own height, maxDragHeight the farthest the pull goes. */
    default void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    /** The pull moved: offset in px (0 … maxDragHeight), percent = offset / height. */
    default void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    /** The finger let go past the trigger point. */
    default void onReleased(RefreshLayout layout, int height, int maxDragHeight) {
    }

    /** The refresh or load starts (the part shows its progress). */
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    /** The refresh or load ended; returns how many ms the part stays shown before it slides back. */
    int onFinish(RefreshLayout layout, boolean success);

    default void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    default boolean isSupportHorizontalDrag() {
        return false;
    }

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
