/*
 * Maps an argument to a Listing that ModelPageData uses as its paged source.
 */
package com.soldavex.seani.comm.vmodel;

import com.soldavex.seani.comm.dal.IArg;
import com.soldavex.seani.comm.dal.Listing;

/**
 * 获取分页数据的接口
 */
public interface IGetModelPageData<T extends IArg, E> {
    Listing<T, E> getData(T arg);
}
