/*
 * Loads a native library by name, with a fallback when the platform loader fails. init must run
 * first: it keeps the application context, the installed native library directory, the persisted
 * extraction flag and a private app directory used as the extraction root. loadLibrary tries
 * System.loadLibrary. On failure it reports the miss, extracts matching .so files from the APK
 * into that directory when needed, and loads the extracted file by absolute path through
 * systemLoad. All state is static and shared by every caller.
 */
package com.milavia.tv.fscommon.natives;

import android.content.Context;
import android.os.Build;

import com.milavia.tv.fscommon.config.FSDirManager;
import com.milavia.tv.fscommon.config.FSDirManager.WorkDir;
import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.config.FSPreference.PrefID;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.obrilor.http.FSHttpParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 加载动态库,按先后顺序尝试: 
 * 1.System.loadLibrary()加载
 * 2.如果1执行报错,在未解压过或目标文件不存在时,解压apk中的.so文件到应用私有lib目录下,再执行System.load
 */

public class FSNativeLibraryLoader {
	private final static String TAG = "FSNativeLibraryLoader";
	private static Context mAppContext = null;
	private static String UNZIPDIR;
	private static String mNativeLibrary = "";
	private static boolean mUnzip = false;
	private static final String LIB_FOLDER_NAME = "lib";
	private static final String SHARE_LIB_PREFIX = "lib";
	private static final String SHARE_LIB_SUFFIX = ".so";
	//本地动态库加载异常的上报错误码
	private static final int ALOADERR = 0xFFFFFF7E;// -130
	private static final int ANOTFOUND = 0xFFFFFF81;// -127
	private static final int LOADERR = 0xFFFFFF7F; // -129
	private static final int NOTFOUND = 0xFFFFFF80; // -128

	public static void init(Context context) {
		if (context == null) {
			FSLogcat.d(TAG, "FSNativeLibraryLoader.init null == context");
		}else{
			UNZIPDIR = FSDirManager.instance().getWorkPath(WorkDir.ROOT);
		}
		mAppContext = context.getApplicationContext();
		mNativeLibrary = context.getApplicationInfo().nativeLibraryDir;
		mUnzip = FSPreference.instance().getBoolean(PrefID.PREF_UNZIP_LIB);
		// The extraction root used by loadLibrary comes from this line, a private app directory
		// named lib; loadLibrary nests a further lib folder inside it.
		UNZIPDIR = context.getDir(LIB_FOLDER_NAME, Context.MODE_PRIVATE).getAbsolutePath();
	}
	
	/**
	 * Gathers the path, a stage number (1 from loadLibrary, 2 from systemLoad, 3 when the APK is
	 * missing), the error code and ptype 1 as request parameters.
	 */
	public static void reportLoadFailed(String url, int pos, int err){
		FSHttpParams httpParams = new FSHttpParams();
		httpParams.put("url", url);
		httpParams.put("pos", String.valueOf(pos));
		httpParams.put("err", String.valueOf(err));
		httpParams.put("ptype", String.valueOf(1));
	}
	
	/**
	 * Loads an absolute path and returns false on any Throwable; the reported code tells whether
	 * the file was present (ALOADERR) or absent (ANOTFOUND).
	 */
	private static boolean systemLoad(String lib){
		try{
			System.load(lib);
			FSLogcat.i(TAG, "System.load ok:lib=" + lib);
			return true;
		}catch (Throwable e) {
			if(new File(lib).exists()){
				reportLoadFailed(lib, 2, ALOADERR);
			}else{
				reportLoadFailed(lib, 2, ANOTFOUND);
			}
			FSLogcat.i(TAG, "System.load failed:lib=" + lib);
			return false;
		}
	}
	
	public static boolean loadLibrary(String libName) {
		FSLogcat.i(TAG, "CPU_ABI=" + Build.CPU_ABI + " CPU_ABI2=" + Build.CPU_ABI2);
		boolean ret = false;
		try{
			System.loadLibrary(libName);
			ret = true;
			FSLogcat.i(TAG, "System.loadLibrary ok:lib=" + libName);
		} catch (Throwable e) {
			// Builds the path the installed copy would have, e.g. libName foo gives
			// nativeLibraryDir/libfoo.so, only to choose between LOADERR and NOTFOUND for the
			// report.
			String lib = mNativeLibrary + File.separator;
			lib += SHARE_LIB_PREFIX;
			lib += libName;
			lib += SHARE_LIB_SUFFIX;
			if(new File(lib).exists()){
				reportLoadFailed(lib, 1, LOADERR);
			}else{
				reportLoadFailed(lib, 1, NOTFOUND);
			}
			FSLogcat.i(TAG, "System.loadLibrary failed:libName=" + libName);
			
			//共享目录下执行动态库加载
			String shareLibPath = UNZIPDIR + File.separator + LIB_FOLDER_NAME;
			String shareLibName = SHARE_LIB_PREFIX + libName + SHARE_LIB_SUFFIX;
			
			// For libName foo the extracted file is UNZIPDIR/lib/libfoo.so.
			String unziplib = shareLibPath+File.separator+shareLibName;
			// Extraction reruns when the file is missing, the flag is unset or the APK is newer than
			// the file. It is skipped only when the file exists, is current and the flag is set.
			if(!new File(unziplib).exists() || !mUnzip
					|| new File(unziplib).lastModified() < new File(mAppContext.getPackageResourcePath()).lastModified()){
				try{
					//解压apk
					String mainApk = mAppContext.getPackageResourcePath();
					if (!new File(mainApk).exists()){
						reportLoadFailed(mainApk, 3, NOTFOUND);
						// With no APK there is nothing to extract, so the method returns false
						// without attempting System.load.
						return false;
					}
					UnZipFolder(mainApk, shareLibPath);
					ret	= true;
					// The flag is persisted so later launches skip extraction while the file still
					// exists and is not older than the APK.
					FSPreference.instance().putBoolean(PrefID.PREF_UNZIP_LIB,true);
					mUnzip = true;
				}catch (Exception x) {
					// Any extraction failure ends the call with false, and the flag is not set, so
					// the next call tries to extract again.
					FSLogcat.i(TAG, "unzip apk failed!");
					ret = false;
					return ret;
				}
			}
			// The result comes from this load alone, so the true set after extraction is replaced;
			// when extraction was skipped, the file already on disk is loaded.
			ret = systemLoad(unziplib);
		}
		return ret;
	}
	
	/**
	 * Copies every non-directory entry ending in .so, in any case, from the lib folders of the
	 * device's ABIs into unzipDir with its folders stripped.
	 */
	private static void UnZipFolder(String zipFolder, String unzipDir) throws Exception {
 
		// The archive is read once as a stream; each entry's bytes are read from inZip right after
		// getNextEntry returns it.
		ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFolder));
		try {
		
		File folderNewFile = new File(unzipDir);
		//判断目录是否存在
		if (!folderNewFile.exists()){
			folderNewFile.mkdirs(); //不存在就创建 
		}
		ZipEntry zipEntry;
		String szName = "";		
		// From API 21 all supported ABIs are listed in preference order; older devices give only
		// the primary and secondary ABI.
		List<String> abis = Arrays.asList(Build.VERSION.SDK_INT >= 21 ? Build.SUPPORTED_ABIS : new String[]{Build.CPU_ABI, Build.CPU_ABI2});
		Map<String, Integer> ranks = new HashMap<>();
		while ((zipEntry = inZip.getNextEntry()) != null) {
			szName = zipEntry.getName();
			if (zipEntry.isDirectory()) {
				continue;
			} else {
				String extentsion = null;
				if (null != szName) {
					int index = szName.lastIndexOf('.');
					if (index < 0) {
						continue;
					}
					extentsion = szName.substring(index);
				} else {
					continue;
				}
				if (null != extentsion && extentsion.equalsIgnoreCase(SHARE_LIB_SUFFIX)) {
					//去除目录, 只要文件名
					int index = szName.lastIndexOf('/');
					// Only lib/<abi>/ folders of this device's ABIs are taken; of copies sharing a
					// name, the one for the ABI the device lists first wins.
					int rank = abis.indexOf(szName.startsWith(LIB_FOLDER_NAME + "/") && index > LIB_FOLDER_NAME.length() ? szName.substring(LIB_FOLDER_NAME.length() + 1, index) : null);
					// Example: with abis [arm64-v8a, armeabi-v7a], entry lib/arm64-v8a/libfoo.so
					// has its last slash at 13, yields arm64-v8a and rank 0, and is written as
					// libfoo.so; assets/x.so yields null, rank -1, and is skipped.
					if (index >= 0){
						szName = szName.substring(index+1);
					}
					// A better-ranked copy found later passes this test and overwrites the file
					// already written, since FileOutputStream truncates it, so armeabi-v7a
					// followed by arm64-v8a ends with the arm64-v8a bytes; copies of equal or
					// worse rank are skipped.
					if (rank < 0 || (ranks.containsKey(szName) && ranks.get(szName) <= rank)) {
						continue;
					}
					ranks.put(szName, rank);
					String newFileName = unzipDir + File.separator + szName;
					File file = new File(newFileName);
					file.createNewFile();
					//获取文件的输出流
					FileOutputStream out = new FileOutputStream(file);
					try {
					int len;
					byte[] buffer = new byte[1024*5];
					//读取（字节）字节到缓冲区
					while ((len = inZip.read(buffer)) != -1) {
						//从缓冲区（0）位置写入（字节）字节
						out.write(buffer, 0, len);
						out.flush();
					}
					} finally {
						out.close();
					}
				}
			}
		}
		} finally {
			inZip.close();
		}
	}

}
