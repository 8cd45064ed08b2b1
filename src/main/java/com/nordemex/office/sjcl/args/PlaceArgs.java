/*
 * Carries DevCode and GusCode as one IArg argument; unset fields stay null.
 */
package com.nordemex.office.sjcl.args;

import com.soldavex.seani.comm.dal.IArg;

public class PlaceArgs implements IArg {
    public String DevCode;
    public String GusCode;
}
