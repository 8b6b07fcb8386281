/*
 * Runs the video tools from MainActivity against a real clip and checks their output with the
 * ffmpeg and ffprobe programs, which must be on the path. makeClip writes one 3-second 160x120
 * test clip with a sine tone, shared by all tests. pick starts MainActivity into the activity
 * field, grants or refuses storage access, and answers the video picker. The jobs run off the main
 * thread, so confirm and scanned wait for the output by idling the main looper and sleeping until
 * a path reaches the media scanner.
 */
package com.ralbebex.nakud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.hjq.permissions.Permission;
import com.ralbebex.nakud.utils.ThreadPoolUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {
    private static File clip;
    private MainActivity activity;

    /** A 3 s clip, 10 frames a second, with sound. */
    @BeforeClass
    public static void makeClip() throws Exception {
        clip = File.createTempFile("clip", ".mp4");
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=10", "-f", "lavfi",
                "-i", "sine=duration=3", "-pix_fmt", "yuv420p", "-shortest", clip.getPath());
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            // The output is read to the end before waitFor, so the process cannot stall on a full
            // pipe.
            for (int c; (c = in.read()) != -1; ) {
                out.write(c);
            }
        }
        // The exit code must be 0. On failure the message is the program's combined output, since
        // stderr was merged into stdout.
        assertEquals(out.toString(), 0, process.waitFor());
        return out.toString().trim();
    }

    private static String probe(String path, String streams, String entries) throws Exception {
        return run("ffprobe", "-v", "error", "-select_streams", streams, "-show_entries", entries, "-of", "csv=p=0", path);
    }

    /** The frame of path at seconds, as 16x12 grey bytes. */
    private static byte[] frame(String path, String seconds) throws Exception {
        File raw = File.createTempFile("frame", ".gray");
        // -ss before -i seeks the input. Scaling to 16x12 grey gives 192 one-byte samples, which
        // is enough to tell frames apart cheaply.
        run("ffmpeg", "-y", "-ss", seconds, "-i", path, "-frames:v", "1", "-s", "16x12", "-pix_fmt", "gray",
                "-f", "rawvideo", raw.getPath());
        return Files.readAllBytes(raw.toPath());
    }

    private static int distance(byte[] a, byte[] b) {
        int sum = 0;
        for (int i = 0; i < a.length; i++) {
            // & 0xFF reads each signed byte as 0..255 (byte -1 counts as 255) before the absolute
            // difference is taken. The sum is the distance.
            sum += Math.abs((a[i] & 0xFF) - (b[i] & 0xFF));
        }
        return sum;
    }

    /** Clicks tile on the 视频工具 tab and answers the picker with file. */
    private void pick(int tile, File file, boolean granted) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (granted) {
            shadowOf(activity.getApplication()).grantPermissions(Permission.MANAGE_EXTERNAL_STORAGE);
        }
        activity.findViewById(tile).performClick();
        if (!granted) {
            // Sends the last request's code back with PERMISSION_DENIED, acting out the user's
            // refusal through the registered callback.
            activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                    new String[]{Permission.MANAGE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
            return;
        }
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals("video/*", picker.getType());
        // Robolectric's retriever returns only metadata registered for a path. The 3000 ms
        // duration is therefore registered for the cache copy that PictureSelectionModel names
        // after the file's last path segment.
        ShadowMediaMetadataRetriever.addMetadata(new File(activity.getCacheDir(), file.getName()).getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Confirms the dialog and waits until the output is media-scanned. */
    private String confirm() throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return scanned();
    }

    private String scanned() throws Exception {
        // Waits up to 1200 rounds of 50 ms, about a minute. If no path appears, iterator().next()
        // below throws NoSuchElementException.
        for (int i = 0; i < 1200 && ShadowMediaScannerConnection.getSavedPaths().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        String path = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        // A final idle runs main-thread updates posted along with the scan, such as the loading
        // text that muteAndReverse reads.
        shadowOf(Looper.getMainLooper()).idle();
        return path;
    }

    @Test
    public void conversionAsksForFormatThenWritesIt() throws Exception {
        pick(R.id.shipingeshizhuanhuan, clip, true);
        assertEquals("请先选择需要转换的视频格式", ShadowToast.getTextOfLatestToast());
        // Item 1 of the format list must give AVI; both the file extension and ffprobe's format
        // name check this.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        String path = scanned();
        assertTrue(path.endsWith(".avi"));
        assertEquals("avi", probe(path, "v", "format=format_name"));
    }

    @Test
    public void muteAndReverse() throws Exception {
        pick(R.id.shipinjingyindaofang, clip, true);
        String path = confirm();
        // An empty ffprobe answer for audio streams means no audio stream remains.
        assertEquals("", probe(path, "a", "stream=index"));
        byte[] first = frame(path, "0");
        // After reversing, the first output frame should be closer to the clip near its end (2.8
        // s) than to its start.
        assertTrue(distance(first, frame(clip.getPath(), "2.8")) < distance(first, frame(clip.getPath(), "0")));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) loading.findViewById(R.id.tipsLoding)).getText().toString().startsWith("已完成"));
    }

    @Test
    public void fastPlayHalvesTheLength() throws Exception {
        pick(R.id.shipinkuaifang, clip, true);
        // 3 s at double speed is 1.5 s, with 0.3 s of slack.
        assertEquals(1.5, Double.parseDouble(probe(confirm(), "v", "format=duration")), 0.3);
    }

    @Test
    public void muteDropsTheSound() throws Exception {
        pick(R.id.shipintiqu, clip, true);
        String path = confirm();
        assertEquals("", probe(path, "a", "stream=index"));
        // The clip was made with ffmpeg's default video encoder for .mp4, so h264 here shows the
        // video stream kept its codec.
        assertEquals("h264", probe(path, "v", "stream=codec_name"));
    }

    @Test
    public void toImagesWritesAFrameASecond() throws Exception {
        pick(R.id.shipinzhuantupian, clip, true);
        File folder = new File(confirm());
        // One frame a second over 3 s gives three JPEGs in the folder that was scanned.
        assertEquals(3, folder.list((dir, name) -> name.endsWith(".jpg")).length);
    }

    @Test
    public void toGifWritesAGif() throws Exception {
        pick(R.id.shipinzhuangif, clip, true);
        String path = confirm();
        // Every GIF file begins with the four bytes GIF8, for both GIF87a and GIF89a.
        assertEquals("GIF8", new String(Files.readAllBytes(new File(path).toPath()), 0, 4, "US-ASCII"));
        assertEquals(3.0, Double.parseDouble(probe(path, "v", "format=duration")), 0.3);
    }

    @Test
    public void failedCommandClosesTheDialog() throws Exception {
        File text = File.createTempFile("notvideo", ".mp4");
        Files.write(text.toPath(), "not a video".getBytes());
        pick(R.id.shipintiqu, text, true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog must close by itself within 600 rounds of 50 ms after the command
        // fails, and nothing may be scanned.
        for (int i = 0; i < 600 && loading.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(loading.isShowing());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void switchingTabDuringAJobDoesNotCrash() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // Collects exceptions from any thread instead of letting them end the run, so a crash on a
        // worker after the tab switch lands in errors.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> errors.add(error));
        pick(R.id.shipinkuaifang, clip, true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        activity.findViewById(R.id.tab_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // get() blocks until this empty task, queued on executeSingleThreadPool after the job, has
        // run. The 500 ms sleep then leaves time for anything the job posted.
        FutureTask<Void> done = new FutureTask<>(() -> null);
        ThreadPoolUtil.getInstance().executeSingleThreadPool(done);
        done.get();
        Thread.sleep(500);
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Comparing with "[]" puts any collected errors into the failure message.
        assertEquals("[]", errors.toString());
    }

    @Test
    public void refusedPermissionOrCancelledPickerRunsNothing() {
        pick(R.id.shipinkuaifang, clip, false);
        assertEquals("无法访问本地存储", ShadowToast.getTextOfLatestToast());
        // The only activity started is the permission request itself. The null that follows shows
        // no video picker was opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity.getApplication()).grantPermissions(Permission.MANAGE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.shipinkuaifang).performClick();
        // With access granted the picker opens; cancelling it must not lead to any confirm dialog.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
