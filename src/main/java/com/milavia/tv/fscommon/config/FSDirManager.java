/*
 * Resolves the app's directory layout, creates it on demand, and publishes finished videos to the
 * shared video collection. init(Context) must run first because it fills the four roots workDir,
 * outDowbnloadWorkDir, cacheDir and medaiDir. Until then every path getter returns an empty
 * string, except for WorkDir.UPDATE. getWorkPath, getCachePath and getMediaPath append an enum's
 * relative suffix to the matching root and call FSDir.createDirs on both the root and the result.
 * They log a failed creation and still return the path. saveMediaToDB builds a row with
 * getVideoContentValues, inserts it through the ContentResolver and streams the file's bytes into
 * the Uri that the insert returns.
 */
package com.milavia.tv.fscommon.config;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;
import android.provider.MediaStore;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSDir;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * app 目录是一种结构化的统一目录， workMode代表工作目录(app的功能目录)， cacheMode代表存放缓存的目录
 */
public class FSDirManager{
	
	private final String TAG = "FSDirManager";
	
	/**
	 * Suffixes under the internal files directory. ROOT's empty suffix yields the root itself.
	 * UPDATE's suffix is never appended, because getWorkPath maps that constant to the downloads
	 * root instead.
	 */
	public static enum WorkDir{
		ROOT("") ,		
		AD("/ad"),
		AD_APK("/ad/apk"),
		AD_IMG("/ad/img"),
		AD_VIDEO("/ad/video"),
		AD_OTHER("/ad/other"),
		DUMP_APP("/dump/app"), 
		LOG("/log"), 
		CONFIG("/config") ,
		UPDATE("/update"),
		THUMBNAILS("/local/thumbnails");
		
		private String path ;
		private WorkDir(String path){
			this.path = path ;
		}
		
		public String getPath(){
			return path ;
		}
	}
	
	/**
	 * Suffixes that getCachePath appends to the app cache directory.
	 */
	public static enum CacheDir{		
		VIDEO_EDIT_ASSETS("/edit_assets") ,		
		VIDEO_EDIT_CONFIG_ASSETS("/edit_config_assets") ,
		CACHE_DOWNLOAD("/cache_download") ,
		CACHE_VIDEO_PLAY("/cache_video_play") ,
		CACHE_NET("/cache_net"),
		MUSIC_ASSETS("/music_assets"),
		PASTER_ASSETS("/paster_assets"),
		FONT_ASSETS("/font_assets") ,
		VIDEO_CLIP("/video_clip") ,
		FACE_ASSETS("/face_assets") ,
		CACHE_IMAGE("/image_cache"), 
		NORMAL_ASSETS("/normal_assets") ;			
		
		private String path ;
		private CacheDir(String path){
			this.path = path ;
		}
		
		public String getPath(){
			return path ;
		}
	}
	
	/**
	 * Both constants carry "/", so getMediaPath returns the same DCIM path with a trailing slash
	 * for either one.
	 */
	public static enum MediaDir{		
		ORI_VIDEO("/") ,
		COMPOSE_VIDEO("/");
		
		private String path ;
		private MediaDir(String path){
			this.path = path ;
		}
		
		public String getPath(){
			return this.path ;
		}		
	}
	
	/**
	 * Set lazily by instance(). Being volatile lets the double-checked lock hand other threads a
	 * fully constructed object.
	 */
	private static volatile FSDirManager _instance = null ;	
	/**
	 * The roots stay null until init, and a null root makes the matching getter return an empty
	 * string.
	 */
	private String workDir = null ;
	/**
	 * Downloads directory on external app storage, or the internal files directory when that is
	 * unavailable. Only WorkDir.UPDATE resolves to it.
	 */
	private String outDowbnloadWorkDir = null;
	private String cacheDir = null ;
	private String medaiDir = null ;
	
	private FSDirManager(){			
		
	}
	
	public static FSDirManager instance(){
		if(_instance == null){
			synchronized(FSDirManager.class){
				if(_instance == null){
					_instance = new FSDirManager();
				}
			}
		}
		
		return _instance ;
	}
	
	/**
	 * Each step sets only its own field, so their order doesn't matter, and a second init call
	 * simply overwrites the roots.
	 */
	public void init(Context ctx){
		initWorkDir(ctx);
		initCacheDir(ctx);
		initMediaDir(ctx);
	}
	
	/**
	 * 获得某个子目录, 如果没有则自动创建一个
	 */
	public String getWorkPath(WorkDir wd){
		String path = "" ;
		// UPDATE returns the downloads root as it is: no directory is created, and before init the
		// result is null rather than empty.
		if(wd == WorkDir.UPDATE){
			path = outDowbnloadWorkDir;
		}
		else if(workDir != null){
			boolean ret = FSDir.createDirs(workDir);
			if(!ret){
				FSLogcat.e(TAG, "create work directory: " + workDir + " failed!") ;
			}
			
			// Example: with workDir ".../files", WorkDir.AD_IMG gives ".../files/ad/img". A failed
			// creation is only logged, so the caller gets the path regardless.
			path = workDir + wd.getPath() ;
			ret = FSDir.createDirs(path) ;
			if(!ret){
				FSLogcat.e(TAG, "create directory: " + path + " failed!") ;
			}
		}		
		
		return path ;		
	}
	
	/**
	 * 得到某个子目录的绝对路径, 如果没有则自动创建一个
	 */
	public String getCachePath(CacheDir cd){
		String path = "" ;		
		if(cacheDir != null){
			boolean ret = FSDir.createDirs(cacheDir);
			if(!ret){
				FSLogcat.e(TAG, "create work directory: " + cacheDir + " failed!") ;
			}
			
			path = cacheDir + cd.getPath() ;			
			ret = FSDir.createDirs(path) ;
			if(!ret){
				FSLogcat.e(TAG, "create directory: " + path + " failed!") ;
			}
		}
		
		return path ;
		
	}

	

	public String getMediaPath(MediaDir md){
		String path = "" ;		
		if(medaiDir != null){
			boolean ret = FSDir.createDirs(medaiDir);
			if(!ret){
				FSLogcat.e(TAG, "create work directory: " + medaiDir + " failed!") ;
			}
			
			path = medaiDir + md.getPath() ;			
			ret = FSDir.createDirs(path) ;
			if(!ret){
				FSLogcat.e(TAG, "create directory: " + path + " failed!") ;
			}
		}
		
		return path ;
		
	}
	
	private boolean initWorkDir(Context ctx){
		workDir = ctx.getFilesDir().getAbsolutePath();
		// getExternalFilesDir returns null when shared storage is not available, hence the
		// fallback to internal storage.
		File outPath = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		if(outPath == null){
			outPath = ctx.getFilesDir();
		}
		outDowbnloadWorkDir = outPath.getAbsolutePath();
		return true;
	}
	
	private boolean initCacheDir(Context ctx){		
		cacheDir = ctx.getCacheDir().getAbsolutePath() ;
		return true;
	}
	
	private boolean initMediaDir(Context ctx){
		// Unlike the other roots, this one is in shared public storage rather than app-private
		// storage.
		medaiDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
		return true ;
	}
		
	/**
	 * The name has no extension, and uniqueness rests on the millisecond clock, so two calls
	 * within the same millisecond return the same name.
	 */
	public String getOriMediaName(){
		return  "VICEO_" + 
				System.currentTimeMillis() ;
	}
	
	public String getComposedMediaName(){
		return  "VICEO_Compose_" + 
				System.currentTimeMillis() ;
	}

	public void saveMediaToDB(Context ctx , String fullPath){
		File file = new File(fullPath);
		// A missing file returns silently: no row is inserted and nothing is logged.
		if(!file.exists()){
			return ;
		}
		
		ContentResolver resolver = ctx.getContentResolver(); 
		ContentValues contentValues_video = getVideoContentValues(file, System.currentTimeMillis()); 
			
		//execute insert video info into media sqlite, then write the video through the Uri it returns
		try (Source in = Okio.source(file); BufferedSink out = Okio.buffer(Okio.sink(resolver.openOutputStream(resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues_video))))) {
			// writeAll copies until the source is exhausted. Try-with-resources then closes the
			// sink, which flushes its buffer, before it closes the source.
			out.writeAll(in);
		} catch (IOException e) {
			// If the copy fails, the inserted row is left in place and only this log line records
			// the failure.
			FSLogcat.e(TAG, "save media: " + fullPath + " failed!") ;
		}
	}
	
	/**
	 * DATE_TAKEN gets dateTakenMillis in milliseconds; the added and modified dates get it in seconds. MIME type is always video/mp4 (the composed
	 * file's type) whatever the file holds, and size is read at call time.
	 */
	public ContentValues getVideoContentValues(File videoFile,long dateTakenMillis){
		ContentValues values = new ContentValues();
		values.put(MediaStore.Video.Media.TITLE, videoFile.getName());
		values.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.getName());
		values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
		values.put(MediaStore.Video.Media.DATE_TAKEN, Long.valueOf(dateTakenMillis));
		// Example: 1500000001999 ms stores 1500000001 here and in DATE_ADDED, because integer
		// division truncates.
		values.put(MediaStore.Video.Media.DATE_MODIFIED, Long.valueOf(dateTakenMillis / 1000));
		values.put(MediaStore.Video.Media.DATE_ADDED, Long.valueOf(dateTakenMillis / 1000));
		values.put(MediaStore.Video.Media.SIZE, Long.valueOf(videoFile.length()));
		return values;
	}
	
}
