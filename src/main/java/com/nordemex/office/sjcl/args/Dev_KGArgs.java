/*
 * Pairs a DevEntity with a user string in one IArg argument; both start null.
 */
package com.nordemex.office.sjcl.args;

import com.soldavex.seani.comm.dal.IArg;
import com.nordemex.office.sjcl.ly.sj.DevEntity;

public class Dev_KGArgs implements IArg {
    public DevEntity dev;
    public String user;
}
