package com.soldavex.seani.comm.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Hands a back press down the fragment tree: the topmost visible child that handles it wins,
 * otherwise the child back stack is popped.
 */
class BackHandlerHelper {

    /**
     * True when a child of the fragment took the back press.
     */
    static boolean handleBackOwn(Fragment fragment) {
        return handleBack(fragment.getChildFragmentManager());
    }

    static boolean handleBack(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (child instanceof IFrag && child.isVisible() && ((IFrag) child).onBackPressed()) {
                return true;
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
