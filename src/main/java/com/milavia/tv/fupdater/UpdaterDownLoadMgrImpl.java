/*
 * Runs the app-update flow on top of an Updater created in the constructor and wired to this
 * class's check and download callbacks. check records the timing and a weak reference to the
 * calling activity, then starts the check. The check callback stores the result in mEntity and
 * posts showUpdateTip to the main thread. showUpdateTip chooses between an install dialog, a
 * download dialog, or an immediate download on Wi-Fi. download checks free space before
 * delegating; onComplete verifies the APK and either asks first or installs directly, depending on
 * mTrigger. mEntity and mTrigger are shared by the callbacks and both dialog listeners, and
 * UpdateState is notified at each stage.
 */
package com.milavia.tv.fupdater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.DownloadHelper;
import com.milavia.tv.fscommon.util.FSDevice;
import com.milavia.tv.fscommon.util.FSDeviceInfo;
import com.milavia.tv.fscommon.util.FSDigest;
import com.milavia.tv.fscommon.util.FSFile;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.FSUpdateEntity;
import com.obrilor.http.FSHttpParams;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.HashMap;

/**
 * Update manager implementation based on download manager.It supports downloading and
 * installing processes automatically handling.
 */
public class UpdaterDownLoadMgrImpl extends UpdaterBase {

	/**
	 * Static and bound to the main looper, so every instance posts its dialog work onto the UI
	 * thread.
	 */
	private static Handler mHandler = new Handler(Looper.getMainLooper());

	/** tag */
	private static final String TAG = "UpdaterDownLoadMgrImpl"; // 日志TAG

	/** context */
	private Context mContext;

	/** save path */
	private String mSavePath;

	/** check timing */
	private UpdateManager.CheckTiming mCheckTiming = UpdateManager.CheckTiming.onLaunch;

	/** activity */
	private WeakReference<Activity> mWeakActivity;

	/** version check */
	private Updater mUpdater;

	/** entity */
	private FSUpdateEntity mEntity;

	/**
	 * 检查更新
	 */
	private UpdaterCallback.CheckUpdateCallback mCheckCallback = new UpdaterCallback.CheckUpdateCallback() {
		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.milavia.tv.fupdater.UpdaterCallback.CheckUpdateCallback#onSuccess(com
		 * .fun.tv.fsnet.entity.FSUpdateEntity, java.lang.String)
		 */
		@Override
		public void onSuccess(final FSUpdateEntity entity, String url) {
			// A null result leaves mEntity and the update state as they were.
			if (null == entity) {
				FSLogcat.e(TAG, "onSuccess entity is null");
				return;
			}
			FSLogcat.i(TAG, "CheckUpdateCallback Flag:" + entity.getFlag());
			FSLogcat.i(TAG, "CheckUpdateCallback md5:" + entity.getMd5());
			// Kept so later download callbacks and dialog buttons act on this latest result.
			UpdaterDownLoadMgrImpl.this.mEntity = entity;

			// 服务器返回 "none" 表示没有更新
			if (entity.getFlag().equals("none")) {
				FSPreference.instance().putBoolean(
						FSPreference.PrefID.PREF_UPDATE_IS_HAVE, false);
				UpdateState.getInstance().setCurStateAndNotify(
						UpdateState.UpdateStateType.NOUPDATE);
			} else {
				// Any flag other than "none" counts as an update. The state becomes CHECKED and
				// the preference flag is set before the tip is shown.
				UpdateState.getInstance().setCurStateAndNotify(
						UpdateState.UpdateStateType.CHECKED);
				FSPreference.instance().putBoolean(
						FSPreference.PrefID.PREF_UPDATE_IS_HAVE, true);

				// showUpdateTip opens dialogs on the activity, so it is posted to the main thread
				// rather than run on the callback's thread.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						showUpdateTip(entity);
					}
				});
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.milavia.tv.fupdater.UpdaterCallback.CheckUpdateCallback#onError()
		 */
		@Override
		public void onError() {
			FSLogcat.e(TAG, "CheckUpdateCallback onError");
			// Every failed check resets the state to PRECHECK. Checks made on launch fail
			// silently; other timings show a toast chosen by whether a network is available.
			UpdateState.getInstance().setCurStateAndNotify(
					UpdateState.UpdateStateType.PRECHECK);
			if (mCheckTiming == UpdateManager.CheckTiming.onLaunch)
				return;
			if (!FSDevice.Network.isAvailable(mContext))
				ToastUtils.toast(mContext, R.string.update_net_down);
			else
				ToastUtils.toast(mContext, R.string.update_check_failed);
		}
	};

	/**
	 * 下载回调接口
	 */
	private UpdaterCallback.DownloadCallback mDownloadCallback = new UpdaterCallback.DownloadCallback() {

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.milavia.tv.fupdater.UpdaterCallback.DownloadCallback#onComplete(java
		 * .lang.String, java.lang.String)
		 */
		@Override
		public void onComplete(String apkMD5, String apkPath) {
			// Without a stored entity there is no file name or version to act on, so completion is
			// ignored.
			if (mEntity == null) {
				return;
			}

			// A rejected file is reported as code -2, which onError records as an MD5 mismatch.
			if (!isApkExist(mEntity, mSavePath)) {
				mDownloadCallback.onError(-2);
				return;
			}

			HashMap<String, String> info = new HashMap<String, String>();
			String detail = FSDeviceInfo.getOSVersion() + "---"
					+ FSDeviceInfo.getAppVersionName(mContext) + "-->"
					+ mEntity.getVersion() + "---" + mEntity.getName();
			info.put("version", mEntity.getVersion());
			info.put("detail", detail);

			FSLogcat.i(TAG, "onComplete mTrigger :" + mTrigger);
			// TRIGGER_AUTO is set by the Wi-Fi auto-download in showUpdateTip, so the user is asked
			// before installing. TRIGGER_MANUAL is set when the user accepts the download dialog, so
			// install starts directly. Any other value only logs, but the state still becomes DOWNLOADED.
			if (mTrigger == TRIGGER_AUTO) {
				// 当次启动检测到新版本并完成下载,提示是否安装
				popUpInstallTipDialog(mEntity, 1);
			} else if (mTrigger == TRIGGER_MANUAL) {
				// 用户手动触发下载
				install(mEntity, mSavePath);
			} else {
				FSLogcat.e(TAG, "onComplete mTrigger :" + mTrigger);
			}
			// The state becomes DOWNLOADED after the dialog or install has been started, whatever
			// the trigger was.
			UpdateState.getInstance().setCurStateAndNotify(
					UpdateState.UpdateStateType.DOWNLOADED);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.milavia.tv.fupdater.UpdaterCallback.DownloadCallback#onError(int)
		 */
		@Override
		public void onError(int errcode) {
			FSLogcat.e(TAG, "DownloadCallback onError:" + errcode);

			if (mEntity == null) {
				return;
			}
			// Any error that arrives while an entity is known resets the state to PRECHECK.
			UpdateState.getInstance().setCurStateAndNotify(
					UpdateState.UpdateStateType.PRECHECK);

			HashMap<String, String> info = new HashMap<String, String>();
			// In this class, -1 comes from download() when space is short and -2 from onComplete
			// when the file check fails.
			switch (errcode) {
			case -1:
				info.put("errMsg", "SPACE_NOT_ENOUGH");
				break;
			case -2:
				info.put("errMsg", "ND5_NOT_EQUAL");
				String detail = "("
						+ FSDeviceInfo.getOSVersion()
						+ "---"
						+ FSDeviceInfo.getAppVersionName(mContext)
						+ "):";
				// The finished detail has this shape, for a file that exists:
				// (os---app):localMd5(size,lastbytes)->serverMd5->(name,serverSize). When the file
				// is missing, the local part becomes sdcard_na(NA,NA)-> or no_file(NA,NA)->.
				StringBuilder detailBuilder = new StringBuilder(detail);
				FSHttpParams logParams = new FSHttpParams();

				// Looked up as the save directory plus the entity's name, the same location
				// install uses.
				File file = new File(mSavePath, mEntity.getName());
				if (file.exists()) {
					// md5不匹配，记录本地文件的md5、大小和最后8字节
					String md5 = FSDigest.md5(file);
					String lastBytes = "";

					try {
						// BigInteger with signum 1 reads the 8 bytes as unsigned, and toString(16)
						// drops leading zeros, so bytes ending in 0A after seven zero bytes give
						// "a". A read failure leaves lastBytes empty.
						byte[] buffer = FSFile.readFromLastPostion(file, 8);
						BigInteger bi = new BigInteger(1, buffer);
						lastBytes = bi.toString(16);
					} catch (IOException e) {
						e.printStackTrace();
					}

					// The event code and c-md5 depend on whether a digest could be computed.
					if (md5 == null) {
						logParams.put("event", String
								.valueOf(5012));
						logParams.put("c-md5", "NA");
						detailBuilder.append("NA");
						detailBuilder.append("(");
					} else {
						logParams
								.put("event",
										String.valueOf(5011));
						logParams.put("c-md5", md5);
						detailBuilder.append(md5);
						detailBuilder.append("(");
					}

					logParams.put("c-filesize", String.valueOf(file.length()));
					logParams.put("c-lastbytes", lastBytes);
					detailBuilder.append(file.length());
					detailBuilder.append(",");
					detailBuilder.append(lastBytes);
					detailBuilder.append(")->");
				} else {
					// md5不匹配，无下载文件，有可能是sdcard不可用（比如拔出）
					String baseDir = DownloadHelper.getSdcardRootPath();
					// With no file present, a storage size of zero or less is logged as a missing
					// sdcard; otherwise it is logged as a missing file.
					if (DownloadHelper.getSdcardStorage(baseDir) <= 0) {
						logParams
								.put("event",
										String.valueOf(5014));
						detailBuilder.append("sdcard_na");
						detailBuilder.append("(");
					} else {
						logParams
								.put("event",
										String.valueOf(5013));
						detailBuilder.append("no_file");
						detailBuilder.append("(");
					}

					logParams.put("c-md5", "NA");
					logParams.put("c-filesize", "NA");
					logParams.put("c-lastbytes", "NA");
					detailBuilder.append("NA");
					detailBuilder.append(",");
					detailBuilder.append("NA");
					detailBuilder.append(")->");
				}

				// 参数后面的是服务端返回的数据
				logParams.put("s-md5", mEntity.getMd5());
				logParams.put("s-filesize", mEntity.getFilesize());
				logParams.put("s-filename", mEntity.getName());
				logParams.put("detail", "NA");

				detailBuilder.append(mEntity.getMd5());
				detailBuilder.append("->(");
				detailBuilder.append(mEntity.getName());
				detailBuilder.append(",");
				detailBuilder.append(mEntity.getFilesize());
				detailBuilder.append(")");

				info.put("errMsgDetail", detailBuilder.toString());
				break;
			case -3:
				info.put("errMsg", "DOWNLOAD_MANAGER_DISABLE");
				break;
			default:
				info.put("errMsg", "UNKNOWN");
			}

		}
	};

	/**
	 * The positive button installs from the save directory. The negative button records the cancel
	 * time through UpdateManager.setCancelUpdateTime.
	 */
	private UpdateTipDialog.OnButtonClickListener mInstallDialogBtnListenr = new UpdateTipDialog.OnButtonClickListener() {
		@Override
		public void onPositiveButton() {
			HashMap<String, String> info = new HashMap<String, String>();
			if (mEntity != null)
				info.put("version", mEntity.getVersion());
			install(mEntity, mSavePath);
		}

		@Override
		public void onNeutralButton() {

		}

		@Override
		public void onNegativeButton() {
			HashMap<String, String> info = new HashMap<String, String>();
			if (mEntity != null)
				info.put("version", mEntity.getVersion());
			UpdateManager.setCancelUpdateTime();
		}
	};

	private UpdateTipDialog.OnButtonClickListener mUpdateDialogBtnListener = new UpdateTipDialog.OnButtonClickListener() {

		@Override
		public void onPositiveButton() {
			HashMap<String, String> info = new HashMap<String, String>();
			if (mEntity != null)
				info.put("version", mEntity.getVersion());
			// Set before the download starts so that onComplete installs directly instead of
			// asking again.
			mTrigger = TRIGGER_MANUAL;
			download(mEntity, true, false);
		}

		@Override
		public void onNeutralButton() {

		}

		@Override
		public void onNegativeButton() {
			HashMap<String, String> info = new HashMap<String, String>();
			if (mEntity != null)
				info.put("version", mEntity.getVersion());
			UpdateManager.setCancelUpdateTime();
		}

	};

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param savePath
	 */
	public UpdaterDownLoadMgrImpl(Context context, String savePath) {
		// mWeakActivity stays null until check() runs, so check must come before any path that
		// reads it: showUpdateTip, the dialogs, or install.
		super(context, savePath);
		mContext = context;
		mSavePath = savePath;
		mUpdater = new UpdaterImpl();
		mUpdater.init(mContext, mSavePath, mCheckCallback, mDownloadCallback);
	}

	@Override
	public void resume() {
		mUpdater.resume();
	}

	@Override
	public void destroy() {
		mUpdater.destroy();
	}

	@Override
	public void check(UpdateManager.CheckTiming checkTiming, Activity activity,
			String sinfo_ver, String sinfo_type, String sinfo_market,
			String chipcode) {
		// The activity must be non-null here, because its class name is read right away.
		FSLogcat.i(TAG, " check:" + activity.getLocalClassName());
		mCheckTiming = checkTiming;
		// Held weakly so this object does not keep the activity alive; each UI step re-reads it
		// and stops if it has been cleared.
		mWeakActivity = new WeakReference<Activity>(activity);
		UpdateState.getInstance().setCurStateAndNotify(
				UpdateState.UpdateStateType.CHECKING);
		mUpdater.check(sinfo_ver, sinfo_type, sinfo_market, chipcode);
	}

	@Override
	protected void download(FSUpdateEntity entity, boolean isOverwrite,
			boolean isSingleThread) {
		HashMap<String, String> info = new HashMap<String, String>();
		String detail = FSDeviceInfo.getOSVersion() + "---"
				+ FSDeviceInfo.getAppVersionName(mContext) + "-->"
				+ entity.getVersion() + "---" + entity.getName();
		info.put("version", entity.getVersion());
		info.put("detail", detail);

		// When space is short, onError(-1) runs and a toast is shown, and the state never becomes
		// DOWNLOADING.
		if (DownloadHelper.isSdCardNoSpace(20)) {
			mDownloadCallback.onError(-1);
			Toast.makeText(mContext, R.string.no_space_tip, Toast.LENGTH_SHORT)
					.show();
		} else {
			UpdateState.getInstance().setCurStateAndNotify(
					UpdateState.UpdateStateType.DOWNLOADING);
			mUpdater.download(entity, isOverwrite, isSingleThread);
		}
	}

	@Override
	protected void install(FSUpdateEntity entity, String savePath) {
		try {
			Activity activity = mWeakActivity.get();
			if (activity == null) {
				FSLogcat.e(TAG, "install-> Activity is null");
				return;
			}

			if (entity == null || savePath == null) {
				FSLogcat.e(TAG, "install-> parameter is null");
				return;
			}

			// Sets mode 755 (rwxr-xr-x) on the save directory. The code waits for chmod to finish,
			// then closes all three process streams and destroys the process in the finally block.
			String cmd = "chmod 755 " + savePath;
			Process process = Runtime.getRuntime().exec(cmd);
			try {
				process.waitFor();
			} finally {
				process.getOutputStream().close();
				process.getInputStream().close();
				process.getErrorStream().close();
				process.destroy();
			}

			File f = new File(savePath, entity.getName());
			// The authority is the package name plus ".provider", which must match a FileProvider
			// declared in the manifest. The read-grant flag below lets the installer open this
			// URI.
			Uri uri = FileProvider.getUriForFile(activity,activity.getApplicationContext().getPackageName()+".provider", f);

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivity(intent);
		} catch (Exception e) {
			// Any failure, including a missing provider or a failing chmod, is only logged; no
			// callback or state change follows.
			FSLogcat.e(TAG, "install:" + e.getMessage());
		}
	}

	/**
	 * show tip
	 * 
	 * @param entity
	 */
	private void showUpdateTip(FSUpdateEntity entity) {
		Activity activity = mWeakActivity.get();
		if (activity == null) {
			FSLogcat.e(TAG, "showUpdateTip Activity is null");
			return;
		}

		// On the personal timing some UI always results: an install dialog, a download dialog, or
		// a toast. Update policy and network type are not consulted.
		if (mCheckTiming == UpdateManager.CheckTiming.onPersonal) {
			if (isApkExist(entity, mSavePath)) {
				popUpInstallTipDialog(entity, 0);

			} else {
				if (UpdateManager.isDownLoadMgrAvailable(mContext)) {
					popUpDownLoadTipDialog(entity);
				} else {
					ToastUtils.toast(mContext,
							R.string.update_download_manager_remind);
				}
			}

		} else {
			// Other timings first pass the policy gate. They then show an install dialog for an
			// existing APK, return silently if the download manager is unavailable, start
			// downloading at once on Wi-Fi with TRIGGER_AUTO, or otherwise ask through the
			// download dialog.
			if (!UpdateManager.showByUpdatePolicy()) {
				FSLogcat.e(TAG,
						"showUpdateTip->do not need to show by update policy!");
				return;
			}

			if (isApkExist(entity, mSavePath)) {
				popUpInstallTipDialog(entity, 0);
			} else {
				if (!UpdateManager.isDownLoadMgrAvailable(mContext)) {
					FSLogcat.d(TAG, "showUpdateTip->download manager disable");
					return;
				}

				if (FSDevice.Network.getType(activity) == FSDevice.Network.Type.WIFI) {
					// wifi直接下载
					FSLogcat.i(TAG, "showUpdateTip->download immediately");
					mTrigger = TRIGGER_AUTO;
					download(entity, true, false);

				} else {
					// 非wifi环境，弹框提示
					FSLogcat.i(TAG, "showUpdateTip->download prompt");

					popUpDownLoadTipDialog(entity);
				}

			}

		}

	}

	/**
	 * pop up download tip
	 * 
	 * @param entity
	 */
	private void popUpDownLoadTipDialog(FSUpdateEntity entity) {
		Activity activity = mWeakActivity.get();
		if (activity == null) {
			FSLogcat.e(TAG, "popupInstallDialog Activity is null");
			return;
		}

		HashMap<String, String> info = new HashMap<String, String>();
		if (mEntity != null)
			info.put("version", mEntity.getVersion());

		// A positive click on this dialog sets TRIGGER_MANUAL and starts the download.
		UpdateTipDialog dialog = getUpdateTip(entity);
		dialog.setBtnClickListener(mUpdateDialogBtnListener);
		popTipDialog(activity, dialog);
	}

	/**
	 * pop up install tip
	 * 
	 * @param entity
	 * @param trigger
	 */
	private void popUpInstallTipDialog(FSUpdateEntity entity, int trigger) {
		Activity activity = mWeakActivity.get();
		if (activity == null) {
			FSLogcat.e(TAG, "popupInstallDialog Activity is null");
			return;
		}
		HashMap<String, String> info = new HashMap<String, String>();
		if (mEntity != null)
			info.put("version", mEntity.getVersion());

		// A positive click on this dialog installs from mSavePath using mEntity, not the entity
		// passed in here.
		UpdateTipDialog dialog = getInstallTip(entity);
		dialog.setBtnClickListener(mInstallDialogBtnListenr);
		popTipDialog(activity, dialog);
	}

}
