/*
 * Builds the recommendation-view binding from a view that is already inflated. mapBindings fills a
 * 23-slot array: slot 0 is the root ConstraintLayout and slots 1 to 22 come from the sViewsWithIds
 * table. The private constructor casts those slots into the superclass's 22 view parameters,
 * clears the root tag, registers itself as the root's tag and marks itself dirty. No variables or
 * observed fields exist, so a binding pass only resets mDirtyFlags.
 */
package com.dalmedor.xiakan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutReccommendViewBindingImpl extends LayoutReccommendViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key maps to a distinct slot from 1 to 22. The slot numbers, not the order of the
        // entries, decide which superclass parameter receives each view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231183, 1);
        sViewsWithIds.put(2131232493, 2);
        sViewsWithIds.put(2131231205, 3);
        sViewsWithIds.put(2131232073, 4);
        sViewsWithIds.put(2131231173, 5);
        sViewsWithIds.put(2131231174, 6);
        sViewsWithIds.put(2131231175, 7);
        sViewsWithIds.put(2131232409, 8);
        sViewsWithIds.put(2131232413, 9);
        sViewsWithIds.put(2131232343, 10);
        sViewsWithIds.put(2131232419, 11);
        sViewsWithIds.put(2131232416, 12);
        sViewsWithIds.put(2131231889, 13);
        sViewsWithIds.put(2131231137, 14);
        sViewsWithIds.put(2131232365, 15);
        sViewsWithIds.put(2131231896, 16);
        sViewsWithIds.put(2131231148, 17);
        sViewsWithIds.put(2131232443, 18);
        sViewsWithIds.put(2131231893, 19);
        sViewsWithIds.put(2131231144, 20);
        sViewsWithIds.put(2131232405, 21);
        sViewsWithIds.put(2131231881, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

    public LayoutReccommendViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 23 is the 22 table slots plus slot 0 for the root. A new table entry with slot
        // 23 would need this number raised to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutReccommendViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, the first
        // view parameter, imgLike, takes slot 14, and the last, viewPlay, takes slot 2. A wrong
        // slot here fails with a ClassCastException only when the types differ, and otherwise
        // silently wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[2]
            );
        // Slot 0 always holds the root passed to mapBindings, which is why no table entry uses
        // slot 0.
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        // This sets mDirtyFlags to 1, so the binding stays pending until executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The instance lock makes this read see the latest value written by invalidateAll or
     * executeBindings.
     */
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
        // This reports success for any id but keeps no value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change notification never triggers a rebind.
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
