package com.baidu.im.message.task.notify.handler;

import android.content.Context;
import android.content.Intent;

import com.baidu.im.frame.Packet;
import com.baidu.im.frame.Processor;
import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.utils.Logger;
import com.google.protobuf.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server asks for the log files of a period. No protocol message of the tree covers the notify, so
 * it is the JSON {"begin","end","url","key"} (begin and end as yyyyMMddHH). The request goes to the SDK's
 * log center (the one InAppLogger initializes) as its upload-file broadcast.
 */
public class UploadLogNotifyHandler implements Processor {

    private final ByteString notifyData;

    public UploadLogNotifyHandler(ByteString notifyData) {
        this.notifyData = notifyData;
    }

    @Override
    public Packet process() {
        try {
            JSONObject notify = new JSONObject(notifyData.toStringUtf8());
            int begin = notify.getInt("begin");
            int end = notify.getInt("end");
            if (begin <= 0 || end <= 0) {
                return new Packet(SdkResultCode.PARAM_ERROR);
            }
            Context context = InAppManager2.getInstance().getContext();
            Intent upload = new Intent(context.getPackageName() + android.os.Process.myPid() + ".uploadfile.InAppLogger");
            upload.setPackage(context.getPackageName());
            upload.putExtra("sn", begin);
            upload.putExtra("en", end);
            upload.putExtra("un", notify.optString("url"));
            upload.putExtra("kn", notify.optString("key"));
            context.sendBroadcast(upload);
            return new Packet(SdkResultCode.SUCCESS);
        } catch (JSONException e) {
            Logger.error("UploadLogNotify", e);
            return new Packet(SdkResultCode.PARAM_ERROR);
        }
    }
}
