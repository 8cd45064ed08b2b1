/*
 * Binds app entries into app_item cells, where two placeholder entries whose
 * activityInfo.packageName is "Add" or "All" show fixed icons, backgrounds and labels. Tapping a
 * placeholder passes it to mItemClick, while tapping a real app starts that app's activity
 * directly. A long press on a real app goes to mLongClick when one is set. Rows are matched and
 * compared only by package name.
 */
package com.nordemex.office.ui.desk;

import android.content.ComponentName;
import android.content.Intent;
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
import com.nordemex.office.databinding.AppItemBinding;

public class AppAdapter extends DataBoundListAdapter<ResolveInfo, AppItemBinding> {


    private final DataBindingComponent dataBindingComponent;
    private final Consumer<ResolveInfo> mItemClick;
    private final Consumer<ResolveInfo> mLongClick;

    public AppAdapter(RecyclerView recyclerView, DataBindingComponent dataBindingComponent,  Consumer<ResolveInfo> mItemClick, Consumer<ResolveInfo> mLongClick) {
        super(recyclerView);
        this.dataBindingComponent = dataBindingComponent;
        this.mItemClick = mItemClick;
        this.mLongClick = mLongClick;
    }

    @Override
    protected AppItemBinding createBinding(ViewGroup parent) {
        AppItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.app_item, parent, false,
                        dataBindingComponent);
        // The item is read back from the binding when the click happens, so a recycled cell acts
        // on whatever bind set last. mItemClick is called without a null check, so it must be
        // non-null whenever placeholders are listed.
        binding.imgitem.setOnClickListener(v -> {
            ResolveInfo repo = binding.getRepo();
            // Placeholders are checked first so their package names never reach ComponentName and
            // startActivity.
            if (repo.activityInfo.packageName.equals("Add")) {
                mItemClick.accept(repo);
                return;
            }
            if (repo.activityInfo.packageName.equals("All")) {
                mItemClick.accept(repo);
                return;
            }

                // Real apps launch through an explicit component, using the cell's own context.
                String packageName = repo.activityInfo.packageName;
                String name = repo.activityInfo.name;
                ComponentName cn = new ComponentName(packageName, name);
                Intent intent = new Intent();
                intent.setComponent(cn);
                binding.imgitem.getContext().startActivity(intent);
        });
        // Returning false leaves the long press unconsumed, so the click listener can also run
        // when the press ends. Placeholders are filtered out here, and a missing item or handler
        // is ignored.
        binding.imgitem.setOnLongClickListener(v -> {
            ResolveInfo repo = binding.getRepo();
            if (repo != null&&mLongClick!=null&&!repo.activityInfo.packageName.equals("Add")&&!repo.activityInfo.packageName.equals("All"))
                mLongClick.accept(repo);
        return false;
        });
        return binding;
    }

    @Override
    protected IBaseRow bind(AppItemBinding binding, ResolveInfo item) {
        binding.setRepo(item);
        // Placeholders return early, so their activityInfo is never passed to the package manager
        // for an icon or label.
        if(item.activityInfo.packageName.equals("Add")){
            binding.imgitem.setImageResource(R.drawable.tjyy);
            binding.imgitem.setBackgroundResource(R.drawable.cj_item_bgcolor3);
            binding.name.setText("添加应用");
            return null;
        }
        if(item.activityInfo.packageName.equals("All")){
            binding.imgitem.setImageResource(R.drawable.qbyy);
            binding.imgitem.setBackgroundResource(R.drawable.cj_item_bgcolor4);
            binding.name.setText("全部应用");
            return null;
        }
        // The icon and label are loaded from the package manager on each bind, on the calling
        // thread.
        binding.imgitem.setImageDrawable(item.activityInfo.loadIcon(binding.imgitem.getContext().getPackageManager()));
        binding.name.setText(item.loadLabel(binding.imgitem.getContext().getPackageManager()));
        // Every branch returns null; no IBaseRow is built.
        return null;
    }

    @Override
    protected boolean areItemsTheSame(ResolveInfo oldItem, ResolveInfo item) {
        // Example: two launcher activities of one package count as the same item. An entry whose
        // label or icon changed under the same package counts as unchanged, so its cell is not
        // rebound.
        return oldItem.activityInfo.packageName.equals(item.activityInfo.packageName);
    }

    @Override
    protected boolean areContentsTheSame(ResolveInfo oldItem, ResolveInfo item) {
        return oldItem.activityInfo.packageName.equals(item.activityInfo.packageName);
    }
}
