/*
 * Draws the typed text over a copy of the picture. process reads the text field each time it runs,
 * so save reruns it to pick up the current text before writing.
 */
package com.ralbebex.nakud;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.ralbebex.nakud.advertise.ToastUtil;

/** 图片加水印: the typed text drawn at the lower right when OK is pressed. */
public class PictureWaterActivity extends BasePictureActivity {
    /**
     * Added below the images after super.onCreate; read on every process call.
     */
    private EditText text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new EditText(this);
        text.setHint("请输入水印文字");
        root.addView(text);
    }

    @Override
    protected String getToolName() {
        return "图片加水印";
    }

    @Override
    protected Bitmap process(Bitmap picture) {
        Bitmap bitmap = draw(picture, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        // The size scales with width: width 1200 gives 100 and a margin of 50, so the text ends 50
        // px from the right edge with its baseline 50 px above the bottom. Narrow pictures keep
        // size 12.
        paint.setTextSize(Math.max(12, bitmap.getWidth() / 12f));
        paint.setTextAlign(Paint.Align.RIGHT);
        float margin = paint.getTextSize() / 2;
        new Canvas(bitmap).drawText(text.getText().toString(), bitmap.getWidth() - margin, bitmap.getHeight() - margin, paint);
        return bitmap;
    }

    @Override
    protected void save() {
        // Empty text stops the save before anything is drawn or written.
        if (TextUtils.isEmpty(text.getText())) {
            ToastUtil.show(this, "请输入水印文字");
            return;
        }
        // With no picture, super.save finds result null and shows its prompt.
        if (original != null) {
            showResult();
        }
        super.save();
    }
}
