/*
 * Runs a splash screen that opens the main screen after one second and then closes itself. While
 * it waits, it copies assets on a background thread, shows a logo chosen by channel, reports the
 * boot and requests a play URL. The delayed message posted in onCreate is what drives the
 * hand-off; the handler starts MainActivity and finishes this screen. Back and menu keys are
 * swallowed, so the splash can only end through that message.
 */
package com.milavia.tv.viceo.activity;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.milavia.tv.fscommon.appinfo.FSAppInfo;
import com.milavia.tv.fsnet.entity.vod.VodPlayInfoEntity;
import com.milavia.tv.fsnet.rest.FSReport;
import com.milavia.tv.fsnet.rest.Vod;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.utils.Common;

import java.io.InputStream;

public class StartActivity extends BaseActivity {

	/**
	 * Delay in milliseconds before the hand-off; 1000 means one second after onCreate.
	 */
	private final int JUMP_TO_MAIN_DELAY = 1000;
	private final int MSG_JUMP_TO_MAIN = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// BaseActivity sets the no-title window and full screen (below) before its setContentView.
		super.onCreate(savedInstanceState);

		// The jump is scheduled before the asset copy starts. The copy runs on a background thread
		// and nothing waits for it, so the main screen can open before copying ends.
		mDelayHandler.sendEmptyMessageDelayed(MSG_JUMP_TO_MAIN,
				JUMP_TO_MAIN_DELAY);
		copyAssets();
		initCPLogo();
		
		FSReport.instance().reportBoot("yes", 1);
		
		Vod.instance().getPlayUrl("videoID", "ks", "KI", "st", new FSSubscriber<VodPlayInfoEntity>() {

			@Override
			public void onSuccess(VodPlayInfoEntity response) {
			}
			@Override
			public void onFailed(Throwable throwable) {

			}
		});
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_start;
	}

	@Override
	protected void initView() {
	}

	@Override
	protected boolean setEnableImmersionBar() {
		return false;
	}

	@Override
	protected boolean setEnableRequestWindowFeatureNoTitle() {
		return true;
	}

	@Override
	protected boolean setEnableFullScreen() {
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes back and menu, so the user cannot leave or open a menu during
		// the wait. Every other key gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Created while the activity is constructed, so it is bound to that thread's looper.
	 * handleMessage therefore runs on the UI thread, where starting an activity and finishing are
	 * allowed. Finishing drops the splash from the back stack, so pressing back on the main screen
	 * does not return here.
	 */
	private Handler mDelayHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_JUMP_TO_MAIN:
					MainActivity.start(StartActivity.this);
					StartActivity.this.finish();
					break;
			}
		}
	};

	private void copyAssets () {
		new AsyncTask<Object, Object, Object>() {

			@Override
			protected Object doInBackground(Object[] params) {
				Common.copyAll(StartActivity.this, null);
				return null;
			}

			@Override
			protected void onPostExecute(Object o) {
			}
		}.execute();

	}

	private void initCPLogo () {
		AssetManager assetManager = getAssets();
		try {
			// The asset name is built from the channel id; for example, channel 12 gives
			// "cp_logo_12.png". If no such asset exists, open throws, the catch below logs it, and
			// the logo view keeps its layout default.
			InputStream in = assetManager.open("cp_logo_" + FSAppInfo.CHANNEL_ID + ".png");
			Bitmap bmp = BitmapFactory.decodeStream(in);
			in.close();
			ImageView imageView = (ImageView) findViewById(R.id.cp_logo);
			imageView.setImageBitmap(bmp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
