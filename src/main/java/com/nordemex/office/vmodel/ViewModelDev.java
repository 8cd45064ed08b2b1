/*
 * Exposes device operations to the UI through four wrappers, all built over one DevRepository
 * created in the constructor. One loads device lists for a PlaceArgs, one changes switch state
 * from Dev_KGArgs, and one applies Dev_KTArgs through setKTML. The fourth fetches a KtEntity by a
 * string key.
 */
package com.nordemex.office.vmodel;

import android.arch.lifecycle.ViewModel;

import com.soldavex.seani.comm.vmodel.ModelData;
import com.soldavex.seani.comm.vmodel.ModelStringData;
import com.nordemex.office.sjcl.DevRepository;
import com.nordemex.office.sjcl.args.Dev_KGArgs;
import com.nordemex.office.sjcl.args.Dev_KTArgs;
import com.nordemex.office.sjcl.args.PlaceArgs;
import com.nordemex.office.sjcl.ly.sj.DevEntity;
import com.nordemex.office.sjcl.ly.sj.KtEntity;

import java.util.List;

public class ViewModelDev extends ViewModel {
    public final ModelData<PlaceArgs, List<DevEntity>> loadDevData;//加载成员
    public final ModelData<Dev_KGArgs, Boolean> setStateData;//加载成员
    public final ModelData<Dev_KTArgs, Boolean> setKTData;//加载成员

    public final ModelStringData<KtEntity> getKtInfoData;

    public ViewModelDev() {
        super();
        // Kept as a local rather than a field, so the four method references are the view model's
        // only hold on it.
        DevRepository repository;
        repository = new DevRepository();
        loadDevData = new ModelData<>(repository::loadData);
        setStateData = new ModelData<>(repository::setState);
        setKTData = new ModelData<>(repository::setKTML);
        getKtInfoData = new ModelStringData<>(repository::getKt_info);

    }
}
