/*
 * A ModelData whose argument is a string wrapped in Arg, so callers can start a task with a plain
 * String.
 */
package com.soldavex.seani.comm.vmodel;

import com.google.common.base.Function;
import com.soldavex.seani.comm.dal.Arg;
import com.soldavex.seani.comm.dal.Resource;

/**
 * ARG对象为 String 类型的
 * <p>
 * 使用前等于参数 ARG 为 String 对象
 */
public class ModelStringData<Entity> extends ModelData<Arg<String>, Entity> {
    public ModelStringData(Function<Arg<String>, Resource<Arg<String>, Entity>> function) {
        super(function);
    }

    public void startTask(String input) {
        // Each call wraps the input in a new Arg and posts it through ModelData.
        super.startTask(new Arg<>(input));
    }
}
