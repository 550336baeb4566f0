/*
 * Connects the search screen layout to typed view references. mapBindings uses the static id table
 * to fill a 21-slot array from the root's view tree, and the private constructor casts those slots
 * into the parent's fields. The layout declares no variables or observed fields, so the only state
 * is mDirtyFlags. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.dalmedor.xiakan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSearchActivityBindingImpl extends LayoutSearchActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the array mapBindings returns. Slot 0 is
        // the root, read below as mboundView0, so the table runs from 1 to 20 and, with the root,
        // makes the 21 passed to mapBindings. A new view needs a new entry here, a larger count
        // and a new constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131232330, 1);
        sViewsWithIds.put(2131231176, 2);
        sViewsWithIds.put(2131230987, 3);
        sViewsWithIds.put(2131231210, 4);
        sViewsWithIds.put(2131231052, 5);
        sViewsWithIds.put(2131232332, 6);
        sViewsWithIds.put(2131232356, 7);
        sViewsWithIds.put(2131231132, 8);
        sViewsWithIds.put(2131231084, 9);
        sViewsWithIds.put(2131231109, 10);
        sViewsWithIds.put(2131232359, 11);
        sViewsWithIds.put(2131231115, 12);
        sViewsWithIds.put(2131231116, 13);
        sViewsWithIds.put(2131232138, 14);
        sViewsWithIds.put(2131232140, 15);
        sViewsWithIds.put(2131231146, 16);
        sViewsWithIds.put(2131232306, 17);
        sViewsWithIds.put(2131232307, 18);
        sViewsWithIds.put(2131231886, 19);
        sViewsWithIds.put(2131232148, 20);
    }
    // all bits set: every binding is pending until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;

    public LayoutSearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutSearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Arguments follow the parent constructor's
        // parameter order, not slot order: slot 3 comes first and slot 1 is seventeenth. A slot
        // whose view has another type fails its cast when the binding is built.
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, meaning rebind everything, and it replaces the all-ones
                // start value.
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
            // No expressions are bound, so clearing the flags is the whole pass, and
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
