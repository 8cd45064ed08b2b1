/*
 * Arguments for an update check; the repository sends only pname.
 */
package com.nordemex.update.sjcl.args;

import com.soldavex.seani.comm.dal.IArg;

public class UpdateArg implements IArg {

    public String pname;
    public int version;
}
