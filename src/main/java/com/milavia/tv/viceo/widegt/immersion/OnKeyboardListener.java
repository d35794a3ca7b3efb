/*
 * Callback reporting whether the soft keyboard is shown and its height.
 */
package com.milavia.tv.viceo.widegt.immersion;

public interface OnKeyboardListener {
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
