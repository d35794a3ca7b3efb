/*
 * Keeps the previous page in a static field that all instances share. Each report sends the
 * destination, the args and that previous page to STAT, then records the destination as the new
 * previous page.
 */
package com.milavia.tv.viceo.utils;

import android.content.Context;

import com.milavia.tv.fsnet.rest.STAT;

public class FSPageReporter {

    private static String fr;
    private static boolean mFindMore;
    public void repotrPage(String to, String args, Context context) {
        STAT.instance().reportPage(args, to, fr, context);
        fr = to;
    }

    public void resumeFr(String fr) {
        FSPageReporter.fr = fr;
    }

    /**
     * @param b true 发现页更多 其它 同关注
     */
    public void setConcernMorePosition(boolean b) {
        mFindMore = b;
    }
    /**
     * Sets the previous page to "more" or "subscribe", depending on the flag last passed to
     * setConcernMorePosition.
     */
    public void resumeConcern() {
        if (mFindMore) {
            fr = "more";
        } else {
            fr = "subscribe";
        }
    }

}
