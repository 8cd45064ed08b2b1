/*
 * Single retry action for callers to invoke when an operation should be attempted again.
 */
package com.soldavex.seani.comm.ui;

public interface RetryCallback {
    void retry();
}
