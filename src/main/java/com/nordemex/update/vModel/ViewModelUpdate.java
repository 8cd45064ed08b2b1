/*
 * Exposes the update check as ModelData keyed by UpdateArg, built by handing a new repository's
 * checkUpdate method to it as the loader.
 */
package com.nordemex.update.vModel;

import com.nordemex.update.sjcl.args.UpdateArg;
import com.nordemex.update.sjcl.ly.UpdateRepository;
import com.nordemex.update.sjcl.ly.sj.UpdateEntity;
import com.soldavex.seani.comm.vmodel.ModelData;

public class ViewModelUpdate {
    public final ModelData<UpdateArg, UpdateEntity> doCheckUpdate;

    public ViewModelUpdate() {
        UpdateRepository repository = new UpdateRepository();
        doCheckUpdate = new ModelData<>(repository::checkUpdate);
    }
}
