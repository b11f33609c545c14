/*
 * Stand-in shop server (not part of the app): a small working replacement of the shop API server
 * that the app talks to through network/api/*ApiService. It runs on 127.0.0.1 at a free port, in
 * the JVM of a test or of the start, and answers from an in-memory ShopStore.
 */
package com.welnora.vehicle.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Use: {@code ShopServer server = new ShopServer(); String baseUrl = server.start(); ... server.stop();}
 * The base URL ("http://127.0.0.1:PORT", no trailing slash) is what the app's base-URL setting
 * takes. Requests that the app sends to another host (the upload host of DynamicBaseUrlInterceptor)
 * reach this server when the JVM's http.proxyHost/http.proxyPort name 127.0.0.1 and
 * {@link #getPort()}: endpoints are matched on the path alone, whatever the host. The https host
 * of the plate and VIN recognition (DynamicBaseUrlInterceptor) is reached the same way through
 * the https proxy at {@link #getHttpsProxyPort()}: it answers {@code CONNECT www.vendor.example:443},
 * speaks TLS with a certificate for that host ({@link #keyStore()}, which the JVM's trust store
 * names too) and hands what comes inside on to this server's port.
 * <p>
 * Endpoints: one class per ApiService (LoginEndpoints for LoginApiService, ...) with a static
 * {@code register(ShopServer)} that calls {@link #get} / {@link #post} for each of its paths; the
 * constructor below calls each class's register. A path may hold {name} segments, which reach the
 * endpoint as params. Requests are served one at a time while holding the store's lock.
 */
public class ShopServer {

    /** One endpoint: reads the request, works on the store, answers. */
    public interface Endpoint {
        Reply handle(Request request) throws Exception;
    }

    private static class Route {
        final String mMethod;
        final String[] mSegments;
        final Endpoint mEndpoint;

        Route(String method, String path, Endpoint endpoint) {
            mMethod = method;
            mSegments = normalize(path).split("/", -1);
            mEndpoint = endpoint;
        }

        /** Whether the path fits; puts the {name} segments into the request. */
        boolean matches(String[] segments, Request request) {
            if (segments.length != mSegments.length) {
                return false;
            }
            for (int i = 0; i < segments.length; i++) {
                if (!isVariable(mSegments[i]) && !mSegments[i].equals(segments[i])) {
                    return false;
                }
            }
            for (int i = 0; i < segments.length; i++) {
                if (isVariable(mSegments[i])) {
                    request.put(mSegments[i].substring(1, mSegments[i].length() - 1), segments[i]);
                }
            }
            return true;
        }

        private static boolean isVariable(String segment) {
            return segment.length() > 2 && segment.startsWith("{") && segment.endsWith("}");
        }
    }

    private final ShopStore mStore;
    private final List<Route> mRoutes = new ArrayList<>();
    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer mHttpServer;
    private ExecutorService mExecutor;
    private ServerSocket mHttpsProxy;
    private static SSLContext sTls;

    /** The https host that the proxy opens tunnels to, and the password of its key store. */
    public static final String HTTPS_HOST = "www.vendor.example";
    public static final String KEY_STORE_PASSWORD = "standin";

    public ShopServer() {
        this(new ShopStore());
    }

    public ShopServer(ShopStore store) {
        mStore = store;
        LoginEndpoints.register(this);
        GoodsEndpoints.register(this);
        OrderEndpoints.register(this);
        CardEndpoints.register(this);
        CouponsEndpoints.register(this);
        ProjectEndpoints.register(this);
        QueryMasterEndpoints.register(this);
        CommonEndpoints.register(this);
        MessageEndpoints.register(this);
        TaskEndpoints.register(this);
        BespeakEndpoints.register(this);
        CarEndpoints.register(this);
        CustomerEndpoints.register(this);
        DataEndpoints.register(this);
    }

    public ShopStore getStore() {
        return mStore;
    }

    public void get(String path, Endpoint endpoint) {
        mRoutes.add(new Route("GET", path, endpoint));
    }

    public void post(String path, Endpoint endpoint) {
        mRoutes.add(new Route("POST", path, endpoint));
    }

    /** Starts on 127.0.0.1 at a free port; returns the base URL, "http://127.0.0.1:PORT". */
    public synchronized String start() throws IOException {
        if (mHttpServer == null) {
            mHttpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            mHttpServer.createContext("/", this::serve);
            mExecutor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "stand-in shop server");
                thread.setDaemon(true);
                return thread;
            });
            mHttpServer.setExecutor(mExecutor);
            mHttpServer.start();
            startHttpsProxy();
        }
        return getBaseUrl();
    }

    public synchronized void stop() {
        if (mHttpServer != null) {
            close(mHttpsProxy);
            mHttpsProxy = null;
            mHttpServer.stop(0);
            mExecutor.shutdownNow();
            mHttpServer = null;
            mExecutor = null;
        }
    }

    public synchronized int getPort() {
        return mHttpServer == null ? -1 : mHttpServer.getAddress().getPort();
    }

    public synchronized int getHttpsProxyPort() {
        return mHttpsProxy == null ? -1 : mHttpsProxy.getLocalPort();
    }

    /**
     * The key store (PKCS12, {@link #KEY_STORE_PASSWORD}) with a certificate for {@link #HTTPS_HOST},
     * made once by the JDK's keytool into target/; it is the proxy's key and the JVM's trust store.
     */
    public static synchronized File keyStore() throws IOException {
        File file = new File("target/standin-https.p12");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            File made = new File(file.getPath() + "." + ProcessHandle.current().pid());
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                    "-genkeypair", "-alias", HTTPS_HOST, "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=" + HTTPS_HOST, "-ext", "SAN=dns:" + HTTPS_HOST,
                    "-storetype", "PKCS12", "-keystore", made.getPath(),
                    "-storepass", KEY_STORE_PASSWORD, "-keypass", KEY_STORE_PASSWORD)
                    .redirectErrorStream(true).start();
            try {
                if (keytool.waitFor() != 0 || !made.renameTo(file) && !file.exists()) {
                    throw new IOException("keytool failed: " + new String(keytool.getInputStream().readAllBytes()));
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        return file;
    }

    /** The proxy's TLS side with the key of {@link #keyStore()}, made once. */
    private static synchronized SSLContext tls() throws IOException {
        if (sTls == null) {
            try (InputStream in = new FileInputStream(keyStore())) {
                KeyStore keys = KeyStore.getInstance("PKCS12");
                keys.load(in, KEY_STORE_PASSWORD.toCharArray());
                KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagers.init(keys, KEY_STORE_PASSWORD.toCharArray());
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(keyManagers.getKeyManagers(), null, null);
                sTls = tls;
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
        return sTls;
    }

    private void startHttpsProxy() throws IOException {
        SSLContext tls = tls();
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        int port = getPort();
        mHttpsProxy = proxy;
        daemon("stand-in https proxy", () -> {
            while (!proxy.isClosed()) {
                try {
                    Socket client = proxy.accept();
                    daemon("stand-in https tunnel", () -> tunnel(client, tls, port));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** CONNECT HTTPS_HOST:443, then TLS on the client's socket, its bytes piped to and from port. */
    private static void tunnel(Socket client, SSLContext tls, int port) {
        try {
            InputStream in = client.getInputStream();
            String connect = line(in);
            while (!line(in).isEmpty()) {
                // the request's headers
            }
            if (!connect.startsWith("CONNECT " + HTTPS_HOST + ":443 ")) {
                client.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n"
                        .getBytes(StandardCharsets.US_ASCII));
                client.close();
                return;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n"
                    .getBytes(StandardCharsets.US_ASCII));
            SSLSocket inside = (SSLSocket) tls.getSocketFactory().createSocket(client, HTTPS_HOST, 443, true);
            inside.setUseClientMode(false);
            Socket server = new Socket(InetAddress.getLoopbackAddress(), port);
            daemon("stand-in https tunnel", () -> pipe(server, inside));
            pipe(inside, server);
        } catch (IOException e) {
            close(client);
        }
    }

    /** Copies from one socket to the other until either ends, then closes both. */
    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException e) {
            // one side closed
        } finally {
            close(from);
            close(to);
        }
    }

    /** One line of the proxy request, read byte by byte so that nothing after it is taken. */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                throw new IOException("end of stream");
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.US_ASCII);
    }

    private static void daemon(String name, Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        thread.start();
    }

    private static void close(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            // already closed
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        Reply reply;
        try {
            // A proxy request names the whole URL ("http://host/path"); a plain one only the path.
            URI uri = exchange.getRequestURI();
            String path = normalize(uri.getScheme() != null ? uri.getPath() : uri.toString().split("[?#]")[0]);
            Request request = Request.read(exchange, path);
            Route route = find(request);
            if (route == null) {
                code = 404;
                reply = Reply.fail("no endpoint " + request.getMethod() + " " + path);
            } else {
                synchronized (mStore) {
                    reply = route.mEndpoint.handle(request);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            reply = Reply.fail("server error: " + e);
        }
        byte[] body = reply.isFile() ? reply.getFileBytes() : reply.toJson(mGson).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                reply.isFile() ? reply.getFileType() : "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    private Route find(Request request) {
        String[] segments = request.getPath().split("/", -1);
        for (Route route : mRoutes) {
            if (route.mMethod.equals(request.getMethod()) && route.matches(segments, request)) {
                return route;
            }
        }
        return null;
    }

    /** "/a//b/" and "a/b" both become "/a/b". */
    private static String normalize(String path) {
        String normalized = ("/" + (path == null ? "" : path)).replaceAll("/+", "/");
        if (normalized.length() > 1 && normalized.endsWith("/")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        return normalized;
    }

    /** Starts the server and keeps it running until the process ends; prints the base URL. */
    public static void main(String[] args) throws Exception {
        ShopServer server = new ShopServer();
        System.out.println(server.start());
        System.out.println("login: " + ShopStore.SEED_PHONE + " / " + ShopStore.SEED_PASSWORD);
        Thread.currentThread().join();
    }
}
