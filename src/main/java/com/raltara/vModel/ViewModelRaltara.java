/*
 * Exposes the three repository operations as public model-data fields. Each field is bound to a
 * RaltaraRepository method reference in the constructor. The two getters take String arguments
 * through ModelStringData, while setBj takes a SetArg through ModelData.
 */
package com.raltara.vModel;

import com.raltara.sjcl.args.SetArg;
import com.raltara.sjcl.ly.RaltaraRepository;
import com.raltara.sjcl.ly.sj.DevEntity;
import com.soldavex.seani.comm.vmodel.ModelData;
import com.soldavex.seani.comm.vmodel.ModelStringData;

import java.util.List;

public class ViewModelRaltara {
    public final ModelStringData<List<DevEntity>> doGetDevsData;
    public final ModelData<SetArg, String> doSetBjData;
    public final ModelStringData<List<DevEntity>> doGetBjData;

    public ViewModelRaltara() {
        // One repository is shared by all three fields, so they all use the same RaltaraNet
        // service.
        RaltaraRepository repository = new RaltaraRepository();
        doGetDevsData = new ModelStringData<>(repository::getDevs);
        doSetBjData = new ModelData<>(repository::setBj);
        doGetBjData = new ModelStringData<>(repository::getBj);
    }
}
