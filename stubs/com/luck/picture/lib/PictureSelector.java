// Stand-in for PictureSelector (com.luck.picture.lib), which can't be had whole here: hands on to
// the system's content picker.
package com.luck.picture.lib;

import androidx.activity.ComponentActivity;

public final class PictureSelector {
    private final ComponentActivity activity;

    private PictureSelector(ComponentActivity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(ComponentActivity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }
}
