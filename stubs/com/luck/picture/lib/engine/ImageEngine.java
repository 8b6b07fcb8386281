// Stand-in for PictureSelector (com.luck.picture.lib), which can't be had whole here: the system
// picker shows its own thumbnails, so the engine loads nothing.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
