/*
 * Creates the circle-style pull-to-refresh header and footer views, returning a new instance on
 * each call so each list gets its own.
 */
package com.milavia.tv.viceo.utils;

import android.content.Context;

import com.milavia.tv.viceo.widegt.CircleRefreshFooter;
import com.milavia.tv.viceo.widegt.CircleRefreshHeader;

public class RecyclerViewUtils {

    public static CircleRefreshHeader getHeaderView(Context context){
        return new CircleRefreshHeader(context);
    }

    public static CircleRefreshFooter getFooterView(Context context){
        return new CircleRefreshFooter(context);
    }
}
