package com.milavia.tv.fsnet.subscriber;

import io.reactivex.functions.Function;

/**
 * Identity mapper that passes each item through unchanged.
 */
public class FSFunc1<E, T> implements Function<E, E> {
    
    @Override
    public E apply(E entity) {
        return entity;
    }
    
}
