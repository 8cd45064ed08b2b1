/*
 * Exposes app entries to the UI. The constructor creates one AppRepository and wraps its loadData
 * as a string-keyed ModelStringData. The insert and delete methods call that same repository
 * directly.
 */
package com.nordemex.office.vmodel;

import android.arch.lifecycle.ViewModel;

import com.soldavex.seani.comm.vmodel.ModelStringData;
import com.nordemex.office.sjcl.AppRepository;
import com.nordemex.office.sjcl.ly.sj.AppEntity;

import java.util.List;

public class ViewModelApp extends ViewModel {
    AppRepository repository;
    /**
     * Bound to this instance's repository at construction, so loads and writes go through the same
     * object.
     */
    public final ModelStringData<List<AppEntity>> loadData;//加载成员

    public ViewModelApp() {
        super();
        repository = new AppRepository();
        loadData = new ModelStringData<>(repository::loadData);

    }

    public void insert(AppEntity aEntity) {
        repository.insert(aEntity);
    }
    public void delete(String token,String app_name) {
        repository.delete(token,app_name);
    }
}
