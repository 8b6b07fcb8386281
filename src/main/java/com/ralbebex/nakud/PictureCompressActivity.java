/*
 * Previews the picture as a quality-30 JPEG and saves exactly those bytes, so the saved file
 * matches the preview.
 */
package com.ralbebex.nakud;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralbebex.nakud.advertise.ToastUtil;

import java.io.File;

/** 图片压缩: a low-quality JPEG; OK saves those bytes. */
public class PictureCompressActivity extends BasePictureActivity {
    /**
     * The bytes from the latest process; encode returns them in place of the base's quality-95
     * encoding.
     */
    private byte[] compressed;

    @Override
    protected String getToolName() {
        return "图片压缩";
    }

    @Override
    protected Bitmap process(Bitmap picture) {
        compressed = toJpeg(picture, 30);
        // Both sizes are floored to whole KB.
        ToastUtil.show(this, "压缩前" + new File(picturePath).length() / 1024 + "KB，压缩后" + compressed.length / 1024 + "KB");
        return BitmapFactory.decodeByteArray(compressed, 0, compressed.length);
    }

    @Override
    protected byte[] encode() {
        return compressed;
    }
}
