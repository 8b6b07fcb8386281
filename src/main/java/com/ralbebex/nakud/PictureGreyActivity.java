/*
 * Shows and saves the picked picture drained of colour through the base grey helper.
 */
package com.ralbebex.nakud;

import android.graphics.Bitmap;

/** 图片黑白: saturation 0. */
public class PictureGreyActivity extends BasePictureActivity {

    @Override
    protected String getToolName() {
        return "图片黑白";
    }

    @Override
    protected Bitmap process(Bitmap picture) {
        return grey(picture);
    }
}
