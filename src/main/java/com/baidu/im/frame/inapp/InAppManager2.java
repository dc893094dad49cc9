package com.baidu.im.frame.inapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.im.frame.ConnectionState;
import com.baidu.im.frame.utils.AppUtils;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.frame.utils.PrefsManager;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.message.cache.MessageManager;
import com.baidu.im.task.TaskDispatcher;

/**
 * The SDK's in-app core: the app's context, its IM store and session state (InAppManager), the connection
 * to the IM service, the session client, the task dispatcher and the user's databases. initialize comes
 * first.
 */
public class InAppManager2 {
	private static InAppManager2 instance;

	private Context context;
	private InAppManager sessionManager = new InAppManager();
	private InAppConnection connection = new InAppConnection();
	private DatabaseManager databaseManager = new DatabaseManager();
	private TaskDispatcher taskDispatcher;
	private SessionClient sessionClient;
	/**
	 * The app's last screen stopped with its process out of the foreground (as the heartbeat reads it), or a
	 * screen came back: the server is told the app is offline, or online again.
	 */
	private final Application.ActivityLifecycleCallbacks screens = new Application.ActivityLifecycleCallbacks() {
		private boolean background;

		public void onActivityStopped(Activity activity) {
			if (!background && AppUtils.isBackground(activity)) {
				background = true;
				taskDispatcher.sendBackgroundRequest();
			}
		}

		public void onActivityStarted(Activity activity) {
			if (background) {
				background = false;
				taskDispatcher.sendTaskNotify();
			}
		}

		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
		public void onActivityResumed(Activity activity) {}
		public void onActivityPaused(Activity activity) {}
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
		public void onActivityDestroyed(Activity activity) {}
	};

	public static synchronized InAppManager2 getInstance() {
		if (instance == null) {
			instance = new InAppManager2();
		}
		return instance;
	}

	/** Opens the SDK's store for the app with this api key, and builds the in-app core on it. */
	public void initialize(Context context, String apiKey) {
		this.context = context.getApplicationContext();
		PrefsStore prefs = new PrefsStore();
		prefs.initialize(this.context, "imsdk");
		PrefsManager.getInstance().setPrefs(prefs);
		sessionManager = new InAppManager();
		sessionManager.initialize(apiKey, prefs);
		connection = new InAppConnection();
		databaseManager = new DatabaseManager();
		taskDispatcher = new TaskDispatcher(prefs, new MessageManager());
		sessionClient = new SessionClient(taskDispatcher);
		((Application) this.context).registerActivityLifecycleCallbacks(screens);
	}

	/** Starts the IM service and binds to it; from then on it tells the session manager the channel's key and state. */
	public void connect() {
		connection.bind(context);
	}

	public Context getContext() {
		return context;
	}

	/** Whether the app still holds a session, which a new connection resumes instead of starting one. */
	public boolean isConnected() {
		return !TextUtils.isEmpty(sessionManager.getSession().getSessionId());
	}

	public void notifyConnectionStateChanged(ConnectionState state) {
		Logger.i("InAppManager2", "channel " + state);
	}

	public void onHeartbeatResponse() {
		Logger.d("InAppManager2", "heartbeat answered");
	}

	public SessionClient getSessionClient() {
		return sessionClient;
	}

	public InAppConnection getConnection() {
		return connection;
	}

	public InAppManager getSessionManager() {
		return sessionManager;
	}

	public DatabaseManager getDatabaseManager() {
		return databaseManager;
	}

	public TaskDispatcher getTaskDispatcher() {
		return taskDispatcher;
	}
}
