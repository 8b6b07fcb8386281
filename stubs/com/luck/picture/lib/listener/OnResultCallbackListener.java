// Stand-in for PictureSelector (com.luck.picture.lib), which can't be had whole here.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
