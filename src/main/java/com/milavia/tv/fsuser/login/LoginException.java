/*
 * Login-specific exception with no behaviour of its own: each constructor passes an int error
 * code, plus an optional detail message and/or cause, unchanged to UserException.
 */
package com.milavia.tv.fsuser.login;

import com.milavia.tv.fsuser.UserException;

/**
 * <p>LoginException</p>
 * <p>登录异常类</p>
 *
 */
public class LoginException extends UserException {

    private static final long serialVersionUID = -7800042438589440906L;
    
    public LoginException(int code) {
        super(code);
    }

    public LoginException(int code, String detailMessage) {
        super(code, detailMessage);
    }

    public LoginException(int code, Throwable throwable) {
        super(code, throwable);
    }

    public LoginException(int code, String detailMessage, Throwable throwable) {
        super(code, detailMessage, throwable);
    }

}
