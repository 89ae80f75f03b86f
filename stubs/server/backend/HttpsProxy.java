/*
 * The https side of the local backend (see LocalBackend): the JVM's https proxy, a port on
 * 127.0.0.1 that answers the CONNECT of any host with TLS under a certificate made for that host in
 * this run, and passes the decrypted requests on to LocalBackend's HTTP server, which answers them
 * by path like the http ones. Nothing leaves the machine.
 *
 * The certificates (made with keytool in a temp folder) are signed by a CA made at start, which only
 * this JVM trusts: trust() makes it the trust of HttpsURLConnection and of the default SSLContext,
 * and points javax.net.ssl.trustStore at a store holding it, for clients that build their own trust
 * from that (OkHttp).
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.conscrypt.Conscrypt;

final class HttpsProxy {
    private static final String PASSWORD = "backend";
    /**
     * Both ends speak Conscrypt's TLS, as a device does: Robolectric puts Conscrypt first among the
     * JVM's providers, and then the JDK's own TLS fails to start (it sets up its EC groups through
     * Conscrypt, which refuses some of them).
     */
    private static final Provider TLS = Conscrypt.newProvider();

    private final int backendPort;
    private final File dir;
    private final Certificate ca;
    private final KeyStore trust;
    private final Map<String, SSLContext> hosts = new HashMap<>();
    private final ServerSocket server;

    /** Makes the CA and starts listening; requests go on to the HTTP server on backendPort. */
    HttpsProxy(int backendPort) throws IOException, GeneralSecurityException {
        this.backendPort = backendPort;
        dir = Files.createTempDirectory("backend-tls").toFile();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            for (File file : dir.listFiles()) {
                file.delete();
            }
            dir.delete();
        }));
        keytool("-genkeypair", "-alias", "ca", "-keyalg", "EC", "-dname", "CN=Local backend CA", "-ext", "bc:c",
                "-validity", "2", "-keystore", "ca.p12");
        ca = load("ca.p12").getCertificate("ca");
        trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("ca", ca);
        try (OutputStream out = new FileOutputStream(new File(dir, "trust.p12"))) {
            trust.store(out, PASSWORD.toCharArray());
        }
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (true) {
                try {
                    Socket client = server.accept();
                    daemon(() -> tunnel(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    int port() {
        return server.getLocalPort();
    }

    /** Makes this JVM's https clients trust the CA (and only it). */
    void trust() throws GeneralSecurityException {
        System.setProperty("javax.net.ssl.trustStore", new File(dir, "trust.p12").getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        TrustManagerFactory factory = TrustManagerFactory.getInstance("PKIX", TLS);
        factory.init(trust);
        SSLContext client = SSLContext.getInstance("TLS", TLS);
        client.init(null, factory.getTrustManagers(), null);
        SSLContext.setDefault(client);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
    }

    /** The server side for host: its key and a certificate for it signed by the CA, made once. */
    private synchronized SSLContext context(String host) throws IOException, GeneralSecurityException {
        SSLContext context = hosts.get(host);
        if (context == null) {
            String name = "host" + hosts.size();
            keytool("-genkeypair", "-alias", "host", "-keyalg", "EC", "-dname", "CN=" + host, "-keystore", name + ".p12");
            keytool("-certreq", "-alias", "host", "-keystore", name + ".p12", "-file", name + ".csr");
            keytool("-gencert", "-alias", "ca", "-keystore", "ca.p12", "-infile", name + ".csr", "-outfile", name + ".crt",
                    "-ext", (host.matches("[0-9.]+") ? "SAN=ip:" : "SAN=dns:") + host, "-validity", "2");
            Certificate leaf;
            try (InputStream in = new FileInputStream(new File(dir, name + ".crt"))) {
                leaf = CertificateFactory.getInstance("X.509").generateCertificate(in);
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(null, null);
            keys.setKeyEntry("host", load(name + ".p12").getKey("host", PASSWORD.toCharArray()),
                    PASSWORD.toCharArray(), new Certificate[]{leaf, ca});
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, PASSWORD.toCharArray());
            context = SSLContext.getInstance("TLS", TLS);
            context.init(factory.getKeyManagers(), null, null);
            hosts.put(host, context);
        }
        return context;
    }

    private KeyStore load(String name) throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, name))) {
            keys.load(in, PASSWORD.toCharArray());
        }
        return keys;
    }

    private void keytool(String... args) throws IOException {
        List<String> command = new ArrayList<>();
        command.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        command.addAll(Arrays.asList(args));
        command.addAll(Arrays.asList("-storetype", "PKCS12", "-storepass", PASSWORD));
        Process keytool = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copy(keytool.getInputStream(), output);
        try {
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool " + args[0] + " failed: " + output);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** "CONNECT host:port", then TLS as host, then the plain request on to the HTTP server. */
    private void tunnel(Socket client) {
        try {
            String[] head = readHead(client.getInputStream()).split(" ");
            String target = head.length > 1 && head[0].equals("CONNECT") ? head[1] : "";
            String host = target.substring(0, Math.max(0, target.lastIndexOf(':')));
            if (!host.matches("[A-Za-z0-9.-]+")) {
                client.close();
                return;
            }
            SSLContext context = context(host);
            OutputStream out = client.getOutputStream();
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            SSLSocket tls = (SSLSocket) context.getSocketFactory().createSocket(client, null, client.getPort(), true);
            tls.setUseClientMode(false);
            tls.startHandshake();
            Socket backend = new Socket(InetAddress.getLoopbackAddress(), backendPort);
            daemon(() -> pump(tls, backend));
            pump(backend, tls);
        } catch (IOException | GeneralSecurityException e) {
            try {
                client.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        while (!head.toString().endsWith("\r\n\r\n")) {
            int b = in.read();
            if (b < 0) {
                break;
            }
            head.append((char) b);
        }
        return head.toString();
    }

    private static void pump(Socket from, Socket to) {
        try {
            copy(from.getInputStream(), to.getOutputStream());
        } catch (IOException ignored) {
            // the other side closed
        } finally {
            try {
                from.close();
                to.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
            out.flush();
        }
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work, "local-backend-https");
        thread.setDaemon(true);
        thread.start();
    }
}
