/*
 * Maps a DownPacket to one SdkResultCode. convertDownPacket first translates the packet's channel
 * code through convertChannelError. Only when that gives SUCCESS does it look at the business
 * package and translate its biz code through convertBizCode. Each path that reaches a result logs
 * its code under the caller's tag.
 */
package com.baidu.im.frame.utils;

import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.pb.ObjDownPacket;

// 将通道返回码和业务返回码转换为SDK结果码
public class ResultConverter {
    public static SdkResultCode convertChannelError(ChannelCode code) {
        // A null here, for example from a fromValue lookup that matched nothing, counts as a
        // server error, the same as any channel code not listed below.
        if (code == null) {
            return SdkResultCode.CHANNEL_SERVER_ERROR;
        }
        
        switch (code) {
        case CHANNEL_DISPATCH_ERROR:
            return SdkResultCode.CHANNEL_DISPATCH_ERROR;
        case CHANNEL_SUCCESS:
            return SdkResultCode.SUCCESS;
        case CHANNEL_AUTHENTICATION_ERROR:
            return SdkResultCode.SESSION_ERROR;
        default:
            return SdkResultCode.CHANNEL_SERVER_ERROR;
        }
    }
    
    public static SdkResultCode convertDownPacket(String tag, ObjDownPacket.DownPacket downPacket) {
        if (tag == null) {
            // Normalized so the concatenation in the null-packet log reads " null downPacket..."
            // rather than starting with "null".
            tag = "";
        }
        
        if (downPacket != null) {
            ChannelCode code = ChannelCode.fromValue(downPacket.getChannelCode());
            SdkResultCode convertedCode = convertChannelError(code);
            
            // A channel error wins over any business code, so a packet whose channel fails is
            // never checked for a biz package.
            if (convertedCode != SdkResultCode.SUCCESS) {
                Logger.debug(tag, convertedCode.getCode());
                return convertedCode;
            } else if (downPacket.getBizPackage() != null) {
                convertedCode = convertBizCode(downPacket.getBizPackage().getBizCode());
                Logger.debug(tag, convertedCode.getCode());
                return convertedCode;
            }
        } else {
            Logger.debug(tag + " null downPacket or null bizPacket", SdkResultCode.UNKNOWN_ERROR.getCode());
        }
        
        // Reached for a null packet and also for a successful channel code with no biz package;
        // the latter returns here without a log line.
        return SdkResultCode.UNKNOWN_ERROR;
    }

    /**
     * Groups the many session codes into a few SDK codes. Numbered variants collapse into
     * parameter, session-status or server errors, the three config codes become
     * CONFIG_UPDATE_ERROR, and unlisted values become UNKNOWN_ERROR.
     */
    private static SdkResultCode convertBizCode(int code) {
        SessionCode sessionCode = SessionCode.fromValue(code);
        
        switch (sessionCode) {
        case SESSION_SUCCESS:
            return SdkResultCode.SUCCESS;
        
        case SESSION_INVALID_APIKEY_SECRET_KEY:
            return SdkResultCode.INVALID_APIKEY_SECRET_KEY;
            
        case SESSION_APP_NOT_EXIST:
            return SdkResultCode.UNREGISTERED_APP;
            
        case SESSION_TOKEN_NOT_EXIST:
            return SdkResultCode.TOKEN_ERROR;
            
        case SESSION_SESSION_NOT_EXIST:
            return SdkResultCode.SESSION_ERROR;
            
        case SESSION_PARAM_ERROR:
        case SESSION_CLIENT_ERROR_4:
        case SESSION_CLIENT_ERROR_5:
        case SESSION_CLIENT_ERROR_6:
        case SESSION_CLIENT_ERROR_7:
        case SESSION_CLIENT_ERROR_8:
        case SESSION_CLIENT_ERROR_9:
            return SdkResultCode.PARAM_ERROR;
            
        case SESSION_STATUS_ERROR1:
        case SESSION_STATUS_ERROR2:
        case SESSION_STATUS_ERROR3:
        case SESSION_STATUS_ERROR4:
        case SESSION_STATUS_ERROR5:
        case SESSION_STATUS_ERROR6:
        case SESSION_STATUS_ERROR7:
        case SESSION_STATUS_ERROR8:
        case SESSION_STATUS_ERROR9:
            return SdkResultCode.SESSION_OTHER_ERROR;
            
        case SESSION_UNKNOWN_SERVER_ERROR:
        case SESSION_UNKNOWN_SERVER_ERROR1:
        case SESSION_UNKNOWN_SERVER_ERROR2:
        case SESSION_UNKNOWN_SERVER_ERROR3:
        case SESSION_UNKNOWN_SERVER_ERROR4:
        case SESSION_UNKNOWN_SERVER_ERROR5:
        case SESSION_UNKNOWN_SERVER_ERROR6:
        case SESSION_UNKNOWN_SERVER_ERROR7:
        case SESSION_UNKNOWN_SERVER_ERROR8:
        case SESSION_UNKNOWN_SERVER_ERROR9:
            return SdkResultCode.SERVER_ERROR;
            
        case CONFIG_PARAM_ERROR:
        case CONFIG_JSON_PARSE_ERROR:
        case CONFIG_NO_PLATFORMTYPE:
            return SdkResultCode.CONFIG_UPDATE_ERROR;
            
        default:
            return SdkResultCode.UNKNOWN_ERROR;
        }
    }
}
