/*
 * Runs the picture tools on the 图片工具 tab end to end under Robolectric. open starts a tool's
 * activity and answers its image picker with a 200x100 JPEG whose left half is red and right half
 * blue. The tests then press OK and sample pixels on either side of the colour edge at x = 100.
 * open sets the picture and activity fields, which save, result and the tests read, so each test
 * calls open first. result saves through save, checks that the shown bitmap is as wide as the
 * saved file, and returns the bitmap shown in iv_item2.
 */
package com.ralbebex.nakud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.hjq.permissions.Permission;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.ralbebex.nakud.fragment.PictureToolFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PictureToolsTest {
    private File picture;
    private BasePictureActivity activity;

    /** Opens tile from the 图片工具 tab and, when pick is true, picks a red | blue picture. */
    private void open(int tile, boolean pick) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Granting all-files access first lets the permission check pass straight to the picker,
        // so getNextStartedActivity below returns the picker.
        shadowOf(main.getApplication()).grantPermissions(Permission.MANAGE_EXTERNAL_STORAGE);
        main.findViewById(R.id.tab_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(tile).performClick();
        // The tool's class is read from the started intent, so one helper serves every tile. Each
        // tool must extend BasePictureActivity, or this cast throws.
        activity = (BasePictureActivity) Robolectric.buildActivity(
                Class.forName(shadowOf(main).getNextStartedActivity().getComponent().getClassName()).asSubclass(Activity.class)).setup().get();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals("image/*", picker.getType());
        if (!pick) {
            // Cancelling leaves picture null and the tool with no image; the OK-without-a-picture
            // test relies on this.
            shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Canvas canvas = new Canvas(bitmap);
        // With the clip limited to x 100..200, drawColor paints only the right half blue, which
        // leaves a sharp vertical edge at x = 100.
        canvas.clipRect(100, 0, 200, 100);
        canvas.drawColor(Color.BLUE);
        picture = File.createTempFile("picture", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Quality 100 makes a large source file, which the compress test expects the saved
            // output to undercut.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Presses OK and returns the saved picture's file. */
    private File save() {
        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals("已保存至相册", ShadowToast.getTextOfLatestToast());
        // The saved file is found from the first path passed to the media scanner.
        return new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
    }

    /** The result shown, checked against the saved file. */
    private Bitmap result() {
        Bitmap saved = BitmapFactory.decodeFile(save().getPath());
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_item2)).getDrawable()).getBitmap();
        assertEquals(shown.getWidth(), saved.getWidth());
        return shown;
    }

    @Test
    public void greyIsBlackAndWhite() throws Exception {
        open(R.id.douyinqushuiyin, true);
        Bitmap result = result();
        // Samples one point in the red half (x 50) and one in the blue half (x 150); equal R, G
        // and B at both means grey.
        for (int pixel : new int[]{result.getPixel(50, 50), result.getPixel(150, 50)}) {
            assertEquals(Color.red(pixel), Color.green(pixel));
            assertEquals(Color.green(pixel), Color.blue(pixel));
        }
    }

    @Test
    public void colorTintsTowardTheChosenColor() throws Exception {
        open(R.id.tupianquse, true);
        LinearLayout root = (LinearLayout) activity.findViewById(R.id.btn_ok).getParent().getParent();
        // The last child of the root that holds OK's parent is the colour button. Clicking it
        // opens the popup with the ColorPicker.
        root.getChildAt(root.getChildCount() - 1).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ColorPicker) popup.getContentView().findViewById(R.id.picker)).setColor(Color.GREEN);
        popup.getContentView().findViewById(R.id.submit).performClick();
        int pixel = result().getPixel(50, 50);
        // At a pixel that started red (about 255, 0, 0), green above 100 and red below 200 show
        // the tint moved it toward green.
        assertTrue(Color.green(pixel) > 100 && Color.red(pixel) < 200);
    }

    @Test
    public void compressWritesFewerBytes() throws Exception {
        open(R.id.tupianyasuo, true);
        // Picking a picture alone, before OK, makes the compress tool show a size toast that
        // starts with 压缩前.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("压缩前"));
        assertTrue(save().length() < picture.length());
    }

    @Test
    public void waterDrawsTextAtLowerRight() throws Exception {
        open(R.id.tupiantianjiashuiyin, true);
        activity.findViewById(R.id.btn_ok).performClick();
        // OK with no watermark text is refused with a toast before anything is saved.
        assertEquals("请输入水印文字", ShadowToast.getTextOfLatestToast());
        LinearLayout root = (LinearLayout) activity.findViewById(R.id.btn_ok).getParent().getParent();
        ((EditText) root.getChildAt(root.getChildCount() - 1)).setText("WATER");
        Bitmap result = result();
        // The upper-left point (20, 20) must keep its picked colour, while at least one pixel in x
        // 100..199, y 50..99 must change where the text is drawn.
        assertEquals(activity.original.getPixel(20, 20), result.getPixel(20, 20));
        boolean changed = false;
        for (int x = 100; x < 200; x++) {
            for (int y = 50; y < 100; y++) {
                changed |= result.getPixel(x, y) != activity.original.getPixel(x, y);
            }
        }
        assertTrue(changed);
    }

    @Test
    public void blurMixesAcrossTheEdge() throws Exception {
        open(R.id.maoboli, true);
        // x = 98 lies two pixels left of the edge, so after blurring it should carry both red and
        // blue above 40.
        int pixel = result().getPixel(98, 50);
        assertTrue(Color.red(pixel) > 40 && Color.blue(pixel) > 40);
    }

    @Test
    public void sketchTurnsFlatAreasWhite() throws Exception {
        open(R.id.sumiaotu, true);
        Bitmap result = result();
        // Flat red at x 30 and flat blue at x 170 both turn near white. OR-ing 0x0F0F0F at the
        // edge (x 100) sets the low four bits of each channel, so the check fails only if every
        // channel is 240 or more.
        assertTrue(Color.red(result.getPixel(30, 50)) > 240 && Color.blue(result.getPixel(170, 50)) > 240);
        assertNotEquals(Color.WHITE, result.getPixel(100, 50) | 0x0F0F0F);
    }

    @Test
    public void okWithoutPictureSavesNothing() throws Exception {
        open(R.id.douyinqushuiyin, false);
        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        // An empty list of scanned paths shows that nothing was written.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void pagerShowsPageBeforeItIsAttached() {
        // The only check is that setting the hint on a fragment that is not yet attached does not
        // throw.
        PictureToolFragment.newInstance("图片工具", 1).setUserVisibleHint(true);
    }
}
