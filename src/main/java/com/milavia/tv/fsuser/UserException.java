/*
 * Checked exception that pairs the usual message and cause with an integer code. The auth classes
 * fill that code from UserConstants, so callers can branch on getCode() instead of parsing text.
 */
package com.milavia.tv.fsuser;

/**
 * Exception for User.
 */
public class UserException extends Exception {

    private static final long serialVersionUID = -352283685397327747L;



    /**
     * Set once per construction: each constructor calls the private setCode, and nothing else
     * writes it.
     */
    private int code;

    public UserException(int code) {
        super();
        setCode(code);

    }

    public UserException(int code, String message) {
        super(message);
        setCode(code);
    }

    public UserException(int code, Throwable cause) {
        super(cause);
        setCode(code);
    }

    public UserException(int code, String message, Throwable cause) {
        super(message, cause);
        setCode(code);
    }

    private void setCode(int code) {
        this.code = code;

    }

    public int getCode() {
        return code;
    }
}
