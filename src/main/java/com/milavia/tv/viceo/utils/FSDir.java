/*
 * Filesystem helpers that create directory trees, delete the direct children of a directory
 * (filtered by a regex and optionally by age), test for a directory, copy files or whole
 * directories, and turn a media Uri into a filesystem path. Path lookup starts in
 * getRealPathFromUri, which picks a branch by SDK level. The newer branch sorts document Uris by
 * provider authority and builds a MediaStore or downloads query. Both branches end in
 * getDataColumn, which reads the DATA column of the first row the query returns.
 */
package com.milavia.tv.viceo.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.milavia.tv.fscommon.log.FSLogcat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FSDir {
    private static final String TAG = "FSDir";

    /**
     * create dirs
     * @param dir
     * @return if succ or dir exist
     */
    public static boolean createDirs(String dir) {
        // Only exists() is checked, so an existing path counts as success whether it is a file or
        // a directory; otherwise the result is whatever mkdirs reports.
        File fdir = new File(dir);
        if (!fdir.exists()) {
            return fdir.mkdirs();
        } else {
            return true;
        }
    }

    /**
     * Same rule as the String overload, for a File the caller already holds.
     */
    public static boolean createDirs(File fdir) {
        if (!fdir.exists()) {
            return fdir.mkdirs();
        } else {
            return true;
        }
    }


    /**
     * filter
     * @param father not must dir
     * @param regex can be null
     * @param minute age threshold in milliseconds; only older files are deleted
     */
    public static void clear(String father, String regex, long minute) {
        // Only direct children are visited, not subdirectories. listFiles gives null when father
        // is not a readable directory, and the method then returns quietly. The regex has to match
        // the whole name because String.matches is used. Example: with minute = 60000, a file last
        // modified 90 s ago has an age of 90000, which is greater than 60000, so it is deleted.
        // The result of delete is ignored, and a non-empty directory stays in place.
        try {
            File fFather = new File(father);
            File[] fs = fFather.listFiles();
            if (fs == null) {
                return;
            }
            for (File f : fs) {
                if (regex != null) {
                    if (f.getName().matches(regex)) {
                        if (System.currentTimeMillis() - f.lastModified() > minute) {
                            f.delete();
                        }
                    }
                } else {
                    if (System.currentTimeMillis() - f.lastModified() > minute) {
                        f.delete();
                    }
                }
            }
        } catch (Exception e) {
            FSLogcat.e(TAG, e.getMessage());
        }
    }

    /**
     * Same traversal as the age-based overload but without the age test; a null regex deletes
     * every direct child.
     */
    public static void clear(String father, String regex) {
        try {
            File fFather = new File(father);
            File[] fs = fFather.listFiles();
            if (fs == null) {
                return;
            }
            for (File f : fs) {
                if (regex != null) {
                    if (f.getName().matches(regex)) {
                        f.delete();
                    }
                } else {
                    f.delete();
                }
            }
        } catch (Exception e) {
            FSLogcat.e(TAG, e.getMessage());
        }
    }


    public static boolean exist(String dir) {
        try {
            File f = new File(dir);
            // True only when the path exists and is a directory, so a plain file at that path
            // gives false.
            return f.exists() && f.isDirectory();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * src ends up inside desDir under its own name, and directories are recreated level by level
     * through recursion. Any failure is swallowed, so the caller cannot tell a partial copy from a
     * complete one.
     */
    public static void copy(File src, File desDir) {
        try {
            if (!src.exists()) {
                return;
            }
            if (!desDir.exists()) {
                createDirs(desDir);
            }
            if (src.isDirectory()) {
                File des = new File(desDir, src.getName());
                if (!des.exists()) {
                    des.mkdirs();
                }
                File[] children = src.listFiles();
                for (File f : children) {
                    copy(f, des);
                }
            } else {
                InputStream is = null;
                OutputStream fos = null;
                try {
                    is = new FileInputStream(src);
                    fos = new FileOutputStream(new File(desDir, src.getName()));
                    // The data is streamed in 16 KiB chunks until read reports no more bytes.
                    byte[] buffer = new byte[16 * 1024];
                    int r = 0;
                    while((r = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, r);
                    }
                    is.close();
                    fos.close();
                } catch (Exception e) {

                } finally {
                    // The finally block closes both streams even when opening or the copy loop
                    // throws partway.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (Exception e){

                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /***
     * 根据URI获取文件的真实路径
     *
     * @param context
     *            上下文
     * @param contentUri
     *            内容提供者URI
     * @return 文件的真实路径
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // KITKAT is API 19, the level at which document Uris and DocumentsContract first appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getRealPathFromUriAboveApi19(context, contentUri);
        } else {
            return getRealPathFromUriBelowAPI19(context, contentUri);
        }
    }

    // 适配api19以下(不包括api19),根据uri获取图片的绝对路径
    //URI：content://media/external/images/media/105519
    private static String getRealPathFromUriBelowAPI19(Context context, Uri uri) {
        // Before API 19 the Uri is queried as given, with no selection.
        return getDataColumn(context, uri, null, null);
    }

    // 适配api19以上,根据uri获取图片的绝对路径
    @SuppressLint("NewApi")
    private static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        String filePath = null;
        // For document Uris, the document id decides which table is queried. A document from any
        // provider other than media or downloads leaves filePath null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的 uri, 则通过document id处理
            String documentId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) {
                // 使用':'分割
                String id = documentId.split(":")[1];
                String type = documentId.split(":")[0];
                Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(type)) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // _ID comes from BaseColumns, so the same "_id=?" selection also works against the
                // video and audio tables.
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {
                        id
                };
                filePath = getDataColumn(context,
                        mediaUri,
                        selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) {
                // A downloads document id that is not numeric gives a null path.
                try {
                    // The numeric document id is appended to the public downloads content Uri, and
                    // the DATA column is read from that row.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(documentId));

                    filePath = getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    FSLogcat.e(TAG, e.getMessage());
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 Uri
            filePath = getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // 如果是 file 类型的 Uri,直接获取图片对应的路径
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Projects only the DATA column. It returns that column from the first row, or null when there
     * is no cursor, no row, or any exception. The cursor is always closed in the finally block.
     */
    private static String getDataColumn(
            Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {
                column
        };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);

            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * @param uri
     *            the Uri to check
     * @return Whether the Uri authority is MediaProvider
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri
                .getAuthority());
    }

    /**
     * @param uri
     *            the Uri to check
     * @return Whether the Uri authority is DownloadsProvider
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri
                .getAuthority());
    }

}
