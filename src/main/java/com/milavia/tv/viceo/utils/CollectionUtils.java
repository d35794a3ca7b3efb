package com.milavia.tv.viceo.utils;

import java.util.Collection;

/**
 * Collection checks shared by the list screens.
 */
public class CollectionUtils {

    /**
     * True for a null collection as well as for an empty one.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
