/*
 * Groups the Zh, pwd, ip and mac strings into a single IArg argument object.
 */
package com.nordemex.office.sjcl.args;

import com.soldavex.seani.comm.dal.IArg;

public class LoginArgs implements IArg {
    public String Zh;
    public String pwd;
    public String ip;
    public String mac;
}
