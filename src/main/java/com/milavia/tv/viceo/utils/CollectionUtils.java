package com.milavia.tv.viceo.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Collection and map checks shared by the list screens and the ad parameters.
 */
public class CollectionUtils {

    /**
     * True for a null collection as well as for an empty one.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * True for a null map as well as for an empty one.
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
