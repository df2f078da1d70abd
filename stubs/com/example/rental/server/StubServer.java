// Stand-in for the app's backend at http(s)://rental.example/house/... and the picture hosts
// http://*.example/house-images/upload/<name>, which can't be had: a small working server (JDK
// com.sun.net.httpserver, in memory) on 127.0.0.1 and a free port. It routes by path alone, so
// it also answers requests that reach it as a proxy (absolute-form request lines).
package com.example.rental.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    /** Answers one URL from the data, the JSON body (empty if none) and the request; returns what is sent as JSON. */
    public interface Route {
        Object handle(Db db, JsonObject body, Request request) throws Exception;
    }

    /** A request's multipart files (field name to file name and bytes), if any. */
    public static class Request {
        public final Map<String, Map<String, byte[]>> files = new LinkedHashMap<>();
    }

    private static final Gson GSON = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private volatile Db db;
    private HttpServer server;

    public StubServer(Db db) {
        this.db = db;
        HomeRoutes.register(this);
        AccountRoutes.register(this);
        BrowseRoutes.register(this);
        OrderRoutes.register(this);
        LandlordHouseRoutes.register(this);
        LandlordOrderRoutes.register(this);
    }

    public Db db() {
        return db;
    }

    /** Starts again from the seed data. */
    public void reset() throws IOException {
        db = Db.seeded();
    }

    /** Starts a server on the seed data. */
    public static StubServer start() throws IOException {
        StubServer stub = new StubServer(Db.seeded());
        stub.listen();
        return stub;
    }

    /** The path after /house, for example "/houses/findHouses.html". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public void listen() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("/house-images/upload/")) {
                byte[] file = db.file(path.substring("/house-images/upload/".length()));
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file,
                        "application/octet-stream");
                return;
            }
            Route route = path.startsWith("/house/") ? routes.get(path.substring(6)) : null;
            if (route == null) {
                send(exchange, 404, new byte[0], "text/plain");
                return;
            }
            Request request = new Request();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject json = null;
            if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(body, type, request.files);
            } else if (body.length > 0) {
                JsonElement parsed = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                json = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            }
            Object reply;
            Db current = db;
            synchronized (current) {
                reply = route.handle(current, json == null ? new JsonObject() : json, request);
            }
            String text = reply instanceof String ? (String) reply : GSON.toJson(reply);
            send(exchange, 200, text.getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] data, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
