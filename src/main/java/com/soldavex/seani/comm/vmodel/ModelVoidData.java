/*
 * A ModelData whose argument is always a VoidArg, so the task starts with no input.
 */
package com.soldavex.seani.comm.vmodel;

import com.soldavex.seani.comm.dal.Action;
import com.soldavex.seani.comm.dal.Resource;
import com.soldavex.seani.comm.dal.VoidArg;

/**
 * ARG对象为 VoidArg 类型的
 *
 * 使用前等于参数为 ARG 为 VoidArg 对象
 */
public class ModelVoidData<Entity> extends ModelData<VoidArg, Entity> {
    public ModelVoidData(Action<Resource<VoidArg, Entity>> function){
        // The argument is ignored: each posted VoidArg runs the Action again to get a fresh
        // Resource.
        super(arg -> function.apply());
    }

    public void startTask() {
        super.startTask(new VoidArg());
    }
}
