/*
 * Hosts one picture tool as a vertical column holding a top bar and two images: the picked
 * original and the subclass's processed result. The picker's callback stores the path, decodes the
 * original and calls showResult, which runs process and fills result. OK calls save, which writes
 * the bytes from encode to a new file in DCIM and asks the media scanner to index it. picturePath,
 * original and result are shared with subclasses, which also get static helpers for JPEG encoding,
 * paint copies, greying and blurring.
 */
package com.ralbebex.nakud;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ralbebex.nakud.advertise.ToastUtil;
import com.ralbebex.nakud.databinding.ItemScreenshotBinding;
import com.ralbebex.nakud.databinding.LayoutCommonTopBarBinding;
import com.ralbebex.nakud.utils.FileUtil;
import com.ralbebex.nakud.utils.FileUtils;
import com.ralbebex.nakud.utils.GlideEngine;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 图片工具: the top bar over the original and the result. A picture is asked for on open, and
 * tapping the original picks another; OK saves the result to the gallery.
 */
public abstract class BasePictureActivity extends FragmentActivity {
    /**
     * Subclasses append their own controls to this column, below the two images.
     */
    protected LinearLayout root;
    protected ItemScreenshotBinding screenshot;
    /**
     * These three are set together in the picker callback; result stays null until a picture is
     * picked, and save checks for that.
     */
    protected String picturePath;
    protected Bitmap original;
    protected Bitmap result;

    /**
     * Used both as the top bar title and as the folder name that saved files go into.
     */
    protected abstract String getToolName();

    /**
     * Runs on the decoded original each time a picture is picked or showResult is called; the
     * bitmap it returns becomes result, which is shown and later saved.
     */
    protected abstract Bitmap process(Bitmap picture);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutCommonTopBarBinding topBar = LayoutCommonTopBarBinding.inflate(getLayoutInflater(), root, true);
        screenshot = ItemScreenshotBinding.inflate(getLayoutInflater(), root, true);
        setContentView(root);
        topBar.txtViewTopBarTitle.setText(getToolName());
        topBar.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topBar.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        screenshot.ivItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPicture();
            }
        });
        // The picker opens as soon as the screen is created, before any subclass has added its own
        // controls.
        selectPicture();
    }

    private void selectPicture() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> selectList) {
                        // maxSelectNum(1) limits the pick to one item, so only the first entry is
                        // read.
                        picturePath = FileUtil.getGalleryMediaPath(selectList.get(0));
                        original = BitmapFactory.decodeFile(picturePath);
                        screenshot.ivItem1.setImageBitmap(original);
                        showResult();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /** Processes the original again and shows the result beside it. */
    protected void showResult() {
        result = process(original);
        screenshot.ivItem2.setImageBitmap(result);
    }

    /** The bytes that OK saves. */
    protected byte[] encode() {
        return toJpeg(result, 95);
    }

    protected void save() {
        if (result == null) {
            ToastUtil.show(this, "请先选择图片");
            return;
        }
        // The file is named by the current time in milliseconds and goes in a folder named after
        // the tool.
        String path = FileUtils.getPath(this, getToolName() + "/", System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream on success and on failure; an IOException returns
        // before the scan, so no success toast is shown.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(encode());
        } catch (IOException e) {
            ToastUtil.show(this, "保存失败");
            return;
        }
        // Scanning the new path makes the gallery list the file.
        MediaScannerConnection.scanFile(this, new String[]{path}, null, null);
        ToastUtil.show(this, "已保存至相册");
    }

    /**
     * quality runs from 0 to 100; the base saves at 95 and the compress tool uses 30.
     */
    protected static byte[] toJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    /** A copy drawn through paint, which may be null. */
    protected static Bitmap draw(Bitmap picture, Paint paint) {
        // A fresh ARGB_8888 bitmap of the same size is mutable, so callers can draw further on the
        // copy; a null paint copies the pixels unchanged.
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawBitmap(picture, 0, 0, paint);
        return bitmap;
    }

    protected static Bitmap grey(Bitmap picture) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns every colour into its grey luminance.
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        return draw(picture, paint);
    }

    /** Shrunk by factor and stretched back, which blurs it. */
    protected static Bitmap blur(Bitmap picture, int factor) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        // Example: 1200x900 with factor 12 shrinks to 100x75 and is stretched back to 1200x900.
        // max(1, …) keeps each side at least one pixel when the picture is smaller than factor.
        Bitmap small = Bitmap.createScaledBitmap(picture, Math.max(1, width / factor), Math.max(1, height / factor), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }
}
