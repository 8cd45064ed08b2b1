/*
 * Integer constants, each with a distinct value; _all is 0 and the others run from 1 to 5.
 */
package com.nordemex.office;

public class BR {
    public static final int _all = 0;
    public static final int callback = 1;
    public static final int state = 2;
    public static final int data = 3;
    public static final int repo = 4;

    public static final int retryCallback = 5;

}
