/*
 * Serial job queue. Jobs wait in a list. A worker on the network executor takes one job at a time,
 * sleeps mPerTime ms unless it is the first job after an idle period, and posts the job to the
 * main thread. The queue then stays busy until onceRunComplete is called, so each job must call it
 * for the next one to run. When the list empties, the last runnable is posted and the gap timer
 * resets. stop() clears pending jobs, unless the newest job was added with addNotAllowStop.
 */
package com.soldavex.seani.comm.task;

import com.soldavex.seani.comm.dal.remote.AppExecutors;

import java.util.LinkedList;

public class QueueTask {
    private LinkedList<Runnable> mRunnables = new LinkedList<>();


    private int mPerTime = 0;

    public void setLast(Runnable mLastRunnable) {
        this.mLastRunnable = mLastRunnable;
        // With an empty queue, the worker posts this runnable right away.
        autoRun();
    }

    private Runnable mLastRunnable;

    public QueueTask setPerTime(int mPerTime) {
        this.mPerTime = mPerTime;
        return this;
    }

    private Boolean isFirst = true;

    public QueueTask(int MyPerTime) {
        mPerTime = MyPerTime;
    }

    public QueueTask() {

    }

    private Boolean isTaskRun = false;
    /**
     * The limit is checked before adding, so up to 31 jobs can wait before the oldest is dropped.
     */
    private int max = 30;

    public void stop() {
        if (!isAllowStop) return;
        isStop = true;
        isFirst = true;
        mRunnables.clear();
        isTaskRun = false;
    }

    private Boolean isStop = false;
    private Boolean isAllowStop = true;

    public void add(Runnable mRunnable) {
        // A normal add makes stop() work again after an earlier addNotAllowStop.
        isAllowStop = true;
        if (count() > max) {
            mRunnables.poll();
        }
        mRunnables.add(mRunnable);
        isStop = false;
        autoRun();
    }


    public void addNotAllowStop(Runnable mRunnable) {
        // stop() becomes a no-op until a normal add is made or the queue drains.
        isAllowStop = false;
        if (count() > max) {
            mRunnables.poll();
        }
        mRunnables.add(mRunnable);
        isStop = false;
        autoRun();
    }

    /**
     * This releases the busy flag that run() leaves set after posting a job, and starts the next
     * job.
     */
    public void onceRunComplete() {
        isTaskRun = false;
        autoRun();
    }

    private synchronized void autoRun() {
        if (isTaskRun) return;
        // Set here, under the lock, so a second add before the worker runs starts no second one.
        isTaskRun = true;
        AppExecutors.getDefault().networkIO().execute(() -> run());
    }

    private void run() {
        isTaskRun = true;
        if (mRunnables.size() > 0) {
            Runnable _run = mRunnables.poll();
            if (_run == null) {
                run();
            } else {
                // With mPerTime 60000, the first job runs at once and each later one waits 60
                // seconds on the worker thread.
                if (!isFirst && mPerTime > 0)
                    try {
                        Thread.sleep(mPerTime);
                    } catch (Exception mE) {
                    }
                isFirst = false;
                // If stop() was called while the worker slept, the polled job is dropped.
                if (!isStop)
                    AppExecutors.getDefault().mainThread().execute(() -> _run.run());
            }
        } else {
            isTaskRun = false;
            if (mLastRunnable != null)
                AppExecutors.getDefault().mainThread().execute(mLastRunnable);
            //防止设置了sleep时间一段时间后会重置这个时间
            isFirst = true;
            // Draining the queue also makes stop() work again.
            isAllowStop = true;
        }
    }

    public int count() {
        return mRunnables.size();
    }

}
