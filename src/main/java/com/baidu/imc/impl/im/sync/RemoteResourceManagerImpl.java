/*
 * Uploads and downloads message files through the IM server's file store. Each transfer runs in
 * background on a new thread and asks the server for a sign through signal, which posts the send
 * to the main thread and blocks until the reply comes back. The file then moves over HTTP with the
 * sign as Authorization. The result reaches the caller's callback on the main thread: onSuccess
 * gets the file id or local path, and any failure ends in onFail(-1).
 */
package com.baidu.imc.impl.im.sync;

import android.os.Handler;
import android.os.Looper;

import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.pb.ProGetDownloadSign;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.sdk.BinaryMessage;
import com.baidu.im.sdk.IMessageResultCallback;
import com.baidu.imc.client.LocalResourceManager;
import com.baidu.imc.client.RemoteResourceManager;
import com.baidu.imc.impl.im.msgtype.MsgType;
import com.baidu.imc.impl.im.msgtype.http.HttpRequest2;
import com.baidu.imc.impl.im.msgtype.http.HttpResult;
import com.baidu.imc.impl.im.msgtype.http.HttpSender;
import com.baidu.imc.impl.im.response.UploadFileResponse;
import com.baidu.imc.impl.im.response.UploadFileSuccessResponse;
import com.baidu.imc.impl.im.util.SdCardFiles;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

/**
 * Files of messages on the IM server's file store. The server signs each transfer over the IM
 * channel (service IMPlusFile): GetUploadSign {"md5","size"} gives {"fileId","url","sign"}, the file
 * is PUT there, and UploadFileSuccess {"fileId"} confirms it; GetDownloadSign gives a download URL and
 * sign. The sign goes in the Authorization header. Transfers run on a thread of their own; the
 * signals and the callbacks on the main thread.
 */
public class RemoteResourceManagerImpl implements RemoteResourceManager {

    /**
     * Every request signal sends goes to this one file service, with the method name naming the
     * step.
     */
    private static final String SERVICE = MsgType.IM_PLUS_FILE.getName();

    private final LocalResourceManager local;
    /**
     * Every callback result is posted through this handler, so callers are always answered on the
     * main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public RemoteResourceManagerImpl(LocalResourceManager local, ResourceConfig config) {
        this.local = local;
    }

    /**
     * A kept copy goes to the local files under the new id.
     */
    @Override
    public void upload(final String path, final String md5, final IMessageResultCallback callback) {
        background(callback, new Transfer() {
            @Override
            public String run() throws IOException, JSONException {
                File file = new File(path);
                // Sends the caller's md5 and the file's length in bytes; the reply JSON must hold
                // fileId, url and sign, or getString throws and the upload fails.
                JSONObject sign = new JSONObject(new String(signal("GetUploadSign",
                        new JSONObject().put("md5", md5).put("size", file.length()).toString().getBytes("UTF-8")), "UTF-8"));
                String fileId = sign.getString("fileId");
                HttpRequest2 put = new HttpRequest2(sign.getString("url"),
                        Collections.singletonMap("Authorization", sign.getString("sign")), "PUT", null);
                UploadFileResponse response;
                try (InputStream body = new FileInputStream(file)) {
                    put.setBody(body);
                    // The body length is the file length cast to int, so it matches the stream
                    // handed to the request.
                    put.setBodyLength((int) file.length());
                    HttpResult result = HttpSender.send(put);
                    HttpEntity entity = result.getEntity();
                    response = new UploadFileResponse(result.getStatusCode(),
                            entity == null ? 0 : (int) entity.getContentLength(), entity == null ? null : entity.getContent());
                    // Consumes the entity inside the try, after its content was handed to the
                    // response, so the connection is released before the confirm step.
                    EntityUtils.consume(entity);
                }
                // A refused PUT becomes an IOException, which background reports as onFail(-1);
                // the file id is then not confirmed.
                if (!response.isSuccess()) {
                    throw new IOException("upload refused: " + response.getStatusCode());
                }
                // signal throws when this confirm gets no reply, so a failed confirm also fails
                // the upload and skips the local copy.
                new UploadFileSuccessResponse(null, signal("UploadFileSuccess",
                        new JSONObject().put("fileId", fileId).toString().getBytes("UTF-8")), 0);
                // Keeps a local copy under the new id, so a later download of that id finds the
                // file and makes no network call.
                SdCardFiles.copyFile(path, fileId);
                return fileId;
            }
        });
    }

    /**
     * A file already kept locally is not downloaded again.
     */
    @Override
    public void download(final String fileId, final String md5, final IMessageResultCallback callback) {
        background(callback, new Transfer() {
            @Override
            public String run() throws IOException {
                // A null path means no local place is known for the id, and returning null makes
                // the transfer report failure.
                String path = local.getFilePath(fileId);
                if (path == null || new File(path).exists()) {
                    return path;
                }
                ProGetDownloadSign.GetDownloadSignReq req = ProGetDownloadSign.GetDownloadSignReq.newBuilder()
                        .addReqList(ProGetDownloadSign.GetDownloadSignReqItem.newBuilder().setFileId(fileId)
                                .setBossHost("").setMd5(md5)).build();
                // Only the first item of the reply is used, matching the single item requested; a
                // reply with no items throws and fails the download.
                ProGetDownloadSign.GetDownloadSignRspItem sign = ProGetDownloadSign.GetDownloadSignRsp
                        .parseFrom(signal("GetDownloadSign", req.toByteArray())).getRspList(0);
                HttpResult result = HttpSender.send(new HttpRequest2(sign.getDownloadUrl(),
                        Collections.singletonMap("Authorization", sign.getSign())));
                if (result.getStatusCode() != 200) {
                    throw new IOException("download refused: " + result.getStatusCode());
                }
                File file = new File(path);
                // Creates the files folder if needed before writing.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    result.getEntity().writeTo(out);
                } catch (IOException | RuntimeException e) {
                    file.delete();
                    throw e;
                }
                return path;
            }
        });
    }

    private interface Transfer {
        /** Returns what the callback's onSuccess gets as its description. */
        String run() throws IOException, JSONException;
    }

    /** Runs the transfer on a thread of its own and tells the callback on the main thread. */
    private void background(final IMessageResultCallback callback, final Transfer transfer) {
        // Each transfer gets its own thread, so several can run at once with no shared queue.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // A null result stands for failure: any IOException, JSONException or
                // RuntimeException from the transfer leaves it null.
                String result = null;
                try {
                    result = transfer.run();
                } catch (IOException | JSONException | RuntimeException e) {
                    Logger.error("RemoteResourceManager", e);
                }
                // Copied into a final local so the posted Runnable can read it.
                final String done = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (done != null) {
                            callback.onSuccess(done, null);
                        } else {
                            callback.onFail(-1);
                        }
                    }
                });
            }
        }, "imc-transfer");
        // A daemon thread does not keep the process alive if a transfer still waits.
        thread.setDaemon(true);
        thread.start();
    }

    /** Sends a request of the file service over the IM channel and waits for its reply's data. */
    private static byte[] signal(final String method, final byte[] body) throws IOException {
        // A one-element array lets the callback, running on the main thread, hand the reply back
        // to the waiting thread.
        final byte[][] reply = new byte[1][];
        final CountDownLatch answered = new CountDownLatch(1);
        // The send is posted to the main thread while this thread blocks on the latch, so signal
        // must be called off the main thread, as background does.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                InAppManager2.getInstance().getTaskDispatcher().sendBinary(new BinaryMessage(SERVICE, method, body),
                        new IMessageResultCallback() {
                            @Override
                            public void onSuccess(String description, byte[] info) {
                                reply[0] = info;
                                answered.countDown();
                            }

                            @Override
                            public void onFail(int errorCode) {
                                Logger.e("RemoteResourceManager", method + " failed: " + errorCode);
                                answered.countDown();
                            }
                        });
            }
        });
        try {
            // Waits without a timeout until onSuccess or onFail counts the latch down.
            answered.await();
        } catch (InterruptedException e) {
            // Interruption is turned into an IOException, which background reports as onFail(-1).
            throw new IOException(e);
        }
        // Both onFail and a success carrying null data leave the slot null, and each is reported
        // as the same IOException.
        if (reply[0] == null) {
            throw new IOException(method + " failed");
        }
        return reply[0];
    }
}
