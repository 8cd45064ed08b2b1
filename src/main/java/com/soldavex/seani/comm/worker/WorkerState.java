package com.soldavex.seani.comm.worker;

import android.support.annotation.NonNull;

/**
 * Immutable, and instances are built only through the static factories because the constructor is
 * private.
 */
public class WorkerState<E>{
    /// 执行 worker 的 标记
    private final int mReturn_flag;

    /// 执行结果结果
    private final E mResult;

    /// 异常对象
    private final Throwable mError;

    /// 执行返回代码
    private final int mError_code;

    /// 错误信息
    private final String mErrorMsg;

    public int getReturn_flag() {
        return mReturn_flag;
    }

    public E getResult() {
        return mResult;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public Throwable getError() {
        return mError;
    }

    public int getError_code() {
        return mError_code;
    }

    private WorkerState(int return_flag , E result, Throwable error, String errorMsg, int error_code) {
        mReturn_flag = return_flag;
        mResult = result;
        mError = error;
        mErrorMsg = errorMsg;
        mError_code = error_code;
    }

    @NonNull
    public static <E> WorkerState<E> create(int return_flag , E result) {
        // A success state has no error, no message, and an error code of -1.
        return new WorkerState<>(return_flag , result, null, null, -1);
    }

    /**
     * 该WorkerState对象主要是针对 个体观察者对象的事件提醒对象，
     * 就是只有该对象自己的事件提醒
     *
     * @param return_flag 执行 worker 的 标记
     * @param errorMsg   错误信息
     * @return WorkerState 对象
     */
    @NonNull
    public static WorkerState error(int return_flag, String errorMsg) {
        // getError returns null here, and the error code is -1; the result is always null for
        // errors.
        return new WorkerState<>(return_flag, null, null, errorMsg, -1);
    }

    /**
     * 该WorkerState对象主要是针对 个体观察者对象的事件提醒对象，
     * 就是只有该对象自己的事件提醒
     *
     * @param return_flag 执行 worker 的 标记
     * @param error  异常对象
     * @param errorMsg   错误信息
     * @return WorkerState 对象
     */
    @NonNull
    public static WorkerState error(int return_flag, Throwable error, String errorMsg) {
        // Keeps the given throwable, and the error code stays -1.
        return new WorkerState<>(return_flag, null, error, errorMsg, -1);
    }

    /**
     * 该WorkerState对象主要是针对 个体观察者对象的事件提醒对象，
     * 就是只有该对象自己的事件提醒
     *
     * @param return_flag 执行 worker 的 标记
     * @param error_code 错误码
     * @param error  异常对象
     * @param errorMsg   错误信息
     * @return WorkerState 对象
     */
    @NonNull
    public static WorkerState error(int return_flag, Throwable error , String errorMsg, int error_code) {
        return new WorkerState<>(return_flag, null, error, errorMsg, error_code);
    }

    /**
     * 该WorkerState对象主要是针对 个体观察者对象的事件提醒对象，
     * 就是只有该对象自己的事件提醒
     *
     * @param return_flag 执行 worker 的 标记
     * @param error_code 错误码
     * @param errorMsg   错误信息
     * @return WorkerState 对象
     */
    @NonNull
    public static WorkerState error(int return_flag , String errorMsg,int error_code) {
        // Unlike error(int, String), this wraps errorMsg in a new Exception, so getError is never
        // null.
        return new WorkerState<>(return_flag , null, new Exception(errorMsg), errorMsg, error_code);
    }
}
