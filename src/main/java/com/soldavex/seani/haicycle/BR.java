package com.soldavex.seani.haicycle;

/**
 * Data binding ids of the library's layouts, where _all (0) means every property changed.
 */
public class BR {
    public static final int _all = 0;
    public static final int callback = 1;
    public static final int state = 2;
}
