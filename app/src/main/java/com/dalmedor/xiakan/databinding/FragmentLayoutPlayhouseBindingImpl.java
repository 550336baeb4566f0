/*
 * Gathers a four-view layout plus its root into the parent binding. sViewsWithIds sends four ids
 * to slots 1 to 4, and mapBindings fills a five-slot array from the root view. The private
 * constructor casts the slots and passes them on, after which the dirty bits, guarded by this
 * object's lock, drive the pending-binding checks.
 */
package com.dalmedor.xiakan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_layout_playhouse; the layout declares no variables, so binding only clears
 * the dirty state.
 */
public class FragmentLayoutPlayhouseBindingImpl extends FragmentLayoutPlayhouseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order differs from argument order: slot 1 becomes tabLayout, slots 2 and 3 the two
        // ImageViews, and slot 4 viewPager.
        sViewsWithIds.put(2131232222, 1);
        sViewsWithIds.put(2131231128, 2);
        sViewsWithIds.put(2131231143, 3);
        sViewsWithIds.put(2131232483, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLayoutPlayhouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLayoutPlayhouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another type at a mapped id makes the cast throw ClassCastException, and an id
        // missing from the tree leaves its slot null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Reports true from construction until executeBindings runs, because invalidateAll leaves
        // 0x1 in the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; any id and value, including null, yield true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
