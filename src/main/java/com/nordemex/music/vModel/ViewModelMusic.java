/*
 * Exposes the read and write order calls as model-data holders. Both share a single
 * MusicRepository, and its methods are passed in as method references.
 */
package com.nordemex.music.vModel;

import com.nordemex.music.sjcl.args.ArgsOrder;
import com.nordemex.music.sjcl.ly.MusicRepository;
import com.nordemex.music.sjcl.ly.sj.EntityOrder;
import com.soldavex.seani.comm.vmodel.ModelData;
import com.soldavex.seani.comm.vmodel.ModelStringData;

import java.util.List;

public class ViewModelMusic {
    public final ModelStringData<List<EntityOrder>> doGetOrderData;
    public final ModelData<ArgsOrder, Boolean> doSetOrderData;

    public ViewModelMusic() {
        MusicRepository repository = new MusicRepository();
        doGetOrderData = new ModelStringData<>(repository::getOrder);
        doSetOrderData = new ModelData<>(repository::setOrder);
    }
}
