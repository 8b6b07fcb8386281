// Stand-in for FFmpegCommand (com.coder.ffmpeg), which no registry here serves: hands the command
// on to the ffmpeg program (Debian's package ffmpeg).
package com.coder.ffmpeg.jni;

import com.coder.ffmpeg.call.CommonCallBack;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegCommand {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    /**
     * Runs cmd, a whole ffmpeg command line, and blocks until it ends. Progress is the output time
     * against the first input's duration.
     */
    public static void runCmd(String[] cmd, CommonCallBack callBack) {
        callBack.onStart();
        String last = "";
        int code;
        try {
            // The command runs as a separate ffmpeg process, with its error output merged into the
            // stream read below. The library itself runs its bundled ffmpeg through native code
            // inside the app.
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            process.getOutputStream().close();
            long duration = 0;
            Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            for (int c; (c = reader.read()) != -1; ) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) {
                    continue;
                }
                last = line.toString();
                line.setLength(0);
                Matcher matcher = DURATION.matcher(last);
                if (duration == 0 && matcher.find()) {
                    duration = micros(matcher);
                }
                matcher = TIME.matcher(last);
                if (duration > 0 && matcher.find()) {
                    long pts = micros(matcher);
                    callBack.onProgress((int) Math.min(100, pts * 100 / duration), pts);
                }
            }
            code = process.waitFor();
        } catch (IOException e) {
            callBack.onError(-1, e.getMessage());
            return;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            callBack.onCancel();
            return;
        }
        if (code == 0) {
            callBack.onComplete();
        } else {
            callBack.onError(code, last);
        }
    }

    private static long micros(Matcher matcher) {
        return (Long.parseLong(matcher.group(1)) * 3600 + Long.parseLong(matcher.group(2)) * 60) * 1000000
                + (long) (Double.parseDouble(matcher.group(3)) * 1000000);
    }
}
