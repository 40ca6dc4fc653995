// Stand-in for the compression box (a device that cannot be had here). Port 10048: /loadinfo, /State and
// /transcode/startrealtime, which really pulls the input RTSP url and publishes the output url with
// Debian's ffmpeg. Port 8080: /version (GET firmware version, POST firmware upload) and /system/reboot.
// Binds the given host only (e.g. 127.0.0.2, beside the phone's own 8080 on 127.0.0.1).
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BoxServer {
    /** Transcode channels the box offers. */
    public static final int MAX_LOAD = 4;
    private final HttpServer api, web;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<Process> running = new CopyOnWriteArrayList<>();
    /** Folder for uploaded firmware and the ffmpeg logs (one per transcode uuid). */
    private final File dir;
    private final String version = "1.0-1";
    /** The last firmware file uploaded, and the reboot count. */
    public volatile File firmware;
    public volatile int reboots;
    /** The transcode requests received, as sent. */
    public final List<JSONObject> transcodes = new CopyOnWriteArrayList<>();

    public BoxServer(String host) throws IOException {
        dir = Files.createTempDirectory("box").toFile();
        api = HttpServer.create(new InetSocketAddress(host, 10048), 0);
        web = HttpServer.create(new InetSocketAddress(host, 8080), 0);
        api.createContext("/loadinfo", ex -> send(ex, "{\"currenttransload\":" + load() + ",\"maxtransload\":" + MAX_LOAD
                + ",\"freediskspace\":" + (dir.getUsableSpace() >> 20) + "}"));
        api.createContext("/State", ex -> send(ex, "{\"errCode\":0,\"message\":\"ok\"}"));
        api.createContext("/transcode/startrealtime", ex -> send(ex, "{\"result\":" + transcode(JSON.parseObject(body(ex))) + "}"));
        web.createContext("/version", ex -> {
            if ("POST".equals(ex.getRequestMethod())) upload(ex);
            else send(ex, "{\"version\":\"" + version + "\"}");
        });
        web.createContext("/system/reboot", ex -> { reboots++; send(ex, "{\"result\":true}"); });
        api.setExecutor(pool);
        web.setExecutor(pool);
    }

    public BoxServer start() { api.start(); web.start(); return this; }

    public void stop() {
        api.stop(0);
        web.stop(0);
        for (Process p : running) p.destroy();
        pool.shutdownNow();
    }

    /** Channels in use: transcodes whose ffmpeg still runs. */
    private int load() {
        running.removeIf(p -> !p.isAlive());
        return running.size();
    }

    // transcodeparam: encodetype 2 (or no bitrate) asks for the quality range, else the bitrate
    // (small values are taken as kb/s, as the settings' default 400, larger ones as b/s).
    private synchronized boolean transcode(JSONObject req) throws IOException {
        if (req == null || load() >= MAX_LOAD) return false;
        transcodes.add(req);
        JSONObject p = req.getJSONObject("transcodeparam");
        if (p == null) p = new JSONObject();
        List<String> cmd = new ArrayList<>(List.of("/usr/bin/ffmpeg", "-nostdin", "-y", "-rtsp_transport", "tcp",
                "-i", req.getString("inputurl"), "-c:v", "libx264", "-preset", "veryfast"));
        long rate = p.getLongValue("bitrate");
        if (p.getIntValue("encodetype") == 2 || rate <= 0) {
            if (p.getIntValue("maxquality") > 0) cmd.addAll(List.of("-qmin", p.getString("minquality"), "-qmax", p.getString("maxquality")));
        } else {
            cmd.addAll(List.of("-b:v", rate < 100_000 ? rate + "k" : String.valueOf(rate)));
        }
        if (p.getIntValue("gopsize") > 0) cmd.addAll(List.of("-g", p.getString("gopsize")));
        cmd.addAll(List.of("-c:a", "copy", "-f", "rtsp", "-rtsp_transport", "tcp", req.getString("outputurl")));
        running.add(new ProcessBuilder(cmd).redirectErrorStream(true)
                .redirectOutput(new File(dir, req.getString("uuid") + ".log")).start());
        return true;
    }

    // Stores the multipart's first file part under its file name.
    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] all = ex.getRequestBody().readAllBytes();
        String text = new String(all, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        int head = text.indexOf(boundary), start = text.indexOf("\r\n\r\n", head) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        String name = text.substring(head, start).replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
        File f = new File(dir, new File(name).getName());
        Files.write(f.toPath(), java.util.Arrays.copyOfRange(all, start, end));
        firmware = f;
        send(ex, "{\"result\":true}");
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
