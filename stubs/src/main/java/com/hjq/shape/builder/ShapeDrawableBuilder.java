/*
 * Stand-in for ShapeView (com.github.getActivity:ShapeView, not served): builds a view's
 * background from a solid colour or gradient and a stroke. Only the members the app calls.
 */
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {

    private final View view;
    private int solidColor;
    private int[] solidGradientColors;
    private int strokeColor;
    private int[] strokeGradientColors;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        solidGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int... colors) {
        solidGradientColors = colors;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        strokeGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setStrokeGradientColors(int... colors) {
        strokeGradientColors = colors;
        return this;
    }

    private GradientDrawable buildBackgroundDrawable() {
        // No corner radius or shape type is applied here, unlike ShapeView, which has setters for
        // both.
        GradientDrawable drawable = new GradientDrawable();
        if (solidGradientColors != null && solidGradientColors.length > 1) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(solidGradientColors);
        } else if (solidGradientColors != null && solidGradientColors.length == 1) {
            drawable.setColor(solidGradientColors[0]);
        } else {
            drawable.setColor(solidColor);
        }
        // A plain GradientDrawable strokes in one colour: a gradient stroke uses its first colour.
        int stroke = strokeGradientColors != null && strokeGradientColors.length > 0
            ? strokeGradientColors[0] : strokeColor;
        if (stroke != 0) {
            float density = view.getResources().getDisplayMetrics().density;
            // The stroke width is fixed at about 1dp here, while ShapeView takes it from its
            // stroke-width setting.
            drawable.setStroke(Math.max(1, Math.round(density)), stroke);
        }
        return drawable;
    }

    public void intoBackground() {
        view.setBackground(buildBackgroundDrawable());
    }
}
