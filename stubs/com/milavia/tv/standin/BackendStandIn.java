/*
 * Stands in for the app's servers (GotYou, the user service, PU/PV/PC, FSReport, FSUpdate, STAT, the ad server,
 * PDownload, Aliyun VOD ...), which can't be reached here. It is reached through the JVM's proxy settings, so the
 * clients run unchanged: plain http arrives on one port, https arrives as CONNECT tunnels on another and is answered
 * with one certificate naming every host, signed by a CA that a trust store written here makes the JVM trust.
 * Each request is answered from the data folder the run hands it: <data>/<host>/<path>.json (path without its outer
 * slashes), sent as its bytes (the ad server's answer is ciphertext), 404 where there is no such file. Every request is recorded (host, path, whether it came over TLS, query, form or multipart body).
 */
package com.milavia.tv.standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class BackendStandIn {

    /** One request as the app sent it. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        /** Whether it came through a TLS tunnel. */
        public final boolean https;
        public final Map<String, String> query = new LinkedHashMap<>();
        /** Form fields, or multipart parts (a file part records its file name). */
        public final Map<String, String> body = new LinkedHashMap<>();

        Request(String method, String host, String path, boolean https) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.https = https;
        }

        @Override
        public String toString() {
            return method + " " + host + path + " " + query + " " + body;
        }
    }

    private static BackendStandIn sInstance;
    /** Held so that its level stays: mockwebserver logs every request at INFO. */
    private static final Logger sServerLog = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer mPlain = new MockWebServer();
    private final MockWebServer mTunnel = new MockWebServer();
    private final List<Request> mRequests = new CopyOnWriteArrayList<>();
    private volatile File mDataDir;

    /**
     * Starts the stand-in once per JVM and points the JVM's proxy and trust store at it; call it before the first
     * client exists. Later calls hand it another data folder. The certificate names every host folder of the data
     * folders it was handed and every extra host (https hosts without a folder); a new host gets a new certificate.
     */
    public static synchronized BackendStandIn start(File dataDir, String... extraHosts) throws Exception {
        if (sInstance == null) {
            sInstance = new BackendStandIn();
        }
        sInstance.mDataDir = dataDir;
        sInstance.nameHosts(dataDir, extraHosts);
        return sInstance;
    }

    private final HeldCertificate mCa = new HeldCertificate.Builder().certificateAuthority(0).commonName("stand-in CA").build();
    private final Set<String> mHosts = new LinkedHashSet<>();

    private BackendStandIn() throws Exception {
        File trustStore = File.createTempFile("standin-trust", ".p12");
        trustStore.deleteOnExit();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setCertificateEntry("standin-ca", mCa.certificate());
        try (OutputStream out = new FileOutputStream(trustStore)) {
            ks.store(out, "standin".toCharArray());
        }

        sServerLog.setLevel(Level.WARNING);
        mPlain.setDispatcher(new Answer(false));
        mTunnel.setDispatcher(new Answer(true));
        mTunnel.useHttps(leaf(), true);
        mPlain.start();
        mTunnel.start();

        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(mPlain.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(mTunnel.getPort()));
        System.clearProperty("http.nonProxyHosts");
    }

    private void nameHosts(File dataDir, String[] extraHosts) {
        Set<String> hosts = new LinkedHashSet<>(mHosts);
        File[] dirs = dataDir.listFiles(File::isDirectory);
        if (dirs != null) {
            for (File d : dirs) {
                hosts.add(d.getName());
            }
        }
        hosts.addAll(Arrays.asList(extraHosts));
        if (!hosts.equals(mHosts)) {
            mHosts.addAll(hosts);
            // New connections take the new certificate; the CA stays the one the trust store names.
            mTunnel.useHttps(leaf(), true);
        }
    }

    /** One leaf certificate naming every host, signed by the CA. */
    private SSLSocketFactory leaf() {
        HeldCertificate.Builder leaf = new HeldCertificate.Builder().signedBy(mCa).commonName("stand-in");
        for (String h : mHosts) {
            leaf.addSubjectAlternativeName(h);
        }
        return new HandshakeCertificates.Builder().heldCertificate(leaf.build(), mCa.certificate()).build()
                .sslSocketFactory();
    }

    /** Every request recorded so far, in arrival order. */
    public List<Request> requests() {
        return new ArrayList<>(mRequests);
    }

    /** The last request to this path, or null. */
    public Request last(String path) {
        for (int i = mRequests.size() - 1; i >= 0; i--) {
            if (mRequests.get(i).path.equals(path)) {
                return mRequests.get(i);
            }
        }
        return null;
    }

    public void clear() {
        mRequests.clear();
    }

    private final class Answer extends Dispatcher {
        private final boolean mTunnelPort;

        Answer(boolean tunnelPort) {
            mTunnelPort = tunnelPort;
        }

        @Override
        public MockResponse peek() {
            // The tunnel port answers the CONNECT and then speaks TLS with the client.
            return mTunnelPort ? new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END) : super.peek();
        }

        @Override
        public MockResponse dispatch(RecordedRequest recorded) {
            if ("CONNECT".equals(recorded.getMethod())) {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
            // A proxied plain request names its absolute URL; a tunnelled one names its path and the host (the Host
            // header, or :authority over HTTP/2).
            String line = recorded.getRequestLine();
            String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' '));
            String host = recorded.getHeader("Host") != null ? recorded.getHeader("Host") : recorded.getHeader(":authority");
            HttpUrl url = target.startsWith("http") ? HttpUrl.parse(target) : HttpUrl.parse("http://" + host + target);
            if (url == null) {
                return new MockResponse().setResponseCode(400);
            }
            Request request = new Request(recorded.getMethod(), url.host(), url.encodedPath(), recorded.getHandshake() != null);
            for (String name : url.queryParameterNames()) {
                request.query.put(name, url.queryParameter(name));
            }
            readBody(recorded, request.body);
            mRequests.add(request);

            String file = url.encodedPath().replaceAll("^/+|/+$", "");
            if (file.isEmpty() || file.contains("..")) {
                return new MockResponse().setResponseCode(404);
            }
            File answer = new File(new File(mDataDir, url.host()), file + ".json");
            if (!answer.isFile()) {
                return new MockResponse().setResponseCode(404);
            }
            try {
                return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                        .setBody(new okio.Buffer().write(Files.readAllBytes(answer.toPath())));
            } catch (IOException e) {
                return new MockResponse().setResponseCode(500);
            }
        }
    }

    private static void readBody(RecordedRequest recorded, Map<String, String> into) {
        String type = recorded.getHeader("Content-Type");
        if (type == null || recorded.getBodySize() == 0) {
            return;
        }
        byte[] bytes = recorded.getBody().readByteArray();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(bytes, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        } else if (type.startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            if (b < 0) {
                return;
            }
            // Latin-1 keeps one char per byte, so part contents can be cut out and read back as UTF-8.
            String all = new String(bytes, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + type.substring(b + 9).replace("\"", ""))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) {
                    continue;
                }
                String head = part.substring(0, headEnd);
                String name = attribute(head, "name");
                if (name == null) {
                    continue;
                }
                String fileName = attribute(head, "filename");
                String content = part.substring(headEnd + 4).replaceAll("\r\n$", "");
                into.put(name, fileName != null ? fileName
                        : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Runs the stand-in in its own process: java ... BackendStandIn <data folder> [extra https hosts]. */
    public static void main(String[] args) throws Exception {
        String[] extra = new String[args.length - 1];
        System.arraycopy(args, 1, extra, 0, extra.length);
        start(new File(args[0]), extra);
        for (String key : new String[]{"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort",
                "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"}) {
            System.out.println("-D" + key + "=" + System.getProperty(key));
        }
        Thread.currentThread().join();
    }
}
