/*
 * Concrete binding for the category card. mapBindings fills a nine-slot array from root, and the
 * private constructor casts each slot into the parent's fields. Slot 0 goes straight to the public
 * card field rather than a private root field. The rebind cycle only sets and clears mDirtyFlags
 * under synchronized(this).
 */
package com.dalmedor.xiakan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout_category_normal_view; the root is the card (shapConstraint) and the layout
 * declares no variables.
 */
public class LayoutCategoryNormalViewBindingImpl extends LayoutCategoryNormalViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot values are the indices the private constructor reads: 1 fills ivCover, 2 imgReccomend,
     * 3 tvSum, 4 tvTitle, 5 flexboxLayout, 6 tvFollwoCount, 7 tvContent and 8 imgAdd.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231183, 1);
        sViewsWithIds.put(2131231141, 2);
        sViewsWithIds.put(2131232412, 3);
        sViewsWithIds.put(2131232419, 4);
        sViewsWithIds.put(2131231081, 5);
        sViewsWithIds.put(2131232353, 6);
        sViewsWithIds.put(2131232342, 7);
        sViewsWithIds.put(2131231129, 8);
    }

    public LayoutCategoryNormalViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutCategoryNormalViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Here the root is the public card field, so its tag is cleared before setRootTag links
        // root to this binding.
        this.shapConstraint.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit and requests a rebind.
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
        // No variables exist, yet every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the card dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This is the whole rebind: clearing the flags so that hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
