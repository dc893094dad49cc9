// Stand-in for the native HiCore channel library behind SWIG (its .so is not to be had): the same static
// methods as plain Java. Handles are keys of a table of Java objects. A session logs in to the IM server
// over a loopback TCP socket and carries length-prefixed frames (a 4-byte big-endian length, then a
// serialized UpPacket up or DownPacket down). The login is the first frame, CoreSession.RegChannel with the
// channel key the login result holds; the key in the reply is written back into the result and reported as
// LS_LOGGEDIN. Every later frame goes to IEvtCallback.notify(bytes), the end of the connection to
// LS_UNLOGIN, a send that can't go out to onError. Log lines go to the ILogCallback at the level enableLog set.
package com.baidu.im.outapp.network.hichannel;

import com.baidu.im.frame.pb.EnumPacketType;
import com.baidu.im.frame.pb.ObjBizUpPackage;
import com.baidu.im.frame.pb.ObjDownPacket;
import com.baidu.im.frame.pb.ObjUpPacket;
import com.baidu.im.frame.pb.ProRegChannel;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class sessionJNI {
    /** onError code of a frame that could not be sent. */
    public static final int ERR_SEND = 1000001;
    private static final int LOG_ERROR = 1, LOG_WARN = 2, LOG_INFO = 3;

    private static final AtomicLong lastHandle = new AtomicLong();
    private static final Map<Long, Object> objects = new ConcurrentHashMap<Long, Object>();

    private static long put(Object object) {
        long handle = lastHandle.incrementAndGet();
        objects.put(handle, object);
        return handle;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle) {
        return (T) objects.get(handle);
    }

    static class Env {
        volatile int logLevel;
        volatile ILogCallback log;

        void log(int level, String text) {
            ILogCallback callback = log;
            if (callback == null || level > logLevel) {
                return;
            }
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            if (level == LOG_ERROR) {
                callback.e(data, data.length);
            } else if (level == LOG_WARN) {
                callback.w(data, data.length);
            } else if (level == LOG_INFO) {
                callback.i(data, data.length);
            } else {
                callback.d(data, data.length);
            }
        }
    }

    static class Session implements Runnable {
        final Env env;
        final String name;
        final AtomicLong lastQid = new AtomicLong();
        volatile IEvtCallback callback;
        volatile boolean closed;
        String ip;
        int port;
        LoginResult_T result;
        private Socket socket;
        private DataOutputStream out;

        Session(Env env, String name) {
            this.env = env;
            this.name = name;
        }

        @Override
        public void run() {
            callback.notify(LoginState_T.LS_LOGGING, 0, result);
            env.log(LOG_INFO, name + ": connecting to " + ip + ":" + port);
            try (Socket s = new Socket(ip, port)) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                synchronized (this) {
                    if (closed) {
                        return;
                    }
                    socket = s;
                    out = new DataOutputStream(s.getOutputStream());
                }
                ProRegChannel.RegChannelReq req = ProRegChannel.RegChannelReq.newBuilder()
                        .setChannelKey(result.getChannelkey()).build();
                write(ObjUpPacket.UpPacket.newBuilder().setServiceName("CoreSession").setMethodName("RegChannel")
                        .setSysPackage(true).setBizPackage(ObjBizUpPackage.BizUpPackage.newBuilder()
                                .setPacketType(EnumPacketType.EPacketType.REQUEST).setBusiData(req.toByteString()))
                        .build().toByteArray());
                ObjDownPacket.DownPacket reply = ObjDownPacket.DownPacket.parseFrom(read(in));
                if (reply.getChannelCode() != 0 || reply.getBizPackage().getBizCode() != 0) {
                    throw new IOException("login refused, codes " + reply.getChannelCode() + "/" + reply.getBizPackage().getBizCode());
                }
                result.setChannelkey(ProRegChannel.RegChannelRsp.parseFrom(reply.getBizPackage().getBizData()).getChannelKey());
                if (!closed) {
                    env.log(LOG_INFO, name + ": logged in");
                    callback.notify(LoginState_T.LS_LOGGEDIN, 0, result);
                }
                while (!closed) {
                    byte[] frame = read(in);
                    callback.notify(frame, frame.length, 0);
                }
            } catch (IOException e) {
                if (!closed) {
                    env.log(LOG_WARN, name + ": " + e);
                }
            } finally {
                synchronized (this) {
                    out = null;
                }
                if (!closed) {
                    callback.notify(LoginState_T.LS_UNLOGIN, 0, result);
                }
            }
        }

        private static byte[] read(DataInputStream in) throws IOException {
            byte[] frame = new byte[in.readInt()];
            in.readFully(frame);
            return frame;
        }

        private synchronized void write(byte[] frame) throws IOException {
            if (out == null) {
                throw new IOException("not connected");
            }
            out.writeInt(frame.length);
            out.write(frame);
            out.flush();
        }

        long send(byte[] data, int len) {
            long qid = lastQid.incrementAndGet();
            try {
                byte[] frame = new byte[len];
                System.arraycopy(data, 0, frame, 0, len);
                write(frame);
                return qid;
            } catch (IOException e) {
                byte[] reason = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
                env.log(LOG_ERROR, name + ": send " + qid + " failed: " + e.getMessage());
                callback.onError(qid, ERR_SEND, reason, reason.length);
                return -1;
            }
        }

        void close() {
            Socket s;
            synchronized (this) {
                closed = true;
                s = socket;
            }
            try {
                if (s != null) {
                    s.close();
                }
            } catch (IOException e) {
                env.log(LOG_WARN, name + ": " + e);
            }
        }
    }

    // ---- HiCoreEnv

    public static long new_HiCoreEnv() {
        return put(new Env());
    }

    public static void delete_HiCoreEnv(long env) {
        objects.remove(env);
    }

    public static boolean HiCoreEnv_initEnv(long env, HiCoreEnv self, String cfile) {
        return objects.get(env) instanceof Env;
    }

    public static boolean HiCoreEnv_deinitEnv(long env, HiCoreEnv self) {
        return objects.containsKey(env);
    }

    public static long HiCoreEnv_createSession(long env, HiCoreEnv self, String sessName) {
        Env e = get(env);
        return e == null ? 0 : put(new Session(e, sessName));
    }

    public static void HiCoreEnv_destroySession(long env, HiCoreEnv self, long session, HiCoreSession sess) {
        Session s = get(session);
        if (s != null) {
            s.close();
            objects.remove(session);
        }
    }

    public static void HiCoreEnv_enableLog(long env, HiCoreEnv self, int loglevel) {
        ((Env) get(env)).logLevel = loglevel;
    }

    public static void HiCoreEnv_set_log_callback(long env, HiCoreEnv self, long callback, ILogCallback cb) {
        ((Env) get(env)).log = get(callback);
    }

    // ---- HiCoreSession

    public static void HiCoreSession_setEvtCallback(long session, HiCoreSession self, long callback, IEvtCallback cb) {
        ((Session) get(session)).callback = get(callback);
    }

    public static boolean HiCoreSession_login(long session, HiCoreSession self, String ip, int port, long result, LoginResult_T r) {
        Session s = get(session);
        if (s.callback == null || get(result) == null) {
            return false;
        }
        s.ip = ip;
        s.port = port;
        s.result = r;
        Thread reader = new Thread(s, "hichannel-" + s.name);
        reader.setDaemon(true);
        reader.start();
        return true;
    }

    public static long HiCoreSession_send(long session, HiCoreSession self, byte[] data, int len, int priority) {
        return ((Session) get(session)).send(data, len);
    }

    public static void HiCoreSession_logout(long session, HiCoreSession self) {
        ((Session) get(session)).close();
    }

    // ---- LoginResult_T: the handle's object is the channel key

    public static long new_LoginResult_T() {
        return put("");
    }

    public static void delete_LoginResult_T(long result) {
        objects.remove(result);
    }

    public static String LoginResult_T_channelkey_get(long result, LoginResult_T self) {
        return get(result);
    }

    public static void LoginResult_T_channelkey_set(long result, LoginResult_T self, String value) {
        objects.put(result, value == null ? "" : value);
    }

    // ---- callbacks: a director handle maps to its Java object, which the library calls

    public static long new_ICallback() {
        return put(new Object());
    }

    /**
     * SWIG's generated code uses memOwn and weakGlobal to decide how the native side holds the
     * Java director; this stub ignores both and always keeps a strong reference in the handle
     * table.
     */
    public static void ICallback_director_connect(ICallback self, long callback, boolean memOwn, boolean weakGlobal) {
        objects.put(callback, self);
    }

    public static void delete_ICallback(long callback) {
        objects.remove(callback);
    }

    /**
     * In SWIG, change_ownership switches the native hold on the Java director between strong and
     * weak; here it does nothing, so the object stays in the table until delete_ICallback.
     */
    public static void ICallback_change_ownership(ICallback self, long callback, boolean takeOrRelease) {
    }

    public static long new_IEvtCallback() {
        return put(new Object());
    }

    public static long IEvtCallback_SWIGUpcast(long callback) {
        return callback;
    }

    public static void IEvtCallback_director_connect(IEvtCallback self, long callback, boolean memOwn, boolean weakGlobal) {
        objects.put(callback, self);
    }

    public static void delete_IEvtCallback(long callback) {
        objects.remove(callback);
    }

    /**
     * As with ICallback, the ownership change is ignored; the object stays referenced until
     * delete_IEvtCallback.
     */
    public static void IEvtCallback_change_ownership(IEvtCallback self, long callback, boolean takeOrRelease) {
    }

    // the base class's own handlers: a callback that doesn't override them ignores the event
    public static void IEvtCallback_notify__SWIG_0(long callback, IEvtCallback self, byte[] evt, int evtlen, int flag) {
    }

    public static void IEvtCallback_notify__SWIG_1(long callback, IEvtCallback self, int state, long userdata, long ret, LoginResult_T result) {
    }

    public static void IEvtCallback_onError(long callback, IEvtCallback self, long qid, int errcode, byte[] reason, int reasonLen) {
    }

    public static long new_ILogCallback() {
        return put(new Object());
    }

    public static void ILogCallback_director_connect(ILogCallback self, long callback, boolean memOwn, boolean weakGlobal) {
        objects.put(callback, self);
    }

    public static void delete_ILogCallback(long callback) {
        objects.remove(callback);
    }
}
