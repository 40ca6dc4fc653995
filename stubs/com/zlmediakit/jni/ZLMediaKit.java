// Stand-in for ZLMediaKit's JNI demo server (the app's embedded media server, never published): a small
// RTSP relay on port 8554 (a publisher ANNOUNCEs and RECORDs a path, readers DESCRIBE, SETUP and PLAY it,
// all interleaved over TCP) and the HTTP probe GET /index/api/version on port 8080. It listens on each
// IPv4 address of this host rather than on the wildcard, so that another local server (the box
// stand-in on 127.0.0.2) can use the same ports.
package com.zlmediakit.jni;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZLMediaKit {
    private static boolean started;
    private static final Map<String, Stream> streams = new HashMap<>();

    /** Starts the servers once (sdPath is unused: nothing is recorded); they are ready on return. */
    public static synchronized boolean startDemo(String sdPath) {
        if (started) return true;
        started = true;
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (a instanceof Inet4Address) {
                        // Only an RTSP and an HTTP listener are opened here, whereas ZLMediaKit's
                        // demo server also starts its RTMP and other protocol listeners.
                        listen(a, 8554, false);
                        listen(a, 8080, true);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    interface Job { void run() throws Exception; }

    private static void daemon(Job job) {
        Thread t = new Thread(() -> {
            try { job.run(); } catch (Exception ignored) { }
        }, "ZLMediaKit");
        t.setDaemon(true);
        t.start();
    }

    private static void listen(InetAddress address, int port, boolean http) {
        try {
            ServerSocket server = new ServerSocket(port, 50, address);
            daemon(() -> {
                while (true) {
                    Socket s = server.accept();
                    daemon(() -> {
                        try (s) {
                            if (http) http(s); else new Conn(s).run();
                        }
                    });
                }
            });
        } catch (IOException e) {
            System.err.println("ZLMediaKit: cannot listen on " + address.getHostAddress() + ":" + port + ": " + e);
        }
    }

    @SuppressWarnings("deprecation")
    private static void http(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(s.getInputStream());
        String request = in.readLine();
        for (String h = request; h != null && !h.isEmpty(); ) h = in.readLine();
        // Only this one request path is answered here, with a fixed body whose build fields are
        // empty. The real ZLMediaKit HTTP server serves its whole API and static files, and its
        // version call reports its actual build.
        boolean ok = request != null && request.startsWith("GET /index/api/version");
        String body = ok ? "{\"code\":0,\"data\":{\"branchName\":\"master\",\"buildTime\":\"\",\"commitHash\":\"\"}}"
                : "{\"code\":-500,\"msg\":\"not found\"}";
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = s.getOutputStream();
        out.write(("HTTP/1.1 " + (ok ? "200 OK" : "404 Not Found") + "\r\nContent-Type: application/json\r\nContent-Length: "
                + b.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(b);
        out.flush();
    }

    /** One published path: the publisher's SDP, its readers, and the packets since the last video key frame. */
    static class Stream {
        final String path, sdp;
        final List<String> controls = new ArrayList<>();
        int videoTrack = -1;
        boolean hevc, closed;
        long keyTimestamp = -1;
        final List<Conn> readers = new ArrayList<>();
        final List<Object[]> gop = new ArrayList<>();

        Stream(String path, String sdp) {
            this.path = path;
            this.sdp = sdp;
            for (String line : sdp.split("\r?\n")) {
                if (line.startsWith("m=")) {
                    controls.add(null);
                    if (line.startsWith("m=video") && videoTrack < 0) videoTrack = controls.size() - 1;
                } else if (line.startsWith("a=control:") && !controls.isEmpty()) {
                    controls.set(controls.size() - 1, line.substring(10).trim());
                } else if (line.startsWith("a=rtpmap:") && controls.size() - 1 == videoTrack) {
                    String u = line.toUpperCase(Locale.ROOT);
                    hevc = u.contains("H265") || u.contains("HEVC");
                    if (!hevc && !u.contains("H264")) videoTrack = -1;
                }
            }
        }

        /** The track a SETUP url names by its a=control, else the next in order. */
        int track(String url, int next) {
            for (int i = 0; i < controls.size(); i++) {
                String c = controls.get(i);
                if (c != null && (url.equals(c) || url.endsWith("/" + c))) return i;
            }
            return next;
        }

        /** Whether this RTP packet of the video track starts a key frame (IDR/IRAP or parameter sets). */
        boolean key(byte[] p) {
            if (p.length < 12) return false;
            int o = 12 + 4 * (p[0] & 0x0f);
            if ((p[0] & 0x10) != 0 && p.length > o + 3) o += 4 + 4 * (((p[o + 2] & 0xff) << 8) | (p[o + 3] & 0xff));
            if (p.length < o + 5) return false;
            if (hevc) {
                int n = (p[o] >> 1) & 0x3f;
                if (n == 48) n = (p[o + 4] >> 1) & 0x3f;
                else if (n == 49) n = (p[o + 2] & 0x80) != 0 ? p[o + 2] & 0x3f : -1;
                return n >= 16 && n <= 21 || n == 32;
            }
            int n = p[o] & 0x1f;
            if (n == 24) n = p[o + 3] & 0x1f;
            else if (n == 28) n = (p[o + 1] & 0x80) != 0 ? p[o + 1] & 0x1f : -1;
            return n == 5 || n == 7;
        }
    }

    static class Conn {
        private static final Pattern INTERLEAVED = Pattern.compile("interleaved=(\\d+)(?:-(\\d+))?");
        final Socket socket;
        final DataInputStream in;
        final OutputStream out;
        final String session = Long.toHexString(System.nanoTime());
        Stream stream;
        boolean publisher;
        int setups;
        final Map<Integer, Integer> channelToTrack = new HashMap<>(); // publisher: channel -> track * 2 + (1 for RTCP)
        final Map<Integer, Integer> trackToChannel = new HashMap<>(); // reader: track -> RTP channel

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            in = new DataInputStream(socket.getInputStream());
            out = new BufferedOutputStream(socket.getOutputStream());
        }

        @SuppressWarnings("deprecation")
        void run() throws Exception {
            try {
                for (int b; (b = in.read()) >= 0; ) {
                    if (b == '$') { // interleaved packet
                        int channel = in.readUnsignedByte();
                        byte[] p = new byte[in.readUnsignedShort()];
                        in.readFully(p);
                        if (publisher) forward(channel, p);
                        continue;
                    }
                    String[] request = ((char) b + in.readLine()).split(" ");
                    Map<String, String> h = new HashMap<>();
                    for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
                        int i = line.indexOf(':');
                        if (i > 0) h.put(line.substring(0, i).trim().toLowerCase(Locale.ROOT), line.substring(i + 1).trim());
                    }
                    byte[] body = new byte[Integer.parseInt(h.getOrDefault("content-length", "0"))];
                    in.readFully(body);
                    if (!handle(request[0], request.length > 1 ? request[1] : "", h, new String(body, StandardCharsets.UTF_8))) return;
                }
            } finally {
                close();
            }
        }

        /** Answers one request; false ends the connection. */
        boolean handle(String method, String url, Map<String, String> h, String body) throws Exception {
            String cseq = h.getOrDefault("cseq", "0");
            String path = url.replaceFirst("^rtsp://[^/]*", "").replaceFirst("\\?.*$", "").replaceFirst("/+$", "");
            switch (method) {
                case "OPTIONS":
                    reply(cseq, "200 OK", "Public: OPTIONS, DESCRIBE, ANNOUNCE, SETUP, PLAY, RECORD, TEARDOWN, GET_PARAMETER\r\n", "");
                    return true;
                case "ANNOUNCE": {
                    publisher = true;
                    stream = new Stream(path, body);
                    Stream old;
                    synchronized (streams) {
                        old = streams.put(path, stream);
                        streams.notifyAll();
                    }
                    if (old != null) close(old);
                    reply(cseq, "200 OK", "", "");
                    return true;
                }
                case "DESCRIBE": {
                    long end = System.currentTimeMillis() + 15000; // wait for the publisher up to 15 s
                    synchronized (streams) {
                        while ((stream = streams.get(path)) == null && System.currentTimeMillis() < end) {
                            streams.wait(Math.max(1, end - System.currentTimeMillis()));
                        }
                    }
                    if (stream == null) {
                        reply(cseq, "404 Not Found", "", "");
                        return false;
                    }
                    reply(cseq, "200 OK", "Content-Base: " + url + (url.endsWith("/") ? "" : "/")
                            + "\r\nContent-Type: application/sdp\r\n", stream.sdp);
                    return true;
                }
                case "SETUP": {
                    Matcher m = INTERLEAVED.matcher(h.getOrDefault("transport", ""));
                    if (stream == null) {
                        reply(cseq, "454 Session Not Found", "", "");
                        return true;
                    }
                    // Only TCP interleaved transport is accepted here, so a SETUP that asks for
                    // UDP gets 461. ZLMediaKit also carries RTP over UDP and multicast.
                    if (!m.find()) {
                        reply(cseq, "461 Unsupported Transport", "", "");
                        return true;
                    }
                    int track = stream.track(url, setups++);
                    int rtp = Integer.parseInt(m.group(1));
                    int rtcp = m.group(2) != null ? Integer.parseInt(m.group(2)) : rtp + 1;
                    if (publisher) {
                        channelToTrack.put(rtp, track * 2);
                        channelToTrack.put(rtcp, track * 2 + 1);
                    } else {
                        trackToChannel.put(track, rtp);
                    }
                    reply(cseq, "200 OK", "Transport: RTP/AVP/TCP;unicast;interleaved=" + rtp + "-" + rtcp
                            + (publisher ? ";mode=record" : "") + "\r\n", "");
                    return true;
                }
                case "PLAY":
                    if (stream == null || publisher) {
                        reply(cseq, "455 Method Not Valid in This State", "", "");
                        return true;
                    }
                    reply(cseq, "200 OK", "Range: npt=0.000-\r\n", "");
                    synchronized (out) { // the cached packets go out before any live one
                        List<Object[]> backlog;
                        synchronized (stream) {
                            if (stream.closed) return false;
                            backlog = new ArrayList<>(stream.gop);
                            stream.readers.add(this);
                        }
                        for (Object[] packet : backlog) send((Integer) packet[0], (byte[]) packet[1]);
                    }
                    return true;
                case "TEARDOWN":
                    reply(cseq, "200 OK", "", "");
                    return false;
                // PAUSE gets 200 OK here but the packets keep flowing, unlike ZLMediaKit, which
                // stops sending to a paused reader.
                default: // RECORD, GET_PARAMETER, SET_PARAMETER, PAUSE
                    reply(cseq, "200 OK", "", "");
                    return true;
            }
        }

        void reply(String cseq, String status, String headers, String body) throws IOException {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            String head = "RTSP/1.0 " + status + "\r\nCSeq: " + cseq + "\r\nServer: ZLMediaKit\r\n"
                    + (setups > 0 ? "Session: " + session + ";timeout=60\r\n" : "") + headers
                    + (b.length > 0 ? "Content-Length: " + b.length + "\r\n" : "") + "\r\n";
            synchronized (out) {
                out.write(head.getBytes(StandardCharsets.ISO_8859_1));
                out.write(b);
                out.flush();
            }
        }

        /** Publisher side: keeps the packet for late readers and passes it to the readers. */
        void forward(int channel, byte[] p) {
            Integer t = channelToTrack.get(channel);
            if (t == null) return;
            Stream st = stream;
            List<Conn> readers;
            synchronized (st) {
                if (t == st.videoTrack * 2 && st.key(p)) {
                    long ts = ((p[4] & 0xffL) << 24) | ((p[5] & 0xff) << 16) | ((p[6] & 0xff) << 8) | (p[7] & 0xff);
                    if (ts != st.keyTimestamp) st.gop.clear();
                    st.keyTimestamp = ts;
                }
                if (st.keyTimestamp >= 0) st.gop.add(new Object[]{t, p});
                readers = new ArrayList<>(st.readers);
            }
            for (Conn r : readers) r.send(t, p);
        }

        /** Reader side: one packet of track t / 2 (RTCP when t is odd) on this reader's channel. */
        void send(int t, byte[] p) {
            Integer channel = trackToChannel.get(t / 2);
            if (channel == null) return;
            synchronized (out) {
                try {
                    out.write('$');
                    out.write(channel + t % 2);
                    out.write(p.length >> 8);
                    out.write(p.length);
                    out.write(p);
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void close() {
            if (stream != null) {
                if (publisher) {
                    synchronized (streams) {
                        streams.remove(stream.path, stream);
                    }
                    close(stream);
                } else {
                    synchronized (stream) {
                        stream.readers.remove(this);
                    }
                }
            }
            try { socket.close(); } catch (IOException ignored) { }
        }

        /** The publisher left: its readers are closed. */
        static void close(Stream st) {
            List<Conn> readers;
            synchronized (st) {
                st.closed = true;
                readers = new ArrayList<>(st.readers);
                st.readers.clear();
            }
            for (Conn r : readers) {
                try { r.socket.close(); } catch (IOException ignored) { }
            }
        }
    }
}
