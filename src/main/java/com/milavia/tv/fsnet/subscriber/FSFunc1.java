package com.milavia.tv.fsnet.subscriber;

import io.reactivex.functions.Function;

/**
 * Identity mapper that passes each item through unchanged; EntityBase here is a type variable, not
 * a concrete class.
 */
public class FSFunc1<EntityBase, T> implements Function<EntityBase, EntityBase> {
    
    @Override
    public EntityBase apply(EntityBase entity) {
        return entity;
    }
    
}
