/*
 * Parses a serialized configuration change notification and decides whether the configuration must
 * be fetched again. process compares the notification's timestamp with LocalConfig's last modified
 * time. If the notification is newer, it hands the PrefsStore to a ConfigFetcher and returns that
 * fetch's packet. Otherwise it returns SUCCESS. handleResponse does nothing with replies.
 */
package com.baidu.im.config.notify;

import com.baidu.im.frame.ResponseHandler;
import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.pb.ObjDownPacket;
import com.baidu.im.frame.pb.ObjUpPacket;
import com.baidu.im.frame.pb.ProConfigNotify;
import com.baidu.im.frame.Packet;
import com.baidu.im.frame.Processor;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.frame.utils.LocalConfig;
import com.baidu.im.frame.utils.Logger;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 
 * 配置变更处理类：解析收到的ProConfigNotify.ConfigChangedNotify，若其时间戳晚于本地配置的修改时间，则重新获取配置。
 * 
 */
public class ConfigChangeNotifyHandler implements ResponseHandler, Processor {

    /**
     * 配置通知数据
     */
    private ByteString configData;

    /**
     * Not read here except to be passed on to the ConfigFetcher built in process.
     */
    private PrefsStore callback = null;

    public ConfigChangeNotifyHandler(ByteString configData, PrefsStore callback) {
        this.configData = configData;
        this.callback = callback;
    }

    @Override
    public Packet handleResponse(ObjDownPacket.DownPacket down, ObjUpPacket.UpPacket up) {
        return null;
    }

    @Override
    public Packet process() {

        Packet resultPacket;
        Logger.log("ConfigChangeNotify start");
        try {
            ProConfigNotify.ConfigChangedNotify newConfig = ProConfigNotify.ConfigChangedNotify.parseFrom(configData);

            // The comparison is strict, so equal times do not trigger a fetch: a notify timestamp
            // of 1000 against a local time of 1000 returns SUCCESS with no fetch, while 1001 would
            // fetch.
            if (newConfig.getTimestamp() > LocalConfig.getLastModifiedTime()) {
                // 如果当前收到的notify包的时间大于本地存储修改的时间，以notify包中的为准
                resultPacket = new ConfigFetcher(callback).fetchConfig();
                Logger.log("ConfigChangeNotify success");
            } else {
                Logger.log("ConfigChangeNotify success");
                resultPacket = new Packet(SdkResultCode.SUCCESS);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            // Data that cannot be parsed is only printed and still reported as SUCCESS, so callers
            // cannot tell a bad notification from an up-to-date one.
            resultPacket = new Packet(SdkResultCode.SUCCESS);
        }
        return resultPacket;
    }
}
