/*
 * Builds the info layer's binding: mapBindings fills a twelve-slot array from the id table, the
 * constructor casts slots 1 to 11 into the base class's fields in order and keeps slot 0 as the
 * root, then invalidateAll requests a first pass. The dirty long is the only state; invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it, all under the instance lock.
 */
package com.dalmedor.xiakan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the feed page info layer; no variables, so a rebind only resets the dirty flag.
 */
public class PlayerVideoInfoLayerBindingImpl extends PlayerVideoInfoLayerBinding  {

    /**
     * No included sub-layouts, so there are no include slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots here are numbered for this binding alone; several of these ids also appear in the
        // episode layer's table but under other slot numbers, so entries cannot be copied between
        // the two tables unchanged.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231137, 1);
        sViewsWithIds.put(2131231144, 2);
        sViewsWithIds.put(2131231148, 3);
        sViewsWithIds.put(2131231889, 4);
        sViewsWithIds.put(2131231893, 5);
        sViewsWithIds.put(2131231896, 6);
        sViewsWithIds.put(2131232343, 7);
        sViewsWithIds.put(2131232365, 8);
        sViewsWithIds.put(2131232405, 9);
        sViewsWithIds.put(2131232419, 10);
        sViewsWithIds.put(2131232443, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlayerVideoInfoLayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 11 mapped views plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PlayerVideoInfoLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; a cast that does not match the view at its slot throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's leftover tag, then setRootTag stores this binding on the root so it
        // can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding with a pending first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x1; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero from construction or invalidateAll until executeBindings zeroes it.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, zeroing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll overwrites it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
