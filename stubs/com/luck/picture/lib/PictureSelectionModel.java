// Stand-in for PictureSelector (com.luck.picture.lib), which can't be had whole here: opens the
// system's content picker for one item and copies it to a file in the app's cache.
package com.luck.picture.lib;

import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

public final class PictureSelectionModel {
    private static int requests;
    private final ComponentActivity activity;
    private final int mimeType;

    PictureSelectionModel(ComponentActivity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    /** The system picker returns one item, so the counts change nothing. */
    public PictureSelectionModel maxSelectNum(int num) {
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int num) {
        return this;
    }

    /**
     * The engine is ignored here. PictureSelector uses it to load images in its own gallery
     * screen, which the system picker replaces.
     */
    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("PictureSelector" + requests++,
                new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
                    @Override
                    public void onActivityResult(Uri uri) {
                        launcher[0].unregister();
                        if (uri == null) {
                            listener.onCancel();
                            return;
                        }
                        File file = new File(activity.getCacheDir(), uri.getLastPathSegment());
                        try (InputStream in = activity.getContentResolver().openInputStream(uri);
                             OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                out.write(buffer, 0, n);
                            }
                        } catch (IOException e) {
                            listener.onCancel();
                            return;
                        }
                        listener.onResult(Collections.singletonList(new LocalMedia(file.getPath())));
                    }
                });
        launcher[0].launch(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*");
    }
}
