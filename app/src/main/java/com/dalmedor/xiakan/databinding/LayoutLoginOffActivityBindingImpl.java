/*
 * Builds the concrete binding for LayoutLoginOffActivityBinding: one walk of the inflated tree
 * fills an 18-slot array. Slots 1 to 17 are passed to the parent constructor, and slot 0, the root
 * FrameLayout, is kept privately. No variables are bound and no fields are observed.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a dirty bit.
 */
package com.dalmedor.xiakan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutLoginOffActivityBindingImpl extends LayoutLoginOffActivityBinding {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to an array slot, with slot 0 reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 are filled from ids mostly in ascending order, while slots 10 and 11 use
        // ids between those of slots 1 and 2. Slot order is therefore not id order.
        sViewsWithIds.put(2131232303, 1);
        sViewsWithIds.put(2131232306, 2);
        sViewsWithIds.put(2131232307, 3);
        sViewsWithIds.put(2131232308, 4);
        sViewsWithIds.put(2131232309, 5);
        sViewsWithIds.put(2131232310, 6);
        sViewsWithIds.put(2131232311, 7);
        sViewsWithIds.put(2131232312, 8);
        sViewsWithIds.put(2131232313, 9);
        sViewsWithIds.put(2131232304, 10);
        sViewsWithIds.put(2131232305, 11);
        sViewsWithIds.put(2131231156, 12);
        sViewsWithIds.put(2131232393, 13);
        sViewsWithIds.put(2131230910, 14);
        sViewsWithIds.put(2131231894, 15);
        sViewsWithIds.put(2131230918, 16);
        sViewsWithIds.put(2131231064, 17);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutLoginOffActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: 17 mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutLoginOffActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional casts. For example, bindings[14] becomes btnLoginOff, bindings[1] tv1,
        // bindings[10] tv10 and bindings[13] tvPro. A swapped cast type throws at construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // The root is cast to FrameLayout, so the layout's top-level view must be one. Its marker
        // tag is cleared before setRootTag attaches this binding to the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for "everything", since there are no variables to flag one
                // by one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Checked under the lock that guards every write to the flags.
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
        // Returns false because the 0 passed as local field count means nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to apply to the views, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
