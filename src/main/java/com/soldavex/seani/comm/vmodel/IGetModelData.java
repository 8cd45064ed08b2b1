/*
 * Maps one IArg argument to the Resource that loads its data.
 */
package com.soldavex.seani.comm.vmodel;

import com.soldavex.seani.comm.dal.IArg;
import com.soldavex.seani.comm.dal.Resource;

/**
 * 封装Resource类，提供该Resource类的方法
 */
public interface IGetModelData<A extends IArg,E> {
    Resource<A,E> getData(A arg);
}
