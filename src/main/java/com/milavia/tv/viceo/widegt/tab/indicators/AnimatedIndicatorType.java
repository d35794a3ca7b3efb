package com.milavia.tv.viceo.widegt.tab.indicators;

/**
 * Enum list of all the types of {@link AnimatedTabLayout} indicators
 */
public enum AnimatedIndicatorType {
    /**
     * Adding or reordering constants changes their ordinal() values.
     */
    DEFAULT_MOVE,
    POINT_MOVE,
    LINE_MOVE,
    POINT_FADE,
    LINE_FADE,
}
