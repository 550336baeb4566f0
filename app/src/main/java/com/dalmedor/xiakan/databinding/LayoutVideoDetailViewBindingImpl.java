/*
 * Wraps an inflated layout of twenty-five id'd views plus a root, and hands those views to the
 * base class, which keeps them as public fields. The constructor runs mapBindings with the static
 * id-to-slot table, casts slots 1 to 25 in order into the superclass constructor, keeps slot 0 as
 * the root and then marks the binding dirty. The only state is one long of flags, shared by
 * invalidateAll, hasPendingBindings and executeBindings and read or written only under the
 * instance lock.
 */
package com.dalmedor.xiakan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the episode layer of the drama detail screen; no variables, so a rebind only resets
 * the dirty flag.
 */
public class LayoutVideoDetailViewBindingImpl extends LayoutVideoDetailViewBinding  {

    /**
     * No included sub-layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put ties an id to the array slot where mapBindings stores the matching view,
        // numbered 1 to 25 with slot 0 kept for the root; the constructor's casts depend on this
        // numbering, so renumbering an entry means moving its cast too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231090, 1);
        sViewsWithIds.put(2131231137, 2);
        sViewsWithIds.put(2131231144, 3);
        sViewsWithIds.put(2131231148, 4);
        sViewsWithIds.put(2131231173, 5);
        sViewsWithIds.put(2131231174, 6);
        sViewsWithIds.put(2131231175, 7);
        sViewsWithIds.put(2131231183, 8);
        sViewsWithIds.put(2131231205, 9);
        sViewsWithIds.put(2131231881, 10);
        sViewsWithIds.put(2131231888, 11);
        sViewsWithIds.put(2131231889, 12);
        sViewsWithIds.put(2131231893, 13);
        sViewsWithIds.put(2131231896, 14);
        sViewsWithIds.put(2131232073, 15);
        sViewsWithIds.put(2131232321, 16);
        sViewsWithIds.put(2131232343, 17);
        sViewsWithIds.put(2131232365, 18);
        sViewsWithIds.put(2131232405, 19);
        sViewsWithIds.put(2131232409, 20);
        sViewsWithIds.put(2131232419, 21);
        sViewsWithIds.put(2131232430, 22);
        sViewsWithIds.put(2131232443, 23);
        sViewsWithIds.put(2131232493, 24);
        sViewsWithIds.put(2131232504, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutVideoDetailViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array length: the 25 mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private LayoutVideoDetailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases; a cast that does not match the view stored at its slot throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[24]
            , (com.dalmedor.xiakan.mvvm.view.videolayout.VideoSeekBar) bindings[25]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root after mapping, then setRootTag records this binding on
        // the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding with a pending first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit 0x1; any nonzero value
                // is enough for hasPendingBindings to report true.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the base class schedules the pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction or invalidateAll until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true comes back for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass only zeroes the flags, which turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll overwrites it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
