/*
 * Message type with no fields, so its class alone carries the request.
 */
package com.milavia.tv.viceo.filter;

public class DeleteLastAnimationFilter {
    public DeleteLastAnimationFilter(){
    }
}
