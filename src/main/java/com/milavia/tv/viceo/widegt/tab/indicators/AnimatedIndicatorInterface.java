/*
 * Contract for an indicator animated by play time within a duration: callers supply six int values
 * and a play time, set the color and height, then draw onto a canvas.
 */
package com.milavia.tv.viceo.widegt.tab.indicators;

import android.graphics.Canvas;
import android.support.annotation.ColorInt;

/**
 * Interface of all {@link AnimatedTabLayout} indicators.
 *
 *
 */
public interface AnimatedIndicatorInterface {

    /**
     * Default length returned by implementations that do not set their own duration.
     */
    long DEFAULT_DURATION = 500;

    void setCurrentPlayTime(long playtime);

    void setIntValues(int first,int second,int third,int four,int five,int six);

    void draw(Canvas canvas);

    void setSelectedTabIndicatorColor(@ColorInt int selectedTabIndicatorColor);

    void setSelectedTabIndicatorHeight(int selectedTabIndicatorHeight);

    long getDuration();
}
