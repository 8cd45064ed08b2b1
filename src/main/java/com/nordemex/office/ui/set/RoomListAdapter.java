/*
 * Binds room entities to room_item rows and reports the tapped room to a callback. Rows are
 * matched across list updates by ROO_CODE and redrawn only when ROO_NAME changes.
 */
package com.nordemex.office.ui.set;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soldavex.seani.comm.ui.IBaseRow;
import com.soldavex.seani.comm.ui.adapter.DataBoundListAdapter;
import com.nordemex.office.R;
import com.nordemex.office.databinding.RoomItemBinding;
import com.nordemex.office.sjcl.ly.sj.RoomEntity;

import java.util.Objects;

public class RoomListAdapter extends DataBoundListAdapter<RoomEntity, RoomItemBinding> {

    private final DataBindingComponent dataBindingComponent;
    private final RepoClickCallback repoClickCallback;

    public RoomListAdapter(RecyclerView rvList,
            DataBindingComponent dataBindingComponent,
            RepoClickCallback repoClickCallback) {
        super(rvList);
        this.dataBindingComponent = dataBindingComponent;
        this.repoClickCallback = repoClickCallback;
    }

    @Override
    protected RoomItemBinding createBinding(ViewGroup parent) {
        RoomItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item,
                        parent, false, dataBindingComponent);
        // The listener is attached once per created row and reads the bound room at click time, so
        // a recycled row reports the room it currently shows. Unbound rows and a null callback are
        // ignored.
        binding.getRoot().setOnClickListener(v -> {
            RoomEntity repo = binding.getRepo();
            if (repo != null && repoClickCallback != null) {
                repoClickCallback.onClick(repo);
            }
        });
        return binding;
    }

    @Override
    protected IBaseRow bind(RoomItemBinding binding, RoomEntity item) {
        binding.setRepo(item);
        return null;
    }

    @Override
    protected boolean areItemsTheSame(RoomEntity oldItem, RoomEntity newItem) {
        // Two rooms with the same code count as one item even if other fields differ, and a null
        // code matches only another null code.
        return Objects.equals(oldItem.ROO_CODE, newItem.ROO_CODE);
    }

    @Override
    protected boolean areContentsTheSame(RoomEntity oldItem, RoomEntity newItem) {
        return Objects.equals(oldItem.ROO_NAME, newItem.ROO_NAME);
    }

    /**
     * Receives the room whose row was tapped.
     */
    public interface RepoClickCallback {

        void onClick(RoomEntity repo);
    }
}
