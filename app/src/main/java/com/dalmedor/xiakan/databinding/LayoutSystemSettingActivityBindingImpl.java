/*
 * Binds the system-settings layout to its view references. mapBindings fills a 16-slot array from
 * the root's view tree using the id table, and the private constructor casts the slots into the
 * parent's 15 fields in parameter order. There are no variables or observed fields, so the
 * dirty-flag word is the only state. invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.dalmedor.xiakan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSystemSettingActivityBindingImpl extends LayoutSystemSettingActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 to 15. Slot 0 is the root (mboundView0), which gives the 16
        // passed to mapBindings. Slots 9 and 10 use the same ids the settings layout's table maps,
        // and each table is applied only to its own layout's tree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131230985, 1);
        sViewsWithIds.put(2131230913, 2);
        sViewsWithIds.put(2131230983, 3);
        sViewsWithIds.put(2131230903, 4);
        sViewsWithIds.put(2131230984, 5);
        sViewsWithIds.put(2131230904, 6);
        sViewsWithIds.put(2131230990, 7);
        sViewsWithIds.put(2131232438, 8);
        sViewsWithIds.put(2131230981, 9);
        sViewsWithIds.put(2131232331, 10);
        sViewsWithIds.put(2131230986, 11);
        sViewsWithIds.put(2131232370, 12);
        sViewsWithIds.put(2131232371, 13);
        sViewsWithIds.put(2131232333, 14);
        sViewsWithIds.put(2131232372, 15);
    }
    // all bits set: every binding is pending until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSystemSettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutSystemSettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order differs from slot order: btnAd takes slot 4, btnAuto slot 6 and
        // btnPersonal slot 2. Several arguments share a type, so a misplaced slot still compiles
        // and wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that the first rebind is requested only once every field is set.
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
            // No expressions are bound, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
