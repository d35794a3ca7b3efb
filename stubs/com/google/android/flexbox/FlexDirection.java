// Stand-in for flexbox 1.0's FlexDirection (com.google.android.flexbox): the value this app passes for the main axis; ROW lays items left to right.
package com.google.android.flexbox;

public final class FlexDirection {

    public static final int ROW = 0;

    private FlexDirection() {
    }
}
