package com.soldavex.seani.comm.task;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * Runs a callback once a set of tasks have all reported success. With a flag list, the callback
 * runs when every listed flag has succeeded. With a total count, it runs when that many distinct
 * flags have succeeded. Each report first removes any earlier state for its flag, so repeats are
 * not counted twice and a false report withdraws an earlier success. For example, with flags
 * [1,2], the calls (1,true) and then (2,true) fire the callback. A later (2,false) followed by
 * (2,true) fires it again.
 */
public class MultiTask {
    private List<Integer> tasks = Lists.newArrayList();
    private int mTotalTask;
    private Runnable mRunnable;
    private List<Integer> flags;

    public MultiTask(int _totalTask, Runnable mRunnable) {
        mTotalTask = _totalTask;
        this.mRunnable = mRunnable;
    }

    public MultiTask(List<Integer> flags, Runnable mRunnable) {
        this.flags = flags;
        this.mRunnable = mRunnable;
    }

    public void setTaskState(Integer flag, Boolean ok) {
        // remove(int) deletes by index here, not by value, because i comes from indexOf.
        int i = tasks.indexOf(flag);
        if (i != -1) tasks.remove(i);
        if (flags != null) {
            if (ok) {
                // Flags that are not in the list are never recorded.
                if (flags.indexOf(flag) != -1) tasks.add(flag);
            }
            if (flags.size() == tasks.size() && mRunnable != null) mRunnable.run();
            return;
        }
        // A count of zero turns this mode off.
        if (mTotalTask != 0) {
            if (ok) tasks.add(flag);
            if (mTotalTask == tasks.size() && mRunnable != null) mRunnable.run();
        }

    }

    /**
     * This clears recorded successes, so every flag has to report again.
     */
    public void dismiss() {
        this.tasks.clear();
    }
}
