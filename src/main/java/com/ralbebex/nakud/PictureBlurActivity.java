package com.ralbebex.nakud;

import android.graphics.Bitmap;

/** 毛玻璃: a strong blur of the whole picture. */
public class PictureBlurActivity extends BasePictureActivity {

    @Override
    protected String getToolName() {
        return "毛玻璃";
    }

    @Override
    protected Bitmap process(Bitmap picture) {
        return blur(picture, 12);
    }
}
