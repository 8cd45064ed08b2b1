/*
 * Callback that receives a WorkerState holding a worker's flag, result or error.
 */
package com.soldavex.seani.comm.worker;

public interface IWorkerPost<E> {
    void onPost(WorkerState<E> workerState);
}
