/*
 * Carries a support-library fragment as the data binding component for layouts that are bound on
 * that fragment's behalf.
 */
package com.soldavex.seani.comm.ui.binding;

import android.databinding.DataBindingComponent;
import android.support.v4.app.Fragment;

/**
 * The binding component of a fragment's layouts.
 */
public class FragmentDataBindingComponent implements DataBindingComponent {
    private final Fragment mFragment;

    public FragmentDataBindingComponent(Fragment fragment) {
        mFragment = fragment;
    }

}
