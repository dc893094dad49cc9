package com.baidu.im.outapp;

import android.content.Context;

import com.baidu.im.frame.ConnectionState;
import com.baidu.im.frame.outapp.OutAppDispatcher;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.outapp.network.ChannelManager;
import com.baidu.im.outapp.offline.OfflineManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The IM service's core (the out-app side): the channel to the IM server, the dispatcher the apps'
 * requests and the server's replies and pushes go through, the offline tasks that run for apps that are
 * not bound, and the service's store (channel key, last heartbeat). OutAppService initializes it.
 */
public class OutAppHub {
	/** How often the service heartbeats on its logged-in channel. */
	public static final long HEARTBEAT_MS = 5 * 60 * 1000;

	private static OutAppHub instance;

	private Context context;
	private PrefsStore prefs = new PrefsStore();
	private OutAppDispatcher dispatcher;
	private ChannelManager channel;
	private final OfflineManager offline = new OfflineManager();
	private final Session session = new Session();
	private final AtomicInteger seq = new AtomicInteger();
	private final Runnable heartbeat = new Runnable() {
		@Override
		public void run() {
			if (channel.getState() == ConnectionState.Connected) {
				offline.sendHeartbeat();
				dispatcher.getHandler().postDelayed(this, HEARTBEAT_MS);
			}
		}
	};

	/** The channel's session in the service: once the channel is logged in, the service heartbeats on it. */
	public class Session {
		public void onReady() {
			dispatcher.getHandler().removeCallbacks(heartbeat);
			dispatcher.getHandler().postDelayed(heartbeat, HEARTBEAT_MS);
		}
	}

	public static synchronized OutAppHub getInstance() {
		if (instance == null) {
			instance = new OutAppHub();
		}
		return instance;
	}

	/** Opens the service's store and starts the channel's login. */
	public void initialize(Context context) {
		this.context = context.getApplicationContext();
		prefs = new PrefsStore();
		prefs.initialize(this.context, "imservice");
		offline.setSession(null, prefs);
		dispatcher = new OutAppDispatcher();
		channel = new ChannelManager(new ChannelManager.KeyCallback() {
			@Override
			public void onChannelKey(String channelKey) {
				dispatcher.sendStatus(channelKey, null);
			}
		});
		channel.open(this.context);
	}

	public void onConnectionStateChanged(ConnectionState state) {
		dispatcher.sendStatus(null, state);
	}

	/** No app is bound any more: each is set offline on the server, and pushes go to the OfflineManager. */
	public void onAppsUnbound() {
		for (int appId : dispatcher.removeClients()) {
			offline.setAppOffline(appId);
		}
	}

	public void destroy() {
		dispatcher.getHandler().removeCallbacks(heartbeat);
		channel.close();
		offline.destroy();
	}

	public Context getContext() {
		return context;
	}

	public OutAppDispatcher getDispatcher() {
		return dispatcher;
	}

	public ChannelManager getChannel() {
		return channel;
	}

	public OfflineManager getOfflineManager() {
		return offline;
	}

	public PrefsStore getPrefs() {
		return prefs;
	}

	public Session getSession() {
		return session;
	}

	public String getChannelKey() {
		return prefs.getChannelkey();
	}

	public void saveChannelKey(String channelKey) {
		prefs.setChannelkey(channelKey);
	}

	/** Seqs of the service's packets on the channel; 0 is never given, it marks a push. */
	public int getSeqID() {
		int next = seq.incrementAndGet();
		return next != 0 ? next : seq.incrementAndGet();
	}
}
