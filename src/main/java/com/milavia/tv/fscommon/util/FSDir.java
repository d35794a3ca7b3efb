/*
 * Creates, checks, prunes and copies filesystem paths through static helpers that keep no state.
 * The clear overloads delete the direct children of a directory, filtered by an optional
 * whole-name regex and an optional minimum age. copy rebuilds a file or directory tree inside a
 * target directory, recursing through createDirs. Errors are logged, printed or swallowed, so a
 * partly finished clear or copy still returns normally.
 */
package com.milavia.tv.fscommon.util;

import com.milavia.tv.fscommon.log.FSLogcat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FSDir {
	private static final String TAG = "FSDir";

	/**
	 * 创建存储路径
	 * 
	 */
	public static boolean createDirs(String path) {
		// Returns true whenever anything already exists at the path, even a plain file; otherwise
		// it returns the result of mkdirs, which also creates missing parents.
		File dir = new File(path);
		if (!dir.exists()) {
			return dir.mkdirs();
		}
		return true;
	}

	/**
	 * 创建存储目录
	 * 
	 */
	public static boolean createDirs(File dir) {
		if (!dir.exists()) {
			return dir.mkdirs();
		}
		return true;
	}

	/**
	 * 根据正则表达式匹配删除路径下的文件或目录
	 * 
	 * @param path
	 *            路径
	 * @param regex
	 *            正则表达式
	 */
	public static void clear(String path, String regex) {
		try {
			final File d = new File(path);

			// Only direct children are visited. listFiles returns null for a missing path or a
			// non-directory, and then nothing is deleted.
			File[] files = d.listFiles();
			// 删除文件
			if (files != null) {
				for (File f : files) {
					// matches needs the whole name to fit, so ".*\\.tmp" deletes "a.tmp" but not
					// "a.tmp.bak". A null regex deletes every child. A non-empty subdirectory
					// stays because delete fails on it.
					if (regex != null) {
						// 如果正则不为空，则根据正则删除文件
						if (f.getName().matches(regex)) {
							f.delete();
						}
					} else {
						// 如果正则为空，则删除该目录下所有文件
						f.delete();
					}

				}
			}
		} catch (Exception e) {
			FSLogcat.e(TAG, e.getMessage());
		}
	}

	/**
	 * 根据正则表达式匹配删除路径下的文件或目录
	 * 
	 * @param path
	 *            路径
	 * @param regex
	 *            正则表达式
	 * @param threshold
	 *            阀值，文件最后修改时间距离当前时间的时间长度，参数为ms
	 */
	public static void clear(String path, String regex, long threshold) {
		try {
			final File d = new File(path);

			File[] files = d.listFiles();
			// 删除文件
			if (files != null) {
				for (File f : files) {
					if (regex != null) {
						// 如果正则不为空，则根据正则删除文件
						if (f.getName().matches(regex)) {
							// An entry goes only when it is older than threshold milliseconds; a
							// threshold of 3600000 keeps anything modified within the last hour.
							if (System.currentTimeMillis() - f.lastModified() > threshold) {
								f.delete();
							}
						}
					} else {
						// 如果正则为空，则删除该目录下所有文件
						if (System.currentTimeMillis() - f.lastModified() > threshold) {
							f.delete();
						}
					}
				}
			}
		} catch (Exception e) {
			FSLogcat.e(TAG, e.getMessage());
		}
	}

	/**
	 * 目录是否存在
	 * 
	 * @param path
	 *            路径
	 * @return 存在true,不存在false.
	 */
	public static boolean exist(String path) {
		try {
			File file = new File(path);
			return file.exists() && file.isDirectory();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 复制文件或目录
	 * 
	 * @param src
	 *            ，源路径
	 * @param target
	 *            ，目的路径
	 * @param degist
	 *            ,是否覆盖
	 * */
	public static void copy(File src, File target, boolean degist) {
		try {
			if (!src.exists()) {
				return;
			}
			if (!target.exists()) {
				createDirs(target);
			}
			// 如果是目录则递归调用，如果是文件，则进行文件拷贝
			if (src.isDirectory()) {
				// target acts as a parent: copying directory "a" into "/x" creates "/x/a", then
				// recurses into it with the same overwrite flag.
				File targetFile = new File(target.getAbsolutePath() + "/"
						+ src.getName());
				if (!targetFile.exists()) {
					targetFile.mkdirs();
				}
				for (File file : src.listFiles()) {
					copy(file, targetFile, degist);
				}
			} else {
				File targetfile = new File(target + "/" + src.getName());
				// With degist true, an existing file is deleted and rewritten; with false, it is
				// left as is and this file is skipped.
				if (targetfile.exists()) {
					if (degist) {
						// 如果已经存在则删除之后重新写入
						targetfile.delete();
					} else {
						// 不覆盖
						return;
					}
				}
				InputStream in = null;
				OutputStream out = null;
				try {
					in = new FileInputStream(src);
					out = new FileOutputStream(targetfile);
					byte[] buffer = new byte[16 * 1024];
					int length;
					// Data moves through a 16 KB buffer until read returns -1. A read or write
					// exception is swallowed, which can leave a partly written target.
					while ((length = (in.read(buffer))) > 0) {
						out.write(buffer, 0, length);
					}
				} catch (Exception e) {
				} finally {
					try {
						if (in != null)
							in.close();
						if (out != null)
							out.close();
					} catch (Exception e) {
					}
				}
			}
		} catch (Exception e) {
		}
	}
}
