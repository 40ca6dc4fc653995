// Stand-in for the media gateway that http/http/RtspUtils talks to (a server that cannot be had here):
// login hands out a session cookie; access, coder and status calls need it. Loopback only.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GatewayServer {
    private final HttpServer server;
    private final Map<String, Boolean> sessions = new ConcurrentHashMap<>();
    /** Registered accesses and the coder setting, as the gateway keeps them. */
    public final List<JSONObject> accesses = new ArrayList<>();
    private JSONObject coder = new JSONObject();

    public GatewayServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/user/login", this::login);
        server.createContext("/api/access", ex -> withSession(ex, () -> {
            synchronized (accesses) { accesses.add(JSON.parseObject(body(ex))); }
            return "{\"code\":0,\"msg\":\"success\"}";
        }));
        server.createContext("/api/coder", ex -> withSession(ex, () -> {
            if ("PUT".equals(ex.getRequestMethod())) {
                coder = JSON.parseObject(body(ex));
                return "{\"code\":0,\"msg\":\"success\"}";
            }
            return result(coder);
        }));
        server.createContext("/api/status/access", ex -> withSession(ex, () -> {
            JSONObject status = new JSONObject();
            synchronized (accesses) {
                status.put("count", accesses.size());
                status.put("online", !accesses.isEmpty());
            }
            return result(status);
        }));
    }

    public GatewayServer start() { server.start(); return this; }

    public void stop() { server.stop(0); }

    private void login(HttpExchange ex) throws IOException {
        JSONObject req = JSON.parseObject(body(ex));
        if (req == null || !"admin".equals(req.getString("username")) || !"admin".equals(req.getString("password"))) {
            send(ex, 401, "{\"code\":401,\"msg\":\"bad credentials\"}");
            return;
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, true);
        ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + token + "; Path=/");
        send(ex, 200, "{\"code\":0,\"msg\":\"success\"}");
    }

    private interface Answer { String get() throws IOException; }

    private void withSession(HttpExchange ex, Answer answer) throws IOException {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        String token = cookie == null ? "" : cookie.replaceAll(".*SESSION=([^;]*).*", "$1");
        if (!sessions.containsKey(token)) send(ex, 401, "{\"code\":401,\"msg\":\"login first\"}");
        else send(ex, 200, answer.get());
    }

    private static String result(JSONObject item) {
        JSONObject out = new JSONObject();
        List<JSONObject> list = new ArrayList<>();
        list.add(item);
        out.put("code", 0);
        out.put("result", list);
        return out.toJSONString();
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
