// Stand-in for ffmpeg-kit's Statistics (not served here): what the app reads of one ffmpeg progress line
// (frames done, frames per second, position reached and speed).
package com.arthenica.ffmpegkit;

public class Statistics {
    private final double time;
    private final int videoFrameNumber;
    private final float videoFps;
    private final double speed;

    /** [time] in milliseconds, [speed] as a multiple of real time. */
    public Statistics(double time, int videoFrameNumber, float videoFps, double speed) {
        this.time = time;
        this.videoFrameNumber = videoFrameNumber;
        this.videoFps = videoFps;
        this.speed = speed;
    }

    public int getVideoFrameNumber() { return videoFrameNumber; }

    public float getVideoFps() { return videoFps; }

    /** Position reached, in milliseconds. */
    public double getTime() { return time; }

    public double getSpeed() { return speed; }

    /** For the app's logs. */
    @Override
    public String toString() {
        return "at " + time + " ms: " + videoFrameNumber + " frames, " + videoFps + " fps, " + speed + "x";
    }
}
