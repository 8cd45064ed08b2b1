package com.soldavex.seani.comm.vmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.arch.paging.PagedList;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import com.soldavex.seani.comm.dal.IArg;
import com.soldavex.seani.comm.dal.Listing;
import com.soldavex.seani.comm.dal.Resource;
import com.soldavex.seani.comm.dal.ResourceData;
import com.soldavex.seani.comm.dal.remote.NetState;

public class ModelPageData<ARG extends IArg, E> {
    private final MutableLiveData<ARG> mArg = new MutableLiveData<>();

    // 启动对LiveData的触发器，
    // 当mArg触发变化时，会执行 mGetModelData 的 getData，
    // 返回一个 Listing
    private LiveData<Listing<ARG, E>> mResource;
    // 是对Resource 类的ResourceData 或者 mData 类的  LiveData 触发器
    // 主要是对 Resource 类的 ResourceData 进行split（拆分） 或者 提取部分参数，获取能用于绑定 LiveData 的相对的LiveData
    private LiveData<ResourceData<ARG, PagedList<E>>> mData;

    /**
     * 封装的Resource类，提供该Resource类的方法
     * 一般是获取感兴趣的Resource进行封装
     */
    private IGetModelPageData<ARG, E> mGetModelData;


    private LiveData<NetState> mRefreshState;

    public ModelPageData(IGetModelPageData<ARG, E> function) {
        // mResource 是 LiveData<Listing<ARG,E>> 类
        // 下面是对 Listing<ARG,E> 的进行 拆分（split）或者提取 变成 LiveData<ResourceData<ARG,PagedList<E>>>
        mResource = Transformations.map(mArg, arg -> {
            // A null argument yields a null Listing instead of calling getData.
            if (arg == null) {
                return null;
            } else {
                return mGetModelData.getData(arg);
            }
        });
        // A null Listing (no argument yet) gives no source.
        mData = Transformations.switchMap(mResource, listing -> listing == null ? null : listing.getData());
        mRefreshState = Transformations.switchMap(mResource, listing -> listing == null ? null : listing.getRefreshState());
        // Assigned after the lambda is built; this works because the lambda reads the field only
        // when mArg changes while observed.
        mGetModelData = function;
    }

    public void startTask(ARG arg) {
        // setValue must run on the main thread and dispatches at once, unlike the postValue used
        // by ModelData.
        mArg.setValue(arg);
    }

    /**
     * Observes the live data
     */
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<ResourceData<ARG, PagedList<E>>> observer) {
        mData.observe(owner, observer);
    }

    /**
     * Observes the live refresh state
     */
    @MainThread
    public void refreshObserve(@NonNull LifecycleOwner owner, @NonNull Observer<NetState> observer) {
        mRefreshState.observe(owner, observer);
    }

    /**
     * refresh the data
     * 注意，这是对上一次的param的刷新，前好param与此次param相同
     */
    public void refresh() {
        // Setting the same argument again still dispatches, so getData builds a fresh Listing for
        // it; before any startTask this passes null.
        mArg.setValue(mArg.getValue());
    }

    public void retry() {
    }
}
