/*
 * Adapter for the horizontal place row using the list_item layout. Each item is bound to its
 * PlaceEntity and styled by the adapter's own PlaceHelper, and a tap on the image first moves the
 * highlight and then hands the entity to the callback. The helper is created with the adapter, so
 * its color map and remembered row start empty for each new adapter. The REG codes are read back
 * through HelperMachine instead.
 */
package com.nordemex.office.ui.place;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soldavex.seani.comm.ui.IBaseRow;
import com.soldavex.seani.comm.ui.adapter.DataBoundListAdapter;
import com.nordemex.office.R;
import com.nordemex.office.databinding.ListItemBinding;
import com.nordemex.office.sjcl.ly.sj.PlaceEntity;

import java.util.Objects;

public class PlaceListAdapter extends DataBoundListAdapter<PlaceEntity, ListItemBinding> {

    private final DataBindingComponent dataBindingComponent;
    private final PlaceListAdapter.RepoClickCallback repoClickCallback;
    PlaceHelper mHelper = new PlaceHelper();

    public PlaceListAdapter(RecyclerView recyclerView,
                            DataBindingComponent dataBindingComponent,
                            PlaceListAdapter.RepoClickCallback repoClickCallback) {
        super(recyclerView);
        this.dataBindingComponent = dataBindingComponent;
        this.repoClickCallback = repoClickCallback;
    }

    @Override
    protected ListItemBinding createBinding(ViewGroup parent) {
        ListItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item, parent, false,
                        dataBindingComponent);
        // The listener reads the row's entity at tap time, so a recycled row reports the entry it
        // currently shows.
        binding.imgitem.setOnClickListener(v -> {
            PlaceEntity entity = binding.getRepo();
            //设置图标样式
            mHelper.itemClick(binding);

            // The callback is skipped when the row has no entity or no callback was given.
            if (entity != null && repoClickCallback != null) {
                repoClickCallback.onClick(entity);
            }
        });
        return binding;
    }

    @Override
    protected IBaseRow bind(ListItemBinding binding, PlaceEntity item) {
        // setRepo comes first so that a later tap, and the helper's checks against remembered
        // rows, find this entity through getRepo.
        binding.setRepo(item);
        binding.name.setText(item.PLA_NAME);

        //处理点击和样式
        //图标
        mHelper.setImg(binding, item);
        //背景色
        mHelper.setBackColor(binding, item);
        //记录点击控制 改变背景色
        mHelper.setSel(binding, item);

        return null;
    }

    @Override
    protected boolean areItemsTheSame(PlaceEntity oldItem, PlaceEntity newItem) {
        // Items are matched by PLA_CODE and treated as unchanged while PLA_NAME is equal, so a
        // change only in other fields does not rebind the row.
        return Objects.equals(oldItem.PLA_CODE, newItem.PLA_CODE);
    }

    @Override
    protected boolean areContentsTheSame(PlaceEntity oldItem, PlaceEntity newItem) {
        return Objects.equals(oldItem.PLA_NAME, newItem.PLA_NAME);
    }



    public interface RepoClickCallback {
        void onClick(PlaceEntity repo);
    }

}
