/*
 * Concrete binding for the recommended feed layout that locates its views once and never binds
 * data. The public constructor has mapBindings walk root and fill a 12-slot array, with slot 0 for
 * the root and slots 1 to 11 for the ids in sViewsWithIds. The private constructor then casts each
 * slot into the parent's fields. The mDirtyFlags field, guarded by synchronized(this), is set by
 * invalidateAll and cleared by executeBindings, and that is the whole rebind cycle.
 */
package com.dalmedor.xiakan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the recommended feed layout; no variables, so a rebind only resets the dirty flag.
 */
public class FragmentLayoutRecommendBindingImpl extends FragmentLayoutRecommendBinding  {

    /**
     * With no included layouts, mapBindings looks only at views declared in this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The slots must match the indices cast
     * in the private constructor: the id put with 1 ends up in awaitReceive, and the one put with
     * 11 ends up in watchAdProgressBar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131230861, 1);
        sViewsWithIds.put(2131230949, 2);
        sViewsWithIds.put(2131231089, 3);
        sViewsWithIds.put(2131231209, 4);
        sViewsWithIds.put(2131232070, 5);
        sViewsWithIds.put(2131232071, 6);
        sViewsWithIds.put(2131232151, 7);
        sViewsWithIds.put(2131232218, 8);
        sViewsWithIds.put(2131232334, 9);
        sViewsWithIds.put(2131232411, 10);
        sViewsWithIds.put(2131232505, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLayoutRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slot 0 for the root plus the 11 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLayoutRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 here means no observable fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[7]
            , (com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag links root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, as the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores variableId and variable and reports success for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, as there are no expressions to evaluate. Afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll then replaces that with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
