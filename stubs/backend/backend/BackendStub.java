package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for the app's backend, which can't be had. It is not that backend: it is a small
 * in-memory server, written from what the app's own code sends and reads (net/RequestProvider,
 * net/ImageUpLoader, util/JsonUtil and the screens), so that the app can be run and tested on this
 * machine. It uses the JDK's HTTP server only, listens on 127.0.0.1, keeps all state in memory and
 * seeds it at start; nothing is sent anywhere (no SMS goes out).
 *
 * Point the app at it with the system properties read in net/Apis:
 * -Dnf.host.common=http://127.0.0.1:PORT -Dnf.host.login=http://127.0.0.1:PORT
 * (the login call and all other calls are served on the same port).
 *
 * Every call answers HTTP 200 with {"success", "msg", "data"} in UTF-8; an app-level error is
 * success false with a msg the screen shows, and a missing or unknown session code gives "未登录".
 * The upload (multipart field userfile) answers HTML holding a link to the stored file, which is
 * then served under /simg/; article pages, report pages and the update download are served too.
 */
public class BackendStub {
    /** The approved doctor (ispass "y") and its login. */
    public static final String DOCTOR_PHONE = "13800138001";
    public static final String DOCTOR_PASSWORD = "abc123";
    public static final String DOCTOR_NICK = "张明";
    /** The doctor whose application is still under review (ispass "n"). */
    public static final String PENDING_PHONE = "13800138002";
    public static final String PENDING_PASSWORD = "abc123";
    /** The version code the version call offers; the app's manifest has 1. */
    public static volatile int latestVersion = 2;

    private static final String P = "/m/doctor/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM-dd");
    /** An 8x8 light grey PNG, the picture behind every seeded avatar, cover and topic image. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mM4gwMwDC0JAMg9mQGdaa52AAAAAElFTkSuQmCC");
    private static final String[] QUAL = {"-", "-+", "+", "++", "+++"};
    /** deviceType and deviceName of the five devices every patient has. */
    private static final String[][] DEVICES = {
            {"bloodsugar", "血糖数据"}, {"blood", "血压数据"}, {"balance", "体脂数据"},
            {"urine", "尿常规数据"}, {"ecg", "心电数据"}};
    /** deviceType, name, column_key, unit, y_array, base value ("q" = qualitative, "" = no reading), step. */
    private static final String[][] SERIES = {
            {"bloodsugar", "空腹血糖", "glucose", "mmol/L", "0,4,8,12,16", "5.6", "0.3"},
            {"bloodsugar", "餐后血糖", "after_glucose", "mmol/L", "0,4,8,12,16", "", ""},
            {"blood", "收缩压", "systolic", "mmHg", "0,50,100,150,200", "126", "6"},
            {"blood", "舒张压", "diastolic", "mmHg", "0,30,60,90,120", "80", "4"},
            {"blood", "脉搏", "pulse", "次/分", "0,40,80,120,160", "72", "3"},
            {"balance", "体重", "weight", "kg", "0,25,50,75,100", "62.5", "0.4"},
            {"balance", "体脂率", "fat", "%", "0,10,20,30,40", "23.0", "0.6"},
            {"urine", "尿蛋白", "pro", "", "0,1,2,3,4", "q", ""},
            {"urine", "尿糖", "glu", "", "0,1,2,3,4", "q", ""},
            {"urine", "尿潜血", "bld", "", "0,1,2,3,4", "q", ""},
            {"ecg", "心率", "heart_rate", "次/分", "0,40,80,120,160", "75", "4"}};
    /** The after-meal series that the app merges into the blood sugar chart. */
    private static final String[] AFTER = {"bloodsugar", "餐后血糖", "after_glucose", "mmol/L", "0,4,8,12,16", "7.4", "0.5"};
    private static final Map<String, String> DEVICE_DESC = map(
            "bloodsugar", "空腹血糖正常范围3.9-6.1mmol/L，餐后2小时血糖应低于7.8mmol/L",
            "blood", "理想血压低于120/80mmHg，达到140/90mmHg及以上为高血压",
            "balance", "成年男性体脂率正常范围15%-18%，女性20%-25%",
            "urine", "尿常规各项正常结果为阴性（-），+越多表示含量越高",
            "ecg", "静息心率正常范围60-100次/分");

    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg, null, false, false);
        }
    }

    interface Route {
        JSONObject call(Map<String, String> p);
    }

    static final class Doctor {
        int id;
        String password;
        JSONObject user, hospital, doctor;
        final Set<String> atts = new LinkedHashSet<>();
        final Map<String, String> notes = new HashMap<>();
        final Map<String, JSONObject> store = new LinkedHashMap<>();
    }

    /** A question, which is also the conversation between its patient and the doctor who took it. */
    static final class Question {
        int id, doctorId;
        String userid, title, createtime;
        final List<JSONObject> msgs = new ArrayList<>();
    }

    static final class Topic {
        int id, ownerId;
        String nike, himg, createtime, msg;
        JSONArray img = new JSONArray();
        final Map<String, String> praise = new LinkedHashMap<>();
        final List<JSONObject> comments = new ArrayList<>();
    }

    private final HttpServer server;
    private final int port;
    private final String base;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Doctor> doctors = new ArrayList<>();
    private final Map<String, Doctor> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JSONObject> patients = new LinkedHashMap<>();
    private final List<Question> questions = new ArrayList<>();
    private final List<Topic> topics = new ArrayList<>();
    private final List<JSONObject> knowledge = new ArrayList<>();
    private final List<JSONObject> evals = new ArrayList<>();
    private final Map<Integer, JSONObject> recodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private int nextId = 1000;
    private static final Map<Integer, BackendStub> RUNNING = new HashMap<>();
    private int topicSeq = 0;

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = server.getAddress().getPort();
        base = "http://127.0.0.1:" + this.port;
        seed();
        routes();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts a fresh, freshly seeded stand-in on the port (0 = a free one); returns the bound port. */
    public static int start(int port) {
        try {
            BackendStub stub = new BackendStub(port);
            // The server's dispatcher thread takes its daemon flag from the thread that starts it.
            Thread t = new Thread(stub.server::start);
            t.setDaemon(true);
            t.start();
            t.join();
            synchronized (RUNNING) {
                RUNNING.put(stub.port, stub);
            }
            return stub.port;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** The feedback texts the stand-in on this port has stored, oldest first (no call of the app reads them back). */
    public static List<String> feedback(int port) {
        BackendStub stub;
        synchronized (RUNNING) {
            stub = RUNNING.get(port);
        }
        List<String> l = new ArrayList<>();
        synchronized (stub) {
            for (JSONObject f : stub.feedback) l.add(f.getString("content"));
        }
        return l;
    }

    /** Puts a new question of the patient, asking the title, into the pool of unclaimed ones (the patients' side has no call here); returns its id. */
    public static int ask(int port, String userid, String title) {
        BackendStub stub;
        synchronized (RUNNING) {
            stub = RUNNING.get(port);
        }
        synchronized (stub) {
            int id = stub.nextId++;
            stub.question(id, userid, 0, title, 0, title);
            return id;
        }
    }

    /** The last SMS code the stand-in on this port was asked to send to the mobile, as its inbox would show it. */
    public static String sms(int port, String mobile) {
        BackendStub stub;
        synchronized (RUNNING) {
            stub = RUNNING.get(port);
        }
        synchronized (stub) {
            return stub.smsCodes.get(mobile);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + " ; login " + DOCTOR_PHONE + " / "
                + DOCTOR_PASSWORD + " (pending: " + PENDING_PHONE + " / " + PENDING_PASSWORD + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            synchronized (this) {
                String path = ex.getRequestURI().getPath();
                byte[] body = ex.getRequestBody().readAllBytes();
                Route route = routes.get(path);
                if (route != null) {
                    JSONObject res;
                    try {
                        res = route.call(params(ex, body));
                    } catch (Fail f) {
                        res = envelope(false, f.getMessage(), "");
                    }
                    send(ex, 200, "application/json; charset=UTF-8", JSON.toJSONString(res).getBytes(StandardCharsets.UTF_8));
                } else if ("/simg/upload".equals(path)) {
                    upload(ex, body);
                } else {
                    file(ex, path);
                }
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** Params come from the query string and from a form body alike. */
    private static Map<String, String> params(HttpExchange ex, byte[] body) {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Uploaded pictures, the seeded placeholder, article and report pages, and the update download. */
    private void file(HttpExchange ex, String path) throws IOException {
        String[] seg = path.split("/");
        byte[] bytes = null;
        String type = "text/html; charset=UTF-8";
        if (seg.length == 3 && "simg".equals(seg[1]) && files.containsKey(seg[2])) {
            bytes = files.get(seg[2]);
            type = URLConnection.guessContentTypeFromName(seg[2]);
            if (type == null) type = "application/octet-stream";
        } else if (seg.length == 3 && "article".equals(seg[1]) && seg[2].endsWith(".html")) {
            JSONObject k = knowledgeById(seg[2].substring(0, seg[2].length() - 5));
            if (k != null) {
                bytes = html(k.getString("title"), k.getString("description"),
                        "本文由健康知识库整理，内容仅供参考，具体诊疗请遵医嘱。");
            }
        } else if (seg.length == 4 && "report".equals(seg[1]) && seg[3].endsWith(".html")) {
            JSONObject e = null;
            for (JSONObject x : evals) if (seg[2].equals(x.getString("major_id"))) e = x;
            int n = num(seg[3].substring(0, seg[3].length() - 5), 0);
            if (e != null && n >= 1 && n <= REPORTS.length) {
                String[] r = REPORTS[n - 1];
                bytes = html(r[0] + "风险评估报告", "受评人：" + e.getString("username") + "，评估编号：" + e.getString("orderno"),
                        "风险等级：" + r[1] + "；相关危险因素：" + r[2] + "项。", r[3]);
            }
        } else if (seg.length == 3 && "download".equals(seg[1]) && seg[2].endsWith(".apk")) {
            bytes = ("update package " + seg[2]).getBytes(StandardCharsets.UTF_8);
            type = "application/vnd.android.package-archive";
        }
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    /** Stores the multipart part "userfile" under a new name and answers a page linking to it. */
    private void upload(HttpExchange ex, byte[] body) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        byte[] file = null;
        String ext = ".jpg";
        if (b >= 0) {
            String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
            byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
            while (pos >= 0 && file == null) {
                int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
                int end = head < 0 ? -1 : indexOf(body, next, head);
                if (end < 0) break;
                String headers = new String(body, pos, head - pos, StandardCharsets.UTF_8);
                if (headers.contains("name=\"userfile\"")) {
                    file = Arrays.copyOfRange(body, head + 4, end);
                    Matcher m = Pattern.compile("filename=\"[^\"]*(\\.\\w+)\"").matcher(headers);
                    if (m.find()) ext = m.group(1).toLowerCase();
                }
                pos = end + 2;
            }
        }
        if (file == null) {
            send(ex, 400, "text/html; charset=UTF-8", html("上传失败", "没有收到文件 userfile"));
            return;
        }
        String name = "up" + (nextId++) + "-" + Long.toHexString(System.nanoTime() & 0xffffffL) + ext;
        files.put(name, file);
        send(ex, 200, "text/html; charset=UTF-8",
                ("<html><body><p>上传成功</p><a href=\"/" + name + "\">" + name + "</a></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] html(String title, String... paras) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>")
                .append(title).append("</title></head><body><h1>").append(title).append("</h1>");
        for (String s : paras) sb.append("<p>").append(s).append("</p>");
        return sb.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- small helpers

    private static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static JSONObject envelope(boolean success, String msg, Object data) {
        return o("success", success, "msg", msg, "data", data);
    }

    private static JSONObject ok(String msg, Object data) {
        return envelope(true, msg, data);
    }

    private static String s(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v;
    }

    private static int num(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String ago(long minutes) {
        return LocalDateTime.now().minusMinutes(minutes).format(TIME);
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One page of a list, with the paging fields the app's pager beans carry. */
    private static JSONObject pager(List<?> all, Map<String, String> p, String pageKey, String sizeKey) {
        int page = Math.max(1, num(s(p, pageKey), 1)), size = num(s(p, sizeKey), 10);
        if (size <= 0) size = 10;
        int from = (int) Math.min(all.size(), (long) (page - 1) * size), to = Math.min(all.size(), from + size);
        return o("list", new ArrayList<>(all.subList(from, to)), "totalCount", all.size(),
                "totalPage", (all.size() + size - 1) / size, "pageNo", page, "pageSize", size, "start", from, "length", to - from);
    }

    private String img() {
        return base + "/simg/placeholder.png";
    }

    // ---------------------------------------------------------------- lookups

    private Doctor me(Map<String, String> p) {
        Doctor d = sessions.get(s(p, "code"));
        if (d == null) throw new Fail("未登录");
        return d;
    }

    private String session(Doctor d) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, d);
        return token;
    }

    private Doctor byAccount(String account) {
        for (Doctor d : doctors) if (!account.isEmpty() && account.equals(d.user.getString("account"))) return d;
        return null;
    }

    private Doctor doctorById(int id) {
        for (Doctor d : doctors) if (d.id == id) return d;
        return null;
    }

    private JSONObject patient(Map<String, String> p) {
        JSONObject u = patients.get(s(p, "userid"));
        if (u == null) throw new Fail("患者不存在");
        return u;
    }

    private Question question(Map<String, String> p) {
        int id = num(s(p, "id"), -1);
        for (Question q : questions) if (q.id == id) return q;
        throw new Fail("问题不存在");
    }

    private Question mine(Doctor d, Map<String, String> p) {
        Question q = question(p);
        if (q.doctorId != d.id) throw new Fail("这不是您的问诊");
        return q;
    }

    private List<Question> newestFirst() {
        List<Question> l = new ArrayList<>(questions);
        l.sort((a, b) -> b.id - a.id);
        return l;
    }

    private Topic topic(Map<String, String> p) {
        int id = num(s(p, "topicid"), -1);
        for (Topic t : topics) if (t.id == id) return t;
        throw new Fail("话题不存在");
    }

    private JSONObject knowledgeById(String id) {
        for (JSONObject k : knowledge) if (k.getString("dataid").equals(id)) return k;
        return null;
    }

    private JSONObject eval(Doctor d, Map<String, String> p) {
        for (JSONObject e : evals) {
            if (e.getString("major_id").equals(s(p, "major_id")) && e.getString("doctorid").equals(d.user.getString("userid"))) {
                return e;
            }
        }
        throw new Fail("评估不存在");
    }

    // ---------------------------------------------------------------- views of the state

    private JSONObject info(Doctor d, String token) {
        d.user.put("token", token);
        return o("user", d.user, "hospital", d.hospital, "doctor", d.doctor);
    }

    /** Patient messages after the doctor's last one. */
    private static int unread(Question q) {
        int n = 0;
        for (JSONObject m : q.msgs) n = "doctor".equals(m.getString("type")) ? 0 : n + 1;
        return n;
    }

    /** "y" once the doctor has answered. */
    private static String mark(Question q) {
        for (JSONObject m : q.msgs) if ("doctor".equals(m.getString("type"))) return "y";
        return "n";
    }

    private JSONObject qjson(Question q) {
        JSONObject u = patients.get(q.userid);
        Doctor d = doctorById(q.doctorId);
        return o("id", q.id, "userid", q.userid, "nick", u.getString("nick"), "himg", u.getString("himg"),
                "title", q.title, "createtime", q.createtime, "count", String.valueOf(unread(q)), "is_mark", mark(q),
                "doctorid", d == null ? "" : d.user.getString("userid"));
    }

    private JSONObject render(Question q, JSONObject m) {
        JSONObject u = patients.get(q.userid);
        Doctor d = doctorById(q.doctorId);
        boolean doc = "doctor".equals(m.getString("type"));
        return o("id", m.getIntValue("id"), "mainid", q.id, "type", m.getString("type"), "title", q.title,
                "askcontent", doc ? "" : m.getString("content"), "askhimg", u.getString("himg"),
                "answercontent", doc ? m.getString("content") : "", "answerid", d == null ? "" : d.user.getString("userid"),
                "answernick", d == null ? "" : d.user.getString("nick"), "answerhimg", d == null ? "" : d.user.getString("himg"),
                "createtime", m.getString("time"), "updatetime", m.getString("time"));
    }

    /** The doctor's patients (those whose questions the doctor took): 0 all, 1 followed, 2 with unread messages. */
    private List<JSONObject> patientsOf(Doctor d, int filter) {
        Map<String, Question> latest = new LinkedHashMap<>();
        for (Question q : newestFirst()) if (q.doctorId == d.id) latest.putIfAbsent(q.userid, q);
        List<JSONObject> l = new ArrayList<>();
        for (Question q : latest.values()) {
            if (filter == 1 && !d.atts.contains(q.userid) || filter == 2 && unread(q) == 0) continue;
            JSONObject j = new JSONObject(true);
            j.putAll(patients.get(q.userid));
            JSONObject last = q.msgs.isEmpty() ? null : q.msgs.get(q.msgs.size() - 1);
            j.put("id", String.valueOf(q.id));
            j.put("notenames", d.notes.getOrDefault(q.userid, ""));
            j.put("isatts", d.atts.contains(q.userid) ? "y" : "n");
            j.put("count", String.valueOf(unread(q)));
            j.put("msg", last == null ? q.title : last.getString("content"));
            j.put("createtime", last == null ? q.createtime : last.getString("time"));
            l.add(j);
        }
        return l;
    }

    private JSONObject tjson(Topic t, Doctor viewer) {
        return o("id", t.id, "nike", t.nike, "himg", t.himg, "createtime", t.createtime, "msg", t.msg, "img", t.img,
                "ispraise", t.praise.containsKey("d" + viewer.id) ? "y" : "n", "praisenum", t.praise.size(),
                "praise", String.join(",", t.praise.values()), "commentnum", t.comments.size(),
                "comment", new ArrayList<>(t.comments.subList(0, Math.min(3, t.comments.size()))));
    }

    private JSONObject topicPage(Doctor viewer, Map<String, String> p, boolean own) {
        List<JSONObject> l = new ArrayList<>();
        for (int i = topics.size() - 1; i >= 0; i--) {
            Topic t = topics.get(i);
            if (!own || t.ownerId == viewer.id) l.add(tjson(t, viewer));
        }
        return pager(l, p, "page", "pageSize");
    }

    private static JSONObject series(String[] def, int k) {
        List<String> x = new ArrayList<>(), y = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            x.add(LocalDate.now().minusDays(6 - i).format(DAY));
            int wobble = (i * 3 + k) % 5 - 2;
            if (def[5].isEmpty()) {
                y.add("");
            } else if ("q".equals(def[5])) {
                y.add(QUAL[(i + k * 2) % QUAL.length]);
            } else {
                double v = Double.parseDouble(def[5]) + wobble * Double.parseDouble(def[6]);
                y.add(def[5].contains(".") ? String.format(Locale.ROOT, "%.1f", v) : String.valueOf((long) v));
            }
        }
        return o("name", def[1], "column_key", def[2], "unit", def[3], "isSpecial", "q".equals(def[5]) ? "y" : "n",
                "xValue", x, "yValue", y, "y_array", Arrays.asList(def[4].split(",")));
    }

    private int patientIndex(JSONObject u) {
        return new ArrayList<>(patients.keySet()).indexOf(u.getString("userid"));
    }

    private String latestReading(JSONObject u, String type) {
        for (String[] def : SERIES) {
            if (def[0].equals(type)) {
                List<?> y = series(def, patientIndex(u)).getJSONArray("yValue");
                return "最近一次" + def[1] + "：" + y.get(y.size() - 1) + def[3];
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- the calls

    private void routes() {
        routes.put("/user!jlogin.action", p -> {
            Doctor d = byAccount(s(p, "userid"));
            String pw;
            try {
                // Util.encode: Base64 of the UTF-8 bytes (line breaks ignored).
                pw = new String(Base64.getMimeDecoder().decode(s(p, "password")), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                pw = null;
            }
            if (d == null || !d.password.equals(pw)) throw new Fail("用户名或密码错误");
            return ok("登录成功", o("code", session(d), "exptime", 7 * 24 * 3600, "time", (int) (System.currentTimeMillis() / 1000)));
        });
        routes.put(P + "register.action", p -> {
            if (s(p, "phone").isEmpty() || s(p, "password").isEmpty()) throw new Fail("手机号和密码不能为空");
            if (byAccount(s(p, "phone")) != null) throw new Fail("该手机号已注册");
            Doctor d = newDoctor(p, "y");
            return ok("注册成功", info(d, session(d)));
        });
        routes.put("/public/sms/sendSms.action", p -> {
            String mobile = s(p, "mobile"), content = s(p, "content");
            if (mobile.isEmpty() || content.isEmpty()) throw new Fail("手机号或验证码为空");
            if (!md5("verifycode" + mobile + content + "nf").equalsIgnoreCase(s(p, "md5"))) throw new Fail("校验失败");
            smsCodes.put(mobile, content);
            return ok("发送成功", "");
        });
        routes.put(P + "backPassword.action", p -> {
            Doctor d = byAccount(s(p, "phone"));
            if (d == null) throw new Fail("该手机号未注册");
            if (s(p, "code").isEmpty() || !s(p, "code").equals(smsCodes.get(s(p, "phone")))) throw new Fail("验证码错误");
            if (s(p, "password").isEmpty()) throw new Fail("密码不能为空");
            smsCodes.remove(s(p, "phone"));
            d.password = s(p, "password");
            return ok("密码重置成功", "");
        });
        routes.put(P + "updpassword.action", p -> {
            Doctor d = me(p);
            if (!d.password.equals(s(p, "oldpwd"))) throw new Fail("原密码错误");
            if (s(p, "newpwd").isEmpty()) throw new Fail("新密码不能为空");
            d.password = s(p, "newpwd");
            return ok("修改成功", "");
        });
        routes.put(P + "updphone.action", p -> {
            Doctor d = me(p);
            if (!d.password.equals(s(p, "password"))) throw new Fail("登录密码错误");
            String phone = s(p, "phone");
            if (phone.isEmpty()) throw new Fail("手机号码不能为空");
            Doctor other = byAccount(phone);
            if (other != null && other != d) throw new Fail("该手机号已被使用");
            d.user.put("account", phone);
            return ok("绑定成功", "");
        });
        routes.put(P + "feedback.action", p -> {
            Doctor d = me(p);
            if (s(p, "content").trim().isEmpty()) throw new Fail("反馈意见不可为空");
            feedback.add(o("id", nextId++, "doctorid", d.user.getString("userid"), "content", s(p, "content"), "createtime", now()));
            return ok("提交成功", "");
        });
        routes.put(P + "version.action", p -> ok("", o("id", 1, "version", latestVersion,
                "downloadurl", base + "/download/doctor-" + latestVersion + ".apk", "updatetime", ago(3 * 24 * 60),
                "msg", "发现新版本（" + latestVersion + "）：优化问诊列表，修复已知问题", "isnecessary", "n", "isreborn", "n",
                "type", s(p, "platform"), "oldversion", s(p, "v"))));
        routes.put(P + "getDoctorInfo.action", p -> ok("", info(me(p), s(p, "code"))));
        routes.put(P + "updateDoctorInfo.action", p -> {
            Doctor d = me(p);
            int n = 0;
            for (String k : new String[]{"experience", "goodremedy", "mobile"}) {
                if (!s(p, k).isEmpty()) {
                    d.doctor.put(k, s(p, k));
                    n++;
                }
            }
            if (n == 0) throw new Fail("信息不能为空");
            d.doctor.put("updatetime", now());
            return ok("修改成功", "");
        });

        // questions and conversations
        routes.put(P + "note/getgrabmainlist.action", p -> {
            me(p);
            List<JSONObject> l = new ArrayList<>();
            for (Question q : newestFirst()) if (q.doctorId == 0) l.add(qjson(q));
            return ok("", pager(l, p, "page", "page_size").fluentPut("is_mark", "").fluentPut("doctorid", ""));
        });
        routes.put(P + "note/getmainlist.action", p -> {
            Doctor d = me(p);
            String mark = s(p, "is_mark");
            List<JSONObject> l = new ArrayList<>();
            for (Question q : newestFirst()) {
                if (q.doctorId == d.id && (mark.isEmpty() || mark.equals(mark(q)))) l.add(qjson(q));
            }
            return ok("", pager(l, p, "page", "page_size").fluentPut("is_mark", mark).fluentPut("doctorid", d.user.getString("userid")));
        });
        routes.put(P + "note/grab.action", p -> {
            Doctor d = me(p);
            Question q = question(p);
            if (q.doctorId != 0) throw new Fail(q.doctorId == d.id ? "您已抢到该问题" : "该问题已被其他医生抢走");
            q.doctorId = d.id;
            return ok("抢单成功", "");
        });
        routes.put(P + "note/detailpage.action", p -> {
            Question q = mine(me(p), p);
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject m : q.msgs) all.add(render(q, m));
            int page = Math.max(1, num(s(p, "page"), 1)), size = num(s(p, "page_size"), 20);
            if (size <= 0) size = 20;
            // Page 1 is the latest messages, oldest first within the page.
            int to = (int) Math.max(0, all.size() - (long) (page - 1) * size), from = Math.max(0, to - size);
            JSONObject u = patients.get(q.userid);
            return ok("", o("list", o("page", page, "page_size", size, "totalCount", all.size(),
                            "totalPage", (all.size() + size - 1) / size, "data", new ArrayList<>(all.subList(from, to))),
                    "mainnote", o("id", q.id, "title", q.title, "createtime", q.createtime, "usernick", u.getString("nick"), "is_mark", mark(q)),
                    "askuser", o("userid", q.userid, "nick", u.getString("nick"), "himg", u.getString("himg"), "sex", u.getString("sex")),
                    "mainnoteid", q.id));
        });
        routes.put(P + "note/inputcommit.action", p -> {
            Question q = mine(me(p), p);
            if (s(p, "data").trim().isEmpty()) throw new Fail("消息不能为空");
            q.msgs.add(o("id", nextId++, "type", "doctor", "content", s(p, "data"), "time", now()));
            return ok("发送成功", "");
        });

        // patients
        routes.put(P + "getPatientList.action", p -> ok("", pager(patientsOf(me(p), 0), p, "page", "page_size")));
        routes.put(P + "getAttsPatientList.action", p -> ok("", pager(patientsOf(me(p), 1), p, "page", "page_size")));
        routes.put(P + "getPatientYetMsgList.action", p -> ok("", pager(patientsOf(me(p), 2), p, "page", "page_size")));
        routes.put(P + "addAttsPatient.action", p -> {
            Doctor d = me(p);
            d.atts.add(patient(p).getString("userid"));
            return ok("添加成功", "");
        });
        routes.put(P + "delAttsPatient.action", p -> {
            Doctor d = me(p);
            d.atts.remove(patient(p).getString("userid"));
            return ok("删除成功", "");
        });
        routes.put(P + "savePatientNoteName.action", p -> {
            Doctor d = me(p);
            String userid = patient(p).getString("userid");
            if (s(p, "noteName").trim().isEmpty()) throw new Fail("备注不可为空");
            d.notes.put(userid, s(p, "noteName"));
            return ok("修改成功", "");
        });
        routes.put(P + "getDetailList.action", p -> {
            me(p);
            JSONObject u = patient(p);
            JSONArray a = new JSONArray();
            for (String[] dev : DEVICES) {
                a.add(o("deviceType", dev[0], "deviceName", dev[1], "deviceDataDesc", latestReading(u, dev[0]), "deviceImg", img()));
            }
            return ok("", a);
        });
        routes.put(P + "getDetailData.action", p -> {
            me(p);
            JSONObject u = patient(p);
            String type = s(p, "deviceType");
            int k = patientIndex(u);
            JSONArray data = new JSONArray(), after = new JSONArray();
            for (String[] def : SERIES) if (def[0].equals(type)) data.add(series(def, k));
            if (AFTER[0].equals(type)) after.add(series(AFTER, k));
            return ok("", o("deviceData", data, "afterdeviceData", after, "deviceDesc", DEVICE_DESC.getOrDefault(type, "暂无数据")));
        });

        // evaluations
        routes.put(P + "major!list.action", p -> {
            Doctor d = me(p);
            boolean ended = "2".equals(s(p, "type"));
            List<JSONObject> l = new ArrayList<>();
            for (int i = evals.size() - 1; i >= 0; i--) {
                JSONObject e = evals.get(i);
                if (e.getString("doctorid").equals(d.user.getString("userid")) && "0".equals(e.getString("is_accept")) != ended) l.add(e);
            }
            return ok("", pager(l, p, "page", "page_size"));
        });
        routes.put(P + "major!redetail.action", p -> {
            JSONObject e = eval(me(p), p);
            int id = e.getIntValue("major_id");
            JSONObject out = o("majorEval", e, "majorRecode", recodes.getOrDefault(id, o("major_id", id, "advice", "")),
                    "type", e.getString("type"));
            if ("major".equals(e.getString("type"))) {
                JSONArray reports = new JSONArray();
                for (int i = 0; i < REPORTS.length; i++) {
                    reports.add(o("name", REPORTS[i][0], "person", REPORTS[i][1], "fact_person", REPORTS[i][2],
                            "url", base + "/report/" + id + "/" + (i + 1) + ".html"));
                }
                out.fluentPut("question", qa(MAJOR_QA)).fluentPut("contentlist", reports).fluentPut("content", new JSONArray());
            } else {
                JSONArray improve = new JSONArray();
                for (int i = 0; i < MEDIC_IMPROVE.length; i++) improve.add(o(String.valueOf(i + 1), MEDIC_IMPROVE[i]));
                out.fluentPut("question", qa(MEDIC_QA)).fluentPut("improve", improve).fluentPut("content", o(
                        "data", o("气虚质", "62", "阳虚质", "35", "平和质", "48"),
                        "analiysis", o("id", 1, "name", "气虚质", "define", "元气不足，以疲乏、气短、自汗等表现为主要特征",
                                "perform", "容易疲乏，气短懒言，易出汗", "analysis", "多与先天不足、后天失养或久病有关",
                                "main", "平素语音低弱，精神不振", "advice", "注意休息，避免过度劳累", "improve", MEDIC_IMPROVE[0])));
            }
            return ok("", out);
        });
        routes.put(P + "major!recode.action", p -> {
            Doctor d = me(p);
            JSONObject e = eval(d, p);
            if (!"0".equals(e.getString("is_accept"))) throw new Fail("该评估已提交过建议");
            if (s(p, "recode").trim().isEmpty()) throw new Fail("建议不能为空");
            int id = e.getIntValue("major_id");
            recodes.put(id, o("recode_id", nextId++, "major_id", id, "doctorid", d.user.getString("userid"), "userid", e.getString("userid"),
                    "advice", s(p, "recode"), "recode_content", s(p, "recode"), "post_time", now()));
            e.put("is_accept", "1");
            e.put("update_time", now());
            return ok("提交成功", "");
        });

        // knowledge and collections
        routes.put(P + "study!list.action", p -> {
            me(p);
            String kw = s(p, "keywords").trim();
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject k : knowledge) {
                if (kw.isEmpty() || k.getString("title").contains(kw) || k.getString("description").contains(kw)) l.add(k);
            }
            return ok("", pager(l, p, "page", "page_size"));
        });
        routes.put(P + "study!isstroe.action", p -> ok("", me(p).store.containsKey(s(p, "docid"))));
        routes.put(P + "study!add.action", p -> {
            Doctor d = me(p);
            String id = s(p, "docid");
            if (id.isEmpty()) throw new Fail("文章不存在");
            JSONObject k = knowledgeById(id);
            d.store.remove(id);
            d.store.put(id, collected(id, s(p, "title"), s(p, "imgurl"), s(p, "content"), k));
            return ok("收藏成功", "");
        });
        routes.put(P + "study!delete.action", p -> {
            Doctor d = me(p);
            for (String id : s(p, "ids").split(",")) d.store.remove(id.trim());
            return ok("删除成功", "");
        });
        routes.put(P + "study!obtainlist.action", p -> {
            List<JSONObject> l = new ArrayList<>(me(p).store.values());
            Collections.reverse(l);
            return ok("", pager(l, p, "page", "pageSize"));
        });

        // topics
        routes.put(P + "getTopicList.action", p -> ok("", topicPage(me(p), p, false)));
        routes.put(P + "getTopicListByUser.action", p -> ok("", topicPage(me(p), p, true)));
        routes.put(P + "getTopicListByTopicid.action", p -> {
            Doctor d = me(p);
            return ok("", tjson(topic(p), d));
        });
        routes.put(P + "getTopicComment.action", p -> {
            me(p);
            return ok("", pager(topic(p).comments, p, "page", "pagesize"));
        });
        routes.put(P + "addTopic.action", p -> {
            Doctor d = me(p);
            JSONObject m;
            try {
                m = JSON.parseObject(s(p, "message"));
            } catch (RuntimeException e) {
                m = null;
            }
            JSONArray pics = m == null ? null : m.getJSONArray("img");
            String msg = m == null || m.getString("msg") == null ? "" : m.getString("msg");
            if (msg.trim().isEmpty() && (pics == null || pics.isEmpty())) throw new Fail("话题内容不能为空");
            Topic t = topic(d.id, d.user.getString("nick"), d.user.getString("himg"), now(), msg);
            if (pics != null) t.img = pics;
            return ok("发表成功", "");
        });
        routes.put(P + "delTopicListByTopicid.action", p -> {
            Doctor d = me(p);
            Topic t = topic(p);
            if (t.ownerId != d.id) throw new Fail("只能删除自己的话题");
            topics.remove(t);
            return ok("删除成功", "");
        });
        routes.put(P + "topicComment.action", p -> {
            Doctor d = me(p);
            Topic t = topic(p);
            if (s(p, "comment").trim().isEmpty()) throw new Fail("回复不可为空");
            comment(t, d.user.getString("nick"), s(p, "comment"));
            return ok("评论成功", "");
        });
        routes.put(P + "topicPraise.action", p -> {
            Doctor d = me(p);
            Topic t = topic(p);
            boolean had = t.praise.remove("d" + d.id) != null;
            if (!had) t.praise.put("d" + d.id, d.user.getString("nick"));
            return ok(had ? "已取消点赞" : "点赞成功", had ? "n" : "y");
        });
    }

    private JSONObject collected(String id, String title, String imgurl, String content, JSONObject k) {
        String url = k != null ? k.getString("url") : base + "/article/" + id + ".html";
        if (k != null && title.isEmpty()) title = k.getString("title");
        return o("docid", id, "dataid", id, "title", title, "img", imgurl, "descs", content, "description", content,
                "url", url, "createtime", now());
    }

    private static JSONArray qa(String[][] pairs) {
        JSONArray a = new JSONArray();
        for (String[] x : pairs) a.add(o("title", x[0], "answer", x[1]));
        return a;
    }

    // ---------------------------------------------------------------- seed

    /** name, risk level (person), risk factors (fact_person), conclusion. */
    private static final String[][] REPORTS = {
            {"肺癌", "中危", "2", "建议每年进行一次低剂量胸部CT检查，并尽早戒烟。"},
            {"肝癌", "低危", "0", "目前风险较低，保持规律作息，避免酗酒。"},
            {"胃癌", "高危", "3", "建议近期完成胃镜检查，饮食清淡，少吃腌制食品。"},
            {"大肠癌", "低危", "1", "建议50岁后定期做肠镜筛查。"}};
    private static final String[][] MAJOR_QA = {
            {"您的年龄段", "50-60岁"}, {"是否吸烟", "是，每天10支以上"},
            {"家族中是否有人患癌", "父亲曾患胃癌"}, {"近半年是否有不明原因的体重下降", "没有"}};
    private static final String[][] MEDIC_QA = {
            {"您容易疲乏吗？", "经常感到疲乏"}, {"您容易气短吗？", "爬楼梯时气短"},
            {"您说话声音低弱无力吗？", "有时会"}, {"您比别人更容易感冒吗？", "换季时容易感冒"}};
    private static final String[] MEDIC_IMPROVE = {
            "保证充足睡眠，避免熬夜", "饮食可选山药、大枣、小米等补气食物", "坚持散步、太极拳等柔和运动"};

    private Doctor newDoctor(Map<String, String> p, String ispass) {
        Doctor d = new Doctor();
        d.id = doctors.size() + 1;
        d.password = s(p, "password");
        String userid = "d" + d.id;
        d.user = o("id", d.id, "userid", userid, "type", "doctor", "account", s(p, "phone"), "password", "", "token", "",
                "nick", s(p, "nick"), "himg", s(p, "himg").isEmpty() ? img() : s(p, "himg"), "sex", s(p, "sex"),
                "birthday", s(p, "birthday"), "card_id", s(p, "card_id"), "national", "汉族", "score", 0, "current_score", 0,
                "next_grade", 0, "current_grade", 0, "next_score", 0, "weight", 0, "height", 0, "ispass", ispass);
        d.hospital = o("id", p.getOrDefault("hospital_id", "1"), "name", s(p, "hospital_name"), "address", s(p, "hospital_address"));
        d.doctor = o("autoid", d.id, "doctorid", userid, "professional", s(p, "professional"), "goodremedy", s(p, "goodremedy"),
                "experience", s(p, "experience"), "worktime", s(p, "worktime"), "hospital", s(p, "hospital_name"),
                "department", s(p, "department"), "mobile", s(p, "phone"), "telphone", "", "mail", "", "qq", "", "prosonalweb", "", "imgs", s(p, "imgs"),
                "show_mobile", "y", "show_mail", "n", "updatetime", now(), "avgscore", 0, "evaprice", 0);
        doctors.add(d);
        return d;
    }

    private void patient(String userid, String nick, String type, String sex, String age, String account, String score,
                         String sick, String history) {
        int i = patients.size();
        patients.put(userid, o("userid", userid, "account", account, "nick", nick, "type", type, "sex", sex, "age", age,
                "himg", img(), "score", score, "sick", sick, "sick_history", history,
                "height", String.valueOf(152 + i * 7 % 30), "weight", String.valueOf(50 + i * 9 % 30), "health", "良好"));
    }

    /** A question from a patient; turns starting "d:" are the doctor's answers, the others the patient's. */
    private void question(int id, String userid, int doctorId, String title, long minutesAgo, String... turns) {
        Question q = new Question();
        q.id = id;
        q.userid = userid;
        q.doctorId = doctorId;
        q.title = title;
        q.createtime = ago(minutesAgo);
        for (int i = 0; i < turns.length; i++) {
            boolean doc = turns[i].startsWith("d:");
            q.msgs.add(o("id", nextId++, "type", doc ? "doctor" : "simple", "content", doc ? turns[i].substring(2) : turns[i],
                    "time", ago(minutesAgo - i * 7L)));
        }
        questions.add(q);
    }

    private Topic topic(int ownerId, String nike, String himg, String time, String msg) {
        Topic t = new Topic();
        t.id = ++topicSeq;
        t.ownerId = ownerId;
        t.nike = nike;
        t.himg = himg;
        t.createtime = time;
        t.msg = msg;
        topics.add(t);
        return t;
    }

    private void comment(Topic t, String nike, String text) {
        t.comments.add(o("id", nextId++, "comment", text, "nike", nike, "replynike", "", "replyuserid", ""));
    }

    /**
     * Doctors 1 (approved, the constants above) and 2 (pending). Patients u101 family, u102 simple,
     * u103 oldMobile, u104 simple without phone, u105 family, u106 simple. Questions 1-4 are doctor 1's
     * (1 and 3 answered; 1, 2 and 4 with unread patient messages), 5-7 wait in the pool. Topics 1-22,
     * newest last: 1 and 22 are doctor 1's (22 with a picture), 21 has three comments and five
     * praises, 20 one comment and two. Knowledge 1001-1025, doctor 1 has 1001-1012 collected.
     * Evaluations 501 major, 502 medic, 505 major open; 503 major, 504 medic ended with advice.
     */
    private void seed() {
        files.put("placeholder.png", PNG);
        Doctor d1 = newDoctor(map("phone", DOCTOR_PHONE, "password", DOCTOR_PASSWORD, "nick", DOCTOR_NICK, "sex", "1",
                "birthday", "1976-05-12", "card_id", "110101197605120011", "hospital_name", "市第一人民医院",
                "hospital_address", "人民路1号", "professional", "主任医师", "department", "心内科", "worktime", "22",
                "experience", "从事心内科临床工作二十余年，擅长慢病管理", "goodremedy", "高血压、冠心病、糖尿病"), "y");
        d1.doctor.put("mobile", "13900139001");
        newDoctor(map("phone", PENDING_PHONE, "password", PENDING_PASSWORD, "nick", "王芳", "sex", "2",
                "birthday", "1988-09-03", "card_id", "110101198809030026", "hospital_name", "城东社区卫生服务中心",
                "hospital_address", "东风路18号", "professional", "主治医师", "department", "全科", "worktime", "8",
                "experience", "社区全科医生", "goodremedy", "常见病、多发病"), "n");

        patient("u101", "张华", "family", "1", "56", "13900000101", "86", "头晕乏力", "高血压5年");
        patient("u102", "李梅", "simple", "2", "48", "13900000102", "72.5", "餐后血糖偏高", "2型糖尿病3年");
        patient("u103", "王建国", "oldMobile", "1", "78", "13900000103", "65", "夜间睡眠差", "冠心病10年");
        patient("u104", "赵敏", "simple", "2", "35", "", "90", "尿蛋白阳性", "无");
        patient("u105", "陈强", "family", "1", "42", "13900000105", "80", "经常头晕", "无");
        patient("u106", "周丽", "simple", "2", "30", "13900000106", "88", "咳嗽一周", "过敏性鼻炎");

        question(1, "u101", 1, "最近血压偏高，需要调整用药吗？", 3000,
                "医生您好，我最近早上量血压在150/95左右。", "d:请每天早晚各测一次，记录一周后发给我。", "好的，这是这周的记录，早上还是偏高。");
        question(2, "u102", 1, "餐后血糖有点高怎么办？", 2400,
                "饭后两小时血糖在9左右。", "平时吃二甲双胍，需要加药吗？");
        question(3, "u103", 1, "老人夜间睡眠不好", 1800,
                "我父亲晚上经常醒，白天没精神。", "d:先保持规律作息，睡前不要喝浓茶，下周复诊时再详细评估。");
        question(4, "u104", 1, "体检发现尿蛋白+，要紧吗？", 600, "体检报告写着尿蛋白+，其他都正常。");
        question(5, "u105", 0, "经常头晕是什么原因？", 240, "最近一个月经常头晕，站起来时更明显。");
        question(6, "u106", 0, "咳嗽一周了还没好", 120, "咳嗽一周了，晚上更厉害，没有发烧。");
        question(7, "u105", 0, "运动后胸闷正常吗？", 60, "跑步十分钟后就觉得胸闷，休息后缓解。");
        d1.atts.add("u101");
        d1.notes.put("u103", "王老伯");

        String[] authors = {"李医生", "陈医生", "赵医生", "孙医生", "周医生"};
        String[] texts = {"春季是过敏高发期，出门记得做好防护。", "今天门诊遇到一位年轻的高血压患者，提醒大家定期测量血压。",
                "糖尿病患者运动前后一定要监测血糖。", "分享一个控盐小技巧：用限盐勺，每天不超过5克。",
                "老年人跌倒风险评估很重要，家里要做好防滑。", "戒烟任何时候都不晚，戒烟一年冠心病风险下降一半。",
                "夏天到了，注意补水，心脑血管病人尤其要注意。"};
        topic(1, DOCTOR_NICK, img(), ago(30 * 24 * 60), "第一次在这里发话题，欢迎同行交流慢病管理经验。");
        for (int i = 0; i < 18; i++) {
            topic(0, authors[i % authors.length], img(), ago((29 - i) * 24 * 60L), texts[i % texts.length]);
        }
        Topic tAsk = topic(0, "陈医生", img(), ago(300), "大家在随访中怎么提高患者的用药依从性？");
        comment(tAsk, "赵医生", "我们用微信定期提醒，效果不错。");
        tAsk.praise.put("u:赵医生", "赵医生");
        tAsk.praise.put("u:孙医生", "孙医生");
        Topic tBusy = topic(0, "李医生", img(), ago(120), "今天义诊测了两百多位居民的血压，高血压知晓率还是偏低。");
        comment(tBusy, "孙医生", "辛苦了！");
        comment(tBusy, "周医生", "社区宣教还要加强。");
        comment(tBusy, "陈医生", "下次义诊叫上我。");
        for (String a : authors) tBusy.praise.put("u:" + a, a);
        Topic tMine = topic(1, DOCTOR_NICK, img(), ago(30), "科室新来的动态血压监测仪，欢迎预约。");
        tMine.img.add(o("1", img()));

        String[] subjects = {"高血压", "糖尿病", "冠心病", "脑卒中", "慢阻肺"};
        String[][] aspects = {{"的日常饮食", "少盐少油、控制总热量，多吃蔬菜和全谷物。"}, {"的运动建议", "每周至少150分钟中等强度运动，循序渐进。"},
                {"的用药须知", "按时按量服药，不可自行停药或加减药量。"}, {"的早期信号", "出现不适症状要及时就医，不要拖延。"},
                {"的家庭监测", "在家定期测量并记录数据，复诊时带给医生。"}};
        for (int i = 0; i < 25; i++) {
            String id = String.valueOf(1001 + i), title = subjects[i / 5] + aspects[i % 5][0];
            knowledge.add(o("dataid", id, "docid", id, "title", title, "img", img(),
                    "description", subjects[i / 5] + "患者" + aspects[i % 5][1], "url", base + "/article/" + id + ".html",
                    "createtime", ago(i * 24 * 60L)));
        }
        for (int i = 11; i >= 0; i--) {
            JSONObject k = knowledge.get(i);
            d1.store.put(k.getString("dataid"), collected(k.getString("dataid"), k.getString("title"), k.getString("img"),
                    k.getString("description"), k));
        }

        String[][] ev = {{"501", "major", "u101", "0"}, {"502", "medic", "u102", "0"}, {"503", "major", "u103", "1"},
                {"504", "medic", "u104", "1"}, {"505", "major", "u105", "0"}};
        for (int i = 0; i < ev.length; i++) {
            JSONObject u = patients.get(ev[i][2]);
            int id = Integer.parseInt(ev[i][0]);
            evals.add(o("major_id", id, "doctorid", "d1", "userid", u.getString("userid"), "history_sick", u.getString("sick_history"),
                    "is_accept", ev[i][3], "type", ev[i][1], "orderno", "PG2024" + id, "is_look", "n", "post_time", ago((10 - i) * 24 * 60L),
                    "update_time", ago((10 - i) * 24 * 60L), "price", 0, "nation", "汉族", "sex", u.getString("sex"),
                    "username", u.getString("nick"), "nick", u.getString("nick"), "phone", u.getString("account"),
                    "cardno", "110101197001" + (100000 + id), "age", Integer.parseInt(u.getString("age")), "del", "n"));
            if (!"0".equals(ev[i][3])) {
                recodes.put(id, o("recode_id", nextId++, "major_id", id, "doctorid", "d1", "userid", u.getString("userid"),
                        "advice", "注意休息，清淡饮食，三个月后复查。", "recode_content", "注意休息，清淡饮食，三个月后复查。",
                        "post_time", ago((9 - i) * 24 * 60L)));
            }
        }
    }
}
