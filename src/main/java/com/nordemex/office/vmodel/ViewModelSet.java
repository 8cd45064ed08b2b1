/*
 * Exposes settings to the UI. A SetRepository created in the constructor backs an argument-free
 * load of SetEntity lists and a GetYYSB call that maps YYArgs to a YYEntity. The insert method
 * writes a SetEntity straight to the same repository.
 */
package com.nordemex.office.vmodel;

import android.arch.lifecycle.ViewModel;

import com.soldavex.seani.comm.vmodel.ModelData;
import com.soldavex.seani.comm.vmodel.ModelVoidData;
import com.nordemex.office.sjcl.SetRepository;
import com.nordemex.office.sjcl.args.YYArgs;
import com.nordemex.office.sjcl.ly.sj.SetEntity;
import com.nordemex.office.sjcl.ly.sj.YYEntity;

import java.util.List;

public class ViewModelSet extends ViewModel {
    /**
     * Kept as a field, because insert uses it after the constructor has finished.
     */
    SetRepository setRepository;
    public final ModelVoidData<List<SetEntity>> loadData;//加载成员
    public final ModelData<YYArgs, YYEntity> YYsbData;

    public ViewModelSet() {
        super();
        setRepository = new SetRepository();
        loadData = new ModelVoidData<>(setRepository::loadSet);
        YYsbData = new ModelData<>(setRepository::GetYYSB) ;
    }

    public void insert(SetEntity setEntity) {
        setRepository.insert(setEntity);
    }
}
