/*
 * Serves two jobs through static members. getIssuesHardcode builds a fixed list of three feedback
 * issues once, each holding a title, an optional tag whitelist, a log level and a reproduce
 * prompt. It caches that list in mIssues and gives the callback public Issue copies that keep only
 * title and prompt. The i, d and e methods drop calls whose tag or message is null and pass the
 * rest to android.util.Log only when DEBUG is true; the Throwable variants also print its stack
 * trace.
 */
package com.milavia.tv.fscommon.log;

import android.util.Log;

import java.util.ArrayList;

/** 
 * <strong>Logcat</strong>
 */
public class FSLogcat {
	
	private static final int MAX_WHITELIST_SIZE = 20;
	private static final String TAG_ENABLE_ALL = "AEFUDWYN";
	
	public interface IssuesCallback {
		public void onSuccess(ArrayList<Issue> issues);
		public void onFailed(String reason);
	}
	
	/**
	 * Public view of an issue; a null title or prompt becomes an empty string, so the getters
	 * never return null.
	 */
	public static class Issue {
		private String mTitle = "";
		private String mReproducePrompt = "";
		public Issue(String title, String reproducePrompt) {
			if (null != title) {
				this.mTitle = title;
			}
			if (null != reproducePrompt) {
				this.mReproducePrompt = reproducePrompt;
			}
		}
		public String getReproducePrompt() {
			return mReproducePrompt;
		}
		public String getTitle() {
			return mTitle;
		}
	}
	
	/**
	 * Internal issue record that also keeps a tag whitelist, null when the issue has none, and a
	 * log level.
	 */
	private static class _Issue {
		private String mTitle = "";
		private ArrayList<String> mTagWhitelist = null;
		private int mAllowedLevel = Log.ERROR;
		private String mReproducePrompt = "";
		private _Issue(String title,
				ArrayList<String> tagWhitelist,
				int level,
				String reproducePrompt) {
			if (null != title) {
				this.mTitle = title;
			}
			this.mTagWhitelist = tagWhitelist;
			this.mAllowedLevel = level;
			if (null != reproducePrompt) {
				this.mReproducePrompt = reproducePrompt;
			}
		}
		private String getTitle() {
			return mTitle;
		}
		private String getReproducePrompt() {
			return mReproducePrompt;
		}
		/**
		 * Trims the whitelist in place to its first 20 tags by removing from the end, so a list of
		 * 23 loses its last 3; if a removal throws, the whitelist becomes null.
		 */
		private ArrayList<String> getTagWhitelist() {
			if (null != mTagWhitelist && mTagWhitelist.size() > MAX_WHITELIST_SIZE) {
				try {
					while (mTagWhitelist.size() > MAX_WHITELIST_SIZE) {
						mTagWhitelist.remove(mTagWhitelist.size() - 1);
					}
				} catch (Exception e) {
					mTagWhitelist = null;
				}
			}
			return mTagWhitelist;
		}
		private int getAllowedLevel() {
			return mAllowedLevel;
		}
	}
	
	/**
	 * Filled on the first getIssuesHardcode call; later calls reuse it without rebuilding.
	 */
	private static ArrayList<_Issue> mIssues = null;
	
	public static void getIssuesHardcode(IssuesCallback callback) {
		if (null != mIssues) {
			// Exceptions thrown by the copy or by the callback are swallowed here and in the build
			// path below.
			try {
				callback.onSuccess(getIssues(mIssues));
			} catch (Exception e) {}
			return;
		}
		try {
			mIssues = new ArrayList<_Issue>();
			ArrayList<String> whiteTags = null;
			
			whiteTags = new ArrayList<String>();
			whiteTags.add("FSDevice");
			whiteTags.add("action");
			whiteTags.add("FeedbackActivity");
			whiteTags.add("sdcard");
			whiteTags.add("SettingActivity");
			mIssues.add(new _Issue("\u6ca1\u6cd5\u7f13\u5b58\u5230SD\u5361", 
					whiteTags, 
					Log.DEBUG, 
					"\u8bf7\u60a8\u586b\u5199\u95ee\u9898\u63cf\u8ff0\u540e\u63d0\u4ea4\uff0c\u5c0f\u98ce\u4f1a\u52aa\u529b\u89e3\u51b3"));
			
			// A new list is created rather than cleared, because the first issue still holds a
			// reference to the previous one.
			whiteTags = new ArrayList<String>();
			whiteTags.add(TAG_ENABLE_ALL);
			mIssues.add(new _Issue("\u5df2\u7ecf\u7f13\u5b58\u7684\u89c6\u9891\u770b\u4e0d\u4e86", 
					whiteTags, 
					Log.DEBUG, 
					null));
			
			mIssues.add(new _Issue("\u5176\u4ed6", 
					null, 
					Log.ERROR, 
					null));
			callback.onSuccess(getIssues(mIssues));
		} catch (Exception e) {}
	}
	
	/**
	 * Copies each internal issue's title and prompt into a new list, leaving out whitelist and
	 * level. A null input gives an empty list, and an exception mid-loop returns the issues copied
	 * so far.
	 */
	private static ArrayList<Issue> getIssues(ArrayList<_Issue> _issues) {
		ArrayList<Issue> ret = new ArrayList<Issue>();
		if (null == _issues) {
			return ret;
		}
		try {
			for (_Issue _issue : _issues) {
				ret.add(new Issue(_issue.getTitle(), 
						_issue.getReproducePrompt()));
			}
		} catch (Exception e) {}
		return ret;
	}
	
	public static boolean isDEBUG() {
		return DEBUG; 
	}
	public static void i(String tag, String msg) {
		// Null tag or message is rejected before DEBUG is checked, so these wrappers never pass
		// null to Log.
		if (tag == null || msg == null) {
			return;
		}
		if (DEBUG) {
			Log.i(tag, msg);
		}
	}
	
	public static void i(String tag, String msg, Throwable t) {
		if (tag == null || msg == null) {
			return;
		}
		if (DEBUG) {
			Log.i(tag, msg);
			// The stack trace goes to standard error through printStackTrace, not into the tagged
			// log line.
			t.printStackTrace();
		}
	}
	
	public static void d(String tag, String msg) {
		if (tag == null || msg == null) {
			return;
		}
		if (DEBUG) {
			Log.d(tag, msg);
		}
	}
	
	public static void d(String tag, String msg, Throwable t) {
		if (tag == null || msg == null) {
			return;
		}
		if (DEBUG) {
			Log.d(tag, msg);
			t.printStackTrace();
		}
	}
	
	public static void e(String tag, String msg) {
		if (tag == null || msg == null) {
			return;
		}
		if (DEBUG) {
			Log.e(tag, msg);
		}
	}
	
	public static void e(String tag, String msg, Throwable t) {
		if (tag == null || msg == null) {
			return;
		}
		if (DEBUG) {
			Log.e(tag, msg);
			t.printStackTrace();
		}
	}

	/** 开发调试信息 */
	private static boolean DEBUG = false;
}
