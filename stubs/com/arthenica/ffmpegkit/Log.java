// Stand-in for ffmpeg-kit's Log (not served here): one line ffmpeg wrote to stderr.
package com.arthenica.ffmpegkit;

public class Log {
    private final String message;

    public Log(String message) { this.message = message; }

    public String getMessage() { return message; }

    /** For the app's logs: the line itself. */
    @Override
    public String toString() { return message; }
}
