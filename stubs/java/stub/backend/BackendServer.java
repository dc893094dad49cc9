// Stand-in for the app's backend server (the real one can't be had): an HTTP server on loopback that
// serves every NetworkProvider path with in-memory state seeded from backend-seed.json.
package stub.backend;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Period;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final SecureRandom RND = new SecureRandom();
    private static final DateTimeFormatter YMD = DateTimeFormatter.BASIC_ISO_DATE;
    private static final String PAGES = "/static/rehab-desktop/webview/", DEMO = "/rp/demo/v1.1/api/";
    private static final Pattern PHONE = Pattern.compile("1\\d{10}"), PIC = Pattern.compile("pic\\[(\\d+)\\]"),
            DATA = Pattern.compile("data\\[(\\d+)\\]\\[(\\w+)\\]");
    private static final String[] PROFILE = {"pid", "name", "mobile", "sex", "birth_date", "head_pic", "disease"},
            HOME_DOCTOR = {"did", "passport_id", "parent_id", "name", "hospital_id", "hospital_name", "department_id",
                    "department_name", "title_id", "title_name", "skill", "medical_case_count", "patient_count", "doctor_url",
                    "doctor_say", "head_pic", "qr_url", "certify_status", "baike_status"},
            CHAT_DOCTOR = {"hiid", "did", "parent_id", "name", "hospital_name", "department_name", "title_name", "skill",
                    "medical_case_count", "patient_count", "head_pic", "certify_status", "baike_status"},
            NOTICE_DOCTOR = {"did", "name", "hiid", "hospital_name", "department_name", "title_name", "head_pic"},
            EXAM = {"id", "date", "task_type", "task_detail", "task_title", "ref_id", "patient_category_id", "result"};

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stub");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, byte[]> blobs = new ConcurrentHashMap<>();       // served files by path
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>(); // by phone
    private final Map<String, String> sessions = new HashMap<>();               // cookie -> phone
    private final Map<String, String[]> sms = new HashMap<>();                  // phone -> {code, transId, used}
    private Map<String, Object> root;
    private final List<Map<String, Object>> logUploads = new ArrayList<>();
    private int seq;

    /** Application error: answered as an envelope with this errno and msg. */
    static class Err extends RuntimeException {
        final int errno;
        Err(int errno, String msg) { super(msg); this.errno = errno; }
    }

    static class Req {
        String method, path;
        boolean demo;
        Map<String, String> p = new HashMap<>();
        Map<String, Object[]> files = new HashMap<>(); // field -> {filename, bytes}
        Map<String, Object> user, top = new LinkedHashMap<>();
        byte[] body;
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        load();
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code "sent" to the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        String[] s = sms.get(phone);
        return s == null ? null : s[0];
    }

    /** The live state of the user with this phone (pid, hiid, patient_status, profile, doctors, cases, notices,
     *  messages, meds, exams, booking, push, apply, disease_info, im_token, uploads), or null. */
    public synchronized Map<String, Object> user(String phone) { return users.get(phone); }

    /** The live server state: the seed's data (version, doctors, banners, forms, referral, ...) and "users" by phone. */
    public Map<String, Object> state() { return root; }

    /** What the app's log center posted to /util/api/logupload, oldest first: a log file's zip part as its form
     *  fields with "file" (name) and "bytes", or a log line as "line". */
    public synchronized List<Map<String, Object>> logUploads() { return new ArrayList<>(logUploads); }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    // ---- seed and users

    private void load() throws IOException {
        Map<String, Object> seed;
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("backend-seed.json")) {
            if (in == null) throw new IOException("backend-seed.json not on the class path");
            seed = map(JSON.readValue(in, Map.class));
        }
        seed.remove("_comment");
        for (Map.Entry<String, Object> e : map(seed.remove("images")).entrySet())
            blobs.put("/static/img/" + e.getKey(), Base64.getDecoder().decode(str(e.getValue())));
        for (Map.Entry<String, Object> e : map(seed.remove("pages")).entrySet())
            blobs.put(PAGES + e.getKey(), str(e.getValue()).getBytes(StandardCharsets.UTF_8));
        Object templates = seed.remove("templates");
        List<Map<String, Object>> seeded = list(seed.remove("users"));
        root = map(fill(seed, null));
        root.put("templates", templates);
        root.put("users", users);
        for (Map<String, Object> u : seeded) createUser(str(u.get("phone")), u);
    }

    private Map<String, Object> createUser(String phone, Map<String, Object> spec) {
        Map<String, Object> u = new LinkedHashMap<>(), prof = new LinkedHashMap<>();
        String pid = String.valueOf(++seq);
        u.put("pid", pid);
        u.put("phone", phone);
        u.put("hiid", String.valueOf(200000 + seq));
        u.put("patient_status", spec == null ? "1" : str(spec.get("patient_status")));
        u.put("demo", spec != null && Boolean.TRUE.equals(spec.get("demo")));
        u.put("doctors", spec == null ? new ArrayList<>() : new ArrayList<>((List<?>) spec.get("doctors")));
        for (String k : PROFILE) prof.put(k, "");
        prof.put("pid", pid);
        prof.put("mobile", phone);
        if (spec != null) prof.putAll(map(fill(spec.get("profile"), u)));
        u.put("profile", prof);
        if (spec != null && spec.containsKey("disease_info")) u.put("disease_info", fill(spec.get("disease_info"), u));
        Map<String, Object> tpl = map(map(root.get("templates")).get(spec == null ? "new" : str(spec.get("template"))));
        List<Map<String, Object>> cases = new ArrayList<>();
        u.put("cases", cases);
        for (Map<String, Object> c : list(tpl.get("cases"))) cases.add(newCase(u, map(fill(c, u))));
        for (String k : new String[]{"notices", "messages", "meds", "exams"}) {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : list(tpl.get(k))) {
                Map<String, Object> m = map(fill(o, u));
                if (!k.equals("meds")) m.put("id", String.valueOf(++seq));
                l.add(m);
            }
            u.put(k, l);
        }
        u.put("uploads", new ArrayList<>());
        users.put(phone, u);
        return u;
    }

    /** Deep copy of a seed value with its @ markers filled in (see the seed's _comment). */
    private Object fill(Object o, Map<String, Object> u) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : map(o).entrySet()) m.put(e.getKey(), fill(e.getValue(), u));
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<?>) o) l.add(fill(x, u));
            return l;
        }
        if (!(o instanceof String) || !((String) o).startsWith("@")) return o;
        String s = ((String) o).substring(1);
        if (s.startsWith("/")) return url() + s;
        if (s.startsWith("now")) return String.valueOf(System.currentTimeMillis() / 1000 + num(s.substring(3)));
        if (s.startsWith("day")) return LocalDate.now().plusDays(num(s.substring(3))).format(YMD);
        if (s.startsWith("case")) return list(u.get("cases")).get(Integer.parseInt(s.substring(4))).get("medical_case_id");
        if (s.equals("doctor")) {
            List<Map<String, Object>> d = linked(u);
            return d.isEmpty() ? null : pick(d.get(0), NOTICE_DOCTOR);
        }
        return o;
    }

    private Map<String, Object> demoUser() {
        for (Map<String, Object> u : users.values()) if (Boolean.TRUE.equals(u.get("demo"))) return u;
        return null;
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.contains("/api/")) {
                serveFile(ex, path);
                return;
            }
            Req r = parse(ex, path);
            byte[] out;
            synchronized (this) {
                out = JSON.writeValueAsBytes(answer(ex, r));
            }
            send(ex, 200, "application/json; charset=UTF-8", out);
        } finally {
            ex.close();
        }
    }

    /** The envelope {errno, msg, [cookie], data} of an API request. */
    private Map<String, Object> answer(HttpExchange ex, Req r) {
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            if (r.demo) r.user = demoUser();
            else for (String c : cookies(ex, r.p)) if (r.user == null && sessions.containsKey(c)) r.user = users.get(sessions.get(c));
            Object data = api(r);
            env.put("errno", 0);
            env.put("msg", "");
            env.putAll(r.top);
            env.put("data", data);
        } catch (Err e) {
            env.put("errno", e.errno);
            env.put("msg", e.getMessage());
            env.put("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.put("errno", 10000);
            env.put("msg", "服务器内部错误");
            env.put("data", null);
        }
        return env;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] b = blobs.get(path);
        if (path.startsWith("/download/") && path.equals(apkPath())) b = apk();
        if (b == null) {
            send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = path.substring(path.lastIndexOf('.') + 1), range = ex.getRequestHeaders().getFirst("Range");
        String type = ext.equals("png") ? "image/png" : ext.equals("html") ? "text/html; charset=UTF-8"
                : ext.equals("apk") ? "application/vnd.android.package-archive" : ext.equals("gif") ? "image/gif" : "image/jpeg";
        if (range != null && range.matches("bytes=\\d+-")) {
            int from = Math.min(Integer.parseInt(range.substring(6, range.length() - 1)), b.length);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (b.length - 1) + "/" + b.length);
            send(ex, 206, type, Arrays.copyOfRange(b, from, b.length));
        } else {
            send(ex, 200, type, b);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    private static Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.demo = path.startsWith(DEMO);
        r.path = r.demo ? "/rp/api/" + path.substring(DEMO.length()) : path;
        form(ex.getRequestURI().getRawQuery(), r.p);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        }
        byte[] body = bo.toByteArray();
        r.body = body;
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct == null ? "" : ct);
        if (ct != null && ct.startsWith("multipart/form-data") && m.find()) multipart(body, m.group(1), r);
        else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), r.p);
        r.p.remove("plat");
        return r;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null) return;
        for (String part : s.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            p.put(dec(i < 0 ? part : part.substring(0, i)), i < 0 ? "" : dec(part.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        for (int pos = indexOf(body, delim, 0); pos >= 0; ) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int next = indexOf(body, delim, start), hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || hdrEnd < 0 || hdrEnd > next) break;
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
            String name = attr(headers, "name"), file = attr(headers, "filename");
            if (name != null && file != null) r.files.put(name, new Object[]{file, content});
            else if (name != null) r.p.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("(?<!\\w)" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Session candidates: the Cookie header, each of its cookies, and the cookie query parameter. */
    private static List<String> cookies(HttpExchange ex, Map<String, String> p) {
        List<String> l = new ArrayList<>();
        String h = ex.getRequestHeaders().getFirst("Cookie");
        if (h != null) {
            l.add(h.trim());
            for (String c : h.split(";")) l.add(c.trim());
        }
        if (p.containsKey("cookie")) l.add(p.remove("cookie").trim());
        return l;
    }

    // ---- API

    private Object api(Req r) {
        Map<String, String> p = r.p;
        switch (r.path) {
            case "/util/api/sendsms": return sendSms(p.get("userId"));
            case "/util/api/login": return login(r);
            case "/util/api/versioncheck": return versionCheck(p.get("version"));
            case "/util/api/logupload": return logUpload(r);
        }
        Map<String, Object> u = r.user;
        if (u == null) throw new Err(10001, "请先登录");
        Map<String, Object> prof = map(u.get("profile"));
        List<Map<String, Object>> docs = linked(u);
        Map<String, Object> doc = docs.isEmpty() ? null : docs.get(0);
        switch (r.path) {
            case "/util/api/refreshimtoken":
                u.put("im_token", hex(16));
                return obj("token", u.get("im_token"), "id", u.get("hiid"));
            case "/rp/api/getprofile":
                return obj("patient_status", u.get("patient_status"), "patient_info", pick(prof, PROFILE));
            case "/rp/api/updateprofile":
                updateProfile(r, prof);
                // a profile with sex and birth date is finished: not linked yet
                if ("2".equals(u.get("patient_status")) && !str(prof.get("sex")).isEmpty()
                        && !str(prof.get("birth_date")).isEmpty()) u.put("patient_status", "1");
                return null;
            case "/rp/api/home": {
                Map<String, Object> pi = pick(prof, PROFILE);
                pi.put("age", age(str(prof.get("birth_date"))));
                List<Object> home = new ArrayList<>();
                for (Map<String, Object> d : docs) home.add(homeDoctor(d));
                return obj("daily_news", root.get("daily_news"), "patient_info", pi, "doctors_info", home,
                        "banners", root.get("banners"));
            }
            case "/rp/api/chatlist": return obj("doctor_info", doc == null ? null : pick(doc, CHAT_DOCTOR));
            case "/rp/api/pushbind":
                u.put("push", pick(map(p), "user_id", "channel_id", "device_token", "app_id", "os"));
                return null;
            case "/rp/api/pushunbind": {
                Map<String, Object> bound = map(u.get("push"));
                if (bound == null || !pick(bound, "user_id", "channel_id", "app_id").equals(pick(map(p), "user_id", "channel_id", "app_id")))
                    throw new Err(10003, "推送绑定不存在");
                u.remove("push");
                return null;
            }
            case "/rp/api/medicalcasev2": return medicalCase(r, u);
            case "/rp/api/ocr": return ocr(r, u);
            case "/rp/api/ocremptyform": {
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> f : form(p.get("type")))
                    items.add(obj("medical_case_item_id", "", "field_type", f.get("field_type"), "field_name", f.get("field_name"), "field_value", ""));
                return obj("type", p.get("type"), "pic_url", new ArrayList<>(), "items", items);
            }
            case "/rp/api/dynamic": return dynamic(r, list(u.get("notices")));
            case "/patient/api/pushlist": return newestFirst(list(u.get("messages")));
            case "/patient/api/patientdiseaseinfo":
                return obj("diseases", root.get("diseases"), "disease_info", u.get("disease_info"),
                        "doctor_info", doc == null ? null : obj("doctor_name", doc.get("name"), "pic", doc.get("head_pic")));
            case "/patient/api/updatepatientdiseaseinfo": {
                Map<String, Object> dis = find(list(root.get("diseases")), "id", p.get("disease_id"), "疾病不存在");
                Map<String, Object> di = obj("disease_id", dis.get("id"), "disease", dis.get("disease"), "first_diagnose", str(p.get("first_diagnose")),
                        "last_diagnose", str(p.get("last_diagnose")), "surgery", dis.get("surgery"), "drug_allergy", str(p.get("drug_allergy")));
                di.put("pic_url", pics(r, u));
                u.put("disease_info", di);
                return null;
            }
            case "/patient/api/applyconnection": {
                if ("3".equals(u.get("patient_status"))) throw new Err(10004, "您已关联医生");
                Map<String, Object> d = find(list(root.get("doctors")), "passport_id", p.get("doctor_passport_id"), "医生不存在");
                u.put("apply", obj("did", d.get("did"), "disease_id", str(p.get("disease_id")), "hospital_id", str(p.get("hospital_id")),
                        "department_id", str(p.get("department_id")), "group_id", str(p.get("group_id")), "pic_url", pics(r, u), "create_at", now()));
                u.put("patient_status", "6");
                return null;
            }
            case "/patient/api/connectdoctorinfo": {
                Map<String, Object> d = doc != null ? doc : u.containsKey("apply") ? doctor(str(map(u.get("apply")).get("did"))) : null;
                return d == null ? null : listDoctor(d);
            }
            case "/patient/api/getdoctorlist": {
                Map<String, List<Object>> groups = new TreeMap<>();
                for (Map<String, Object> d : list(root.get("doctors"))) {
                    String py = str(d.get("name_pinyin")).trim();
                    char c = py.isEmpty() ? '#' : Character.toUpperCase(py.charAt(0));
                    String key = c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
                    if (!groups.containsKey(key)) groups.put(key, new ArrayList<>());
                    groups.get(key).add(listDoctor(d));
                }
                return obj("doctorlist", groups);
            }
            case "/patient/api/getreferrallist": return referralList(p.get("month"), u);
            case "/patient/api/updatereferral": {
                String date = p.get("referral_date"), half = str(p.get("half_day"));
                day(date);
                if (!half.equals("0") && !half.equals("1")) throw new Err(10002, "请选择上午或下午");
                if (u.get("booking") != null) throw new Err(10004, "您已预约复诊");
                if (left(date, half) <= 0) throw new Err(10004, "该时段已约满");
                u.put("booking", obj("date", date, "am_pm", half));
                return null;
            }
            case "/patient/api/updatereferraldate": {
                Map<String, Object> b = map(u.get("booking"));
                if (!str(u.get("pid")).equals(p.get("patient_rehab_program_id"))) throw new Err(10003, "康复方案不存在");
                if (b == null) throw new Err(10003, "暂无复诊预约");
                String date = p.get("referral_date");
                day(date);
                if (!date.equals(b.get("date")) && left(date, str(b.get("am_pm"))) <= 0) throw new Err(10004, "该时段已约满");
                b.put("date", date);
                return null;
            }
            case "/patient/api/rehabprogramexam": {
                String date = str(p.get("date")).replaceAll("\\D", "");
                List<Object> exams = new ArrayList<>();
                for (Map<String, Object> e : list(u.get("exams")))
                    if (date.isEmpty() || str(e.get("date")).replaceAll("\\D", "").equals(date)) exams.add(pick(e, EXAM));
                Map<String, Object> prog = map(root.get("program"));
                return obj("rehab_program_exam", exams, "patient_info", obj("patient_name", prof.get("name"), "pic", prof.get("head_pic")),
                        "doctor_info", obj("doctor_name", doc == null ? "" : doc.get("name"), "pic", doc == null ? "" : doc.get("head_pic")),
                        "top_message", prog.get("top_message"), "doctor_message", prog.get("doctor_message"));
            }
            case "/patient/api/medsnotification": return u.get("meds");
            case "/patient/api/uploadpic": return obj("pic_url", pics(r, u));
            default: throw new Err(10404, "接口不存在");
        }
    }

    private Object sendSms(String phone) {
        phone = str(phone).replaceAll("\\s", "");
        if (!PHONE.matcher(phone).matches()) throw new Err(10002, "手机号码格式不正确");
        String code = String.format("%06d", RND.nextInt(1000000)), trans = hex(8);
        sms.put(phone, new String[]{code, trans, ""});
        // Nothing is delivered to the phone. The code goes only to standard output and the sms
        // map, where lastSmsCode reads it.
        System.out.println("backend stand-in: SMS code " + code + " sent to " + phone);
        return obj("transId", trans, "overTime", str(map(root.get("sms")).get("over_time")));
    }

    private Object login(Req r) {
        String phone = first(r.p, "phone", "phone_number", "mobile", "userId", "user_id").replaceAll("\\s", "");
        String code = first(r.p, "code", "verify_code", "verifyCode", "sms_code", "vcode"), trans = first(r.p, "trans_id", "transId");
        if (!PHONE.matcher(phone).matches()) throw new Err(10002, "手机号码格式不正确");
        String[] sent = sms.get(phone);
        if (sent == null || !sent[2].isEmpty()) throw new Err(10005, "请先获取验证码");
        if (!sent[0].equals(code) || (!trans.isEmpty() && !trans.equals(sent[1]))) throw new Err(10005, "验证码错误");
        sent[2] = "used";
        Map<String, Object> u = users.containsKey(phone) ? users.get(phone) : createUser(phone, null);
        String cookie = "BDUSS=" + hex(16);
        sessions.put(cookie, phone);
        r.top.put("cookie", cookie);
        return obj("pid", u.get("pid"), "patient_status", u.get("patient_status"), "hiid", u.get("hiid"));
    }

    private Object versionCheck(String version) {
        Map<String, Object> v = map(root.get("version"));
        String[] a = str(version).split("\\."), b = str(v.get("version")).split("\\.");
        int cmp = 0;
        for (int i = 0; cmp == 0 && i < Math.max(a.length, b.length); i++)
            cmp = Long.compare(i < a.length ? lead(a[i]) : 0, i < b.length ? lead(b[i]) : 0);
        return obj("url", url() + apkPath(), "need_update", cmp < 0 ? "1" : "0", "force", str(v.get("force")),
                "version", str(v.get("version")), "desc", v.get("desc"), "size", str(v.get("size")));
    }

    /** The update package: a small file of the current version, named name-<md5 of its bytes>.apk. */
    private byte[] apk() {
        return ("stand-in update package " + map(root.get("version")).get("version") + "\n").getBytes(StandardCharsets.UTF_8);
    }

    private String apkPath() {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(apk())) sb.append(String.format("%02x", x));
            return "/download/" + map(root.get("version")).get("file") + "-" + sb + ".apk";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void updateProfile(Req r, Map<String, Object> prof) {
        Map<String, String> p = r.p;
        String sex = p.get("sex"), birth = p.get("birth_date");
        if (sex != null && !sex.isEmpty() && !sex.equals("1") && !sex.equals("2")) throw new Err(10002, "性别参数错误");
        if (birth != null && !birth.isEmpty() && parseDate(birth) == null) throw new Err(10002, "出生日期格式不正确");
        for (String k : new String[]{"name", "disease", "sex", "birth_date"}) if (p.containsKey(k)) prof.put(k, p.get(k).trim());
        if (r.files.containsKey("pic")) prof.put("head_pic", store(r.files.get("pic")));
    }

    private Object medicalCase(Req r, Map<String, Object> u) {
        Map<String, String> p = r.p;
        List<Map<String, Object>> cases = list(u.get("cases"));
        String id = p.get("medical_case_id");
        if (r.method.equals("GET")) {
            if (id != null) return find(cases, "medical_case_id", id, "病历不存在");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(cases)) {
                Map<String, Object> v = new LinkedHashMap<>(c);
                v.remove("user");
                l.add(v);
            }
            return l;
        }
        if ("delete".equals(p.get("action"))) {
            cases.remove(find(cases, "medical_case_id", id, "病历不存在"));
            return null;
        }
        TreeMap<Integer, Map<String, String>> data = new TreeMap<>();
        for (Map.Entry<String, String> e : p.entrySet()) {
            Matcher m = DATA.matcher(e.getKey());
            if (!m.matches()) continue;
            Integer i = Integer.valueOf(m.group(1));
            if (!data.containsKey(i)) data.put(i, new HashMap<>());
            data.get(i).put(m.group(2), e.getValue());
        }
        if (id != null) return updateCase(r, u, find(cases, "medical_case_id", id, "病历不存在"), data);
        String type = str(p.get("type"));
        form(type);
        List<Object> items = new ArrayList<>(), user = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, String>> e : data.entrySet()) {
            Map<String, String> d = e.getValue();
            String ft = str(d.get("field_type"));
            (e.getKey() < 3 ? user : items).add(obj("field_type", ft, "field_name", str(d.get("field_name")), "field_value", value(ft, d.get("value_ocr"))));
        }
        Map<String, Object> c = newCase(u, obj("type", type, "pic_url", pics(r, u), "items", items, "user", user));
        cases.add(c);
        return obj("medical_case_id", c.get("medical_case_id"));
    }

    /** The posted items are the case's new item list; items of "user" are updated in place. */
    private Object updateCase(Req r, Map<String, Object> u, Map<String, Object> c, TreeMap<Integer, Map<String, String>> data) {
        List<Object> items = new ArrayList<>();
        Map<Map<String, Object>, Object> userValues = new HashMap<>();
        for (Map<String, String> d : data.values()) {
            String iid = str(d.get("medical_case_item_id"));
            if (iid.isEmpty()) {
                String ft = str(d.get("field_type"));
                items.add(obj("medical_case_item_id", String.valueOf(++seq), "field_type", ft, "field_name", str(d.get("field_name")),
                        "field_value", value(ft, d.get("value_ocr"))));
                continue;
            }
            Map<String, Object> it = find(list(c.get("items")), "medical_case_item_id", iid, null);
            if (it != null) {
                it = new LinkedHashMap<>(it);
                it.put("field_value", value(str(it.get("field_type")), d.get("value_ocr")));
                items.add(it);
            } else {
                it = find(list(c.get("user")), "medical_case_item_id", iid, "病历条目不存在");
                userValues.put(it, value(str(it.get("field_type")), d.get("value_ocr")));
            }
        }
        for (Map.Entry<Map<String, Object>, Object> e : userValues.entrySet()) e.getKey().put("field_value", e.getValue());
        c.put("items", items);
        List<String> pics = pics(r, u);
        if (!pics.isEmpty()) c.put("pic_url", pics);
        return c;
    }

    private Map<String, Object> newCase(Map<String, Object> u, Map<String, Object> c) {
        List<Map<String, Object>> docs = linked(u);
        String pid = str(u.get("pid"));
        Map<String, Object> m = obj("medical_case_id", String.valueOf(++seq), "conn_id", "", "type", str(c.get("type")), "creater", pid,
                "create_at", c.containsKey("create_at") ? c.get("create_at") : now(), "pid", pid,
                "did", docs.isEmpty() ? "" : docs.get(0).get("did"), "pic_url", c.containsKey("pic_url") ? c.get("pic_url") : new ArrayList<>());
        for (String k : new String[]{"items", "user"}) {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> it : list(c.containsKey(k) ? c.get(k) : k.equals("user") ? userItems(u) : null)) {
                Map<String, Object> n = obj("medical_case_item_id", "");
                n.putAll(it);
                n.put("medical_case_item_id", String.valueOf(++seq));
                l.add(n);
            }
            m.put(k, l);
        }
        return m;
    }

    /** OCR stand-in: it reads nothing from the picture; it answers the empty form of the type with the picture attached. */
    private Object ocr(Req r, Map<String, Object> u) {
        String type = r.p.containsKey("type") ? r.p.get("type") : "1";
        List<Map<String, Object>> form = form(type);
        if (!r.files.containsKey("pic")) throw new Err(10002, "请上传图片");
        List<Object> items = new ArrayList<>(), rows = new ArrayList<>();
        for (Map<String, Object> f : form.subList(3, form.size())) {
            if ("3".equals(f.get("field_type"))) rows.add(obj("field_type", "2", "field_name", f.get("field_name"), "field_value", ""));
            else items.add(obj("medical_case_item_id", "", "field_type", f.get("field_type"), "field_name", f.get("field_name"), "field_value", ""));
        }
        if (!rows.isEmpty()) items.add(obj("medical_case_item_id", "", "field_type", "3", "field_name", "医嘱", "field_value", rows));
        return obj("type", type, "create_at", now(), "pid", u.get("pid"), "pic_url", new ArrayList<>(Collections.singletonList(store(r.files.get("pic")))),
                "items", items, "user", userItems(u));
    }

    private List<Object> userItems(Map<String, Object> u) {
        Map<String, Object> prof = map(u.get("profile"));
        String sex = str(prof.get("sex"));
        return new ArrayList<>(Arrays.asList(
                obj("medical_case_item_id", "", "field_type", "2", "field_name", "姓名", "field_value", str(prof.get("name"))),
                obj("medical_case_item_id", "", "field_type", "4", "field_name", "性别", "field_value", sex.equals("1") ? "男" : sex.equals("2") ? "女" : ""),
                obj("medical_case_item_id", "", "field_type", "2", "field_name", "年龄", "field_value", age(str(prof.get("birth_date"))))));
    }

    private List<Map<String, Object>> form(String type) {
        List<Map<String, Object>> f = list(map(root.get("forms")).get(str(type)));
        if (f.size() < 3) throw new Err(10002, "病历类型错误");
        return f;
    }

    private Object value(String fieldType, String v) {
        if (!fieldType.equals("3")) return str(v);
        if (str(v).trim().isEmpty()) return new ArrayList<>();
        try {
            return JSON.readValue(v, List.class);
        } catch (IOException e) {
            throw new Err(10002, "医嘱格式不正确");
        }
    }

    private Object dynamic(Req r, List<Map<String, Object>> notices) {
        Map<String, String> p = r.p;
        if (r.method.equals("GET")) {
            long before = p.containsKey("id") ? lead(p.get("id")) : Long.MAX_VALUE;
            int count = p.containsKey("count") ? (int) lead(p.get("count")) : 10;
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> n : newestFirst(notices))
                if (lead(str(n.get("id"))) < before && l.size() < count) l.add(n);
            return l;
        }
        String act = str(p.get("act"));
        Set<String> ids = new HashSet<>();
        for (String s : str(p.get("ids")).split(",")) if (!s.trim().isEmpty()) ids.add(s.trim());
        if ((act.equals("read") || act.equals("del")) && ids.isEmpty()) throw new Err(10002, "请选择消息");
        switch (act) {
            case "read": case "readall":
                for (Map<String, Object> n : notices) if (act.equals("readall") || ids.contains(str(n.get("id")))) n.put("status", "1");
                return null;
            case "del":
                notices.removeIf(n -> ids.contains(str(n.get("id"))));
                return null;
            case "delall":
                notices.clear();
                return null;
            default: throw new Err(10002, "操作类型错误");
        }
    }

    private Object referralList(String month, Map<String, Object> u) {
        String m = str(month).trim();
        YearMonth ym;
        try {
            if (m.isEmpty()) ym = YearMonth.now();
            else if (m.contains("-")) ym = YearMonth.of(Integer.parseInt(m.split("-")[0]), Integer.parseInt(m.split("-")[1]));
            else ym = YearMonth.of(Integer.parseInt(m.substring(0, 4)), Integer.parseInt(m.substring(4, 6)));
        } catch (RuntimeException e) {
            throw new Err(10002, "月份格式不正确");
        }
        Map<String, Object> days = new TreeMap<>();
        for (int i = 1; i <= ym.lengthOfMonth(); i++) {
            LocalDate d = ym.atDay(i);
            if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) continue;
            String k = d.format(YMD);
            days.put(k, obj("am_left", String.valueOf(left(k, "0")), "pm_left", String.valueOf(left(k, "1"))));
        }
        Map<String, Object> b = map(u.get("booking"));
        return obj("referral_list", days, "booked_info", b == null ? obj("booked", "0", "date", "", "am_pm", "0")
                : obj("booked", "1", "date", b.get("date"), "am_pm", b.get("am_pm")));
    }

    /** Places left on a day's half (0 am, 1 pm): the seed's capacity less the bookings of all users. */
    private long left(String date, String half) {
        long n = lead(str(map(root.get("referral")).get(half.equals("0") ? "am" : "pm")));
        for (Map<String, Object> u : users.values()) {
            Map<String, Object> b = map(u.get("booking"));
            if (b != null && date.equals(b.get("date")) && half.equals(b.get("am_pm"))) n--;
        }
        return Math.max(n, 0);
    }

    /** Checks a referral day: yyyyMMdd and a weekday. */
    private static void day(String date) {
        LocalDate d;
        try {
            d = LocalDate.parse(str(date), YMD);
        } catch (RuntimeException e) {
            throw new Err(10002, "日期格式不正确");
        }
        if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) throw new Err(10004, "该日不出诊");
    }

    // ---- doctors

    private Map<String, Object> doctor(String did) { return find(list(root.get("doctors")), "did", did, null); }

    private List<Map<String, Object>> linked(Map<String, Object> u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object did : (List<?>) u.get("doctors")) if (doctor(str(did)) != null) l.add(doctor(str(did)));
        return l;
    }

    private Map<String, Object> homeDoctor(Map<String, Object> d) {
        Map<String, Object> m = pick(d, HOME_DOCTOR), parent = doctor(str(d.get("parent_id")));
        m.put("parent_info", parent == null || parent == d ? null : homeDoctor(parent));
        return m;
    }

    private static Map<String, Object> listDoctor(Map<String, Object> d) {
        return obj("id", d.get("did"), "passport_id", d.get("passport_id"), "doctor_name", d.get("name"), "doctor_name_pinyin", d.get("name_pinyin"),
                "hospital_id", d.get("hospital_id"), "hospital_name", d.get("hospital_name"), "department_id", d.get("department_id"),
                "department_name", d.get("department_name"), "pic", d.get("head_pic"), "group_id", d.get("group_id"), "group_name", d.get("group_name"));
    }

    // ---- helpers

    /** Stores the uploaded pic[i] files in index order and returns their URLs on this server. */
    @SuppressWarnings("unchecked")
    private List<String> pics(Req r, Map<String, Object> u) {
        TreeMap<Integer, Object[]> m = new TreeMap<>();
        for (Map.Entry<String, Object[]> e : r.files.entrySet()) {
            Matcher x = PIC.matcher(e.getKey());
            if (x.matches()) m.put(Integer.valueOf(x.group(1)), e.getValue());
        }
        List<String> urls = new ArrayList<>();
        for (Object[] f : m.values()) urls.add(store(f));
        ((List<Object>) u.get("uploads")).addAll(urls);
        return urls;
    }

    private String store(Object[] file) {
        String name = str(file[0]).toLowerCase(), ext = name.substring(name.lastIndexOf('.') + 1);
        String path = "/upload/" + (++seq) + "." + (Arrays.asList("png", "gif", "jpeg").contains(ext) ? ext : "jpg");
        blobs.put(path, (byte[]) file[1]);
        return url() + path;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> l) {
        List<Map<String, Object>> s = new ArrayList<>(l);
        s.sort(Comparator.comparingLong((Map<String, Object> m) -> lead(str(m.get(m.containsKey("medical_case_id") ? "medical_case_id" : "id")))).reversed());
        return s;
    }

    private static Map<String, Object> find(List<Map<String, Object>> l, String key, String value, String missing) {
        for (Map<String, Object> m : l) if (str(m.get(key)).equals(value)) return m;
        if (missing != null) throw new Err(10003, missing);
        return null;
    }

    private static Map<String, Object> pick(Map<String, ?> m, String... keys) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : keys) r.put(k, m.containsKey(k) ? m.get(k) : "");
        return r;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String k : keys) if (p.get(k) != null && !p.get(k).trim().isEmpty()) return p.get(k).trim();
        return "";
    }

    private static String age(String birth) {
        LocalDate b = parseDate(birth);
        return b == null ? "" : String.valueOf(Period.between(b, LocalDate.now()).getYears());
    }

    private static LocalDate parseDate(String s) {
        try {
            return LocalDate.parse(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Stores an uploaded log, answering {"status": 0} at the top as the log center expects. */
    private Object logUpload(Req r) {
        Object[] f = r.files.get("file");
        Map<String, Object> m = new LinkedHashMap<>();
        if (f == null) m.put("line", new String(r.body, StandardCharsets.UTF_8));
        else {
            m.putAll(r.p);
            m.put("file", f[0]);
            m.put("bytes", f[1]);
        }
        logUploads.add(m);
        r.top.put("status", 0);
        return null;
    }

    /** The leading digits of s as a number, 0 if none. */
    private static long lead(String s) {
        Matcher m = Pattern.compile("^\\s*(\\d{1,18})").matcher(s);
        return m.find() ? Long.parseLong(m.group(1)) : 0;
    }

    private static long num(String s) { return s.isEmpty() ? 0 : Long.parseLong(s); }

    private static String now() { return String.valueOf(System.currentTimeMillis() / 1000); }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String str(Object o) { return o == null ? "" : o.toString(); }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) { return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o; }
}
