package com.baidu.im.outapp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The IM service, in its own process: it hosts OutAppHub, whose channel stays up while the service runs,
 * bound or not. Apps start it and bind to its Messenger (InAppConnection); a start while the channel is
 * down opens it again.
 */
public class OutAppService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
		OutAppHub.getInstance().initialize(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		OutAppHub.getInstance().getChannel().reopen(this);
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return OutAppHub.getInstance().getDispatcher().getMessenger().getBinder();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		OutAppHub.getInstance().onAppsUnbound();
		return false;
	}

	@Override
	public void onDestroy() {
		OutAppHub.getInstance().destroy();
		super.onDestroy();
	}
}
