// Stand-in for ffmpeg-kit's FFmpegSession (not served here): one run of Debian's /usr/bin/ffmpeg, its
// stderr lines reported as logs and its progress lines as statistics.
package com.arthenica.ffmpegkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegSession {
    private static final Pattern STAT = Pattern.compile("(frame|fps|time|speed)=\\s*(\\S+)");

    private final String[] arguments;
    private final FFmpegKit.LogCallback logCallback;
    private final FFmpegKit.StatisticsCallback statisticsCallback;
    private final StringBuilder output = new StringBuilder();
    private volatile SessionState state = SessionState.CREATED;
    private volatile ReturnCode returnCode;
    private volatile Process process;
    private volatile boolean cancelled;
    volatile Future<?> future;

    FFmpegSession(String[] arguments, FFmpegKit.LogCallback logCallback, FFmpegKit.StatisticsCallback statisticsCallback) {
        this.arguments = arguments;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
    }

    void run() {
        state = SessionState.RUNNING;
        try {
            List<String> cmd = new ArrayList<>();
            cmd.add("/usr/bin/ffmpeg");
            cmd.addAll(Arrays.asList(arguments));
            process = new ProcessBuilder(cmd).redirectInput(new File("/dev/null"))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (cancelled) process.destroy();
            InputStream err = process.getErrorStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            try {
                for (int b; (b = err.read()) >= 0; ) {
                    // progress lines end with \r, the others with \n
                    if (b == '\n' || b == '\r') {
                        if (line.size() > 0) onLine(line.toString(StandardCharsets.UTF_8));
                        line.reset();
                    } else {
                        line.write(b);
                    }
                }
            } catch (IOException e) {
                if (!cancelled) throw e; // destroy() closes the stream
            }
            if (line.size() > 0) onLine(line.toString(StandardCharsets.UTF_8));
            int code = process.waitFor();
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : code);
            state = SessionState.COMPLETED;
        } catch (Exception e) {
            synchronized (output) { output.append(e).append('\n'); }
            state = SessionState.FAILED;
        }
    }

    private void onLine(String text) {
        synchronized (output) { output.append(text).append('\n'); }
        if (logCallback != null) logCallback.apply(new Log(text));
        if (statisticsCallback != null && text.contains("time=") && text.contains("speed=")) {
            Map<String, String> v = new HashMap<>();
            Matcher m = STAT.matcher(text);
            while (m.find()) v.put(m.group(1), m.group(2));
            double time = 0;
            Matcher t = Pattern.compile("(-?)(\\d+):(\\d+):([\\d.]+)").matcher(v.getOrDefault("time", ""));
            if (t.matches()) {
                time = (Integer.parseInt(t.group(2)) * 3600 + Integer.parseInt(t.group(3)) * 60
                        + Double.parseDouble(t.group(4))) * 1000 * (t.group(1).isEmpty() ? 1 : -1);
            }
            // Only frame, fps, time and speed are taken from ffmpeg's progress line. ffmpeg-kit's
            // statistics also carry size, bitrate and quality, which are not passed here.
            statisticsCallback.apply(new Statistics(time, (int) num(v, "frame"), (float) num(v, "fps"), num(v, "speed")));
        }
    }

    /** The leading number of a value such as "25", "1.02e+04x"; 0 for "N/A". */
    private static double num(Map<String, String> v, String key) {
        Matcher m = Pattern.compile("^-?[\\d.]+(e[+-]?\\d+)?").matcher(v.getOrDefault(key, ""));
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    public SessionState getState() { return state; }

    /** The exit code of ffmpeg once completed; null while running or if ffmpeg could not start. */
    public ReturnCode getReturnCode() { return returnCode; }

    /** Everything ffmpeg wrote to stderr so far. */
    public String getOutput() {
        synchronized (output) { return output.toString(); }
    }

    /** Done after the complete callback has returned (async sessions only). */
    public Future<?> getFuture() { return future; }

    /** Stops ffmpeg; the session then completes with return code 255. */
    public void cancel() {
        cancelled = true;
        Process p = process;
        if (p != null) p.destroy();
    }
}
