/*
 * Binds a dialog layout's views without any data variables: the public constructor has mapBindings
 * collect the root and six id-mapped views into an array, and the private constructor casts them
 * by slot into the superclass. A single dirty-flag long drives invalidateAll, hasPendingBindings
 * and executeBindings, and a rebind only clears it because no expression writes to a view.
 */
package com.dalmedor.xiakan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * pop 开宝箱
 */

public class DialogOpenBoxBindingImpl extends DialogOpenBoxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slots 1 to 6 are used and
        // slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232150, 1);
        sViewsWithIds.put(2131232419, 2);
        sViewsWithIds.put(2131232383, 3);
        sViewsWithIds.put(2131232379, 4);
        sViewsWithIds.put(2131231216, 5);
        sViewsWithIds.put(2131232336, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogOpenBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root ConstraintLayout at index 0 plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogOpenBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is tracked. The casts pick views by slot, so slot
        // 5 becomes the first view argument, an ImageView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ShapeConstraintLayout) bindings[1]
            , (ShapeTextView) bindings[6]
            , (ShapeTextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough since no variable exists; any nonzero value counts as pending.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag only; no view is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
