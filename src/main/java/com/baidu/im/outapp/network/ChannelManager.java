package com.baidu.im.outapp.network;

import android.content.Context;

import com.baidu.im.frame.ConnectionState;
import com.baidu.im.frame.pb.ObjDownPacket;
import com.baidu.im.frame.pb.ObjUpPacket;
import com.baidu.im.frame.utils.ConfigUtil;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.outapp.OutAppHub;
import com.baidu.im.outapp.network.hichannel.HiCoreEnv;
import com.baidu.im.outapp.network.hichannel.HiCoreSession;
import com.baidu.im.outapp.network.hichannel.LoginResult_T;

/**
 * The IM service's channel to the IM server: a HiCore session logged in to the address ConfigUtil gives,
 * with HiCoreNotifyCallback reporting its login states and the frames it receives. The login presents the
 * channel key the service kept, so the server can keep the channel; keyCallback hears the key it gives.
 */
public class ChannelManager {
	// info: the library's log lines up to its info level
	private static final int LOG_LEVEL = 3;

	public interface KeyCallback {
		void onChannelKey(String channelKey);
	}

	final KeyCallback keyCallback;
	LoginResult_T loginResult;
	private volatile ConnectionState state = ConnectionState.Disconnected;
	// from open until the login's outcome
	private volatile boolean opening;
	private HiCoreEnv env;
	private HiCoreSession session;
	private HiCoreNotifyCallback notifyCallback;
	private HiChannelLogCallback logCallback;

	public ChannelManager(KeyCallback keyCallback) {
		this.keyCallback = keyCallback;
	}

	/** Starts logging in; the outcome comes to HiCoreNotifyCallback. */
	public void open(Context context) {
		opening = true;
		env = new HiCoreEnv();
		env.initEnv(context.getFilesDir().getPath());
		logCallback = new HiChannelLogCallback();
		env.set_log_callback(logCallback);
		env.enableLog(LOG_LEVEL);
		session = env.createSession("imchannel");
		if (session == null) {
			Logger.e("ChannelManager", "no channel session");
			opening = false;
			return;
		}
		notifyCallback = new HiCoreNotifyCallback(this);
		session.setEvtCallback(notifyCallback);
		loginResult = new LoginResult_T();
		loginResult.setChannelkey(OutAppHub.getInstance().getChannelKey());
		session.login(ConfigUtil.getIp(), ConfigUtil.getPort(), loginResult);
	}

	/** Opens the channel again when it is down and not logging in, as when an app reconnects. */
	public void reopen(Context context) {
		if (state == ConnectionState.Disconnected && !opening) {
			close();
			state = ConnectionState.Disconnected;
			open(context);
		}
	}

	/** Returns whether the packet went out; only a logged-in channel sends. */
	public boolean send(ObjUpPacket.UpPacket packet) {
		byte[] data = packet.toByteArray();
		return state == ConnectionState.Connected && session.send(data, data.length, 0) > 0;
	}

	public void close() {
		state = ConnectionState.Closed;
		if (session != null) {
			session.logout();
			env.destroySession(session);
		}
		env.deinitEnv();
		env.delete();
	}

	public ConnectionState getState() {
		return state;
	}

	/** A change of state is told to the apps bound to the service. */
	public static void setConnectionState(ChannelManager channel, ConnectionState state) {
		channel.opening = false;
		if (channel.state != state) {
			channel.state = state;
			OutAppHub.getInstance().onConnectionStateChanged(state);
		}
	}

	public void dispatchDownPacket(ObjDownPacket.DownPacket packet) {
		OutAppHub.getInstance().getDispatcher().onDownPacket(packet);
	}
}
