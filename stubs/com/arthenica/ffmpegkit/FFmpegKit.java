// Stand-in for ffmpeg-kit's FFmpegKit (not served here): runs the command with Debian's /usr/bin/ffmpeg.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpegKit {
    public interface FFmpegSessionCompleteCallback { void apply(FFmpegSession session); }

    public interface LogCallback { void apply(Log log); }

    public interface StatisticsCallback { void apply(Statistics statistics); }

    // One daemon thread per running session: the steps run a slice's push and pull side by side.
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ffmpeg-kit");
        t.setDaemon(true);
        return t;
    });

    /** Runs on the calling thread. */
    public static FFmpegSession execute(String command) {
        FFmpegSession session = new FFmpegSession(parseArguments(command), null, null);
        session.run();
        return session;
    }

    /** Runs on a background thread, then calls completeCallback there. */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback,
                                             LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession(parseArguments(command), logCallback, statisticsCallback);
        session.future = POOL.submit(() -> {
            session.run();
            if (completeCallback != null) {
                try {
                    completeCallback.apply(session);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
        return session;
    }

    /** Splits on spaces; single or double quotes keep spaces inside an argument and are dropped. */
    static String[] parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder arg = new StringBuilder();
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote == 0 && c == ' ') {
                if (arg.length() > 0) args.add(arg.toString());
                arg.setLength(0);
            } else if (quote == 0 && (c == '"' || c == '\'')) {
                quote = c;
            } else if (c == quote) {
                quote = 0;
            } else {
                arg.append(c);
            }
        }
        if (arg.length() > 0) args.add(arg.toString());
        return args.toArray(new String[0]);
    }
}
