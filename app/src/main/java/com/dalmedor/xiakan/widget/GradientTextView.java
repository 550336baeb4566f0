/*
 * Paints its text with a linear gradient from startColor to endColor, running diagonally from the
 * view's top-left corner to its bottom-right corner.
 */
package com.dalmedor.xiakan.widget;

import android.annotation.SuppressLint;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientTextView extends AppCompatTextView {
    public int startColor;
    public int endColor;

    @SuppressLint("DrawAllocation")
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The shader spans the view's current size, so it is rebuilt only when layout changes the
        // bounds; colors set later show only after the next such change.
        if (changed) {
            Shader shader = new LinearGradient(0, 0, getWidth(), getHeight(),startColor,endColor, Shader.TileMode.CLAMP);
            getPaint().setShader(shader);
        }
    }

    protected GradientTextView() {
        super(null);
    }
}
