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

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Use: {@code ShopServer server = new ShopServer(); String baseUrl = server.start(); ... server.stop();}
 * The base URL ("http://127.0.0.1:PORT", no trailing slash) is what the app's base-URL setting
 * takes. Requests that the app sends to another host (the upload host of DynamicBaseUrlInterceptor)
 * reach this server when the JVM's http.proxyHost/http.proxyPort name 127.0.0.1 and
 * {@link #getPort()}: endpoints are matched on the path alone, whatever the host.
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
        }
        return getBaseUrl();
    }

    public synchronized void stop() {
        if (mHttpServer != null) {
            mHttpServer.stop(0);
            mExecutor.shutdownNow();
            mHttpServer = null;
            mExecutor = null;
        }
    }

    public synchronized int getPort() {
        return mHttpServer == null ? -1 : mHttpServer.getAddress().getPort();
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
