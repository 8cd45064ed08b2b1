/*
 * Shows launcher entries as desk_item cells with each app's label and icon, and forwards a tapped
 * entry to mItemClick. ActDesk builds it with a null binding component and a tap handler that
 * either launches the entry or returns it.
 */
package com.nordemex.office.ui.desk;

import android.content.pm.ResolveInfo;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v4.util.Consumer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soldavex.seani.comm.ui.IBaseRow;
import com.soldavex.seani.comm.ui.adapter.DataBoundListAdapter;
import com.nordemex.office.R;
import com.nordemex.office.databinding.DeskItemBinding;

public class AppListAdapter extends DataBoundListAdapter<ResolveInfo, DeskItemBinding> {


    private final DataBindingComponent dataBindingComponent;
    private final Consumer<ResolveInfo> mItemClick;
    public AppListAdapter(RecyclerView recyclerView, DataBindingComponent dataBindingComponent, Consumer<ResolveInfo> mItemClick) {
        super(recyclerView);
        this.dataBindingComponent = dataBindingComponent;
        this.mItemClick = mItemClick;
    }


    @Override
    protected DeskItemBinding createBinding(ViewGroup parent) {
        DeskItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.desk_item, parent, false, dataBindingComponent);
        // The null checks make a cell tapped before any bind, or an adapter built without a
        // handler, ignore the tap.
        binding.image.setOnClickListener(v -> {
            ResolveInfo item = binding.getData();
            if (item != null && mItemClick!=null) {
                mItemClick.accept(item);
            }
        });
        return binding;
    }

    @Override
    protected IBaseRow bind(DeskItemBinding binding, ResolveInfo item) {
        // The item must be stored here, because the click listener reads it back from the binding
        // rather than from an adapter position.
        binding.setData(item);
        // Label and icon are loaded through the package manager on every bind, on the calling
        // thread.
        binding.text.setText(item.loadLabel(binding.image.getContext().getPackageManager()));
        binding.image.setImageDrawable(item.activityInfo.loadIcon(binding.image.getContext().getPackageManager()));
        return null;
    }

    /**
     * Diffing uses activityInfo.packageName as AppAdapter does (a launcher query leaves
     * resolvePackageName unset). Items with equal values count as the same and unchanged.
     */
    @Override
    protected boolean areItemsTheSame(ResolveInfo oldItem, ResolveInfo item) {
        return oldItem.activityInfo.packageName.equals(item.activityInfo.packageName);
    }

    /**
     * Example: two launcher activities from one package compare equal here and in areItemsTheSame.
     */
    @Override
    protected boolean areContentsTheSame(ResolveInfo oldItem, ResolveInfo item) {
        return oldItem.activityInfo.packageName.equals(item.activityInfo.packageName);
    }


}
