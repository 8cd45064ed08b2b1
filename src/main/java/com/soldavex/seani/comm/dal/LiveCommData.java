/*
 * Turns each argument passed to startTask into a task result exposed as LiveData. mArg holds the
 * latest argument, and mData maps it through mTaskFunction when it changes and has an active
 * observer. A null argument gives a null result without calling the function.
 */
package com.soldavex.seani.comm.dal;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.support.annotation.NonNull;

import com.google.common.base.Function;

public class LiveCommData<On, Task> {
    private final MutableLiveData<On> mArg = new MutableLiveData<>();
    private LiveData<Task> mData;
    Function<On, Task> mTaskFunction;

    public LiveCommData(Function<On, Task> taskFunction) {
        // The lambda reads mTaskFunction only when it runs, which is after the constructor has
        // assigned the field.
        mData = Transformations.map(mArg, (o) -> {
            if (o == null) return null;
            return mTaskFunction.apply(o);

        });
        mTaskFunction = taskFunction;
    }

    public void startTask(On arg) {
        // LiveData's setValue must be called on the main thread.
        mArg.setValue(arg);
    }

    public void observe(@NonNull LifecycleOwner owner,
                        @NonNull Observer<Task> observer) {
        mData.observe(owner, observer);
    }
}
