// Stand-in for the IM server (the real one can't be had): what the channel stand-in (sessionJNI) talks to,
// on a loopback port. Frames are a 4-byte big-endian length, then a serialized UpPacket (up) or DownPacket
// (down); a reply carries its request's seq, a push seq 0. A connection is one channel, whose first frame
// must be CoreSession.RegChannel: that issues the channel key, or keeps the one the client still holds.
// User logins take the IM token the backend stand-in issued for that user. Files of messages go to its file
// store, an HTTP server on another loopback port, at the addresses it signs over the channel (service
// IMPlusFile); the sign goes in the Authorization header. State is in memory.
package stub.im;

import com.baidu.im.frame.pb.EnumAppStatus.EAppStatus;
import com.baidu.im.frame.pb.EnumImPushType.EImPushType;
import com.baidu.im.frame.pb.EnumNotifyType.ENotifyType;
import com.baidu.im.frame.pb.EnumPacketType.EPacketType;
import com.baidu.im.frame.pb.EnumSessionResult.ESessionResult;
import com.baidu.im.frame.pb.ObjBizDownPacket.BizDownPackage;
import com.baidu.im.frame.pb.ObjDownPacket.DownPacket;
import com.baidu.im.frame.pb.ObjOneMsg.OneMsg;
import com.baidu.im.frame.pb.ObjUpPacket.UpPacket;
import com.baidu.im.frame.pb.ProAppLogin;
import com.baidu.im.frame.pb.ProConfigNotify;
import com.baidu.im.frame.pb.ProHeartbeat;
import com.baidu.im.frame.pb.ProPush;
import com.baidu.im.frame.pb.ProQueryMsgs;
import com.baidu.im.frame.pb.ProRegApp;
import com.baidu.im.frame.pb.ProRegChannel;
import com.baidu.im.frame.pb.ProSetAppStatus;
import com.baidu.im.frame.pb.ProUserLogoutNotify;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.baidu.im.frame.pb.ProGetDownloadSign;
import com.google.protobuf.ByteString;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.backend.BackendServer;

public class ImServer {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final SecureRandom RND = new SecureRandom();
    // DownPacket.channelCode: handled, no such service or method, channel not logged in
    private static final int CHANNEL_OK = 0, CHANNEL_NO_DISPATCH = 1, CHANNEL_NOT_LOGGED_IN = 2;

    /** A channel: its key, the device token it registered, its apps' statuses, its heartbeats. */
    public static class Channel {
        public final String key;
        public String deviceToken = "";
        public final Map<Integer, EAppStatus> apps = new HashMap<>();
        public int heartbeats;
        volatile DataOutputStream out;

        Channel(String key) { this.key = key; }

        void send(DownPacket down) { write(out, down); }
    }

    /** A session: an app on a channel, with the user logged in to it (uid 0: none). */
    static class Session {
        final String id, channel;
        long uid;

        Session(String id, String channel, long uid) { this.id = id; this.channel = channel; this.uid = uid; }
    }

    /** A request refused with this ESessionResult code. */
    static class Refused extends Exception {
        final ESessionResult code;
        Refused(ESessionResult code) { super(code.name()); this.code = code; }
    }

    /** A file of the store: its MD5 and size as announced, its bytes once put, whether the upload was confirmed. */
    static class StoredFile {
        final String md5;
        final long size;
        final Set<String> signs = new LinkedHashSet<>();
        byte[] data;
        boolean done;

        StoredFile(String md5, long size) { this.md5 = md5; this.size = size; }
    }

    private final ServerSocket socket;
    private final HttpServer files;
    private final Map<String, StoredFile> stored = new HashMap<>();
    private final Map<String, Long> readAcks = new HashMap<>();
    private final BackendServer backend;
    private final List<Socket> connections = new ArrayList<>();
    private final Map<String, Channel> channels = new HashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final List<OneMsg> messages = new ArrayList<>();
    private long configTime = System.currentTimeMillis();
    private volatile boolean silent;

    private ImServer(int port, BackendServer backend) throws IOException {
        this.backend = backend;
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        files = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        files.createContext("/boss/", this::serveFile);
        files.start();
    }

    /** Starts on this loopback port (0: any free one); user logins are checked against the backend's users. */
    public static ImServer start(int port, BackendServer backend) {
        try {
            ImServer s = new ImServer(port, backend);
            daemon(s::accept, "im-server");
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return socket.getLocalPort(); }

    /** Closes the port and every channel's connection. */
    public synchronized void stop() {
        files.stop(0);
        close(socket);
        for (Socket s : connections) close(s);
    }

    /** Starts the backend stand-in too (its tokens are the ones logins take): [imPort [backendPort]]. */
    public static void main(String[] args) {
        BackendServer backend = BackendServer.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        ImServer im = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, backend);
        System.out.println("backend " + backend.url() + "\nim 127.0.0.1:" + im.port());
    }

    /** The channel with this key, or null. */
    public synchronized Channel channel(String key) { return channels.get(key); }

    /** Every message kept, oldest first. */
    public synchronized List<OneMsg> messages() { return new ArrayList<>(messages); }

    /** While set, requests are read and never answered, as by a server that hangs. */
    public void setSilent(boolean silent) { this.silent = silent; }

    /** Keeps the message under the next seq with the server's time, and pushes it to the receiver's channels. */
    public synchronized OneMsg deliver(OneMsg msg) {
        long to = Long.parseLong(msg.getToId());
        OneMsg kept = msg.toBuilder().setSeq(messages.size() + 1).setServerTime(System.currentTimeMillis()).build();
        messages.add(kept);
        ProPush.PushMsgs push = ProPush.PushMsgs.newBuilder().addMsgs(ProPush.PushOneMsg.newBuilder()
                .setMsgId(kept.getSeq()).setConfirmMode(ProPush.EConfirmMode.ALWAYS_NO)
                .setOnlineMsg(kept.toByteString()).setPacketType(EPacketType.NOTIFYCATION)).build();
        for (Channel c : channelsOf(to))
            c.send(down(0, CHANNEL_OK, EImPushType.IM_PUSH_CHAT_MSG_VALUE, push.toByteString(), EPacketType.CUSTOM));
        return kept;
    }

    /** The seq up to which the user read the conversation with peer (0: none). */
    public synchronized long readAck(long uid, String peer) { return readAcks.getOrDefault(uid + ":" + peer, 0L); }

    /** Keeps a file as uploaded and confirmed, as another user's client does; returns its id. */
    public synchronized String store(byte[] data) {
        String id = "f" + hex(8);
        StoredFile f = new StoredFile(md5(data), data.length);
        f.data = data;
        f.done = true;
        stored.put(id, f);
        return id;
    }

    /** The bytes of a file put in the store, or null. */
    public synchronized byte[] file(String fileId) {
        StoredFile f = stored.get(fileId);
        return f == null ? null : f.data;
    }

    /** Logs the user out of every session and tells its channels why. */
    public synchronized void logout(long uid, String cause) {
        Set<Channel> to = channelsOf(uid);
        for (Session s : sessions.values()) if (s.uid == uid) s.uid = 0;
        notify(to, ENotifyType.LOGOUT_NOTIFY, ProUserLogoutNotify.LogoutNotify.newBuilder().setCause(cause).build().toByteString());
    }

    /** The config changes now; the user's channels are told its new time. */
    public synchronized void configChanged(long uid) {
        configTime = Math.max(configTime + 1, System.currentTimeMillis());
        notify(channelsOf(uid), ENotifyType.CONFIG_CHANGED_NOTIFY,
                ProConfigNotify.ConfigChangedNotify.newBuilder().setTimestamp(configTime).build().toByteString());
    }

    /** Asks the user's apps for their logs of the hours begin..end (yyyyMMddHH), to upload to url. */
    public synchronized void uploadLog(long uid, int begin, int end, String url, String key) {
        String json = JSON.createObjectNode().put("begin", begin).put("end", end).put("url", url).put("key", key).toString();
        notify(channelsOf(uid), ENotifyType.UPLOAD_LOG_NOTIFY, ByteString.copyFromUtf8(json));
    }

    // ---- connections

    private void accept() {
        try {
            while (true) {
                Socket s = socket.accept();
                synchronized (this) { connections.add(s); }
                daemon(() -> serve(s), "im-channel");
            }
        } catch (IOException e) {
            // closed by stop
        }
    }

    private void serve(Socket s) {
        Channel[] channel = {null};
        try (Socket closing = s) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            while (true) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                UpPacket up = UpPacket.parseFrom(frame);
                if (silent) continue;
                DownPacket down;
                synchronized (this) {
                    down = answer(channel, out, up);
                }
                write(out, down);
            }
        } catch (IOException e) {
            // the channel's connection ended
        }
    }

    private static void write(DataOutputStream out, DownPacket down) {
        if (out == null) return;
        synchronized (out) {
            try {
                byte[] frame = down.toByteArray();
                out.writeInt(frame.length);
                out.write(frame);
                out.flush();
            } catch (IOException e) {
                // the connection is gone; its channel gets the next one
            }
        }
    }

    /** Answers one request on the connection whose channel is channel[0] (null until RegChannel). */
    private DownPacket answer(Channel[] channel, DataOutputStream out, UpPacket up) {
        String method = up.getServiceName() + "." + up.getMethodName();
        ByteString body = up.getBizPackage().getBusiData(), data = ByteString.EMPTY;
        if (channel[0] == null && !method.equals("CoreSession.RegChannel"))
            return down(up.getSeq(), CHANNEL_NOT_LOGGED_IN, 0, data, EPacketType.RESPONSE);
        try {
            switch (method) {
                case "CoreSession.RegChannel": data = regChannel(channel, out, ProRegChannel.RegChannelReq.parseFrom(body)); break;
                case "CoreSession.RegApp": data = regApp(channel[0], up, ProRegApp.RegAppReq.parseFrom(body)); break;
                case "CoreSession.AppLogin":
                    if (!ProAppLogin.AppLoginReq.parseFrom(body).getChannelKey().equals(channel[0].key))
                        throw new Refused(ESessionResult.SESSION_PARAM_ERROR);
                    channel[0].apps.put(up.getAppId(), EAppStatus.APP_ONLINE);
                    data = ProAppLogin.AppLoginResp.getDefaultInstance().toByteString();
                    break;
                case "CoreSession.UserLogin": data = userLogin(channel[0], JSON.readTree(body.toStringUtf8())); break;
                case "CoreSession.UserLogout": session(up, false).uid = 0; break;
                case "CoreSession.Heartbeat":
                    for (ProHeartbeat.HeartbeatInfo info : ProHeartbeat.HeartbeatReq.parseFrom(body).getInfoList())
                        if (!info.getSessionId().isEmpty() && !sessions.containsKey(info.getSessionId()))
                            throw new Refused(ESessionResult.SESSION_SESSION_NOT_EXIST);
                    channel[0].heartbeats++;
                    break;
                case "CoreSession.SetAppStatus":
                    ProSetAppStatus.SetAppStatusReq status = ProSetAppStatus.SetAppStatusReq.parseFrom(body);
                    for (int appId : status.getAppIdsList()) channel[0].apps.put(appId, status.getStatus());
                    break;
                case "CoreSession.GetConfig":
                    data = ByteString.copyFromUtf8(JSON.createObjectNode().put("timestamp", configTime).toString());
                    break;
                case "CoreMsg.SendData":
                    long from = session(up, true).uid;
                    data = deliver(OneMsg.parseFrom(body).toBuilder().setFromId(String.valueOf(from)).build()).toByteString();
                    break;
                case "CoreMsg.QueryMsgs": data = queryMsgs(session(up, true).uid, JSON.readTree(body.toStringUtf8())); break;
                case "CoreMsg.ReadAck":
                    JsonNode ack = JSON.readTree(body.toStringUtf8());
                    readAcks.put(session(up, true).uid + ":" + ack.path("peer").asText(), ack.path("seq").asLong());
                    break;
                case "IMPlusFile.GetUploadSign": session(up, true); data = uploadSign(JSON.readTree(body.toStringUtf8())); break;
                case "IMPlusFile.UploadFileSuccess":
                    session(up, true);
                    StoredFile put = stored.get(JSON.readTree(body.toStringUtf8()).path("fileId").asText());
                    if (put == null || put.data == null) throw new Refused(ESessionResult.SESSION_PARAM_ERROR);
                    put.done = true;
                    break;
                case "IMPlusFile.GetDownloadSign":
                    session(up, true);
                    data = downloadSign(ProGetDownloadSign.GetDownloadSignReq.parseFrom(body));
                    break;
                default:
                    return down(up.getSeq(), CHANNEL_NO_DISPATCH, 0, data, EPacketType.RESPONSE);
            }
        } catch (Refused r) {
            return down(up.getSeq(), CHANNEL_OK, r.code.getNumber(), ByteString.EMPTY, EPacketType.RESPONSE);
        } catch (IOException | RuntimeException e) {
            return down(up.getSeq(), CHANNEL_OK, ESessionResult.SESSION_PARAM_ERROR.getNumber(), ByteString.EMPTY, EPacketType.RESPONSE);
        }
        return down(up.getSeq(), CHANNEL_OK, 0, data, EPacketType.RESPONSE);
    }

    // ---- requests

    /** The connection's login, or a later registration of its device token: the key it holds is kept if known. */
    private ByteString regChannel(Channel[] channel, DataOutputStream out, ProRegChannel.RegChannelReq req) {
        if (channel[0] == null) {
            String key = channels.containsKey(req.getChannelKey()) ? req.getChannelKey() : "ck" + hex(8);
            channel[0] = channels.computeIfAbsent(key, Channel::new);
            channel[0].out = out;
        }
        if (!req.getDeviceToken().isEmpty()) channel[0].deviceToken = req.getDeviceToken();
        return ProRegChannel.RegChannelRsp.newBuilder().setChannelKey(channel[0].key).build().toByteString();
    }

    private ByteString regApp(Channel channel, UpPacket up, ProRegApp.RegAppReq req) throws Refused {
        if (req.getApiKey().isEmpty()) throw new Refused(ESessionResult.SESSION_INVALID_APIKEY_SECRET_KEY);
        channel.apps.put(up.getAppId(), EAppStatus.APP_NULL);
        return ProRegApp.RegAppRsp.newBuilder().setDeviceId("dev" + hex(6))
                .setDeviceTypeId(req.getDeviceTypeInfo().getPlatform().getNumber()).build().toByteString();
    }

    /** {"account","token"}: the account is the user's hiid, the token its im_token, as the backend issued them. */
    private ByteString userLogin(Channel channel, JsonNode req) throws Refused {
        String account = req.path("account").asText(), token = req.path("token").asText();
        boolean issued = false;
        synchronized (backend) {
            @SuppressWarnings("unchecked")
            Map<String, Map<String, Object>> users = (Map<String, Map<String, Object>>) backend.state().get("users");
            for (Map<String, Object> u : users.values())
                issued |= account.equals(u.get("hiid")) && !token.isEmpty() && token.equals(u.get("im_token"));
        }
        if (!issued) throw new Refused(ESessionResult.SESSION_TOKEN_NOT_EXIST);
        Session s = new Session("s" + hex(8), channel.key, Long.parseLong(account));
        sessions.put(s.id, s);
        return ByteString.copyFromUtf8(JSON.createObjectNode().put("sessionId", s.id).put("uid", s.uid).toString());
    }

    /** {"peer","after"}: the user's messages with peer (with anyone when absent) after that seq, oldest first. */
    private ByteString queryMsgs(long uid, JsonNode req) {
        String me = String.valueOf(uid), peer = req.path("peer").asText("");
        ProQueryMsgs.QueryMsgsRsp.Builder rsp = ProQueryMsgs.QueryMsgsRsp.newBuilder();
        for (OneMsg m : messages) {
            boolean mine = m.getFromId().equals(me) || m.getToId().equals(me);
            boolean withPeer = peer.isEmpty() || m.getFromId().equals(peer) || m.getToId().equals(peer);
            if (mine && withPeer && m.getSeq() > req.path("after").asLong()) rsp.addMsgs(m);
        }
        return rsp.build().toByteString();
    }

    /** {"md5","size"}: a new file of the store, and the address and sign to put it with. */
    private ByteString uploadSign(JsonNode req) {
        String id = "f" + hex(8), sign = hex(8);
        StoredFile f = new StoredFile(req.path("md5").asText(), req.path("size").asLong());
        f.signs.add(sign);
        stored.put(id, f);
        return ByteString.copyFromUtf8(JSON.createObjectNode().put("fileId", id).put("url", fileUrl(id))
                .put("sign", sign).toString());
    }

    /** Each confirmed file with the MD5 asked for gets an address and a sign to get it with. */
    private ByteString downloadSign(ProGetDownloadSign.GetDownloadSignReq req) throws Refused {
        ProGetDownloadSign.GetDownloadSignRsp.Builder rsp = ProGetDownloadSign.GetDownloadSignRsp.newBuilder();
        for (ProGetDownloadSign.GetDownloadSignReqItem item : req.getReqListList()) {
            StoredFile f = stored.get(item.getFileId());
            if (f == null || !f.done || !f.md5.equals(item.getMd5())) throw new Refused(ESessionResult.SESSION_PARAM_ERROR);
            String sign = hex(8);
            f.signs.add(sign);
            rsp.addRspList(ProGetDownloadSign.GetDownloadSignRspItem.newBuilder().setFileId(item.getFileId())
                    .setSign(sign).setDownloadUrl(fileUrl(item.getFileId())));
        }
        return rsp.build().toByteString();
    }

    private String fileUrl(String id) {
        return "http://127.0.0.1:" + files.getAddress().getPort() + "/boss/" + id;
    }

    /** PUT: the bytes of a file not put yet, with its MD5 and size; GET: a confirmed file. Either with a sign of it. */
    private void serveFile(HttpExchange x) throws IOException {
        try {
            java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192], out = new byte[0];
            for (int n; (n = x.getRequestBody().read(buffer)) > 0; ) body.write(buffer, 0, n);
            byte[] in = body.toByteArray();
            int status = 403;
            synchronized (this) {
                StoredFile f = stored.get(x.getRequestURI().getPath().substring("/boss/".length()));
                if (f != null && f.signs.contains(x.getRequestHeaders().getFirst("Authorization"))) {
                    if (x.getRequestMethod().equals("PUT") && f.data == null && in.length == f.size && md5(in).equals(f.md5)) {
                        f.data = in;
                        status = 200;
                    } else if (x.getRequestMethod().equals("GET") && f.done) {
                        out = f.data;
                        status = 200;
                    }
                }
            }
            x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            x.getResponseBody().write(out);
        } finally {
            x.close();
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) s.append(String.format("%02x", b));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The packet's session; loggedIn: with a user. */
    private Session session(UpPacket up, boolean loggedIn) throws Refused {
        Session s = sessions.get(up.getSessionId());
        if (s == null || (loggedIn && s.uid == 0)) throw new Refused(ESessionResult.SESSION_SESSION_NOT_EXIST);
        return s;
    }

    private Set<Channel> channelsOf(long uid) {
        Set<Channel> to = new LinkedHashSet<>();
        for (Session s : sessions.values()) if (s.uid == uid) to.add(channels.get(s.channel));
        return to;
    }

    private static void notify(Set<Channel> to, ENotifyType type, ByteString data) {
        for (Channel c : to) c.send(down(0, CHANNEL_OK, type.getNumber(), data, EPacketType.NOTIFYCATION));
    }

    private static DownPacket down(int seq, int channelCode, int bizCode, ByteString data, EPacketType type) {
        return DownPacket.newBuilder().setSeq(seq).setChannelCode(channelCode).setBizPackage(
                BizDownPackage.newBuilder().setPacketType(type).setBizCode(bizCode).setBizData(data)).build();
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private static void close(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
