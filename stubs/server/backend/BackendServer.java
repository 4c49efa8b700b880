/*
 * Stand-in for the app's backend: the REST service under SERVICE_ENDPOINT (.../api/v2/) with the
 * pages, images and files under DOMAINNAME. A small in-process HTTP server (JDK
 * com.sun.net.httpserver and Gson) that keeps its data in memory, loaded from backend/seed.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class BackendServer {
    private static final String API = "/api/v2/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Logged-in sessions, token to userId; kept across reset(), since the seed users stay the same. */
    private static final Map<String, Integer> TOKENS = new HashMap<>();
    /** Calls answered with a server error until the next reset(), each as "POST signIns/search" or its start. */
    private static final List<String> FAILING = new ArrayList<>();
    private static String base;
    private static JsonObject db;

    /** Answered with an HTTP status other than 200. */
    @SuppressWarnings("serial")
    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static synchronized String start() {
        if (base != null) return base;
        reset();
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", BackendServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes the daemon flag of the thread that starts it.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return base;
    }

    public static synchronized void reset() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        FAILING.clear();
    }

    /** Answers the calls that start with [call] with a server error, as a failing backend would. */
    public static synchronized void fail(String call) {
        FAILING.add(call);
    }

    /** The version mobilePhone/android/version reports, until the next reset(). */
    public static synchronized void setVersion(String version) {
        db.getAsJsonObject("version").addProperty("version", version);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(API)) {
                int code = 200;
                JsonObject body;
                try {
                    Map<String, String> form = form(ex);
                    synchronized (BackendServer.class) {
                        body = api(ex, path.substring(API.length()), form);
                    }
                } catch (Refusal r) {
                    code = r.code;
                    body = error(r.getMessage());
                }
                send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/images/") || path.toLowerCase().matches(".*\\.(png|jpg|jpeg|gif|bmp)")) {
                // Every image address, whatever its extension and whether or not such a file
                // exists, gets a generated 120x80 PNG of one colour picked from the path's hash,
                // labelled image/png even for .jpg or .gif, where the real site would send the
                // stored picture.
                send(ex, 200, "image/png", png(path));
            } else if (ex.getRequestMethod().equals("GET")) {
                // Any other GET address answers 200 with a bare page showing only the path and,
                // for a known token in the query, the user's real name, in place of the site's own
                // page content.
                send(ex, 200, "text/html; charset=utf-8", page(path, form(ex)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    private static JsonObject api(HttpExchange ex, String route, Map<String, String> form) {
        String method = ex.getRequestMethod();
        String call = method + " " + route;
        for (String failing : FAILING) {
            if (call.startsWith(failing)) throw new Refusal(500, "服务器错误");
        }
        if (call.equals("POST users/authorization")) return authorization(form);
        if (call.equals("GET mobilePhone/android/version")) {
            // Every key of the app's KtJsonCheckVersionResponse, and no other.
            JsonObject version = db.getAsJsonObject("version").deepCopy();
            version.addProperty("url", base + version.get("url").getAsString());
            JsonObject body = new JsonObject();
            body.addProperty("status", "success");
            body.add("data", version);
            return body;
        }
        JsonObject me = bearer(ex);
        String[] p = route.split("/");
        switch (call) {
            case "GET mobilePhone/searchForAppHomePage":
                return homePage();
            case "GET thematicActivities/exhibition": {
                List<JsonObject> items = copies("exhibitions");
                items.sort(Comparator.comparingInt(o -> o.get("indexNo").getAsInt()));
                for (JsonObject o : items) {
                    o.addProperty("thumbnail", base + o.get("thumbnail").getAsString());
                    if (!o.get("url").getAsString().isEmpty()) o.addProperty("url", base + o.get("url").getAsString());
                }
                return result(items);
            }
            case "GET studios":
                return result(copies("studios"));
            case "POST studios/news/search": {
                int studioId = number(form, "studioId", 0);
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject n : copies("studioNews")) {
                    if (n.get("studioId").getAsInt() == studioId) items.add(news(n));
                }
                newestFirst(items, "modifiedTime");
                return result(items);
            }
            case "POST teachingResearchs/search":
                return searchTeachingResearchs(form);
            case "POST teachingResearchs/auditing":
                return auditing(me, form);
            case "POST signIns/search":
                return searchSignIns(form);
            case "POST signIns/signedInsByUser": {
                int userId = number(form, "userId", 0);
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject s : copies("signInSubs")) {
                    if (s.get("userId").getAsInt() != userId) continue;
                    for (String k : new String[]{"signInSubId", "userId", "createdBy", "createdAt"}) s.remove(k);
                    items.add(s);
                }
                return result(items);
            }
            case "POST signIns/signIn":
                return signIn(me, form);
            case "POST signIns/subs/search":
                return subs(number(form, "signInMasterId", 0));
        }
        if (method.equals("GET") && p.length == 3 && p[0].equals("studios") && p[1].equals("news") && p[2].matches("\\d+")) {
            JsonObject n = find("studioNews", "newsId", Integer.parseInt(p[2]));
            return n == null ? error("动态不存在。") : ok(news(n.deepCopy()), "");
        }
        if (method.equals("GET") && p.length == 2 && p[0].equals("systemNotice") && p[1].matches("\\d+")) {
            JsonObject n = find("systemNotices", "systemNoticeId", Integer.parseInt(p[1]));
            return n == null ? error("通知不存在。") : ok(n.deepCopy(), "");
        }
        if (method.equals("GET") && p.length == 2 && p[0].equals("teachingResearchs") && p[1].matches("\\d+")) {
            JsonObject r = find("teachingResearchs", "informationId", Integer.parseInt(p[1]));
            if (r == null) return error("教研信息不存在。");
            JsonObject data = new JsonObject();
            data.add("teachingResearch", withoutAccessories(r));
            JsonArray accessories = new JsonArray();
            for (JsonElement a : r.getAsJsonArray("accessories")) {
                JsonObject o = a.getAsJsonObject().deepCopy();
                o.add("informationId", r.get("informationId"));
                accessories.add(o);
            }
            data.add("accessoryList", accessories);
            return ok(data, "");
        }
        if (method.equals("GET") && p.length == 3 && p[0].equals("signIns") && p[1].matches("\\d+")) {
            JsonObject master = find("signIns", "signInMasterId", Integer.parseInt(p[1]));
            if (master == null) return error("签到不存在。");
            if (p[2].equals("notSignedInSchools")) return notSignedInSchools(master);
            if (p[2].equals("masterAttachments")) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement a : master.getAsJsonArray("attachments")) {
                    JsonObject row = a.getAsJsonObject().deepCopy();
                    row.addProperty("rowNo", items.size() + 1);
                    row.add("signInMasterId", master.get("signInMasterId"));
                    row.addProperty("downloadUrl", base + row.get("path").getAsString());
                    items.add(row);
                }
                return result(items);
            }
        }
        throw new Refusal(404, "接口不存在：" + call);
    }

    private static JsonObject authorization(Map<String, String> form) {
        for (JsonObject u : rows("users")) {
            if (u.get("username").getAsString().equals(form.get("username"))
                    && u.get("password").getAsString().equals(form.get("password"))) {
                byte[] bytes = new byte[24];
                RANDOM.nextBytes(bytes);
                StringBuilder token = new StringBuilder();
                for (byte b : bytes) token.append(String.format("%02x", b));
                TOKENS.put(token.toString(), u.get("userId").getAsInt());
                JsonObject data = u.deepCopy(), school = school(u);
                data.remove("password");
                data.remove("subjects");
                for (String k : new String[]{"areaId", "schoolAreaCn", "schoolName"}) data.add(k, school.get(k));
                data.addProperty("token", token.toString());
                return ok(data, "登录成功");
            }
        }
        return error("用户名或密码错误");
    }

    /** The logged-in user named by "Authorization: Bearer <token>", or a 401. */
    private static JsonObject bearer(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        Integer userId = header != null && header.startsWith("Bearer ") ? TOKENS.get(header.substring(7).trim()) : null;
        JsonObject user = userId == null ? null : find("users", "userId", userId);
        if (user == null) throw new Refusal(401, "未登录或登录已过期，请重新登录。");
        return user;
    }

    /** Audited teaching research, notices and studio news, newest first. */
    private static JsonObject homePage() {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject r : rows("teachingResearchs")) {
            if (r.get("examine").getAsBoolean()) {
                items.add(homeItem("teachingResearch", "学科教研", r, "informationId", "content", "readCount", "modifiedDate", r));
            }
        }
        for (JsonObject n : rows("systemNotices")) {
            items.add(homeItem("systemNotice", "通知公告", n, "systemNoticeId", "content", "readTime", "createdAt", n));
        }
        for (JsonObject n : rows("studioNews")) {
            JsonObject studio = find("studios", "studioId", n.get("studioId").getAsInt());
            items.add(homeItem("studioNews", "工作室动态", n, "newsId", "context", "readCount", "modifiedTime", studio));
        }
        newestFirst(items, "createdAt");
        return result(items);
    }

    private static JsonObject homeItem(String category, String categoryCn, JsonObject src, String id, String content,
                                       String reads, String date, JsonObject stageAndSubject) {
        JsonObject o = new JsonObject();
        o.addProperty("category", category);
        o.addProperty("categoryCn", categoryCn);
        o.add("articleId", src.get(id));
        o.add("title", src.get("title"));
        o.addProperty("content", src.get(content).getAsString().replaceAll("<[^>]*>", ""));
        o.addProperty("readCount", src.has(reads) ? src.get(reads).getAsInt() : 0);
        o.add("createdAt", src.get(date));
        o.add("stageName", stageAndSubject.get("stageName"));
        o.add("subjectName", stageAndSubject.get("subjectName"));
        return o;
    }

    /** Records of the user's subjects (all subjects for a user without a list) in one examine state. */
    private static JsonObject searchTeachingResearchs(Map<String, String> form) {
        JsonObject user = find("users", "userId", number(form, "byUserStageAndSubjects", 0));
        if (user == null) return error("用户不存在。");
        boolean examine = number(form, "examine", 1) == 1;
        int limit = number(form, "limit", 50);
        JsonElement subjects = user.get("subjects");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject r : rows("teachingResearchs")) {
            if (r.get("examine").getAsBoolean() == examine
                    && (subjects == null || subjects.isJsonNull() || subjects.getAsJsonArray().contains(r.get("subjectName")))) {
                items.add(withoutAccessories(r));
            }
        }
        newestFirst(items, "modifiedDate");
        return result(items.subList(0, Math.min(limit, items.size())), items.size());
    }

    private static JsonObject auditing(JsonObject me, Map<String, String> form) {
        int type = me.get("userTypeId").getAsInt();
        if (type != 7 && type != 8) return error("你没有审核权限。");
        List<JsonObject> records = new ArrayList<>();
        for (String id : form.getOrDefault("informationIds", "").split(",")) {
            JsonObject r = id.trim().matches("\\d+") ? find("teachingResearchs", "informationId", Integer.parseInt(id.trim())) : null;
            if (r == null) return error("教研信息不存在：" + id);
            records.add(r);
        }
        boolean examine = number(form, "examine", 1) == 1;
        for (JsonObject r : records) r.addProperty("examine", examine);
        return ok(JsonNull.INSTANCE, examine ? "审核成功" : "审核已撤消");
    }

    /** Sign-ins for the user's school and those the user is in charge of. */
    private static JsonObject searchSignIns(Map<String, String> form) {
        JsonObject user = find("users", "userId", number(form, "userId", 0));
        if (user == null) return error("用户不存在。");
        int userId = user.get("userId").getAsInt();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : rows("signIns")) {
            boolean inCharge = ("," + m.get("personInCharge").getAsString() + ",").contains("," + userId + ",");
            if (!inCharge && !m.getAsJsonArray("schoolIds").contains(user.get("schoolId"))) continue;
            JsonObject o = m.deepCopy();
            for (String k : new String[]{"qrcode", "schoolIds", "attachments"}) o.remove(k);
            o.addProperty("canPersonInCharge", inCharge);
            // Left to the app, which marks the user's sign-ins from signIns/signedInsByUser.
            o.addProperty("signedIn", false);
            items.add(o);
        }
        newestFirst(items, "beginAt");
        return result(items);
    }

    private static JsonObject signIn(JsonObject me, Map<String, String> form) {
        JsonObject master = null;
        for (JsonObject m : rows("signIns")) {
            if (m.get("qrcode").getAsString().equals(form.get("code"))) master = m;
        }
        if (master == null) return error("无效的签到二维码。");
        JsonObject user = find("users", "userId", number(form, "userId", 0));
        if (user == null) return error("用户不存在。");
        int masterId = master.get("signInMasterId").getAsInt();
        if (sub(masterId, user.get("userId").getAsInt()) != null) return error("该用户已经签到，请勿重复签到。");
        int id = 0;
        for (JsonObject s : rows("signInSubs")) id = Math.max(id, s.get("signInSubId").getAsInt());
        String now = OffsetDateTime.now(ZoneOffset.ofHours(8)).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"));
        JsonObject s = new JsonObject();
        s.addProperty("signInSubId", id + 1);
        s.addProperty("signInMasterId", masterId);
        s.add("userId", user.get("userId"));
        s.add("createdBy", me.get("userId"));
        s.addProperty("signedInAt", now);
        s.addProperty("createdAt", now);
        db.getAsJsonArray("signInSubs").add(s);
        return ok(new JsonObject(), "签到成功");
    }

    private static JsonObject subs(int masterId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : copies("signInSubs")) {
            if (o.get("signInMasterId").getAsInt() != masterId) continue;
            JsonObject user = find("users", "userId", o.get("userId").getAsInt()), school = school(user);
            o.add("area", school.get("schoolAreaCn"));
            o.add("school", school.get("schoolName"));
            o.add("realname", user.get("realname"));
            o.add("mobilePhoneNo", user.get("mobilePhone"));
            items.add(o);
        }
        items.sort(Comparator.comparing(o -> o.get("signedInAt").getAsString()));
        for (int i = 0; i < items.size(); i++) items.get(i).addProperty("rowNo", i + 1);
        return result(items);
    }

    /** Schools of the sign-in none of whose teachers has signed in yet. */
    private static JsonObject notSignedInSchools(JsonObject master) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement schoolId : master.getAsJsonArray("schoolIds")) {
            boolean signed = false;
            for (JsonObject s : rows("signInSubs")) {
                JsonObject user = find("users", "userId", s.get("userId").getAsInt());
                signed |= s.get("signInMasterId").equals(master.get("signInMasterId")) && user.get("schoolId").equals(schoolId);
            }
            if (signed) continue;
            JsonObject o = find("schools", "schoolId", schoolId.getAsInt()).deepCopy();
            o.remove("areaId");
            o.addProperty("rowNo", items.size() + 1);
            items.add(o);
        }
        return result(items);
    }

    private static JsonObject news(JsonObject n) {
        n.add("studioName", find("studios", "studioId", n.remove("studioId").getAsInt()).get("studioName"));
        return n;
    }

    private static JsonObject sub(int masterId, int userId) {
        for (JsonObject s : rows("signInSubs")) {
            if (s.get("signInMasterId").getAsInt() == masterId && s.get("userId").getAsInt() == userId) return s;
        }
        return null;
    }

    private static JsonObject school(JsonObject user) {
        return find("schools", "schoolId", user.get("schoolId").getAsInt());
    }

    private static JsonObject withoutAccessories(JsonObject r) {
        JsonObject o = r.deepCopy();
        o.remove("accessories");
        return o;
    }

    private static List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) rows.add(e.getAsJsonObject());
        return rows;
    }

    private static List<JsonObject> copies(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : rows(table)) rows.add(o.deepCopy());
        return rows;
    }

    private static JsonObject find(String table, String key, int id) {
        for (JsonObject o : rows(table)) {
            if (o.get(key).getAsInt() == id) return o;
        }
        return null;
    }

    /** Dates are ISO strings with the same offset, so they sort as text. */
    private static void newestFirst(List<JsonObject> items, String dateKey) {
        items.sort(Comparator.comparing((JsonObject o) -> o.get(dateKey).getAsString()).reversed());
    }

    private static int number(Map<String, String> form, String key, int fallback) {
        String v = form.get(key);
        return v != null && v.trim().matches("-?\\d+") ? Integer.parseInt(v.trim()) : fallback;
    }

    private static JsonObject ok(JsonElement data, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status", "success");
        o.add("data", data);
        return o;
    }

    private static JsonObject result(List<JsonObject> items) {
        return result(items, items.size());
    }

    private static JsonObject result(List<JsonObject> items, int total) {
        JsonArray result = new JsonArray();
        items.forEach(result::add);
        JsonObject data = new JsonObject();
        data.add("result", result);
        data.addProperty("total", total);
        return ok(data, "");
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status", "error");
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    /** Query string and, for a POST, the url-encoded form body. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = ex.getRequestMethod().equals("POST")
                ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : "";
        String query = ex.getRequestURI().getRawQuery();
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** A plain page for the site's other addresses; a valid token in the query names its user. */
    private static String page(String path, Map<String, String> query) {
        String user = "";
        synchronized (BackendServer.class) {
            Integer userId = query.containsKey("token") ? TOKENS.get(query.get("token")) : null;
            if (userId != null) user = "<p>当前用户：" + find("users", "userId", userId).get("realname").getAsString() + "</p>";
        }
        String title = path.replace("&", "&amp;").replace("<", "&lt;");
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + user + "</body></html>";
    }

    /** A 120x80 solid PNG whose colour follows the path. */
    private static byte[] png(String path) throws IOException {
        int w = 120, h = 80, rgb = path.hashCode() & 0xFFFFFF;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
