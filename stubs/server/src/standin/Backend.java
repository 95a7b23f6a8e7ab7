package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the shop's servers: one small server on loopback that answers, for every
 * host the app's code names (see ../../hosts), the REST API, Contentful delivery, Algolia search,
 * the sign-in issuer, the payment page and the tracking hosts, over HTTPS on 443 (test certificate
 * in ../../tls) and HTTP on 80. Test runs point the hosts here with -Djdk.net.hosts.file and trust
 * the certificate with -Djavax.net.ssl.trustStore (pom.xml); the app's code is unchanged.
 * Start: {@link #start()} (idempotent, used by tests) or main() (see README.md).
 */
public final class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final File DIR = new File(System.getProperty("standin.dir", "stubs/server"));
    private static final List<Route> ROUTES = new ArrayList<>();
    private static boolean started;
    private static java.nio.channels.FileLock lock;

    /** A request as the handlers see it. */
    static final class Req {
        String method, host, path, body;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> headers = new LinkedHashMap<>();
        Matcher m;

        String g(int i) { return m.group(i); }
        String q(String k) { return query.get(k); }
        String q(String k, String d) { return query.getOrDefault(k, d); }
        String header(String k) { return headers.get(k.toLowerCase()); }
        @SuppressWarnings("unchecked")
        Map<String, Object> json() {
            if (body == null || body.isBlank()) return new LinkedHashMap<>();
            Object o = GSON.fromJson(body, Object.class);
            return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>(Map.of("list", o));
        }
        Object jsonAny() { return body == null || body.isBlank() ? null : GSON.fromJson(body, Object.class); }
        Map<String, String> form() { return parseQuery(body); }
    }

    /** An answer: status, type, bytes and extra headers. */
    static final class Resp {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] bytes = new byte[0];
        Map<String, String> headers = new LinkedHashMap<>();

        Resp header(String k, String v) { headers.put(k, v); return this; }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, Pattern host, Pattern path, Handler h) {}

    /** Registers a handler; host and path are regular expressions (host null: any host). */
    static void on(String method, String host, String path, Handler h) {
        ROUTES.add(new Route(method, host == null ? null : Pattern.compile(host), Pattern.compile(path), h));
    }

    static Resp json(int status, Object body) {
        Resp r = new Resp();
        r.status = status;
        r.bytes = body == null ? new byte[0] : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    static Resp status(int status) { return json(status, null); }

    static Resp error(int status, String message) { return json(status, map("status", status, "message", message, "error", message)); }

    static Resp html(String html) {
        Resp r = new Resp();
        r.type = "text/html; charset=utf-8";
        r.bytes = html.getBytes(StandardCharsets.UTF_8);
        return r;
    }

    static Resp redirect(String location) { Resp r = status(302); return r.header("Location", location); }

    /** An ordered map from alternating keys and values. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> list(Object... items) { return new ArrayList<>(List.of(items)); }

    static String str(Object o) {
        if (o == null) return null;
        if (o instanceof Double d && d == Math.rint(d)) return Long.toString(d.longValue());
        return o.toString();
    }

    static int num(Object o, int d) {
        if (o instanceof Number n) return n.intValue();
        try { return o == null ? d : Integer.parseInt(o.toString().trim()); } catch (NumberFormatException e) { return d; }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) { return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>(); }

    @SuppressWarnings("unchecked")
    static List<Object> arr(Object o) { return o instanceof List ? (List<Object>) o : new ArrayList<>(); }

    /** Reads a JSON data file of stubs/server/data. */
    static <T> T data(String name, TypeToken<T> type) {
        try {
            return GSON.fromJson(Files.readString(new File(DIR, "data/" + name).toPath()), type.getType());
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data file " + name, e);
        }
    }

    static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String p : q.split("&")) {
            int i = p.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8);
            m.merge(k, v, (a, b) -> a + "," + b);
        }
        return m;
    }

    /** A small solid PNG (placeholder image): width, height, RGB colour. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) { raw.write(rgb >> 16 & 255); raw.write(rgb >> 8 & 255); raw.write(rgb & 255); }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    private static void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
        r.path = ex.getRequestURI().getRawPath();
        r.query = parseQuery(ex.getRequestURI().getRawQuery());
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), String.join(",", v)));
        try (InputStream in = ex.getRequestBody()) {
            r.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Resp resp;
        try {
            resp = dispatch(r);
        } catch (Exception e) {
            e.printStackTrace();
            resp = error(500, String.valueOf(e));
        }
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().set("Content-Type", resp.type);
        boolean empty = resp.bytes.length == 0 || r.method.equals("HEAD") || resp.status == 204;
        ex.sendResponseHeaders(resp.status, empty ? -1 : resp.bytes.length);
        if (!empty) ex.getResponseBody().write(resp.bytes);
        ex.close();
    }

    private static Resp dispatch(Req r) throws Exception {
        for (Route route : ROUTES) {
            if (!route.method.equals(r.method) && !(route.method.equals("GET") && r.method.equals("HEAD"))) continue;
            if (route.host != null && !route.host.matcher(r.host).matches()) continue;
            Matcher m = route.path.matcher(r.path);
            if (!m.matches()) continue;
            r.m = m;
            Object out = route.h.handle(r);
            return out instanceof Resp resp ? resp : json(200, out);
        }
        return error(404, "stand-in: no route for " + r.method + " " + r.host + r.path);
    }

    /** Starts the server once per JVM; when another process already serves the ports, uses that one. */
    public static synchronized void start() {
        if (started) return;
        started = true;
        Shop.routes();
        Orders.routes();
        Account.routes();
        Content.routes();
        Search.routes();
        Outside.routes();
        checkNamesLikeCertificates();
        try {
            // One test JVM at a time serves the ports: wait for the lock until another JVM's run ends.
            lock = java.nio.channels.FileChannel.open(java.nio.file.Path.of(System.getProperty("java.io.tmpdir"), "standin.lock"),
                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE).lock();
            InetAddress lo = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
            HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, Integer.getInteger("standin.httpsPort", 443)), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(tls()));
            HttpServer http = HttpServer.create(new InetSocketAddress(lo, Integer.getInteger("standin.httpPort", 80)), 64);
            for (HttpServer s : new HttpServer[]{https, http}) {
                s.createContext("/", Backend::serve);
                s.setExecutor(Executors.newCachedThreadPool(t -> { Thread th = new Thread(t, "stand-in"); th.setDaemon(true); return th; }));
                s.start();
            }
        } catch (BindException e) {
            System.err.println("stand-in: ports in use, using the server already running");
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /**
     * The Algolia client builds its hosts from the app id ("YOUR_ALGOLIA_APP_ID-dsn.algolia.net"),
     * which the JDK's built-in name check rejects for its underscores. For HttpsURLConnection (the
     * Algolia client's transport) the run checks the name against the certificate's DNS names
     * itself instead, with the same leftmost-label wildcard rule.
     */
    private static void checkNamesLikeCertificates() {
        HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> {
            try {
                Collection<List<?>> names = ((X509Certificate) session.getPeerCertificates()[0]).getSubjectAlternativeNames();
                for (List<?> n : names == null ? List.<List<?>>of() : names) {
                    String dns = String.valueOf(n.get(1)).toLowerCase(), h = host.toLowerCase();
                    if (Integer.valueOf(2).equals(n.get(0)) && (dns.equals(h) || dns.startsWith("*.") && h.indexOf('.') > 0 && h.substring(h.indexOf('.')).equals(dns.substring(1)))) return true;
                }
            } catch (Exception e) {
                return false;
            }
            return false;
        });
    }

    private static SSLContext tls() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(DIR, "tls/server.p12"))) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        // The first provider's TLS: under Robolectric that is Conscrypt, whose presence breaks SunJSSE.
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-in server on 127.0.0.1:443 and :80 (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    private Backend() {}
}
