/*
 * Callback for an asynchronous result, giving either the data or the error.
 */
package com.milavia.tv.viceo.http;

public interface HttpCallback<T> {

    void onSuccess(T data);

    void onFailure(Throwable throwable);

}
