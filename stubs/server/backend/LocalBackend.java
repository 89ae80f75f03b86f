/*
 * Local stand-in for the app's backend (the hosts 203.0.113.10 and 203.0.113.64, over http and
 * https, which cannot be reached). Not the real service: a small HTTP server on 127.0.0.1 that answers
 * every GET by its path alone (query ignored) with the file of that path under stubs/server/data/
 * (sticker, frame, background, font-pack, more-apps, update and ad-config lists in the
 * {"meta":{"success":1,...},"data":...} envelope the app parses, plus the images and font zips they
 * name). In the JSON lists ${BASE} becomes this server's own http://127.0.0.1:<port>/.
 *
 * It also serves as the JVM's proxy, for http and https alike: start() points http.proxyHost/Port
 * at this server, so a request for http://203.0.113.10/App/... arrives here as an absolute URI and
 * is answered by its path, and https.proxyHost/Port at its https side (HttpsProxy), which answers
 * the CONNECT of any host with TLS under a certificate this JVM trusts and passes the decrypted
 * request here, answered by its path alike (https://203.0.113.10/App/FilterNew/..., and 404 for
 * paths not in the data, such as https://ipinfo.io/country). Nothing leaves the machine.
 *
 * Use: int port = LocalBackend.start();  (idempotent; -Dbackend.port=N picks a fixed port,
 * -Dbackend.data=DIR another data folder). Under Robolectric, start() also makes Retrofit take its
 * Android platform, so the app's callbacks arrive on the main looper as on a device (call it before
 * the first Retrofit use).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.concurrent.Executors;

public final class LocalBackend {

    private static HttpServer server;
    private static HttpsProxy https;
    private static File root;

    private LocalBackend() {
    }

    /** Starts the server once and points the JVM proxy settings at it; returns its (http) port. */
    public static synchronized int start() throws IOException, GeneralSecurityException {
        if (server == null) {
            root = new File(System.getProperty("backend.data", "stubs/server/data")).getCanonicalFile();
            if (!root.isDirectory()) {
                throw new IOException("backend data folder not found: " + root);
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                    Integer.getInteger("backend.port", 0)), 0);
            server.createContext("/", LocalBackend::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "local-backend");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            https = new HttpsProxy(port());
        }
        https.trust();
        androidRetrofitPlatform();
        String port = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(https.port()));
        return port();
    }

    /**
     * Retrofit picks its platform once, from java.vm.name ("Dalvik" on a device); on the JVM it
     * would call back on OkHttp's threads. Initialise it here with the device's value, then restore.
     */
    private static void androidRetrofitPlatform() {
        String vm = System.getProperty("java.vm.name");
        try {
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, LocalBackend.class.getClassLoader());
        } catch (ClassNotFoundException ignored) {
            // no Retrofit on this class path
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    public static synchronized int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ : the same content as the fixed hosts, addressed directly. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod()) && !"HEAD".equals(exchange.getRequestMethod())) {
                // other methods: refused
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            // origin-form "/App/x.php?a=b" or, as a proxy, absolute-form "http://host/App/x.php?a=b"
            String path = exchange.getRequestURI().getPath();
            File file = path == null ? null : new File(root, path).getCanonicalFile();
            if (file == null || !file.isFile() || !file.toPath().startsWith(root.toPath())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            String type;
            String name = file.getName();
            if (name.endsWith(".php")) {
                type = "application/json; charset=UTF-8";
                body = new String(body, StandardCharsets.UTF_8).replace("${BASE}", baseUrl())
                        .getBytes(StandardCharsets.UTF_8);
            } else if (name.endsWith(".png")) {
                type = "image/png";
            } else if (name.endsWith(".zip")) {
                type = "application/zip";
            } else {
                type = "application/octet-stream";
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(200, head ? -1 : body.length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } finally {
            exchange.close();
        }
    }
}
