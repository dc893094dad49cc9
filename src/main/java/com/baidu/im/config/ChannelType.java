package com.baidu.im.config;

/**
 * The channel implementation that carries packets to the IM server.
 */
public enum ChannelType {
	// the hichannel session of outapp.network.hichannel
	HiChannel
}
