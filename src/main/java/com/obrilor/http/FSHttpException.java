package com.obrilor.http;

/**
 * A request of the http layer could not be built or run.
 */
public class FSHttpException extends Exception {

    private static final long serialVersionUID = 1L;

    public FSHttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
