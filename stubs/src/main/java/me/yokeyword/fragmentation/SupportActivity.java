/*
 * Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served): the host activity's part.
 * Only the members the app calls: several root fragments in one container, one shown at a time.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SupportActivity extends AppCompatActivity {

    /** Adds every fragment to the container (or finds it again after a restore); shows the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment fragment = toFragments[i];
            String tag = fragment.getClass().getName();
            if (fm.findFragmentByTag(tag) == null) {
                ft.add(containerId, fragment, tag);
            }
            if (i == showPosition) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
        ft.commitNowAllowingStateLoss();
    }

    /** Shows the given fragment and hides every other fragment of this activity. */
    public void showHideFragment(SupportFragment showFragment) {
        if (showFragment == null) return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != showFragment && !fragment.isHidden()) {
                ft.hide(fragment);
            }
        }
        ft.show(showFragment).commitNowAllowingStateLoss();
    }
}
