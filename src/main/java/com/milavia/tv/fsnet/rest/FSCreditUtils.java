/*
 * Holds the credit task name constants. creditTasks forwards the caller's context, uid, token and
 * subscriber unchanged to PC.instance().creditTasks.
 */
package com.milavia.tv.fsnet.rest;

import android.content.Context;
import android.widget.Toast;

import com.milavia.tv.fsnet.subscriber.FSSubscriber;

public class FSCreditUtils {
	/**
	 * Compare these with equals rather than ==, since strings read from elsewhere are distinct
	 * objects.
	 */
	public static final String CREDIT_REGISTER = "register";
	public static final String CREDIT_LOGIN = "login";
	public static final String CREDIT_OPEN = "open";
	public static final String CREDIT_SUBSCRIBE = "subscribe";
	public static final String CREDIT_SHARE = "share";
	public static final String CREDIT_DOWNLOAD = "download";
	public static final String CREDIT_COMMENT = "comment";
	public static final String CREDIT_PICK = "pick";
	public static final String CREDIT_LIKE = "like";
	public static final String CREDIT_PLAY = "play";
	public static final String CREDIT_PUSH = "push";
	
	private static FSCreditUtils _instance;
	public static FSCreditUtils instance(){
		return _instance == null?new FSCreditUtils():_instance;
	}
	
	public FSCreditUtils() {
		
	}

	public void reportCredit(Context context, String fudid, String uid, String token) {
	}
	
	private void showCreditToast(Context context, String str) {
		// Uses the application context so the toast does not keep the passed Activity or view
		// context referenced while it shows.
		Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
	}
	
	public void creditTasks(Context context, String uid, String token, FSSubscriber subscriber) {
		PC.instance().creditTasks(context, uid, token, subscriber);
	}
}
