/*
 * Holds the channel key only in memory, unlike the other stores, so it is never written to the
 * PrefsStore and is lost with the instance.
 */
package com.baidu.im.frame.inapp;

class ChannelStore implements ChannelInfo {
	final InAppManager manager;

	ChannelStore(InAppManager manager) {
		this.channelKey = null;
		this.manager = manager;
	}

	public void clear() {
		setChannelKey(null);
	}

	@Override
	public String getChannelKey() {
		// A null key, as after clear or construction, comes back as an empty string, so callers
		// never receive null.
		return channelKey == null ? "" : channelKey;
	}

	@Override
	public void setChannelKey(String channelKey) {
		this.channelKey = channelKey;
	}

	private String channelKey;
}
