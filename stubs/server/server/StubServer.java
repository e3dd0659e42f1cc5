/*
 * Stand-in for the school's web server that HttpImpl talks to (http://portal.example/...).
 * It runs on the JDK's own HTTP server, keeps its data (stubs/server/data.json) in memory and
 * computes every answer from that data and the request. Each area's endpoints live in their own
 * *Api class beside this one and are registered in the constructor.
 * Start: mvn -q test-compile exec:java [-Dexec.args=PORT]; the app finds it through
 * -Dparents.server=http://127.0.0.1:PORT.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    /** One endpoint: computes the answer (the whole JSON) from the request and the data. */
    public interface Handler {
        Object handle(Request request);
    }

    /** A request as the endpoints see it: the JSON body (empty when none), headers and query. */
    public static class Request {
        public final JsonObject body;
        public final Headers headers;
        public final Map<String, String> query;
        public final String path;

        Request(JsonObject body, Headers headers, Map<String, String> query, String path) {
            this.body = body;
            this.headers = headers;
            this.query = query;
            this.path = path;
        }

        /** A body field as a string, or null when absent, null or empty. */
        public String str(String name) {
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) {
                e = query.containsKey(name) ? new Gson().toJsonTree(query.get(name)) : null;
            }
            String s = e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return s == null || s.isEmpty() ? null : s;
        }

        /** A body field as an int, or the default when absent or empty. */
        public int num(String name, int def) {
            String s = str(name);
            return s == null ? def : (int) Double.parseDouble(s);
        }

        /** pageQuery.pageNum / pageSize (or top-level pageNum / pageSize), with defaults 1 and 10. */
        public int[] page() {
            JsonObject q = body.has("pageQuery") && body.get("pageQuery").isJsonObject() ? body.getAsJsonObject("pageQuery") : body;
            int num = q.has("pageNum") ? (int) Double.parseDouble(q.get("pageNum").getAsString()) : 1;
            int size = q.has("pageSize") ? (int) Double.parseDouble(q.get("pageSize").getAsString()) : 10;
            return new int[]{Math.max(num, 1), Math.max(size, 1)};
        }
    }

    public final JsonObject data;
    public final File filesDir;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Files sent to the server (e.g. head pictures), kept in memory and served like files/: path -> bytes. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private HttpServer http;

    public StubServer(File dataFile) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        filesDir = new File(dataFile.getParentFile(), "files");
        AccountApi.register(this);
        CircleApi.register(this);
        ExamApi.register(this);
        PaperApi.register(this);
        PersonalApi.register(this);
        StudyApi.register(this);
        ClassQualityApi.register(this);
        HomeApi.register(this);
        SecretPaperApi.register(this);
        ResourceApi.register(this);
        ReportApi.register(this);
    }

    /** Registers an endpoint by its path after "/api/", e.g. "user/appLogin". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Starts a server on a free port with the shipped data. */
    public static StubServer startDefault() throws IOException {
        return new StubServer(new File(System.getProperty("stub.data", "stubs/server/data.json"))).start(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer(new File(System.getProperty("stub.data", "stubs/server/data.json"))).start(port);
        System.out.println("Stand-in server on " + server.url() + "  (run the app with -Dparents.server=" + server.url() + ")");
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            int files = path.indexOf("/files/");
            if (files >= 0) {
                File file = new File(filesDir, path.substring(files + 7));
                if (uploads.containsKey(path.substring(files + 7))) {
                    send(exchange, 200, uploads.get(path.substring(files + 7)), "application/octet-stream");
                } else if (file.isFile() && file.getCanonicalPath().startsWith(filesDir.getCanonicalPath())) {
                    send(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
                } else {
                    send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
                }
                return;
            }
            // web pages the app opens (e.g. /wechat/views/parent_about/help.html) live under files/pages/
            File page = new File(filesDir, "pages" + path);
            if (path.endsWith(".html") && page.isFile() && page.getCanonicalPath().startsWith(filesDir.getCanonicalPath())) {
                send(exchange, 200, Files.readAllBytes(page.toPath()), "text/html;charset=utf-8");
                return;
            }
            int api = path.indexOf("/api/");
            Handler handler = api < 0 ? null : routes.get(path.substring(api + 5));
            if (handler == null) {
                send(exchange, 404, ("no endpoint " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            JsonObject body = new JsonObject();
            byte[] bytes = read(exchange.getRequestBody());
            String text = new String(bytes, StandardCharsets.UTF_8);
            if (!text.trim().isEmpty() && text.trim().startsWith("{")) {
                body = new JsonParser().parse(text).getAsJsonObject();
            }
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(kv[0], kv.length > 1 ? kv[1] : "");
                }
            }
            Object answer;
            synchronized (data) {
                answer = handler.handle(new Request(body, exchange.getRequestHeaders(), query, path));
            }
            send(exchange, 200, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- helpers shared by the *Api classes ----

    /** {"meta":{"success":true,"message":"成功"},"data":data} */
    public static JsonObject ok(Object data) {
        JsonObject answer = meta(true, "成功");
        answer.add("data", data == null ? JsonNull.INSTANCE : new Gson().toJsonTree(data));
        return answer;
    }

    /** {"meta":{"success":false,"message":message},"data":null} */
    public static JsonObject fail(String message) {
        JsonObject answer = meta(false, message);
        answer.add("data", JsonNull.INSTANCE);
        return answer;
    }

    private static JsonObject meta(boolean success, String message) {
        JsonObject meta = new JsonObject();
        meta.addProperty("success", success);
        meta.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        return answer;
    }

    /** {"pageNum","pageSize","total","pages","list"}: one page of the given rows. */
    public static JsonObject page(JsonArray rows, int pageNum, int pageSize) {
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", rows.size());
        page.addProperty("pages", (rows.size() + pageSize - 1) / pageSize);
        page.add("list", list);
        return page;
    }

    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first row of a table whose field equals the value (compared as strings), or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** Every row of a table whose field equals the value (compared as strings). */
    public JsonArray where(String table, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The URL under which this server serves a file of files/, as the client reached it; no path gives "". */
    public static String fileUrl(Request request, String path) {
        return path.isEmpty() ? "" : "http://" + request.headers.getFirst("Host") + "/mic_cloud_wechat/files/" + path;
    }

    /** The parent whose uid is sent in the body ("uid" or "uId") or the "uid" header. */
    public JsonObject parent(Request request) {
        String uid = request.str("uid") != null ? request.str("uid") : request.str("uId");
        if (uid == null) {
            uid = request.headers.getFirst("uid");
        }
        return uid == null ? null : find("parents", "uid", uid);
    }
}
