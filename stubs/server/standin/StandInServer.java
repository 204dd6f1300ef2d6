// Stand-in for the app's API server (the paths of app.net.ApiService), which can't be had: plain Java on the JDK's
// HTTP server, bound to 127.0.0.1, state in memory, products from products.tsv beside this file.
// Run alone: java stubs/server/standin/StandInServer.java [port]   (0 or nothing = a free port; prints the base URL)
// Point the app at it with -Dapp.baseUrl=http://127.0.0.1:PORT/ (the Java system property ApiClient reads).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public class StandInServer {
    private static final String OK = "success";
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final List<Map<String, String>> products;
    /** Users by phone: userId, phone, status, avAmount, fakeLinks, token, ip. */
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();     // phone -> last SMS code
    private final Map<String, String> tokens = new LinkedHashMap<>();    // token -> phone
    private final Map<String, Map<String, String>> loans = new LinkedHashMap<>(); // userId -> last submission
    private final Map<String, byte[]> files = new LinkedHashMap<>();     // served under /files/<name>
    private final List<Map<String, String>> smsRequests = new ArrayList<>(), clicks = new ArrayList<>(),
            ipInfos = new ArrayList<>(), checks = new ArrayList<>(), submissions = new ArrayList<>();

    private StandInServer(int port) throws IOException {
        products = loadProducts();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        files.put("report.pdf", pdf("Credit report of the stand-in server"));
        files.put("app.apk", apk());
        files.put("icon.png", png());
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    // ---- state, for tests in the same JVM ----
    public synchronized String smsCode(String phone) { return codes.get(phone); }
    public synchronized List<Map<String, String>> smsRequests() { return new ArrayList<>(smsRequests); }
    public synchronized List<Map<String, String>> clicks() { return new ArrayList<>(clicks); }
    public synchronized List<Map<String, String>> ipInfos() { return new ArrayList<>(ipInfos); }
    /** Each recorded check* call, with its path under the key "path". */
    public synchronized List<Map<String, String>> checks() { return new ArrayList<>(checks); }
    /** Every loan submission in order (form fields as posted). */
    public synchronized List<Map<String, String>> submissions() { return new ArrayList<>(submissions); }
    /** The last loan submission stored for a user id, or null. */
    public synchronized Map<String, String> loan(String userId) { return loans.get(userId); }
    /** A copy of the user record (userId, phone, status, avAmount, fakeLinks, token, ip) by phone or user id. */
    public synchronized Map<String, String> user(String phoneOrUserId) {
        Map<String, String> u = find(phoneOrUserId);
        return u == null ? null : new LinkedHashMap<>(u);
    }
    public synchronized void setStatus(String phoneOrUserId, String status) { find(phoneOrUserId).put("status", status); }
    public synchronized void setAmount(String phoneOrUserId, String avAmount) { find(phoneOrUserId).put("avAmount", avAmount); }
    /** Adds a file served at baseUrl() + "files/" + name; returns that URL. */
    public synchronized String addFile(String name, byte[] content) {
        files.put(name, content);
        return baseUrl() + "files/" + name;
    }

    private Map<String, String> find(String key) {
        if (users.containsKey(key)) return users.get(key);
        for (Map<String, String> u : users.values()) if (u.get("userId").equals(key)) return u;
        return null;
    }

    // ---- HTTP ----
    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "").trim();
            Map<String, String> p = params(ex);
            System.out.println(ex.getRequestMethod() + " /" + path + " " + p);
            if (path.startsWith("files/")) {
                byte[] b = files.get(path.substring(6));
                if (b == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, path.endsWith(".pdf") ? "application/pdf" : path.endsWith(".png") ? "image/png"
                        : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream", b);
                return;
            }
            if (path.startsWith("page/")) {
                String html = "<html><body><h1>" + path.substring(5).replace("<", "&lt;") + "</h1></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer = route(path, p, ex.getRequestHeaders().getFirst("Authorization"));
            if (answer == null) json(ex, 404, base(404, "no such path: /" + path, null));
            else json(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, base(500, String.valueOf(e), null));
        }
    }

    private Object route(String path, Map<String, String> p, String auth) {
        switch (path) {
            case "app/user/smsCode": return smsCode(p);
            case "app/user/login": return login(p);
            case "app/home/queryHome": return queryHome(p);
            case "app/product/queryProduct": return queryProduct(p, auth);
            case "app/product/onClick": clicks.add(p); return base(200, OK, null);
            case "app/user/getIPInfo": ipInfos.add(p); return base(200, OK, null);
            case "app/Merchant/getUrl": return reportUrl(p);
            case "app/loan/submit": return submitLoan(p);
            case "app/check/checkRelName": case "app/check/checkCity": case "app/check/checkCrdit":
                p.put("path", path);
                checks.add(p);
                return base(200, OK, null);
            default: return null;
        }
    }

    private Object smsCode(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        smsRequests.add(p);
        if (!phone.matches("1\\d{10}")) return base(400, "手机号码格式错误", null);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": code " + code);
        return base(200, OK, null);
    }

    /** Success: data = {code 200, message, data: MdeLogin.data}. Failure: data = {code 400, message, data null}, which the app toasts. */
    private Object login(Map<String, String> p) {
        String phone = p.getOrDefault("phone", ""), code = p.get("code");
        Map<String, Object> login = new LinkedHashMap<>();
        if (code == null || !code.equals(codes.get(phone))) {
            login.put("code", 400);
            login.put("message", codes.containsKey(phone) ? "验证码错误" : "请先获取验证码");
            login.put("data", null);
            return base(200, OK, login);
        }
        codes.remove(phone);
        Map<String, String> u = users.get(phone);
        if (u == null) {
            u = new LinkedHashMap<>();
            u.put("userId", String.valueOf(users.size() + 1));
            u.put("phone", phone);
            u.put("status", "2");
            u.put("avAmount", "50000");
            u.put("fakeLinks", baseUrl() + "page/fake-" + u.get("userId"));
            users.put(phone, u);
        }
        if (u.get("token") != null) tokens.remove(u.get("token"));
        byte[] t = new byte[16];
        random.nextBytes(t);
        StringBuilder token = new StringBuilder();
        for (byte b : t) token.append(String.format("%02x", b));
        u.put("token", token.toString());
        tokens.put(token.toString(), phone);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("access_token", token.toString());
        d.put("token_type", "Bearer");
        d.put("userId", u.get("userId"));
        d.put("nickName", "用户" + phone.substring(phone.length() - 4));
        d.put("phone", phone);
        d.put("status", u.get("status"));
        d.put("expires_in", "7200");
        login.put("code", 200);
        login.put("message", "登录成功");
        login.put("data", d);
        return base(200, OK, login);
    }

    private Object queryHome(Map<String, String> p) {
        Map<String, String> u = find(p.getOrDefault("userId", ""));
        if (u == null) return base(402, "用户不存在，请重新登录", null);
        if (p.containsKey("cip")) u.put("ip", p.get("cip"));
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : new String[]{"status", "phone", "avAmount", "fakeLinks"}) d.put(k, u.get(k));
        return base(200, OK, d);
    }

    /** Pages products.tsv filtered by prodType (all types when absent); needs "Authorization: Bearer <token>". */
    private Object queryProduct(Map<String, String> p, String auth) {
        if (auth == null || !auth.startsWith("Bearer ") || !tokens.containsKey(auth.substring(7).trim()))
            return base(402, "登录已失效，请重新登录", null);
        int pageNo = Math.max(1, num(p.get("pageNo"), 1)), pageSize = Math.max(1, num(p.get("pageSize"), 10));
        List<Map<String, String>> all = new ArrayList<>();
        for (Map<String, String> pr : products)
            if (p.get("prodType") == null || pr.get("proType").equals(p.get("prodType"))) all.add(pr);
        List<Object> list = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            Map<String, String> item = new LinkedHashMap<>(all.get(i));
            item.put("iconUrl", baseUrl() + "files/icon.png");
            item.put("proUrl", baseUrl() + "page/product-" + item.get("proId"));
            list.add(item);
        }
        boolean next = pageNo * pageSize < all.size();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("total", String.valueOf(all.size()));
        d.put("pageNum", String.valueOf(pageNo));
        d.put("hasNextPage", next);
        d.put("nextPage", String.valueOf(next ? pageNo + 1 : pageNo));
        d.put("list", list);
        return base(200, OK, d);
    }

    /** status "3": the report is a PDF held under /files; else a page that the app opens with ?token=. */
    private Object reportUrl(Map<String, String> p) {
        Map<String, String> u = find(p.getOrDefault("userId", ""));
        if (u == null) return base(402, "用户不存在，请重新登录", null);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("url", "3".equals(u.get("status")) ? baseUrl() + "files/report.pdf" : baseUrl() + "page/report-" + u.get("userId"));
        d.put("status", u.get("status"));
        return base(200, OK, d);
    }

    /** Stores the ten answers (every field but avAmount and userId) per user; data echoes what was stored. */
    private Object submitLoan(Map<String, String> p) {
        Map<String, String> u = find(p.getOrDefault("userId", ""));
        if (u == null) return base(402, "用户不存在，请重新登录", null);
        int answers = p.size() - (p.containsKey("avAmount") ? 1 : 0) - 1;
        if (answers != 10) return base(400, "借款资料应有10项，收到" + answers + "项", null);
        Map<String, String> stored = new LinkedHashMap<>(p);
        stored.put("id", String.valueOf(submissions.size() + 1));
        submissions.add(stored);
        loans.put(u.get("userId"), stored);
        return base(200, OK, stored);
    }

    // ---- helpers ----
    private static Map<String, Object> base(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private static int num(String s, int dflt) {
        try { return s == null ? dflt : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), m);
        try (InputStream in = ex.getRequestBody()) {
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), m);
        }
        return m;
    }

    private static void parse(String s, Map<String, String> m) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void json(HttpExchange ex, int status, Object o) throws IOException {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        send(ex, status, "application/json; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** Writes Map / List / String / Number / Boolean / null as JSON. */
    private static void write(StringBuilder sb, Object o) {
        if (o == null) sb.append("null");
        else if (o instanceof Number || o instanceof Boolean) sb.append(o);
        else if (o instanceof Map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                sb.append(sep);
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (o instanceof List) {
            sb.append('[');
            String sep = "";
            for (Object e : (List<?>) o) { sb.append(sep); write(sb, e); sep = ","; }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }

    // ---- data ----
    /** products.tsv: -Dstandin.products, else beside the source file run, else the class path, else from the project root. */
    private static List<Map<String, String>> loadProducts() throws IOException {
        byte[] data = null;
        List<Path> tries = new ArrayList<>();
        if (System.getProperty("standin.products") != null) tries.add(Paths.get(System.getProperty("standin.products")));
        for (String a : ProcessHandle.current().info().arguments().orElse(new String[0]))
            if (a.endsWith("StandInServer.java")) tries.add(Paths.get(a).toAbsolutePath().resolveSibling("products.tsv"));
        for (Path f : tries) if (data == null && Files.isRegularFile(f)) data = Files.readAllBytes(f);
        if (data == null) try (InputStream in = StandInServer.class.getResourceAsStream("products.tsv")) {
            if (in != null) data = in.readAllBytes();
        }
        if (data == null) data = Files.readAllBytes(Paths.get("stubs/server/standin/products.tsv"));
        String[] cols = {"proId", "proType", "productName", "maxAmount", "maxTer", "monthRate"};
        List<Map<String, String>> list = new ArrayList<>();
        for (String line : new String(data, StandardCharsets.UTF_8).split("\r?\n")) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] v = line.split("\t");
            Map<String, String> m = new LinkedHashMap<>();
            for (int i = 0; i < cols.length; i++) m.put(cols[i], i < v.length ? v[i].trim() : "");
            list.add(m);
        }
        return list;
    }

    /** A one-page PDF showing the text, with a correct cross-reference table. */
    private static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 50 750 Td (" + text + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int at = sb.length();
        sb.append(xref).append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** An .apk-like zip: a manifest entry and an empty classes.dex. */
    private static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"standin.download\"/>".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A 48x48 solid product icon. */
    private static byte[] png() throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, new Color(0x6b, 0xc2, 0xed).getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in API server at " + s.baseUrl() + "  (run the app with -Dapp.baseUrl=" + s.baseUrl() + ")");
    }
}
