// Stand-in for ffmpeg-kit's SessionState (not served here).
package com.arthenica.ffmpegkit;

public enum SessionState { CREATED, RUNNING, FAILED, COMPLETED }
