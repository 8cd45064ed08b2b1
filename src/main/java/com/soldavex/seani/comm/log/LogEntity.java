/*
 * Plain record for one warning-or-worse log line, which RemoteTree fills and sends as JSON.
 */
package com.soldavex.seani.comm.log;

public class LogEntity {

    public String ID;

    public String prio;
    public String Dev;

    public String tag;


    public String message;

    public String error;
    public String time;

}
