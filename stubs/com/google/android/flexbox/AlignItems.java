// Stand-in for flexbox 1.0's AlignItems (com.google.android.flexbox): the value this app passes for the cross axis; STRETCH gives every item of a line the line's height.
package com.google.android.flexbox;

public final class AlignItems {

    public static final int STRETCH = 4;

    private AlignItems() {
    }
}
