/*
 * A tint tool: a button below the images opens a popup colour picker. Submitting stores the colour
 * and, when a picture is loaded, reruns showResult so the result is redrawn with the new tint. The
 * colour lives in one field that process reads on every run.
 */
package com.ralbebex.nakud;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralbebex.nakud.databinding.SelectColorBinding;

/** 图片调色: the picture tinted with the colour chosen in select_color. */
public class PictureColorActivity extends BasePictureActivity {
    /**
     * Transparent has alpha 0, so until a colour is submitted the tint adds nothing.
     */
    private int color = Color.TRANSPARENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button select = new Button(this);
        select.setText("选择颜色");
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectColor();
            }
        });
        root.addView(select);
    }

    private void selectColor() {
        SelectColorBinding binding = SelectColorBinding.inflate(getLayoutInflater());
        // Links the bars to the picker so that moving them changes the colour it returns.
        binding.picker.addOpacityBar(binding.opacitybar);
        binding.picker.addSaturationBar(binding.saturationbar);
        binding.picker.addSVBar(binding.svbar);
        binding.picker.addValueBar(binding.valuebar);
        // The last argument makes the popup focusable, so it takes touches and the Back key.
        PopupWindow popup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                color = binding.picker.getColor();
                popup.dismiss();
                // With no picture there is nothing to process; the colour is still kept and
                // applied to the next pick.
                if (original != null) {
                    showResult();
                }
            }
        });
        popup.showAtLocation(root, Gravity.CENTER, 0, 0);
    }

    @Override
    protected String getToolName() {
        return "图片调色";
    }

    /** The chosen colour laid over the picture at half its opacity; none before one is chosen. */
    @Override
    protected Bitmap process(Bitmap picture) {
        Bitmap bitmap = draw(picture, null);
        // Example: opaque red (alpha 255) is laid over the copy with alpha 127 after integer
        // halving.
        new Canvas(bitmap).drawColor(Color.argb(Color.alpha(color) / 2, Color.red(color), Color.green(color), Color.blue(color)));
        return bitmap;
    }
}
