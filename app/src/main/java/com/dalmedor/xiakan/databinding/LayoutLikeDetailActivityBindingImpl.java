/*
 * Builds the concrete binding for LayoutLikeDetailActivityBinding: one walk of the inflated tree
 * collects 22 views into an array by slot. Slots 1 to 21 go to the parent constructor in field
 * order, and slot 0, the root ConstraintLayout, is kept here. No variables are bound and no fields
 * are observed. The dirty-flag cycle therefore runs (invalidateAll sets a bit, requestRebind
 * schedules, executeBindings clears) but updates no view.
 */
package com.dalmedor.xiakan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalmedor.xiakan.R;

public class LayoutLikeDetailActivityBindingImpl extends LayoutLikeDetailActivityBinding {

    /**
     * Null because the layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231089, 1);
        sViewsWithIds.put(2131232071, 2);
        sViewsWithIds.put(2131232218, 3);
        sViewsWithIds.put(2131232070, 4);
        sViewsWithIds.put(2131232151, 5);
        sViewsWithIds.put(2131232411, 6);
        sViewsWithIds.put(2131232334, 7);
        sViewsWithIds.put(2131231209, 8);
        sViewsWithIds.put(2131230949, 9);
        sViewsWithIds.put(2131232260, 10);
        sViewsWithIds.put(2131232505, 11);
        sViewsWithIds.put(2131232080, 12);
        sViewsWithIds.put(2131230885, 13);
        sViewsWithIds.put(2131230861, 14);
        sViewsWithIds.put(2131230956, 15);
        // Example: the view with id R.id.bottom lands in slot 16, which the constructor passes as
        // the parent's bottom field.
        sViewsWithIds.put(R.id.bottom, 16);
        sViewsWithIds.put(2131231880, 17);
        sViewsWithIds.put(2131231126, 18);
        sViewsWithIds.put(2131232419, 19);
        sViewsWithIds.put(2131231130, 20);
        sViewsWithIds.put(2131232404, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutLikeDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: 21 mapped slots plus the root at 0. A size not larger than the
        // highest slot index would leave no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LayoutLikeDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are positional. For example, bindings[14] becomes awaitReceive and bindings[1]
        // becomes frmContainer. The 0 matches onFieldChange, which tracks nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (pl.droidsonroids.gif.GifImageView) bindings[12]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[5]
            , (com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView) bindings[3]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ProgressBar) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag the lookup used on the root. setRootTag then stores this binding
        // on the root, so a later bind on the same view returns this instance instead of building
        // another.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables that need flags of their
                // own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // concurrent pass is not missed.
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
        // With no observable fields registered, no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, since there are no expressions to evaluate against the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
