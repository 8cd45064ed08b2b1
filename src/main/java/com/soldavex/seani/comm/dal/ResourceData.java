package com.soldavex.seani.comm.dal;

/**
 * A generic class that holds a result together with the arg it was requested with.
 *
 * @param <A> Type of the arg which wanna receive.
 * @param <E>   Type of the data.
 */
public class ResourceData<A extends IArg, E> {
    private A mArg;
    private E mResult;


    /**
     * Keeps the request arg next to its result, so observers know which request a value answers.
     */
    public ResourceData(A arg, E result) {
        mArg = arg;
        mResult = result;
    }

    public E getResult() {
        return mResult;
    }

    public A getArg() {
        return mArg;
    }
}
