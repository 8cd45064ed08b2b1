/*
 * Same binding and matching rules as DevListAdapter, but rows are inflated from the dev_moreitem
 * layout. FragDev uses this adapter for its four-column grid mode. A device's identity is its
 * ROZ_ID plus SBZ_CODE, and its shown content is its SBZ_NAME plus SBZ_STATE, each compared
 * null-safely with Objects.equals.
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
import com.nordemex.office.databinding.DevMoreitemBinding;
import com.nordemex.office.sjcl.ly.sj.DevEntity;

import java.util.Objects;

public class DevMoreListAdapter extends DataBoundListAdapter<DevEntity, DevMoreitemBinding> {

    private final DataBindingComponent dataBindingComponent;
    private final FragDev mFragDev;

    public DevMoreListAdapter(RecyclerView recyclerView, DataBindingComponent dataBindingComponent, FragDev mFragDev) {
        super(recyclerView);
        this.dataBindingComponent = dataBindingComponent;
        this.mFragDev = mFragDev;
    }

    @Override
    protected DevMoreitemBinding createBinding(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.dev_moreitem, parent, false, dataBindingComponent);
    }

    @Override
    protected IBaseRow bind(DevMoreitemBinding binding, DevEntity item) {
        // DevRow accepts this binding class as well as DevItemBinding, so both adapters share the
        // same row logic.
        return DevRow.create(binding, item, mFragDev).show();
    }

    @Override
    protected boolean areItemsTheSame(DevEntity oldItem, DevEntity newItem) {
        return Objects.equals(oldItem.ROZ_ID, newItem.ROZ_ID)
                && Objects.equals(oldItem.SBZ_CODE, newItem.SBZ_CODE);
    }

    @Override
    protected boolean areContentsTheSame(DevEntity oldItem, DevEntity newItem) {
        // Differences in any other field, including SBZ_TYPE, count as unchanged content.
        return Objects.equals(oldItem.SBZ_NAME, newItem.SBZ_NAME)
                && Objects.equals(oldItem.SBZ_STATE, newItem.SBZ_STATE);
    }
}
