// Stand-in for FFmpegCommand (com.coder.ffmpeg), which no registry here serves.
package com.coder.ffmpeg.call;

public class CommonCallBack {

    public void onStart() {
    }

    /** progress runs from 0 to 100; pts is the time reached in the output, in microseconds. */
    public void onProgress(int progress, long pts) {
    }

    public void onComplete() {
    }

    public void onError(int code, String msg) {
    }

    public void onCancel() {
    }
}
