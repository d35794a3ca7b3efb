package com.milavia.tv.fscommon.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * File helpers (java.io).
 */
public class FSFile {

	/**
	 * Reads the last count bytes of a file (all of it when it is shorter).
	 */
	public static byte[] readFromLastPostion(File file, int count) throws IOException {
		RandomAccessFile raf = new RandomAccessFile(file, "r");
		try {
			long length = raf.length();
			int n = (int) Math.min(count, length);
			byte[] buffer = new byte[n];
			raf.seek(length - n);
			raf.readFully(buffer);
			return buffer;
		} finally {
			raf.close();
		}
	}
}
