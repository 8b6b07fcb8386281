/*
 * Works on raw ARGB arrays of the greyed picture, so all three channels are equal and only red is
 * read.
 */
package com.ralbebex.nakud;

import android.graphics.Bitmap;
import android.graphics.Color;

/** 素描图: the grey picture colour-dodged with its inverted, blurred copy. */
public class PictureSketchActivity extends BasePictureActivity {

    @Override
    protected String getToolName() {
        return "素描图";
    }

    @Override
    protected Bitmap process(Bitmap picture) {
        Bitmap grey = grey(picture);
        int width = grey.getWidth();
        int height = grey.getHeight();
        int[] pixels = new int[width * height];
        grey.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] inverted = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            // Keeps alpha at FF and flips each RGB channel, e.g. 0xFF646464 becomes 0xFF9B9B9B.
            inverted[i] = 0xFFFFFFFF - (pixels[i] & 0xFFFFFF);
        }
        int[] blurred = new int[pixels.length];
        blur(Bitmap.createBitmap(inverted, width, height, Bitmap.Config.ARGB_8888), 4)
                .getPixels(blurred, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int base = Color.red(pixels[i]);
            int blend = Color.red(blurred[i]);
            // Colour dodge. A blend of 255 is handled first so the division never meets zero.
            // Example: base 100 with blend 55 gives 25500/200 = 127, and with blend 155 it reaches
            // 255.
            int value = blend == 255 ? 255 : Math.min(255, base * 255 / (255 - blend));
            pixels[i] = Color.rgb(value, value, value);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
