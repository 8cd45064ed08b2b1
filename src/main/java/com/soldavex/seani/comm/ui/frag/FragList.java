/*
 * Base for fragments that show the frag_list layout through a FragListBinding, with the ViewModel
 * type left to subclasses.
 */
package com.soldavex.seani.comm.ui.frag;

import android.arch.lifecycle.ViewModel;

import com.soldavex.seani.haicycle.R;
import com.soldavex.seani.haicycle.databinding.FragListBinding;

/**
 * 显示一个Recycled的fragment
 */
public abstract class FragList<T extends ViewModel> extends ViewModelFrag<FragListBinding, T> {
    public FragList() {
        super(R.layout.frag_list);
    }
}
