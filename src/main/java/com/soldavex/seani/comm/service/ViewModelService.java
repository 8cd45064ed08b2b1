/*
 * Process service base that builds its ViewModel by reflection. The constructor reads the first
 * type argument of the subclass's direct generic superclass and creates it through its no-argument
 * constructor.
 */
package com.soldavex.seani.comm.service;

import android.arch.lifecycle.ViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ViewModelService<V extends ViewModel> extends BaseServiceByProcess {


    V mViewModel;

    public ViewModelService() {
        super();
        //得到对象对应的class

        Type genericSuperClass = this.getClass().getGenericSuperclass();

        //得到带参数的类型

        ParameterizedType parameterizedType = (ParameterizedType) genericSuperClass;
        //得到参数类型

        Type[] arguments = parameterizedType.getActualTypeArguments();
        try {
            // If creation fails, the exception is discarded and mViewModel stays null.
            mViewModel = ((Class<V>) arguments[0]).newInstance();
        } catch (Exception mE) {
        }
    }


}
