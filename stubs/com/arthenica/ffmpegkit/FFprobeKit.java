// Stand-in for ffmpeg-kit's FFprobeKit and media information classes (not served here): runs Debian's
// /usr/bin/ffprobe and gives its JSON (format and streams) through org.json.
package com.arthenica.ffmpegkit;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class FFprobeKit {
    public static MediaInformationSession getMediaInformation(String path) {
        MediaInformationSession session = new MediaInformationSession();
        try {
            // Runs a separate ffprobe executable at a fixed path, unlike ffmpeg-kit, which runs
            // FFprobe from its bundled native libraries inside the app's own process; stderr is
            // discarded, so no log lines reach the session.
            Process p = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-print_format", "json",
                    "-show_format", "-show_streams", path)
                    .redirectInput(new File("/dev/null")).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String json = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() == 0) session.mediaInformation = new MediaInformation(new JSONObject(json));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return session;
    }

    public static class MediaInformationSession {
        MediaInformation mediaInformation;

        /** Null when ffprobe failed (no such file, not a media file). */
        public MediaInformation getMediaInformation() { return mediaInformation; }
    }

    public static class MediaInformation {
        private final JSONObject all;
        private final List<StreamInformation> streams = new ArrayList<>();

        MediaInformation(JSONObject all) {
            this.all = all;
            JSONArray array = all.optJSONArray("streams");
            for (int i = 0; array != null && i < array.length(); i++) {
                streams.add(new StreamInformation(array.optJSONObject(i)));
            }
        }

        /** ffprobe's "format" object. */
        public JSONObject getFormatProperties() { return all.optJSONObject("format"); }

        public List<StreamInformation> getStreams() { return streams; }

        public JSONObject getAllProperties() { return all; }
    }

    public static class StreamInformation {
        private final JSONObject all;

        StreamInformation(JSONObject all) { this.all = all; }

        /** One entry of ffprobe's "streams" array. */
        public JSONObject getAllProperties() { return all; }
    }
}
