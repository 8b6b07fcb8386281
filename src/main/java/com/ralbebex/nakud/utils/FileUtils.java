package com.ralbebex.nakud.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.ralbebex.nakud.R;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * folder is made under the app's own folder in DCIM, so the gallery finds what is saved there.
     */
    public static String getPath(Context context, String folder, String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                context.getString(R.string.app_name) + File.separator + folder);
        dir.mkdirs();
        return new File(dir, name).getPath();
    }

    public static String getBaseImageFolder(Context context) {
        return getPath(context, "视频转图片", "");
    }

    /**
     * The duration in whole seconds. A file that holds no duration throws NumberFormatException.
     */
    public static String getPlayTime(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return String.valueOf(Long.parseLong(duration) / 1000);
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}
