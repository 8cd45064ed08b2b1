/*
 * Holds one constant, the action string named P2P_CONNECT.
 */
package com.raltara;

public class Contants {

    public final static String P2P_CONNECT = "com.example.dansesshou.P2P_CONNECT";

}
