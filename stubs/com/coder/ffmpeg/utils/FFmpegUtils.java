// Stand-in for FFmpegCommand (com.coder.ffmpeg), which no registry here serves: builds the command
// lines that FFmpegCommand.runCmd hands to the ffmpeg program.
package com.coder.ffmpeg.utils;

import java.io.File;

public class FFmpegUtils {

    private static String[] cmd(String... args) {
        String[] cmd = new String[args.length + 3];
        cmd[0] = "ffmpeg";
        cmd[1] = "-y";
        cmd[2] = "-nostdin";
        System.arraycopy(args, 0, cmd, 3, args.length);
        return cmd;
    }

    /** The container follows the extension of targetPath; H.264 and AAC fit all four. */
    public static String[] transformVideo(String srcPath, String targetPath) {
        return cmd("-i", srcPath, "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", targetPath);
    }

    /** Reversed, without sound. */
    public static String[] reverseVideo(String srcPath, String targetPath) {
        return cmd("-i", srcPath, "-vf", "reverse", "-an", targetPath);
    }

    /** Twice as fast, the sound too. */
    public static String[] videoSpeed2(String srcPath, String targetPath) {
        return cmd("-i", srcPath, "-vf", "setpts=0.5*PTS", "-af", "atempo=2.0", targetPath);
    }

    public static String[] denoiseVideo(String srcPath, String targetPath) {
        return cmd("-i", srcPath, "-vf", "hqdn3d", "-c:a", "copy", targetPath);
    }

    /** The video stream alone, not re-encoded. */
    public static String[] extractVideo(String srcPath, String targetPath) {
        return cmd("-i", srcPath, "-an", "-c:v", "copy", targetPath);
    }

    /** frameRate frames a second from startTime for duration seconds, numbered, into targetPath. */
    public static String[] video2Image(String srcPath, int startTime, int duration, int frameRate,
                                       String targetPath, String format) {
        return cmd("-ss", String.valueOf(startTime), "-t", String.valueOf(duration), "-i", srcPath,
                "-vf", "fps=" + frameRate, new File(targetPath, System.currentTimeMillis() + "_%03d." + format).getPath());
    }

    public static String[] video2Gif(String srcPath, int startTime, int duration, String targetPath) {
        return cmd("-ss", String.valueOf(startTime), "-t", String.valueOf(duration), "-i", srcPath, targetPath);
    }

    /** The first frame. */
    public static String[] screenShot(String srcPath, String targetPath) {
        return cmd("-i", srcPath, "-frames:v", "1", targetPath);
    }
}
