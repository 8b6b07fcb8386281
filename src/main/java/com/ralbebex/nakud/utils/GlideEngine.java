package com.ralbebex.nakud.utils;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine handed to PictureSelector. Nothing loads images through it, so it holds none.
 */
public class GlideEngine implements ImageEngine {
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }
}
