/*
 * Shows DevEntity items in a RecyclerView using the dev_item layout. Each row's text, icon and
 * clicks are handed to a DevRow tied to the owning FragDev. A device's identity is its ROZ_ID plus
 * SBZ_CODE, and the row's shown content is its SBZ_NAME plus SBZ_STATE.
 */
package com.nordemex.office.ui.dev;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soldavex.seani.comm.ui.IBaseRow;
import com.soldavex.seani.comm.ui.adapter.DataBoundListAdapter;
import com.nordemex.office.R;
import com.nordemex.office.databinding.DevItemBinding;
import com.nordemex.office.sjcl.ly.sj.DevEntity;

import java.util.Objects;

public class DevListAdapter extends DataBoundListAdapter<DevEntity, DevItemBinding> {

    private final DataBindingComponent dataBindingComponent;
    private final FragDev mFragDev;

    public DevListAdapter(RecyclerView recyclerView, DataBindingComponent dataBindingComponent, FragDev mFragDev) {
        super(recyclerView);
        this.dataBindingComponent = dataBindingComponent;
        this.mFragDev = mFragDev;
    }

    @Override
    protected DevItemBinding createBinding(ViewGroup parent) {
        // The view is not attached to its parent here, because the RecyclerView attaches item
        // views itself.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.dev_item, parent, false, dataBindingComponent);
    }

    @Override
    protected IBaseRow bind(DevItemBinding binding, DevEntity item) {
        // show() fills the row and returns the row itself, which is what the base adapter expects
        // as an IBaseRow.
        return DevRow.create(binding, item, mFragDev).show();
    }

    @Override
    protected boolean areItemsTheSame(DevEntity oldItem, DevEntity newItem) {
        // Both ids must match, since one of them alone does not identify a device.
        return Objects.equals(oldItem.ROZ_ID, newItem.ROZ_ID)
                && Objects.equals(oldItem.SBZ_CODE, newItem.SBZ_CODE);
    }

    @Override
    protected boolean areContentsTheSame(DevEntity oldItem, DevEntity newItem) {
        // A change only in other fields, such as SBZ_TYPE, counts as unchanged content.
        return Objects.equals(oldItem.SBZ_NAME, newItem.SBZ_NAME)
                && Objects.equals(oldItem.SBZ_STATE, newItem.SBZ_STATE);
    }
}
