/*
 * Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served): the fragment's part.
 * Gives _mActivity and a lazy init called the first time the fragment is visible.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;
    private boolean lazyInitDone;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) dispatchLazyInit();
    }

    private void dispatchLazyInit() {
        if (lazyInitDone || isHidden() || getView() == null) return;
        Fragment parent = getParentFragment();
        if (parent != null && parent.isHidden()) return;
        lazyInitDone = true;
        // savedInstanceState is always null in this stub, unlike Fragmentation, which passes the
        // fragment's saved state to onLazyInitView.
        onLazyInitView(null);
    }

    /** Called once, when the fragment is first visible to the user. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }
}
