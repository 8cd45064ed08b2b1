/*
 * Wraps one value of type T as an IArg, which getEntity returns.
 */
package com.soldavex.seani.comm.dal;

public class Arg<T> implements IArg {
    private T mArg;
    public Arg(T arg){
        mArg=arg;
    }

    public T getEntity() {
        return mArg;
    }
}
