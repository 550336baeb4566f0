/*
 * Fills the abstract binding's seven view fields from one pass over the inflated tree: mapBindings
 * places the root and seven id-mapped views into an eight-slot array. The private constructor then
 * casts each slot to the type the superclass constructor expects. No variables or observables
 * exist, so the dirty flag only records that a rebind is pending, and executeBindings just resets
 * it.
 */
package com.dalmedor.xiakan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obririo.libbase.widget.RoundedImageView;
import com.dalmedor.xiakan.R;

/**
 * pop 选集
 */

public class DialogSlidingBottomSheetBindingImpl extends DialogSlidingBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers decide which field gets each view. Slot 7, keyed by R.id.recyclerview,
        // becomes recyclerview, slot 6 the tab layout and slot 1 the cover image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231183, 1);
        sViewsWithIds.put(2131232419, 2);
        sViewsWithIds.put(2131232427, 3);
        sViewsWithIds.put(2131232410, 4);
        sViewsWithIds.put(2131232352, 5);
        sViewsWithIds.put(2131232222, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogSlidingBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 for the root ConstraintLayout, 1 to 7 for the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSlidingBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order, so the slots are read as 1,
        // 7, 6, 5, 4, 2, 3.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (RecyclerView) bindings[7]
            , (SegmentTabLayout) bindings[6]
            , (ShapeTextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used the layout tags to locate views.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind through requestRebind.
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
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a rebind consists only of resetting the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
