/*
 * Base for dialogs that show the list_dialog layout through a ListDialogBinding, with the
 * ViewModel type left to subclasses.
 */
package com.soldavex.seani.comm.ui.dialog;

import android.arch.lifecycle.ViewModel;

import com.soldavex.seani.haicycle.R;
import com.soldavex.seani.haicycle.databinding.ListDialogBinding;

/**
 * 显示一个RecycledView的Dialog
 */
public abstract class ListDialog<T extends ViewModel> extends ViewModelDialog<ListDialogBinding, T> {
    public ListDialog() {
        super(R.layout.list_dialog);
    }
}
