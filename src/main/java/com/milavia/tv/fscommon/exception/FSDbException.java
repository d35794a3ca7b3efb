/*
 * Checked FSException subtype built from a message alone, leaving its code 0.
 */
package com.milavia.tv.fscommon.exception;

public class FSDbException extends FSException {

	private static final long serialVersionUID = -4496821191713799658L;

	public FSDbException(String message) {
		super(message);
	}
}
