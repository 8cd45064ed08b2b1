/*
 * Binds settings entries to set_item rows, showing each title and an on/off switch image. kg_k
 * marks an enabled entry and kg_g a disabled one. Tapping the switch image, not the whole row,
 * passes the bound entry to the consumer.
 */
package com.nordemex.office.ui.set;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v4.util.Consumer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soldavex.seani.comm.ui.IBaseRow;
import com.soldavex.seani.comm.ui.adapter.DataBoundListAdapter;
import com.nordemex.office.R;
import com.nordemex.office.databinding.SetItemBinding;
import com.nordemex.office.sjcl.ly.sj.SetEntity;

public class SetListAdapter extends DataBoundListAdapter<SetEntity, SetItemBinding> {

    private final DataBindingComponent dataBindingComponent;
    private final Consumer<SetEntity> repoClickCallback;

    public SetListAdapter(RecyclerView rvList,
                          DataBindingComponent dataBindingComponent,
                          Consumer<SetEntity> repoClickCallback) {
        super(rvList);
        this.dataBindingComponent = dataBindingComponent;
        this.repoClickCallback = repoClickCallback;
    }

    @Override
    protected SetItemBinding createBinding(ViewGroup parent) {
        SetItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.set_item,
                        parent, false, dataBindingComponent);
        binding.imgEnable.setOnClickListener(v -> {
            SetEntity repo = binding.getRepo();

            // The image is set for the state the entry is about to take: an entry at 1 shows kg_g
            // because FragSetDialog's callback flips it to 0.
            if(repo.isEnable==1){
                binding.imgEnable.setImageResource(R.drawable.kg_g);
            }
            else{
                binding.imgEnable.setImageResource(R.drawable.kg_k);
            }

            if (repo != null && repoClickCallback != null) {
                repoClickCallback.accept(repo);
            }
        });
        return binding;
    }

    @Override
    protected IBaseRow bind(SetItemBinding binding, SetEntity item) {
        binding.setRepo(item);
        // The title is set directly on the view as well as through the binding variable.
        binding.txtRoom.setText(item.Title);

        // Any value other than 1 is drawn as off.
        if(item.isEnable==1){
            binding.imgEnable.setImageResource(R.drawable.kg_k);
        }
        else{
            binding.imgEnable.setImageResource(R.drawable.kg_g);
        }
        return null;
    }

    @Override
    protected boolean areItemsTheSame(SetEntity oldItem, SetEntity newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame(SetEntity oldItem, SetEntity newItem) {
        // Only isEnable is compared, so a changed title alone does not redraw the row.
        return oldItem.isEnable==newItem.isEnable;
    }
}
