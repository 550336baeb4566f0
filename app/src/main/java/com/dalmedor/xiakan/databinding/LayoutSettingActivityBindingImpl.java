/*
 * Binds the settings screen layout to its typed view references. mapBindings fills a 9-slot array
 * from the root's view tree using the id table below, and the private constructor casts those
 * slots into the parent's fields. With no variables or observed fields, a dirty-flag word is the
 * only state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.dalmedor.xiakan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSettingActivityBindingImpl extends LayoutSettingActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to array slots. Slot 0 is the root (mboundView0), so the 8 entries plus
        // the root make the 9 passed to mapBindings.
        sViewsWithIds.put(2131230981, 1);
        sViewsWithIds.put(2131232331, 2);
        sViewsWithIds.put(2131230980, 3);
        sViewsWithIds.put(2131232319, 4);
        sViewsWithIds.put(2131232489, 5);
        sViewsWithIds.put(2131232369, 6);
        sViewsWithIds.put(2131232490, 7);
        sViewsWithIds.put(2131232345, 8);
    }
    // all bits set: every binding is pending until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutSettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: constraintAboutUs takes
        // slot 3 and constraintClearCache takes slot 1. A wrong slot or type fails the cast at
        // construction.
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here to mean rebind everything.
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
            // No expressions are bound, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
}
