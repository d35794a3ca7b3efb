/*
 * Message naming which filter tab was clicked, where position 0 means color filters and 1 means
 * animation filters.
 */
package com.milavia.tv.viceo.filter;

public class FilterTabClick {

    private int     position;
    public static final int POSITION_COLOR_FILTER = 0;
    public static final int POSITION_ANIMATION_FILTER = 1;

    public FilterTabClick(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
