package stubserver;

// Stands in for the app's backend server (which can't be had): a small in-memory HTTP server on 127.0.0.1
// that answers the TempAction paths. Modules (XxxApi) register one handler per method name.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Thrown by a handler: answered as {"flag":0,"msg":message}. */
    public static final class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** Returned by a handler: written as text/html instead of JSON. */
    public static final class Html {
        public final String text;

        public Html(String text) {
            this.text = text;
        }
    }

    /** Returned by a handler: written as JSON as it is, without the flag/msg/result wrapper. */
    public static final class Raw {
        public final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    public static final class User {
        public String museId, phone, password, payPassword, onlineTag, nickName, image, sex, birthday,
                signature, height, weight, address, recommended, imToken;
        public double balance, giftBalance;
        public String lat, lng;
    }

    public static final class Req {
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Uploaded files: file name -> bytes. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        User user;

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (Exception e) {
                return def;
            }
        }

        public User user() {
            return user;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final List<User> users = new ArrayList<>();
    public final JsonObject seed;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> bags = new HashMap<>();
    private final Random random = new Random();
    private int lastId = 1000;
    private HttpServer http;

    private StubServer() {
        seed = loadSeed();
    }

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        AccountApi.register(s);
        SettingsApi.register(s);
        ProfileApi.register(s);
        WalletApi.register(s);
        ShopApi.register(s);
        SocialApi.register(s);
        LiveApi.register(s);
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        s.http.createContext("/", s::serve);
        s.http.start();
        System.out.println("StubServer at " + s.baseUrl());
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String methodName, Handler handler) {
        routes.put(methodName, handler);
    }

    public synchronized User findUser(String museId) {
        for (User u : users)
            if (u.museId.equals(museId)) return u;
        return null;
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users)
            if (u.phone != null && u.phone.equals(phone)) return u;
        return null;
    }

    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    public String sms(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        System.out.println("SMS " + phone + " " + code);
        return code;
    }

    public String smsCode(String phone) {
        return phone == null ? null : codes.get(phone);
    }

    public void store(String name, byte[] bytes) {
        stored.put(name, bytes);
    }

    public synchronized Map<String, Object> data(String key) {
        return bags.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    private static JsonObject loadSeed() {
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("seed.json")) {
            if (in == null) return new JsonObject();
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void serve(HttpExchange ex) {
        try {
            String rawPath = ex.getRequestURI().getPath();
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
            Req req = new Req();
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, req);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), req.params);
            }
            String name = rawPath.substring(rawPath.lastIndexOf('/') + 1);
            if (name.endsWith(".do")) name = name.substring(0, name.length() - 3);
            if (rawPath.endsWith("common/file/download.do")) {
                byte[] file = req.param("storeFileName") == null ? null : stored.get(req.param("storeFileName"));
                if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, URLConnection.guessContentTypeFromName(req.param("storeFileName")), file);
                return;
            }
            Handler h = routes.get(name);
            if (h == null) {
                send(ex, 404, "text/plain", ("no method " + name).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            Object result;
            synchronized (this) {
                try {
                    if (rawPath.contains("/private/")) {
                        User u = findUser(req.param("museId"));
                        if (u == null || !Objects.equals(u.password, req.param("musePassword"))
                                || (req.param("moexOlineTag") != null && !req.param("moexOlineTag").equals(u.onlineTag)))
                            throw new Fail("请先登录");
                        req.user = u;
                    }
                    result = h.handle(req);
                } catch (Fail f) {
                    out.put("flag", 0);
                    out.put("msg", f.getMessage());
                    result = null;
                }
            }
            if (result instanceof Html) {
                send(ex, 200, "text/html; charset=utf-8", ((Html) result).text.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String json;
            if (result instanceof Raw) {
                json = GSON.toJson(((Raw) result).body);
            } else {
                if (out.isEmpty()) {
                    out.put("flag", 1);
                    out.put("msg", "操作成功");
                    out.put("result", result);
                }
                json = GSON.toJson(out);
            }
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws Exception {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    // Bytes are carried as ISO-8859-1 text so that they map 1:1; header and text values are then read as UTF-8.
    private static void parseMultipart(byte[] body, String type, Req req) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = new String(part.substring(0, sep).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(sep + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher fn = FILENAME.matcher(head);
            Matcher nm = NAME.matcher(head);
            if (fn.find()) {
                req.files.put(fn.group(1), bytes);
            } else if (nm.find()) {
                req.params.put(nm.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
