package com.milavia.tv.viceo.filter;

/**
 * The message of an animation filter pressed and held: the filter's resource folder. The filter
 * covers the video while it is held.
 */
public class LongClickAnimationFilter {
    private final String mPath;

    public LongClickAnimationFilter(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
