/*
 * Static helpers for the download location and free storage. The download path comes from
 * FSDirManager's cache path. The storage root is cut from that path, and the low-space check
 * compares free megabytes at that root with a limit.
 */
package com.milavia.tv.fscommon.util;

import android.os.Environment;

import com.milavia.tv.fscommon.config.FSDirManager;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class DownloadHelper {
	private static final String SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
	public static final String SAVE_FILE_PATH_DIRECTORY = DownloadHelper.SDCARD_PATH + File.separator + "obrilor";

	public static String getDownloadPath() {
		// Removes the CACHE_DOWNLOAD subpath text from the full cache path, leaving the directory
		// above it. String.replace removes every occurrence.
		return FSDirManager.instance().getCachePath(FSDirManager.CacheDir.CACHE_DOWNLOAD)
				.replace(FSDirManager.CacheDir.CACHE_DOWNLOAD.getPath(), "");
	}

	/**
	 * The argument is treated as a local file path. File.length returns 0 when no such file
	 * exists.
	 */
	public static long getDownloadedFileSize(String url) {
		try {
			File f = new File(url);
			return f.length();
		} catch (Exception e) {
			return 0;
		}
	}

	public static String StringFilter(String str)  
			throws PatternSyntaxException {
		// This character class holds ASCII and full-width punctuation. Every match is deleted and
		// the result trimmed, so "a&b (c)" becomes "ab c".
		String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		return m.replaceAll("").trim();  
	} 

	public static double getSdcardStorage(String path) {
		return (FSDevice.FileSystem.getAvailableSize(path)/1024/1024);	//MB
	}

	public static double getSdUsedStorage(String path) {
		return ((FSDevice.FileSystem.getTotalSize(path)-
				FSDevice.FileSystem.getAvailableSize(path))/1024/1024);		//MB
	}

	public static boolean isSdCardNoSpace() {
		// Uses a default limit of 50 MB.
		return isSdCardNoSpace(50);
	}

	public static boolean isSdCardNoSpace(int limitSize) {
		double nSdcardStorage = getSdcardStorage(getSdcardRootPath());
		return (nSdcardStorage < limitSize);// MByte
	}

	public static String getSdcardRootPath() {
		String dir = getDownloadPath();
		// Everything before the ROOT work directory name is returned as the root. If that name is
		// absent, the whole download path is returned.
		int index = dir.indexOf("/" + FSDirManager.instance().getWorkPath(FSDirManager.WorkDir.ROOT));
		if (index < 0) {
			return dir;
		}
		return dir.substring(0, index);
	}
}
