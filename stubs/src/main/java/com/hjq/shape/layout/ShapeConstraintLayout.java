/*
 * Stand-in for ShapeView's ShapeConstraintLayout (com.github.getActivity:ShapeView, not served):
 * a ConstraintLayout; the shape attributes of the layouts are left to their plain background.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ShapeConstraintLayout extends ConstraintLayout {

    public ShapeConstraintLayout(Context context) {
        super(context);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
