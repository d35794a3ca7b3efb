package com.obrilor.http;

/**
 * Receives the outcome of an FSHttp request, on FSHttp's worker thread. Exactly one of
 * onSuccess, onFailed and onError ends each request; onRetry may come before.
 */
public abstract class FSHttpHandler {

    /**
     * The server answered 2xx and the body is in response.getLocalFile().
     */
    public abstract void onSuccess(FSHttpRequest request, FSHttpResponse response);

    /**
     * The server answered with another status; nothing was written.
     */
    public abstract void onFailed(FSHttpRequest request, FSHttpResponse response);

    /**
     * The request could not be made or the body could not be stored.
     */
    public abstract void onError(FSHttpRequest request, String error);

    /**
     * A connection failure that is tried again.
     */
    public abstract void onRetry(FSHttpRequest request, String reason);
}
