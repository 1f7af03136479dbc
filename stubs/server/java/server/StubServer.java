// Part of the stand-in server for the app's backend, used by tests and the start command.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in backend: routes form posts to the API classes and answers {"success","msg","result"} JSON. */
public class StubServer {
    private static StubServer running;
    private static final SecureRandom RND = new SecureRandom();
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public final int port;
    public final Store db;
    public final MemberApi members;
    public final PlaceApi place;
    public final HomeApi home;
    public final LifeApi life;
    public final ProfileApi profile;
    public final OrderApi order;
    public final BoardApi board;
    public final MyPostsApi myPosts;
    public final MapApi map;
    public final PublishApi publish;
    final File uploads = new File(System.getProperty("java.io.tmpdir"), "stub-server-uploads");
    final File outbox = new File(new File("target").isDirectory() ? new File("target") : new File(System.getProperty("java.io.tmpdir")), "outbox.txt");
    private final Map<String, Route> routes = new ConcurrentHashMap<String, Route>();
    private final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    private final AtomicLong fileSeq = new AtomicLong();
    boolean verbose;

    /** Starts the server once per JVM on 127.0.0.1:port; later calls return the running one. */
    public static synchronized StubServer ensureStarted(int port) {
        if (running == null) {
            try {
                running = new StubServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public static void main(String[] args) {
        StubServer s = ensureStarted(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        s.verbose = true;
        System.out.println("stub server listening on " + s.baseUrl() + " (outbox: " + s.outbox.getAbsolutePath() + ")");
    }

    private StubServer(int port) throws IOException {
        this.port = port;
        this.db = new Store(loadSeed());
        uploads.mkdirs();
        members = new MemberApi(this);
        place = new PlaceApi(this);
        home = new HomeApi(this);
        life = new LifeApi(this);
        profile = new ProfileApi(this);
        order = new OrderApi(this);
        board = new BoardApi(this);
        myPosts = new MyPostsApi(this);
        map = new MapApi(this);
        publish = new PublishApi(this);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Registers an endpoint under its normalized path, e.g. "/tenement/api/authorize". */
    public void route(String path, Route r) {
        routes.put(normalize(path), r);
    }

    static String normalize(String path) {
        String p = ("/" + path).replaceAll("/+", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/server-seed.json");
        File f = new File("stubs/server/resources/server-seed.json");
        if (in == null && !f.isFile()) return new LinkedHashMap<String, Object>();
        try (Reader r = in != null ? new InputStreamReader(in, StandardCharsets.UTF_8) : new InputStreamReader(new java.io.FileInputStream(f), StandardCharsets.UTF_8)) {
            return GSON.fromJson(r, new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
        }
    }

    // ---- answers ----

    public static Map<String, Object> ok(Object result) {
        return ok("操作成功", result);
    }

    public static Map<String, Object> ok(String msg, Object result) {
        Map<String, Object> m = map("success", true, "msg", msg);
        if (result != null) m.put("result", result);
        return m;
    }

    public static Map<String, Object> fail(String msg) {
        return map("success", false, "msg", msg);
    }

    /** LinkedHashMap from alternating keys and values. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    public static String randomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- e-mail code outbox ----

    /** Makes a 6-digit code for the e-mail (latest wins) and writes it to the outbox file. */
    public String newCode(String email, String type) {
        String code = String.format("%06d", RND.nextInt(1000000));
        codes.put(email, code);
        synchronized (outbox) {
            try (Writer w = new java.io.OutputStreamWriter(new FileOutputStream(outbox, true), StandardCharsets.UTF_8)) {
                w.write(email + "\t" + type + "\t" + code + "\n");
            } catch (IOException ignored) {
            }
        }
        return code;
    }

    /** Latest code sent to this e-mail, or null. */
    public String lastCode(String email) {
        return email == null ? null : codes.get(email);
    }

    public boolean codeMatches(String email, String code) {
        return code != null && !code.isEmpty() && code.equals(lastCode(email));
    }

    public void consumeCode(String email) {
        if (email != null) codes.remove(email);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().toString(); // not getRawPath: "//x/y" would parse "x" as a host
            if (!raw.startsWith("/")) raw = ex.getRequestURI().getRawPath() + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery());
            int q = raw.indexOf('?');
            String path = normalize(URLDecoder.decode(q < 0 ? raw : raw.substring(0, q), "UTF-8"));
            if ("PUT".equals(ex.getRequestMethod())) {
                putObject(ex, path);
                return;
            }
            Req req = new Req(this, ex.getRequestMethod(), path);
            if (q >= 0) parseUrlEncoded(req, raw.substring(q + 1));
            readBody(ex, req);
            if (verbose) System.out.println(req.method + " " + path + " " + req.params);
            if (path.startsWith("/files/") && "GET".equals(req.method)) {
                serveFile(ex, new File(uploads, new File(path.substring(7)).getName()));
                return;
            }
            if (path.equals("/outbox")) {
                String email = req.p("email");
                Object res = email == null ? new LinkedHashMap<String, String>(codes) : map("email", email, "code", lastCode(email));
                send(ex, 200, ok(res));
                return;
            }
            Route r = routes.get(path);
            if (r == null) {
                send(ex, 404, fail("no such api: " + path));
                return;
            }
            Object out;
            synchronized (db) {
                out = r.handle(req);
            }
            send(ex, 200, out instanceof Map && ((Map<?, ?>) out).containsKey("success") ? out : ok(out));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, fail("server error: " + e));
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] b = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private void serveFile(HttpExchange ex, File f) throws IOException {
        if (!f.isFile()) {
            send(ex, 404, fail("no such file"));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(f.getName());
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, f.length());
        try (OutputStream o = ex.getResponseBody()) {
            Files.copy(f.toPath(), o);
        }
    }

    private static void parseUrlEncoded(Req req, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            req.add(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void readBody(HttpExchange ex, Req req) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        try (InputStream in = ex.getRequestBody()) {
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        }
        byte[] body = buf.toByteArray();
        if (body.length == 0) return;
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct;
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (ct.toLowerCase().startsWith("multipart/") && bm.find()) {
            parseMultipart(req, body, bm.group(1));
        } else {
            parseUrlEncoded(req, new String(body, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    private void parseMultipart(Req req, byte[] body, String boundary) throws IOException {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start + 1 < body.length && body[start] == '\r') start += 2;
            int end = indexOf(body, next, start);
            int hEnd = indexOf(body, crlf2, start);
            if (end < 0 || hEnd < 0 || hEnd > end) break;
            String headers = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, hEnd + 4, end);
            Matcher nm = NAME.matcher(headers), fm = FILENAME.matcher(headers);
            if (nm.find()) {
                if (fm.find()) {
                    if (content.length > 0 || !fm.group(1).isEmpty()) req.addFile(nm.group(1), saveUpload(fm.group(1), content));
                } else {
                    req.add(nm.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2;
        }
    }

    /** An object storage PUT (sent to this server as the app's proxy): keeps the body under the key's name, served at /files/key. */
    private void putObject(HttpExchange ex, String path) throws IOException {
        // Any PUT is stored here without checking an authorization signature or any other header,
        // unlike a real object storage service, which rejects a request that is not correctly
        // signed. Only the last segment of the path is kept as the file name, so keys such as
        // "a/x.jpg" and "b/x.jpg" overwrite each other, whereas real object keys are distinct full
        // paths.
        try (InputStream in = ex.getRequestBody()) {
            Files.copy(in, new File(uploads, new File(path).getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        if (verbose) System.out.println("PUT " + path);
        // The ETag is a fresh random id, not derived from the body. For a simple upload, object
        // storage services return the MD5 digest of the content, so a client that compares the
        // ETag with its own digest will see a mismatch here.
        ex.getResponseHeaders().set("ETag", "\"" + randomId() + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", randomId());
        ex.sendResponseHeaders(200, -1);
    }

    /** Stores an uploaded file and returns the URL it is served at. */
    public String saveUpload(String originalName, byte[] content) throws IOException {
        String ext = "";
        int dot = originalName.lastIndexOf('.');
        if (dot >= 0) ext = originalName.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        String name = System.currentTimeMillis() + "_" + fileSeq.incrementAndGet() + ext;
        Files.write(new File(uploads, name).toPath(), content);
        return baseUrl() + "files/" + name;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
