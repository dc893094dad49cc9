/*
 * Receives hichannel events and turns them into ChannelManager state changes, saved channel keys
 * and dispatched down packets. Login-state notifications save and report the channel key, mark the
 * channel Connected and signal the session ready, while the other login states mark it
 * Disconnected. Data notifications parse the bytes into a DownPacket and hand it to the channel.
 * Both notify methods first check that the channel is not Closed, and they catch and log errors
 * rather than rethrowing them to the caller.
 */
package com.baidu.im.outapp.network;

import android.text.TextUtils;

import com.baidu.im.frame.ConnectionState;
import com.baidu.im.frame.pb.ObjDownPacket.DownPacket;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.outapp.OutAppHub;
import com.baidu.im.outapp.network.hichannel.IEvtCallback;
import com.baidu.im.outapp.network.hichannel.LoginResult_T;
import com.baidu.im.outapp.network.hichannel.LoginState_T;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Arrays;

/**
 * hichannel核心回调，实现了3个方法
 *
 */
public class HiCoreNotifyCallback extends IEvtCallback{
	/**
	 * This is the shared channel whose state, keyCallback and loginResult these callbacks read and
	 * update.
	 */
	final ChannelManager channel;

	public HiCoreNotifyCallback(ChannelManager channel) {
		this.channel = channel;
	}

	@Override
	protected void finalize() {
		Logger.c("HiCoreNotifyCallback", "HiCoreNotifyCallback::finalize()");
	}

	@Override
	public void notify(com.baidu.im.outapp.network.hichannel.LoginState_T loginState, long ret, com.baidu.im.outapp.network.hichannel.LoginResult_T loginResult) {
		// A closed channel is logged here and the state handling below is skipped.
		if (channel.getState() == ConnectionState.Closed) {
			Logger.c("HiCoreNotifyCallback", "notify loginState error for the channel had been closed.");
			return;
		}
		try{
			if (loginState == com.baidu.im.outapp.network.hichannel.LoginState_T.LS_LOGGEDIN) {
				// A non-empty key from this login result is saved first and then passed to
				// keyCallback.
				String channelkey = loginResult.getChannelkey();
				if (!TextUtils.isEmpty(channelkey)) {
					Logger.s("save channelkey.");
					OutAppHub.getInstance().saveChannelKey(channelkey);
					if (channel.keyCallback != null) {
						channel.keyCallback.onChannelKey(channelkey);
					}
				} else {
					// fall back to the key the channel already holds
					channelkey = channel.loginResult.getChannelkey();
					if (!TextUtils.isEmpty(channelkey)) {
						if (channel.keyCallback != null) {
							// The fallback key is saved only when keyCallback is set; otherwise it
							// is used just for the readiness check below.
							OutAppHub.getInstance().saveChannelKey(channelkey);
							channel.keyCallback.onChannelKey(channelkey);
							Logger.s("get channelkey confirm.");
						}
					}
				}

				// With no key from either source the state is left unchanged, so the channel does
				// not become Connected.
				if (TextUtils.isEmpty(channelkey)) {
					Logger.s("hichannel error, did not return channelkey from hichannel.");

				} else {
					Logger.s("hichannel is ready now.");
					ChannelManager.setConnectionState(channel, ConnectionState.Connected);
					OutAppHub.getInstance().getSession().onReady();
				}
			} else if (loginState == com.baidu.im.outapp.network.hichannel.LoginState_T.LS_UNLOGIN) {
				Logger.s("hichannel is offline now.");
				ChannelManager.setConnectionState(channel, ConnectionState.Disconnected);
			} else if (loginState == com.baidu.im.outapp.network.hichannel.LoginState_T.LS_LOGGING ||
						loginState == com.baidu.im.outapp.network.hichannel.LoginState_T.LS_RETRYING) {
				Logger.s("hichannel is connecting...");
				// Logging in and retrying both count as Disconnected until LS_LOGGEDIN arrives
				// with a key.
				ChannelManager.setConnectionState(channel, ConnectionState.Disconnected);
			} else if (loginState == com.baidu.im.outapp.network.hichannel.LoginState_T.LS_RETRYCOUNTING) {
				Logger.s("hichannel is counting-down...");
				ChannelManager.setConnectionState(channel, ConnectionState.Disconnected);
			}
		}catch (Throwable t) {
			Logger.c("hichannel  status error error,",t.getMessage());
		}
	}

	@Override
	public void notify(byte[] data, int len,int priority) {
		if (channel.getState() == ConnectionState.Closed) {
			Logger.c("HiCoreNotifyCallback", "notify error for the channel had been closed.");
			return;
		}
		try{
			// Null payloads, and payloads whose array length differs from len, are dropped without
			// being dispatched.
			if(data == null){
				Logger.c("HiChannel", "receive a null data");
				return;
			}
			if(data.length != len){
				Logger.c("HiChannel", "data.length != len.  "+
						data.length +":"+len);
				return;
			}
			try {
				// A malformed packet only has its raw bytes logged, and nothing is dispatched for
				// it.
				DownPacket packet = PacketCodec.parseDownPacket(data);

				channel.dispatchDownPacket(packet);
			} catch (InvalidProtocolBufferException e) {
				Logger.e("HiChannel", "receive a unkown packe, len = "
						+ data.length+ "  data =" +Arrays.toString(data)  );
			} 
		}catch (Throwable t) {
			Logger.c("hichannel error in message send to in APP",t.getMessage());
		}
	}

	@Override
	public void onError(long err, int arg1, byte[] data, int len) {
		// Error code 1000005 is not logged; every other code is logged along with its arguments
		// and payload.
		if (err != 1000005L) {
			Logger.s("收到hichannel的回包~~~~~~~~~~~~~~~~~~~~~onError(long err, int arg1, byte[] data, int len)");
			Logger.s(err + "  " + arg1 + "  " + Arrays.toString(data) + "  " + len);
		}
	}
	
}
