// Stand-in for PictureSelector (com.luck.picture.lib), which can't be had whole here.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
