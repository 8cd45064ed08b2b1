/*
 * Argument holder carrying the user code, device id and type for setBj.
 */
package com.raltara.sjcl.args;

import com.soldavex.seani.comm.dal.IArg;

public class SetArg implements IArg {

    public String userCode;
    public String devID;
    public String type;
}
