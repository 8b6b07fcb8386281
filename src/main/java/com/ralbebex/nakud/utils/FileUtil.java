/*
 * Reads the file path that the picture selector library reports for a picked item.
 */
package com.ralbebex.nakud.utils;

import com.luck.picture.lib.entity.LocalMedia;

public class FileUtil {

    public static String getGalleryMediaPath(LocalMedia media) {
        return media.getPath();
    }
}
