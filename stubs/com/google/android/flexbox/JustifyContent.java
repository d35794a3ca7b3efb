// Stand-in for flexbox 1.0's JustifyContent (com.google.android.flexbox): the value this app passes for the main axis; FLEX_START packs the items of a line at its start.
package com.google.android.flexbox;

public final class JustifyContent {

    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
