package com.soldavex.seani.comm.vmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.support.annotation.NonNull;

import com.google.common.base.Function;
import com.soldavex.seani.comm.AppObserver;
import com.soldavex.seani.comm.dal.IArg;
import com.soldavex.seani.comm.dal.Resource;
import com.soldavex.seani.comm.dal.ResourceData;
import com.soldavex.seani.comm.dal.remote.NetState;

/**
 * ViewModel 通用化使用的 LiveData 封装类
 * <p>
 * 作用：主要是系统相应的函数 改为 使用 Function 的 apply 进行简化调用
 * <p>
 */
public class ModelData<ARG extends IArg, E> {
    /**
     * 系统提供给的LiveData
     */
    protected final MutableLiveData<ARG> mArg = new MutableLiveData<>();

    // 启动对LiveData的触发器，
    // 当mArg触发变化时，会执行 mFunction 函数，
    // 返回一个 Resource
    private LiveData<Resource<ARG, E>> mResource;
    // 是对Resource 类的ResourceData 或者 mData 类的  LiveData 触发器
    // 主要是对 Resource 类的 ResourceData 进行split（拆分） 或者 提取部分参数，获取能用于绑定 LiveData 的相对的LiveData
    private LiveData<ResourceData<ARG, E>> mData;

    /**
     * 封装的Resource类，提供该Resource类的方法
     * 一般是获取感兴趣的Resource进行封装
     */
    private Function<ARG, Resource<ARG, E>> mFunction;


    private LiveData<NetState> mRefreshState;

    public ModelData(Function<ARG, Resource<ARG, E>> function) {
        // mResource 是 LiveData<Resource<ARG,E>> 类
        // 下面是对 Resource<ARG,E> 的进行 拆分（split）或者提取 变成 LiveData<ResourceData<ARG,E>>
        mResource = Transformations.map(mArg, arg -> mFunction.apply(arg));
        // Both switchMaps follow whichever Resource was produced last, so data and refresh state
        // always come from the same Resource.
        mData = Transformations.switchMap(mResource, Resource::getData);
        mRefreshState = Transformations.switchMap(mResource, Resource::getRefreshState);
        // Assigned after the lambda is built; this works because the lambda reads mFunction only
        // when mArg changes while observed.
        mFunction = function;
    }

    public void startTask(ARG arg) {
        // postValue may be called from any thread; values posted before the main thread dispatches
        // collapse into the last one.
        mArg.postValue(arg);
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<ResourceData<ARG, E>> observer) {
        mData.observe(owner, observer);
    }

    public void observeForever(@NonNull LifecycleOwner owner, @NonNull Observer<ResourceData<ARG, E>> observer) {
        // The observer stays registered regardless of lifecycle state until the owner reports it
        // is destroyed.
        mData.observeForever(observer);

        // Removal goes through mData directly, so only this observer is detached.
        AppObserver.with(owner).addDestroyedListener(destroyed -> mData.removeObserver(observer));
    }

    public void observeForever(@NonNull Observer<ResourceData<ARG, E>> observer) {
        // The caller must remove this observer itself.
        mData.observeForever(observer);
    }

    // 自定义的netState 对象的 观察者观察事件 的方法
    public void netStateObserve(@NonNull LifecycleOwner owner, @NonNull Observer<NetState> observer) {
        mRefreshState.observe(owner, observer);
    }

    public void netStateObserveForever(@NonNull Observer<NetState> observer) {
        mRefreshState.observeForever(observer);
    }

    public void refresh() {
        // Requires a started task and an active observer, because mResource holds a value only
        // then.
        mResource.getValue().getRefresh().run();
    }
}
