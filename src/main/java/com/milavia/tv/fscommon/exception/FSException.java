/*
 * Base checked exception that pairs the usual message and cause with an integer code. Constructors
 * without a code parameter leave it at 0, and setCode can change it after creation.
 */
package com.milavia.tv.fscommon.exception;

public class FSException extends Exception {

	private static final long serialVersionUID = 5817088488003755234L;

	/** 代码 */
	private int code;

	public FSException() {
		super();
	}

	public FSException(String detailMessage) {
		super(detailMessage);
	}

	public FSException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public FSException(Throwable throwable) {
		super(throwable);
	}

	/**
	 * Only the code is set here; the message and cause stay null.
	 */
	public FSException(int code) {
		this.setCode(code);
	}

	public FSException(int code, String detailMessage) {
		super(detailMessage);
		this.setCode(code);
	}

	public FSException(int code, String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
		this.setCode(code);
	}

	public FSException(int code, Throwable throwable) {
		super(throwable);
		this.setCode(code);
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

}
