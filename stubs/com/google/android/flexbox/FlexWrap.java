// Stand-in for flexbox 1.0's FlexWrap (com.google.android.flexbox): the value this app passes for how lines are formed; WRAP starts a new line when an item no longer fits.
package com.google.android.flexbox;

public final class FlexWrap {

    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
