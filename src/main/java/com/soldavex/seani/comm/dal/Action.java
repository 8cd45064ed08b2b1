/*
 * A single-method interface whose apply takes no input and returns an R.
 */
package com.soldavex.seani.comm.dal;

public interface Action<R> {
    R apply();
}
