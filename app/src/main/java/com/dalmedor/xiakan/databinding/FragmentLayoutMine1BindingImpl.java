/*
 * Connects a layout's view tree to the view fields of the parent binding. A static map pairs 21
 * view ids with slots 1 to 21, and mapBindings collects the matching views into a 22-slot array.
 * The private constructor casts each slot to its widget type and hands them to the parent
 * constructor in a fixed order. Rebinding only resets the dirty bits held under this object's
 * lock.
 */
package com.dalmedor.xiakan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalmedor.xiakan.R;

public class FragmentLayoutMine1BindingImpl extends FragmentLayoutMine1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes into the bindings array; each index from 1
        // to 21 appears once, and slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232330, 1);
        sViewsWithIds.put(2131231212, 2);
        sViewsWithIds.put(2131231188, 3);
        sViewsWithIds.put(2131232380, 4);
        sViewsWithIds.put(2131232320, 5);
        sViewsWithIds.put(2131231182, 6);
        sViewsWithIds.put(2131231222, 7);
        sViewsWithIds.put(2131232349, 8);
        sViewsWithIds.put(2131232074, 9);
        sViewsWithIds.put(2131231221, 10);
        sViewsWithIds.put(2131232440, 11);
        sViewsWithIds.put(2131232441, 12);
        sViewsWithIds.put(2131232381, 13);
        sViewsWithIds.put(2131230978, 14);
        sViewsWithIds.put(2131232488, 15);
        sViewsWithIds.put(2131232357, 16);
        sViewsWithIds.put(2131232501, 17);
        sViewsWithIds.put(2131232423, 18);
        // Worked case: the view with id R.id.tv lands in slot 19, which the constructor casts to
        // TextView and passes as the ninth view argument.
        sViewsWithIds.put(R.id.tv, 19);
        sViewsWithIds.put(2131232222, 20);
        sViewsWithIds.put(2131232492, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLayoutMine1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 22 must equal the largest slot index plus one; a new id mapped to slot 22
        // without raising this count would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentLayoutMine1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget in the layout or a ClassCastException is thrown here,
        // and a slot whose id is absent from the tree stays null and reaches the parent as null.
        // The argument order follows the parent constructor's parameters, not the slot numbers:
        // slot 14 is passed first and slot 1 eleventh.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (com.hjq.shape.view.ShapeImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (com.hjq.shape.view.ShapeTextView) bindings[12]
            , (com.hjq.shape.view.ShapeView) bindings[15]
            , (com.dalmedor.xiakan.widget.NoScrollViewPager) bindings[21]
            , (com.hjq.shape.view.ShapeView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root; setRootTag then records this
        // binding on root so DataBindingUtil.getBinding on that view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
