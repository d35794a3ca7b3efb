/*
 * Lets a view take a Listener that gets the sender with its new and old size.
 */
package com.milavia.tv.viceo.inter;

import android.view.View;

public interface SizeChangedNotifier {

    void setOnSizeChangedListener(Listener listener);

    interface Listener {

        void onSizeChanged(View sender, int newWidth, int newHeight, int oldWidth, int oldHeight);

    }

}
