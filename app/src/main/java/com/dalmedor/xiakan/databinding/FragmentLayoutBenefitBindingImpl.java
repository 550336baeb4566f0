/*
 * Connects an inflated fragment view tree to the thirty view fields of its superclass; there are
 * no data variables to bind. The public constructor has mapBindings walk the tree into a 31-slot
 * array placed by sViewsWithIds. The private constructor then casts the slots into the superclass
 * fields and keeps slot 0 as the root. mDirtyFlags marks a pending rebind and is read and written
 * while synchronized on this: invalidateAll sets it and executeBindings clears it.
 */
package com.dalmedor.xiakan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dalmedor.xiakan.R;

public class FragmentLayoutBenefitBindingImpl extends FragmentLayoutBenefitBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null and only the id table below
     * decides where views land.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
     * values here run from 1 to 30 without repeats.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231990, 1);
        sViewsWithIds.put(2131232419, 2);
        sViewsWithIds.put(2131230982, 3);
        sViewsWithIds.put(2131232432, 4);
        sViewsWithIds.put(2131231178, 5);
        sViewsWithIds.put(2131232361, 6);
        sViewsWithIds.put(2131232362, 7);
        sViewsWithIds.put(2131232396, 8);
        sViewsWithIds.put(2131232397, 9);
        sViewsWithIds.put(2131232395, 10);
        sViewsWithIds.put(2131232347, 11);
        sViewsWithIds.put(2131230988, 12);
        sViewsWithIds.put(2131232407, 13);
        sViewsWithIds.put(2131232382, 14);
        sViewsWithIds.put(2131232344, 15);
        sViewsWithIds.put(2131232398, 16);
        sViewsWithIds.put(2131232406, 17);
        sViewsWithIds.put(2131232064, 18);
        sViewsWithIds.put(2131232065, 19);
        // This view lands in slot 20, which the private constructor casts to RelativeLayout and
        // passes as the first view argument.
        sViewsWithIds.put(R.id.constraint, 20);
        sViewsWithIds.put(2131231207, 21);
        sViewsWithIds.put(2131232411, 22);
        sViewsWithIds.put(2131232150, 23);
        sViewsWithIds.put(2131231183, 24);
        sViewsWithIds.put(2131232339, 25);
        sViewsWithIds.put(2131232363, 26);
        sViewsWithIds.put(2131232482, 27);
        sViewsWithIds.put(2131231208, 28);
        sViewsWithIds.put(2131232377, 29);
        sViewsWithIds.put(2131232431, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentLayoutBenefitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 31 is the highest slot, 30, plus one; an entry added to sViewsWithIds with a
        // higher slot needs this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentLayoutBenefitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange returns false. The casts must follow the superclass constructor's
        // parameter order; a slot holding a view of another type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            , (com.hjq.shape.view.ShapeTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[30]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (com.hjq.shape.view.ShapeView) bindings[27]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the marker that mapBindings read; setRootTag then stores
        // this binding on the root so later lookups of that view return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the first pending rebind; until executeBindings runs, hasPendingBindings reports
        // true.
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
        // There are no expressions to apply, so a rebind only clears the flags under the same lock
        // that invalidateAll uses, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
