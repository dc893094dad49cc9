/*
 * Shows the splash layout, then after half a second asks the server whether a newer app version
 * exists and decides where to go next. With no update, a failed request, or an optional update
 * that was cancelled within the last day, it moves straight on through pushActivity. Otherwise it
 * shows a dialog listing the release notes, and its accept button starts the download and closes
 * this screen. An optional update also gets a cancel button that records the cancel time in shared
 * preferences before moving on. A forced update has no cancel button, and backing out of it closes
 * the screen.
 */
package com.baidu.bdg.rehab.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.dao.UpdateInfo;
import com.baidu.bdg.rehab.network.DownloadService;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.ValueStorage;
import com.baidu.bdg.rehab.utils.Variables;

public class SplashActivity extends BaseActivity {

	private Context mContext;

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept so that the anonymous network and dialog callbacks below can reach this activity.
		mContext = this;
		Variables.initScreenInfo(this);
		setContentView(R.layout.fragment_splash);

		// check update
		Handler handler = new Handler();
		// The 500 ms delay lets the splash layout appear before the update request starts.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				checkUpdate();
			}
		}, 500);
	}

	/**
	 * Picks the next screen from a stored flag: the guide while ValueStorage does not hold true
	 * for the guide key, and the login screen once it does; both calls pass true to ActivityUtil.
	 */
	private void pushActivity() {
		// go to activitys
		if (!ValueStorage.getBoolean("v_1_0_0_guide", false)) {
			ActivityUtil.showActivity(this, GuideActivity.class, true);
		} else {
			ActivityUtil.showActivity(this, LoginActivity.class, true);
		}
	}

	@Override
	protected boolean showActionBar() {
		return false;
	}

	@Override
	protected void setLeftView() {
		super.setLeftView();
		mLeftView.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/*** app auto update ***/
	private static final int CANCEL_AUTOUPDATE_INTERVAL = 60 * 60 * 24;

	/**
	 * Sends Variables.versionName to NetworkProvider.checkUpdate and parses the reply as
	 * UpdateInfo; each outcome ends in pushActivity, an update dialog, or finish.
	 */
	public void checkUpdate() {
		NetworkProvider.checkUpdate(
				new NetworkCallbackListener<UpdateInfo>() {
					@Override
					public void onSuccess(final UpdateInfo response) {
						// An update is offered only when data is present and needUpdate is exactly
						// "1"; every other reply falls through to pushActivity.
						if (response.data != null
								&& response.data.needUpdate.equals("1")) {
							String newVersionString = "检测到app有新版本";
							final String downloadURL = response.data.url;
							String describeString = new String();

							// Each description line is followed by a newline, so {"a","b"} becomes
							// "a\nb\n".
							for (int i = 0; i < response.data.desc.length; i++) {
								describeString += response.data.desc[i];
								describeString += '\n';
							}


							AlertDialog.Builder updatedialog = new AlertDialog.Builder(
									mContext)
									.setIcon(R.mipmap.logo)
									.setTitle(newVersionString)
									.setPositiveButton(
											"现在更新",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													try {
														// On API level 9 and up the URL goes to
														// DownloadService; older devices open it with an
														// ACTION_VIEW intent instead; any exception is
														// printed and the screen still closes.
														if (Build.VERSION.SDK_INT >= 9) {
															Intent i = new Intent(
																	mContext,
																	DownloadService.class);
															i.putExtra("url",
																	downloadURL);
															mContext.startService(i);
														} else {
															Intent intent = new Intent(
																	Intent.ACTION_VIEW,
																	Uri.parse(downloadURL));
															mContext.startActivity(intent);
														}
													} catch (Exception e) {
														e.printStackTrace();
													}
													// This runs whether or not the download started, and
													// this path never calls pushActivity.
													finish();
												}
											});

							LayoutInflater inflater = LayoutInflater
									.from(mContext);
							View contentView = inflater.inflate(
									R.layout.checkupdate_dialog_content, null);
							TextView tv = (TextView) contentView
									.findViewById(R.id.tv_update_describe);
							tv.setText(describeString.toCharArray(), 0,
									describeString.length());

							updatedialog.setView(contentView);

							// force "0" marks the update as optional; any other value takes the
							// forced branch below.
							if (response.data.force.equals("0")) {
								String strSettingsfileRead = mContext
										.getResources().getString(
												R.string.config_filename);
								String strSettingskeyRead = mContext
										.getResources().getString(
												R.string.config_autoupdate_lasttime_cancel);
								SharedPreferences settingsRead = mContext
										.getSharedPreferences(
												strSettingsfileRead,
												Context.MODE_PRIVATE);
								// The stored value is in seconds; the default 0 means never
								// cancelled, so the first check always exceeds the interval.
								long lastCancelTime = settingsRead.getLong(
										strSettingskeyRead, 0);
								// Compares seconds against CANCEL_AUTOUPDATE_INTERVAL (86,400, one
								// day): cancelled at 1,000 s and now 90,000 s gives 89,000, so the
								// dialog shows; now 50,000 s gives 49,000, so it is skipped.
								if ((System.currentTimeMillis() / 1000 - lastCancelTime) > CANCEL_AUTOUPDATE_INTERVAL) {
									updatedialog.setNegativeButton("取消",
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													// set stamp
													String strSettingsfile = mContext
															.getResources().getString(
																	R.string.config_filename);
													String strSettingskey = mContext
															.getResources().getString(
																	R.string.config_autoupdate_lasttime_cancel);
													SharedPreferences settings = mContext
															.getSharedPreferences(
																	strSettingsfile,
																	Context.MODE_PRIVATE);
													SharedPreferences.Editor editor = settings
															.edit();
													// Stored in seconds, the same unit the check above
													// reads.
													editor.putLong(
															strSettingskey,
															System.currentTimeMillis() / 1000);
													editor.commit();

													// go to
													// activitys
													pushActivity();
												}
											});

									// Backing out of the optional dialog moves on like cancel but
									// writes no time stamp, so the dialog returns on the next
									// launch.
									updatedialog
											.setOnCancelListener(new DialogInterface.OnCancelListener() {

												@Override
												public void onCancel(
														DialogInterface dialog) {
													// dismissed: go to activitys
													pushActivity();
												}

											});
									updatedialog.create().show();
								} else {
									// cancelled recently: skip the dialog
									pushActivity();
								}
							} else {
								// Forced update: no negative button is set, and dismissing the
								// dialog closes the app's splash screen instead of moving on.
								updatedialog
										.setOnCancelListener(new DialogInterface.OnCancelListener() {

											@Override
											public void onCancel(
													DialogInterface dialog) {
												// click the back button
												// directly finish
												finish();
											}

										});
								updatedialog.create().show();
							}
						} else {
							pushActivity();
						}
					}

					@Override
					public void onFailure(String errorMsg) {
						// A failed check never blocks startup.
						pushActivity();
					}

				}, Variables.versionName, UpdateInfo.class);

	}
}
