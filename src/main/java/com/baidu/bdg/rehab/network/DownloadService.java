/*
 * Downloads an APK from the URL in the start intent into the upgrade directory, then opens the
 * system installer for it. onStartCommand marks a download as running, shows an ongoing
 * notification with a custom progress layout and starts a thread that in turn starts the download
 * worker. The worker resumes a partial file with an HTTP Range request and skips the transfer when
 * the saved file's MD5 matches the one embedded in its name. It reports progress, completion or
 * failure to mHandler, which updates the notification on the main thread and stops the service
 * once progress reaches 100 or the download fails.
 */
package com.baidu.bdg.rehab.network;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.HomeActivity;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.UpgradePath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {

	public static final String INTENT_URL = "url";

	/**
	 * One id is reused so progress, completion and failure all replace the same notification.
	 */
	private static final int NOTIFY_ID = 0;
	private static final String SAVE_PATH = UpgradePath.getUpgradePath();

	private String mApkUrl;
	private String mNotifyName = "医聊正在下载...";

	private String mSaveFileName = null;
	private NotificationManager mNotificationManager;

	/**
	 * Set while a download is in progress so that further start commands are ignored; cleared on
	 * completion, failure and destroy.
	 */
	private boolean mDownloading = false;


	/**
	 * Built during service construction on the main thread, so every message below is handled
	 * there even though the worker thread sends it.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			switch (msg.what) {
			case DOWN_OVER:
				mDownloading = false;
				mNotificationManager.cancel(NOTIFY_ID);

				installApk();
				break;
			case DOWN_UPDATE:
				int rate = msg.arg1;
				// arg1 is the percentage. From 100 on, the progress layout is replaced by a plain
				// auto-cancel notification and the service stops itself.
				if (rate < 100) {
					RemoteViews contentview = mNotification.contentView;
					contentview.setTextViewText(R.id.tv_progress, rate + "%");
					contentview.setProgressBar(R.id.progressbar, 100, rate,
							false);
				} else {
					// 下载完毕后变换通知形式
					mNotification.flags = Notification.FLAG_AUTO_CANCEL;
					mNotification.contentView = null;
					mNotification.setLatestEventInfo(DownloadService.this,
							"下载完成", "文件已下载完毕", null);

					stopSelf();// 停掉服务自身
				}
				// Tapping the notification fires an empty intent; it is reattached and the
				// notification reposted on every update.
				PendingIntent contentIntent2 = PendingIntent.getActivity(
						DownloadService.this.getApplicationContext(), 0,
						new Intent(),
						PendingIntent.FLAG_UPDATE_CURRENT);
				mNotification.contentIntent = contentIntent2;
				mNotificationManager.notify(NOTIFY_ID, mNotification);
				break;
			case 2:
				// 取消通知
				mNotificationManager.cancel(NOTIFY_ID);
				break;
			// Shows the failure text in a fresh layout and makes a tap open HomeActivity with
			// fromnotify set, then ends the download and the service.
			case DOWN_RETRY:
				mNotification.flags = Notification.FLAG_AUTO_CANCEL;
				RemoteViews contentView = new RemoteViews(getPackageName(),
						R.layout.update_download_notification_layout);
				contentView.setTextViewText(R.id.update_notify_name,
						"下载失败");
				mNotification.contentView = contentView;

				Intent intent = new Intent(DownloadService.this.getApplicationContext(), HomeActivity.class);
				intent.putExtra("fromnotify", true);
				PendingIntent contentIntent = PendingIntent.getActivity(
						DownloadService.this.getApplicationContext(), 0,
						intent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				mNotification.contentIntent = contentIntent;
				mNotificationManager.notify(NOTIFY_ID, mNotification);

				mDownloading = false;
				stopSelf();
			}
		}

	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		mDownloading = false;

		// Only a notification still marked ongoing is removed, so the completion and failure
		// notices, which carry FLAG_AUTO_CANCEL, stay visible after the service stops.
		if (mNotification != null && mNotification.flags == Notification.FLAG_ONGOING_EVENT) {
			mNotificationManager.cancel(NOTIFY_ID);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A repeated start while downloading, or a null intent, does nothing; START_NOT_STICKY
		// keeps the system from restarting the service after it is killed.
		if (!mDownloading && intent != null) {
			mDownloading = true;
		Log.i("DownloadService",
				"intent=" + intent.toString() + ";flags=" + flags + ";startId"
						+ startId);
		if (intent.hasExtra(INTENT_URL)) {
			mApkUrl = (String) intent.getExtras().get(INTENT_URL);
			// The saved name is the URL's last path segment, so a URL ending in /rehab-1.0.apk
			// saves to SAVE_PATH plus rehab-1.0.apk.
			String fileName = mApkUrl.substring(mApkUrl.lastIndexOf("/") + 1);
			mSaveFileName = SAVE_PATH + fileName;
		}

		mProgress = 0;
		setUpNotification();
		new Thread() {
			public void run() {
				startDownload();
			}
		}.start();
		}
		return START_NOT_STICKY;
	}

	
	private void startDownload() {
		mCanceled = false;
		downloadApk();
	}

	/**
	 * Opens the saved file through a file URI with the package-archive MIME type, returning
	 * quietly if no path was set or the file is gone.
	 */
	private void installApk() {
		if (mSaveFileName == null) {
			Log.e("update", "update file path error");
			return;
		}
		File apkfile = new File(mSaveFileName);
		if (!apkfile.exists()) {
			return;
		}
		// 通过Intent安装APK文件
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		startActivity(i);
	}

	private Notification mNotification;

	private final static int DOWN_UPDATE = 1; // 更新进度
	private final static int DOWN_OVER = 0; // 下载完成
	private final static int DOWN_RETRY = 3; // 下载失败
	private int mProgress;
	private int lastRate = 0;
	boolean mCanceled;
	private Thread mDownLoadThread;

	private void downloadApk() {
		mDownLoadThread = new Thread(mdownApkRunnable);
		mDownLoadThread.start();
	}


	private InputStream is = null;
	private FileOutputStream fos = null;

	private Runnable mdownApkRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				URL url = new URL(mApkUrl);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				String apkFileName = "";

				String apkPath = SAVE_PATH;
				File currentPath = new File(apkPath);
				if (!currentPath.exists()) {
					currentPath.mkdirs();
				}

				if (mSaveFileName == null) {
					Log.e("update", "update file path error");
					return;
				}
				apkFileName = mSaveFileName;
				File ApkFile = new File(apkFileName);
				long range = 0;
				if (ApkFile.exists()) {
					String sum = MethodUtils.getFileMD5(ApkFile);
					// The name must carry a 32-character MD5 right after its last '-', and a
					// matching file counts as already complete. A name too short for that makes
					// substring throw, which ends in DOWN_RETRY.
					int imp_start = mSaveFileName.lastIndexOf("-");
					int imp_md5_length = 32;
					String temp = mSaveFileName.substring(imp_start + 1,
							imp_start + 1 + imp_md5_length);
					if (temp.equals(sum)) {
						// md5相同说明文件是一致的
						mHandler.sendEmptyMessage(DOWN_OVER);
						mCanceled = true;
						return;
					}
					range = ApkFile.length();
					conn.setAllowUserInteraction(true);
					// Asks the server for everything from the current file length on.
					conn.setRequestProperty("Range", "bytes=" + range
							+ "-");

					String.format("file range:%d", range);
					conn.setConnectTimeout(14 * 1000);
					// 是否启用缓存
					conn.setUseCaches(true);
					conn.connect();
					is = conn.getInputStream();
					// Any status but 206 means the server sent the whole file, so range resets and
					// the file is overwritten instead of appended.
					if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
						range = 0;
					}
					fos = new FileOutputStream(ApkFile, range > 0);
				} else {
					conn.setConnectTimeout(14 * 1000);
					conn.connect();
					is = conn.getInputStream();
					fos = new FileOutputStream(ApkFile);
				}

				// Total size is this response's length plus the bytes already on disk. With 4000
				// bytes saved and 6000 sent, length is 10000 and progress starts at 40%.
				int length = conn.getContentLength() + (int) range;// 文件大小
				int count = (int) range;
				byte buf[] = new byte[1024];

				do {
					int numread = is.read(buf);
					count += numread;
					// 当前进度
					mProgress = (int) (((float) count / length) * 100);
					// 更新进度

					Message msg;
					msg = mHandler.obtainMessage();
					msg.what = DOWN_UPDATE;
					msg.arg1 = mProgress;
					// Progress messages go out only when the percentage has risen by at least one
					// point since the last one sent.
					if (mProgress >= lastRate + 1) {
						mHandler.sendMessage(msg);
						lastRate = mProgress;
					}
					// A read returning 0 or -1 ends the loop and triggers installation through
					// DOWN_OVER.
					if (numread <= 0) {
						// 下载完成
						mHandler.sendEmptyMessage(DOWN_OVER);
						mCanceled = true;
						break;
					}
					fos.write(buf, 0, numread);
				} while (!mCanceled);
				fos.close();
				is.close();
			} catch (Exception e) {
				Message msg;
				msg = mHandler.obtainMessage();
				msg.what = DOWN_RETRY;
				mHandler.sendMessage(msg);
				e.printStackTrace();
			} finally {
				try {
					if (fos != null) {
						fos.close();
					}
					if (is != null) {
						is.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * FLAG_ONGOING_EVENT set here is what onDestroy checks to decide whether the notification
	 * still needs removal.
	 */
	private void setUpNotification() {
		int icon = R.mipmap.logo;
		CharSequence tickerText = "开始下载";
		long when = System.currentTimeMillis();
		mNotification = new Notification(icon, tickerText, when);

		mNotification.flags = Notification.FLAG_ONGOING_EVENT;
		RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.update_download_notification_layout);
		contentView.setTextViewText(R.id.update_notify_name,
				mNotifyName);
		mNotification.contentView = contentView;
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
		mNotification.contentIntent = contentIntent;
		mNotificationManager.notify(NOTIFY_ID, mNotification);
	}
}
