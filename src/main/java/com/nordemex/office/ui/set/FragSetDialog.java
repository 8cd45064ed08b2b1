/*
 * Shows three on/off switches and applies each change at once. Tapping a row flips its isEnable
 * between 1 and 0 and starts or stops the matching feature on an open screen found through
 * AppConnection. It then hands the changed entity to model.insert. The list comes from loadData on
 * start; when that returns nothing, three default entries are created disabled, inserted and
 * shown.
 */
package com.nordemex.office.ui.set;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.soldavex.seani.comm.AppConnection;
import com.soldavex.seani.comm.ui.dialog.ListDialog;
import com.soldavex.seani.haicycle.databinding.ListDialogBinding;
import com.nordemex.office.sjcl.ly.sj.SetEntity;
import com.nordemex.office.ui.main.FragMain;
import com.nordemex.office.ui.place.FragPlace;
import com.nordemex.office.vmodel.ViewModelSet;

import java.util.ArrayList;
import java.util.List;

public class FragSetDialog extends ListDialog<ViewModelSet> {

	
	@Override
    public void start() {
        super.start();
        mViewModel.loadData.startTask();
    }

	private SetListAdapter adapter;
	
	
	@Override
	protected void onInit(@Nullable Bundle savedInstanceState, ListDialogBinding dataBinding, ViewModelSet model) {
		adapter = new SetListAdapter(dataBinding.list.rvList, mDataBindingComponent, entity -> {

			// The id picks the feature: 0 is FragMain's Raltara, 1 is FragMain's music and 2 is
			// FragPlace's start flag. Any other id only flips the flag.
			if (entity.isEnable == 1) {
				entity.isEnable = 0;

				if(entity.id==0){
					AppConnection.<FragMain>getOpened(getFragmentManager(),FragMain.class).stopRaltara();
				}

				if(entity.id==1){
					AppConnection.<FragMain>getOpened(getFragmentManager(),FragMain.class).stopMusic();
				}

				if(entity.id==2){
					AppConnection.<FragPlace>getOpened(getFragmentManager(),FragPlace.class).start(false);
				}
			}
			else{
				entity.isEnable = 1;

				if(entity.id==0){
					AppConnection.<FragMain>getOpened(getFragmentManager(),FragMain.class).startRaltara();
				}

				if(entity.id==1){
					AppConnection.<FragMain>getOpened(getFragmentManager(),FragMain.class).startMusic();
				}

				if(entity.id==2){
					AppConnection.<FragPlace>getOpened(getFragmentManager(),FragPlace.class).start(true);
				}
			}
			// The entity is changed in place, so the adapter's row object already holds the new
			// value when it goes to model.insert.
			model.insert(entity);
							
		});
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		dataBinding.list.rvList.setLayoutManager(layoutManager);
	}

	@Override
	protected Class<ViewModelSet> getViewModelClass() {
		return ViewModelSet.class;
	}

	@Override
	protected void onSubscribeToModel(ListDialogBinding dataBinding, ViewModelSet model) {


		model.loadData.observe(this, result -> {
            // An empty list is treated like no result, so first use seeds the defaults. For
            // example, a result of zero rows yields ids 0, 1 and 2, each with isEnable 0.
            if (result != null&&result.getResult()!=null&&result.getResult().size()>0) {
                adapter.replace(result.getResult());
            } else {
    			List<SetEntity> list=new ArrayList<>();

				SetEntity jt=new SetEntity();
				// Defaults start disabled, which matches the tap logic that treats any value other
				// than 1 as off.
				jt.id=0l;
				jt.Title="可视化门铃";
				jt.isEnable=0;
				list.add(jt);
				model.insert(jt);

				SetEntity yy=new SetEntity();
				yy.id=1l;
				yy.Title="背景音乐";
				yy.isEnable=0;
				list.add(yy);
				model.insert(yy);

				SetEntity jb=new SetEntity();
				jb.id=2l;
				jb.Title="内容显示多行";
				jb.isEnable=0;
				list.add(jb);
				model.insert(jb);


				adapter.replace(list);
            }
        });
	}

	@Override
	protected void onInitListener(ListDialogBinding dataBinding, ViewModelSet model) {
		dataBinding.titleBar.imgclose.setOnClickListener(v -> {
            FragSetDialog.this.dismiss();
        });

       
	}

	@Override
	public void onInitView(ListDialogBinding binding) {
		binding.titleBar.txtTitle.setText("系统设置");
	}

	@Override
	protected void onCreate() {
		
	}
}
