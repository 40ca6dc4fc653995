// Stand-in for ffmpeg-kit's ReturnCode (not served here): the exit code of ffmpeg, 255 when cancelled.
package com.arthenica.ffmpegkit;

public class ReturnCode {
    public static final int SUCCESS = 0;
    public static final int CANCEL = 255;
    private final int value;

    public ReturnCode(int value) { this.value = value; }

    public boolean isValueSuccess() { return value == SUCCESS; }

    @Override
    public String toString() { return String.valueOf(value); }
}
