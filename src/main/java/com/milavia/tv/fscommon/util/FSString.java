package com.milavia.tv.fscommon.util;

/**
 * String helpers for log lines.
 */
public class FSString {

	/**
	 * Quotes a value for a log line, so an empty or null value stays visible: null gives "null",
	 * "x" gives "[x]".
	 */
	public static String wrap(String value) {
		if (value == null) {
			return "null";
		}
		return "[" + value + "]";
	}
}
