package com.nordemex.update.vModel;

import com.google.common.base.Function;
import com.nordemex.update.sjcl.args.UpdateArg;
import com.nordemex.update.sjcl.ly.UpdateRepository;
import com.nordemex.update.sjcl.ly.sj.UpdateEntity;
import com.soldavex.seani.comm.dal.Resource;
import com.soldavex.seani.comm.vmodel.ModelData;

public class ViewModelUpdate {
    public final ModelData<UpdateArg, UpdateEntity> doCheckUpdate;

    public ViewModelUpdate() {
        UpdateRepository repository = new UpdateRepository();
        Function function = (Function<UpdateArg, Resource>) repository::checkUpdate;
        doCheckUpdate = new ModelData<>(function);
    }
}
