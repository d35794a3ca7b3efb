package com.milavia.tv.fscommon.util;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * Tells media files apart by their file extension.
 */
public class MediaFileUtil {

	public static class MediaFileType {
		public final String mimeType;

		MediaFileType(String mimeType) {
			this.mimeType = mimeType;
		}
	}

	/**
	 * The type of a path by its extension, null when the extension is unknown.
	 */
	public static MediaFileType getFileType(String path) {
		if (path == null) {
			return null;
		}
		int dot = path.lastIndexOf('.');
		if (dot < 0 || dot < path.lastIndexOf('/')) {
			return null;
		}
		String ext = path.substring(dot + 1).toLowerCase(Locale.US);
		String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
		return mime == null ? null : new MediaFileType(mime);
	}

	public static boolean isImageFileType(String path) {
		MediaFileType type = getFileType(path);
		return type != null && type.mimeType.startsWith("image/");
	}
}
