/*
 * Exposes place data to the UI. One PlaceRepository, created in the constructor, backs a list load
 * driven by PlaceArgs and a Boolean-returning action through doCj that takes the same argument
 * type.
 */
package com.nordemex.office.vmodel;

import android.arch.lifecycle.ViewModel;

import com.soldavex.seani.comm.vmodel.ModelData;
import com.nordemex.office.sjcl.PlaceRepository;
import com.nordemex.office.sjcl.args.PlaceArgs;
import com.nordemex.office.sjcl.ly.sj.PlaceEntity;

import java.util.List;

public class ViewModelPlace extends ViewModel {
    public final ModelData<PlaceArgs, List<PlaceEntity>> loadPlaceData;
    public final ModelData<PlaceArgs, Boolean> doPlaceData;

    public ViewModelPlace() {
        super();
        // Kept local, because both wrappers reach it through their method references.
        PlaceRepository repository;
        repository = new PlaceRepository();
        loadPlaceData = new ModelData<>(repository::loadData);
        doPlaceData = new ModelData<>(repository::doCj);
    }
}
