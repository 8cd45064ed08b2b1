package com.raltara.vModel;

import com.google.common.base.Function;
import com.raltara.sjcl.args.SetArg;
import com.raltara.sjcl.ly.RaltaraRepository;
import com.raltara.sjcl.ly.sj.DevEntity;
import com.soldavex.seani.comm.dal.Arg;
import com.soldavex.seani.comm.dal.Resource;
import com.soldavex.seani.comm.vmodel.ModelData;
import com.soldavex.seani.comm.vmodel.ModelStringData;

import java.util.List;

public class ViewModelRaltara {
    public final ModelStringData<List<DevEntity>> doGetDevsData;
    public final ModelData<SetArg, String> doSetBjData;
    public final ModelStringData<List<DevEntity>> doGetBjData;

    public ViewModelRaltara() {
        RaltaraRepository repository = new RaltaraRepository();
        Function function = (Function<Arg, Resource>) repository::getDevs;
        doGetDevsData = new ModelStringData<>(function);
        Function function1 = (Function<SetArg, Resource>) repository::setBj;
        doSetBjData = new ModelData<>(function1);
        Function function2 = (Function<Arg, Resource>) repository::getBj;
        doGetBjData = new ModelStringData<>(function2);
    }
}
