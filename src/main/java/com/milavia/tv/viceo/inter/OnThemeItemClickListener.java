/*
 * Generic click callback for a multi-video item, with position and data.
 */
package com.milavia.tv.viceo.inter;

import android.view.View;

public interface OnThemeItemClickListener<T> {

    void onMultiVideoClick(View view, int position, T data);

}
